package com.galravo.pojoclass;

/**
 * Reply to Reports/CommissionReport. No field is read yet.
 */
public class CommisionEarn {
}
