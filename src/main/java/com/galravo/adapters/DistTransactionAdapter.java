/*
 * Shows one row per transaction: retailer user name, provider, account number, customer number,
 * amount, status and date. MyViewHolder finds the seven TextViews once, and every bind refills
 * them, so a recycled row never shows an earlier item's data. filter swaps in a new list and
 * redraws all rows, and a null list gives zero rows.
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
import com.galravo.pojoclass.DistTransactionResponse;

import java.util.List;

public class DistTransactionAdapter extends RecyclerView.Adapter<DistTransactionAdapter.MyViewHolder> {

    private Context context;
    private List<DistTransactionResponse.DistTransactionDetails> list;

    public DistTransactionAdapter(Context context, List<DistTransactionResponse.DistTransactionDetails> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dist_transaction_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DistTransactionResponse.DistTransactionDetails item = list.get(position);
        // getRTUsername supplies the user label, and a null value prints as the text null.
        holder.text_rt_username.setText("User: " + item.getRTUsername());
        holder.text_provider.setText("Provider: " + item.getProvider());
        holder.text_account_no.setText("Account No: " + item.getAccountNo());
        holder.text_customer_number.setText("Customer No: " + item.getCustomerNumber());
        holder.text_txn_amount.setText("Amount: Rs " + item.getTxnAmount());
        holder.text_txn_status.setText("Status: " + item.getTxnStatus());
        // The date is shown as the server string, with no parsing or formatting.
        holder.text_txn_date.setText(item.getTxnDate());
    }

    @Override
    public int getItemCount() {
        // Null-safe so that an adapter created or filtered with null simply shows nothing.
        return list == null ? 0 : list.size();
    }

    /**
     * The caller passes an already-filtered list; the adapter does no matching itself and keeps
     * the list by reference.
     */
    public void filter(List<DistTransactionResponse.DistTransactionDetails> filteredList) {
        list = filteredList;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_rt_username, text_provider, text_account_no, text_customer_number, text_txn_amount, text_txn_status, text_txn_date;

        public MyViewHolder(View itemView) {
            super(itemView);
            text_rt_username = itemView.findViewById(R.id.text_rt_username);
            text_provider = itemView.findViewById(R.id.text_provider);
            text_account_no = itemView.findViewById(R.id.text_account_no);
            text_customer_number = itemView.findViewById(R.id.text_customer_number);
            text_txn_amount = itemView.findViewById(R.id.text_txn_amount);
            text_txn_status = itemView.findViewById(R.id.text_txn_status);
            text_txn_date = itemView.findViewById(R.id.text_txn_date);
        }
    }
}
