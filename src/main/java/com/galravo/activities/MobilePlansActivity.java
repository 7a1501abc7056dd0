/*
 * Looks up the operator and circle for a typed mobile number, then lists that operator's 2G and
 * top-up plans in two vertical lists. The button handler checks connectivity and a non-blank
 * number before calling getOperator. Only a successful operator lookup (status code "1") goes on
 * to getPlans, passing the operator and circle exactly as the server returned them. Both requests
 * send the username and password saved in prefs and show their own progress dialog. Every failure
 * ends in a message dialog.
 */
package com.galravo.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galravo.ConstantClass;
import com.galravo.R;
import com.galravo.adapters.rechargeplan.TWOGRechargePlansRecyclerAdapter;
import com.galravo.adapters.rechargeplan.TopUpRechargePlansRecyclerAdapter;
import com.galravo.pojo.mobileplan.G;
import com.galravo.pojo.mobileplan.MobilePlanResponse;
import com.galravo.pojo.mobileplan.TOPUP;
import com.galravo.pojo.operation.OperatorWithCircleResponse;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.services.ApiInterface;
import com.galravo.services.ApiService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Mobile plans: a number's operator and circle (getMobileOPT), then that operator's 2G and
 * top-up plans (getMobilePlan); a tapped plan is shown in a toast.
 */
public class MobilePlansActivity extends AppCompatActivity {

    private EditText edit_mobile_no;
    private Button btn_get_plans;
    private TextView text_operator;
    private RecyclerView recycle_2g_plans, recycle_topup_plans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_plans);

        edit_mobile_no = findViewById(R.id.edit_mobile_no);
        btn_get_plans = findViewById(R.id.btn_get_plans);
        text_operator = findViewById(R.id.text_operator);
        recycle_2g_plans = findViewById(R.id.recycle_2g_plans);
        recycle_topup_plans = findViewById(R.id.recycle_topup_plans);
        // Each list gets its own layout manager because a RecyclerView draws no rows without one,
        // even after an adapter is set.
        recycle_2g_plans.setLayoutManager(new LinearLayoutManager(this));
        recycle_topup_plans.setLayoutManager(new LinearLayoutManager(this));

        // getSupportActionBar is used without a null check, so the activity's theme must provide
        // an action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Mobile Plans");

        btn_get_plans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks stop at the first failure: connectivity first, then a blank number. The
                // number is trimmed both here and when passed on, so "  9876543210 " is sent as
                // "9876543210".
                if (!ConstantClass.isNetworkAvailable(MobilePlansActivity.this)) {
                    ConstantClass.displayMessageDialog(MobilePlansActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                } else if (edit_mobile_no.getText().toString().trim().isEmpty()) {
                    edit_mobile_no.setError("Enter Mobile Number");
                    edit_mobile_no.requestFocus();
                } else {
                    getOperator(edit_mobile_no.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Resolves the operator and circle through getMobileOPT. Retrofit's Android callbacks run on
     * the main thread, so the callback can update views directly.
     */
    private void getOperator(String number) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<OperatorWithCircleResponse> result = apiservice.getMobileOPT(PrefUtils.getFromPrefs(this, "username", ""),
                PrefUtils.getFromPrefs(this, "password", ""), number);
        result.enqueue(new Callback<OperatorWithCircleResponse>() {
            @Override
            public void onResponse(Call<OperatorWithCircleResponse> call, Response<OperatorWithCircleResponse> response) {
                // The progress dialog is dismissed before any branch runs, so it never stays up
                // behind a result or error dialog.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                OperatorWithCircleResponse operator = response.body();
                // "1" is the only status code treated as success. Any other code, or a missing
                // body, clears the operator text and both lists so plans for an earlier number are
                // not left on screen.
                if (operator != null && operator.getStatusCode().equals("1")) {
                    text_operator.setText("Operator: " + operator.getOperator() + ", Circle: " + operator.getCircle());
                    getPlans(operator.getOperator(), operator.getCircle());
                } else {
                    text_operator.setText("");
                    recycle_2g_plans.setAdapter(null);
                    recycle_topup_plans.setAdapter(null);
                    // The server's message is preferred. With no parsed body, such as after an
                    // HTTP error status, the HTTP reason phrase from response.message() is shown
                    // instead.
                    ConstantClass.displayMessageDialog(MobilePlansActivity.this, "Response",
                            operator != null ? operator.getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<OperatorWithCircleResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Network and parse failures end here, and the throwable's message becomes the
                // dialog body.
                ConstantClass.displayMessageDialog(MobilePlansActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * Fetches plans for the given operator and circle through getMobilePlan and fills the 2G list
     * and the top-up list.
     */
    private void getPlans(String operator, String circle) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<MobilePlanResponse> result = apiservice.getMobilePlan(PrefUtils.getFromPrefs(this, "username", ""),
                PrefUtils.getFromPrefs(this, "password", ""), operator, circle);
        result.enqueue(new Callback<MobilePlanResponse>() {
            @Override
            public void onResponse(Call<MobilePlanResponse> call, Response<MobilePlanResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                MobilePlanResponse plans = response.body();
                // On failure only a dialog is shown, and both lists keep whatever adapters they
                // already had.
                if (plans != null && plans.getStatusCode().equals("1")) {
                    // A null G or TOPUP list is replaced by an empty one, so the adapter always
                    // gets a list and that section simply shows no rows.
                    recycle_2g_plans.setAdapter(new TWOGRechargePlansRecyclerAdapter(MobilePlansActivity.this,
                            plans.getG() != null ? plans.getG() : new ArrayList<G>(),
                            new TWOGRechargePlansRecyclerAdapter.OnClickDataa() {
                                @Override
                                public void onPlanSelected(G data) {
                                    // Tapping a plan only shows a toast. With Rs "199", desc
                                    // "Unlimited" and validity "28 Days", the toast reads the Rs
                                    // string resource followed by " 199 - Unlimited (28 Days)".
                                    ConstantClass.displayToastMessage(MobilePlansActivity.this,
                                            getString(R.string.Rs) + " " + data.getRs() + " - " + data.getDesc() + " (" + data.getValidity() + ")");
                                }
                            }));
                    recycle_topup_plans.setAdapter(new TopUpRechargePlansRecyclerAdapter(MobilePlansActivity.this,
                            plans.getTOPUP() != null ? plans.getTOPUP() : new ArrayList<TOPUP>(),
                            new TopUpRechargePlansRecyclerAdapter.OnCl() {
                                @Override
                                public void onPlanSelected(TOPUP data) {
                                    ConstantClass.displayToastMessage(MobilePlansActivity.this,
                                            getString(R.string.Rs) + " " + data.getRs() + " - " + data.getDesc() + " (" + data.getValidity() + ")");
                                }
                            }));
                } else {
                    ConstantClass.displayMessageDialog(MobilePlansActivity.this, "Response",
                            plans != null ? plans.getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<MobilePlanResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(MobilePlansActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * The Up arrow acts like the back button and finishes this screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
