/*
 * Shows transaction history records fetched from a server, optionally narrowed by a from/to date
 * range. When the view is created it fetches with empty dates. After that, either date picker
 * triggers a refetch once both date fields hold text, and the from date must be chosen before the
 * to date. Each fetch shows a progress dialog and sends the stored username and password with the
 * two date strings. On reply it either binds a new TransactionBillAdapter to the RecyclerView or
 * hides the list and shows the server's remarks in the no-content text.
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
import com.galravo.adapters.TransactionBillAdapter;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.pojoclass.RechargeHistory;
import com.galravo.pojoclass.TransHistoryData;
import com.galravo.services.ApiInterface;
import com.galravo.services.ApiService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeBillsFragment extends Fragment {

    private View view;
    /**
     * Holds the rows from the most recent successful fetch; each success replaces it rather than
     * adding to it.
     */
    private List<TransHistoryData> transactionlist;
    private RecyclerView recycle_transactions;
    private LinearLayout layout_fromdate, layout_todate;
    private TextView text_Amt, text_Marg, text_Charge;
    private EditText text_fromdate, text_todate, text_search;
    private ImageView image_fromdate, image_todate;
    /**
     * Today's date, captured once in onCreateView; both pickers always open on this date rather
     * than on a previously picked one.
     */
    private int mYear, mMonth, mDay;
    private Calendar myCalendar;
    private TransactionBillAdapter transactionBillAdapter;
    TextView mtext_no_content;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //inflate layout here
        view = inflater.inflate(R.layout.fragment_bill_payments, container, false);
        recycle_transactions = view.findViewById(R.id.recycle_transactions);
        layout_fromdate = view.findViewById(R.id.layout_fromdate);
        layout_todate = view.findViewById(R.id.layout_todate);
        text_fromdate = view.findViewById(R.id.text_fromdate);
        text_todate = view.findViewById(R.id.text_todate);
        mtext_no_content = view.findViewById(R.id.text_no_content);
        text_search = view.findViewById(R.id.text_search);
        text_search.setVisibility(View.GONE);
        text_Amt = view.findViewById(R.id.text_Amt);
        text_Marg = view.findViewById(R.id.text_Marg);
        text_Charge = view.findViewById(R.id.text_Charge);
        image_fromdate = view.findViewById(R.id.image_fromdate);
        image_todate = view.findViewById(R.id.image_todate);
        myCalendar = Calendar.getInstance();
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);
        recycle_transactions.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first load is only attempted when a network is reported; otherwise a dialog is shown
        // and the list stays empty until a full date pair is picked.
        if (!ConstantClass.isNetworkAvailable(getActivity())) {
            ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            // Empty strings for both dates request the history without a date range; the strings
            // are passed to getOrderHistory unchanged.
            getAllTransactions("", "");
        }

        text_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The calendar icon and the text field of each date open the same picker, so either tap
        // target behaves the same way.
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
     * Picks the end of the range and refetches immediately, because a start date must already be
     * set for the pick to count.
     */
    private void toDateSelection() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(getActivity(),
                R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // A to date without a from date is refused: an error is shown on the from field
                // and the picked date is discarded, so a request is never sent with only the end
                // bound.
                if (text_fromdate.getText().toString().isEmpty()) {
                    text_fromdate.setError("Select from date first");
                    text_fromdate.requestFocus();
                } else {
                    // DatePicker months are zero-based, so 1 is added; monthOfYear 2 and
                    // dayOfMonth 5 give "3/5/" followed by the year, in M/d/yyyy form with no zero
                    // padding.
                    text_todate.setText(monthOfYear + 1 + "/" + dayOfMonth + "/" + year);
                    if (!ConstantClass.isNetworkAvailable(getActivity())) {
                        ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {
                        getAllTransactions(text_fromdate.getText().toString(), text_todate.getText().toString());
                    }
                }

            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
        // The upper bound is the current time, so days after today cannot be chosen as the to
        // date; it is applied to the picker after it is shown.
        long startTime = new Date().getTime();
        datePickerDialog.getDatePicker().setMaxDate(startTime);
    }

    //     Date select for from Date
    private void fromDateSelection() {
        // Picks the start of the range, clearing any error that toDateSelection left on this
        // field. It only refetches when a to date is already present, so picking the from date
        // first just waits for the second pick. Unlike the to-date picker, no maximum date is set
        // here.
        DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(getActivity(),
                R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                text_fromdate.setText(monthOfYear + 1 + "/" + dayOfMonth + "/" + year);
                text_fromdate.setError(null);
                if (!text_todate.getText().toString().isEmpty()) {
                    if (!ConstantClass.isNetworkAvailable(getActivity())) {
                        ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {
                        getAllTransactions(text_fromdate.getText().toString(), text_todate.getText().toString());
                    }
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }


    //Get transactions from server
    private void getAllTransactions(String fromDate, String toDate) {
        // A new dialog is created for every call, and the callback dismisses the instance it
        // captured.
        ProgressDialog progressDialog = CustomProgressDialog.getDialogue(getActivity());
        progressDialog.show();
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        // Credentials are read from preferences with empty-string defaults and sent along with the
        // two date strings exactly as they appear in the fields.
        Call<RechargeHistory> result = apiservice.getOrderHistory(PrefUtils.getFromPrefs(getActivity(), "username", ""),
                PrefUtils.getFromPrefs(getActivity(), "password", ""), fromDate, toDate);
        result.enqueue(new Callback<RechargeHistory>() {
            @Override
            public void onResponse(Call<RechargeHistory> call, Response<RechargeHistory> response) {
                // The dialog is dismissed before the body is inspected, so it closes on every
                // reply path, including error replies.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // There are three outcomes. With no body, the HTTP status code and message are
                // shown. A body with data goes to the status check that chooses between the list
                // and the remarks. A body without data has its remarks shown instead of the list.
                final RechargeHistory rechargeHistory = response.body();
                if (rechargeHistory == null) {
                    ConstantClass.displayMessageDialog(getActivity(), "" + response.code(), response.message());
                } else if (rechargeHistory.getData() != null) {
                    // The status must equal "Success" exactly, case included; any other status
                    // hides the list even when data is present.
                    if (rechargeHistory.getStatus().equals("Success")) {

                        recycle_transactions.setVisibility(View.VISIBLE);
                        mtext_no_content.setVisibility(View.GONE);
                        transactionlist = rechargeHistory.getData();
                        // A new adapter is built on every success instead of updating the old one,
                        // so the list shows only the latest request's rows.
                        transactionBillAdapter = new TransactionBillAdapter(getActivity(), transactionlist);
                        recycle_transactions.setAdapter(transactionBillAdapter);

                    } else {
                        mtext_no_content.setVisibility(View.VISIBLE);
                        mtext_no_content.setText(rechargeHistory.getRemarks());
                        recycle_transactions.setVisibility(View.GONE);
                    }
                } else {
                    mtext_no_content.setVisibility(View.VISIBLE);
                    mtext_no_content.setText(response.body().getRemarks());
                    recycle_transactions.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<RechargeHistory> call, Throwable t) {
                // Failures that arrive after the fragment is detached are dropped, since getString
                // needs an attached fragment.
                if (!isAdded()) {
                    return;
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The throwable's message becomes the body of the server-problem dialog.
                ConstantClass.displayMessageDialog(getActivity(), getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    private void filter(String text) {
        List<TransHistoryData> filteredList = new ArrayList<>();
        for (TransHistoryData transaction : transactionlist) {
            if (transaction.getOperatorName().toLowerCase().contains(text.toLowerCase())
                    || transaction.getAmount().toLowerCase().contains(text.toLowerCase())
                    || transaction.getNumber().toLowerCase().contains(text.toLowerCase())
                    || transaction.getOptID().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(transaction);
            }
        }
        transactionBillAdapter.filter(filteredList);
    }
}
