/*
 * Turns each ChildUsersResponse into a row showing user name, owner, mobile, user type and
 * balance, with the labels prefixed in code. ViewUsersActivity creates it only with a non-empty
 * list, yet getItemCount still treats a null list as zero rows.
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
import com.galravo.pojoclass.ChildUsersResponse;

import java.util.List;

public class ChildUsersAdapter extends RecyclerView.Adapter<ChildUsersAdapter.MyViewHolder> {

    private Context context;
    /**
     * Shared by reference with the caller, not copied, and read by position on every bind.
     */
    private List<ChildUsersResponse> list;

    public ChildUsersAdapter(Context context, List<ChildUsersResponse> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_child_users_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ChildUsersResponse item = list.get(position);
        // String concatenation turns a null getter result into the text null rather than throwing.
        holder.text_user_name.setText("User: " + item.getUserName());
        holder.text_owner_name.setText("Owner: " + item.getOwnerName());
        holder.text_mobile.setText("Mobile: " + item.getMobileNo());
        holder.text_user_type.setText("Type: " + item.getUserType());
        // The balance is appended as returned, with no number formatting, after the Rs prefix.
        holder.text_balance.setText("Balance: Rs " + item.getBalance());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the five TextViews of the inflated item_child_users_adapter row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_user_name, text_owner_name, text_mobile, text_user_type, text_balance;

        public MyViewHolder(View itemView) {
            super(itemView);
            text_user_name = itemView.findViewById(R.id.text_user_name);
            text_owner_name = itemView.findViewById(R.id.text_owner_name);
            text_mobile = itemView.findViewById(R.id.text_mobile);
            text_user_type = itemView.findViewById(R.id.text_user_type);
            text_balance = itemView.findViewById(R.id.text_balance);
        }
    }
}
