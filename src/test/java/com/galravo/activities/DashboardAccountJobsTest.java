/*
 * Drives the dashboard's account actions against BackendServer and checks both the screen and the
 * server's stored user. Each test opens a signed-in dashboard, picks a drawer item or tile, and
 * fills the dialog or screen that opens. It then reads backend.state to confirm what changed or
 * stayed the same. Password and TPIN changes share one dialog layout, which fillChangeDialog
 * fills.
 */
package com.galravo.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galravo.BackendTestCase;
import com.galravo.R;
import com.galravo.pojoclass.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dashboard jobs on the user's own account: password, TPIN, KYC, profile and logout. */
@RunWith(RobolectricTestRunner.class)
public class DashboardAccountJobsTest extends BackendTestCase {

    /**
     * Opens the change dialog from the drawer item and submits the old value plus a matching new
     * value and confirmation; the TPIN dialog is found by the same button id as the password
     * dialog.
     */
    private Dialog fillChangeDialog(DashBoardDistributorActivity dashboard, int item, String old, String fresh) {
        drawer(dashboard, item);
        Dialog dialog = dialogWith(R.id.btn_change_password);
        ((EditText) dialog.findViewById(R.id.edit_old_password)).setText(old);
        ((EditText) dialog.findViewById(R.id.edit_new_password)).setText(fresh);
        ((EditText) dialog.findViewById(R.id.edit_confirm_password)).setText(fresh);
        dialog.findViewById(R.id.btn_change_password).performClick();
        return dialog;
    }

    @Test
    public void changedPasswordSignsInFromTheSignInScreen() {
        DashBoardDistributorActivity dashboard = dashboard();
        fillChangeDialog(dashboard, R.id.nav_password, DISTRIBUTOR_PASSWORD, "New@12345");

        // A successful password change returns the user to the sign-in screen and finishes the
        // dashboard.
        LoginActivity login = started(dashboard, LoginActivity.class);
        assertTrue(dashboard.isFinishing());
        // The new password is checked on the server, and the sign-in below proves the app now
        // sends it and gets through.
        assertEquals("New@12345", backend.state.user(DISTRIBUTOR).Password);
        ((EditText) login.findViewById(R.id.edit_username)).setText(DISTRIBUTOR);
        ((EditText) login.findViewById(R.id.edit_password)).setText("New@12345");
        login.findViewById(R.id.btn_login).performClick();
        started(login, DashBoardDistributorActivity.class);
    }

