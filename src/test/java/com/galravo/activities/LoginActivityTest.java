/*
 * Drives LoginActivity against BackendServer by filling the username and password fields and
 * clicking sign in. It then checks the dashboard that starts, the preferences stored, or the
 * refusal and field errors shown. The seeded users dist1 and fos1 reach dashboards with different
 * tiles.
 */
package com.galravo.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galravo.BackendTestCase;
import com.galravo.ConstantClass;
import com.galravo.R;
import com.galravo.pojoclass.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends BackendTestCase {

    /**
     * Opens a new sign-in screen on every call, so a second call does not see the first call's
     * errors.
     */
    private LoginActivity signInThroughScreen(String userName, String password) {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_username)).setText(userName);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /**
     * A successful sign-in both starts the dashboard and finishes the sign-in screen.
     */
    private DashBoardDistributorActivity dashboardAfter(LoginActivity login) {
        DashBoardDistributorActivity dashboard = started(login, DashBoardDistributorActivity.class);
        assertTrue(login.isFinishing());
        return dashboard;
    }

    @Test
    public void signingInShowsTheDashboardWithTheStandInsFigures() {
        DashBoardDistributorActivity dashboard = dashboardAfter(signInThroughScreen(DISTRIBUTOR, DISTRIBUTOR_PASSWORD));
        // The username and KYC status here were stored by the sign-in itself, not by the test.
        assertEquals(DISTRIBUTOR, PrefUtils.getFromPrefs(dashboard, "username", ""));
        assertEquals("Verified", PrefUtils.getFromPrefs(dashboard, "KYCStatus", ""));

        TextView balance = dashboard.findViewById(R.id.textbalance);
        // The balance is shown with two decimals; after the server balance is set to 123.5, the
        // refresh button reloads it as "123.50".
        waitForText(balance, "50000.00");
        waitForText(dashboard.findViewById(R.id.text_name), "Ravi");
        waitForText(dashboard.findViewById(R.id.text_mobile), "9876543210");
        waitForText(dashboard.findViewById(R.id.text_news), "AEPS cash withdrawal");
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.linear_add_user).getVisibility());

        backend.state.user(DISTRIBUTOR).Balance = 123.5;
        dashboard.findViewById(R.id.image_refresh).performClick();
        waitForText(balance, "123.50");
    }

    @Test
    public void aFieldOfficerGetsTheFieldOfficerTiles() {
        DashBoardDistributorActivity dashboard = dashboardAfter(signInThroughScreen("fos1", "Fos@12345"));
        // The fos sign-in sets the static user type that startBackend cleared, hides the add-user
        // tile and shows credit transfer.
        assertEquals("fos", ConstantClass.userType);
        assertEquals(View.GONE, dashboard.findViewById(R.id.linear_add_user).getVisibility());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.linear_credit_transfer).getVisibility());
        waitForText(dashboard.findViewById(R.id.textbalance), "8000.00");
    }

    @Test
    public void aWrongPasswordStaysOnTheSignInScreenWithTheRefusal() {
        LoginActivity login = signInThroughScreen(DISTRIBUTOR, "wrong");
        assertEquals("Invalid user name or password", waitForMessage());
        // A refused sign-in starts nothing and stores no username.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", PrefUtils.getFromPrefs(login, "username", ""));
    }

    @Test
    public void emptyFieldsGetTheirErrors() {
        LoginActivity login = signInThroughScreen("", "");
        // With both fields empty the username is flagged; with a username but no password, only
        // the password field gets its error and nothing starts.
        assertEquals("Enter User Name", ((EditText) login.findViewById(R.id.edit_username)).getError().toString());

        login = signInThroughScreen(DISTRIBUTOR, "");
        assertEquals("Enter Password", ((EditText) login.findViewById(R.id.edit_password)).getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
