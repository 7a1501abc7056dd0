/*
 * Covers sending money from a beneficiary row: TransactionSlabActivity splits the amount into
 * slabs, each slab is sent, and the wallet, ledger and remitter limit must reflect the transfer.
 * sendFromTheFirstRow drives the send dialog and its confirmation through to the slab screen.
 * sendAll presses send and collects every row's result, and transfers() filters the ledger so
 * tests can count what moved. A limit breach, a wrong TPIN or a missing slab list must leave the
 * balances and ledger untouched.
 */
package com.galravo.money_art_transfer;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galravo.R;
import com.galravo.money_art_transfer.activities.BeneficiaryActivity;
import com.galravo.money_art_transfer.activities.TransactionSlabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TransferTest extends MoneyTestCase {

    /** The slab screen reached from the first row's send dialog. */
    private TransactionSlabActivity sendFromTheFirstRow(String amount, String tpin) {
        BeneficiaryActivity screen = openBeneficiaries();
        row(screen.findViewById(R.id.view_beneficiary_list), 0).findViewById(R.id.btn_send).performClick();
        Dialog send = latestDialog();
        ((EditText) send.findViewById(R.id.TxtTxnAmount)).setText(amount);
        ((EditText) send.findViewById(R.id.edit_tpin)).setText(tpin);
        send.findViewById(R.id.btn_send_money).performClick();
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TransactionSlabActivity slabs = started(screen, TransactionSlabActivity.class);
        assertEquals("IMPS", slabs.getIntent().getStringExtra("TYPE"));
        waitForReplies();
        return slabs;
    }

    /** Sends every slab and returns each row's result message. */
    private String[] sendAll(TransactionSlabActivity slabs) {
        RecyclerView list = slabs.findViewById(R.id.view_split_details);
        int count = list.getAdapter().getItemCount();
        slabs.findViewById(R.id.btn_transfer_send).performClick();
        // Only the last row's message is awaited; it is taken as the sign that every slab has
        // answered before all rows are read.
        waitFor("every slab's result", () -> ((TextView) row(list, count - 1).findViewById(R.id.text_Message)).length() > 0);
        String[] messages = new String[count];
        for (int i = 0; i < count; i++) {
            messages[i] = ((TextView) row(list, i).findViewById(R.id.text_Message)).getText().toString();
        }
        return messages;
    }

    private List<State.Entry> transfers() {
        List<State.Entry> transfers = new ArrayList<>();
        for (State.Entry entry : backend.state.ledger) {
            if (entry.Kind.equals("MoneyTransfer")) {
                transfers.add(entry);
            }
        }
        return transfers;
    }

    @Test
    public void aTransferGoesInSlabsThatDebitTheWalletAndLowerTheLimit() throws Exception {
        TransactionSlabActivity slabs = sendFromTheFirstRow("12000", "1234");
        // 12000 splits into 5000, 5000 and 2000 with charges of 50, 50 and 20, so the total shown
        // is 12120.00.
        assertEquals("12120.00", ((TextView) slabs.findViewById(R.id.text_total_money)).getText().toString());
        View first = row(slabs.findViewById(R.id.view_split_details), 0);
        assertEquals("5000.00", ((TextView) first.findViewById(R.id.text_amt_data)).getText().toString());
        assertEquals("50.00", ((TextView) first.findViewById(R.id.text_amt_surcharge)).getText().toString());

        String[] results = sendAll(slabs);
        assertEquals(3, results.length);
        for (String result : results) {
            assertTrue(result, result.startsWith("Transaction Successful"));
        }
        // The wallet also pays the charges (50000 - 12120 = 37880), while the limit drops by the
        // sent amount only (50000 - 12000 = 38000). Each ledger amount includes its slab's charge:
        // 5050 first and 2020 last.
        assertEquals(50000 - 12120, backend.state.user(DISTRIBUTOR).Balance, 0.001);
        List<State.Entry> transfers = transfers();
        assertEquals(3, transfers.size());
        assertEquals(5050, transfers.get(0).Amount, 0.001);
        assertEquals(2020, transfers.get(2).Amount, 0.001);
        assertEquals("38000.00", remitter(REMITTER).getBalance());
    }

    @Test
    public void anAmountOverTheLimitOrAWrongTpinMovesNothing() {
        BeneficiaryActivity screen = openBeneficiaries();
        row(screen.findViewById(R.id.view_beneficiary_list), 0).findViewById(R.id.btn_send).performClick();
        Dialog send = latestDialog();
        EditText amount = send.findViewById(R.id.TxtTxnAmount);
        // 50001 is one over the 50000 limit, so the dialog refuses it with a field error and no
        // screen opens.
        amount.setText("50001");
        ((EditText) send.findViewById(R.id.edit_tpin)).setText("1234");
        send.findViewById(R.id.btn_send_money).performClick();
        assertEquals("your available limit is reached", String.valueOf(amount.getError()));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // 6000 makes two slabs. With TPIN 9999 both are refused, and neither the wallet nor the
        // ledger changes.
        String[] results = sendAll(sendFromTheFirstRow("6000", "9999"));
        assertEquals(2, results.length);
        assertEquals("Invalid TPIN", results[0]);
        assertEquals("Invalid TPIN", results[1]);
        assertEquals(50000, backend.state.user(DISTRIBUTOR).Balance, 0.001);
        assertTrue(transfers().isEmpty());
    }

    @Test
    public void withNoSlabListTheSendButtonIsHidden() {
        // With the slab route failing, the error is shown and the send button stays hidden, so
        // nothing can be sent without a slab list.
        backend.route("Domesticrestepyapi/TransactionSlabv2", r -> { throw new RuntimeException("down"); });
        TransactionSlabActivity slabs = sendFromTheFirstRow("6000", "1234");
        assertTrue(waitForMessage().contains("down"));
        assertEquals(View.GONE, slabs.findViewById(R.id.btn_transfer_send).getVisibility());

        // After the backend stops, a fresh slab screen built from the same intent also keeps the
        // button hidden, so a failed connection is handled like a failed reply.
        backend.stop();
        TransactionSlabActivity failed = Robolectric.buildActivity(TransactionSlabActivity.class, slabs.getIntent()).setup().get();
        waitForReplies();
        assertEquals(View.GONE, failed.findViewById(R.id.btn_transfer_send).getVisibility());
    }
}
