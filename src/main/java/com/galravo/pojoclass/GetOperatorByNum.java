package com.galravo.pojoclass;

/**
 * Reply to RechargeplanService/GetCircleOperatorByNum.
 */
public class GetOperatorByNum {
}
