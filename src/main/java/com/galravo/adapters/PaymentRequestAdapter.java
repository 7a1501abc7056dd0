/*
 * Binds payment requests to rows of eight labelled fields: user, amount, mode, bank, reference
 * number, payment date, remarks and status. Its context and list are protected so
 * PendingPaymentRequestAdapter can reuse them with its own row layout and add buttons on top of
 * this binding.
 */
package com.galravo.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravo.R;
import com.galravo.pojoclass.ChildPaymentRequestResponse;

import java.util.List;

public class PaymentRequestAdapter extends RecyclerView.Adapter<PaymentRequestAdapter.MyViewHolder> {

    /**
     * Protected so the subclass can inflate its own layout with this context.
     */
    protected Context context;
    /**
     * Read by position in onBindViewHolder, and a null list gives zero rows through getItemCount.
     */
    protected List<ChildPaymentRequestResponse> list;

    public PaymentRequestAdapter(Context context, List<ChildPaymentRequestResponse> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_request_adapter, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Any layout used with this holder must contain all eight ids, because each looked-up view is
     * written to without a null check.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ChildPaymentRequestResponse item = list.get(position);
        holder.text_user_name.setText("User: " + item.getUserName());
        holder.text_amount.setText("Amount: Rs " + item.getAmount());
        holder.text_payment_mode.setText("Payment Mode: " + item.getPaymentMode());
        holder.text_bank_name.setText("Bank: " + item.getBankName());
        holder.text_ref_no.setText("Ref No: " + item.getRefNo());
        // The date is shown as the server's text, prefixed with Date.
        holder.text_payment_date.setText("Date: " + item.getPaymentDate());
        holder.text_remarks.setText("Remarks: " + item.getRemarks());
        holder.text_status.setText("Status: " + item.getStatus());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * An inner, non-static class, so each holder belongs to an adapter instance; the subclass
     * constructs it directly for its own layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_user_name, text_amount, text_payment_mode, text_bank_name, text_ref_no, text_payment_date, text_remarks, text_status;

        public MyViewHolder(View itemView) {
            super(itemView);
            text_user_name = itemView.findViewById(R.id.text_user_name);
            text_amount = itemView.findViewById(R.id.text_amount);
            text_payment_mode = itemView.findViewById(R.id.text_payment_mode);
            text_bank_name = itemView.findViewById(R.id.text_bank_name);
            text_ref_no = itemView.findViewById(R.id.text_ref_no);
            text_payment_date = itemView.findViewById(R.id.text_payment_date);
            text_remarks = itemView.findViewById(R.id.text_remarks);
            text_status = itemView.findViewById(R.id.text_status);
        }
    }
}
