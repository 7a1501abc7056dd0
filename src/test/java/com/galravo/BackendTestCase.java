/*
 * Gives each screen test a fresh BackendServer and the shared steps for driving screens against
 * it. Before each test the server starts with its default seed, and ApiService's base URL property
 * is pointed at it. After each test both are undone. Replies arrive on other threads, so every
 * check goes through waitFor, which runs the main looper until a condition holds; started, rows
 * and waitForMessage build on it. Sign-in is simulated by writing the credentials into PrefUtils
 * preferences before a screen is opened.
 */
package com.galravo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galravo.activities.DashBoardDistributorActivity;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.services.ApiService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run screens against the backend stand-in: starts it on a free loopback
 * port with its seed data, points the app's base URL at it, and waits for replies to reach the
 * main thread. Also holds the helpers the screen tests share: the signed-in dashboard, started
 * screens, list rows, message dialogs.
 */
public abstract class BackendTestCase {

    /**
     * These are the credentials that the server's default seed is expected to accept; dashboard()
     * and signInDistributor both use them.
     */
    public static final String DISTRIBUTOR = "dist1";
    public static final String DISTRIBUTOR_PASSWORD = "Dist@1234";

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the server take any free port, so the URL is read back from baseUrl() rather
        // than built by hand.
        backend = BackendServer.start(0, BackendServer.DEFAULT_SEED);
        System.setProperty(ApiService.BASE_URL_PROPERTY, backend.baseUrl());
        // userType is a static field read by the screens, and clearing it keeps one test's sign-in
        // from deciding the tiles another test sees.
        ConstantClass.userType = "";
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Clearing the property leaves no URL behind that still points at the stopped server.
        System.clearProperty(ApiService.BASE_URL_PROPERTY);
    }

    /** Stores the credentials that the screens send, as the sign-in screen does. */
    protected void signIn(String userName, String password) {
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), "username", userName);
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), "password", password);
    }

    protected void signInDistributor() {
        signIn(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
    }

    /**
     * Builds the screen with an explicit intent and takes it through create, start and resume
     * before returning it.
     */
    protected <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
    }

    /** Runs the main thread's queue until the condition holds (replies arrive from other threads). */
    protected void waitFor(String what, Callable<Boolean> condition) {
        // The deadline is ten seconds from the call. Each pass idles the main looper so queued
        // callbacks run, then checks the condition, then sleeps 10 ms so other threads can
        // deliver.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // An exception thrown by the condition fails the test at once, with the description as
            // its message, instead of being retried.
            throw new AssertionError(what, e);
        }
        // Reached only when the deadline passes and the condition was never true.
        fail("timed out waiting for " + what);
    }

    /** The dashboard of a signed-in user, with the KYC status that the sign-in stores. */
    protected DashBoardDistributorActivity dashboard(String userName, String password, String kycStatus) {
        signIn(userName, password);
        // Written before the screen opens because the dashboard reads it during setup; a status
        // other than "Verified" lets the KYC prompt appear.
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), "KYCStatus", kycStatus);
        return open(DashBoardDistributorActivity.class);
    }

    /** The signed-in distributor's dashboard (KYC verified, so no KYC dialog). */
    protected DashBoardDistributorActivity dashboard() {
        return dashboard(DISTRIBUTOR, DISTRIBUTOR_PASSWORD, "Verified");
    }

    /** Picks an item of the dashboard's drawer. */
    protected void drawer(DashBoardDistributorActivity dashboard, int itemId) {
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        // Calls the dashboard's handler directly instead of clicking, so the drawer never has to
        // be opened.
        dashboard.onNavigationItemSelected(nav.getMenu().findItem(itemId));
    }

    /** Waits for the screen that `from` starts next, checks its class and builds it. */
    protected <T extends Activity> T started(Activity from, Class<T> screen) {
        // Peeking leaves the intent queued and getNext then removes it, so a second call to
        // started waits for a new screen.
        waitFor(screen.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Compares against the intent's component class, so starting the wrong screen fails here
        // rather than in a later lookup.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from the captured intent hands its extras to the new screen.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The last shown dialog that holds the view, or null. */
    protected static Dialog dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks newest first and skips dismissed dialogs, so a later dialog holding the same view
        // id wins over an earlier one.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** Waits until the list holds `count` rows, lays it out, and returns each row's texts (see {@link #text}). */
    protected String[] rows(RecyclerView list, int count) {
        waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        String[] texts = new String[count];
        for (int i = 0; i < count; i++) {
            texts[i] = text(row(list, i));
        }
        return texts;
    }

    /** The row view at a position, after laying the list out. */
    protected static View row(RecyclerView list, int position) {
        // Exact specs of 1080 by 20000 pixels give the list room to bind many rows; the requested
        // position must fit within that height to have a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** All the texts a view shows, joined with "|". */
    protected static String text(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return String.join("|", texts);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * This is the index into ShadowDialog's shown list where waitForMessage looks next; dialogs
     * before it have already been reported.
     */
    private int seenDialogs;

    /**
     * Waits for the next message dialog (not a progress dialog) shown since the last call, and returns
     * its message; dialogs shown after it (a reload's progress dialog) don't hide it.
     */
    protected String waitForMessage() {
        // A one-slot array lets the lambda record the dialog it finds.
        AlertDialog[] found = new AlertDialog[1];
        waitFor("a message dialog", () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            if (seenDialogs > shown.size()) {
                seenDialogs = 0; // ShadowDialog.reset() emptied the list
            }
            for (int i = seenDialogs; i < shown.size() && found[0] == null; i++) {
                // ProgressDialog extends AlertDialog, so it has to be excluded explicitly. For
                // example, with shown = [progress, alert] and seenDialogs 0, index 0 is skipped,
                // the alert at index 1 is returned, and seenDialogs becomes 2.
                if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog)) {
                    found[0] = (AlertDialog) shown.get(i);
                    seenDialogs = i + 1;
                }
            }
            return found[0] != null;
        });
        return String.valueOf(shadowOf(found[0]).getMessage());
    }

    protected void waitForText(TextView view, String text) {
        waitFor("text \"" + text + "\"", () -> view.getText().toString().contains(text));
        assertTrue(view.getText().toString().contains(text));
    }
}
