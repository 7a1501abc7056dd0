/*
 * Checks dashboard screens that fill lists from BackendServer or from the notification database.
 * Lists are read through count and texts, which wait for the adapter and lay the RecyclerView out
 * before collecting the row texts. Two tests hold a server reply with replyOnceClosed until the
 * screen is destroyed, then run the main looper with runLateReplies. They pass when the late reply
 * or failure raises no exception. Expected values such as the commission list and the contact text
 * are read from backend.state.seed.
 */
package com.galravo.activities;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galravo.BackendTestCase;
import com.galravo.R;
import com.galravo.fragments.CompanyBankFragment;
import com.galravo.fragments.ParentBankFragment;
import com.galravo.notifications.DBHelper;
import com.galravo.notifications.NotificationsFragment;
import com.galravo.pojo.notificationsrespo.NotificationsMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;
import java.util.function.Supplier;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Dashboard jobs that list what the stand-in or the device holds. */
@RunWith(RobolectricTestRunner.class)
public class DashboardListJobsTest extends BackendTestCase {

    /**
     * Returns -1 while no adapter is set, so a wait for 0 rows cannot succeed before the list
     * exists.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The texts a list shows, once laid out. */
    private String texts(RecyclerView list) {
        // Uses the current count as the expected count, so rows returns at once and only lays the
        // list out and reads it.
        return String.join("|", rows(list, count(list)));
    }

    /** Holds the stand-in's replies on `path` until the returned latch is released, then sends `reply`. */
    private CountDownLatch replyOnceClosed(String path, Supplier<Object> reply) {
        CountDownLatch closed = new CountDownLatch(1);
        // The handler runs on the server's thread and blocks there until the latch opens, so the
        // app's request stays unanswered until then.
        backend.route(path, r -> {
            try {
                closed.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Runs only after release; a supplier that throws turns the reply into a server error.
            return reply.get();
        });
        return closed;
    }

    /** Runs the main thread for two seconds, so that late replies reach the closed screen. */
    private void runLateReplies() {
        long end = System.currentTimeMillis() + 2000;
        // The condition becomes true only after two seconds. Until then waitFor keeps idling the
        // main looper, delivering any replies that arrive, and two seconds stays inside its
        // ten-second limit.
        waitFor("the replies to the closed screen", () -> System.currentTimeMillis() > end);
    }

    @Test
    public void commissionTileListsMarginsByServiceAndSearch() {
        DashBoardDistributorActivity dashboard = dashboard();
        dashboard.findViewById(R.id.linear_dist_commission).performClick();
        Dialog dialog = dialogWith(R.id.spinner_Operator);
        Spinner services = dialog.findViewById(R.id.spinner_Operator);
        RecyclerView margins = dialog.findViewById(R.id.view_commissionlist);

        // The margins arrive only when the dashboard sends the signed-in password.
        waitFor("the services", () -> services.getAdapter() != null && services.getAdapter().getCount() == 4);
        // Index 2 of the four services is DTH, and selection 1 picks the service whose three
        // operators are Mobile Recharge ones.
        assertEquals("DTH", services.getAdapter().getItem(2));
        services.setSelection(1);
        waitFor("the Mobile Recharge operators", () -> count(margins) == 3);
        assertTrue(texts(margins).contains("Airtel|Mobile Recharge|Commission: 2.50%"));

        ((EditText) dialog.findViewById(R.id.search_operator)).setText("ji");
        // Search filters the loaded list at once, with no wait: "ji" leaves one row starting with
        // Jio, and clearing the text brings back all three.
        assertEquals(1, count(margins));
        assertTrue(texts(margins).startsWith("Jio"));
        ((EditText) dialog.findViewById(R.id.search_operator)).setText("");
        assertEquals(3, count(margins));
    }

    @Test
    public void commissionSearchBeforeTheMarginsAndAServerError() {
        // Every commission request fails on the server.
        backend.route("UserService/MyCommission", r -> { throw new RuntimeException("down"); });
        DashBoardDistributorActivity dashboard = dashboard();
        dashboard.findViewById(R.id.linear_dist_commission).performClick();
        ((EditText) dialogWith(R.id.spinner_Operator).findViewById(R.id.search_operator)).setText("ji");
        assertEquals("Internal Server Error", waitForMessage());
    }

    @Test
    public void commissionScreenFromTheDrawerListsAllMargins() {
        DashBoardDistributorActivity dashboard = dashboard();
        drawer(dashboard, R.id.nav_commission);
        CommissionActivity commission = started(dashboard, CommissionActivity.class);
        commission.findViewById(R.id.layout_commission).performClick();
        RecyclerView margins = dialogWith(R.id.view_commissionlist).findViewById(R.id.view_commissionlist);
        // The expected count is the size of the seed's dashboard commission array, so the drawer's
        // screen lists every margin without a service filter.
        waitFor("the margins", () -> count(margins) == backend.state.seed.getAsJsonObject("dashboard")
                .getAsJsonArray("commission").size());
        assertTrue(texts(margins).contains("Cash Withdrawal|AEPS|Commission: 0.40%"));
    }

    @Test
    public void notificationsListWhatTheDatabaseHolds() {
        DashBoardDistributorActivity dashboard = dashboard();
        dashboard.findViewById(R.id.IcNotificationImage).performClick();
        // NotificationsFragment is started as a screen here; with an empty database it shows its
        // empty message.
        NotificationsFragment empty = started(dashboard, NotificationsFragment.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.text_Message).getVisibility());

        NotificationsMessage message = new NotificationsMessage();
        message.setTitle("Wallet credited");
        message.setMessage("Rs 500 added");
        message.setDate("01/05/2024");
        // Writes a row straight into the database, and the screen opened afterwards lists it and
        // hides the empty message.
        new DBHelper(dashboard).insertNotification(message);
        dashboard.findViewById(R.id.IcNotificationImage).performClick();
        NotificationsFragment listed = started(dashboard, NotificationsFragment.class);
        assertEquals(View.GONE, listed.findViewById(R.id.text_Message).getVisibility());
        assertTrue(texts(listed.findViewById(R.id.view_notification_list)).startsWith("Wallet credited|Rs 500 added"));
    }

