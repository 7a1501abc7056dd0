/*
 * Shows a remitter's saved beneficiaries for the mobile number passed in the launching intent,
 * draws a two-slice pie of available versus spent amount, and lets the user add a beneficiary
 * through a dialog. onCreate reads the number and calls getBeneficiaryList. The add button starts
 * a bank fetch into listBanks and opens a form. Tapping its bank field opens a searchable
 * bank-list dialog, and the chosen bank comes back through selectbank to fill bank name, IFSC and
 * BANKCODE. Verify calls RecipientValidate to fill the owner name, and Add calls
 * RecipientCreation, reloading the list on success. Every request is an async Retrofit call that
 * sends username and password read from preferences.
 */
package com.galravo.money_art_transfer.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galravo.ConstantClass;
import com.galravo.R;
import com.galravo.money_art_transfer.adapters.BankListAdapter;
import com.galravo.money_art_transfer.adapters.BeneficiaryListAdapter;
import com.galravo.money_art_transfer.api_services.MoneyArtApiService;
import com.galravo.money_art_transfer.response_model.AllBankResponse;
import com.galravo.money_art_transfer.response_model.BankDatam;
import com.galravo.money_art_transfer.response_model.BeneficiaryItem;
import com.galravo.money_art_transfer.response_model.BeneficiaryListResponse;
import com.galravo.money_art_transfer.response_model.RecipientCreationResponce;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.services.ApiService;
import com.galravo.services.ApplicationConstant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The two interfaces let BeneficiaryListAdapter ask for a reload through refreshList and let
 * BankListAdapter report a tapped bank through selectbank.
 */
public class BeneficiaryActivity extends AppCompatActivity implements BeneficiaryListAdapter.RefreshBeneficiaryList, BankListAdapter.SelectBankFromList {
    /**
     * These three fields point into the most recently inflated add-beneficiary dialog. They are
     * reassigned on every opening of that dialog and stay null until the first one, so selectbank
     * and the verify callback both rely on the dialog having been opened.
     */
    private EditText mEdit_deposite_bank, mEdit_ifsc_code, mEdit_ownerName;
    private PieChartView pieChartView;
    private CardView mAdd_beneficiary,mCard_transfer;
    private RecyclerView mView_beneficiary_list, view_bank_list;
    private ImageView mDelete_beneficiary, mBtn_send;
    /**
     * Shared by createBeneficiary, getBeneficiaryList and getAllBankData: each stores its own
     * spinner here, and each callback dismisses whatever spinner the field holds at that moment.
     */
    private ProgressDialog progressDialog;
    private Button mBtn_verify;
    /**
     * Holds the bank-list dialog built by displayBankList so selectbank can close it; the
     * add-beneficiary dialog is a separate local variable in onCreate.
     */
    private AlertDialog alertDialog;
    private TextView mText_name, mText_bank, mText_account, mText_month_limit, mText_available_limit;
    /**
     * Filled from the intent extra "MOBILE", or reset to "" when reading it throws; it is sent as
     * MobileNumber in every request that carries a number.
     */
    private String MOBILE = "";
    /**
     * Replaced wholesale by the server's list on each successful load, not merged with the
     * previous one.
     */
    private List<BeneficiaryItem> recipientList = new ArrayList<>();
    private ScrollView mScroll_list;

    private BankListAdapter bankListAdapter;
    /**
     * Full bank list used as the source for filtering; getAllBankData swaps in a new list object
     * when its response arrives.
     */
    private List<BankDatam> listBanks = new ArrayList<>();


    private String REMITTER_ID = "";
    /**
     * Set from the RemitterName preference only when the stored available limit is non-empty;
     * verifyRecipient sends it and the list adapter receives it.
     */
    private String REMITTER_NAME = "";

    /**
     * Copied from the IFSC field each time a bank is selected.
     */
    private String IFSC = "";
    private TextView mText_remitter_no, mText_mob;
    private ImageView mImage_mobile;
    private LinearLayout mLayout_head, mLinear_txt;

