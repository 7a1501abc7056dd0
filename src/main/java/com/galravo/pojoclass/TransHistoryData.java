/*
 * Gson model of one history row: the operator name, amount, number served and OptID, all
 * read-only.
 */
package com.galravo.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recharge or bill transaction in a RechargeHistory reply. All values arrive as text.
 */
public class TransHistoryData {

    @SerializedName("OperatorName")
    @Expose
    private String operatorName;
    @SerializedName("Amount")
    @Expose
    private String amount;
    /**
     * Number is a field name, not java.lang.Number; it holds whatever text the server sends.
     */
    @SerializedName("Number")
    @Expose
    private String number;
    @SerializedName("OptID")
    @Expose
    private String optID;

    public String getOperatorName() {
        return operatorName;
    }

    public String getAmount() {
        return amount;
    }

    public String getNumber() {
        return number;
    }

    public String getOptID() {
        return optID;
    }
}
