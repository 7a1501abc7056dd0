/*
 * Displays payment history entries: order id, amount, payment type, transaction type, credit user,
 * debit user and date. Filtering is left to the caller. filter only swaps the backing list and
 * refreshes, and getItemCount maps a null list to zero rows.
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
import com.galravo.pojoclass.PaymentLoadData;

import java.util.List;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.MyViewHolder> {

    private Context context;
    private List<PaymentLoadData> list;

    public PaymentHistoryAdapter(Context context, List<PaymentLoadData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_history_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PaymentLoadData item = list.get(position);
        holder.text_order_id.setText("Order Id: " + item.getOrderId());
        // Amounts print as the getter returns them after the Rs prefix, so a value of 500 shows as
        // Amount: Rs 500.
        holder.text_amount.setText("Amount: Rs " + item.getAmount());
        holder.text_payment_type.setText("Payment Type: " + item.getPaymentType());
        holder.text_transaction_type.setText("Type: " + item.getTransactionType());
        // Credit and debit users come straight from the record, one per line, and either prints as
        // null when absent.
        holder.text_credit_user.setText("Credit User: " + item.getCreditUser());
        holder.text_debit_user.setText("Debit User: " + item.getDebitUser());
        // The transaction date has no label and is shown unchanged.
        holder.text_transaction_date.setText(item.getTransactionDate());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * After this call positions refer to the new list, so a position held from before no longer
     * points at the same entry.
     */
    public void filter(List<PaymentLoadData> filteredList) {
        list = filteredList;
        notifyDataSetChanged();
    }

    /**
     * Holder lookups run once per inflated row; onBindViewHolder only sets text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_order_id, text_amount, text_payment_type, text_transaction_type, text_credit_user, text_debit_user, text_transaction_date;

        public MyViewHolder(View itemView) {
            super(itemView);
            text_order_id = itemView.findViewById(R.id.text_order_id);
            text_amount = itemView.findViewById(R.id.text_amount);
            text_payment_type = itemView.findViewById(R.id.text_payment_type);
            text_transaction_type = itemView.findViewById(R.id.text_transaction_type);
            text_credit_user = itemView.findViewById(R.id.text_credit_user);
            text_debit_user = itemView.findViewById(R.id.text_debit_user);
            text_transaction_date = itemView.findViewById(R.id.text_transaction_date);
        }
    }
}
