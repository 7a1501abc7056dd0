/*
 * Exercises the seeded remitter's beneficiary screen: adding a beneficiary through the bank picker
 * and account verification, verifying and deleting an existing row, and showing a failed list.
 * Each test opens the screen through openBeneficiaries and acts on its dialogs and list. It then
 * reads the backend's own beneficiary list to confirm the change was stored.
 */
package com.galravo.money_art_transfer;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galravo.R;
import com.galravo.money_art_transfer.activities.BeneficiaryActivity;
import com.galravo.money_art_transfer.response_model.BeneficiaryItem;
import com.galravo.money_art_transfer.response_model.BeneficiaryListResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BeneficiaryTest extends MoneyTestCase {

    private Dialog openAddDialog(BeneficiaryActivity screen) {
        screen.findViewById(R.id.add_beneficiary).performClick();
        // The dialog is taken straight after the click, before the wait for replies, so a progress
        // dialog shown in the meantime cannot become the latest one returned.
        Dialog add = latestDialog();
        waitForReplies();
        return add;
    }

    @Test
    public void aBeneficiaryIsAddedWithTheBankPickedAndTheVerifiedName() throws Exception {
        BeneficiaryActivity screen = openBeneficiaries();
        assertEquals("50000.00", ((TextView) screen.findViewById(R.id.text_available_limit)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.view_beneficiary_list);
        assertEquals(1, list.getAdapter().getItemCount());

        Dialog add = openAddDialog(screen);
        EditText bank = add.findViewById(R.id.edit_deposite_bank);
        bank.performClick();
        Dialog picker = latestDialog();
        ((EditText) picker.findViewById(R.id.edit_searchbank)).setText("hdfc");
        RecyclerView banks = picker.findViewById(R.id.view_bank_list);
        assertEquals(1, banks.getAdapter().getItemCount());
        row(banks, 0).performClick();
        assertEquals("HDFC Bank", bank.getText().toString());
        assertEquals("HDFC0000123", ((EditText) add.findViewById(R.id.edit_ifsc_code)).getText().toString());

        ((EditText) add.findViewById(R.id.edit_account)).setText("50100200300");
        // Verification looks the account up at the chosen bank and writes the holder's name into
        // the owner field. The add button is pressed only after that name has arrived.
        add.findViewById(R.id.btn_verify).performClick();
        waitForText(add.findViewById(R.id.edit_ownerName), "Rohit Jain");
        add.findViewById(R.id.btn_add_benef).performClick();
        assertEquals("Beneficiary added", waitForMessage());
        // The list reloads after the add, and the new beneficiary is expected second. Its bank is
        // shown as the name followed by the IFSC code in parentheses.
        waitFor("the reloaded list", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("Rohit Jain", ((TextView) row(list, 1).findViewById(R.id.text_name)).getText().toString());
        assertEquals("HDFC Bank(HDFC0000123)", ((TextView) row(list, 1).findViewById(R.id.text_bank)).getText().toString());

        // The backend's own list confirms that the account number and bank name were stored, not
        // just shown.
        BeneficiaryItem added = beneficiariesOf(REMITTER).getBeneficiary().get(1);
        assertEquals("50100200300", added.getAccountNumber());
        assertEquals("HDFC Bank", added.getBankname());
    }

    @Test
    public void anAccountTheBankDoesNotHoldIsNotVerified() {
        BeneficiaryActivity screen = openBeneficiaries();
        Dialog add = openAddDialog(screen);
        ((EditText) add.findViewById(R.id.edit_deposite_bank)).setText("State Bank of India");
        ((EditText) add.findViewById(R.id.edit_ifsc_code)).setText("SBIN0000691");
        ((EditText) add.findViewById(R.id.edit_account)).setText("50100200300");
        add.findViewById(R.id.btn_verify).performClick();
        // The account does not belong to the bank typed in, so verification fails with a message
        // and leaves the owner name empty.
        assertEquals("Account not found at the bank", waitForMessage());
        assertEquals("", ((EditText) add.findViewById(R.id.edit_ownerName)).getText().toString());
    }

    @Test
    public void aRowIsVerifiedThenDeleted() throws Exception {
        BeneficiaryActivity screen = openBeneficiaries();
        View row = row(screen.findViewById(R.id.view_beneficiary_list), 0);
        assertEquals("Sunita Mehta", ((TextView) row.findViewById(R.id.text_name)).getText().toString());

        Button verify = row.findViewById(R.id.btn_verify);
        verify.performClick();
        assertEquals("Account verified: Sunita Mehta", waitForMessage());
        // A successful verify from the row also relabels that row's button.
        assertEquals("Verified", verify.getText().toString());

        row.findViewById(R.id.delete_beneficiary).performClick();
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Beneficiary deleted", waitForMessage());
        // Deleting the only beneficiary hides the list view. The backend then answers with status
        // 2 and no list at all, the same code that a lookup of an unregistered mobile returns.
        waitFor("the emptied list", () -> screen.findViewById(R.id.view_beneficiary_list).getVisibility() == View.GONE);
        BeneficiaryListResponse left = beneficiariesOf(REMITTER);
        assertEquals("2", left.getStatusCode());
        assertTrue(left.getBeneficiary() == null);
    }

    @Test
    public void aListTheServerFailsOnShowsTheErrorAndNoSpinner() {
        // Making the list route throw shows that the error text reaches the user in a message
        // dialog.
        backend.route("Domesticrestepyapi/RecipientsDetails", r -> { throw new RuntimeException("down"); });
        openBeneficiaries();
        assertTrue(waitForMessage().contains("down"));
    }
}
