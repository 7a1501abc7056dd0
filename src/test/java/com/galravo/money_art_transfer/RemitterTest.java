/*
 * Walks through the remitter lookup opened from the distributor drawer. A known mobile leads to
 * its beneficiary list and an unknown one to registration by OTP, while refused credentials or a
 * wrong OTP lead nowhere. lookUp and registrationFor chain these steps, each asserting the next
 * started intent and its MOBILE extra. The next screen is built by hand from that intent, because
 * Robolectric only records started activities. The backend's remitter answer then confirms which
 * numbers ended up registered.
 */
package com.galravo.money_art_transfer;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galravo.R;
import com.galravo.activities.DashBoardDistributorActivity;
import com.galravo.money_art_transfer.activities.BeneficiaryActivity;
import com.galravo.money_art_transfer.activities.RemitterLookupActivity;
import com.galravo.money_art_transfer.activities.RemitterRegistrationActivity;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.services.ApplicationConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemitterTest extends MoneyTestCase {

    private RemitterLookupActivity lookupFromTheDrawer() {
        DashBoardDistributorActivity dashboard = dashboard();
        drawer(dashboard, R.id.nav_money_transfer);
        return started(dashboard, RemitterLookupActivity.class);
    }

    private Intent lookUp(RemitterLookupActivity lookup, String mobile) {
        ((EditText) lookup.findViewById(R.id.edit_mobile)).setText(mobile);
        lookup.findViewById(R.id.btn_search_remitter).performClick();
        // peekNextStartedActivity leaves the intent in place while waiting; getNextStartedActivity
        // then consumes it, so each started intent is read only once.
        waitFor("the next screen", () -> shadowOf(lookup).peekNextStartedActivity() != null);
        Intent next = shadowOf(lookup).getNextStartedActivity();
        assertEquals(mobile, next.getStringExtra("MOBILE"));
        return next;
    }

    private RemitterRegistrationActivity registrationFor(String mobile) {
        Intent next = lookUp(lookupFromTheDrawer(), mobile);
        assertEquals(RemitterRegistrationActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RemitterRegistrationActivity.class, next).setup().get();
    }

    private void sendOtp(RemitterRegistrationActivity registration, String name) {
        ((EditText) registration.findViewById(R.id.edit_name)).setText(name);
        registration.findViewById(R.id.btn_send_otp).performClick();
        // The OTP frame turning visible is the sign that the request has answered and an OTP
        // exists to read.
        waitFor("the OTP field", () -> registration.findViewById(R.id.frame_otp).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRegisteredMobileOpensItsBeneficiariesWithItsLimit() {
        RemitterLookupActivity lookup = lookupFromTheDrawer();
        Intent next = lookUp(lookup, REMITTER);
        assertEquals(BeneficiaryActivity.class.getName(), next.getComponent().getClassName());
        // A successful lookup stores the remitter's limit and name in preferences. The beneficiary
        // screen then shows them as the name, a colon and the mobile.
        assertEquals("50000.00", PrefUtils.getFromPrefs(lookup, ApplicationConstant.AvailableLimit, ""));
        assertEquals("Anil Mehta", PrefUtils.getFromPrefs(lookup, ApplicationConstant.RemitterName, ""));

        BeneficiaryActivity beneficiaries = Robolectric.buildActivity(BeneficiaryActivity.class, next).setup().get();
        waitForText(beneficiaries.findViewById(R.id.text_remitter_no), "Anil Mehta: " + REMITTER);
    }

    @Test
    public void anUnknownMobileRegistersWithTheOtpOfTheNumberInTheField() throws Exception {
        RemitterRegistrationActivity registration = registrationFor("9000000001");
        EditText mobile = registration.findViewById(R.id.edit_mobile);
        assertEquals("9000000001", mobile.getText().toString());
        // The mobile is changed after the screen opens, which shows that the number in the field
        // is registered rather than the one looked up: 9988776655 ends with status 1 and
        // 9000000001 stays at 2.
        mobile.setText("9988776655");
        sendOtp(registration, "Meena Gupta");

        ((EditText) registration.findViewById(R.id.edit_otp)).setText(backend.state.otps.get(DISTRIBUTOR));
        registration.findViewById(R.id.btn_register_remitter).performClick();
        waitFor("the beneficiary list", () -> shadowOf(registration).peekNextStartedActivity() != null);
        Intent next = shadowOf(registration).getNextStartedActivity();
        assertEquals(BeneficiaryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9988776655", next.getStringExtra("MOBILE"));
        assertEquals("Meena Gupta", PrefUtils.getFromPrefs(registration, ApplicationConstant.RemitterName, ""));
        assertEquals("50000.00", PrefUtils.getFromPrefs(registration, ApplicationConstant.AvailableLimit, ""));
        assertEquals("1", remitter("9988776655").getStatusCode());
        assertEquals("2", remitter("9000000001").getStatusCode());
    }

    @Test
    public void aRefusedLookupShowsTheServersMessageAndOpensNoScreen() {
        RemitterLookupActivity lookup = lookupFromTheDrawer();
        // Signing in again with a wrong password leaves the app sending credentials the backend
        // refuses. The lookup therefore shows the server's message and starts no screen.
        signIn(DISTRIBUTOR, "wrong password");
        ((EditText) lookup.findViewById(R.id.edit_mobile)).setText("9000000001");
        lookup.findViewById(R.id.btn_search_remitter).performClick();
        assertEquals("Invalid user name or password", waitForMessage());
        assertNull(shadowOf(lookup).getNextStartedActivity());
    }

    @Test
    public void aWrongOtpIsRefused() throws Exception {
        RemitterRegistrationActivity registration = registrationFor("9000000001");
        sendOtp(registration, "Meena Gupta");
        // Picks whichever of two codes differs from the issued OTP, so the attempt is wrong
        // whatever value was issued.
        String wrong = "000000".equals(backend.state.otps.get(DISTRIBUTOR)) ? "111111" : "000000";

        ((EditText) registration.findViewById(R.id.edit_otp)).setText(wrong);
        registration.findViewById(R.id.btn_register_remitter).performClick();
        assertEquals("Invalid OTP", waitForMessage());
        assertNull(shadowOf(registration).getNextStartedActivity());
        // The refused OTP leaves the remitter unregistered.
        assertEquals("2", remitter("9000000001").getStatusCode());
    }
}
