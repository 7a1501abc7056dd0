/*
 * Gson model of a distributor transaction reply: a status and message envelope whose Data array
 * holds DistTransactionDetails rows, each with the RTUsername, provider, account, customer number,
 * amount, status and date as text.
 */
package com.galravo.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DistTransactionResponse {

    @SerializedName("StatusCode")
    @Expose
    private String statusCode;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * Null when Data is absent; check before iterating.
     */
    @SerializedName("Data")
    @Expose
    private List<DistTransactionDetails> data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<DistTransactionDetails> getData() {
        return data;
    }

    public static class DistTransactionDetails {

        @SerializedName("RTUsername")
        @Expose
        private String rTUsername;

        @SerializedName("Provider")
        @Expose
        private String provider;

        @SerializedName("AccountNo")
        @Expose
        private String accountNo;

        @SerializedName("CustomerNumber")
        @Expose
        private String customerNumber;

        /**
         * Amount and status are text; parse TxnAmount before summing.
         */
        @SerializedName("TxnAmount")
        @Expose
        private String txnAmount;

        @SerializedName("TxnStatus")
        @Expose
        private String txnStatus;

        /**
         * Raw timestamp; ConvertDate.getDate formats the server pattern for display.
         */
        @SerializedName("TxnDate")
        @Expose
        private String txnDate;

        public String getRTUsername() {
            return rTUsername;
        }

        public String getProvider() {
            return provider;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getCustomerNumber() {
            return customerNumber;
        }

        public String getTxnAmount() {
            return txnAmount;
        }

        public String getTxnStatus() {
            return txnStatus;
        }

        public String getTxnDate() {
            return txnDate;
        }
    }
}
