/*
 * Loads the signed-in user's own payment requests once, when the screen is created, if a
 * connection is available. The prefs username and password go in a map body through
 * PayRequestHistory. A non-empty reply fills the list through PaymentRequestAdapter. An empty or
 * missing reply hides the list and shows the no-content text. Nothing reloads the list afterwards;
 * reopening the screen fetches it again.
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
import com.galravo.adapters.PaymentRequestAdapter;
import com.galravo.pojoclass.ChildPaymentRequestResponse;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.PayRequestHistoryResponse;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.services.ApiService;
import com.galravo.services.ManageUserServices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The signed-in user's own payment requests with their status. */
public class PayRequestHistoryActivity extends AppCompatActivity {

    private RecyclerView recycle_transactions;
    private TextView text_no_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_request_history);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("My Payment Requests");

        text_no_content = findViewById(R.id.text_no_content);
        recycle_transactions = findViewById(R.id.recycle_transactions);
        // The layout manager is set up before any request, so the list can render as soon as an
        // adapter arrives.
        recycle_transactions.setLayoutManager(new LinearLayoutManager(this));

        // Offline, only the dialog appears and no call is made. The list and the no-content view
        // keep their layout-default visibility.
        if (!ConstantClass.isNetworkAvailable(this)) {
            ConstantClass.displayMessageDialog(this, "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            getRequestHistory();
        }
    }

    private void getRequestHistory() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        // The credentials travel as a map body here, not as separate call arguments as in the
        // ApiInterface calls on other screens.
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        ManageUserServices apiservice = ApiService.getApiClient().create(ManageUserServices.class);
        Call<List<PayRequestHistoryResponse>> call = apiservice.PayRequestHistory(body);
        call.enqueue(new Callback<List<PayRequestHistoryResponse>>() {
            @Override
            public void onResponse(Call<List<PayRequestHistoryResponse>> call, Response<List<PayRequestHistoryResponse>> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                List<PayRequestHistoryResponse> history = response.body();
                // A null body (error status or unreadable reply) and an empty list are handled
                // alike. Both show the no-content view, with no error dialog.
                if (history != null && !history.isEmpty()) {
                    recycle_transactions.setVisibility(View.VISIBLE);
                    text_no_content.setVisibility(View.GONE);
                    // The history is copied into a new ArrayList typed as
                    // ChildPaymentRequestResponse because that is the element type the adapter
                    // takes.
                    recycle_transactions.setAdapter(new PaymentRequestAdapter(PayRequestHistoryActivity.this,
                            new ArrayList<ChildPaymentRequestResponse>(history)));
                } else {
                    recycle_transactions.setVisibility(View.GONE);
                    text_no_content.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<PayRequestHistoryResponse>> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On failure the views keep their current visibility, and only the dialog reports
                // the throwable's message.
                ConstantClass.displayMessageDialog(PayRequestHistoryActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
