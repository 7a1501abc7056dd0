/*
 * Gson-filled reply to an operator lookup, with all four values held as text.
 */
package com.galravo.pojo.operation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to Recharge/GetMobileOpt and Recharge/GetDTHOpt: the operator and circle of a number,
 * which Recharge/GetMobilePlan takes as OperatorName and Circle. StatusCode "1" is success.
 */
public class OperatorWithCircleResponse {

    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * The operator and the circle are passed on unchanged; Gson leaves both null when a failed
     * lookup omits them.
     */
    @SerializedName("Operator")
    @Expose
    private String operator;
    @SerializedName("Circle")
    @Expose
    private String circle;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getOperator() {
        return operator;
    }

    public String getCircle() {
        return circle;
    }
}
