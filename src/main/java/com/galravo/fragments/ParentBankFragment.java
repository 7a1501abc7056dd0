/*
 * Fetches the signed-in user's parent bank accounts and lists them. onCreateView inflates the
 * shared bank-details layout, gives the list a vertical LinearLayoutManager and immediately calls
 * getBankDetails, which posts the stored username and password to the dashboard bank-details
 * endpoint. The asynchronous callback reads only the parent-bank list from the reply and binds a
 * BankParentDetailsAdapter, shows the no-content label, or opens an error dialog.
 */
package com.galravo.fragments;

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
import android.widget.TextView;

import com.galravo.ConstantClass;
import com.galravo.R;
import com.galravo.adapters.BankParentDetailsAdapter;
import com.galravo.pojo.BankDetailsResponse;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.services.ApiInterface;
import com.galravo.services.ApiService;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParentBankFragment extends Fragment {

    private View view;
    /**
     * Both views are assigned in onCreateView before the request is sent, so the callbacks can use
     * them without checks.
     */
    private RecyclerView recycle_transactions;
    private TextView text_no_content;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_bank_details, container, false);

        recycle_transactions = view.findViewById(R.id.recycle_transactions);
        text_no_content = view.findViewById(R.id.text_no_content);
        // Must be in place before the callback attaches an adapter; without a layout manager the
        // RecyclerView shows no rows.
        recycle_transactions.setLayoutManager(new LinearLayoutManager(getActivity()));

        getBankDetails();

        return view;
    }

    private void getBankDetails() {

        HashMap<String, String> body = new HashMap<>();

        // Credentials come from preferences with empty-string defaults, so both keys are always
        // present, blank when nothing is stored.
        body.put("UserName", PrefUtils.getFromPrefs(getActivity(),"username",""));
        body.put("Password", PrefUtils.getFromPrefs(getActivity(),"password",""));

        // Shown before the call is queued; both callbacks dismiss it first, so it closes on
        // success, error status or failure alike.
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(getActivity());
        progressDialog.show();

        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<BankDetailsResponse> result = apiservice.UserDashBoardBankDetails(body);

        result.enqueue(new Callback<BankDetailsResponse>() {
            @Override
            public void onResponse(Call<BankDetailsResponse> call, Response<BankDetailsResponse> response) {

                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }

                // A null body arrives for non-2xx replies under Retrofit; that branch shows the
                // HTTP status code as the title and the reason phrase as the message.
                BankDetailsResponse bankDetailsResponse = response.body();
                try{
                    if(bankDetailsResponse == null) {
                        ConstantClass.displayMessageDialog(getActivity(), "" + response.code(), response.message());
                    } else if(bankDetailsResponse.getParentBanks() != null) {
                        BankParentDetailsAdapter bankDetailsAdapter = new BankParentDetailsAdapter(getActivity(), bankDetailsResponse.getParentBanks());
                        recycle_transactions.setAdapter(bankDetailsAdapter);
                    }else{
                        // Reached only when the parent list is null; an empty non-null list is
                        // bound to the adapter and shows as an empty list rather than this label.
                        text_no_content.setVisibility(View.VISIBLE);
                        recycle_transactions.setVisibility(View.GONE);
                    }

                }catch (Exception e){}

            }

            @Override
            public void onFailure(Call<BankDetailsResponse> call, Throwable t) {
                // Returns once the fragment is detached, because getString needs an attached
                // context and throws without one.
                if(!isAdded()){
                    return;
                }
                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(getActivity(), getString(R.string.server_problem), t.getMessage());
            }
        });

    }
}
