/*
 * Shows a distributor's transaction report for a date range, in the same flow as the statements
 * screen. Both date fields start at today and, when a network is available, onCreate requests the
 * report at once. Each request sends the stored credentials, the two date strings and the search
 * text as ChildUserName, and a status of "1" replaces trasactionList and the adapter together.
 * Typing in the search box narrows the loaded list locally through filter(), while the pickers and
 * the search button issue new requests. mYear, mMonth and mDay fix where both pickers open.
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
import com.galravo.adapters.DistTransactionAdapter;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.DistTransactionResponse;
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

public class DistTransactionActivity extends AppCompatActivity {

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

    private Calendar myCalendar;

    private DistTransactionAdapter transactionAdapter;
    /**
     * Starts as an empty list rather than null, and filter() relies on that: while the list is
     * empty, filtering is skipped, so the adapter is never used before a response has created it.
     */
    private List<DistTransactionResponse.DistTransactionDetails> trasactionList = new ArrayList<>();
    /**
     * Today's date from onCreate, with the month zero-based; both pickers always open on it.
     */
    private int mYear, mMonth, mDay;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as the statements screen, hence the identical view ids in bindViews.
        setContentView(R.layout.activity_dist_transactions);

        bindViews();
        setTitle("Transactions");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        myCalendar = Calendar.getInstance();
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months are 0 to 11, so one is added: month index 11 and day 3 become "12/3/"
        // followed by the year. Both fields get the same day, so the first load covers a single
        // day.
        mText_fromdate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);
        mText_todate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);


        // Offline, nothing is requested and the list stays empty.
        if (!ConstantClass.isNetworkAvailable(this)) {
            ConstantClass.displayMessageDialog(this, "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            getAllDistTransactions(mText_fromdate.getText().toString(), mText_todate.getText().toString(), mEdit_search.getText().toString());
        }

        // Sends the fields as they stand, and the search text is passed to the server as
        // ChildUserName here.
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAllDistTransactions(mText_fromdate.getText().toString(),
                        mText_todate.getText().toString(),
                        mEdit_search.getText().toString());
            }
        });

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

        // Tapping the text field opens the same picker as the icon.
        mText_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromDateSelection();
            }
        });
        mEdit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Uses the new text passed in and filters on every keystroke without contacting
                // the server.
                filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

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
     * Posts one request; the result arrives later through the callback on the main thread, where
     * the progress dialog shown here is closed in both outcomes. searchuser may be empty, as on
     * the first load.
     */
    private void getAllDistTransactions(String fromdate, String todate, String searchuser) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(DistTransactionActivity.this);
        progressDialog.show();

        // Missing preference entries fall back to empty strings.
        String username = PrefUtils.getFromPrefs(DistTransactionActivity.this, "username", "");
        String password = PrefUtils.getFromPrefs(DistTransactionActivity.this, "password", "");

        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", username);
        body.put("Password", password);
        body.put("FromDate", fromdate);
        body.put("ToDate", todate);
        body.put("ChildUserName", searchuser);

        // A fresh service proxy is created for each request.
        ReportsApiServices apiservice = ApiService.getApiClient().create(ReportsApiServices.class);
        Call<DistTransactionResponse> result = apiservice.DistTransactionReport(body);
        result.enqueue(new Callback<DistTransactionResponse>() {
            @Override
            public void onResponse(Call<DistTransactionResponse> call, Response<DistTransactionResponse> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                DistTransactionResponse transactionResponse = response.body();
                // A null body from Retrofit means a non-success HTTP code or an empty body. The
                // code and reason are shown in a dialog, and the current list stays as it was.
                if (transactionResponse == null) {
                    ConstantClass.displayMessageDialog(DistTransactionActivity.this, "" + response.code(), response.message());
                } else if (transactionResponse.getData() != null) {
                    // Status "1" replaces both the list and the adapter, so all rows show even if
                    // search text is present.
                    if (transactionResponse.getStatusCode().equals("1")) {
                        mRecycle_transactions.setVisibility(View.VISIBLE);
                        mText_no_content.setVisibility(View.GONE);

                        trasactionList = transactionResponse.getData();
                        transactionAdapter = new DistTransactionAdapter(DistTransactionActivity.this, trasactionList);
                        mRecycle_transactions.setAdapter(transactionAdapter);
                    } else {
                        // Any other status shows the server's message in place of the list. The
                        // earlier rows stay in trasactionList, so typing still filters them into
                        // the hidden list.
                        mText_no_content.setVisibility(View.VISIBLE);
                        mText_no_content.setText(transactionResponse.getMessage());
                        mRecycle_transactions.setVisibility(View.GONE);
                    }
                } else {
                    // With no data, the display matches a non-success status, and the message is
                    // read from the body again.
                    mText_no_content.setVisibility(View.VISIBLE);
                    mText_no_content.setText(response.body().getMessage());
                    mRecycle_transactions.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<DistTransactionResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // Transport or conversion errors show the server-problem title with the
                // throwable's message.
                ConstantClass.displayMessageDialog(DistTransactionActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * Must run right after setContentView, because onCreate writes to these views immediately
     * afterwards.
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
        // The RecyclerView needs a layout manager before it can show any rows.
        mRecycle_transactions.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * The up arrow behaves like back, and returning true marks the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Opens on today with future days disabled. A choice sets the to-date and reloads only when a
     * from-date exists; otherwise the from field gets an error and focus, and the to-date stays
     * unchanged.
     */
    private void toDateSelection() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(DistTransactionActivity.this, R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (mText_fromdate.getText().toString().isEmpty()) {
                    mText_fromdate.setError("Select from date first");
                    mText_fromdate.requestFocus();
                } else {
                    mText_todate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                    if (!ConstantClass.isNetworkAvailable(DistTransactionActivity.this)) {
                        ConstantClass.displayMessageDialog(DistTransactionActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {
                        getAllDistTransactions(mText_fromdate.getText().toString(), mText_todate.getText().toString(), mEdit_search.getText().toString());
                    }
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
        // Applied after show(), with the current time as the limit.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
    }

    /**
     * Sets the from-date, clears any error toDateSelection may have set, and reloads only if a
     * to-date is present; this picker has no maximum.
     */
    private void fromDateSelection() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(DistTransactionActivity.this, R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mText_fromdate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                mText_fromdate.setError(null);
                if (!mText_todate.getText().toString().isEmpty()) {
                    if (!ConstantClass.isNetworkAvailable(DistTransactionActivity.this)) {
                        ConstantClass.displayMessageDialog(DistTransactionActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {
                        getAllDistTransactions(mText_fromdate.getText().toString(), mText_todate.getText().toString(), mEdit_search.getText().toString());
                    }
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Keeps the rows whose account number, amount, provider, customer number or RT username
     * contains the text, ignoring case, and passes them to the adapter. trasactionList is left
     * whole, so a shorter query widens the result again, and empty text matches every row.
     */
    private void filter(String text) {
        List<DistTransactionResponse.DistTransactionDetails> filteredList = new ArrayList<>();
        // A non-empty list means a response has already created transactionAdapter along with it,
        // so the adapter call below has a target.
        if (!trasactionList.isEmpty()) {
            for (DistTransactionResponse.DistTransactionDetails transaction : trasactionList) {
                // if the existing elements contains the search input
                try {
                    // If any of these fields is null, toLowerCase throws; the catch logs it, that
                    // row is left out, and the loop moves on to the next row.
                    if (transaction.getAccountNo().toLowerCase().contains(text.toLowerCase())
                            || transaction.getTxnAmount().toLowerCase().contains(text.toLowerCase())
                            || transaction.getProvider().toLowerCase().contains(text.toLowerCase())
                            || transaction.getCustomerNumber().toLowerCase().contains(text.toLowerCase())
                            || transaction.getRTUsername().toLowerCase().contains(text.toLowerCase())
                            ) {
                        // adding the element to filtered list
                        filteredList.add(transaction);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // calling a method of the adapter class and passing the filtered list
            transactionAdapter.filter(filteredList);
        }
    }
}
