/*
 * Gson model of the scheme list reply: a status envelope whose Data array holds SchemeData rows,
 * each with an id, a name and an amount as text.
 */
package com.galravo.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to UserService/GetUserSchemes.
 */
public class UserSchemesResponse {

    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Null when Data is absent; an empty array gives an empty list.
     */
    @SerializedName("Data")
    @Expose
    private List<SchemeData> data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<SchemeData> getData() {
        return data;
    }

    /**
     * Static nested so Gson can build it without an outer instance.
     */
    public static class SchemeData {

        @SerializedName("SchemeId")
        @Expose
        private String schemeId;
        @SerializedName("SchemeName")
        @Expose
        private String schemeName;
        /**
         * Text; parse it before any arithmetic, since a missing key leaves null.
         */
        @SerializedName("SchemeAmount")
        @Expose
        private String schemeAmount;

        public String getSchemeId() {
            return schemeId;
        }

        public String getSchemeName() {
            return schemeName;
        }

        public String getSchemeAmount() {
            return schemeAmount;
        }
    }
}
