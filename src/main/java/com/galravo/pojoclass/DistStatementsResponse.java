/*
 * Gson model of a distributor statement reply: a status and message envelope whose Data array
 * holds one StatementsDetails per statement entry, with every value kept as text.
 */
package com.galravo.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DistStatementsResponse {

    @SerializedName("StatusCode")
    @Expose
    private String statusCode;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * Null when the Data key is missing, empty when it is an empty array; check for null before
     * iterating.
     */
    @SerializedName("Data")
    @Expose
    private List<StatementsDetails> data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<StatementsDetails> getData() {
        return data;
    }

    /**
     * Static nested, so Gson can create it without an outer DistStatementsResponse instance.
     */
    public static class StatementsDetails {

        @SerializedName("OrderId")
        @Expose
        private String orderId;

        @SerializedName("Amount")
        @Expose
        private String amount;

        @SerializedName("TxnStatus")
        @Expose
        private String txnStatus;

        @SerializedName("NarrationText")
        @Expose
        private String narrationText;

        /**
         * Raw server timestamp text; ConvertDate.getDate turns the server format into a display
         * date.
         */
        @SerializedName("TxnDate")
        @Expose
        private String txnDate;

        public String getOrderId() {
            return orderId;
        }

        public String getAmount() {
            return amount;
        }

        public String getTxnStatus() {
            return txnStatus;
        }

        public String getNarrationText() {
            return narrationText;
        }

        public String getTxnDate() {
            return txnDate;
        }
    }
}
