/*
 * Shows a list of plan entries as rows of a RecyclerView and passes a tapped row's entry back to
 * the caller through OnClickDataa. The constructor stores the list and the callback.
 * onCreateViewHolder inflates one row layout, and each ViewHolder looks up its four text views
 * once and attaches its click listener. onBindViewHolder fills those views from the entry at the
 * given position. The list is read directly on every bind, count and click, so it must not be
 * null.
 */
package com.galravo.adapters.rechargeplan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravo.R;
import com.galravo.pojo.mobileplan.G;

import java.util.List;

public class TWOGRechargePlansRecyclerAdapter extends RecyclerView.Adapter<TWOGRechargePlansRecyclerAdapter.ViewHolder> {

    String searchType;
    List<G> data;
    OnClickDataa onClickDataa;
    private int PLANREQUESTCODE = 200;
    private Context mContext;

    /**
     * The list is kept by reference and not copied, so the caller's later edits to it show up
     * here.
     */
    public TWOGRechargePlansRecyclerAdapter(Context aContext, List<G> data,OnClickDataa onClickDataa) {
        this.mContext = aContext;
        this.onClickDataa=onClickDataa;
        this.data = data;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_mobilerecharge_plans_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The amount text is the Rs string resource, one space, then getRs(), so an entry whose
        // getRs() returns "99" is shown as that resource followed by " 99".
        holder.mTxtAmount.setText(mContext.getResources().getString(R.string.Rs) + " " + data.get(position).getRs());
        holder.mTxtDescriptionType.setText(data.get(position).getDesc());
        holder.mTxtValidaty.setText(data.get(position).getValidity());
        // The txtTalkTime view shows the last-update value behind a fixed "Last Update : " label.
        holder.mTxtTalkTime.setText("Last Update : " + data.get(position).getLastUpdate());


    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list each time, so RecyclerView only sees changes to
        // that list after a notify call.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTxtTalkTime, mTxtDescriptionType, mTxtAmount, mTxtValidaty;

        public ViewHolder(View itemView) {
            super(itemView);


            mTxtTalkTime = itemView.findViewById(R.id.txtTalkTime);
            mTxtDescriptionType = itemView.findViewById(R.id.txtDescriptionType);
            mTxtAmount = itemView.findViewById(R.id.txtAmount);
            mTxtValidaty = itemView.findViewById(R.id.txtValidaty);
            // The listener is attached once per holder, not on each bind, so it reads
            // getAdapterPosition() at click time to report the entry the recycled row shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickDataa.onPlanSelected(data.get(getAdapterPosition()));

                }
            });

        }


    }
    /**
     * Implemented by the screen that creates this adapter, which receives the tapped entry
     * unchanged.
     */
    public interface OnClickDataa

    {
        void onPlanSelected(G data);
    }
}
