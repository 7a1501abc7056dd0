package com.galravo.pojoclass;

/**
 * Reply to Reports/CommissionReport.
 */
public class CommisionEarn {
}