    /**
     * Returns the view of the first attached fragment of the given type, or null while there is
     * none or it has no view yet.
     */
    private static View fragmentView(BankDetailsActivity host, Class<? extends Fragment> type) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void bankTileShowsCompanyAndParentBanks() {
        // fos1's parent tab is expected to show this account number, which is set on dist1's
        // profile.
        backend.state.user(DISTRIBUTOR).Profile.put("AccountNo", "30219999999");
        DashBoardDistributorActivity dashboard = dashboard("fos1", "Fos@12345", "Verified");
        dashboard.findViewById(R.id.linear_bank_list).performClick();
        BankDetailsActivity host = started(dashboard, BankDetailsActivity.class);
        waitFor("both tabs", () -> fragmentView(host, CompanyBankFragment.class) != null
                && fragmentView(host, ParentBankFragment.class) != null);
        RecyclerView company = fragmentView(host, CompanyBankFragment.class).findViewById(R.id.recycle_transactions);
        RecyclerView parent = fragmentView(host, ParentBankFragment.class).findViewById(R.id.recycle_transactions);
        // Each tab holds exactly one bank: the company's, and the parent's.
        waitFor("the banks", () -> count(company) == 1 && count(parent) == 1);
        assertTrue(texts(company).contains("HDFC Bank|Holder Name: Galravo Payments Pvt Ltd"));
        assertEquals("State Bank of India|Holder Name: Ravi Sharma|Account No: 30219999999|IFSC: SBIN0000691|Branch: Jaipur Main Branch",
                texts(parent));
    }

    @Test
    public void bankTabsClosedBeforeTheirRequestFailsShowNothing() {
        // The bank details request fails, but only after the screen is gone.
        CountDownLatch closed = replyOnceClosed("ApiSupportServices/UserDashBoardBankDetails", () -> {
            throw new RuntimeException("down");
        });
        signInDistributor();
        ActivityController<BankDetailsActivity> host = Robolectric.buildActivity(BankDetailsActivity.class).setup();
        waitFor("both tabs", () -> fragmentView(host.get(), CompanyBankFragment.class) != null
                && fragmentView(host.get(), ParentBankFragment.class) != null);
        // Order matters: the screen is destroyed first, then the server stops, then the latch
        // opens, so any outcome reaches only a destroyed screen.
        host.destroy();
        backend.stop(); // drops the requests still waiting for their reply
        closed.countDown();
        // No assertion follows; the test fails only if a late callback throws on the main thread.
        runLateReplies();
    }

    @Test
    public void aTopLevelUserHasNoParentBanks() {
        DashBoardDistributorActivity dashboard = dashboard();
        dashboard.findViewById(R.id.linear_bank_list).performClick();
        BankDetailsActivity host = started(dashboard, BankDetailsActivity.class);
        waitFor("the parent tab", () -> fragmentView(host, ParentBankFragment.class) != null);
        View parent = fragmentView(host, ParentBankFragment.class);
        // dist1 has no parent, so the parent tab shows its empty message and hides the list.
        waitFor("the empty message", () -> parent.findViewById(R.id.text_no_content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, parent.findViewById(R.id.recycle_transactions).getVisibility());
    }

    @Test
    public void contactUsFromTheDrawerShowsTheWhiteLabelText() {
        DashBoardDistributorActivity dashboard = dashboard();
        drawer(dashboard, R.id.nav_contact_us);
        ContactUsActivity contact = started(dashboard, ContactUsActivity.class);
        String html = backend.state.seed.getAsJsonObject("dashboard").getAsJsonObject("contact")
                .get("ContactUsData").getAsString();
        waitForText(contact.findViewById(R.id.tv_address), "Tonk Road, Jaipur");
        // The screen shows the seed's HTML contact text as plain text, and the check uses the same
        // Html.fromHtml conversion.
        assertEquals(Html.fromHtml(html).toString(), ((TextView) contact.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void contactUsClosedBeforeItsReplyLoadsNothingIntoIt() {
        // The held reply is a success carrying the seed's contact data, and it is released only
        // after the screen is destroyed.
        CountDownLatch closed = replyOnceClosed("Authentication/WhiteLableLogin", () -> State.map("StatusCode", "1",
                "Message", "Success", "Data", backend.state.seed.getAsJsonObject("dashboard").get("contact")));
        signInDistributor();
        // The screen is set up and destroyed at once, leaving its request in flight.
        Robolectric.buildActivity(ContactUsActivity.class).setup().destroy();
        closed.countDown();
        runLateReplies();
    }
}
