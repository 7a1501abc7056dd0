/*
 * Shows one beneficiary's transfer details, asks the server to split the requested amount into
 * slabs, and then pays those slabs out one request at a time. onCreate reads the intent extras
 * into fields and calls getSurchargeData, which fills transactionSlabList and creates the adapter.
 * The send button then starts sendmoneyToRecipient. Each transfer reply or failure goes through
 * callForService, which writes the reply message onto the slab at index Count, refreshes the list
 * and sends the next slab. transactionSlabList, transactionAdapter and Count are shared across
 * these callbacks, so the send path relies on getSurchargeData having set the list and the adapter
 * first.
 */
package com.galravo.money_art_transfer.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galravo.ConstantClass;
import com.galravo.R;
import com.galravo.money_art_transfer.adapters.TransactionSlabAdapter;
import com.galravo.money_art_transfer.api_services.MoneyArtApiService;
import com.galravo.money_art_transfer.response_model.DataItem;
import com.galravo.money_art_transfer.response_model.MoneyTransferResponse;
import com.galravo.money_art_transfer.response_model.TransactionSlabResponse;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.services.ApiService;
import com.galravo.services.ApplicationConstant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionSlabActivity extends AppCompatActivity {

    private CardView mCard_transfer;
    private TextView mText_name;
    private TextView mText_bank;
    private TextView mText_account, mText_sender;
    private CardView mCard_split_details;
    private RecyclerView mView_split_details;
    private Button mBtn_transfer_send;
    private String NAME = "";
    private String tpin = "";
    private String remitter_id = "";
    private String id = "";
    private String REMITTER_NAME = "";
    private String REMITTER_MOBILE = "";
    private String ACCOUNT = "";
    private String BANK = "";
    private String IFSC = "";
    private String AMOUNT = "";
    private String TYPE = "";
    private TextView text_total_money;

    private String STATUS = "";
    private String MESSAGE = "";
    private int split_amount = 0;
    private int REMINDER = 0;
    private int QUOTIONT = 0;
    private int SPLIT_AMT = 5000;
    private List<Integer> amt_list = new ArrayList<>();
    /**
     * Slabs to send. On a successful slab request this is replaced by the server's list, and each
     * entry's message is filled in as its transfer finishes.
     */
    private List<DataItem> transactionSlabList = new ArrayList<>();
    /**
     * Created only when the slab request returns status "1"; callForService refreshes it after
     * each transfer reply.
     */
    private TransactionSlabAdapter transactionAdapter;
    /**
     * Index of the slab being sent. callForService advances it by one per reply, so slabs go out
     * in list order with one request in flight at a time.
     */
    private int Count = 0;

    /**
     * The intent extras are only displayed or forwarded unchanged in the request bodies; the slab
     * list is fetched only when a network is available, and without one the send button is hidden.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_report);
        bindViews();
        setTitle("Fund Transfer");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // getExtras() is read without a null check, so the starting intent must carry extras; a
        // missing key leaves its field null rather than the empty default.
        NAME = getIntent().getExtras().getString("NAME");
        BANK = getIntent().getExtras().getString("BANK");
        ACCOUNT = getIntent().getExtras().getString("ACCOUNT");
        IFSC = getIntent().getExtras().getString("IFSC");
        AMOUNT = getIntent().getExtras().getString("AMOUNT");
        TYPE = getIntent().getExtras().getString("TYPE");
        REMITTER_NAME = getIntent().getExtras().getString("REMITTER");
        tpin = getIntent().getExtras().getString("TPIN");
        id = getIntent().getExtras().getString("BENID");
        remitter_id = getIntent().getExtras().getString("REMITTER_ID");
        REMITTER_MOBILE = getIntent().getExtras().getString("MOBILE");

        mText_name.setText(NAME);
        mText_bank.setText(BANK);
        mText_account.setText(ACCOUNT);
        mText_sender.setText("Sender: " + REMITTER_NAME);

        if (!ConstantClass.isNetworkAvailable(this)) {
            ConstantClass.displayMessageDialog(this, "No Internet Connection", "Please enable internet connection first to proceed");
            mBtn_transfer_send.setVisibility(View.GONE);
        } else {
            getSurchargeData();
        }

        mBtn_transfer_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ConstantClass.isNetworkAvailable(TransactionSlabActivity.this)) {
                    ConstantClass.displayMessageDialog(TransactionSlabActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                } else {
                    // Hiding the button before the first send stops a second tap from starting
                    // another chain while transfers are running; the shown code never makes it
                    // visible again.
                    mBtn_transfer_send.setVisibility(View.GONE);
                    sendmoneyToRecipient();
                }
            }
        });
    }

    /**
     * Asks the server to split AMOUNT into slabs for this remitter and account. On status "1" it
     * fills the list and the total; any other status, an error reply or a failure hides the send
     * button.
     */
    private void getSurchargeData() {

        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        HashMap<String, String> body = new HashMap<>();
        // Credentials come from saved preferences and fall back to empty strings when absent.
        body.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        body.put("Amount", AMOUNT);
        body.put("MobileNumber", REMITTER_MOBILE);
        body.put("AccountNumber", ACCOUNT);

        MoneyArtApiService apiservice =

                ApiService.getApiClient().create(MoneyArtApiService.class);
        Call<TransactionSlabResponse> call = apiservice.getTransactionSlab(body);
        call.enqueue(new Callback<TransactionSlabResponse>() {
            @Override
            public void onResponse(Call<TransactionSlabResponse> call, Response<TransactionSlabResponse> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (response.body() != null) {

                    if (response.body().getStatusCode().equals("1")) {
                        ApplicationConstant.displayToastMessage(TransactionSlabActivity.this,response.body().getMessage());
                        // The server's list replaces the field, and the adapter is given this same
                        // list object, so messages that callForService later writes onto these
                        // items show up on refresh.
                        transactionSlabList = response.body().getData();
                        transactionAdapter = new TransactionSlabAdapter(TransactionSlabActivity.this, transactionSlabList);
                        mView_split_details.setAdapter(transactionAdapter);
                        // The total shown is the server's figure; nothing here sums the slabs.
                        text_total_money.setText(response.body().getTotalAmount().toString());
                    } else {
                        ConstantClass.displayMessageDialog(TransactionSlabActivity.this, "", response.body().getMessage());
                        mBtn_transfer_send.setVisibility(View.GONE);
                    }
                } else {
                    // A null body, as Retrofit gives for a non-2xx reply, leads here: the send
                    // button is hidden and the raw error body text is shown in a dialog.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    mBtn_transfer_send.setVisibility(View.GONE);
                    try {
                        ConstantClass.displayMessageDialog(TransactionSlabActivity.this, " ", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<TransactionSlabResponse> call, Throwable t) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // onFailure covers network errors and unreadable replies; the exception message
                // goes into the dialog and no transfer can be started.
                ConstantClass.displayMessageDialog(TransactionSlabActivity.this, "Server Problem", t.getMessage());
                mBtn_transfer_send.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Must run right after setContentView and before any view field is used; it also gives the
     * slab list its vertical LinearLayoutManager.
     */
    private void bindViews() {
        mCard_transfer = findViewById(R.id.card_transfer);
        mText_name = findViewById(R.id.text_name);
        mText_bank = findViewById(R.id.text_bank);
        mText_account = findViewById(R.id.text_account);
        mText_sender = findViewById(R.id.text_sender);
        text_total_money = findViewById(R.id.text_total_money);
        mCard_split_details = findViewById(R.id.card_split_details);
        mView_split_details = findViewById(R.id.view_split_details);
        mView_split_details.setLayoutManager(new LinearLayoutManager(this));
        mBtn_transfer_send = findViewById(R.id.btn_transfer_send);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Sends the slab at index Count as one transfer, reusing the same beneficiary and remitter
     * details for every slab and changing only Amount. It is called once from the button and then
     * by callForService for each following slab, so each request starts only after the previous
     * one has answered.
     */
    private void sendmoneyToRecipient() {

        mBtn_transfer_send.setEnabled(false);
        mBtn_transfer_send.setClickable(false);

        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();

        String username = PrefUtils.getFromPrefs(this, "username", "");
        String password = PrefUtils.getFromPrefs(this, "password", "");
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", username);
        body.put("Password", password);
        body.put("Tpin", tpin);
        body.put("MobileNumber", REMITTER_MOBILE);
        body.put("RecipientID", id);
        body.put("AccountNumber", ACCOUNT);
        body.put("IfscCode", IFSC);
        body.put("RecipientName", NAME);
        body.put("BankName", BANK);
        body.put("RemitterName", REMITTER_NAME);
        // The slab amount is parsed as a decimal and truncated toward zero: "2500.75" becomes
        // 2500.0, then 2500, then "2500". A non-numeric amount throws NumberFormatException here,
        // before any request is made.
        double slabAmount = Double.parseDouble(transactionSlabList.get(Count).getAmount());
        int wholeAmount = (int) slabAmount;
        body.put("Amount", wholeAmount + "");
        body.put("TransactionType", TYPE);

        MoneyArtApiService apiservice =
                ApiService.getApiClient().create(MoneyArtApiService.class);
        Call<MoneyTransferResponse> call = apiservice.MoneyTransfer(body);

        call.enqueue(new Callback<MoneyTransferResponse>() {
            @Override
            public void onResponse(Call<MoneyTransferResponse> call, Response<MoneyTransferResponse> response) {

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                // Whatever the status, the server's message is passed on, so a slab that fails
                // does not stop the remaining slabs from being sent.
                if (response.body() != null) {
                    if (response.body().getStatus().trim().toString().equals("1")) {
                        callForService(response.body().getMessage());
                    } else {
                        callForService(response.body().getMessage());
                    }
                } else {
                    // If reading the error body throws IOException, callForService is not reached
                    // and no later slab is sent.
                    try {
                        String errorMessage = response.errorBody().string();
                        // The error text is shown in a dialog and also stored against the current
                        // slab.
                        ApplicationConstant.DisplayMessageDialog(TransactionSlabActivity.this, "Response", errorMessage);
                        callForService(errorMessage);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<MoneyTransferResponse> call, Throwable t) {

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                // A network failure also advances the chain and stores the exception message on
                // this slab; if that message is null, the adapter draws the row in black.
                callForService(t.getMessage());
            }
        });
    }


    // Stores the result of the current slab and sends the next one, if any.
    private void callForService(String message) {
        transactionSlabList.get(Count).setMessage(message);
        transactionAdapter.refreshList(transactionSlabList);
        // Count is advanced only after the message is stored, so the message lands on the slab
        // that was just sent. With three slabs, the replies move Count to 1, 2 and 3, and only the
        // first two of them trigger another send.
        Count++;

        if (Count < transactionSlabList.size()) {
            sendmoneyToRecipient();
        }
    }
}
