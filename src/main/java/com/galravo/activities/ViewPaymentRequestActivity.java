/*
 * Lists pending payment requests fetched through GetPayRequestReport and lets the user act on each
 * one. The activity passes itself to PendingPaymentRequestAdapter as the RequestAction, and the
 * adapter calls onRequestAction with the chosen request and a status string. That sends
 * GetMakePaymentRequest with the request's transaction id. If the server reports success, the
 * whole list is fetched again so it matches the server. Both calls use the username and password
 * kept in prefs.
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
import com.galravo.adapters.PendingPaymentRequestAdapter;
import com.galravo.pojoclass.ChildPaymentRequestResponse;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.PaymentRequestResponse;
import com.galravo.pojoclass.PaymentRequestStatus;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.services.ApiInterface;
import com.galravo.services.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The children's pending payment requests; approving one pays the child from the signed-in user's wallet. */
public class ViewPaymentRequestActivity extends AppCompatActivity implements PendingPaymentRequestAdapter.RequestAction {

    private RecyclerView recycle_requests;
    private TextView text_no_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_payment_request);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Pending Payment Requests");

        text_no_content = findViewById(R.id.text_no_content);
        recycle_requests = findViewById(R.id.recycle_requests);
        recycle_requests.setLayoutManager(new LinearLayoutManager(this));

        // Offline, only the dialog appears and no list is requested.
        if (!ConstantClass.isNetworkAvailable(this)) {
            ConstantClass.displayMessageDialog(this, "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            getPendingRequests();
        }
    }

    private void getPendingRequests() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<PaymentRequestResponse> call = apiservice.GetPayRequestReport(PrefUtils.getFromPrefs(this, "username", ""),
                PrefUtils.getFromPrefs(this, "password", ""));
        call.enqueue(new Callback<PaymentRequestResponse>() {
            @Override
            public void onResponse(Call<PaymentRequestResponse> call, Response<PaymentRequestResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                PaymentRequestResponse requestResponse = response.body();
                // The list is shown only when the status is "1" and the data is non-empty.
                // Otherwise the server's message, or the generic server-problem text when there is
                // no body, goes into the no-content view rather than a dialog.
                if (requestResponse != null && requestResponse.getStatusCode().equals("1")
                        && !requestResponse.getData().isEmpty()) {
                    recycle_requests.setVisibility(View.VISIBLE);
                    text_no_content.setVisibility(View.GONE);
                    // Passing this activity as the third argument routes the adapter's per-row
                    // actions back to onRequestAction.
                    recycle_requests.setAdapter(new PendingPaymentRequestAdapter(ViewPaymentRequestActivity.this,
                            requestResponse.getData(), ViewPaymentRequestActivity.this));
                } else {
                    recycle_requests.setVisibility(View.GONE);
                    text_no_content.setVisibility(View.VISIBLE);
                    text_no_content.setText(requestResponse != null ? requestResponse.getMessage() : getString(R.string.server_problem));
                }
            }

            @Override
            public void onFailure(Call<PaymentRequestResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(ViewPaymentRequestActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * status is passed to the server unchanged. Which values are allowed is not checked here.
     */
    @Override
    public void onRequestAction(ChildPaymentRequestResponse request, String status) {
        // Offline, the action is dropped before any progress dialog or call, so the list stays as
        // it is.
        if (!ConstantClass.isNetworkAvailable(this)) {
            ConstantClass.displayMessageDialog(this, "No Internet Connection", "Please enable internet connection first to proceed");
            return;
        }
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<PaymentRequestStatus> call = apiservice.GetMakePaymentRequest(PrefUtils.getFromPrefs(this, "username", ""),
                PrefUtils.getFromPrefs(this, "password", ""), request.getTrxnid(), status);
        call.enqueue(new Callback<PaymentRequestStatus>() {
            @Override
            public void onResponse(Call<PaymentRequestStatus> call, Response<PaymentRequestStatus> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                PaymentRequestStatus requestStatus = response.body();
                ConstantClass.displayMessageDialog(ViewPaymentRequestActivity.this, "Response",
                        requestStatus != null ? requestStatus.getMessage() : getString(R.string.server_problem));
                // Only a "1" status triggers a reload. On any other outcome the request stays in
                // the list and can be tried again.
                if (requestStatus != null && requestStatus.getStatusCode().equals("1")) {
                    // Reloading replaces the adapter with a fresh server list instead of removing
                    // the row locally. If nothing is pending any more, the screen switches to the
                    // no-content view.
                    getPendingRequests();
                }
            }

            @Override
            public void onFailure(Call<PaymentRequestStatus> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On failure the list is not reloaded, and the dialog shows the throwable's
                // message.
                ConstantClass.displayMessageDialog(ViewPaymentRequestActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
