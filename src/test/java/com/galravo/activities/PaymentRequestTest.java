/*
 * Robolectric tests that drive the distributor's payment request screens against the backend set
 * up by BackendTestCase. They cover sending a request, the user's own history, approving and
 * rejecting a child's request, refusing an approval above the balance, and the child history. Each
 * test opens a screen from a dashboard tile and its bottom sheet, or seeds state through direct
 * API calls first. It then checks both the text on screen and the backend's own state: balances,
 * the ledger and the stored requests. Tests that count ledger entries read the ledger size before
 * acting and compare against that.
 */
package com.galravo.activities;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.galravo.BackendTestCase;
import com.galravo.R;
import com.galravo.pojoclass.PayRequestHistoryResponse;
import com.galravo.services.ApiInterface;
import com.galravo.services.ApiService;
import com.galravo.services.ManageUserServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PaymentRequestTest extends BackendTestCase {

    /**
     * Builds the request interface from the shared client so a test can call the backend directly,
     * without the UI, to prepare state before a screen opens.
     */
    private ApiInterface api() {
        return ApiService.getApiClient().create(ApiInterface.class);
    }

    /**
     * Reads the balance held by the backend, not the one on screen, so the assertions check what
     * the server actually stored.
     */
    private double balance(String user) {
        return backend.state.user(user).Balance;
    }

    /** Picks an option of the bottom sheet that a dashboard tile opened, and returns the screen it starts. */
    private <T extends Activity> T fromSheet(Activity dashboard, int option, Class<T> screen) {
        // The sheet is taken as the most recent dialog, so the dashboard tile must be clicked just
        // before this call, with no other dialog opened in between.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(option).performClick();
        // The option is clicked before the request button, so the sheet knows which screen to
        // start when the button is pressed.
        sheet.findViewById(R.id.btn_request).performClick();
        return started(dashboard, screen);
    }

    @Test
    public void theRequestFormSendsAPendingRequestToTheDepositBankChosen() throws IOException {
        DashBoardDistributorActivity dashboard = dashboard();
        dashboard.findViewById(R.id.linear_request).performClick();
        PaymentRequestActivity screen = fromSheet(dashboard, R.id.type_pending, PaymentRequestActivity.class);
        Spinner banks = screen.findViewById(R.id.spinner_bank);
        // The bank list loads asynchronously, so the test waits for both entries before selecting.
        // Position 1 is the second bank, which the history call below reports as State Bank of
        // India.
        waitFor("the deposit banks", () -> banks.getAdapter() != null && banks.getAdapter().getCount() == 2);
        banks.setSelection(1);
        type(screen, R.id.edit_amount, "2500");
        type(screen, R.id.edit_ref_no, "UTR7781");
        screen.findViewById(R.id.btn_submit).performClick();
        // PR1003 follows PR1001 and PR1002, the two pending requests that the other tests find
        // already in the backend.
        assertEquals("Payment request PR1003 submitted", waitForMessage());

        // Fetches the distributor's history through a separate service interface to confirm that
        // the server stored exactly one request, with the amount, bank, reference and a Pending
        // status.
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", DISTRIBUTOR);
        body.put("Password", DISTRIBUTOR_PASSWORD);
        List<PayRequestHistoryResponse> own = ApiService.getApiClient().create(ManageUserServices.class)
                .PayRequestHistory(body).execute().body();
        assertEquals(1, own.size());
        assertEquals("PR1003 2500.00 State Bank of India UTR7781 Pending", own.get(0).getTrxnid() + " "
                + own.get(0).getAmount() + " " + own.get(0).getBankName() + " " + own.get(0).getRefNo() + " " + own.get(0).getStatus());
    }

    @Test
    public void theHistoryListsTheUsersOwnRequestsWithTheirStatus() throws IOException {
        // A status code of "1" is the success answer. The request is created through the API, so
        // the history screen should echo these fields back, with the bank shown as HDFC Bank.
        assertEquals("1", api().getPaymentRequest(DISTRIBUTOR, DISTRIBUTOR_PASSWORD, "1", "2500", "NEFT",
                "N4471", "12/14/2026", "", "", "Weekly top-up").execute().body().getStatusCode());
        DashBoardDistributorActivity dashboard = dashboard();
        dashboard.findViewById(R.id.linear_request).performClick();
        PayRequestHistoryActivity screen = fromSheet(dashboard, R.id.type_history, PayRequestHistoryActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycle_transactions);
        rows(list, 1);
        assertEquals("User: dist1|Amount: Rs 2500.00|Payment Mode: NEFT|Bank: HDFC Bank|Ref No: N4471|"
                + "Date: 12/14/2026|Remarks: Weekly top-up|Status: Pending", text(row(list, 0)));
    }

    @Test
    public void approvingAChildsRequestPaysItRejectingLeavesTheBalancesAndBothLeaveTheList() {
        // The ledger size is taken first so that only entries added by this test are counted.
        int entries = backend.state.ledger.size();
        DashBoardDistributorActivity dashboard = dashboard();
        dashboard.findViewById(R.id.btn_viewPaymentReq).performClick();
        ViewPaymentRequestActivity screen = fromSheet(dashboard, R.id.type_pending, ViewPaymentRequestActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycle_requests);
        rows(list, 2);
        // Row 0 is fos1's 2000 request (PR1001). The second row is PR1002, which is rejected
        // further down.
        assertTrue(text(row(list, 0)).startsWith("User: fos1|Amount: Rs 2000.00|"));

        row(list, 0).findViewById(R.id.btn_approve).performClick();
        assertEquals("Payment request PR1001 approved", waitForMessage());
        rows(list, 1);
        // Approval moves 2000: the distributor goes from 50000 to 48000 and fos1 from 8000 to
        // 10000, with exactly one PaymentRequest entry from dist1 to fos1.
        assertEquals(48000, balance(DISTRIBUTOR), 0);
        assertEquals(10000, balance("fos1"), 0);
        assertEquals(entries + 1, backend.state.ledger.size());
        State.Entry entry = backend.state.ledger.get(entries);
        assertEquals("PaymentRequest dist1 fos1 2000.0", entry.Kind + " " + entry.From + " " + entry.To + " " + entry.Amount);

        // After the approval, row 0 is the remaining PR1002. Rejecting it adds no ledger entry and
        // leaves both balances where the approval put them.
        row(list, 0).findViewById(R.id.btn_reject).performClick();
        assertEquals("Payment request PR1002 rejected", waitForMessage());
        TextView none = screen.findViewById(R.id.text_no_content);
        // Once the list is empty, the no-content text replaces it and the list itself is hidden.
        waitForText(none, "No pending request");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(entries + 1, backend.state.ledger.size());
        assertEquals(48000, balance(DISTRIBUTOR), 0);
        assertEquals(10000, balance("fos1"), 0);
    }

    @Test
    public void approvingMoreThanTheBalanceIsRefusedAndTheRequestStaysPending() {
        int entries = backend.state.ledger.size();
        signInDistributor();
        // 1999 is one below the 2000 request in row 0, so the approval must fail. Both rows stay,
        // no entry is written and fos1 keeps its 8000.
        backend.state.user(DISTRIBUTOR).Balance = 1999;
        ViewPaymentRequestActivity screen = open(ViewPaymentRequestActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycle_requests);
        rows(list, 2);
        row(list, 0).findViewById(R.id.btn_approve).performClick();
        assertEquals("Insufficient balance", waitForMessage());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(entries, backend.state.ledger.size());
        assertEquals(8000, balance("fos1"), 0);
    }

    @Test
    public void theChildHistoryShowsTheActedRequestsWithTheirNewStatus() throws IOException {
        // Both requests are acted on through the API before the screen opens, so the child history
        // must already show the new statuses.
        assertEquals("1", api().GetMakePaymentRequest(DISTRIBUTOR, DISTRIBUTOR_PASSWORD, "PR1001", "Approved")
                .execute().body().getStatusCode());
        assertEquals("1", api().GetMakePaymentRequest(DISTRIBUTOR, DISTRIBUTOR_PASSWORD, "PR1002", "Rejected")
                .execute().body().getStatusCode());
        DashBoardDistributorActivity dashboard = dashboard();
        dashboard.findViewById(R.id.btn_viewPaymentReq).performClick();
        ChildPaymentRequestHistoryActivity screen = fromSheet(dashboard, R.id.type_history, ChildPaymentRequestHistoryActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycle_transactions);
        // The rows are joined with a trailing "|" so each check can include its separator. The
        // checks do not depend on the order of the rows.
        String shown = String.join("|", rows(list, 2)) + "|";
        assertTrue(shown, shown.contains("Amount: Rs 2000.00|") && shown.contains("Status: Approved|"));
        assertTrue(shown, shown.contains("Amount: Rs 1500.00|") && shown.contains("Status: Rejected|"));
        // 10000 is 8000 plus the approved 2000 only; the rejected 1500 moved nothing.
        assertEquals(10000, balance("fos1"), 0);
    }
}
