/*
 * Robolectric tests for the distributor's report screens: transactions, statement, payment
 * transfers and payment loads. Each test first adds ledger entries through the backend's
 * transfer(), then opens the report from a dashboard tile. It checks rows, totals and filters
 * against balances computed from the seeded 50000 for dist1 and 8000 for fos1. Dates are set
 * through the real DatePickerDialog by pickDate. The search box filters rows already shown, while
 * the search button asks the server again.
 */
package com.galravo.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galravo.BackendTestCase;
import com.galravo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends BackendTestCase {

    /**
     * Looks a user up in the backend state, so transfers and balance checks act on the server's
     * records.
     */
    private State.User user(String name) {
        return backend.state.user(name);
    }

    /** Signs in as the distributor and opens a report from its dashboard tile. */
    private <T extends Activity> T fromDashboard(int tile, Class<T> screen) {
        DashBoardDistributorActivity dashboard = dashboard();
        dashboard.findViewById(tile).performClick();
        return started(dashboard, screen);
    }

    /** Opens a date picker by its view and sets the date `daysAgo` days back. */
    private static void pickDate(View opener, int daysAgo) {
        opener.performClick();
        // The picker is read as the latest dialog, so the opener's click must show it at once.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls across month and year boundaries, so going 13 days back from the 5th
        // lands in the previous month.
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Sends a positive-button click to the dialog itself, as if OK were pressed, so the chosen
        // date reaches the screen's listener.
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void transactionsShowTheDayByDefaultOtherDatesAndOneChild() {
        // The transfer is dated now, and the screen shows only the current day by default, so this
        // credit is the single row expected.
        State.Entry credit = backend.state.transfer("Credit", user("dist1"), user("fos1"), 1500, "float");
        DistTransactionActivity screen = fromDashboard(R.id.linear_transactions, DistTransactionActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycle_transactions);

        String row = rows(list, 1)[0];
        assertTrue(row, row.contains("User: fos1") && row.contains("Provider: Credit")
                && row.contains("Amount: Rs 1500.00") && row.contains(State.date(credit.Date)));

        // from 13 days back: the seeded loads of dist1 (3 and 12 days) and of its child fos1 (5 days)
        pickDate(screen.findViewById(R.id.image_fromdate), 13);
        rows(list, 4);

        ((EditText) screen.findViewById(R.id.edit_search)).setText("fos1");
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.Adapter<?> filtered = list.getAdapter();
        screen.findViewById(R.id.btn_search).performClick();
        // The server's answer also has two rows, so the wait compares adapter identity instead of
        // the count to see that the list was replaced.
        waitFor("the server's list", () -> list.getAdapter() != filtered);
        for (String r : rows(list, 2)) {
            assertTrue(r, r.contains("User: fos1"));
        }
    }

    @Test
    public void transactionsAndPaymentTransfersShowAServerError() {
        // Both report endpoints throw, so each screen should show the server error when it loads.
        backend.route("Reports/DistTransactionReport", r -> { throw new RuntimeException("down"); });
        backend.route("Reports/PaymentTransferReport", r -> { throw new RuntimeException("down"); });
        fromDashboard(R.id.linear_transactions, DistTransactionActivity.class);
        assertEquals("Internal Server Error", waitForMessage());
        fromDashboard(R.id.linear_payent_transfer, PaymentTransferReportActivity.class);
        assertEquals("Internal Server Error", waitForMessage());
    }

    @Test
    public void statementOfTheDistributorAndOfAChild() {
        backend.state.transfer("Credit", user("dist1"), user("fos1"), 1500, "float");
        DistStatementReportActivity screen = fromDashboard(R.id.linear_statement_report, DistStatementReportActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycle_transactions);

        String row = rows(list, 1)[0];
        // The distributor's side is a debit: 50000 opening minus 1500 gives the 48500 closing
        // balance.
        assertTrue(row, row.contains("Credit to fos1 (Dr) - float, opening 50000.00, closing 48500.00"));

        EditText search = screen.findViewById(R.id.edit_search);
        search.setText("fos1");
        screen.findViewById(R.id.btn_search).performClick();
        // Both statements have one row, so the wait looks for the "(Cr)" marker that only fos1's
        // side carries.
        waitFor("fos1's statement", () -> rows(list, 1)[0].contains("(Cr)"));
        row = rows(list, 1)[0];
        // fos1's side is a credit: 8000 opening plus 1500 gives 9500.
        assertTrue(row, row.contains("Credit from dist1 (Cr) - float, opening 8000.00, closing 9500.00"));

        // a user who is not the distributor's child is refused
        search.setText("nobody");
        screen.findViewById(R.id.btn_search).performClick();
        waitForText(screen.findViewById(R.id.text_no_content), "No child user nobody");
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void paymentTransfersWithTheirTotalAndSearch() {
        // The debit returns 200 to dist1. The total adds both amounts regardless of direction
        // (1500 + 200 = 1700), and the newer debit is listed first.
        backend.state.transfer("Credit", user("dist1"), user("fos1"), 1500, "float");
        backend.state.transfer("Debit", user("fos1"), user("dist1"), 200, "back");
        PaymentTransferReportActivity screen = fromDashboard(R.id.linear_payent_transfer, PaymentTransferReportActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycle_transactions);
        TextView total = screen.findViewById(R.id.text_totalAmt);

        String[] shown = rows(list, 2);
        assertEquals("Total Amt: 1700.0", total.getText().toString());
        assertTrue(shown[0], shown[0].contains("Payment Type: Debit") && shown[0].contains("Type: Cr")
                && shown[0].contains("Credit User: dist1") && shown[0].contains("Debit User: fos1"));
        assertTrue(shown[1], shown[1].contains("Payment Type: Credit") && shown[1].contains("Type: Dr"));

        ((EditText) screen.findViewById(R.id.edit_search)).setText("debit");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Total Amt: 200.0", total.getText().toString());
    }

    @Test
    public void paymentLoadsWithTheirTotalDatesAndSearch() {
        // A load with no source adds 5000 to dist1, taking the balance from 50000 to 55000.
        backend.state.transfer("Load", null, user("dist1"), 5000, "UPI");
        PaymentLoadDistActivity screen = fromDashboard(R.id.linear_payment_load, PaymentLoadDistActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycle_transactions);
        TextView total = screen.findViewById(R.id.text_totalAmt);

        // no dates: every load of dist1 (today's and the seeded ones), none of fos1
        rows(list, 3);
        // 40000 is today's 5000 plus 35000 from the two seeded loads of dist1.
        assertEquals("Total Amt: 40000.0", total.getText().toString());
        assertEquals(55000, user("dist1").Balance, 0);

        pickDate(screen.findViewById(R.id.text_fromdate), 5);
        pickDate(screen.findViewById(R.id.text_todate), 0);
        rows(list, 2);
        // From five days back to today, the 12-day-old load drops out. The 3-day-old load must
        // then be 20000, since 25000 = 5000 + 20000.
        assertEquals("Total Amt: 25000.0", total.getText().toString());

        ((EditText) screen.findViewById(R.id.edit_search)).setText("neft");
        String row = rows(list, 1)[0];
        assertTrue(row, row.contains("Payment Type: NEFT") && row.contains("Credit User: dist1"));
        // Only the 20000 NEFT load matches, and the total follows the filtered row.
        assertEquals("Total Amt: 20000.0", total.getText().toString());
    }
}
