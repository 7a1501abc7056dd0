/*
 * Robolectric tests for adding and listing a distributor's users and for moving wallet money
 * between the distributor and a child. Credits go straight through; debits first need an OTP that
 * the backend records. Each test acts through the screens and then checks the backend's users,
 * balances and the last ledger entry. The checks start from the seeded 50000 for dist1 and 8000
 * for fos1. Refused transfers must leave the balances and the ledger length unchanged.
 */
package com.galravo.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.galravo.BackendTestCase;
import com.galravo.R;
import com.galravo.pojoclass.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserWalletTest extends BackendTestCase {

    private State.User user(String name) {
        return backend.state.user(name);
    }

    /**
     * Returns the newest ledger entry, so it needs at least one entry to be present.
     */
    private State.Entry lastEntry() {
        return backend.state.ledger.get(backend.state.ledger.size() - 1);
    }

    @Test
    public void addUserCreatesAChildOfTheDistributorThatCanSignIn() {
        DashBoardDistributorActivity dashboard = dashboard();
        dashboard.findViewById(R.id.linear_add_user).performClick();
        AddUserActivity screen = started(dashboard, AddUserActivity.class);
        Spinner schemes = screen.findViewById(R.id.spinner_scheme);
        // The schemes load asynchronously. Choosing position 1 is what stores SchemeId "2" on the
        // new user.
        waitFor("the schemes", () -> schemes.getAdapter() != null && schemes.getAdapter().getCount() == 3);
        schemes.setSelection(1);
        type(screen, R.id.edit_owner_name, "Amit Jain");
        type(screen, R.id.edit_firm_name, "Jain Telecom");
        type(screen, R.id.edit_mobile, "9988776655");
        type(screen, R.id.edit_pan, "AMJPJ1234K");
        type(screen, R.id.edit_area, "Malviya Nagar");
        type(screen, R.id.edit_address, "8 Main Road, Jaipur");
        screen.findViewById(R.id.btn_add_user).performClick();

        // The generated password is read from the success message as the run of non-space
        // characters before the comma. find() must succeed before group(1) is read further down.
        Matcher password = Pattern.compile("User Name: 9988776655, Password: (\\S+),").matcher(waitForMessage());
        assertTrue(password.find());
        // The new user is stored as a Retailer child of the signing distributor, with its mobile
        // number as its user name.
        assertEquals(DISTRIBUTOR, user("9988776655").Parent);
        assertEquals("Retailer", user("9988776655").Type);
        assertEquals("2", user("9988776655").Profile.get("SchemeId"));

        // Signing in with the captured password shows that the backend stored working credentials.
        // Success is judged by the login screen starting the dashboard.
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edit_username, "9988776655");
        type(login, R.id.edit_password, password.group(1));
        login.findViewById(R.id.btn_login).performClick();
        waitFor("the new user's dashboard", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(DashBoardDistributorActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void viewUsersListsTheDistributorsChildren() {
        DashBoardDistributorActivity dashboard = dashboard();
        dashboard.findViewById(R.id.linear_view_users).performClick();
        ViewUsersActivity screen = started(dashboard, ViewUsersActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycle_users);
        rows(list, 1);
        // fos1's parent is checked against the backend so the single row shown can only be that
        // child.
        assertEquals(DISTRIBUTOR, user("fos1").Parent);
        assertEquals("User: fos1|Owner: Sunil Verma|Mobile: 9812345678|Type: FOS|Balance: Rs 8000.00", text(row(list, 0)));
    }

    @Test
    public void creditMovesTheAmountToTheChildAndTheDashboardBalanceFalls() {
        signInDistributor();
        // The dashboard is built by hand rather than through dashboard(), so its controller can
        // pause and resume it later. The KYC status is saved before setup.
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), "KYCStatus", "Verified");
        ActivityController<DashBoardDistributorActivity> controller =
                Robolectric.buildActivity(DashBoardDistributorActivity.class).setup();
        DashBoardDistributorActivity dashboard = controller.get();
        TextView balance = dashboard.findViewById(R.id.textbalance);
        waitForText(balance, "50000.00");
        dashboard.findViewById(R.id.linear_credit_transfer).performClick();
        CreditBalanceActivity screen = started(dashboard, CreditBalanceActivity.class);
        type(screen, R.id.edit_user_name, "fos1");
        type(screen, R.id.edit_amount, "1500");
        type(screen, R.id.edit_remarks, "Float for the week");
        screen.findViewById(R.id.btn_credit).performClick();

        assertEquals("Rs 1500.00 credited to fos1", waitForMessage());
        // The amount field is cleared only on success; the refused credit in the last test keeps
        // it.
        assertEquals("", ((TextView) screen.findViewById(R.id.edit_amount)).getText().toString());
        assertEquals(48500, user(DISTRIBUTOR).Balance, 0);
        assertEquals(9500, user("fos1").Balance, 0);
        // 50000 - 1500 = 48500 for the distributor and 8000 + 1500 = 9500 for fos1, with the
        // remark stored on the entry.
        assertEquals("Credit dist1 fos1 1500.0 Float for the week", entry(lastEntry()));

        // A pause and resume makes the dashboard fetch its balance again, so the lower figure
        // appears without reopening the screen.
        controller.pause().resume();
        waitForText(balance, "48500.00");
    }

    /**
     * Formats an entry as kind, from, to, amount and remark. An empty remark leaves a trailing
     * space, as in the debit check.
     */
    private static String entry(State.Entry e) {
        return e.Kind + " " + e.From + " " + e.To + " " + e.Amount + " " + e.Remark;
    }

    @Test
    public void debitNeedsTheOtpItSentAndMovesTheAmountBack() {
        DashBoardDistributorActivity dashboard = dashboard();
        dashboard.findViewById(R.id.linear_debit).performClick();
        DebitBalanceActivity screen = started(dashboard, DebitBalanceActivity.class);
        type(screen, R.id.edit_user_name, "fos1");
        type(screen, R.id.edit_amount, "500");
        screen.findViewById(R.id.btn_send_otp).performClick();
        assertEquals("OTP sent to your registered mobile number", waitForMessage());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_otp).getVisibility());

        // The backend records the OTP under the distributor who asked for it, so the test can read
        // the real code.
        String otp = backend.state.otps.get(DISTRIBUTOR);
        // Keeps the first five characters and ends in a digit different from the real last one, so
        // "123450" becomes "123451". This yields a wrong code of the same length.
        type(screen, R.id.edit_otp, otp.substring(0, 5) + (otp.endsWith("0") ? "1" : "0"));
        screen.findViewById(R.id.btn_debit).performClick();
        assertEquals("Invalid OTP", waitForMessage());
        assertEquals(8000, user("fos1").Balance, 0);

        type(screen, R.id.edit_otp, otp);
        screen.findViewById(R.id.btn_debit).performClick();
        assertEquals("Rs 500.00 debited from fos1", waitForMessage());
        // A debit moves money back: fos1 goes from 8000 to 7500 and the distributor from 50000 to
        // 50500. The OTP section hides again afterwards.
        assertEquals(7500, user("fos1").Balance, 0);
        assertEquals(50500, user(DISTRIBUTOR).Balance, 0);
        assertEquals("Debit fos1 dist1 500.0 ", entry(lastEntry()));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_otp).getVisibility());
    }

    @Test
    public void transfersRefuseANonChildAndAnAmountAboveTheBalance() {
        int entries = backend.state.ledger.size();
        signInDistributor();
        CreditBalanceActivity credit = open(CreditBalanceActivity.class);
        // The distributor is not its own child, so crediting itself is refused before any balance
        // check.
        type(credit, R.id.edit_user_name, DISTRIBUTOR);
        type(credit, R.id.edit_amount, "100");
        credit.findViewById(R.id.btn_credit).performClick();
        assertEquals("dist1 is not one of your users", waitForMessage());
        type(credit, R.id.edit_user_name, "fos1");
        // 50000.01 is one paisa above the distributor's balance. The refused amount stays in the
        // field.
        type(credit, R.id.edit_amount, "50000.01");
        credit.findViewById(R.id.btn_credit).performClick();
        assertEquals("Insufficient balance", waitForMessage());
        assertEquals("50000.01", ((TextView) credit.findViewById(R.id.edit_amount)).getText().toString());

        DebitBalanceActivity debit = open(DebitBalanceActivity.class);
        type(debit, R.id.edit_user_name, "fos1");
        // 8000.01 is one paisa above fos1's wallet, so no OTP is sent and the OTP section stays
        // hidden.
        type(debit, R.id.edit_amount, "8000.01");
        debit.findViewById(R.id.btn_send_otp).performClick();
        assertEquals("Insufficient balance in the wallet of fos1", waitForMessage());
        assertEquals(View.GONE, debit.findViewById(R.id.layout_otp).getVisibility());

        assertEquals(entries, backend.state.ledger.size());
        assertEquals(50000, user(DISTRIBUTOR).Balance, 0);
        assertEquals(8000, user("fos1").Balance, 0);
    }
}
