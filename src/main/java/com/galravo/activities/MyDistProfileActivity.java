/*
 * Shows the signed-in user's profile read only from shared preferences, with no network call. The
 * values are whatever was last saved, and a missing key shows as an empty value after its label.
 */
package com.galravo.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.galravo.R;
import com.galravo.pojoclass.PrefUtils;

/**
 * The signed-in user's profile, as the dashboard stored it in prefs from getUserProfileDetails.
 */
public class MyDistProfileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dist_profile);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("My Profile");

        // The first and middle names are joined and trimmed before the last name is added. For
        // first "A", empty middle and last "B", this gives "A B" without a double space, and if
        // all three are empty the final trim leaves "".
        String name = (pref("name_") + " " + pref("middle_")).trim() + " " + pref("last_");
        ((TextView) findViewById(R.id.text_full_name)).setText(name.trim());
        show(R.id.text_mobile_no, "Mobile", "MobileNo");
        show(R.id.text_email_id, "Email", "EmailId");
        show(R.id.text_pan_card, "PAN", "PanCard");
        show(R.id.text_shop_address, "Shop Address", "ShopAddress");
        show(R.id.text_permanent_address, "Permanent Address", "PermanentAddress");
        show(R.id.text_state_name, "State", "StateName");
        show(R.id.text_city_name, "City", "CityName");
        show(R.id.text_pin_code, "Pin Code", "PinCode");
        show(R.id.text_zip_code, "Zip Code", "zipcode");
        show(R.id.text_banks_name, "Bank", "BanksName");
        show(R.id.text_account_number, "Account No", "AccountNo");
        show(R.id.text_ifsc_code, "IFSC", "IFSCCode");
        show(R.id.text_reference_number, "Reference No", "RefrenceNumber");
    }

    /**
     * Every lookup defaults to an empty string, so an absent key never produces null text.
     */
    private String pref(String key) {
        return PrefUtils.getFromPrefs(this, key, "");
    }

    /**
     * Writes "label: value" into the TextView with this id. For example, "City" with no saved
     * CityName shows "City: ".
     */
    private void show(int id, String label, String key) {
        ((TextView) findViewById(id)).setText(label + ": " + pref(key));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
