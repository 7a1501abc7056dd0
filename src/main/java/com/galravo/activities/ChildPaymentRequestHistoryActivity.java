/*
 * Fetches the signed-in user's payment requests between two dates from the reports service and
 * lists the ones whose status is not pending. onCreate fills both date fields with today's date as
 * month/day/year and, when the network is up, loads the list at once. Picking a date through a
 * field or its icon reruns the fetch with whatever text both fields then hold.
 * getAllRequestHistory sends the stored username and password with those two texts, filters the
 * reply, and switches between the list and a "Not Available" text. Because every fetch reads the
 * field texts, the fields must be filled before the first fetch.
 */
package com.galravo.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galravo.ConstantClass;
import com.galravo.R;
import com.galravo.adapters.PaymentRequestAdapter;
import com.galravo.pojoclass.ChildPaymentRequestResponse;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.services.ApiService;
import com.galravo.services.ReportsApiServices;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChildPaymentRequestHistoryActivity extends AppCompatActivity {

    private EditText mText_fromdate, mText_todate, mEdit_search;
    private LinearLayout mLayout_fromdate, mLayout_todate;
    private ImageView mImage_fromdate, mImage_todate;
    private Button btn_search;
    private RecyclerView mRecycle_transactions;
    private TextView mText_no_content;
    /**
     * Set once in onCreate from the launch date, so both pickers always open on that day, not on
     * the date picked last.
     */
    private int mYear, mMonth, mDay;
    private Calendar myCalendar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_paymentrequest);

        bindViews();

        setTitle("Payment Request History");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        myCalendar = Calendar.getInstance();

        // Calendar.MONTH counts from zero, so the +1 in the texts below turns month index 2 and
        // day 9 into "3/9/" followed by the year, the same format the pickers write.
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);

        mText_fromdate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);
        mText_todate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);

        // Without a network only the warning dialog appears and no fetch is started; the list
        // keeps its layout state until a date is picked.
        if (!ConstantClass.isNetworkAvailable(ChildPaymentRequestHistoryActivity.this)) {
            ConstantClass.displayMessageDialog(ChildPaymentRequestHistoryActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            getAllRequestHistory(mText_fromdate.getText().toString(), mText_todate.getText().toString());
        }

        // The icon and the field text open the same picker, so either one can change the range and
        // trigger a reload.
        mImage_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromDateSelection();
            }
        });

        mImage_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDateSelection();
            }
        });

        mText_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromDateSelection();
            }
        });


        mText_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDateSelection();
            }
        });
    }

    private void bindViews() {

        mLayout_fromdate = findViewById(R.id.layout_fromdate);
        mText_fromdate = findViewById(R.id.text_fromdate);
        mImage_fromdate = findViewById(R.id.image_fromdate);

        mLayout_todate = findViewById(R.id.layout_todate);
        mText_todate = findViewById(R.id.text_todate);
        mImage_todate = findViewById(R.id.image_todate);

        mText_no_content = findViewById(R.id.text_no_content);
        mRecycle_transactions = findViewById(R.id.recycle_transactions);
        // The layout manager must be set before an adapter is attached in the response callback,
        // or the RecyclerView cannot lay out any rows.
        mRecycle_transactions.setLayoutManager(new LinearLayoutManager(ChildPaymentRequestHistoryActivity.this));
    }

    /**
     * Posts the credentials and the two date strings as they appear in the fields, then rebuilds
     * the list from the reply; each call creates a new adapter, so an older result is fully
     * replaced.
     */
    private void getAllRequestHistory(String fromDate, String toDate) {

        // A final local is used so both callbacks dismiss the dialog this call opened; repeated
        // calls each open and close their own dialog.
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(ChildPaymentRequestHistoryActivity.this);
        progressDialog.show();

        HashMap<String, String> body = new HashMap<>();
        // Credentials are read from preferences on each call, falling back to an empty string when
        // none is stored.
        body.put("UserName", PrefUtils.getFromPrefs(ChildPaymentRequestHistoryActivity.this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(ChildPaymentRequestHistoryActivity.this, "password", ""));
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);

        ReportsApiServices apiservice = ApiService.getApiClient().create(ReportsApiServices.class);
        Call<List<ChildPaymentRequestResponse>> result = apiservice.ChildPaymentReportHistory(body);
        result.enqueue(new Callback<List<ChildPaymentRequestResponse>>() {
            @Override
            public void onResponse(Call<List<ChildPaymentRequestResponse>> call, Response<List<ChildPaymentRequestResponse>> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Retrofit leaves the body null for a non-2xx reply, so an HTTP error falls to the
                // else branch and shows "Not Available" rather than an error dialog.
                List<ChildPaymentRequestResponse> requests = response.body();
                if (requests != null && requests.size() != 0) {
                    mRecycle_transactions.setVisibility(View.VISIBLE);
                    mText_no_content.setVisibility(View.GONE);

                    // Only requests that are no longer pending are shown
                    List<ChildPaymentRequestResponse> closedRequests = new ArrayList<>();
                    for (ChildPaymentRequestResponse requestResponse : requests) {
                        if (!requestResponse.getStatus().equalsIgnoreCase("Pending")) {
                            closedRequests.add(requestResponse);
                        }
                    }

                    // The adapter is attached even when the filtered list is empty, so rows from
                    // an earlier range are cleared.
                    PaymentRequestAdapter requestAdapter = new PaymentRequestAdapter(ChildPaymentRequestHistoryActivity.this, closedRequests);
                    mRecycle_transactions.setAdapter(requestAdapter);
                    // A reply holding only pending requests ends in the same view as an empty
                    // reply.
                    if (closedRequests.isEmpty()) {
                        mText_no_content.setVisibility(View.VISIBLE);
                        mText_no_content.setText("Not Available");
                        mRecycle_transactions.setVisibility(View.GONE);
                    }
                } else {
                    mText_no_content.setVisibility(View.VISIBLE);
                    mText_no_content.setText("Not Available");
                    mRecycle_transactions.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ChildPaymentRequestResponse>> call, Throwable t) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Network or parsing failures show the server-problem title with the exception's
                // message.
                ConstantClass.displayMessageDialog(ChildPaymentRequestHistoryActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    private void fromDateSelection() {
        // The themed context gives the picker R.style.DialogTheme; the chosen date is written
        // first so the fetch below reads the new from value.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(ChildPaymentRequestHistoryActivity.this, R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                mText_fromdate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                // Clears any "Select from date first" error set by the to-date picker.
                mText_fromdate.setError(null);

                // The to field is prefilled in onCreate, so this fetches on every pick unless that
                // text was emptied.
                if (!mText_todate.getText().toString().isEmpty()) {

                    if (!ConstantClass.isNetworkAvailable(ChildPaymentRequestHistoryActivity.this)) {
                        ConstantClass.displayMessageDialog(ChildPaymentRequestHistoryActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {
                        getAllRequestHistory(mText_fromdate.getText().toString(), mText_todate.getText().toString());
                    }
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    private void toDateSelection() {

        final DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(ChildPaymentRequestHistoryActivity.this, R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The to date is ignored and the error shown when the from field has no text, so a
                // fetch never runs with only one bound.
                if (mText_fromdate.getText().toString().isEmpty()) {
                    mText_fromdate.setError("Select from date first");
                    mText_fromdate.requestFocus();
                } else {
                    mText_todate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);

                    if (!ConstantClass.isNetworkAvailable(ChildPaymentRequestHistoryActivity.this)) {
                        ConstantClass.displayMessageDialog(ChildPaymentRequestHistoryActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {
                        getAllRequestHistory(mText_fromdate.getText().toString(), mText_todate.getText().toString());
                    }
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
        // Setting the max date to the current time after show still applies to the open picker, so
        // days after today cannot be chosen as the to date.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action-bar up arrow behaves exactly like the back key.
        onBackPressed();
        return true;
    }
}
