/*
 * Shows payment requests with a layout that adds Approve and Reject buttons. Each bind first fills
 * the shared text fields through the parent class, then wires the two buttons. A tap reports that
 * row's request, with a status string, to the RequestAction the host passed in.
 */
package com.galravo.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galravo.R;
import com.galravo.pojoclass.ChildPaymentRequestResponse;

import java.util.List;

/** The children's pending payment requests, each with an Approve and a Reject button. */
public class PendingPaymentRequestAdapter extends PaymentRequestAdapter {

    public interface RequestAction {
        /** status is "Approved" or "Rejected". */
        void onRequestAction(ChildPaymentRequestResponse request, String status);
    }

    /**
     * Must be non-null when a button is tapped, since the click handlers call it directly.
     */
    private RequestAction requestAction;

    public PendingPaymentRequestAdapter(Context context, List<ChildPaymentRequestResponse> list, RequestAction requestAction) {
        super(context, list);
        this.requestAction = requestAction;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pending_payment_request_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The parent binding runs first, so the text fields are set before the buttons are wired.
        super.onBindViewHolder(holder, position);
        // Captured as final at bind time, and the listeners are replaced on every bind, so a
        // recycled row always reports the request it now shows.
        final ChildPaymentRequestResponse item = list.get(position);
        holder.itemView.findViewById(R.id.btn_approve).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAction.onRequestAction(item, "Approved");
            }
        });
        holder.itemView.findViewById(R.id.btn_reject).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAction.onRequestAction(item, "Rejected");
            }
        });
    }
}
