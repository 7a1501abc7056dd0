/*
 * Drives the AEPS settlement screen from the distributor dashboard's drawer, then checks both what
 * the screen shows and what the backend state records. openBankTab must run first in every test,
 * because it sets the shared screen field that fragment() searches. Each test starts with an AEPS
 * wallet of 2500.00 and one saved bank. messageAfter pairs a click with the alert it raises. The
 * backend's users and ledger are then read to confirm that money moved or, on a refusal, did not.
 */
package com.galravo.aeps.aepsattelment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galravo.BackendTestCase;
import com.galravo.R;
import com.galravo.activities.DashBoardDistributorActivity;
import com.galravo.aeps.fragment.AddBankBottomSheetFragment;
import com.galravo.aeps.fragment.BankTransferFragment;
import com.galravo.aeps.fragment.InternalTransferFragment;
import com.galravo.aeps.fragment.ViewBankListBottomSheetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AepsSettlementTest extends BackendTestCase {

    /**
     * Set by openBankTab and read by fragment(); it stays null until a test has opened the bank
     * tab.
     */
    private AepsSttelmentTransferActivity screen;

    /** Opens the settlement screen from the dashboard's drawer; returns its "To Bank" tab once the wallet and the banks are shown. */
    private View openBankTab(int banks) {
        DashBoardDistributorActivity dashboard = dashboard();
        drawer(dashboard, R.id.nav_aeps_settlement);
        screen = started(dashboard, AepsSttelmentTransferActivity.class);
        View tab = fragment(BankTransferFragment.class).getView();
        waitForText(tab.findViewById(R.id.walletBal), "Aeps wallet :2500.00");
        Spinner spinner = tab.findViewById(R.id.SpinnerBank);
        waitFor("the banks", () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == banks);
        return tab;
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        // Idling the main looper first lets pending fragment transactions, such as a bottom sheet
        // just opened by a click, commit before the manager is scanned. The first fragment of the
        // requested type is returned.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Clicks and returns the message of the dialog that follows (a list reload's progress dialog may come after it). */
    private String messageAfter(View button) {
        // Clearing the record of shown dialogs first means message() can only find an alert raised
        // by this click, not one left by an earlier step.
        ShadowDialog.reset();
        button.performClick();
        waitFor("a message dialog", () -> message() != null);
        return String.valueOf(shadowOf(message()).getMessage());
    }

    private static AlertDialog message() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // ProgressDialog is itself an AlertDialog, so it is excluded here; otherwise a
            // reload's progress dialog shown after the message could be returned instead.
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog)) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    private static void type(View parent, int field, String text) {
        ((EditText) parent.findViewById(field)).setText(text);
    }

    @Test
    public void settlementBanksAreAddedListedAndDeleted() {
        View tab = openBankTab(1);
        tab.findViewById(R.id.AddBankTxt).performClick();
        View add = fragment(AddBankBottomSheetFragment.class).getView();
        type(add, R.id.EditAccountHolderName, "Ravi Sharma");
        type(add, R.id.EditAccountNumber, "50100012345");
        type(add, R.id.EditBankName, "HDFC Bank");
        type(add, R.id.EDitIFSC, "HDFC0000123");
        assertEquals("Bank account 50100012345 added", messageAfter(add.findViewById(R.id.internaltransferbutton)));
        // After the alert is confirmed, the tab is fetched again and its spinner must grow from
        // the one seeded bank to two.
        message().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        View refreshed = fragment(BankTransferFragment.class).getView();
        Spinner spinner = refreshed.findViewById(R.id.SpinnerBank);
        waitFor("the new bank on the tab", () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 2);

        refreshed.findViewById(R.id.TxtViewBankList).performClick();
        View sheet = fragment(ViewBankListBottomSheetFragment.class).getView();
        RecyclerView list = sheet.findViewById(R.id.my_recycler_view);
        // Both the adapter count and the laid-out child count are awaited, because getChildAt
        // reads only rows the RecyclerView has already bound. The new account is expected last, at
        // index 1.
        waitFor("two banks", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("A/c No : 50100012345", ((TextView) list.getChildAt(1).findViewById(R.id.TxtAccountNu)).getText().toString());

        // Deleting row 0 removes the seeded account, so the single row left must be the account
        // added above.
        assertEquals("Bank account 30211234567 deleted", messageAfter(list.getChildAt(0).findViewById(R.id.TxtDelete)));
        waitFor("one bank", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("A/c No : 50100012345", ((TextView) list.getChildAt(0).findViewById(R.id.TxtAccountNu)).getText().toString());
    }

    @Test
    public void theAepsWalletIsSettledToTheBankAndToTheMainWallet() {
        View tab = openBankTab(1);
        // Settling 1000 of the 2500 wallet leaves 1500: the user's AepsBalance drops at once and
        // the amount field is emptied on success.
        type(tab, R.id.editText_enterNumber, "1000");
        assertEquals("Rs 1000.00 settled to State Bank of India A/c 30211234567",
                messageAfter(tab.findViewById(R.id.internaltransferbutton)));
        assertEquals("", ((EditText) tab.findViewById(R.id.editText_enterNumber)).getText().toString());
        assertEquals(1500.0, backend.state.user(DISTRIBUTOR).AepsBalance, 0.001);
        // The label is checked only after this click, when it must show the new 1500.00.
        tab.findViewById(R.id.ImageAddBank).performClick();
        waitForText(tab.findViewById(R.id.walletBal), "Aeps wallet :1500.00");

        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).select();
        View wallet = fragment(InternalTransferFragment.class).getView();
        waitForText(wallet.findViewById(R.id.walletBal), "Aeps wallet : 1500.00");
        // A lone "." is refused with a field error before a valid 500 is sent. The later balance
        // of 1000 shows that the refused attempt moved nothing.
        type(wallet, R.id.editText_enterNumber, ".");
        wallet.findViewById(R.id.internaltransferbutton).performClick();
        assertEquals("Enter Edit Amount", String.valueOf(((EditText) wallet.findViewById(R.id.editText_enterNumber)).getError()));
        type(wallet, R.id.editText_enterNumber, "500");
        assertEquals("Rs 500.00 moved to the main wallet", messageAfter(wallet.findViewById(R.id.internaltransferbutton)));

        // 500 moves from the 1500 AEPS wallet to the main balance: 1500 - 500 = 1000 and 50000 +
        // 500 = 50500. The newest ledger entry records the move.
        State.User user = backend.state.user(DISTRIBUTOR);
        assertEquals(1000.0, user.AepsBalance, 0.001);
        assertEquals(50500.0, user.Balance, 0.001);
        State.Entry entry = backend.state.ledger.get(backend.state.ledger.size() - 1);
        assertEquals("AepsToMain", entry.Kind);
        assertEquals(DISTRIBUTOR, entry.To);
        assertEquals(500.0, entry.Amount, 0.001);
    }

    @Test
    public void aSettlementBeyondTheAepsWalletIsRefused() {
        View tab = openBankTab(1);
        // The ledger size is taken before the attempt, so the refusal can be shown to add no
        // entry.
        int entries = backend.state.ledger.size();
        type(tab, R.id.editText_enterNumber, "3000");
        // 3000 exceeds the 2500 wallet, so the alert is titled Failure, the typed amount stays in
        // the field and the balance is unchanged.
        assertEquals("Insufficient AEPS wallet balance (Rs 2500.00)", messageAfter(tab.findViewById(R.id.internaltransferbutton)));
        assertEquals("Failure", shadowOf(message()).getTitle());
        assertEquals("3000", ((EditText) tab.findViewById(R.id.editText_enterNumber)).getText().toString());
        assertEquals(2500.0, backend.state.user(DISTRIBUTOR).AepsBalance, 0.001);
        assertEquals(entries, backend.state.ledger.size());
    }
}
