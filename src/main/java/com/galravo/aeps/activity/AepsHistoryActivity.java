/*
 * Shows the user's AEPS transaction report for a from/to date range. onCreate fills both date
 * fields with the launch day as month/day/year text and fetches at once when the network check
 * passes. Picking a date in either dialog rewrites its field and fetches again. getAepsReport
 * sends the stored credentials with both date strings through Retrofit and, depending on the
 * reply, shows either the list or a message. The list adapter can call refresAepsList to repeat
 * the fetch for the dates currently shown.
 */
package com.galravo.aeps.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galravo.ConstantClass;
import com.galravo.R;
import com.galravo.aeps.adapter.AepsstatementHistoryAdapter;
import com.galravo.aeps.helper.ApiForAeps;
import com.galravo.aeps.helper.ServiceCall;
import com.galravo.aeps.pojo.aepsstatement.AEPSTransactionReportResponse;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.PrefUtils;

import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class AepsHistoryActivity extends AppCompatActivity implements AepsstatementHistoryAdapter.RefreshListenerInterface {

    private Context context;
    private RecyclerView recycle_transactions;
    private LinearLayout layout_fromdate, layout_todate;
    private TextView text_no_content;
    private EditText text_fromdate, text_todate, edit_mobile_no;
    /**
     * mYear, mMonth and mDay are set once in onCreate and never updated after a pick, so both
     * dialogs always open on the launch day rather than on the last chosen date.
     */
    private Calendar myCalendar = null;
    private int mYear;
    private int mMonth;
    private int mDay;
    private String MOBILE = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_history);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Aeps History");

        recycle_transactions = findViewById(R.id.recycle_transactions);
        layout_fromdate = findViewById(R.id.layout_fromdate);
        layout_todate = findViewById(R.id.layout_todate);
        text_fromdate = findViewById(R.id.text_fromdate);
        text_todate = findViewById(R.id.text_todate);
        edit_mobile_no = findViewById(R.id.edit_mobile_no);
        text_no_content = findViewById(R.id.text_no_content);
        context = this;
        myCalendar = Calendar.getInstance();
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);
        recycle_transactions.setLayoutManager(new LinearLayoutManager(context));
        // Calendar.MONTH is zero-based, hence the +1: month index 2 with day 5 becomes "3/5/" plus
        // the year, with no leading zeros.
        text_fromdate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);
        text_todate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);
        // Without a connection, only a dialog appears and the list stays empty until a date is
        // picked while online.
        if (!ConstantClass.isNetworkAvailable(context)) {
            ConstantClass.displayMessageDialog(context, "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            getAepsReport(text_fromdate.getText().toString(), text_todate.getText().toString());
        }
        // Tapping either the container or the field opens the same picker, so the whole row
        // responds.
        layout_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromDateSelection();
            }
        });

        text_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromDateSelection();
            }
        });

        layout_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDateSelection();
            }
        });

        text_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDateSelection();
            }
        });

        edit_mobile_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void toDateSelection() {
        // When a date is chosen, the from field must not be empty; if it is, the error is shown on
        // it and the to date is neither set nor fetched.
        DatePickerDialog DateDialog = new DatePickerDialog(new ContextThemeWrapper(context, R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (text_fromdate.getText().toString().isEmpty()) {
                    text_fromdate.setError("Select from date first");
                    text_fromdate.requestFocus();
                } else {
                    // monthOfYear is zero-based like Calendar.MONTH, so it gets +1 to match the
                    // field format used in onCreate.
                    text_todate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                    if (!ConstantClass.isNetworkAvailable(context)) {
                        ConstantClass.displayMessageDialog(context, "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {
                        getAepsReport(text_fromdate.getText().toString(), text_todate.getText().toString());
                    }

                }
            }
        }, mYear, mMonth, mDay);
        DateDialog.show();
    }

    private void fromDateSelection() {
        DatePickerDialog DateDialog = new DatePickerDialog(new ContextThemeWrapper(context, R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Clearing the error here removes the "Select from date first" mark that
                // toDateSelection may have set.
                text_fromdate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                text_fromdate.setError(null);
                // A new fetch starts only when a to date is already present, so both ends of the
                // range are sent.
                if (!text_todate.getText().toString().isEmpty()) {
                    if (!ConstantClass.isNetworkAvailable(context)) {
                        ConstantClass.displayMessageDialog(context, "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {
                        getAepsReport(text_fromdate.getText().toString(), text_todate.getText().toString());
                    }
                }

            }
        }, mYear, mMonth, mDay);
        DateDialog.show();
    }

    /**
     * The body carries four keys: the saved username and password from PrefUtils plus both date
     * strings, sent exactly as written in the fields without reformatting.
     */
    private void getAepsReport(String fromDate, String toDate) {
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", PrefUtils.getFromPrefs(context, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(context, "password", ""));
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);
        // The progress dialog is shown before the call is queued and dismissed in both onResponse
        // and onFailure, so a finished call never leaves it open.
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(context);
        progressDialog.show();
        ServiceCall serviceApi = ApiForAeps.createService(ServiceCall.class);
        Call<AEPSTransactionReportResponse> result = serviceApi.AEPSTransactionReport(body);

        // Retrofit runs these callbacks on the Android main thread, which is why they can update
        // views directly.
        result.enqueue(new retrofit2.Callback<AEPSTransactionReportResponse>() {
            @Override
            public void onResponse(Call<AEPSTransactionReportResponse> call, Response<AEPSTransactionReportResponse> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // Retrofit returns a null body for a non-2xx reply, and that case shows the HTTP
                // code and message instead of changing the list.
                AEPSTransactionReportResponse reportResponse = response.body();
                try {
                    if (reportResponse == null) {
                        ConstantClass.displayMessageDialog(context, "" + response.code(), response.message());
                    } else if (reportResponse.getData() != null) {
                        // Only status "1" counts as success here. A new adapter is built for every
                        // reply and given this activity as its refresh listener.
                        if (reportResponse.getStatusCode().equals("1")) {
                            recycle_transactions.setVisibility(View.VISIBLE);
                            text_no_content.setVisibility(View.GONE);
                            AepsstatementHistoryAdapter historyAdapter = new AepsstatementHistoryAdapter(context, reportResponse.getData());
                            historyAdapter.refreshListner(AepsHistoryActivity.this);
                            recycle_transactions.setAdapter(historyAdapter);
                        } else {
                            recycle_transactions.setVisibility(View.GONE);
                            text_no_content.setVisibility(View.VISIBLE);
                            text_no_content.setText(response.body().getMessage());
                        }
                    } else {
                        text_no_content.setVisibility(View.VISIBLE);
                        text_no_content.setText(response.body().getMessage());
                        recycle_transactions.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<AEPSTransactionReportResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // A transport or conversion failure shows the server_problem string as the title
                // and the throwable's message as the text.
                ConstantClass.displayMessageDialog(context, getString(R.string.server_problem), t.getMessage());
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void refresAepsList() {
        getAepsReport(text_fromdate.getText().toString(), text_todate.getText().toString());
    }
}
