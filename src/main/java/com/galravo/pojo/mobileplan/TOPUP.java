package com.galravo.pojo.mobileplan;

/**
 * One plan of the "TOPUP" list in a MobilePlanResponse. The price (rs) and the date of the last
 * update arrive as text.
 */
public class TOPUP extends G {
}
