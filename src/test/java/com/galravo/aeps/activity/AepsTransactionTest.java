/*
 * Robolectric tests for the AEPS flow: picking a biometric device, registering a customer, balance
 * enquiry, cash withdrawal, history status checks and the AEPS wallet statement. Two RD packages
 * are installed into the shadow package manager. Each capture intent the screen starts is answered
 * with RdService's reply, so no real scanner is involved. Results from started activities are fed
 * back with receiveResult, in the order the screen expects: device, then mobile number and
 * Aadhaar, then capture. The checks rely on a customer bank balance of 12450.75 and an AEPS wallet
 * for the distributor starting at 2500.
 */
package com.galravo.aeps.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galravo.BackendTestCase;
import com.galravo.R;
import com.galravo.activities.DashBoardDistributorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rdservice.RdService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AepsTransactionTest extends BackendTestCase {

    /**
     * Package names of the two RD apps. They are installed on the device and passed to RdService
     * to build a capture reply.
     */
    private static final String MORPHO = "com.scl.rdservice";
    private static final String MANTRA = "com.mantra.rdservice";

    /** The AEPS options screen, opened from the signed-in dashboard's drawer. */
    private ChooseOptionActivity chooseOption() {
        DashBoardDistributorActivity dashboard = dashboard();
        drawer(dashboard, R.id.nav_aeps);
        return started(dashboard, ChooseOptionActivity.class);
    }

    /** Installs both RD apps and opens the AEPS screen from the options screen. */
    private AEPSActivity openAeps() {
        // Registers both packages with the shadow package manager so they are reported as
        // installed, then waits for the four banks to load.
        for (String rd : new String[]{MORPHO, MANTRA}) {
            PackageInfo info = new PackageInfo();
            info.packageName = rd;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = rd;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        AEPSActivity aeps = next(chooseOption(), R.id.Realtive_newTransaction, AEPSActivity.class);
        Spinner banks = aeps.findViewById(R.id.spinner);
        waitFor("the banks", () -> banks.getAdapter() != null && banks.getAdapter().getCount() == 4);
        return aeps;
    }

    private <T extends Activity> T next(Activity from, int button, Class<T> screen) {
        from.findViewById(button).performClick();
        return started(from, screen);
    }

    /** Answers the screen's capture request with the RD stand-in's PID block; returns the request. */
    private Intent capture(AEPSActivity aeps, String rd) {
        // The screen's most recent started activity must be the capture request. It is answered
        // with RESULT_OK and RdService's reply, and returned so callers can inspect its
        // PID_OPTIONS.
        Intent request = shadowOf(aeps).getNextStartedActivity();
        assertEquals(RdService.CAPTURE, request.getAction());
        shadowOf(aeps).receiveResult(request, Activity.RESULT_OK, new RdService(rd).capture(request));
        return request;
    }

    /** The AEPS screen with a registered customer's mobile number (its name arrives) and Aadhaar number. */
    private AEPSActivity registeredCustomer() {
        AEPSActivity aeps = openAeps();
        // 9414012345 belongs to a customer already known to the backend, whose name comes back as
        // "GeetaDevi", without a space.
        type(aeps, R.id.edit_textMobileNumber, "9414012345");
        waitForText(aeps.findViewById(R.id.edit_textCustomerName), "GeetaDevi");
        type(aeps, R.id.edit_textAddharNumber, "234567890123");
        return aeps;
    }

    /** Picks a device as the device list screen does, by its result under request code 1. */
    private void pickDevice(AEPSActivity aeps, String name) {
        // A touch-down on the device field starts the device list. Its result is then supplied
        // directly with a DeviceName extra instead of running that screen.
        aeps.findViewById(R.id.edit_textBiomatricDevice)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(aeps).receiveResult(shadowOf(aeps).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("DeviceName", name));
    }

    /**
     * Unlike the base helper, this finds the list on the given screen and also waits for at least
     * one laid-out child, so getChildAt(0) returns a row.
     */
    private RecyclerView rows(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.recycle_transactions);
        waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void balanceEnquiryRegistersTheCustomerAndShowsTheBankBalance() {
        AEPSActivity aeps = openAeps();
        aeps.findViewById(R.id.edit_textBiomatricDevice)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Intent pick = shadowOf(aeps).getNextStartedActivity();
        // Runs the device list with the intent it was started with, then hands its result code and
        // intent back to the AEPS screen. The second device becomes "Mantra Scanner".
        BiomatricDevice device = Robolectric.buildActivity(BiomatricDevice.class, pick).setup().get();
        RecyclerView devices = device.findViewById(R.id.operator_recyclerView);
        waitFor("the devices", () -> devices.getChildCount() == 2);
        devices.getChildAt(1).performClick();
        shadowOf(aeps).receiveResult(pick, shadowOf(device).getResultCode(), shadowOf(device).getResultIntent());
        assertEquals("Mantra Scanner", ((TextView) aeps.findViewById(R.id.edit_textBiomatricDevice)).getText().toString());

        type(aeps, R.id.edit_textMobileNumber, "9001234567");
        // An unknown mobile number opens a registration dialog instead of filling in a name.
        waitFor("the registration dialog", () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        Dialog register = ShadowDialog.getLatestDialog();
        ((EditText) register.findViewById(R.id.edit_fullname)).setText("Anita Devi");
        register.findViewById(R.id.btn_register).performClick();
        waitFor("the registration", () -> !register.isShowing());
        assertEquals("Customer registered successfully", ShadowToast.getTextOfLatestToast());

        // The number is typed again after registering, so the lookup now returns the name and the
        // flow continues as for a known customer.
        type(aeps, R.id.edit_textMobileNumber, "9001234567");
        waitForText(aeps.findViewById(R.id.edit_textCustomerName), "AnitaDevi");
        waitFor("the PID options", () -> !ShadowDialog.getLatestDialog().isShowing());
        type(aeps, R.id.edit_textAddharNumber, "234567890123");
        aeps.findViewById(R.id.btn_thumb).performClick();
        Intent request = capture(aeps, MANTRA);
        // The capture request's PID options carry a wadh value for this enquiry.
        assertTrue(request.getStringExtra("PID_OPTIONS").contains("wadh="));

        waitForText(aeps.findViewById(R.id.edit_textcustbal), "12450.75");
        // A balance enquiry moves no money, so the AEPS wallet stays at 2500.
        assertEquals(2500.0, backend.state.user(DISTRIBUTOR).AepsBalance, 0.001);
    }

    @Test
    public void cashWithdrawalShowsItsStatusAndCreditsTheAepsWallet() {
        AEPSActivity aeps = registeredCustomer();
        type(aeps, R.id.edit_textWithdrawAmount, "700");
        aeps.findViewById(R.id.checkboxIagree).performClick();
        aeps.findViewById(R.id.btnSubmeet).performClick();
        capture(aeps, MORPHO);

        waitFor("the status screen", () -> shadowOf(aeps).peekNextStartedActivity() != null);
        Intent next = shadowOf(aeps).getNextStartedActivity();
        assertTrue(aeps.isFinishing());
        AepsWithdrawCashStatus status = Robolectric.buildActivity(AepsWithdrawCashStatus.class, next).setup().get();
        assertEquals("Cash withdrawal successful", ((TextView) status.findViewById(R.id.message)).getText().toString());
        assertEquals("Amount transfered:700.00", ((TextView) status.findViewById(R.id.AmountTransfer)).getText().toString());
        // 12450.75 - 700 = 11750.75 left in the customer's account.
        assertEquals("Current Balance:11750.75", ((TextView) status.findViewById(R.id.CurrentBalance)).getText().toString());
        assertTrue(((TextView) status.findViewById(R.id.TransactionId)).getText().toString().startsWith("Txn Id:AEPS"));
        assertTrue(((TextView) status.findViewById(R.id.TransactionDate)).getText().toString().startsWith("Date:"));
        // The withdrawn 700 is credited to the distributor's AEPS wallet: 2500 + 700 = 3200.
        assertEquals(3200.0, backend.state.user(DISTRIBUTOR).AepsBalance, 0.001);
    }

    @Test
    public void aWithdrawalBeyondTheCustomersBalanceIsRefused() {
        AEPSActivity aeps = registeredCustomer();
        // 20000 is above the customer's 12450.75, so no status screen starts and the wallet stays
        // at 2500.
        type(aeps, R.id.edit_textWithdrawAmount, "20000");
        aeps.findViewById(R.id.checkboxIagree).performClick();
        aeps.findViewById(R.id.btnSubmeet).performClick();
        capture(aeps, MORPHO);

        assertEquals("Insufficient balance in the customer's account", waitForMessage());
        assertEquals(null, shadowOf(aeps).getNextStartedActivity());
        assertEquals(2500.0, backend.state.user(DISTRIBUTOR).AepsBalance, 0.001);
    }

    @Test
    public void aWithdrawalIsCheckedBeforeTheCaptureAndAServerErrorIsShown() {
        AEPSActivity aeps = registeredCustomer();
        // A lone "." fails the amount check, and a missing agreement fails next. Neither starts a
        // capture, so both checks run before the scanner is asked.
        type(aeps, R.id.edit_textWithdrawAmount, ".");
        aeps.findViewById(R.id.btnSubmeet).performClick();
        assertEquals("Enter Amount", String.valueOf(((TextView) aeps.findViewById(R.id.edit_textWithdrawAmount)).getError()));
        type(aeps, R.id.edit_textWithdrawAmount, "700");
        aeps.findViewById(R.id.btnSubmeet).performClick();
        assertEquals("Please agree tearms and conditions", String.valueOf(((TextView) aeps.findViewById(R.id.checkboxIagree)).getError()));
        assertEquals(null, shadowOf(aeps).getNextStartedActivity());

        // The route fails only the withdrawal call. The capture still happens, the error is shown
        // and the screen stays open for another try.
        backend.route("DmtWDServices/WithdrawalBalance", r -> { throw new RuntimeException("down"); });
        aeps.findViewById(R.id.checkboxIagree).performClick();
        aeps.findViewById(R.id.btnSubmeet).performClick();
        capture(aeps, MORPHO);
        assertEquals("Internal Server Error", waitForMessage());
        assertFalse(aeps.isFinishing());
    }

    @Test
    public void aDevicePickedAfterTheMobileNumberCapturesWithItsOwnOptions() {
        AEPSActivity aeps = registeredCustomer();
        pickDevice(aeps, "Mantra Scanner");
        aeps.findViewById(R.id.btn_thumb).performClick();
        // The capture request is taken after the second tap, once the options dialog has closed.
        waitFor("the PID options", () -> !ShadowDialog.getLatestDialog().isShowing());
        aeps.findViewById(R.id.btn_thumb).performClick();
        assertTrue(capture(aeps, MANTRA).getStringExtra("PID_OPTIONS").contains("wadh="));
    }

    @Test
    public void serverErrorsOfTheRegistrationAndTheDeviceOptionsAreShown() {
        AEPSActivity aeps = openAeps();
        // The routes are set after the screen has loaded its banks, so only the device options and
        // the registration fail. The first shows an "Error" toast.
        backend.route("DmtWDServices/HashGeneration", r -> { throw new RuntimeException("down"); });
        backend.route("DmtWDServices/CustomerRegistration", r -> { throw new RuntimeException("down"); });
        pickDevice(aeps, "Mantra Scanner");
        type(aeps, R.id.edit_textMobileNumber, "9001234567");
        waitFor("the device options' error", () -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the registration dialog", () -> dialogWith(R.id.btn_register) != null);
        Dialog register = dialogWith(R.id.btn_register);
        ((EditText) register.findViewById(R.id.edit_fullname)).setText("Anita Devi");
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("Internal Server Error", waitForMessage());
        // A failed registration keeps the dialog open so the details can be sent again.
        assertTrue(register.isShowing());
    }

    @Test
    public void historyStatusCheckSettlesThePendingWithdrawal() {
        Activity history = next(chooseOption(), R.id.Realtive_checkHistory, AepsHistoryActivity.class);
        RecyclerView list = rows(history, 1);
        View row = list.getChildAt(0);
        // The history starts with one pending 500 withdrawal.
        assertEquals("Pending", ((TextView) row.findViewById(R.id.text_transaction)).getText().toString());
        assertEquals("Rs 500.0", ((TextView) row.findViewById(R.id.text_amount)).getText().toString());

        row.findViewById(R.id.btn_check_status).performClick();
        waitFor("the settled row", () -> list.getChildCount() == 1 && "Success".equals(
                ((TextView) list.getChildAt(0).findViewById(R.id.text_transaction)).getText().toString()));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.btn_check_status).getVisibility());
        // Settling the withdrawal marks it Success, hides its status button and credits the
        // wallet: 2500 + 500 = 3000.
        assertEquals(3000.0, backend.state.user(DISTRIBUTOR).AepsBalance, 0.001);
    }

    @Test
    public void statementListsTheAepsWalletEntriesAndSearchesThem() {
        Activity statement = next(chooseOption(), R.id.btn_statement_aeps, AepsStetementActivity.class);
        RecyclerView list = rows(statement, 2);
        // The first statement row's new balance must equal the wallet's current balance, formatted
        // to two decimals.
        assertEquals("New Bal:  Rs " + String.format("%.2f", backend.state.user(DISTRIBUTOR).AepsBalance), ((TextView) list.getChildAt(0).findViewById(R.id.text_oldbal_)).getText().toString());
        assertEquals("Rs 1000.00", ((TextView) list.getChildAt(0).findViewById(R.id.text_amount_)).getText().toString());

        // Searching for 1500 leaves one entry, whose opening balance is 0.00.
        type(statement, R.id.text_search, "1500");
        rows(statement, 1);
        assertEquals("Old Bal:  Rs 0.00", ((TextView) list.getChildAt(0).findViewById(R.id.text_open_bal)).getText().toString());
    }
}
