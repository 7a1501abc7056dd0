package com.galravo.pojoclass;

/**
 * Reply to RGUSER/GetForgotPassword. No field is read yet.
 */
public class ForgotPasswordResponse {
}
