/*
 * Shows AEPS statement entries in a RecyclerView, one row per AepsStatementData, each inflated
 * from layout_statements_reports. onCreateViewHolder inflates a row and MyViewHolder looks up its
 * text views once; onBindViewHolder then fills them from the entry at the given position. The list
 * field is the single source for both getItemCount and binding. filter and updateList swap that
 * list out wholesale and then ask for a full redraw.
 */
package com.galravo.aeps.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravo.R;
import com.galravo.aeps.pojo.aepsstatement.AepsStatementData;

import java.util.ArrayList;
import java.util.List;

public class AepsStatementsReportAdapter extends RecyclerView.Adapter<AepsStatementsReportAdapter.MyViewHolder> {

    /**
     * Used only to get a LayoutInflater when new rows are created.
     */
    private Context context;

    /**
     * The constructor stores the caller's list by reference, not a copy, replacing this initial
     * empty list. Changes the caller makes to that list appear after the next notify.
     */
    List<AepsStatementData> listSatetments = new ArrayList<>();

    public AepsStatementsReportAdapter(Context context, List<AepsStatementData> listSatetments) {
        this.listSatetments = listSatetments;
        this.context = context;
    }

    @Override
    @NonNull
    public AepsStatementsReportAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_statements_reports, parent, false);
        return new AepsStatementsReportAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AepsStatementsReportAdapter.MyViewHolder holder, int position) {
        AepsStatementData statement = listSatetments.get(position);
        // Any exception while filling a row is printed and swallowed. The list keeps drawing, but
        // that row may be left partly filled, and a recycled holder may still show an earlier
        // entry's text.
        try {

            holder.text_transid.setText("Order Id: " + statement.getOrderId() );
            holder.text_paymode.setText("PaymentType: " + statement.getPaymentType());
            holder.text_status_.setText(statement.getTransactionType());
            holder.text_date_time_.setText(statement.getTransactionDate());
            holder.text_amount_.setText("Rs " + statement.getAmount());
            // text_oldbal_ carries the closing balance labelled New Bal, while text_open_bal below
            // carries the opening balance labelled Old Bal.
            holder.text_oldbal_.setText("New Bal:  Rs " + statement.getClosingBalance());
            holder.text_narration.setText(statement.getRemarks());
            holder.text_open_bal.setText("Old Bal:  Rs " + statement.getOpeningBalance());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return listSatetments.size();
    }

    /**
     * Replaces the shown list with the given one and redraws every row. The caller builds the
     * filtered subset; no matching is done here.
     */
    public void filter(List<AepsStatementData> filteredList) {
        listSatetments = filteredList;
        notifyDataSetChanged();
    }

    /**
     * Behaves the same as filter. The passed list itself is kept, and getItemCount reads its size,
     * so it must not be null.
     */
    public void updateList(List<AepsStatementData> temp) {
        this.listSatetments = temp;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views so binding does not repeat findViewById every time a row scrolls back
     * in.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_transid,text_paymode, text_status_,text_reason_,text_amount_,text_commission_,text_oldbal_,
                text_newbal_, text_date_time_,text_mob_,text_narration,text_open_bal;
        ImageView imge_operator;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.text_transid = itemView.findViewById(R.id.text_transid);

            this.text_paymode = itemView.findViewById(R.id.text_paymode);

            this.text_status_ = itemView.findViewById(R.id.text_status_);
            this.text_reason_ = itemView.findViewById(R.id.text_reason_);
            this.text_amount_ = itemView.findViewById(R.id.text_amount_);
            this.text_commission_ = itemView.findViewById(R.id.text_commission_);
            this.text_oldbal_ = itemView.findViewById(R.id.text_oldbal_);
            this.text_newbal_ = itemView.findViewById(R.id.text_newbal_);
            this.text_date_time_ = itemView.findViewById(R.id.text_date_time_);
            this.text_mob_ = itemView.findViewById(R.id.text_mob_);
            this.text_narration = itemView.findViewById(R.id.text_narration);
            this.text_open_bal = itemView.findViewById(R.id.text_open_bal);
        }
    }
}
