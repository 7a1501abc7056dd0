/*
 * Shows a payment-transfer report for a date range, with a running total and a text filter.
 * onCreateView binds the views, records today's date as the opening date for both pickers, and
 * loads the report once if the network is up. Choosing dates through either the calendar icons or
 * the date fields re-runs getPaymentDebitData once both ends are set. Its callback stores the full
 * result in historyList, totals the amounts and binds a PaymentHistoryAdapter. Typing in the
 * search box calls filter, which narrows that stored list and recomputes the total without a new
 * request.
 */
package com.galravo.fragments;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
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

public class CreditHistoryFragment extends Fragment{

    private View view;
    private RecyclerView recycle_transactions;
    private TextView text_no_content;
    private EditText edit_search;
    private TextView text_totalAmt;
    /**
     * Created only in the success branch of getPaymentDebitData, the same branch that sets
     * historyList, so filter's null check on historyList also guarantees this exists.
     */
    private PaymentHistoryAdapter paymentHistoryAdapter;
    /**
     * Full, unfiltered result of the last successful request; filter always searches this list
     * rather than what the adapter shows, so deleting search text widens the results again.
     */
    private List<PaymentLoadData>historyList;
    /**
     * Shared by the response handler and filter; each resets it to 0.0 before summing, so it
     * matches the rows currently handed to the adapter.
     */
    private Double totalAmount = 0.0;

    private LinearLayout layout_fromdate, layout_todate;
    private EditText text_fromdate, text_todate;
    private ImageView image_fromdate, image_todate;

