/*
 * Shows payment transfers for a chosen date range, fetched from a remote report endpoint, with a
 * running total and a search box. onCreate binds the views and requests the report once at start
 * with whatever the date fields hold. The two date pickers request it again once both dates are
 * set. getPaymentDebitData sends the stored login with the dates, and its callback replaces
 * historyList, the adapter and totalAmount. filter only narrows that last loaded list, so typing
 * before any load does nothing, and a new load shows the full list even if search text remains.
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galravo.ConstantClass;
import com.galravo.R;
import com.galravo.adapters.PaymentHistoryAdapter;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.PaymentLoadData;
import com.galravo.pojoclass.PaymentLoadResponse;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.services.ApiInterface;
import com.galravo.services.ApiService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentTransferReportActivity extends AppCompatActivity {

    private RecyclerView recycle_transactions;
    private PaymentHistoryAdapter paymentHistoryAdapter;
    /**
     * Full list from the latest successful response; filter builds a new list from it each time
     * instead of changing it.
     */
    private List<PaymentLoadData> historyList;
    private LinearLayout layout_fromdate, layout_todate;
    private EditText text_fromdate, text_todate;
    private TextView text_no_content;
    private EditText edit_search;
    private TextView text_totalAmt;
    /**
     * Sum of the Amount strings parsed as doubles, reset to zero before every recompute, so it
     * reflects either the full list or the current matches; amounts "100" and "50.5" give "Total
     * Amt: 150.5".
     */
    private Double totalAmount = 0.00;
    private Calendar myCalendar;
    /**
     * Today's date, captured once here; both pickers always open on it, not on a previously chosen
     * date.
     */
    private int mYear, mMonth, mDay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_credit_history);

        recycle_transactions = findViewById(R.id.recycle_transactions);
        layout_fromdate = findViewById(R.id.layout_fromdate);
        layout_todate = findViewById(R.id.layout_todate);
        text_fromdate = findViewById(R.id.text_fromdate);
        text_todate = findViewById(R.id.text_todate);
        text_no_content = findViewById(R.id.text_no_content);
        edit_search = findViewById(R.id.edit_search);
        text_totalAmt = findViewById(R.id.text_totalAmt);

        myCalendar = Calendar.getInstance();
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.setTitle("Payment Transfer Report");
        recycle_transactions.setLayoutManager(new LinearLayoutManager(this));

        // The first request uses the date fields as they are at creation, so the server receives
        // whatever text they hold then.
        if (!ConstantClass.isNetworkAvailable(this)) {
            ConstantClass.displayMessageDialog(this, "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            getPaymentDebitData(text_fromdate.getText().toString(), text_todate.getText().toString());
        }

        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke over the whole loaded list, not over the previous
                // matches, so deleting characters widens the matches again.
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        text_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(PaymentTransferReportActivity.this, R.style.DialogTheme),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                // DatePicker months count from zero, hence the +1, and no zero
                                // padding is added: monthOfYear 2 and dayOfMonth 5 give text
                                // starting "3/5/".
                                text_fromdate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                                // Clears the error the to-date picker sets when it is used before
                                // a from date exists.
                                text_fromdate.setError(null);
                                // Reloads only when both ends of the range are set; picking the
                                // from date first just waits for the to date.
                                if (!text_todate.getText().toString().isEmpty()) {
                                    if (!ConstantClass.isNetworkAvailable(PaymentTransferReportActivity.this)) {
                                        ConstantClass.displayMessageDialog(PaymentTransferReportActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                                    } else {
                                        getPaymentDebitData(text_fromdate.getText().toString(), text_todate.getText().toString());
                                    }
                                }
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        text_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(PaymentTransferReportActivity.this, R.style.DialogTheme),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // A to date is refused until a from date exists; the picked value
                                // is discarded and the error is shown on the from field.
                                if (text_fromdate.getText().toString().isEmpty()) {
                                    text_fromdate.setError("Select from date first");
                                    text_fromdate.requestFocus();
                                } else {
                                    text_todate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                                    if (!ConstantClass.isNetworkAvailable(PaymentTransferReportActivity.this)) {
                                        ConstantClass.displayMessageDialog(PaymentTransferReportActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                                    } else {
                                        getPaymentDebitData(text_fromdate.getText().toString(), text_todate.getText().toString());
                                    }
                                }
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
                // The upper bound of today applies only to the to-date picker and is set each time
                // the dialog opens.
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
            }
        });

    }

    /** The report's call; the payment load report's screen makes its own. */
    protected Call<PaymentLoadResponse> reportCall(ApiInterface apiservice, HashMap<String, String> body) {
        // A subclass overriding this changes only the endpoint, keeping the request body, progress
        // dialog and response handling of getPaymentDebitData.
        return apiservice.getPaymentTransferReport(body);
    }

    /**
     * Builds the request map, shows a progress dialog and enqueues the call; Retrofit delivers the
     * callbacks on the main thread, so they update views directly, and both paths dismiss the
     * dialog.
     */
    private void getPaymentDebitData(String fromDate, String toDate) {
        HashMap<String, String> body = new HashMap<>();
        // Login values are read through PrefUtils on every request, so a change in preferences
        // takes effect on the next load.
        body.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<PaymentLoadResponse> result = reportCall(apiservice, body);
        result.enqueue(new Callback<PaymentLoadResponse>() {
            @Override
            public void onResponse(Call<PaymentLoadResponse> call, Response<PaymentLoadResponse> response) {
                // Dismissed before parsing so the dialog closes even when handling the body
                // throws.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                try {
                    PaymentLoadResponse apiResponse = response.body();
                    // Retrofit leaves the body null for non-2xx responses, so the HTTP code and
                    // message are shown instead.
                    if (apiResponse == null) {
                        ConstantClass.displayMessageDialog(PaymentTransferReportActivity.this, "" + response.code(), response.message());
                    } else if (apiResponse.getData() != null) {
                        // Only status "1" shows the list; any other status shows the server's
                        // message in place of the list, while null data just shows the empty view
                        // with its current text.
                        if (apiResponse.getStatusCode().equals("1")) {
                            recycle_transactions.setVisibility(View.VISIBLE);
                            text_no_content.setVisibility(View.GONE);

                            historyList = apiResponse.getData();
                            totalAmount = 0.00;
                            // A non-numeric amount throws NumberFormatException here, which the
                            // catch turns into the server-problem dialog after the list was
                            // already made visible but before the new adapter is set.
                            for (int i = 0; i < historyList.size(); i++) {
                                totalAmount = totalAmount + Double.parseDouble(historyList.get(i).getAmount());
                            }
                            text_totalAmt.setText("Total Amt: " + String.valueOf(totalAmount));
                            // A new adapter per load, so later filter calls act on this response's
                            // list.
                            paymentHistoryAdapter = new PaymentHistoryAdapter(PaymentTransferReportActivity.this, historyList);
                            recycle_transactions.setAdapter(paymentHistoryAdapter);
                        } else {
                            recycle_transactions.setVisibility(View.GONE);
                            text_no_content.setVisibility(View.VISIBLE);
                            text_no_content.setText(response.body().getMessage());
                        }
                    } else {
                        recycle_transactions.setVisibility(View.GONE);
                        text_no_content.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Catches anything thrown while handling the body, including parse failures,
                    // and shows its message.
                    ConstantClass.displayMessageDialog(PaymentTransferReportActivity.this, getString(R.string.server_problem), e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<PaymentLoadResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On network or conversion failure the previously loaded list and total stay on
                // screen.
                ConstantClass.displayMessageDialog(PaymentTransferReportActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the action bar's up arrow behave like the back button.
        onBackPressed();
        return true;
    }

    private void filter(String text) {
        // Nothing to filter until a report has been loaded
        if (historyList == null || paymentHistoryAdapter == null) {
            return;
        }
        // Case-insensitive substring match over six fields; empty text matches every entry because
        // contains("") is true, which restores the full list and total, and "ab" matches an order
        // id "XAB12".
        List<PaymentLoadData> filteredList = new ArrayList<>();
        totalAmount = 0.00;
        for (PaymentLoadData payment : historyList) {
            if (payment.getOrderId().toLowerCase().contains(text.toLowerCase())
                    || payment.getAmount().toLowerCase().contains(text.toLowerCase())
                    || payment.getPaymentType().toLowerCase().contains(text.toLowerCase())
                    || payment.getTransactionType().toLowerCase().contains(text.toLowerCase())
                    || payment.getCreditUser().toLowerCase().contains(text.toLowerCase())
                    || payment.getDebitUser().toLowerCase().contains(text.toLowerCase())) {

                filteredList.add(payment);
                // Only matching rows count, so two matches with amounts "10" and "15" show "Total
                // Amt: 25.0".
                totalAmount = totalAmount + Double.parseDouble(payment.getAmount());
            }
        }
        text_totalAmt.setText("Total Amt: " + String.valueOf(totalAmount));
        // The existing adapter receives the new list rather than being replaced, so the full list
        // stays in historyList for the next keystroke.
        paymentHistoryAdapter.filter(filteredList);
    }

}
