/*
 * Gson-filled wrapper whose only content is the "Data" object, which is null when the reply has no
 * such key.
 */
package com.galravo.contact_pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactResponse {

    @SerializedName("Data")
    @Expose
    private ContactData data;

    public ContactData getData() {
        return data;
    }
}
