/*
 * Shows one text row per device name from the given list. The click listener is optional and set
 * after construction. Each row's handler reads that field at tap time, so a listener set later
 * still applies to rows already bound.
 */
package com.galravo.aeps.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravo.R;
import com.galravo.aeps.interfaces.MyClickLisner;

import java.util.List;

/**
 * Lists the biometric device names; tapping a row passes its name to the click listener.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.MyViewHolder> {

    private Context context;
    private List<String> devicesList;
    /**
     * Stays null until setClickLisner is called, and taps in that time do nothing.
     */
    private MyClickLisner clickLisner;

    public DeviceAdapter(Context context, List<String> devicesList) {
        this.context = context;
        this.devicesList = devicesList;
    }

    public void setClickLisner(MyClickLisner clickLisner) {
        this.clickLisner = clickLisner;
    }

    @Override
    @NonNull
    public DeviceAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_adapter, parent, false);
        return new DeviceAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceAdapter.MyViewHolder holder, int position) {
        // Captured per bind, so a recycled row reports the name it currently shows.
        final String name = devicesList.get(position);
        holder.text_device_name.setText(name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLisner != null) {
                    clickLisner.itemClick(name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return devicesList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_device_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.text_device_name = itemView.findViewById(R.id.text_device_name);
        }
    }
}
