/*
 * Lets the user pick a biometric device from a fixed list and returns the choice to whichever
 * activity started this one. onCreate has to bind views before setDevices, because setDevices uses
 * mContext and operatorView, which bindViews assigns. The adapter reports taps through the
 * MyClickLisner callback. itemClick then sets a RESULT_OK result carrying "DeviceName" and closes
 * the screen.
 */
package com.galravo.aeps.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.transition.Explode;

import com.galravo.R;
import com.galravo.aeps.adapter.DeviceAdapter;
import com.galravo.aeps.interfaces.MyClickLisner;

import java.util.ArrayList;
import java.util.List;

public class BiomatricDevice extends AppCompatActivity implements MyClickLisner {

    private Toolbar toolbar;
    Context mContext;
    private RecyclerView operatorView;
    DeviceAdapter adapter;
    /**
     * Fixed device names shown in the list. The tapped name is returned exactly as written here.
     */
    List<String> devicesList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator);
        setupWindowAnimations();
        bindViews();
        setDevices();

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the enter transition is reversed when the activity closes.
        supportFinishAfterTransition();
    }
    private void setupWindowAnimations() {
        getWindow().setEnterTransition(new Explode());
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void setDevices() {
        devicesList.add("Morpho");
        devicesList.add("Mantra Scanner");

        // mContext is only non-null here because bindViews ran first.
        adapter = new DeviceAdapter(mContext, devicesList);
        adapter.setClickLisner(this);
        operatorView.setLayoutManager(new LinearLayoutManager(mContext));
        operatorView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    private void bindViews() {

        mContext = this;
        operatorView = findViewById(R.id.operator_recyclerView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Biomatric Device");

    }

    @Override
    public void itemClick(String name) {
        // The Intent only carries the result data and is never used to start AEPSActivity. The
        // caller receives it in onActivityResult.
        Intent intent = new Intent(mContext, AEPSActivity.class);
        intent.putExtra("DeviceName", name);
        setResult(RESULT_OK, intent);
        finish();

    }
}
