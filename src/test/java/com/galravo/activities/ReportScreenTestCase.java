package com.galravo.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravo.BackendTestCase;
import com.galravo.pojoclass.PrefUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the report, recharge-history and plan tests: the way in from the dashboard, and reading lists. */
abstract class ReportScreenTestCase extends BackendTestCase {

    /** Signs in as the distributor and opens a report from its dashboard tile. */
    <T extends Activity> T fromDashboard(int tile, Class<T> screen) {
        signInDistributor();
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), "KYCStatus", "Verified");
        DashBoardDistributorActivity dashboard = open(DashBoardDistributorActivity.class);
        dashboard.findViewById(tile).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Waits until the list shows `count` rows, and returns the text of each row. */
    String[] rows(RecyclerView list, int count) {
        waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        String[] texts = new String[count];
        for (int i = 0; i < count; i++) {
            texts[i] = text(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return texts;
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Opens a date picker by its view and sets the date `daysAgo` days back. */
    static void pickDate(View opener, int daysAgo) {
        opener.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
    }
}
