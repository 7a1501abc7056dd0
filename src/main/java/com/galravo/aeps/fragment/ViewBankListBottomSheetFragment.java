/*
 * Bottom sheet that lists the user's saved banks and lets each one be deleted. When the view is
 * created it loads the list with the stored credentials behind a progress dialog. It then shows
 * either the recycler or an empty message and links each row's delete action to a delete request.
 * A successful delete reloads the whole list, so rows disappear only once the server's new list
 * arrives, never by local removal.
 */
package com.galravo.aeps.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galravo.R;
import com.galravo.aeps.adapter.UserBankRecyclerAdapter;
import com.galravo.aeps.helper.ApiForAeps;
import com.galravo.aeps.helper.ServiceCall;
import com.galravo.aeps.pojo.transferb.BankListRequest;
import com.galravo.aeps.pojo.transferb.BankListRes;
import com.galravo.aeps.pojo.transferb.UserBank;
import com.galravo.aeps.pojo.transferb.transfstatlment.TransferStatlmentReq;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.pojoclass.RechargeResponse;
import com.galravo.services.ApplicationConstant;
import com.galravo.services.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewBankListBottomSheetFragment extends BottomSheetDialogFragment {
    Context mContext;
    TextView mTxtTitle;
    RecyclerView mBankListRecycleview;
    List<UserBank> userBanks = new ArrayList<>();
    ServiceCall resCallApi;
    PrefUtils prefs;
UserBankRecyclerAdapter bankRecyclerAdapter;
TextView mempty_view;
ProgressBar mregistrationProgressBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuses the aepsorder_history layout. bindview shows its title and hides its progress
        // bar, because a progress dialog covers loading here.
        View view = inflater.inflate(R.layout.aepsorder_history, container, false);
        bindview(view);
        return view;
    }

    private void bindview(View view) {
        mContext = getActivity();
        mempty_view = view.findViewById(R.id.empty_view);
        mTxtTitle =  view.findViewById(R.id.TxtTitle);
        mTxtTitle.setVisibility(View.VISIBLE);
        mregistrationProgressBar =  view.findViewById(R.id.registrationProgressBar);
        mregistrationProgressBar.setVisibility(View.GONE);
        mBankListRecycleview =  view.findViewById(R.id.my_recycler_view);
        mBankListRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBankListRecycleview.addItemDecoration(new SimpleDividerItemDecoration(mContext));
        // The service must exist before UserBank runs just below.
        resCallApi = ApiForAeps.createService(ServiceCall.class);
UserBank();
    }
    /**
     * Loads the banks behind a blocking dialog. Status 1 with a null or empty list shows the empty
     * view; otherwise a new adapter is built, so every load redraws all rows. Any other status
     * shows the server message as a failure, and a null body only closes the dialog.
     */
    private void UserBank() {
        final ProgressDialog dialog = CustomProgressDialog.getDialogue(getActivity());
        dialog.show();
        BankListRequest request = new BankListRequest();
        request.setPassword(prefs.getFromPrefs(mContext,"password",""));
        request.setUserName(prefs.getFromPrefs(getActivity(),"username",""));
        Call<BankListRes> call=resCallApi.getBankList(request);
        call.enqueue(new Callback<BankListRes>() {
            @Override
            public void onResponse(Call<BankListRes> call, Response<BankListRes> response) {
                if (response.body() != null) {
                    dialog.dismiss();
                    if (response.body().getStatusCode() == 1) {
                        userBanks=response.body().getData().getUserBank();
                        if (userBanks == null || userBanks.size() == 0) {
                            mBankListRecycleview.setVisibility(View.GONE);
                            mempty_view.setVisibility(View.VISIBLE);
                        } else {
                            mBankListRecycleview.setVisibility(View.VISIBLE);
                            mempty_view.setVisibility(View.GONE);
                            bankRecyclerAdapter = new UserBankRecyclerAdapter(mContext,userBanks, new UserBankRecyclerAdapter.OnCliCkInterFace() {
                                @Override
                                public void ondelete(UserBank bankListResult) {
                                    // Deletes by the tapped row's bank id.
                                    calldeletebank(bankRecyclerAdapter,bankListResult.getID());
                                }
                            });
                            mBankListRecycleview.setAdapter(bankRecyclerAdapter);
                        }

                    }else {
                        ApplicationConstant.DisplayMessageDialog(getActivity(),"Failure", response.body().getMessage());
                    }

                }else{
                dialog.dismiss(); }
            }

            @Override
            public void onFailure(Call<BankListRes> call, Throwable t) {
                dialog.dismiss();
                ApplicationConstant.DisplayMessageDialog(getActivity(), "Failure", t.getMessage());
            }
        });

    }
    /**
     * Sends the bank id with the stored credentials to the delete endpoint. Status "1", compared
     * as a string, shows the message and reloads the list; any other status shows a failure; a
     * null body only closes the dialog. Dialogs here use mContext, the host activity captured in
     * bindview.
     */
    private void calldeletebank(UserBankRecyclerAdapter bankRecyclerAdapter, String id) {
        final ProgressDialog dialog = CustomProgressDialog.getDialogue(mContext);
        dialog.show();
        TransferStatlmentReq req=new TransferStatlmentReq();
        req.setPassword(prefs.getFromPrefs(mContext,"password",""));
        req.setUserName(prefs.getFromPrefs(getActivity(),"username",""));
        req.setBankId(id);
        Call<RechargeResponse> call=resCallApi.getDeleteBank(req);
        call.enqueue(new Callback<RechargeResponse>() {
            @Override
            public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                if (response.body() != null) {
                    dialog.dismiss();
                    if (response.body().getStatusCode().equals("1")) {
                        ApplicationConstant.DisplayMessageDialog(mContext, "Response", response.body().getMessage());
                        // The reload opens its own progress dialog and builds a new adapter,
                        // replacing the one whose row was tapped.
                        UserBank();
                    }else{
                        ApplicationConstant.DisplayMessageDialog(mContext,"Failure", response.body().getMessage());
                    }
                }else {
                    dialog.dismiss(); }
            }
            @Override
            public void onFailure(Call<RechargeResponse> call, Throwable t) {
                dialog.dismiss();
                ApplicationConstant.DisplayMessageDialog(mContext, "Failure", t.getMessage());
            }
        });


    }
}
