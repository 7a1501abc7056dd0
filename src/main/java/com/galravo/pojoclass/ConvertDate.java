/*
 * Reformats server timestamps into a short display date.
 */
package com.galravo.pojoclass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ConvertDate {

    /** Turns a server date ("yyyy-MM-dd'T'HH:mm:ss") into "dd MMM yyyy"; other text is shown as it is. */
    public static String getDate(String date) {
        // Callers never get null back.
        if (date == null) {
            return "";
        }
        // Locale.US fixes English month names; parse ignores any text after the seconds, so a
        // trailing fraction still parses.
        try {
            return new SimpleDateFormat("dd MMM yyyy", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
