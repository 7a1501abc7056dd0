/*
 * Shared setup for the money-transfer tests: it signs in the distributor, seeds the preferences
 * that the remitter lookup would write, and opens the beneficiary screen. It also queries the
 * backend directly through the app's own Retrofit service, sending the same credential body the
 * app sends. Tests can then compare what the screen shows with what is stored.
 */
package com.galravo.money_art_transfer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.galravo.BackendTestCase;
import com.galravo.money_art_transfer.activities.BeneficiaryActivity;
import com.galravo.money_art_transfer.api_services.MoneyArtApiService;
import com.galravo.money_art_transfer.response_model.BeneficiaryListResponse;
import com.galravo.money_art_transfer.response_model.RemitterValidateResponse;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.services.ApiService;
import com.galravo.services.ApplicationConstant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.HashMap;

/** Helpers of the money-transfer tests: the seeded remitter, its beneficiary list, the stand-in's answers. */
public abstract class MoneyTestCase extends BackendTestCase {

    /** The seeded remitter, with one beneficiary (B1001, Sunita Mehta) and a limit of 50000. */
    protected static final String REMITTER = "9123456780";

    /** The beneficiary list of the seeded remitter, with the prefs the lookup stores. */
    protected BeneficiaryActivity openBeneficiaries() {
        signInDistributor();
        // The beneficiary screen shows the limit and remitter name kept in these preferences, so
        // they are saved before the activity is built.
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), ApplicationConstant.AvailableLimit, "50000.00");
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), ApplicationConstant.RemitterName, "Anil Mehta");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BeneficiaryActivity.class).putExtra("MOBILE", REMITTER);
        BeneficiaryActivity screen = Robolectric.buildActivity(BeneficiaryActivity.class, intent).setup().get();
        waitForReplies();
        return screen;
    }

    /** Waits until no progress dialog is showing (every reply has arrived). */
    protected void waitForReplies() {
        waitFor("the replies", () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // ShadowDialog keeps every dialog shown since its last reset, dismissed ones
                // included, so only progress dialogs that are still showing count as pending.
                if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    protected Dialog latestDialog() {
        // Returns the dialog most recently shown, even if it has since been dismissed.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Every call to the money-transfer service carries the distributor's login together with the
     * remitter's mobile.
     */
    private HashMap<String, String> credentials(String mobile) {
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", DISTRIBUTOR);
        body.put("Password", DISTRIBUTOR_PASSWORD);
        body.put("MobileNumber", mobile);
        return body;
    }

    /** The stand-in's beneficiary list of a remitter, as it answers the app. */
    protected BeneficiaryListResponse beneficiariesOf(String mobile) throws IOException {
        // execute() runs the call synchronously on the test thread; Retrofit's body() is null for
        // an unsuccessful response.
        return ApiService.getApiClient().create(MoneyArtApiService.class).getBeneList(credentials(mobile)).execute().body();
    }

    /** The stand-in's answer on a remitter (Balance is the available limit). */
    protected RemitterValidateResponse remitter(String mobile) throws IOException {
        return ApiService.getApiClient().create(MoneyArtApiService.class).RemitterValidate(credentials(mobile)).execute().body();
    }
}
