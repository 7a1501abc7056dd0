/*
 * Shows a user's saved bank accounts, one row per UserBank, and forwards delete taps to the
 * listener given in the constructor. Binding fills the account number, holder name, IFSC and a
 * formatted add date, hides the time field, and shows the bank line only when a bank name is
 * present. Nothing is removed here. Any change to the list after a delete is left to the listener.
 */
package com.galravo.aeps.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravo.R;
import com.galravo.aeps.pojo.transferb.UserBank;
import com.galravo.pojoclass.ConvertDate;
import com.galravo.pojoclass.PrefUtils;

import java.util.List;

public class UserBankRecyclerAdapter extends RecyclerView.Adapter<UserBankRecyclerAdapter.ViewHolder> {
    private Context mContext;
    List<UserBank> userBanks;
    PrefUtils prefs;
    /**
     * Public and non-final, so it can be swapped after construction. ondelete is called on it
     * directly, so it must be non-null when a delete is tapped.
     */
    public UserBankRecyclerAdapter.OnCliCkInterFace deleteListener;


    public UserBankRecyclerAdapter(Context mContext, List<UserBank> userBanks, OnCliCkInterFace deleteListener) {
        this.mContext = mContext;
        this.userBanks = userBanks;
        this.deleteListener = deleteListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than mContext.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.userbanklistadapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final UserBank c = userBanks.get(position);
        holder.mTxtid.setText("UserID " + c.getID());
        holder.mTxtDate.setText("Add Date : " + ConvertDate.getDate(c.getAddDate()));
        // The time view is always hidden, so the add date is the only timestamp a row shows.
        holder.mTxtTime.setVisibility(View.GONE);
        holder.mTxtAccountNu.setText("A/c No : " + c.getAccountNo());
        holder.mTxtAccountHolderName.setText("A/c Name : " + c.getAccountHolderName());
        holder.mTxtIFSC.setText("IFSC  : " + c.getIfscCode());
        // A null bank name and an empty one both hide the bank line. Visibility is set in both
        // branches because a recycled row may still carry the previous entry's state.
        if (c.getBankName() != null && !c.getBankName().isEmpty()) {
            holder.mTxtBranchName.setVisibility(View.VISIBLE);
            holder.mTxtBranchName.setText("Bank : " + c.getBankName());
        } else {
            holder.mTxtBranchName.setVisibility(View.GONE);
        }

        // When tapped, the listener reads the bank at the position captured during binding and
        // hands the whole UserBank to the listener.
        holder.mTxtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteListener.ondelete(userBanks.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return userBanks.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTxtDelete, mTxtid, mTxtDate, mTxtTime, mTxtAccountHolderName, mTxtAccountNu, mTxtIFSC, mTxtBranchName;

        public ViewHolder(View itemView) {
            super(itemView);
            mTxtDelete = itemView.findViewById(R.id.TxtDelete);
            mTxtid = itemView.findViewById(R.id.Txtid);
            mTxtDate = itemView.findViewById(R.id.TxtDate);
            mTxtTime = itemView.findViewById(R.id.TxtTime);
            mTxtAccountHolderName = itemView.findViewById(R.id.TxtAccountHolderName);
            mTxtAccountNu = itemView.findViewById(R.id.TxtAccountNu);
            mTxtIFSC = itemView.findViewById(R.id.TxtIFSC);
            mTxtBranchName = itemView.findViewById(R.id.TxtBranchName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * Callback through which a row's delete tap passes the chosen UserBank to the host.
     */
    public interface OnCliCkInterFace {
        void ondelete(UserBank bank);
    }
}
