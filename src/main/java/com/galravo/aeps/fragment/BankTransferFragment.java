/*
 * Screen for moving AEPS wallet money either to one of the user's saved banks or into the wallet.
 * When the view is created it binds the views and shows the last balance cached in preferences
 * under "aeps". It then fetches the live balance and the user's bank list through asynchronous
 * Retrofit calls. The fetched list feeds a spinner, and the spinner's selection sets bankid, which
 * the transfer button requires before it sends the settlement request with the chosen type and
 * amount. Adding and viewing banks open bottom sheets, and the refresh image clears the selection
 * and reloads both the list and the balance.
 */
package com.galravo.aeps.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

public class BankTransferFragment extends Fragment {
    Context mContext;
    RecyclerView mBankListRecycleview;
    /**
     * Replaced as a whole by each successful bank-list response. The spinner adapter is built from
     * this same list, so a spinner position indexes it directly.
     */
    List<UserBank> userBanks = new ArrayList<>();
    ServiceCall resCallApi;
    Spinner mSpinnerBank;
    ImageView mImageAddBank;
    PrefUtils prefs;
    UserBankRecyclerAdapter bankRecyclerAdapter;
    Spinner mSpinnerType;
    TextView walletbal;
    TextView mAddBankTxt;
    TextView mTxtViewBankList;
    /**
     * Id of the bank chosen in the spinner. An empty value means none is chosen, and that blocks
     * the transfer button.
     */
    String bankid = "";
    EditText amount;
Button transfer;
    RelativeLayout mMailLayout;
    /**
     * Shown in the type spinner. The selected string is sent as the settlement type unchanged,
     * e.g. "Transfer_Wallet".
     */
    String [] trnstype={"Transfer_Bank","Transfer_Wallet"};
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragmentbanktransfer, container, false);
        // Wires the listeners and starts the network loads that fill these views, so it must run
        // before the view is returned.
        bindViews(rootView);
        return rootView;
    }

    private void bindViews(View view) {
        mContext = getActivity();
        mTxtViewBankList=view.findViewById(R.id.TxtViewBankList);
        mAddBankTxt=view.findViewById(R.id.AddBankTxt);
        mAddBankTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialogFragment();
            }
        });
mTxtViewBankList.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        ViewBankshowBottomSheetDialogFragment();
    }
});
        mMailLayout=view.findViewById(R.id.MailLayout);
        mImageAddBank=view.findViewById(R.id.ImageAddBank);
        mSpinnerBank = view.findViewById(R.id.SpinnerBank);
        mSpinnerType=view.findViewById(R.id.SpinnerType);
        ArrayAdapter<String> typearray=new ArrayAdapter(mContext, android.R.layout.simple_list_item_1,trnstype);
        mSpinnerType.setAdapter(typearray);
        mBankListRecycleview = view.findViewById(R.id.BankListRecycleview);
        mBankListRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
        mBankListRecycleview.addItemDecoration(new SimpleDividerItemDecoration(mContext));
        walletbal=view.findViewById(R.id.walletBal);
        amount=view.findViewById(R.id.editText_enterNumber);
        transfer=view.findViewById(R.id.internaltransferbutton);

        // Fills the label from the cache at once so it isn't blank while getUserBalance fetches
        // the live value, which later overwrites both the label and the cache.
        walletbal.setText("Aeps wallet :"+prefs.getFromPrefs(mContext,"aeps",""));
        // The service has to exist before the loads at the end of this method and before any
        // lifecycle reload calls UserBank.
        resCallApi = ApiForAeps.createService(ServiceCall.class);
        mSpinnerBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Relies on the adapter being built from userBanks, so both share positions. The
                // spinner usually reports position 0 once a new adapter is set, so the first bank
                // becomes the default choice.
                bankid=userBanks.get(position).getID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
