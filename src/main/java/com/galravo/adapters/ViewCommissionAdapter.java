/*
 * Shows commission entries as operator name, service name and a labelled commission value. The
 * list is held by reference, filter swaps it for a caller-built subset and refreshes every row,
 * and a null list counts as empty.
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
import com.galravo.pojoclass.CommissionData;

import java.util.List;

public class ViewCommissionAdapter extends RecyclerView.Adapter<ViewCommissionAdapter.MyViewHolder> {

    private Context context;
    private List<CommissionData> list;

    public ViewCommissionAdapter(Context context, List<CommissionData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_commission_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CommissionData item = list.get(position);
        // Operator and service names are shown without labels; only the commission gets one.
        holder.text_operator_name.setText(item.getOperatorName());
        holder.text_service_name.setText(item.getServiceName());
        // The commission is appended as returned, with no rounding or percent sign added here.
        holder.text_commission.setText("Commission: " + item.getCommission());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces rather than narrows the list, so filtering again must start from the caller's full
     * list.
     */
    public void filter(List<CommissionData> filteredList) {
        list = filteredList;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_operator_name, text_service_name, text_commission;

        public MyViewHolder(View itemView) {
            super(itemView);
            text_operator_name = itemView.findViewById(R.id.text_operator_name);
            text_service_name = itemView.findViewById(R.id.text_service_name);
            text_commission = itemView.findViewById(R.id.text_commission);
        }
    }
}
