/*
 * Builds the commission screen: two date fields prefilled with today's date, a search field, a
 * total and a list, plus a tappable layout that opens a dialog listing commission margins in a
 * two-column grid. Only the dialog path contacts the server: tapping layout_commission inflates
 * the dialog view, shows it, and when the network is up getCommissionMarginList posts the stored
 * username and password and fills that dialog's grid from the reply. The date pickers only write
 * month/day/year text into their fields, and the to-date picker keeps its date out until the from
 * field has text. progressDialog is a field, so the callbacks dismiss whichever progress dialog
 * was opened last.
 */
package com.galravo.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galravo.ConstantClass;
import com.galravo.R;
import com.galravo.adapters.ViewCommissionAdapter;
import com.galravo.pojoclass.Commision;
import com.galravo.pojoclass.CommissionData;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.services.ApiInterface;
import com.galravo.services.ApiService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommissionActivity extends AppCompatActivity {
    private RelativeLayout layout_commission;
    private EditText edit_from_date, edit_search_number, edit_to_date;
    private TextView text_no_content;
    private TextView text_total_commission;
    private String filter_type = "Self";
    private RecyclerView view_commissions;
    private List<CommissionData> listCommission = new ArrayList<>();
    /**
     * Shared with the callbacks in getCommissionMarginList; each fetch overwrites it with a new
     * dialog.
     */
    private ProgressDialog progressDialog;
    private Calendar myCalendar;

    /**
     * Captured once in onCreate; both pickers open on the launch date, not on the last date
     * picked.
     */
    private int mYear, mMonth, mDay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_commission);

        setTitle("Commission");// set the toolbar title here

        layout_commission = findViewById(R.id.layout_commission);
        edit_from_date = findViewById(R.id.edit_from_date);
        edit_to_date = findViewById(R.id.edit_to_date);
        view_commissions = findViewById(R.id.view_commissions);
        edit_search_number = findViewById(R.id.edit_search_number);
        text_total_commission = findViewById(R.id.text_total_commission);
        text_no_content = findViewById(R.id.text_no_content);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        view_commissions.setLayoutManager(new LinearLayoutManager(CommissionActivity.this));

        myCalendar = Calendar.getInstance();

        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);

        // Zero-based Calendar.MONTH plus one gives the calendar month, so both fields start as
        // today's date in month/day/year form.
        edit_from_date.setText((mMonth + 1) + "/" + mDay + "/" + mYear);
        edit_to_date.setText((mMonth + 1) + "/" + mDay + "/" + mYear);

        // Here the check only warns; nothing is fetched when the screen opens.
        if (!ConstantClass.isNetworkAvailable(CommissionActivity.this)) {
            ConstantClass.displayMessageDialog(CommissionActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
        }

        // Each tap inflates a fresh dialog view and grid, so earlier dialogs keep no state and
        // every opening fetches the margins again.
        layout_commission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = getLayoutInflater();
                View view = inflater.inflate(R.layout.layout_commission_list, null);

                ImageView image_cancel = view.findViewById(R.id.image_cancel);
                RecyclerView view_commissionlist = view.findViewById(R.id.view_commissionlist);
                AlertDialog.Builder builder = new AlertDialog.Builder(CommissionActivity.this);
                // Two columns, so margins are laid out in pairs.
                view_commissionlist.setLayoutManager(new GridLayoutManager(CommissionActivity.this, 2));


                final AlertDialog alertDialog = builder.create();
                // The view is set after create but before show, which is when AlertDialog installs
                // it.
                alertDialog.setView(view);

                image_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing the dialog does not cancel a fetch still running; its reply then
                        // fills the grid of the closed dialog.
                        alertDialog.dismiss();

                    }
                });
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    alertDialog.create();
                    alertDialog.show();
                }

                if (!ConstantClass.isNetworkAvailable(CommissionActivity.this)) {
                    ConstantClass.displayMessageDialog(CommissionActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                } else {
                    // The grid of this dialog is passed in so the callback fills that dialog
                    // rather than the activity's list.
                    getCommissionMarginList(view_commissionlist);
                }
            }
        });

        edit_search_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        edit_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the launch date; the chosen date replaces the field text and
                // clears any error the to-date guard set.
                DatePickerDialog datePickerDialog = new DatePickerDialog(CommissionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        edit_from_date.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                        edit_from_date.setError(null);
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        edit_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(CommissionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Both fields are prefilled in onCreate, so this guard takes effect only
                        // when the from text has been emptied.
                        if (edit_from_date.getText().toString().isEmpty()) {
                            edit_from_date.setError("Select from date first");
                            edit_from_date.requestFocus();
                        } else {
                            edit_to_date.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                        }
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Posts the stored credentials and, on a successful reply, sets a ViewCommissionAdapter on the
     * given grid; every other outcome shows a message dialog instead.
     */
    private void getCommissionMarginList(final RecyclerView view_commissionlist) {

        progressDialog = CustomProgressDialog.getDialogue(CommissionActivity.this);
        progressDialog.show();

        HashMap<String, String> body = new HashMap<>();

        // Missing preferences become empty strings, so the request is still sent and the server's
        // reply decides what is shown.
        body.put("UserName", PrefUtils.getFromPrefs(CommissionActivity.this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(CommissionActivity.this, "password", ""));


        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<Commision> call = apiservice.getCommissionMargin(body);
        call.enqueue(new Callback<Commision>() {
            @Override
            public void onResponse(Call<Commision> call, Response<Commision> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {

                    // Success is the string "1": a status of "1" fills the grid, while any other
                    // value such as "0" shows the server's message under the title "Response".
                    if (response.body().getStatusCode().equals("1")) {

                        ViewCommissionAdapter viewCommissionAdapter = new ViewCommissionAdapter(CommissionActivity.this, response.body().getData());
                        view_commissionlist.setAdapter(viewCommissionAdapter);

                    } else {
                        ConstantClass.displayMessageDialog(CommissionActivity.this, "Response", response.body().getMessage());
                    }
                } else {
                    // A null body means an HTTP error reply, so the status code becomes the title
                    // and its reason phrase the message, for example 500 with its reason text.
                    ConstantClass.displayMessageDialog(CommissionActivity.this, response.code() + "", response.message());
                }
            }

            @Override
            public void onFailure(Call<Commision> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Transport or parsing failures show the server-problem title with the exception's
                // message.
                ConstantClass.displayMessageDialog(CommissionActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }
}
