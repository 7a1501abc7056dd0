/*
 * Collects an account holder name, account number, bank name and IFSC in a bottom sheet and posts
 * them, with the stored username and password, to the AEPS add-bank service. bindview wires the
 * views and builds the service once. The button's click handler checks the fields in order, and
 * calladdbank sends the request and reports the outcome in a dialog. On success the sheet
 * dismisses itself and detaches and reattaches its target fragment, so whoever shows it must first
 * set a BankTransferFragment as the target, or the cast in the success handler fails.
 */
package com.galravo.aeps.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galravo.R;
import com.galravo.aeps.helper.ApiForAeps;
import com.galravo.aeps.helper.ServiceCall;
import com.galravo.aeps.pojo.transferb.AddbankRequest;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.pojoclass.RechargeResponse;
import com.galravo.services.ApplicationConstant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBankBottomSheetFragment extends BottomSheetDialogFragment {


    private Button mInternaltransferbutton;
    private EditText mEditAccountHolderName, mEditAccountNumber, mEditBankName, mEDitIFSC;
    Context mContext;
    PrefUtils prefs;
    /**
     * Built once in bindview and reused for every submit from this sheet.
     */
    ServiceCall resCallApi;

    private TextView mTct, mBankNameBankName, mTt, mCf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.addbankfragment, container, false);
        bindview(view);
        return view;
    }

    private void bindview(View view) {
        // calladdbank reads the password through mContext, so this assignment must happen before
        // any click can reach it.
        mContext = getActivity();
        mEditAccountHolderName = view.findViewById(R.id.EditAccountHolderName);
        mEditAccountNumber = view.findViewById(R.id.EditAccountNumber);
        mEditBankName = view.findViewById(R.id.EditBankName);
        mEDitIFSC = view.findViewById(R.id.EDitIFSC);

        mInternaltransferbutton = view.findViewById(R.id.internaltransferbutton);
        resCallApi = ApiForAeps.createService(ServiceCall.class);

        mInternaltransferbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked top to bottom, and only the first empty one gets an error.
                // Each passed field has its error cleared on the way down. For example, with the
                // name filled and the account number blank, the name's error is cleared, the
                // account number is flagged, and the bank name and IFSC are not checked. Text is
                // trimmed first, so a field holding only spaces counts as empty.
                if (TextUtils.isEmpty(mEditAccountHolderName.getText().toString().trim())) {
                    mEditAccountHolderName.setError("Enter Name");
                } else {
                    mEditAccountHolderName.setError(null);
                    if (TextUtils.isEmpty(mEditAccountNumber.getText().toString().trim())) {
                        mEditAccountNumber.setError("Enter A/c Number");
                    } else {
                        mEditAccountNumber.setError(null);
                        if (TextUtils.isEmpty(mEditBankName.getText().toString().trim())) {
                            mEditBankName.setError("Enter Bank Name");
                        } else {
                            mEditBankName.setError(null);
                            if (TextUtils.isEmpty(mEDitIFSC.getText().toString().trim())) {
                                mEDitIFSC.setError("Enter IFSC");
                            } else {
                                mEDitIFSC.setError(null);
                                // Passes the same trimmed strings that just passed validation.
                                calladdbank(mEditAccountHolderName.getText().toString().trim(), mEditAccountNumber.getText().toString().trim(), mEditBankName.getText().toString().trim(), mEDitIFSC.getText().toString().trim());
                            }

                        }
                    }
                }

            }
        });

    }

    private void calladdbank(String accname, String accountNumber, String bname, String ifsc) {
        // Shown before the request is queued and dismissed in every callback path: a body, no
        // body, or a failure.
        final ProgressDialog dialog = CustomProgressDialog.getDialogue(getActivity());
        dialog.show();
        AddbankRequest request = new AddbankRequest();
        // Credentials come from shared preferences with an empty-string default, so the request is
        // still sent when nothing is stored.
        request.setPassword(PrefUtils.getFromPrefs(mContext, "password", ""));
        request.setUserName(PrefUtils.getFromPrefs(getActivity(), "username", ""));
        request.setIfscCode(ifsc);
        request.setAccountHolderName(accname);
        request.setBankName(bname);
        request.setAccountNumber(accountNumber);
        Call<RechargeResponse> call = resCallApi.getaddbank(request);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks back on the main thread, so they can touch dialogs directly.
        call.enqueue(new Callback<RechargeResponse>() {
            @Override
            public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                // No body, as with a non-success HTTP code, falls to the else branch, which shows
                // the numeric HTTP code as the title and the HTTP status message.
                if (response.body() != null) {
                    dialog.dismiss();
                    // Only a status code of exactly "1" takes the success path. Any other value
                    // shows the server's message under "Failure" and leaves the sheet open so the
                    // user can correct the input.
                    if (response.body().getStatusCode().equals("1")) {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                        builder1.setMessage(response.body().getMessage());
                        builder1.setCancelable(true);
                        builder1.setTitle("Response");
                        builder1.setPositiveButton("Okay",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Closes the alert and then the bottom sheet itself. The
                                        // target fragment is then detached and reattached in one
                                        // transaction, which tears down its view and runs its
                                        // onCreateView again.
                                        dialog.cancel();
                                        getDialog().dismiss();
                                        BankTransferFragment fragment = (BankTransferFragment) getTargetFragment();
                                        FragmentTransaction ft = getFragmentManager().beginTransaction();
                                        ft.detach(fragment).attach(fragment).commit();
                                    }
                                });
                        AlertDialog alert11 = builder1.create();
                        alert11.show();
                    } else {
                        ApplicationConstant.DisplayMessageDialog(getActivity(), "Failure", response.body().getMessage());
                    }
                } else {
                    dialog.dismiss();
                    ApplicationConstant.DisplayMessageDialog(getActivity(), "" + response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<RechargeResponse> call, Throwable t) {
                // Covers network errors and responses that could not be converted. The throwable's
                // message becomes the dialog text.
                dialog.dismiss();
                ApplicationConstant.DisplayMessageDialog(getActivity(), "Failure", t.getMessage());
            }
        });

    }
}
