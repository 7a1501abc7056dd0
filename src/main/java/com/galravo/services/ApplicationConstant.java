/*
 * Holds the remitter preference key names, plus thin helpers that pass dialog and toast display on
 * to ConstantClass and cap an EditText's length.
 */
package com.galravo.services;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

import com.galravo.ConstantClass;

public class ApplicationConstant {

    /** Preference keys of the money-transfer remitter. */
    public static final String AvailableLimit = "AvailableLimit";
    public static final String RemitterName = "RemitterName";
    public static final String RefNumber = "RefNumber";

    public static void DisplayMessageDialog(Context context, String title, String message) {
        ConstantClass.displayMessageDialog(context, title, message);
    }

    public static void displayToastMessage(Context context, String message) {
        ConstantClass.displayToastMessage(context, message);
    }

    public static void setEditTextMaxLength(EditText editText, int length) {
        // Replaces every existing filter on the field, not just a length limit, so add any other
        // filters after this call.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }
}
