/*
 * Shows statement entries one per row: order id, amount, status, narration and date. The list can
 * be swapped with filter, which makes the RecyclerView rebind every visible row from the new list.
 * Because getItemCount treats null as empty, filter may be given null or an empty result.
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
import com.galravo.pojoclass.DistStatementsResponse;

import java.util.List;

public class DistStatementsReportAdapter extends RecyclerView.Adapter<DistStatementsReportAdapter.MyViewHolder> {

    private Context context;
    private List<DistStatementsResponse.StatementsDetails> list;

    public DistStatementsReportAdapter(Context context, List<DistStatementsResponse.StatementsDetails> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dist_statements_report_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DistStatementsResponse.StatementsDetails item = list.get(position);
        holder.text_order_id.setText("Order Id: " + item.getOrderId());
        holder.text_amount.setText("Amount: Rs " + item.getAmount());
        holder.text_txn_status.setText("Status: " + item.getTxnStatus());
        // Narration and date are shown bare, without a label, unlike the other fields.
        holder.text_narration.setText(item.getNarrationText());
        holder.text_txn_date.setText(item.getTxnDate());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the list reference rather than editing it, so the caller must keep the full list to
     * filter from again. For example, filtering 10 entries down to 3 leaves getItemCount at 3
     * until the next call.
     */
    public void filter(List<DistStatementsResponse.StatementsDetails> filteredList) {
        list = filteredList;
        // Needed because both the count and the contents may change; without it the view keeps
        // stale rows and positions.
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_order_id, text_amount, text_txn_status, text_narration, text_txn_date;

        public MyViewHolder(View itemView) {
            super(itemView);
            text_order_id = itemView.findViewById(R.id.text_order_id);
            text_amount = itemView.findViewById(R.id.text_amount);
            text_txn_status = itemView.findViewById(R.id.text_txn_status);
            text_narration = itemView.findViewById(R.id.text_narration);
            text_txn_date = itemView.findViewById(R.id.text_txn_date);
        }
    }
}
