package com.galravo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galravo.pojoclass.PrefUtils;
import com.galravo.services.ApiService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run screens against the backend stand-in: starts it on a free loopback
 * port with its seed data, points the app's base URL at it, and waits for replies to reach the
 * main thread.
 */
public abstract class BackendTestCase {

    public static final String DISTRIBUTOR = "dist1";
    public static final String DISTRIBUTOR_PASSWORD = "Dist@1234";

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0, BackendServer.DEFAULT_SEED);
        System.setProperty(ApiService.BASE_URL_PROPERTY, backend.baseUrl());
        ConstantClass.setType = "";
    }

    @After
    public void stopBackend() {
        backend.stop();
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

    protected <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
    }

    /** Runs the main thread's queue until the condition holds (replies arrive from other threads). */
    protected void waitFor(String what, Callable<Boolean> condition) {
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
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for a message dialog (not a progress dialog) and returns its message. */
    protected String waitForMessage() {
        waitFor("a message dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    protected void waitForText(TextView view, String text) {
        waitFor("text \"" + text + "\"", () -> view.getText().toString().contains(text));
        assertTrue(view.getText().toString().contains(text));
    }
}
