/*
 * Looks up transaction history for one mobile number the user enters and lists the results.
 * Tapping the search icon trims the entered text and passes it to getMobileData. getMobileData
 * shows a progress dialog, sends the stored credentials with the number, and on reply either binds
 * a TransactionBillAdapter or hides the list and shows the server's remarks. Nothing is loaded
 * automatically, so the list stays empty until the first search. hideKeyboard is a separate static
 * helper that works on any Activity.
 */
package com.galravo.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravo.ConstantClass;
import com.galravo.R;
import com.galravo.adapters.TransactionBillAdapter;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.pojoclass.RechargeHistory;
import com.galravo.services.ApiInterface;
import com.galravo.services.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchNumberFragment extends Fragment {
    private View view;

    private RecyclerView recycle_transactions;
    private EditText edit_mobile_no;
    private TextView text_no_content;
    ImageView mSearchImageview;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //inflate layout here
        view = inflater.inflate(R.layout.fragment_wallet_payments, container, false);

        recycle_transactions = view.findViewById(R.id.recycle_transactions);
        edit_mobile_no = view.findViewById(R.id.edit_mobile_no);
        text_no_content = view.findViewById(R.id.text_no_content);
        mSearchImageview = view.findViewById(R.id.SearchImageview);

        //Method for search button onClick
        mSearchImageview.setOnClickListener(new View.OnClickListener() {
            // Each tap starts a new request; the number is trimmed but not otherwise checked, so
            // an empty field is still sent.
            @Override
            public void onClick(View view) {
                // Search Method
                getMobileData(edit_mobile_no.getText().toString().trim());
            }
        });

        //RecyclerView set layout manager
        recycle_transactions.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    //Get transactions from search execution
    private void getMobileData(final String mob_number) {
        // One dialog is created per search and captured by the callback, so each reply dismisses
        // exactly its own dialog.
        ProgressDialog progressDialog = CustomProgressDialog.getDialogue(getActivity());
        progressDialog.show();
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        // Username and password are read from preferences with empty-string defaults and sent
        // together with the searched number.
        Call<RechargeHistory> result = apiservice.getTransactionByMobileNo(PrefUtils.getFromPrefs(getActivity(), "username", ""),
                PrefUtils.getFromPrefs(getActivity(), "password", ""), mob_number);
        result.enqueue(new Callback<RechargeHistory>() {
            @Override
            public void onResponse(Call<RechargeHistory> call, Response<RechargeHistory> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A null body means the reply carried no parsed result; the HTTP status code and
                // message are shown instead.
                RechargeHistory mobileNoResponse = response.body();
                if (mobileNoResponse == null) {
                    ConstantClass.displayMessageDialog(getActivity(), "" + response.code(), response.message());
                } else if (mobileNoResponse.getData() != null) {
                    // Rows are shown only for an exact "Success" status, and a new adapter
                    // replaces any earlier result.
                    if (mobileNoResponse.getStatus().equals("Success")) {
                        recycle_transactions.setVisibility(View.VISIBLE);
                        text_no_content.setVisibility(View.GONE);
                        TransactionBillAdapter transactionBillAdapter = new TransactionBillAdapter(getActivity(), mobileNoResponse.getData());
                        recycle_transactions.setAdapter(transactionBillAdapter);
                    } else {
                        recycle_transactions.setVisibility(View.GONE);
                        text_no_content.setVisibility(View.VISIBLE);
                        text_no_content.setText(response.body().getRemarks());
                    }
                } else {
                    // When the body has no data, the server's remarks are shown in place of the
                    // list.
                    text_no_content.setVisibility(View.VISIBLE);
                    text_no_content.setText(response.body().getRemarks());
                    recycle_transactions.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<RechargeHistory> call, Throwable t) {
                // Failures that arrive after the fragment is detached are ignored, since getString
                // needs an attached fragment.
                if (!isAdded()) {
                    return;
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(getActivity(), getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    //Method for hiding keyboard
    public static void hideKeyboard(Activity activity) {
        // Hides the soft keyboard by asking the input method manager to close input for the window
        // that owns the focused view.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // Flags of 0 hide the keyboard whether it was opened explicitly or implicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
