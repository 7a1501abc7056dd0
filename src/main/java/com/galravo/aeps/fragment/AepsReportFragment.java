/*
 * Lists AEPS transactions between a from date and a to date. On creation both dates default to
 * today and a report is fetched at once. Picking either date fetches again with the current pair.
 * getAepsReport posts the stored credentials and the two date strings to the AEPS report service,
 * then shows either the RecyclerView with an adapter over the returned data or a text view with
 * the server's message. Each fetch first checks for a network. With no connection, only a message
 * dialog appears and the list keeps whatever it showed before.
 */
package com.galravo.aeps.fragment;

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
import retrofit2.Callback;
import retrofit2.Response;

public class AepsReportFragment extends Fragment {

    View view;
    private EditText text_fromdate, text_todate,edit_mobile_no;
    private Calendar myCalendar;
    /**
     * Captured once in onCreateView, so both date pickers always open on today's date rather than
     * on the date last picked. mMonth is zero-based, as Calendar returns it.
     */
    private int mYear, mMonth, mDay;
    private LinearLayout layout_fromdate, layout_todate;
    private RecyclerView recycle_transactions;
    private TextView text_no_content;
    private String MOBILE = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_statements, container, false);

        recycle_transactions = view.findViewById(R.id.recycle_transactions);
        layout_fromdate = view.findViewById(R.id.layout_fromdate);
        layout_todate = view.findViewById(R.id.layout_todate);
        text_fromdate = view.findViewById(R.id.text_fromdate);
        text_todate = view.findViewById(R.id.text_todate);
        edit_mobile_no = view.findViewById(R.id.edit_mobile_no);
        text_no_content = view.findViewById(R.id.text_no_content);

        //calendar
        myCalendar = Calendar.getInstance();
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);

        recycle_transactions.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Dates are sent and shown as month/day/year with no zero padding. One is added to the
        // month because Calendar months start at 0, so Calendar month 0 and day 7 become "1/7/"
        // followed by the year. Both fields start equal, so the first request covers a single day.
        text_fromdate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);
        text_todate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);

        // The initial load runs only when a network is available. Otherwise the user sees a
        // dialog, and the list stays empty until a date is picked.
        if (!ConstantClass.isNetworkAvailable(getActivity())) {
            ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            getAepsReport(text_fromdate.getText().toString(), text_todate.getText().toString());
        }


        text_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The ContextThemeWrapper applies DialogTheme to the picker dialog. The last three
                // arguments set the date it opens on.
                DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(getActivity(), R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The from date is always updated. A new fetch happens only when the to
                        // date is non-empty, which onCreateView's pre-fill normally guarantees.
                        text_fromdate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                        text_fromdate.setError(null);
                        if (!text_todate.getText().toString().isEmpty()) {
                            if (!ConstantClass.isNetworkAvailable(getActivity())) {
                                ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection", "Please enable internet connection first to proceed");
                            } else {
                                getAepsReport(text_fromdate.getText().toString(), text_todate.getText().toString());
                            }
                        }
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        text_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(getActivity(), R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The to date is accepted only once a from date exists. Otherwise the from
                        // field is flagged and focused, the to field keeps its old value, and no
                        // request is made.
                        if (text_fromdate.getText().toString().isEmpty()) {
                            text_fromdate.setError("Select from date first");
                            text_fromdate.requestFocus();
                        } else {
                            text_todate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                            if (!ConstantClass.isNetworkAvailable(getActivity())) {
                                ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection", "Please enable internet connection first to proceed");
                            } else {
                                getAepsReport(text_fromdate.getText().toString(), text_todate.getText().toString());
                            }
                        }
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        edit_mobile_no.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,  int before, int count) {

            }

            public void afterTextChanged(Editable s) {

            }

        });

        return view;
    }


    /**
     * Builds a form-style map whose keys are the names the report service reads. A new service
     * instance and a new progress dialog are created on every call, so each date change shows its
     * own dialog.
     */
    private void getAepsReport(final String fromDate, final String toDate) {
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", PrefUtils.getFromPrefs(getActivity(), "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(getActivity(), "password", ""));
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);

        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(getActivity());
        progressDialog.show();

        ServiceCall serviceApi = ApiForAeps.createService(ServiceCall.class);
        Call<AEPSTransactionReportResponse> result = serviceApi.AEPSTransactionReport(body);
        result.enqueue(new Callback<AEPSTransactionReportResponse>() {
            @Override
            public void onResponse(Call<AEPSTransactionReportResponse> call, Response<AEPSTransactionReportResponse> response) {
                // The isShowing check avoids dismissing a dialog that is no longer on screen.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A null body means the HTTP call did not return a parsable success payload. The
                // first branch then shows the HTTP code and status message instead of touching the
                // list.
                final AEPSTransactionReportResponse reportResponse = response.body();
                try {

                    if (reportResponse == null) {
                        ConstantClass.displayMessageDialog(getActivity(), "" + response.code(), response.message());
                    } else if (reportResponse.getData() != null) {

                        // Data present with status "1" shows the list. Data present with any other
                        // status hides it and shows the server's message. The final else handles
                        // data being null the same way, whatever the status.
                        if (reportResponse.getStatusCode().equals("1")) {
                            recycle_transactions.setVisibility(View.VISIBLE);
                            text_no_content.setVisibility(View.GONE);

                            // A fresh adapter replaces the previous one, so each fetch fully
                            // replaces the earlier rows rather than appending to them.
                            AepsstatementHistoryAdapter historyAdapter = new AepsstatementHistoryAdapter(getActivity(), reportResponse.getData());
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

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Failure covers network errors and unconvertible responses. The title comes from
                // the server_problem string resource and the body from the throwable's message.
                ConstantClass.displayMessageDialog(getActivity(), getString(R.string.server_problem), t.getMessage());

            }
        });
    }
}
