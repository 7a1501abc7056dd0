package com.galravo.pojoclass;

/**
 * Reply to RGUSER/GetForgotPassword.
 */
public class ForgotPasswordResponse {
}
