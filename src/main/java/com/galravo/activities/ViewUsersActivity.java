/*
 * Shows the users under the signed-in account. On create it checks the network and, if one is
 * available, posts the saved username and password to the ChildUsers endpoint through Retrofit. A
 * progress dialog covers the request, and both callbacks dismiss it. A non-empty reply goes to
 * ChildUsersAdapter and the list is shown. An empty or missing body hides the list and shows the
 * no-content text, and a failed call shows the server-problem dialog.
 */
package com.galravo.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galravo.ConstantClass;
import com.galravo.R;
import com.galravo.adapters.ChildUsersAdapter;
import com.galravo.pojoclass.ChildUsersResponse;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.services.ApiService;
import com.galravo.services.ManageUserServices;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Lists the users created under the signed-in distributor. */
public class ViewUsersActivity extends AppCompatActivity {

    /**
     * Holds the user rows once the reply arrives; it is hidden in favour of text_no_content when
     * there is nothing to show.
     */
    private RecyclerView recycle_users;
    private TextView text_no_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_users);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("View Users");

        text_no_content = findViewById(R.id.text_no_content);
        recycle_users = findViewById(R.id.recycle_users);
        // A RecyclerView with no layout manager lays out no rows, so this is set before any
        // adapter can arrive.
        recycle_users.setLayoutManager(new LinearLayoutManager(this));

        // With no connection no request is made, so both views keep the visibility their layout
        // gives them.
        if (!ConstantClass.isNetworkAvailable(this)) {
            ConstantClass.displayMessageDialog(this, "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            getChildUsers();
        }
    }

    private void getChildUsers() {
        // Final so the anonymous callback can dismiss it whichever way the call ends.
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        HashMap<String, String> body = new HashMap<>();
        // The request body is a map keyed UserName and Password, both read from saved preferences.
        body.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        ManageUserServices apiservice = ApiService.getApiClient().create(ManageUserServices.class);
        Call<List<ChildUsersResponse>> call = apiservice.ChildUsers(body);
        call.enqueue(new Callback<List<ChildUsersResponse>>() {
            @Override
            public void onResponse(Call<List<ChildUsersResponse>> call, Response<List<ChildUsersResponse>> response) {
                // The isShowing check means a dialog that is already gone is not dismissed a
                // second time.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Retrofit gives a null body for non-success HTTP codes, so a server error lands
                // in the empty branch, not in onFailure.
                List<ChildUsersResponse> users = response.body();
                if (users != null && !users.isEmpty()) {
                    recycle_users.setVisibility(View.VISIBLE);
                    text_no_content.setVisibility(View.GONE);
                    recycle_users.setAdapter(new ChildUsersAdapter(ViewUsersActivity.this, users));
                } else {
                    recycle_users.setVisibility(View.GONE);
                    text_no_content.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ChildUsersResponse>> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // onFailure covers transport and parsing errors, and t.getMessage() may be null.
                ConstantClass.displayMessageDialog(ViewUsersActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * Makes the Up arrow enabled in onCreate act like Back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
