/*
 * Lists each transaction's operator, number, amount and operator id in
 * item_transaction_bill_adapter rows. filter replaces the whole list and redraws.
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
import com.galravo.pojoclass.TransHistoryData;

import java.util.List;

/**
 * Lists recharge and bill transactions: operator, number, amount and operator id.
 */
public class TransactionBillAdapter extends RecyclerView.Adapter<TransactionBillAdapter.MyViewHolder> {

    private Context context;
    /**
     * Must stay non-null, including after filter, because getItemCount reads its size directly.
     */
    private List<TransHistoryData> listTransactions;

    public TransactionBillAdapter(Context context, List<TransHistoryData> listTransactions) {
        this.context = context;
        this.listTransactions = listTransactions;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_transaction_bill_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TransHistoryData transaction = listTransactions.get(position);
        holder.text_operator.setText(transaction.getOperatorName());
        holder.text_number.setText("Number: " + transaction.getNumber());
        // The currency prefix comes from the Rs string resource, so it follows the app's resources
        // rather than a literal in code.
        holder.text_amount.setText(context.getString(R.string.Rs) + " " + transaction.getAmount());
        holder.text_opt_id.setText("Operator Id: " + transaction.getOptID());
    }

    @Override
    public int getItemCount() {
        return listTransactions.size();
    }

    /**
     * The caller builds the filtered list; this only swaps the reference and triggers a full
     * rebind.
     */
    public void filter(List<TransHistoryData> listnew_transactions) {
        listTransactions = listnew_transactions;
        notifyDataSetChanged();
    }

    /**
     * Caches the four TextViews, so onBindViewHolder only sets their text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_operator, text_number, text_amount, text_opt_id;

        public MyViewHolder(View itemView) {
            super(itemView);
            text_operator = itemView.findViewById(R.id.text_operator);
            text_number = itemView.findViewById(R.id.text_number);
            text_amount = itemView.findViewById(R.id.text_amount);
            text_opt_id = itemView.findViewById(R.id.text_opt_id);
        }
    }
}
