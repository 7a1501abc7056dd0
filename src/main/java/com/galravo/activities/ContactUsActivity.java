/*
 * Shows contact details for the signed-in user: onCreate starts one GET whose path carries the
 * stored username, and the reply's HTML contact text is shown as plain text above an image loaded
 * with Glide. The call is kept in result so onDestroy can cancel it, and a cancelled call reaching
 * onFailure returns without touching the closing screen.
 */
package com.galravo.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galravo.ConstantClass;
import com.galravo.R;
import com.galravo.contact_pojo.ContactResponse;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.services.ApiInterface;
import com.galravo.services.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsActivity extends AppCompatActivity {

    private TextView tv_address;
    private ImageView imageContact;
    /**
     * Set in onCreate through getContactsData, so it is never null by the time onDestroy runs.
     */
    private Call<ContactResponse> result;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle("Contact Us");
        tv_address = findViewById(R.id.tv_address);
        imageContact = findViewById(R.id.imageContact);

        getContactsData();
    }

    private void getContactsData() {

        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(ContactUsActivity.this);
        progressDialog.show();

        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        // The username is appended to the relative path as a query value; with no stored name the
        // path ends in "UserName=" followed by nothing.
        result = apiservice.getContactData("Authentication/WhiteLableLogin?UserName=" + PrefUtils.getFromPrefs(ContactUsActivity.this, "username", ""));
        result.enqueue(new Callback<ContactResponse>() {
            @Override
            public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ContactResponse contactResponse = response.body();
                // A null body or null data leaves both views as the layout defines them, with no
                // message shown.
                if (contactResponse != null && contactResponse.getData() != null) {
                    // fromHtml followed by toString drops tags and styling and keeps only the
                    // text.
                    tv_address.setText(Html.fromHtml(contactResponse.getData().getContactUsData()).toString());

                    RequestOptions requestOptions = new RequestOptions();
                    // The app logo is shown while the image loads and in its place if loading
                    // fails.
                    requestOptions.placeholder(R.drawable.app_logo);
                    requestOptions.error(R.drawable.app_logo);

                    Glide.with(ContactUsActivity.this).setDefaultRequestOptions(requestOptions)

                            .load(contactResponse.getData().getContactUsImg())
                            .into(imageContact);
                }
            }

            @Override
            public void onFailure(Call<ContactResponse> call, Throwable t) {
                // the screen was closed before the reply
                if (call.isCanceled()) {
                    return;
                }

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ConstantClass.displayMessageDialog(ContactUsActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // a reply to a closed screen must not load into it
        result.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action-bar up arrow behaves exactly like the back key.
        onBackPressed();
        return true;
    }
}