transfer.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        // A blank id means nothing is selected yet, e.g. right after a refresh or when the user
        // has no saved banks.
        if (bankid.equals(null)||bankid.length()==0){
            ApplicationConstant.displayToastMessage(mContext,"Add Bank Details");
        }else {
            // Only emptiness is checked here. The amount text goes to the server as a string
            // without being parsed, so checking its number format is left to the server.
            if (!amount.getText().toString().isEmpty()){
                calltransfersttalment(bankid,mSpinnerType.getSelectedItem().toString().trim(),amount.getText().toString().trim());
            }else {
                amount.setError("Enter amount");
            }
        }
    }
});
        mImageAddBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RotateAnimation rotate = new RotateAnimation(0, 360,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(500);
                rotate.setInterpolator(new LinearInterpolator());
                mImageAddBank.startAnimation(rotate);
                // Cleared before reloading, so a transfer can't go out with an id from the old
                // list while the new list is in flight.
                bankid="";
                UserBank();
                getUserBalance();
            }
        });
        // Both loads start together and may complete in either order. They update different views,
        // so their order does not matter.
        getUserBalance();
        UserBank();

    }

    public void showBottomSheetDialogFragment() {//been called to get a new instance of bottom sheet dialog whenever necessary
        AddBankBottomSheetFragment bottomSheetFragment = new AddBankBottomSheetFragment();
        // Lets the add-bank sheet reach this fragment through getTargetFragment.
        bottomSheetFragment.setTargetFragment(this, 0);
        bottomSheetFragment.show(getActivity().getSupportFragmentManager(), bottomSheetFragment.getTag());
    }
    public void ViewBankshowBottomSheetDialogFragment() {//been called to get a new instance of bottom sheet dialog whenever necessary
        ViewBankListBottomSheetFragment bottomSheetFragment = new ViewBankListBottomSheetFragment();
        bottomSheetFragment.show(getActivity().getSupportFragmentManager(), bottomSheetFragment.getTag());
    }
    /**
     * Sends a settlement for the given bank, type and amount with the stored username and
     * password, behind a progress dialog that every callback path dismisses. The caller has
     * already ensured that bankid is non-empty.
     */
    private void calltransfersttalment(String bankid, String type, String amt){
        TransferStatlmentReq req=new TransferStatlmentReq();
        req.setPassword(prefs.getFromPrefs(mContext,"password",""));
        req.setUserName(prefs.getFromPrefs(getActivity(),"username",""));
        if (bankid!=null){
            req.setBankId(bankid);
            req.setType(type);
            req.setAmount(amt);
        }else {
            ApplicationConstant.displayToastMessage(mContext,"Id Null");
        }
        final ProgressDialog dialog = CustomProgressDialog.getDialogue(getActivity());
        dialog.show();
        Call<RechargeResponse> call=resCallApi.BankWalletSettlement(req);
        call.enqueue(new Callback<RechargeResponse>() {
            @Override
            public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                if (response.body() != null) {
                    dialog.dismiss();
                    // RechargeResponse carries its status as a string, unlike BankListRes, so it
                    // is compared with "1" rather than 1. On success only the amount is cleared;
                    // the bank and type choices stay.
                    if (response.body().getStatusCode().equals("1")) {
                        amount.setText("");
                        ApplicationConstant.DisplayMessageDialog(getActivity(), "Response", response.body().getMessage());
                    }else{
                        ApplicationConstant.DisplayMessageDialog(getActivity(),"Failure", response.body().getMessage());
                    }
                }else {
                    // A null body, e.g. an error HTTP status, only closes the dialog and shows no
                    // message.
                    dialog.dismiss(); }
            }

            @Override
            public void onFailure(Call<RechargeResponse> call, Throwable t) {
                dialog.dismiss();
                ApplicationConstant.DisplayMessageDialog(getActivity(), "Failure", t.getMessage());
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Together with onStart and onPause, this issues a fresh bank-list request at each of
        // these lifecycle steps, and each one rebuilds the spinner adapter.
        UserBank();

    }

    @Override
    public void onStart() {
        super.onStart();
        UserBank();
    }

    @Override
    public void onPause() {
        super.onPause();
        UserBank();
    }

    /**
     * Fetches the saved banks and rebuilds the spinner and recycler adapters from the result. Only
     * status 1 changes anything: a null list hides the spinner, while any list, even an empty one,
     * shows it. The recycler stays hidden in both cases and its delete callback does nothing here.
     * A failed call shows a toast and leaves the previous list in place.
     */
    private void UserBank() {

        BankListRequest request = new BankListRequest();
        request.setPassword(prefs.getFromPrefs(mContext,"password",""));
        request.setUserName(prefs.getFromPrefs(getActivity(),"username",""));
        Call<BankListRes> call=resCallApi.getBankList(request);
        call.enqueue(new Callback<BankListRes>() {
            @Override
            public void onResponse(Call<BankListRes> call, Response<BankListRes> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode() == 1) {
                        // From here on the spinner listener indexes this new list.
                        userBanks=response.body().getData().getUserBank();

                        if (userBanks==null){
                            mBankListRecycleview.setVisibility(View.GONE);
                            mSpinnerBank.setVisibility(View.GONE);
                        }else {
                            mSpinnerBank.setVisibility(View.VISIBLE);
                            ArrayAdapter<UserBank>adapter=new ArrayAdapter<UserBank>(mContext, android.R.layout.simple_list_item_1,userBanks);
                            mSpinnerBank.setAdapter(adapter);
                            mBankListRecycleview.setVisibility(View.GONE);
                            bankRecyclerAdapter = new UserBankRecyclerAdapter(mContext,userBanks, new UserBankRecyclerAdapter.OnCliCkInterFace() {
                                @Override
                                public void ondelete(UserBank bankListResult) {}
                            });
                            mBankListRecycleview.setAdapter(bankRecyclerAdapter);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<BankListRes> call, Throwable t) {
                ApplicationConstant.displayToastMessage(mContext, t.getMessage());
            }
        });

    }
    /**
     * Fetches the live AEPS balance. On status "1" it updates the label and stores the value under
     * "aeps", the same key the label starts from and InternalTransferFragment reads. Any other
     * status, or a failed call, leaves the label as it was and shows nothing.
     */
    private void getUserBalance() {
        BankListRequest req=new BankListRequest();
        req.setPassword(prefs.getFromPrefs(mContext,"password", ""));
        req.setUserName(prefs.getFromPrefs(getActivity(), "username", ""));
        Call<RechargeResponse> call = resCallApi.AepsWalletBal(req);
        call.enqueue(new Callback<RechargeResponse>() {
            @Override
            public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals("1")) {
                        walletbal.setText("Aeps wallet :"+response.body().getData());
                        PrefUtils.saveToPrefs(mContext, "aeps", response.body().getData());
                    }
                }
                 }
            @Override
            public void onFailure(Call<RechargeResponse> call, Throwable t) {
             }
        });
    }
}