    @Test
    public void aWrongCurrentPasswordIsRefused() {
        DashBoardDistributorActivity dashboard = dashboard();
        fillChangeDialog(dashboard, R.id.nav_password, "Wrong@1234", "New@12345");
        assertEquals("Current password is wrong", waitForMessage());
        // A refused change leaves the seeded password stored and starts no screen.
        assertEquals(DISTRIBUTOR_PASSWORD, backend.state.user(DISTRIBUTOR).Password);
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void changeTpinChecksTheCurrentOne() {
        DashBoardDistributorActivity dashboard = dashboard();
        fillChangeDialog(dashboard, R.id.nav_chnagetpin, "0000", "5678");
        // The first attempt, with a wrong current TPIN, must leave the seeded "1234" untouched.
        assertEquals("Current TPIN is wrong", waitForMessage());
        assertEquals("1234", backend.state.user(DISTRIBUTOR).Tpin);

        fillChangeDialog(dashboard, R.id.nav_chnagetpin, "1234", "5678");
        // Waiting on the server state first makes sure the message read next belongs to the second
        // submit.
        waitFor("the TPIN change", () -> "5678".equals(backend.state.user(DISTRIBUTOR).Tpin));
        assertEquals("TPIN changed successfully", waitForMessage());
    }

    @Test
    public void forgotTpinIssuesANewTpin() {
        DashBoardDistributorActivity dashboard = dashboard();
        drawer(dashboard, R.id.nav_chnagetpin);
        Dialog dialog = dialogWith(R.id.forgot_tpin);
        dialog.findViewById(R.id.forgot_tpin).performClick();

        // The dialog title is replaced with a text naming a masked mobile number and the check
        // icon is shown; the server's new TPIN is four digits and differs from the old one.
        waitForText(dialog.findViewById(R.id.TxtTitle), "A new TPIN has been sent to your registered mobile number ******3210");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.check).getVisibility());
        String tpin = backend.state.user(DISTRIBUTOR).Tpin;
        assertTrue(tpin.matches("\\d{4}"));
        assertNotEquals("1234", tpin);
    }

    @Test
    public void forgotTpinShowsAServerError() {
        // Every ForgotTPin request throws on the server, and the app reports the resulting server
        // error text.
        backend.route("Authentication/ForgotTPin", r -> { throw new RuntimeException("down"); });
        DashBoardDistributorActivity dashboard = dashboard();
        drawer(dashboard, R.id.nav_chnagetpin);
        dialogWith(R.id.forgot_tpin).findViewById(R.id.forgot_tpin).performClick();
        assertEquals("Internal Server Error", waitForMessage());
        assertEquals("1234", backend.state.user(DISTRIBUTOR).Tpin);
    }

    @Test
    public void kycUploadSubmitsTheDocumentsAndEndsThePrompt() {
        // A "Pending" KYC status makes the dashboard show the KYC prompt when it opens.
        DashBoardDistributorActivity dashboard = dashboard("fos1", "Fos@12345", "Pending");
        dialogWith(R.id.button_kyc_proceed).findViewById(R.id.button_kyc_proceed).performClick();
        DocUploadForKycActivity kyc = started(dashboard, DocUploadForKycActivity.class);

        int[] buttons = {R.id.btn_document1, R.id.btn_document2, R.id.btn_document3, R.id.btn_document4};
        for (int i = 0; i < buttons.length; i++) {
            kyc.findViewById(buttons[i]).performClick();
            // Each document button starts a content picker. The test answers it with a content URI
            // whose stream holds 100 + i bytes, so all four documents have non-empty data of
            // different sizes.
            ShadowActivity.IntentForResult picker = shadowOf(kyc).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
            Uri document = Uri.parse("content://com.example.documents/doc" + (i + 1) + ".jpg");
            shadowOf(kyc.getContentResolver()).registerInputStream(document, new ByteArrayInputStream(new byte[100 + i]));
            shadowOf(kyc).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(document));
        }
        // The label takes the picked URI's file name, so the fourth button shows "doc4.jpg".
        assertEquals("Shop Photo: doc4.jpg", ((TextView) kyc.findViewById(R.id.text_document4)).getText().toString());

        kyc.findViewById(R.id.btn_upload).performClick();
        // Uploading without accepting the terms only sets an error on the checkbox; the second
        // click, after checking it, sends the documents.
        assertNotNull(((CheckBox) kyc.findViewById(R.id.check_terms)).getError());
        ((CheckBox) kyc.findViewById(R.id.check_terms)).setChecked(true);
        kyc.findViewById(R.id.btn_upload).performClick();

        waitFor("the upload", kyc::isFinishing);
        assertEquals("Submitted", backend.state.user("fos1").KYCStatus);
        assertEquals("submitted", PrefUtils.getFromPrefs(kyc, "KYCStatus", ""));
        // Clears the shown dialogs so dialogWith below sees only those of the fresh dashboard,
        // which shows no prompt once the status is submitted.
        ShadowDialog.reset();
        open(DashBoardDistributorActivity.class);
        assertNull(dialogWith(R.id.button_kyc_proceed));
    }

    @Test
    public void profileShowsTheStandInsProfileAndLogoutReturnsToSignIn() {
        // Changed before the dashboard opens so that the profile it fetches carries the new shop
        // address.
        backend.state.user(DISTRIBUTOR).Profile.put("ShopAddress", "99 New Market");
        DashBoardDistributorActivity dashboard = dashboard();
        waitForText(dashboard.findViewById(R.id.text_name), "Ravi");
        // The profile screen is opened only after the dashboard has stored the profile in
        // preferences.
        waitFor("the stored profile", () -> !PrefUtils.getFromPrefs(dashboard, "RefrenceNumber", "").isEmpty());

        drawer(dashboard, R.id.nav_profile);
        MyDistProfileActivity profile = started(dashboard, MyDistProfileActivity.class);
        assertEquals("Ravi Kumar Sharma", ((TextView) profile.findViewById(R.id.text_full_name)).getText().toString());
        assertEquals("Shop Address: 99 New Market", ((TextView) profile.findViewById(R.id.text_shop_address)).getText().toString());
        assertEquals("Account No: 30211234567", ((TextView) profile.findViewById(R.id.text_account_number)).getText().toString());
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.linear_profile).performClick();
        started(dashboard, MyDistProfileActivity.class);

        drawer(dashboard, R.id.nav_logout);
        started(dashboard, LoginActivity.class);
        assertTrue(dashboard.isFinishing());
    }
}
