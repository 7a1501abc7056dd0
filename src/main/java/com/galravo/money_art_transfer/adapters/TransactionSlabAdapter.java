/*
 * Shows each slab as a row with its amount, service charge, total and transfer message, and
 * colours the total and message by the message text. It keeps a reference to the list it is given
 * rather than a copy. refreshList swaps in a list and redraws every row, so changes the caller
 * makes to the slab items appear on the next refresh.
 */
package com.galravo.money_art_transfer.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravo.R;
import com.galravo.money_art_transfer.response_model.DataItem;

import java.util.List;

public class TransactionSlabAdapter extends RecyclerView.Adapter<TransactionSlabAdapter.MyViewHolder> {

    private Context context;
    private List<DataItem> amt_list;


    /**
     * The list must not be null, because getItemCount calls size() on it.
     */
    public TransactionSlabAdapter(Context context, List<DataItem> amt_list) {
        this.context = context;
        this.amt_list = amt_list;
    }

    @NonNull
    @Override
    public TransactionSlabAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_split_amt, viewGroup, false);
        return new TransactionSlabAdapter.MyViewHolder(view);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which is how a newly set message and its
     * colour appear; passing the same list object still triggers the rebind.
     */
    public void refreshList(List<DataItem> transactionSlabList) {
        amt_list = transactionSlabList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // The amount, charge and total strings are shown exactly as the server sent them, with no
        // formatting.
        myViewHolder.mText_amt_data.setText(amt_list.get(i).getAmount());
        myViewHolder.text_amt_surcharge.setText(amt_list.get(i).getServiceCharge());
        myViewHolder.text_amt_total.setText(amt_list.get(i).getTotal());
        // The try catches any exception thrown while setting or colouring the message, so the
        // amount, charge and total set above remain on screen.
        try {
            myViewHolder.text_Message.setText(amt_list.get(i).getMessage());

            // The case-insensitive checks run in this order, so a message containing both
            // "success" and "pending" shows green. Any other text shows red.
            // A slab with no message shows the layout's black, not the colours of the row it reuses.
            if (amt_list.get(i).getMessage() == null) {
                myViewHolder.text_amt_total.setTextColor(context.getResources().getColor(R.color.black));
                myViewHolder.text_Message.setTextColor(context.getResources().getColor(R.color.black));
            } else if (amt_list.get(i).getMessage().trim().toLowerCase().contains("success")) {
                myViewHolder.text_amt_total.setTextColor(context.getResources().getColor(R.color.dark_green));
                myViewHolder.text_Message.setTextColor(context.getResources().getColor(R.color.dark_green));
            } else if (amt_list.get(i).getMessage().trim().toLowerCase().contains("pending")) {
                myViewHolder.text_amt_total.setTextColor(context.getResources().getColor(R.color.orange));
                myViewHolder.text_Message.setTextColor(context.getResources().getColor(R.color.orange));
            } else {
                myViewHolder.text_amt_total.setTextColor(context.getResources().getColor(R.color.dark_red));
                myViewHolder.text_Message.setTextColor(context.getResources().getColor(R.color.dark_red));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return amt_list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mText_amt_data;
        private TextView text_amt_surcharge;
        private TextView text_Message;
        private TextView text_amt_total;

        /**
         * Looks up the four row views once per holder, so binding a reused row does not repeat
         * findViewById.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mText_amt_data = itemView.findViewById(R.id.text_amt_data);
            text_amt_surcharge = itemView.findViewById(R.id.text_amt_surcharge);
            text_amt_total = itemView.findViewById(R.id.text_amt_total);
            text_Message = itemView.findViewById(R.id.text_Message);
        }
    }
}
