/*
 * Shows a distributor's statement report for a date range. onCreate fills both date fields with
 * today and, if a network is available, requests the report at once. Each request, from the search
 * button or a picked date, sends the stored username and password, the two date strings and the
 * search box text as ChildUserName. On a status code of "1" it replaces transactionList and the
 * adapter with the returned rows. Typing in the search box narrows that last loaded list locally
 * through filter(), without a new request, and both pickers re-run the request once both dates are
 * filled.
 */
package com.galravo.activities;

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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galravo.ConstantClass;
import com.galravo.R;
import com.galravo.adapters.DistStatementsReportAdapter;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.DistStatementsResponse;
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

public class DistStatementReportActivity extends AppCompatActivity {

    private RecyclerView mRecycle_transactions;
    private Button btn_search;
    private LinearLayout mLayout_fromdate;
    private EditText mText_fromdate;
    private ImageView mImage_fromdate;
    private LinearLayout mLayout_todate;
    private EditText mText_todate;
    private ImageView mImage_todate;
    private EditText mEdit_search;
    private TextView mText_no_content;

    /**
     * Read only once, in onCreate, to get today's year, month and day; every later date comes from
     * the pickers.
     */
    private Calendar myCalendar;
    private DistStatementsReportAdapter statementsAdapter;
    /**
     * Unfiltered rows from the last successful response, and null until then, which filter()
     * checks. It is kept whole so each filter pass starts again from every row.
     */
    private List<DistStatementsResponse.StatementsDetails> transactionList;

    /**
     * Today's date as captured in onCreate, with mMonth zero-based as Calendar returns it. Both
     * pickers always open on this date, not on the date already in the field.
     */
    private int mYear, mMonth, mDay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is shared with the transactions report, so the same view ids are bound here.
        setContentView(R.layout.activity_dist_transactions);