    /**
     * Reused across reloads and cleared before each rebuild, so slices from an earlier load never
     * pile up in the chart.
     */
    List<SliceValue> pieData = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiery);
        setTitle("Beneficiary List");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Views must be bound before getBeneficiaryList runs, because its callback writes into the
        // header text, the chart and the recycler.
        bindViews();
        try {
            // getExtras() returns null when the intent carries no extras; the resulting exception
            // is caught, and the list still loads with an empty number.
            MOBILE = getIntent().getExtras().getString("MOBILE");

        } catch (Exception e) {
            e.printStackTrace();
            MOBILE = "";
        }
        getBeneficiaryList(MOBILE);
        mAdd_beneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bank fetch runs asynchronously while the form opens. displayBankList reads
                // listBanks when the bank field is tapped, so a tap before the response arrives
                // shows the list held before this fetch.
                getAllBankData();
                // A fresh view is inflated on every click, so earlier input is discarded and the
                // shared field references are rebound to the new widgets.
                final View view = getLayoutInflater().inflate(R.layout.layout_add_beneficiary, null);
                final ImageView mImage_delete = view.findViewById(R.id.image_delete);
                mEdit_deposite_bank = view.findViewById(R.id.edit_deposite_bank);
                mEdit_ifsc_code = view.findViewById(R.id.edit_ifsc_code);
                final EditText mEdit_account_no = view.findViewById(R.id.edit_account);
                // This local button comes from the dialog view and is distinct from the
                // mBtn_verify field bound in bindViews.
                Button mBtn_verify = view.findViewById(R.id.btn_verify);
                mEdit_ownerName = view.findViewById(R.id.edit_ownerName);
                final Button mBtn_add_benef = view.findViewById(R.id.btn_add_benef);

                AlertDialog.Builder builder = new AlertDialog.Builder(BeneficiaryActivity.this);
                // Kept as a final local so the listeners below and createBeneficiary can dismiss
                // this exact dialog; the alertDialog field holds only the bank list.
                final AlertDialog alertDialog = builder.create();
                alertDialog.setView(view);

                // making editext clickable to add custome dialog
                mEdit_deposite_bank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bank field works as a picker: tapping it opens the searchable bank
                        // list, which fills both the bank and IFSC fields.
                        displayBankList();
                    }
                });

                // Checks run in order bank, IFSC, account; the first empty field gets an error and
                // focus and no request is sent. When all are present, the request carries the
                // fixed recipient name "MoneyArt", and the bank code comes from the last
                // selectbank.
                mBtn_verify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mEdit_deposite_bank.getText().toString().trim().isEmpty()) {
                            mEdit_deposite_bank.setError("enter bank name for further process");
                            mEdit_deposite_bank.requestFocus();
                        } else if (mEdit_ifsc_code.getText().toString().trim().isEmpty()) {
                            mEdit_ifsc_code.setError("select bank for ifsc");
                            mEdit_ifsc_code.requestFocus();
                        }
                        else if (mEdit_account_no.getText().toString().trim().isEmpty()) {
                            mEdit_account_no.setError("enter account number");
                            mEdit_account_no.requestFocus();
                        } else
                            verifyRecipient("", mEdit_account_no.getText().toString().trim(), mEdit_ifsc_code.getText().toString(), "MoneyArt"
                                    , mEdit_deposite_bank.getText().toString().trim(), MOBILE);
                    }
                });
                mBtn_add_benef.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Add checks owner name first, then bank, IFSC and account. The checks
                        // trim each value, but the name, account and IFSC are sent untrimmed.
                        if (mEdit_ownerName.getText().toString().trim().isEmpty()) {
                            mEdit_ownerName.setError("enter beneficiary name");
                            mEdit_ownerName.requestFocus();
                        } else if (mEdit_deposite_bank.getText().toString().trim().isEmpty()) {
                            mEdit_deposite_bank.setError("enter bank name");
                            mEdit_deposite_bank.requestFocus();
                        } else if (mEdit_ifsc_code.getText().toString().trim().isEmpty()) {
                            mEdit_ifsc_code.setError("enter ifsc code");
                            mEdit_ifsc_code.requestFocus();
                        } else if (mEdit_account_no.getText().toString().trim().isEmpty()) {
                            mEdit_account_no.setError("enter account number");
                            mEdit_account_no.requestFocus();
                        } else
                            createBeneficiary(mEdit_ownerName.getText().toString(), mEdit_account_no.getText().toString()
                                    , mEdit_ifsc_code.getText().toString(), alertDialog);
                    }
                });
                // The dialog is created and shown only on API level 21 or higher; below that, the
                // listeners are attached but nothing is displayed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    alertDialog.create();
                    alertDialog.show();

                }
                // The close icon only dismisses the dialog; nothing is cleared, since the next
                // click inflates a new view anyway.
                mImage_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            }
        });

    }

    /**
     * Posts the name, account and IFSC with the stored credentials and MOBILE; no bank code is
     * included. The form passed in is dismissed only when the status is "1", so on any other
     * outcome the user keeps the entered data.
     */
    private void createBeneficiary(String name, String account, String ifsc, final AlertDialog alertDialog) {

        progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();

        // Missing preferences fall back to empty strings, and the request is still sent.
        String username = PrefUtils.getFromPrefs(BeneficiaryActivity.this, "username", "");
        String password = PrefUtils.getFromPrefs(BeneficiaryActivity.this, "password", "");

        HashMap<String, String> body = new HashMap<>();

        body.put("UserName", username);
        body.put("Password", password);
        body.put("MobileNumber", MOBILE);
        body.put("Name", name);
        body.put("AccountNumber", account);
        body.put("IfscCode", ifsc);


        MoneyArtApiService apiservice = ApiService.getApiClient().create(MoneyArtApiService.class);
        Call<RecipientCreationResponce> result = apiservice.RecipientCreation(body);
        result.enqueue(new Callback<RecipientCreationResponce>() {
            @Override
            public void onResponse(Call<RecipientCreationResponce> call, Response<RecipientCreationResponce> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Retrofit leaves body() null for a non-success HTTP response, so the raw error
                // body text is shown instead.
                if (response.body() != null) {
                    // On status "1", the form is closed, the server message shown, the keyboard
                    // hidden and the list reloaded so the new beneficiary appears.
                    if (response.body().getStatusCode().equals("1")) {
                        alertDialog.dismiss();
                        ConstantClass.displayMessageDialog(BeneficiaryActivity.this, " ", response.body().getMessage());
                        hideKeyboard(BeneficiaryActivity.this);
                        getBeneficiaryList(MOBILE);
                    } else
                        ConstantClass.displayMessageDialog(BeneficiaryActivity.this, " ", response.body().getMessage());
                } else {
                    try {
                        ConstantClass.displayMessageDialog(BeneficiaryActivity.this, " ", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RecipientCreationResponce> call, Throwable t) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // onFailure covers network and conversion errors that produced no HTTP response.
                ConstantClass.displayMessageDialog(BeneficiaryActivity.this, "Server Problem", t.getMessage());
            }
        });
    }

    /**
     * Builds a new dialog on every call and stores it in the field so selectbank, the Ok button
     * and the close icon all dismiss the same instance.
     */
    private void displayBankList() {
        View view = getLayoutInflater().inflate(R.layout.layout_banklist, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        alertDialog = builder.create();
        alertDialog.setView(view);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        view_bank_list = view.findViewById(R.id.view_bank_list);
        ImageView image_delete = view.findViewById(R.id.image_delete);
        EditText edit_searchbank = view.findViewById(R.id.edit_searchbank);
        // Each keystroke re-runs filter with the whole current query, so deleting characters
        // widens the list again.
        edit_searchbank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // The adapter starts with whatever listBanks references at this moment; filter later
        // pushes a subset of listBanks into it.
        bankListAdapter = new BankListAdapter(this, listBanks);
        view_bank_list.setLayoutManager(new LinearLayoutManager(this));
        view_bank_list.setAdapter(bankListAdapter);
        // Registering the activity makes a tapped row call selectbank.
        bankListAdapter.setBankListener(this);
        alertDialog.show();
    }

    // FILTER bank NAME ACCORDING TO THE KEY WORD ENTERED
    private void filter(String s) {
        // Case-insensitive substring match against the full listBanks, not the currently shown
        // subset. For example, typing "NAT" keeps a bank named "National Bank" because both sides
        // are lower-cased before contains.
        List<BankDatam> filteredList = new ArrayList<>();
        for (BankDatam bank : listBanks) {
            if (bank.getBankName().toLowerCase().contains(s.toLowerCase())) {
                filteredList.add(bank);
            }
        }
        // bankListAdapter is created by displayBankList, which must have run before any search
        // text can change.
        bankListAdapter.setNewList(filteredList);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Makes the action-bar up arrow behave like the back button.
        onBackPressed();
        return true;
    }

    /**
     * Posts the credentials and number, then on response draws the pie from a stored preference
     * before branching on the status code. The spinner is dismissed on every path.
     */
    private void getBeneficiaryList(final String mobile) {
        progressDialog = CustomProgressDialog.getDialogue(BeneficiaryActivity.this);
        progressDialog.show();

        String username = PrefUtils.getFromPrefs(BeneficiaryActivity.this, "username", "");
        String password = PrefUtils.getFromPrefs(BeneficiaryActivity.this, "password", "");

        HashMap<String, String> body = new HashMap<>();

        body.put("UserName", username);
        body.put("Password", password);
        body.put("MobileNumber", mobile);


        MoneyArtApiService apiservice = ApiService.getApiClient().create(MoneyArtApiService.class);
        final Call<BeneficiaryListResponse> call = apiservice.getBeneList(body);
        call.enqueue(new Callback<BeneficiaryListResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<BeneficiaryListResponse> call, Response<BeneficiaryListResponse> response) {
                if (response.body() != null) {
                    // The limit comes from preferences, not from this response; the pie, the
                    // header and the limit text update only when the stored value is non-empty.
                    String avail_limit = PrefUtils.getFromPrefs(BeneficiaryActivity.this, ApplicationConstant.AvailableLimit, "");
                    if (!avail_limit.trim().isEmpty()) {
                        // Worked example: a stored limit of "20000" gives avail_percent = 20000 /
                        // 50000 × 100 = 40, spend = 30000 and spend_per = 60, so the two slices
                        // always sum to 100.
                        Float avail_percent = (Float.parseFloat(avail_limit) / 50000) * 100;
                        Float spend = 50000 - Float.parseFloat(avail_limit);
                        Float spend_per = 100 - avail_percent;
                        final String remitter_name = PrefUtils.getFromPrefs(BeneficiaryActivity.this, ApplicationConstant.RemitterName, "");
                        REMITTER_NAME = remitter_name;
                        mText_remitter_no.setText(REMITTER_NAME + ": " + mobile);
                        mText_available_limit.setText("" + avail_limit);

                        pieData.clear();
                        pieData.add(new SliceValue(avail_percent,
                                getResources().getColor(R.color.colorPrimary)).setLabel("Available INR:" + avail_limit));
                        pieData.add(new SliceValue(spend_per,
                                getResources().getColor(R.color.colorAccent)).setLabel("Spend INR:" + spend));
                        PieChartData pieChartData = new PieChartData(pieData);
                        pieChartData.setHasLabels(true).setValueLabelTextSize(14);
                        pieChartData.setHasCenterCircle(true).setCenterText1("")
                                .setCenterText1FontSize(13).setCenterText1Color(Color.parseColor("#0097A7"));
                        pieChartView.setPieChartData(pieChartData);

                    }

                    // Dismissed only after the chart work above, so the spinner covers the redraw.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Status "1" with a list installs a fresh adapter and hides the recycler when
                    // the list is empty. Status "1" with a null list leaves the previous adapter
                    // in place, "2" hides the list, and any other status shows the server message.
                    if (response.body().getStatusCode().toString().equals("1")) {
                        if (response.body().getBeneficiary() != null) {

                            recipientList = response.body().getBeneficiary();

                            final BeneficiaryListAdapter beneficiaryListAdapter
                                    = new BeneficiaryListAdapter(BeneficiaryActivity.this, recipientList, MOBILE, REMITTER_ID, REMITTER_NAME, avail_limit);

                            mView_beneficiary_list.setAdapter(beneficiaryListAdapter);
                            // Lets the adapter call refreshList, which re-runs this method with
                            // MOBILE.
                            beneficiaryListAdapter.refreshListListener(BeneficiaryActivity.this);
                            if (recipientList.isEmpty())
                                mView_beneficiary_list.setVisibility(View.GONE);
                            else mView_beneficiary_list.setVisibility(View.VISIBLE);
                        }
                    } else if (response.body().getStatusCode().toString().equals("2")) {
                        mView_beneficiary_list.setVisibility(View.GONE);
                    } else {
                        ConstantClass.displayMessageDialog(BeneficiaryActivity.this, "", response.body().getMessage());
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    try {

                        ConstantClass.displayMessageDialog(BeneficiaryActivity.this, "Response", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BeneficiaryListResponse> call, Throwable t) {
                // A transport failure only removes the spinner; no message is shown and the
                // current list stays as it was.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }


    private void bindViews() {
        mLayout_head = findViewById(R.id.layout_head);
        mText_remitter_no = findViewById(R.id.text_remitter_no);
        mImage_mobile = findViewById(R.id.image_mobile);
        mLinear_txt = findViewById(R.id.linear_txt);
        mText_mob = findViewById(R.id.text_mob);

        mAdd_beneficiary = findViewById(R.id.add_beneficiary);
        mText_month_limit = findViewById(R.id.text_month_limit);
        mText_available_limit = findViewById(R.id.text_available_limit);
        mScroll_list = findViewById(R.id.scroll_list);
        mCard_transfer = findViewById(R.id.card_transfer);
        mDelete_beneficiary = findViewById(R.id.delete_beneficiary);
        mText_name = findViewById(R.id.text_name);
        mBtn_send = findViewById(R.id.btn_send);
        mText_bank = findViewById(R.id.text_bank);
        mText_account = findViewById(R.id.text_account);
        mBtn_verify = findViewById(R.id.btn_verify);
        pieChartView = findViewById(R.id.chart);
        mView_beneficiary_list = findViewById(R.id.view_beneficiary_list);
        // The layout manager is set once here, so each reload only needs to swap the adapter.
        mView_beneficiary_list.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Sends no body. A successful response replaces listBanks; a failed one leaves the previous
     * list in place and shows the error.
     */
    private void getAllBankData() {
        progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();

        MoneyArtApiService apiservice = ApiService.getApiClient().create(MoneyArtApiService.class);
        final Call<AllBankResponse> call = apiservice.AllBankName();
        call.enqueue(new Callback<AllBankResponse>() {
            @Override
            public void onResponse(Call<AllBankResponse> call, Response<AllBankResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {
                    if (response.body() != null) {
                        AllBankResponse allBankResponse = response.body();
                        // Swapping in the new list object means an already open bank dialog keeps
                        // showing its earlier list until filter runs against the new one.
                        listBanks = allBankResponse.getData();
                    }
                } else {
                    try {
                        ConstantClass.displayMessageDialog(BeneficiaryActivity.this, "Response", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<AllBankResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(BeneficiaryActivity.this, "Server Problem", t.getMessage());
            }
        });
    }

    @Override
    public void refreshList() {
        // Reloads with the same number used at start, so the pie, header and list all refresh.
        getBeneficiaryList(MOBILE);
    }

    @Override
    public void selectbank(String bankName, String ifsc, String bankCode) {
        mEdit_deposite_bank.setText(bankName);
        mEdit_ifsc_code.setText(ifsc);
        IFSC = mEdit_ifsc_code.getText().toString().trim();
        alertDialog.dismiss();
        BANKCODE = bankCode;
    }

    /**
     * Empty until a bank is chosen, and kept across later openings of the add form until another
     * selection overwrites it.
     */
    String BANKCODE = "";

    /**
     * Validates the account with the server and, on status "1", writes the returned data's string
     * form into the owner-name field. If getData() is null, the exception is caught and the field
     * stays unchanged.
     */
    private void verifyRecipient(String rptid, String account, String ifsc, String recipient_name
            , String bank_name, String remitterMobile) {
        // A local spinner, so this callback always dismisses its own dialog regardless of what the
        // shared field holds.
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(BeneficiaryActivity.this);
        progressDialog.show();
        String username = PrefUtils.getFromPrefs(BeneficiaryActivity.this, "username", "");
        String password = PrefUtils.getFromPrefs(BeneficiaryActivity.this, "password", "");

        HashMap<String, String> body = new HashMap<>();

        body.put("UserName", username);
        body.put("Password", password);
        // The number comes from the MOBILE field; the name the user typed is not sent, only the
        // recipient_name argument.
        body.put("MobileNumber", MOBILE);
        body.put("AccountNumber", account);
        body.put("BankCode", BANKCODE);
        body.put("IfscCode", ifsc);
        body.put("RecipientName", recipient_name);
        body.put("BankName", bank_name);
        body.put("RemitterName", REMITTER_NAME);


        MoneyArtApiService apiservice = ApiService.getApiClient().create(MoneyArtApiService.class);
        Call<RecipientCreationResponce> call = apiservice.RecipientValidate(body);
        call.enqueue(new Callback<RecipientCreationResponce>() {
            @Override
            public void onResponse(Call<RecipientCreationResponce> call, Response<RecipientCreationResponce> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals("1")) {
                        try {
                            mEdit_ownerName.setText(response.body().getData().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else
                        ConstantClass.displayMessageDialog(BeneficiaryActivity.this, "", response.body().getMessage());
                } else {
                    try {
                        ConstantClass.displayMessageDialog(BeneficiaryActivity.this, "Response", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RecipientCreationResponce> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(BeneficiaryActivity.this, "Response", t.getMessage());
            }
        });
    }

    /**
     * Hides the soft keyboard using the focused view's window token. When nothing has focus, it
     * falls back to a new view so getWindowToken is never called on null.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
