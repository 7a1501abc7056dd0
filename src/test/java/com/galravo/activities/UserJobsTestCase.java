package com.galravo.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galravo.BackendTestCase;
import com.galravo.pojoclass.PrefUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the user, wallet and payment-request tests. */
abstract class UserJobsTestCase extends BackendTestCase {

    /** The signed-in distributor's dashboard (KYC verified, so no KYC dialog). */
    ActivityController<DashBoardDistributorActivity> dashboard() {
        signInDistributor();
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), "KYCStatus", "Verified");
        return Robolectric.buildActivity(DashBoardDistributorActivity.class).setup();
    }

    /** Builds the screen that `from` started last, checking its class. */
    <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Picks an option of the bottom sheet that a dashboard tile opened, and returns the screen it starts. */
    <T extends Activity> T fromSheet(Activity dashboard, int option, Class<T> screen) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(option).performClick();
        sheet.findViewById(com.galravo.R.id.btn_request).performClick();
        return started(dashboard, screen);
    }

    private int seenDialogs;

    /** The text of the next message dialog (not a progress dialog) shown since the last call. */
    String message() {
        AlertDialog[] found = new AlertDialog[1];
        waitFor("a message dialog", () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = seenDialogs; i < shown.size() && found[0] == null; i++) {
                if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog)) {
                    found[0] = (AlertDialog) shown.get(i);
                    seenDialogs = i + 1;
                }
            }
            return found[0] != null;
        });
        return String.valueOf(shadowOf(found[0]).getMessage());
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits until the list holds `count` rows and lays it out. */
    void rows(RecyclerView list, int count) {
        waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** All the texts a row shows. */
    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
