/*
 * Binds each bank item to a row of five labelled text fields, inflating
 * item_bank_company_details_adapter for every view holder. The element type is a wildcard over
 * CompanyBanksItem so that BankParentDetailsAdapter can pass a list of ParentBanksItem through the
 * same binding code.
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
import com.galravo.pojo.CompanyBanksItem;

import java.util.List;

/**
 * Lists the company's bank accounts, where money can be deposited.
 */
public class BankCompanyDetailsAdapter extends RecyclerView.Adapter<BankCompanyDetailsAdapter.MyViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied. It must be non-null because getItemCount reads its size
     * directly.
     */
    private List<? extends CompanyBanksItem> listBanks;

    public BankCompanyDetailsAdapter(Context context, List<? extends CompanyBanksItem> listBanks) {
        this.context = context;
        this.listBanks = listBanks;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bank_company_details_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Every field is rewritten on each bind, so a recycled holder never keeps the previous
        // bank's text.
        CompanyBanksItem bank = listBanks.get(position);
        holder.text_bank_name.setText(bank.getBankName());
        holder.text_holder_name.setText("Holder Name: " + bank.getHolderName());
        holder.text_account_no.setText("Account No: " + bank.getAccountNo());
        holder.text_ifsc.setText("IFSC: " + bank.getIFSCCode());
        holder.text_branch.setText("Branch: " + bank.getBranchName());
    }

    @Override
    public int getItemCount() {
        return listBanks.size();
    }

    /**
     * Finds the five TextViews once per holder, so binding does no view lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_bank_name, text_holder_name, text_account_no, text_ifsc, text_branch;

        public MyViewHolder(View itemView) {
            super(itemView);
            text_bank_name = itemView.findViewById(R.id.text_bank_name);
            text_holder_name = itemView.findViewById(R.id.text_holder_name);
            text_account_no = itemView.findViewById(R.id.text_account_no);
            text_ifsc = itemView.findViewById(R.id.text_ifsc);
            text_branch = itemView.findViewById(R.id.text_branch);
        }
    }
}
