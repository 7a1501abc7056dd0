/*
 * RecyclerView adapter that shows each bank's name and IFSC and reports taps to one optional
 * listener. The list it shows can be swapped through setNewList, which filtering uses. Each row's
 * click handler is set again on every bind, because holders are recycled and would otherwise
 * report the bank they showed before.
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
import com.galravo.money_art_transfer.response_model.BankDatam;

import java.util.List;

/**
 * Lists banks by name and IFSC. A tapped row is handed to the SelectBankFromList listener as
 * (bank name, IFSC, bank code).
 */
public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.MyViewHolder> {

    private Context context;
    private List<BankDatam> list_banks;
    /**
     * Null until setBankListener is called; until then, taps on rows do nothing.
     */
    private SelectBankFromList selectBankFromList;

    public BankListAdapter(Context context, List<BankDatam> list_banks) {
        this.context = context;
        this.list_banks = list_banks;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bank_list_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Captured per bind so the click reports the bank at this position, not whatever the
        // recycled holder showed earlier.
        final BankDatam bank = list_banks.get(position);
        holder.text_bank_name.setText(bank.getBankName());
        holder.text_bank_ifsc.setText(bank.getIFSC());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectBankFromList != null) {
                    // The three values are passed in the order name, IFSC, code, which matches the
                    // interface's parameter order.
                    selectBankFromList.selectbank(bank.getBankName(), bank.getIFSC(), bank.getBankCode());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The bank list reply may come without Data.
        return list_banks == null ? 0 : list_banks.size();
    }

    public void setBankListener(SelectBankFromList selectBankFromList) {
        this.selectBankFromList = selectBankFromList;
    }

    /**
     * Shows the given (filtered) list in place of the current one.
     */
    public void setNewList(List<BankDatam> list_banks) {
        this.list_banks = list_banks;
        // Redraws every row, because the new list may differ in both size and order; a null list
        // shows zero rows.
        notifyDataSetChanged();
    }

    public interface SelectBankFromList {
        /**
         * Called once per tap with the values of the tapped bank.
         */
        void selectbank(String bankName, String ifsc, String bankCode);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView text_bank_name, text_bank_ifsc;

        public MyViewHolder(View itemView) {
            super(itemView);
            text_bank_name = itemView.findViewById(R.id.text_bank_name);
            text_bank_ifsc = itemView.findViewById(R.id.text_bank_ifsc);
        }
    }
}
