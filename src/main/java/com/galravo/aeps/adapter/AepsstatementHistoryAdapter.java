/*
 * Lists AEPS transaction history rows and lets the user re-check a pending transaction with the
 * server. onBindViewHolder fills a row from AEPSTransactionReportResponseData and colours the
 * status green, orange or red. It shows the check-status button only for pending entries. Tapping
 * that button runs checkStatusCall, which posts the saved login and the order id through Retrofit
 * and shows a progress dialog until the reply arrives. On a success code it asks the listener set
 * through refreshListner to reload the list; any other outcome is shown in a message dialog.
 */
package com.galravo.aeps.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galravo.ConstantClass;
import com.galravo.R;
import com.galravo.aeps.pojo.aepsstatement.AEPSTransactionReportResponseData;
import com.galravo.aeps_models.AEPSWithResponse;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.services.ApiInterface;
import com.galravo.services.ApiService;
import com.galravo.services.ApplicationConstant;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AepsstatementHistoryAdapter extends RecyclerView.Adapter<AepsstatementHistoryAdapter.MyViewHolder> {

    private Context context;
    /**
     * Set through refreshListner. It must be set before a status check can report success, because
     * checkStatusCall calls it directly.
     */
    AepsstatementHistoryAdapter.RefreshListenerInterface refreshListenerInterface;
    /**
     * Held by reference from the constructor and never replaced here, so new data reaches the
     * adapter only through the caller changing this list and notifying.
     */
    private List<AEPSTransactionReportResponseData> list_paymentHistory;

    public AepsstatementHistoryAdapter(Context context, List<AEPSTransactionReportResponseData> list_paymentHistory) {
        this.list_paymentHistory = list_paymentHistory;
        this.context = context;
    }

    @Override
    @NonNull
    public AepsstatementHistoryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_payment_history, parent, false);
        return new AepsstatementHistoryAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AepsstatementHistoryAdapter.MyViewHolder holder, final int position) {
        final AEPSTransactionReportResponseData c = list_paymentHistory.get(position);
        holder.text_orderid.setText("Order Id : " + c.getOrderId());
        // Date and time are joined with a comma and no space, so a date d and time t show as
        // "d,t".
        holder.text_date.setText(c.getTxnDate() + "," + c.getTxnTime());
        holder.text_amount.setText("Rs " + c.getTxnAmount());
        holder.text_credituser.setText("No : " + c.getCustomerNumber());

        holder.text_debituser.setText("Provider : " + c.getProvider());
        // The currency prefix here comes from the R.string.Rs resource, while the amount line
        // above uses a literal "Rs ".
        holder.text_opening.setText("Old Bal : " + context.getResources().getString(R.string.Rs) + " " + c.getOpeningBalance());
        holder.text_closing.setText("New Bal: " + context.getResources().getString(R.string.Rs) + " " + c.getClosingBalance());
        holder.text_remark.setText("Remark: " + c.getReason());

        // The status comparison ignores surrounding spaces and case, so " Pending " trims and
        // lowercases to "pending" and takes the orange branch. Any value other than success or
        // pending, including an empty one, falls to the red branch.
        if (c.getTxnStatus().trim().toLowerCase().equals("success")) {
            holder.text_transaction.setText(c.getTxnStatus());
            holder.text_transaction.setTextColor(context.getResources().getColor(R.color.green));
            // Each branch sets the button visibility explicitly because holders are recycled.
            // Without it, a row that once showed a pending entry would keep its button when reused
            // for a success.
            holder.btn_check_status.setVisibility(View.GONE);
        } else if (c.getTxnStatus().trim().toLowerCase().equals("pending")) {
            holder.text_transaction.setText(c.getTxnStatus());
            holder.text_transaction.setTextColor(context.getResources().getColor(R.color.orange));
            holder.btn_check_status.setVisibility(View.VISIBLE);
        } else {
            holder.text_transaction.setText(c.getTxnStatus());
            holder.text_transaction.setTextColor(context.getResources().getColor(R.color.red));
            holder.btn_check_status.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind. When tapped, it reads the order id from the list
        // at the position captured during binding.
        holder.btn_check_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkStatusCall(list_paymentHistory.get(position).getOrderId());
            }
        });

    }


    @Override
    public int getItemCount() {
        return list_paymentHistory.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_orderid, text_date, text_amount, text_transaction, text_debituser, text_opening, text_closing, text_remark, text_credituser;
        private Button btn_check_status;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.text_orderid = itemView.findViewById(R.id.text_orderid);
            this.text_date = itemView.findViewById(R.id.text_date);
            this.text_amount = itemView.findViewById(R.id.text_amount);
            this.text_transaction = itemView.findViewById(R.id.text_transaction);

            this.text_debituser = itemView.findViewById(R.id.text_debituser);

            this.text_opening = itemView.findViewById(R.id.text_opening);
            this.text_closing = itemView.findViewById(R.id.text_closing);

            this.text_remark = itemView.findViewById(R.id.text_remark);
            this.text_credituser = itemView.findViewById(R.id.text_credituser);
            this.btn_check_status = itemView.findViewById(R.id.btn_check_status);
        }
    }

    /**
     * Registers the callback that checkStatusCall uses to ask the host to reload after a
     * successful status check.
     */
    public void refreshListner(AepsstatementHistoryAdapter.RefreshListenerInterface refreshListenerInterface) {
        this.refreshListenerInterface = refreshListenerInterface;
    }

    public interface RefreshListenerInterface {
        void refresAepsList();
    }

    /**
     * Sends a transaction-status request for one order and reports the outcome. The call runs
     * asynchronously, so this method returns before the reply arrives.
     */
    private void checkStatusCall(String orderId) {
        HashMap<String, String> body = new HashMap<>();
        // Credentials come from stored preferences. A missing key sends an empty string instead of
        // failing at this point.
        body.put("UserName", PrefUtils.getFromPrefs(context, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(context, "password", ""));
        body.put("OrderID", orderId);

        // The dialog is shown before enqueue and dismissed first thing in both callbacks. It
        // therefore closes whether the server answers with data, answers with an error or the call
        // fails.
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(context);
        progressDialog.show();
        final ApiInterface serviceApi = ApiService.getApiClient().create(ApiInterface.class);
        Call<AEPSWithResponse> result = serviceApi.getTransactionStatus(body);
        result.enqueue(new Callback<AEPSWithResponse>() {
            @Override
            public void onResponse(Call<AEPSWithResponse> call, Response<AEPSWithResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                AEPSWithResponse paymentLoadResponse = response.body();
                if (response.body() != null) {
                    try {
                        // Only status code "1" counts as success and triggers the list reload;
                        // anything else shows the server's message. Any exception thrown in this
                        // block is swallowed, and no dialog appears in that case.
                        if (paymentLoadResponse.getStatusCode().equals("1")) {
                            refreshListenerInterface.refresAepsList();
                        } else {
                            ApplicationConstant.DisplayMessageDialog(context, "Response", paymentLoadResponse.getMessage());
                        }
                    } catch (Exception e) {

                    }
                } else {
                    // When no body was parsed, as on a non-2xx reply, the raw error body text is
                    // shown instead. A failure to read it is only printed.
                    try {
                        ApplicationConstant.DisplayMessageDialog(context, "Response", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<AEPSWithResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Network or conversion failures show the throwable's message in a dialog.
                ConstantClass.displayMessageDialog(context, "Response", t.getMessage());
            }
        });
    }

}
