/*
 * Shared helpers for the activities: a connectivity check run before every request, a modal dialog
 * and a short toast for showing results, plus the user type that LoginActivity sets after a
 * successful sign-in.
 */
package com.galravo;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class ConstantClass {

    /** The signed-in user's type, set at sign-in ("fos" for a field officer). */
    public static String userType = "";

    /**
     * Returns true only when a ConnectivityManager exists and reports an active network that is
     * connected; a missing manager or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void displayMessageDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    public static void displayToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
