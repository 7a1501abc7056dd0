/*
 * Robolectric tests for the recharge history screen (its by-date and by-number pages) and the
 * mobile plans screen, run against the BackendTestCase backend. Expected row counts come from the
 * backend's seed JSON, so the tests follow the seed data rather than fixed numbers. The history
 * host holds two fragments, which page() waits for before looking one up by type. Server failures
 * are simulated with routes that throw, or by stopping the backend.
 */
package com.galravo.activities;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galravo.BackendTestCase;
import com.galravo.R;
import com.galravo.fragments.RechargeBillsFragment;
import com.galravo.fragments.SearchNumberFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RechargePlansTest extends BackendTestCase {

    /** Signs in as the distributor and opens a screen from the dashboard's drawer. */
    private <T extends Activity> T fromDrawer(int item, Class<T> screen) {
        DashBoardDistributorActivity dashboard = dashboard();
        drawer(dashboard, item);
        return started(dashboard, screen);
    }

    /**
     * Waits until the host holds both pages, then returns the first fragment of the requested
     * type. If no fragment matches, it fails with an AssertionError naming the type.
     */
    private <T extends Fragment> T page(RechargeHistoryActivity host, Class<T> type) {
        waitFor("the pages", () -> host.getSupportFragmentManager().getFragments().size() == 2);
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getName());
    }

    /** The seeded recharges of dist1, newest first. */
    private int seededRecharges(String number) {
        // Counts dist1's entries in the seed's reports.recharges array. A null number counts every
        // entry, and any other number counts only entries with that Number.
        int count = 0;
        JsonObject reports = backend.state.seed.getAsJsonObject("reports");
        for (JsonElement r : reports.getAsJsonArray("recharges")) {
            JsonObject o = r.getAsJsonObject();
            if (o.get("UserName").getAsString().equals("dist1")
                    && (number == null || o.get("Number").getAsString().equals(number))) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void rechargeHistoryByDateAndByMobileNumber() {
        RechargeHistoryActivity host = fromDrawer(R.id.nav_recharge_history, RechargeHistoryActivity.class);
        assertEquals("Recharge History", host.getTitle().toString());

        RechargeBillsFragment byDate = page(host, RechargeBillsFragment.class);
        // The date page should list every seeded recharge of dist1. Row 0 is expected to be the
        // Airtel recharge AT7001 to 9876501234.
        String[] rows = rows(byDate.getView().findViewById(R.id.recycle_transactions), seededRecharges(null));
        assertTrue(rows[0], rows[0].contains("Airtel") && rows[0].contains("9876501234") && rows[0].contains("AT7001"));

        SearchNumberFragment byNumber = page(host, SearchNumberFragment.class);
        EditText number = byNumber.getView().findViewById(R.id.edit_mobile_no);
        RecyclerView found = byNumber.getView().findViewById(R.id.recycle_transactions);
        number.setText("9876501234");
        byNumber.getView().findViewById(R.id.SearchImageview).performClick();
        // A number search should return exactly the seeded recharges for that number. The second
        // row is AT7003.
        rows = rows(found, seededRecharges("9876501234"));
        assertTrue(rows[1], rows[1].contains("AT7003"));

        number.setText("9000000000");
        byNumber.getView().findViewById(R.id.SearchImageview).performClick();
        // A number with no recharges gets a no-content message that names the number.
        waitForText(byNumber.getView().findViewById(R.id.text_no_content), "No transactions found for 9000000000");
    }

    @Test
    public void rechargeHistoryShowsServerErrorsAndNothingOnceClosed() {
        // Both history endpoints throw, so both the initial load and the search should surface
        // "Internal Server Error".
        backend.route("RGUSER/GetLastTransaction", r -> { throw new RuntimeException("down"); });
        backend.route("RGUSER/GetTransactionByMobileNo", r -> { throw new RuntimeException("down"); });
        signInDistributor();
        // The activity is built with a controller rather than the dashboard helper, so the test
        // can destroy it later.
        ActivityController<RechargeHistoryActivity> host = Robolectric.buildActivity(RechargeHistoryActivity.class).setup();
        assertEquals("Internal Server Error", waitForMessage());
        View search = page(host.get(), SearchNumberFragment.class).getView().findViewById(R.id.SearchImageview);
        search.performClick();
        assertEquals("Internal Server Error", waitForMessage());

        // the search fails only after the screen has closed
        backend.stop();
        search.performClick();
        host.destroy();
        // The wait condition only becomes true after two seconds. This gives the late failure time
        // to arrive; the test passes as long as nothing throws meanwhile.
        long end = System.currentTimeMillis() + 2000;
        waitFor("the failure after closing", () -> System.currentTimeMillis() > end);
    }

    @Test
    public void mobilePlansOfANumbersOperatorAndATappedPlan() {
        MobilePlansActivity screen = fromDrawer(R.id.nav_mobile_plans, MobilePlansActivity.class);
        EditText number = screen.findViewById(R.id.edit_mobile_no);
        screen.findViewById(R.id.btn_get_plans).performClick();
        // An empty number is rejected with a field error before any request is sent.
        assertEquals("Enter Mobile Number", number.getError().toString());

        number.setText("9876501234");
        screen.findViewById(R.id.btn_get_plans).performClick();
        waitForText(screen.findViewById(R.id.text_operator), "Operator: Airtel, Circle: Rajasthan");
        JsonObject airtel = backend.state.seed.getAsJsonObject("reports").getAsJsonObject("plans").getAsJsonObject("Airtel");
        RecyclerView twoG = screen.findViewById(R.id.recycle_2g_plans);
        // The 2G list should have as many rows as the seed's plans.Airtel.2G array. The first plan
        // is Rs. 19 for 1 GB.
        String[] rows = rows(twoG, airtel.getAsJsonArray("2G").size());
        assertTrue(rows[0], rows[0].contains("Rs. 19") && rows[0].contains("1 GB data"));
        rows(screen.findViewById(R.id.recycle_topup_plans), airtel.getAsJsonArray("TOPUP").size());

        // Tapping the second 2G plan shows a toast combining price, description and validity.
        twoG.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Rs. 99 - 200 MB data, Rs 99 talktime (28 days)", ShadowToast.getTextOfLatestToast());

        number.setText("1234567890");
        screen.findViewById(R.id.btn_get_plans).performClick();
        // An unknown number clears the operator text and removes both adapters, so no plans from
        // the earlier lookup remain.
        assertEquals("No operator found for 1234567890", waitForMessage());
        assertEquals("", ((TextView) screen.findViewById(R.id.text_operator)).getText().toString());
        assertNull(twoG.getAdapter());
        assertNull(((RecyclerView) screen.findViewById(R.id.recycle_topup_plans)).getAdapter());
    }
}