    /**
     * Captured once from today's date in onCreateView and never updated, so both pickers always
     * open on today rather than on the last chosen date.
     */
    private int mYear, mMonth, mDay;
    private Calendar myCalendar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_credit_history, container, false);

        recycle_transactions = view.findViewById(R.id.recycle_transactions);

        layout_fromdate = view.findViewById(R.id.layout_fromdate);
        layout_todate = view.findViewById(R.id.layout_todate);
        text_fromdate = view.findViewById(R.id.text_fromdate);
        text_todate = view.findViewById(R.id.text_todate);
        text_no_content = view.findViewById(R.id.text_no_content);
        text_totalAmt = view.findViewById(R.id.text_totalAmt);
        edit_search = view.findViewById(R.id.edit_search);
        image_fromdate = view.findViewById(R.id.image_fromdate);
        image_todate = view.findViewById(R.id.image_todate);

        myCalendar = Calendar.getInstance();
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);

        recycle_transactions.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The first request sends whatever the two date fields hold when the view is created,
        // before either picker has written to them.
        if (!ConstantClass.isNetworkAvailable(getActivity())) {
            ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            getPaymentDebitData(text_fromdate.getText().toString(), text_todate.getText().toString());
        }

        image_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromDateSelection();
            }
        });
        image_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDateSelection();
            }
        });
        // Only onTextChanged acts: every keystroke refilters the stored list locally.
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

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

        return view;
    }

    /**
     * Choosing an end date requires a start date; with the from field empty, the chosen date is
     * dropped and an error is shown on that field instead.
     */
    private void toDateSelection() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                new ContextThemeWrapper(getActivity(), R.style.DialogTheme),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        if (text_fromdate.getText().toString().isEmpty()) {
                            text_fromdate.setError("Select from date first");
                            text_fromdate.requestFocus();
                        } else {

                            // monthOfYear is zero-based, so 1 is added: monthOfYear 0 and
                            // dayOfMonth 7 are written as 1/7/ followed by the year, with no zero
                            // padding.
                            text_todate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);

                            if (!ConstantClass.isNetworkAvailable(getActivity())) {
                                ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection", "Please enable internet connection first to proceed");
                            } else {
                                getPaymentDebitData(text_fromdate.getText().toString(), text_todate.getText().toString());
                            }
                        }
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
        // Applied after show, this caps the end date at the current time so no future day can be
        // picked; the start picker has no such cap.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

    }

    private void fromDateSelection() {
        new DatePickerDialog(new ContextThemeWrapper(getActivity(),  R.style.DialogTheme),
                new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Uses the same month/day/year text as the end date, and clears any error left on
                // this field by toDateSelection.
                text_fromdate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                text_fromdate.setError(null);
                // Fetches only when an end date already exists; choosing just a start date waits
                // for the end picker to trigger the request.
                if(!text_todate.getText().toString().isEmpty())
                {
                    if (!ConstantClass.isNetworkAvailable(getActivity())) {
                        ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {
                        getPaymentDebitData(text_fromdate.getText().toString(), text_todate.getText().toString());
                    }
                }
            }
        }, mYear, mMonth, mDay).show();
    }

    private void getPaymentDebitData(String fromDate, String toDate) {

        // FromDate and ToDate carry the month/day/year text shown in the fields, or empty strings
        // on the first load.
        HashMap<String, String> body = new HashMap<>();

        body.put("UserName", PrefUtils.getFromPrefs(getActivity(),"username",""));
        body.put("Password", PrefUtils.getFromPrefs(getActivity(),"password",""));
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);

        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(getActivity());
        progressDialog.show();

        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<PaymentLoadResponse> result = apiservice.getPaymentTransferReport(body);

        result.enqueue(new Callback<PaymentLoadResponse>() {
            @Override
            public void onResponse(Call<PaymentLoadResponse> call, Response<PaymentLoadResponse> response) {

                // Dismissed first in both callbacks so the spinner closes on every outcome.
                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                if (response.body() != null)
                {
                    PaymentLoadResponse paymentLoadResponse = response.body();

                    if(paymentLoadResponse.getData() != null)
                    {
                        // A data list with any status other than "1" is treated as no result, and
                        // the server's message replaces the list.
                        if (paymentLoadResponse.getStatusCode().equals("1"))
                        {
                            recycle_transactions.setVisibility(View.VISIBLE);
                            text_no_content.setVisibility(View.GONE);
                            historyList = paymentLoadResponse.getData();
                            // Reset before summing so repeated requests do not add up; amounts
                            // "10.5" and "20" give 30.5, shown as "Total Amt: 30.5". Each amount
                            // must be numeric text, since Double.parseDouble throws on anything
                            // else.
                            totalAmount = 0.0;
                            for (int i = 0; i < historyList.size(); i ++)
                            {
                                totalAmount += Double.parseDouble(historyList.get(i).getAmount());
                            }
                            text_totalAmt.setText("Total Amt: " + String.valueOf(totalAmount));
                            // Built from the same list just stored in historyList, so filter and
                            // the adapter start from identical data.
                            paymentHistoryAdapter = new PaymentHistoryAdapter(getActivity(), paymentLoadResponse.getData());
                            recycle_transactions.setAdapter(paymentHistoryAdapter);
                        } else
                        {
                            recycle_transactions.setVisibility(View.GONE);
                            text_no_content.setVisibility(View.VISIBLE);
                            text_no_content.setText(response.body().getMessage());
                        }
                    }
                    else {
                        // Reached when the body carries no data list at all; the server message is
                        // still shown in the label.
                        text_no_content.setVisibility(View.VISIBLE);
                        text_no_content.setText(response.body().getMessage());
                        recycle_transactions.setVisibility(View.GONE);
                    }
                } else {
                    // Retrofit gives a null body for non-2xx replies, so the dialog title is the
                    // HTTP status code as text.
                    ConstantClass.displayMessageDialog(getActivity(), "" + response.code(), response.message());
                }
            }
            @Override
            public void onFailure(Call<PaymentLoadResponse> call, Throwable t) {
                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                // Shows the throwable's message under the server-problem title.
                ConstantClass.displayMessageDialog(getActivity(), getString(R.string.server_problem), t.getMessage());
            }
        });

    }

    /**
     * Keeps rows where the search text appears, ignoring case, in any of order id, amount, payment
     * type, transaction type, credit user or debit user; "ab" matches an order id "XAB12". An
     * empty string matches every row, restoring the full list and total. Before a successful load
     * has set historyList it returns without touching the view.
     */
    private void filter(String s)
    {
        if (s == null || historyList == null)
        {
            return;
        }
        final List<PaymentLoadData> filteredList = new ArrayList<>();
        totalAmount = 0.0;
        for (PaymentLoadData payment: historyList) {
            if (payment.getOrderId().toLowerCase().contains(s.toLowerCase()) ||
                    payment.getAmount().toLowerCase().contains(s.toLowerCase())||
                    payment.getPaymentType().toLowerCase().contains(s.toLowerCase())||
                    payment.getTransactionType().toLowerCase().contains(s.toLowerCase())||
                    payment.getCreditUser().toLowerCase().contains(s.toLowerCase())||
                    payment.getDebitUser().toLowerCase().contains(s.toLowerCase()) )
            {
                filteredList.add(payment);
                totalAmount += Double.parseDouble(payment.getAmount());
            }
        }
        text_totalAmt.setText("Total Amt: " + totalAmount);
        // The adapter receives a new list on each call; historyList itself is never changed here.
        paymentHistoryAdapter.filter(filteredList);
    }

}
