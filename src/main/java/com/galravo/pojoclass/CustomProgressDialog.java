/*
 * Builds a wait dialog the user cannot cancel; the caller must show it and later dismiss it.
 */
package com.galravo.pojoclass;

import android.app.ProgressDialog;
import android.content.Context;

public class CustomProgressDialog {

    public static ProgressDialog getDialogue(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        return dialog;
    }
}