        bindViews();
        setTitle("Statements");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        myCalendar = Calendar.getInstance();
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);

        // Calendar months run 0 to 11, so one is added, and the parts are joined as month/day/year
        // with no zero padding: month index 0 and day 5 give "1/5/" followed by the year. Both
        // fields start on the same day, so the first request covers today only.
        mText_fromdate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);
        mText_todate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);


        // Offline, the first load is skipped; the list stays empty and filter() returns early
        // until a later request succeeds.
        if (!ConstantClass.isNetworkAvailable(this)) {
            ConstantClass.displayMessageDialog(this, "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            getAllDistStatements(mText_fromdate.getText().toString(),
                    mText_todate.getText().toString(), mEdit_search.getText().toString());
        }

        // Re-sends the current field values, and here the search text goes to the server as
        // ChildUserName, while typing alone only filters rows already loaded.
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAllDistStatements(mText_fromdate.getText().toString(),
                        mText_todate.getText().toString(), mEdit_search.getText().toString());
            }
        });
        mEdit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Runs on every keystroke and filters the rows already loaded; no request is made.
                filter(mEdit_search.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The icon and the text field both open the same picker, so either tap behaves the same
        // way.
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

    /**
     * Looks up the views by id, so it must run after setContentView and before onCreate writes the
     * dates or attaches listeners to these fields.
     */
    private void bindViews() {

        mLayout_fromdate = findViewById(R.id.layout_fromdate);
        mText_fromdate = findViewById(R.id.text_fromdate);
        mImage_fromdate = findViewById(R.id.image_fromdate);
        mLayout_todate = findViewById(R.id.layout_todate);
        mText_todate = findViewById(R.id.text_todate);
        mImage_todate = findViewById(R.id.image_todate);
        mEdit_search = findViewById(R.id.edit_search);
        mText_no_content = findViewById(R.id.text_no_content);
        btn_search = findViewById(R.id.btn_search);

        mRecycle_transactions = findViewById(R.id.recycle_transactions);
        // A RecyclerView shows nothing without a layout manager; the adapter is attached later,
        // once per successful response.
        mRecycle_transactions.setLayoutManager(new LinearLayoutManager(this));


    }

    /**
     * Makes the action bar up arrow act like the back button; returning true marks the event as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Posts one report request and updates the screen when it completes. rt_user is sent as
     * ChildUserName and may be an empty string, as on the first load. The progress dialog shown
     * here is dismissed in both callbacks.
     */
    private void getAllDistStatements(final String fromdate, final String todate, final String rt_user) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(DistStatementReportActivity.this);
        progressDialog.show();

        // Missing preference entries fall back to empty strings, so the body never carries null
        // for these keys.
        String username = PrefUtils.getFromPrefs(DistStatementReportActivity.this, "username", "");
        String password = PrefUtils.getFromPrefs(DistStatementReportActivity.this, "password", "");

        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", username);
        body.put("Password", password);
        body.put("FromDate", fromdate);
        body.put("ToDate", todate);
        body.put("ChildUserName", rt_user);

        // A new service proxy is made on each call. enqueue runs the request in the background,
        // and Retrofit on Android delivers the callbacks on the main thread, so views are updated
        // there directly.
        ReportsApiServices apiservice = ApiService.getApiClient().create(ReportsApiServices.class);
        Call<DistStatementsResponse> result = apiservice.DistStatementReport(body);
        result.enqueue(new Callback<DistStatementsResponse>() {
            @Override
            public void onResponse(Call<DistStatementsResponse> call, Response<DistStatementsResponse> response) {
                // Dismissed before the result is inspected, so it closes whichever branch follows.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                DistStatementsResponse statementResponse = response.body();
                try {
                    // Retrofit leaves body() null for a non-success HTTP code, so the dialog takes
                    // the code, such as "500", as its title and the HTTP reason as its text.
                    if (statementResponse == null) {
                        ConstantClass.displayMessageDialog(DistStatementReportActivity.this, "" + response.code(), response.message());
                    } else if (statementResponse.getData() != null) {
                        // Only status "1" counts as success. The list and adapter are replaced
                        // wholesale, so all rows show even if search text is still in the box,
                        // until the next keystroke filters them.
                        if (statementResponse.getStatusCode().equals("1")) {
                            mRecycle_transactions.setVisibility(View.VISIBLE);
                            mText_no_content.setVisibility(View.GONE);

                            transactionList = statementResponse.getData();
                            statementsAdapter = new DistStatementsReportAdapter(DistStatementReportActivity.this, transactionList);
                            mRecycle_transactions.setAdapter(statementsAdapter);
                        } else {
                            // A non-success status that still carries data hides the list but
                            // leaves whatever text the no-content view already holds.
                            mRecycle_transactions.setVisibility(View.GONE);
                            mText_no_content.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With no data, the server's message is shown in place of the list.
                        mRecycle_transactions.setVisibility(View.GONE);
                        mText_no_content.setVisibility(View.VISIBLE);
                        mText_no_content.setText(statementResponse.getMessage());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<DistStatementsResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // Transport or conversion failures end here, and the throwable's message becomes
                // the dialog text.
                ConstantClass.displayMessageDialog(DistStatementReportActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * Opens a picker on today with later days disabled. On a choice it writes the to-date and
     * reloads, but only if the from-date field is filled; otherwise it flags and focuses that
     * field and leaves the to-date unchanged.
     */
    private void toDateSelection() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(DistStatementReportActivity.this, R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                if (mText_fromdate.getText().toString().isEmpty()) {
                    mText_fromdate.setError("Select from date first");
                    mText_fromdate.requestFocus();
                } else {

                    mText_todate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                    if (!ConstantClass.isNetworkAvailable(DistStatementReportActivity.this)) {
                        ConstantClass.displayMessageDialog(DistStatementReportActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {
                        getAllDistStatements(mText_fromdate.getText().toString(),
                                mText_todate.getText().toString(), mEdit_search.getText().toString());
                    }
                }

            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
        // The cap is set through the picker after show(), using the current time, so days after
        // today cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

    }

    /**
     * Writes the chosen from-date and clears any error left by toDateSelection. It reloads only
     * when a to-date is present, and no maximum date is set on this picker.
     */
    private void fromDateSelection() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(DistStatementReportActivity.this, R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                mText_fromdate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                mText_fromdate.setError(null);
                if (!mText_todate.getText().toString().isEmpty()) {
                    if (!ConstantClass.isNetworkAvailable(DistStatementReportActivity.this)) {
                        ConstantClass.displayMessageDialog(DistStatementReportActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {
                        getAllDistStatements(mText_fromdate.getText().toString(),
                                mText_todate.getText().toString(), mEdit_search.getText().toString());
                    }

                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }


    /**
     * Collects the rows whose order id, amount, status or narration contains the text, ignoring
     * case, and hands that list to the adapter; transactionList itself never changes. Empty text
     * matches every row, since every string contains "", so clearing the box shows all rows again.
     * Typing "ab" would keep a row with order id "XAB1".
     */
    private void filter(String text) {
        // nothing loaded yet, nothing to filter
        if (transactionList == null || statementsAdapter == null) {
            return;
        }
        List<DistStatementsResponse.StatementsDetails> filteredList = new ArrayList<>();
        for (DistStatementsResponse.StatementsDetails statement : transactionList) {
            // if the existing elements contains the search input
            if (statement.getOrderId().toLowerCase().contains(text.toLowerCase())
                    || statement.getAmount().toLowerCase().contains(text.toLowerCase())
                    || statement.getTxnStatus().toLowerCase().contains(text.toLowerCase())
                    || statement.getNarrationText().toLowerCase().contains(text.toLowerCase())
                    ) {
                // adding the element to filtered list
                filteredList.add(statement);
            }
        }

        // calling a method of the adapter class and passing the filtered list
        statementsAdapter.filter(filteredList);
    }
}
