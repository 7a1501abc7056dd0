/*
 * Screen for an internal transfer out of the AEPS wallet. It checks that the entered amount is a
 * plain decimal number, posts it with the stored credentials, and on success clears the field,
 * shows the server message and refreshes the balance. The balance label starts from the value
 * cached in preferences under "aeps" and is reloaded from that cache whenever the page becomes
 * visible. getUserBalance fetches the live value and writes it back to the same cache, which
 * BankTransferFragment also reads.
 */
package com.galravo.aeps.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravo.R;
import com.galravo.aeps.helper.ApiForAeps;
import com.galravo.aeps.helper.ServiceCall;
import com.galravo.aeps.pojo.transferb.BankListRequest;
import com.galravo.aeps.pojo.transferb.transfstatlment.InternalTransferRequest;
import com.galravo.pojo.balanceinformation.BalanceInformation;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.pojoclass.RechargeResponse;
import com.galravo.services.ApplicationConstant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InternalTransferFragment extends Fragment {
 TextView walletbal;
    Context mContext;
    EditText EditAmount;
ServiceCall resCallApi;
Button transfer;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_internaltransfer, container, false);
        bindViews(view);
        return  view;
    }
    private void bindViews(View view) {
        mContext=getActivity();
        ImageView imgClose = view.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        walletbal=view.findViewById(R.id.walletBal);
        EditAmount=view.findViewById(R.id.editText_enterNumber);
        transfer=view.findViewById(R.id.internaltransferbutton);
        walletbal.setText("Aeps wallet : "+ PrefUtils.getFromPrefs(mContext, "aeps",""));
        resCallApi = ApiForAeps.createService(ServiceCall.class);
        transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts plain non-negative decimals: "50", "50.", "50.25" and ".5" pass, while
                // "", "-5", "1e3" and "5,000" fail. Passing this check means Double.parseDouble
                // won't throw. The untrimmed text is passed on, which parseDouble still accepts
                // because it ignores surrounding whitespace.
                if (EditAmount.getText().toString().trim().matches("\\d+\\.?\\d*|\\.\\d+")){
                    InternalTransferAmount(EditAmount.getText().toString());
                }else {
                    EditAmount.setError("Enter Edit Amount");
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && walletbal != null)
            walletbal.setText("Aeps wallet : "+ PrefUtils.getFromPrefs(mContext, "aeps",""));
    }

    /**
     * Expects a string that already matched the amount pattern. The dialog is dismissed first on
     * every callback path, and a null body is reported with a fixed 404 message.
     */
    private void InternalTransferAmount(String s) {
        final ProgressDialog dialog = CustomProgressDialog.getDialogue(getActivity());
        //this is for start progress dialog,it a pojoclass
        dialog.show();
        InternalTransferRequest request=new InternalTransferRequest();
        request.setPassword(PrefUtils.getFromPrefs(mContext,"password",""));
        request.setUserName(PrefUtils.getFromPrefs(getActivity(),"username",""));
        request.setAmount(Double.parseDouble(s));
        //here internal transfer for callapi
        Call<BalanceInformation> transferCall = resCallApi.getInternalTransfer(request);
        transferCall.enqueue(new Callback<BalanceInformation>() {
            @Override
            public void onResponse(Call<BalanceInformation> call, Response<BalanceInformation> response) {
                dialog.dismiss();
                if (response.body() != null) {
                    // BalanceInformation carries a numeric status, so this compares with 1 rather
                    // than "1".
                    if (response.body().getStatusCode() == 1) {
                        EditAmount.setText("");
                        ApplicationConstant.DisplayMessageDialog(getActivity(), "Success", response.body().getMessage());
                        // The balance refresh opens its own progress dialog after this one has
                        // closed.
                        getUserBalance();
                    } else {
                        ApplicationConstant.DisplayMessageDialog(getActivity(), "Failure",response.body().getMessage());

                    }



                }else
                    {
                    ApplicationConstant.DisplayMessageDialog(getActivity(), "Failure", "404 Error - /Userservice/InternalTransfer");
                }
            }
            @Override
            public void onFailure(Call<BalanceInformation> call, Throwable t) {
                dialog.dismiss();
                ApplicationConstant.DisplayMessageDialog(getActivity(), "Failure", t.getMessage());
            }
        });

    }
    /**
     * Shows its own dialog and dismisses it in both callbacks only if it is still showing. Writing
     * "1".equals(...) also copes with a null status. Any other outcome leaves the label unchanged
     * and shows nothing.
     */
    private void getUserBalance() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(getActivity());
        progressDialog.show();
        BankListRequest req = new BankListRequest();
        req.setPassword(PrefUtils.getFromPrefs(mContext, "password", ""));
        req.setUserName(PrefUtils.getFromPrefs(getActivity(), "username", ""));
        Call<RechargeResponse> call = resCallApi.AepsWalletBal(req);
        call.enqueue(new Callback<RechargeResponse>() {
            @Override
            public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null && "1".equals(response.body().getStatusCode())) {
                    walletbal.setText("Aeps wallet : " + response.body().getData());
                    PrefUtils.saveToPrefs(mContext, "aeps", response.body().getData());
                }
            }
            @Override
            public void onFailure(Call<RechargeResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

}
