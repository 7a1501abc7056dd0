/*
 * Gson-filled plan entry whose four fields are all text and exposed through getters only.
 */
package com.galravo.pojo.mobileplan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One plan of the "2G" list in a MobilePlanResponse. The price (rs) and the date of the last
 * update arrive as text.
 */
public class G {

    /**
     * A String, so comparing prices as strings gives the wrong order: "99" sorts after "149".
     * Parse the value to a number before sorting by price.
     */
    @SerializedName("rs")
    @Expose
    private String rs;
    @SerializedName("desc")
    @Expose
    private String desc;
    @SerializedName("validity")
    @Expose
    private String validity;
    @SerializedName("last_update")
    @Expose
    private String lastUpdate;

    public String getRs() {
        return rs;
    }

    public String getDesc() {
        return desc;
    }

    public String getValidity() {
        return validity;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }
}
