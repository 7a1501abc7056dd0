package com.galravo.pojoclass;

/**
 * Reply to RechargeplanService/GetCircleOperatorByNum. No field is read yet.
 */
public class GetOperatorByNum {
}
