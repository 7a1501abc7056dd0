/*
 * Shows the user's statement records from the reports service in a list, limited by an optional
 * date range and narrowed by a search box. On creation it fetches once with blank dates if the
 * network is up. The date pickers fetch again only once both dates are filled in. Each successful
 * fetch replaces reportList and builds a new adapter. The search box then filters that in-memory
 * list and hands the matches to the adapter. reportList and statementsAdapter are shared between
 * the network callback and filter(), and both stay null until the first successful response.
 */
package com.galravo.aeps.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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
import com.galravo.aeps.adapter.AepsStatementsReportAdapter;
import com.galravo.aeps.pojo.aepsstatement.AepsStatementData;
import com.galravo.aeps.pojo.aepsstatement.AepsStatementResponse;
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

public class AepsStetementActivity extends AppCompatActivity {
    private RecyclerView recycle_transactions;
    private LinearLayout layout_fromdate, layout_todate;
    private EditText text_fromdate, text_todate, text_search;
    private Calendar myCalendar;
    private TextView text_no_content;
    /**
     * Today's date, captured once in onCreate and used as the starting selection for both pickers,
     * so each picker opens on that day rather than on the date last chosen.
     */
    private int mYear, mMonth, mDay;
    /**
     * Full result of the last successful fetch. filter() always searches this list rather than the
     * adapter's contents, so shortening or clearing the query brings back earlier matches.
     */
    private List<AepsStatementData> reportList;
    private AepsStatementsReportAdapter statementsAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_statement);
        setTitle("Statements Report");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        initComponents();
        myCalendar = Calendar.getInstance();
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);
        recycle_transactions.setLayoutManager(new LinearLayoutManager(this));


        // Without a network, a dialog is shown and nothing is fetched, so the list stays empty
        // until a date pick triggers a fetch.
        if (!ConstantClass.isNetworkAvailable(this)) {
            ConstantClass.displayMessageDialog(this, "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            // Both dates are sent as empty strings here, so the first request carries blank
            // FromDate and ToDate values.
            getAllStatements("", "");

        }

        layout_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromDateSelection();

            }
        });
        layout_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDateSelection();
            }
        });
        text_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromDateSelection();
            }
        });
        text_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDateSelection();
            }
        });
        text_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Runs on every keystroke. An empty query matches every record because
                // contains("") is always true, so clearing the box shows the full list again.
                filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void toDateSelection() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(AepsStetementActivity.this, R.style.DialogTheme),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // A to date cannot be set before a from date. The pick only flags the from
                        // field, the to field stays empty and no fetch happens.
                        if (text_fromdate.getText().toString().isEmpty()) {
                            text_fromdate.setError("Select from date first");
                            text_fromdate.requestFocus();
                        } else {
                            // DatePicker months start at zero, hence the +1. For example
                            // monthOfYear 2 and dayOfMonth 5 give "3/5/" followed by the year,
                            // without zero padding. The same format is sent to the server.
                            text_todate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                            if (!ConstantClass.isNetworkAvailable(AepsStetementActivity.this)) {
                                ConstantClass.displayMessageDialog(AepsStetementActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                            } else {
                                getAllStatements(text_fromdate.getText().toString(), text_todate.getText().toString());
                            }
                        }
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
        // Applied after show(), and it limits only this picker to today. The from-date picker has
        // no upper limit.
        datePickerDialog.getDatePicker().setMaxDate((new Date()).getTime());
    }

    private void fromDateSelection() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(AepsStetementActivity.this, R.style.DialogTheme),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        text_fromdate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                        text_fromdate.setError(null);
                        // Picking a from date fetches only when a to date already exists, so
                        // changing the start of a complete range reloads at once.
                        if (!text_todate.getText().toString().isEmpty()) {
                            if (!ConstantClass.isNetworkAvailable(AepsStetementActivity.this)) {
                                ConstantClass.displayMessageDialog(AepsStetementActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                            } else {
                                getAllStatements(text_fromdate.getText().toString(), text_todate.getText().toString());
                            }
                        }
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    private void initComponents() {
        recycle_transactions = findViewById(R.id.recycle_transactions);
        layout_fromdate = findViewById(R.id.layout_fromdate);
        layout_todate = findViewById(R.id.layout_todate);
        text_fromdate = findViewById(R.id.text_fromdate);
        text_todate = findViewById(R.id.text_todate);
        text_no_content = findViewById(R.id.text_no_content);
        text_search = findViewById(R.id.text_search);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void getAllStatements(String fromDate, String toDate) {

        // Held as final so both callbacks can dismiss it. The isShowing check keeps a second
        // dismiss from being issued.
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();

        HashMap<String, String> body = new HashMap<>();
        // Credentials come from preferences and default to empty strings when nothing is stored.
        body.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);

        ReportsApiServices apiservice = ApiService.getApiClient().create(ReportsApiServices.class);
        Call<AepsStatementResponse> result = apiservice.getAepsStatement(body);

        // The call runs asynchronously. Retrofit on Android delivers these callbacks on the main
        // thread, which is why views are updated directly inside them.
        result.enqueue(new Callback<AepsStatementResponse>() {
            @Override
            public void onResponse(Call<AepsStatementResponse> call, Response<AepsStatementResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                AepsStatementResponse statementResponse = response.body();
                try {
                    // A null body, for example from a non-success HTTP status, shows the status
                    // code as the title and the HTTP message as the text.
                    if (statementResponse == null) {
                        ConstantClass.displayMessageDialog(AepsStetementActivity.this, "" + response.code(), response.message());
                    } else if (statementResponse.getData() != null) {
                        // Only status code "1" counts as success. Any other code hides the list
                        // but leaves text_no_content with whatever text it already had.
                        if (statementResponse.getStatusCode().equals("1")) {
                            recycle_transactions.setVisibility(View.VISIBLE);
                            text_no_content.setVisibility(View.GONE);
                            reportList = statementResponse.getData();

                            // A new adapter is built for every fetch, so the adapter never
                            // outlives the list it was given.
                            statementsAdapter = new AepsStatementsReportAdapter(AepsStetementActivity.this, reportList);
                            recycle_transactions.setAdapter(statementsAdapter);
                        } else {
                            recycle_transactions.setVisibility(View.GONE);
                            text_no_content.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With no data, the server's message takes the place of the list.
                        recycle_transactions.setVisibility(View.GONE);
                        text_no_content.setVisibility(View.VISIBLE);
                        text_no_content.setText(statementResponse.getMessage());
                    }
                } catch (Exception e) {

                }


            }

            @Override
            public void onFailure(Call<AepsStatementResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A transport or parsing failure shows the server_problem string together with the
                // exception's message.
                ConstantClass.displayMessageDialog(AepsStetementActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    private void filter(String s) {
        // Nothing loaded yet, so there is nothing to filter
        if (reportList == null || statementsAdapter == null) {
            return;
        }
        List<AepsStatementData> filteredList = new ArrayList<>();
        for (AepsStatementData statement : reportList) {
            // Each query is matched case-insensitively as a substring of five fields, and a record
            // is kept if any one field matches. For example, "ab" matches an order id "XAB12".
            if (statement.getOrderId().toLowerCase().contains(s.toLowerCase()) || statement.getAmount().toLowerCase().contains(s.toLowerCase())
                    || statement.getPaymentType().toLowerCase().contains(s.toLowerCase()) || statement.getTransactionType().toLowerCase().contains(s.toLowerCase())
                    || statement.getRemarks().toLowerCase().contains(s.toLowerCase())) {
                filteredList.add(statement);
            }
        }
        // Only the adapter's view changes. reportList is left whole for the next query.
        statementsAdapter.filter(filteredList);
    }
}
