/*
 * Shows a remitter's beneficiaries as RecyclerView rows and handles three actions on each row:
 * starting a transfer, verifying the recipient and deleting it. Each bind fills the row's name,
 * bank with IFSC and account number, then attaches click listeners that capture that position. A
 * transfer gathers the type, amount and TPIN in a dialog, checks them against the available limit,
 * asks for confirmation and passes the details to TransactionSlabActivity as Intent extras. Verify
 * and delete post string maps to the Retrofit service, using the stored username and password plus
 * the remitter's mobile number and ID, and show the server's message. A successful delete calls
 * the RefreshBeneficiaryList listener, so refreshListListener has to be called before any delete
 * can succeed.
 */
package com.galravo.money_art_transfer.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galravo.ConstantClass;
import com.galravo.R;
import com.galravo.money_art_transfer.activities.PaymentReceiptActivity;
import com.galravo.money_art_transfer.activities.TransactionSlabActivity;
import com.galravo.money_art_transfer.api_services.MoneyArtApiService;
import com.galravo.money_art_transfer.response_model.BeneficiaryItem;
import com.galravo.money_art_transfer.response_model.MoneyTransferResponse;
import com.galravo.money_art_transfer.response_model.RecipientCreationResponce;
import com.galravo.money_art_transfer.response_model.RemoveRecipientResponse;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.services.ApiService;
import com.galravo.services.ApplicationConstant;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows are read by position straight from the list passed in, so the owner must call a notify
 * method whenever it changes that list.
 */
public class BeneficiaryListAdapter extends RecyclerView.Adapter<BeneficiaryListAdapter.MyViewHolder> {

    /**
     * Used to inflate layouts, build the alert and progress dialogs, read preferences and start
     * activities.
     */
    private Context context;
    /**
     * Held by reference; every click handler reads it again by position when tapped, not when
     * bound.
     */
    private List<BeneficiaryItem> list_beneficiary;

    /**
     * The mobile number and ID go into every API body as MobileNumber and RemitterID, and the name
     * goes out as RemitterName or the REMITTER extra.
     */
    private String REMITTER_MOBILE, REMITTER_ID, REMITTER_NAME;
    /**
     * Shared by every transfer dialog this adapter opens; only the IMPS and NEFT handlers write
     * it, and the confirm step reads it as the TYPE extra.
     */
    String transaction_type = "";
    /**
     * Kept as text and parsed with Double.parseDouble on every send tap, so it has to hold a
     * number for the limit check to run.
     */
    private String avail_limit = "";
    /**
     * Set through refreshListListener; the remove calls invoke it after a status of "1".
     */
    private RefreshBeneficiaryList refreshBeneficiaryList;

    /**
     * Hold views from the transfer dialog opened most recently; opening another dialog points them
     * at that dialog's views.
     */
    private TextView text_account, text_bank, text_ifsc, text_name, text_pan, txtDesc, txtDesc_text;

    /**
     * context must be an Activity, because the progress dialogs need one. list_beneficiary must
     * be non-null, since getItemCount reads its size.
     */
    public BeneficiaryListAdapter(Context context, List<BeneficiaryItem> list_beneficiary, String mobile, String REMITTER_ID, String REMITTER_NAME, String AvailableLimit) {
        this.context = context;
        this.list_beneficiary = list_beneficiary;
        // The mobile number is sent on every request and passed to the slab screen as MOBILE.
        REMITTER_MOBILE = mobile;
        this.REMITTER_ID = REMITTER_ID;
        this.REMITTER_NAME = REMITTER_NAME;

        // Compared against the typed amount only in the send button's checks; the confirm step
        // does not check it again.
        this.avail_limit = AvailableLimit;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the RecyclerView's layout params and
        // leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_beneficiary, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Runs on every bind and rebind of a recycled holder, so each listener below is replaced
        // and captures the current position.
        holder.text_name.setText(list_beneficiary.get(position).getBeneficiaryName());

        // The bank and IFSC are joined as "Bank(CODE)", so a bank "Bank A" with IFSC "CODE1" shows
        // "Bank A(CODE1)"; string concatenation turns a null bank name into "null".
        holder.text_bank.setText(list_beneficiary.get(position).getBankname() + "(" + list_beneficiary.get(position).getIFSC() + ")");
        holder.text_account.setText(list_beneficiary.get(position).getAccountNumber());

        // Every tap inflates a new transfer dialog, so nothing typed in an earlier dialog carries
        // over except transaction_type and the view fields.
        holder.btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with a null parent because the view goes into the dialog rather than
                // into the list.
                View view = (LayoutInflater.from(context).inflate(R.layout.layout_transfer_money, null));
                ImageView image_delete = view.findViewById(R.id.image_delete);
                Button btn_send_money = view.findViewById(R.id.btn_send_money);
                final CardView card_success = view.findViewById(R.id.card_success);
                final CardView card_confirm = view.findViewById(R.id.card_confirm);

                final LinearLayout type_imps = view.findViewById(R.id.type_imps);
                final LinearLayout type_neft = view.findViewById(R.id.type_neft);
                final TextView text_imps = view.findViewById(R.id.text_imps);
                final TextView text_neft = view.findViewById(R.id.text_neft);
                // These go into adapter fields rather than locals, so they refer to this dialog's
                // views until the next transfer dialog opens.
                text_name = view.findViewById(R.id.text_name);
                txtDesc = view.findViewById(R.id.txtDesc);
                text_account = view.findViewById(R.id.text_account);
                text_bank = view.findViewById(R.id.text_bank);
                text_pan = view.findViewById(R.id.text_pan);

                TextView text_beneficiary = view.findViewById(R.id.text_beneficiary);
                TextView text_account_no = view.findViewById(R.id.text_account_no);
                TextView text_bank_ = view.findViewById(R.id.text_bank_);
                TextView text_ifsc_ = view.findViewById(R.id.text_ifsc_);
                final EditText text_amount = view.findViewById(R.id.TxtTxnAmount);
                final EditText edit_tpin = view.findViewById(R.id.edit_tpin);

                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                // The dialog is created without a title or buttons, and the inflated layout
                // supplies all of its controls.
                final AlertDialog alertDialog = builder.create();
                alertDialog.setView(view);
                alertDialog.show();
                // With adjust-resize, the dialog shrinks while the keyboard is open so that the
                // amount and TPIN fields can stay in view.
                alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                // Fills the read-only summary at the top of the dialog from the tapped row.
                text_beneficiary.setText(list_beneficiary.get(position).getBeneficiaryName());
                text_account_no.setText(list_beneficiary.get(position).getAccountNumber());
                text_bank_.setText(list_beneficiary.get(position).getBankname());
                text_ifsc_.setText(list_beneficiary.get(position).getIFSC());

                // Closing the dialog this way sends nothing and leaves transaction_type as it is.
                image_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                // Highlights IMPS, resets the NEFT tile to the plain background and records "IMPS"
                // as the transfer type.
                type_imps.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // View.setBackground needs API 16, so on older devices the tap changes
                        // nothing, not even the type.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            type_imps.setBackground(context.getResources().getDrawable(R.drawable.violet_button_background));
                            text_imps.setTextColor(Color.parseColor("#ffffff"));

                            type_neft.setBackground(context.getResources().getDrawable(R.drawable.edittext_bg));
                            text_neft.setTextColor(Color.parseColor("#000000"));
                            transaction_type = "IMPS";
                        }
                    }
                });

                // Mirrors the IMPS handler: highlights NEFT, resets IMPS and records "NEFT".
                type_neft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            type_neft.setBackground(context.getResources().getDrawable(R.drawable.violet_button_background));
                            text_neft.setTextColor(Color.parseColor("#ffffff"));

                            type_imps.setBackground(context.getResources().getDrawable(R.drawable.edittext_bg));
                            text_imps.setTextColor(Color.parseColor("#000000"));
                            transaction_type = "NEFT";
                        }
                    }
                });

                // Selects IMPS by default each time a dialog opens, so on API 16 and above the
                // type from an earlier dialog does not carry over.
                type_imps.performClick();

                // The checks run in order and the first one that fails sets an error and focuses
                // its field: empty TPIN, then empty amount, then an amount over the limit.
                btn_send_money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (edit_tpin.getText().toString().trim().isEmpty()) {
                            edit_tpin.setError("enter tpin");
                            edit_tpin.requestFocus();
                        } else if (text_amount.getText().toString().trim().isEmpty()) {
                            text_amount.setError("enter amount");
                            text_amount.requestFocus();
                        } else if (Double.parseDouble(text_amount.getText().toString().trim()) > Double.parseDouble(avail_limit)) {
                            text_amount.setError("your available limit is reached");
                            text_amount.requestFocus();
                        } else {

                            // This confirmation opens on top of the transfer dialog, and choosing
                            // No closes only the confirmation.
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Transfer Confirmation");
                            builder.setMessage("Are you sure to transfer Rs " + text_amount.getText().toString() + " ? ");
                            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Repeats the two emptiness checks from the send button but
                                    // not the limit check.
                                    if (edit_tpin.getText().toString().trim().isEmpty()) {
                                        edit_tpin.setError("enter tpin");
                                        edit_tpin.requestFocus();
                                    } else if (text_amount.getText().toString().trim().isEmpty()) {
                                        text_amount.setError("enter amount");
                                        text_amount.requestFocus();
                                    } else {
                                        String bankname;
                                        // A missing bank name becomes a single space, so the BANK
                                        // extra is never null.
                                        if (list_beneficiary.get(position).getBankname() == null) {
                                            bankname = " ";
                                        } else {
                                            bankname = list_beneficiary.get(position).getBankname();
                                        }

                                        // Closes the transfer dialog before the next screen
                                        // starts, so it is not left open over the list.
                                        alertDialog.dismiss();
                                        // The transfer itself continues on the slab screen
                                        Intent intent = new Intent(context, TransactionSlabActivity.class);
                                        intent.putExtra("NAME", list_beneficiary.get(position).getBeneficiaryName());
                                        intent.putExtra("ACCOUNT", list_beneficiary.get(position).getAccountNumber());
                                        intent.putExtra("BANK", bankname);
                                        intent.putExtra("IFSC", list_beneficiary.get(position).getIFSC());
                                        // AMOUNT and TPIN go out as typed, without the trimming
                                        // the checks used.
                                        intent.putExtra("AMOUNT", text_amount.getText().toString());
                                        // TYPE is whatever value transaction_type holds at the
                                        // moment Yes is tapped.
                                        intent.putExtra("TYPE", transaction_type);

                                        intent.putExtra("REMITTER", REMITTER_NAME);

                                        // This extra comes from the stored RefNumber preference,
                                        // with "" as the default, not from the REMITTER_ID field.
                                        intent.putExtra("REMITTER_ID", PrefUtils.getFromPrefs(context, ApplicationConstant.RefNumber, ""));
                                        intent.putExtra("TPIN", edit_tpin.getText().toString());
                                        // BENID carries the beneficiary code, which is also used
                                        // as RecipientID in the verify and remove requests.
                                        intent.putExtra("BENID", list_beneficiary.get(position).getBeneficiaryCode());
                                        intent.putExtra("MOBILE", REMITTER_MOBILE);
                                        context.startActivity(intent);
                                    }
                                }
                            });
                            builder.create();
                            // The builder's show creates and displays the dialog in one step.
                            builder.show();
                        }
                    }
                });
            }
        });

        // Tapping anywhere on the card does the same as tapping the send icon.
        holder.card_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.btn_send.performClick();
            }
        });

        holder.btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Verified state lives only in the button label: after a success the label reads
                // "Verified", and lowercasing it here blocks a second request for that holder.
                if (!holder.btn_verify.getText().toString().toLowerCase().equals("verified")) {
                    verifyRecipient(list_beneficiary.get(position).getBeneficiaryCode(),
                            list_beneficiary.get(position).getAccountNumber(),
                            list_beneficiary.get(position).getIFSC(),
                            list_beneficiary.get(position).getBeneficiaryName(),
                            list_beneficiary.get(position).getBankname(),
                            REMITTER_NAME,
                            holder.btn_verify
                    );
                } else {
                    // An empty title is passed, so only the message is meaningful.
                    ConstantClass.displayMessageDialog(context, "", "Already verified beneficiary");
                }
            }
        });
        // Unlike the verify button, this area sends a verification request without checking the
        // label first.
        holder.linear_not_verified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                verifyRecipient(list_beneficiary.get(position).getBeneficiaryCode(),
                        list_beneficiary.get(position).getAccountNumber(),
                        list_beneficiary.get(position).getIFSC(),
                        list_beneficiary.get(position).getBeneficiaryName(),
                        list_beneficiary.get(position).getBankname(),
                        REMITTER_NAME,
                        holder.btn_verify
                );
            }
        });

        holder.delete_beneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The removal request is sent only after the user taps Yes in this dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Delete Beneficiary");
                builder.setMessage("Are you sure to delete beneficiary?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // removeRecipient shows the server's message and reloads the list once
                        // the removal succeeds.
                        removeRecipient(list_beneficiary.get(position).getBeneficiaryCode());
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.create();
                builder.show();
            }
        });
    }

    /**
     * Posts a transfer straight to the service and opens PaymentReceiptActivity with the outcome.
     * STATUS is "1" for success, "2" for accepted or pending and "0" otherwise.
     */
    private void sendmoneyToRecipient(final AlertDialog alertDialog, String rptid, String account, String ifsc, final String recipient_name, String bank_name, String RemitterName, final String amount, final String type, String Tpin, final CardView card_confirm, final CardView card_success) {
        // Shown before the request and dismissed first thing in both callbacks, so it closes
        // whether the call succeeds or fails.
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(context);
        progressDialog.show();

        // The stored username and password default to "" when absent and are sent in the body of
        // every request.
        String username = PrefUtils.getFromPrefs(context, "username", "");
        String password = PrefUtils.getFromPrefs(context, "password", "");

        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", username);
        body.put("Password", password);
        body.put("Tpin", Tpin);
        body.put("MobileNumber", REMITTER_MOBILE);
        body.put("RemitterID", REMITTER_ID);
        body.put("RecipientID", rptid);
        body.put("AccountNumber", account);
        body.put("IfscCode", ifsc);

        body.put("RecipientName", recipient_name);
        body.put("BankName", bank_name);

        body.put("RemitterName", RemitterName);
        body.put("Amount", amount);
        body.put("TransactionType", type);

        // A new service proxy is built from the shared client for each call.
        MoneyArtApiService apiservice = ApiService.getApiClient().create(MoneyArtApiService.class);

        Call<MoneyTransferResponse> call = apiservice.MoneyTransfer(body);
        final String finalBank_name = bank_name;
        // enqueue runs the request off the main thread, and on Android Retrofit delivers these
        // callbacks on the main thread, so they can touch dialogs.
        call.enqueue(new Callback<MoneyTransferResponse>() {
            @Override
            public void onResponse(Call<MoneyTransferResponse> call, Response<MoneyTransferResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Retrofit leaves body() null for non-2xx responses; then the raw error body text
                // is shown instead.
                if (response.body() != null) {
                    // An example of the classification: status "0" with message "Transaction
                    // Pending" fails the first test, and its lowercase form contains "pending", so
                    // the receipt gets STATUS "2".
                    if (response.body().getStatus().trim().toString().equals("1")) {
                        alertDialog.dismiss();
                        Intent intent = new Intent(context, PaymentReceiptActivity.class);
                        intent.putExtra("NAME", recipient_name);
                        intent.putExtra("ACCOUNT", account);
                        intent.putExtra("BANK", finalBank_name);
                        intent.putExtra("IFSC", ifsc);
                        intent.putExtra("AMOUNT", amount);
                        intent.putExtra("TYPE", type);
                        intent.putExtra("STATUS", "1");
                        intent.putExtra("MESSAGE", response.body().getMessage());
                        context.startActivity(intent);
                    } else if (response.body().getMessage().toLowerCase().contains("accept") || response.body().getMessage().toLowerCase().contains("pending")) {
                        alertDialog.dismiss();
                        Intent intent = new Intent(context, PaymentReceiptActivity.class);
                        intent.putExtra("NAME", recipient_name);
                        intent.putExtra("ACCOUNT", account);
                        intent.putExtra("BANK", finalBank_name);
                        intent.putExtra("IFSC", ifsc);
                        intent.putExtra("AMOUNT", amount);
                        intent.putExtra("TYPE", type);
                        intent.putExtra("STATUS", "2");
                        intent.putExtra("MESSAGE", response.body().getMessage());
                        context.startActivity(intent);
                    } else {
                        alertDialog.dismiss();
                        // Every other outcome still opens the receipt, with STATUS "0" and the
                        // server's message.
                        Intent intent = new Intent(context, PaymentReceiptActivity.class);
                        intent.putExtra("NAME", recipient_name);
                        intent.putExtra("ACCOUNT", account);
                        intent.putExtra("BANK", finalBank_name);
                        intent.putExtra("IFSC", ifsc);
                        intent.putExtra("AMOUNT", amount);
                        intent.putExtra("TYPE", type);
                        intent.putExtra("STATUS", "0");
                        intent.putExtra("MESSAGE", response.body().getMessage());
                        context.startActivity(intent);
                    }
                } else {
                    try {
                        // Reading the error body can throw IOException; it is only logged and no
                        // dialog appears.
                        ConstantClass.displayMessageDialog(context, "Response", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<MoneyTransferResponse> call, Throwable t) {
                // onFailure covers network and parsing errors, and the exception's message is
                // shown under "Server Problem".
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(context, "Server Problem", t.getMessage());
            }
        });
    }

    /**
     * Sends a remove request for one recipient and reports the server message. On status "1" it
     * asks the listener to reload.
     */
    private void removeRecipient(String rptid) {
        // Shown while the request runs and closed as soon as either callback fires.
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(context);
        progressDialog.show();
        String username = PrefUtils.getFromPrefs(context, "username", "");
        String password = PrefUtils.getFromPrefs(context, "password", "");

        // Unlike the transfer body, this one carries no TPIN, only the credentials and the
        // remitter and recipient IDs.
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", username);
        body.put("Password", password);
        body.put("MobileNumber", REMITTER_MOBILE);
        body.put("RemitterID", REMITTER_ID);
        body.put("RecipientID", rptid);

        MoneyArtApiService apiservice = ApiService.getApiClient().create(MoneyArtApiService.class);
        Call<RemoveRecipientResponse> call = apiservice.RemoveRecipient(body);
        call.enqueue(new Callback<RemoveRecipientResponse>() {
            @Override
            public void onResponse(Call<RemoveRecipientResponse> call, Response<RemoveRecipientResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {
                    // Both branches show the same message dialog; only a removal reloads the list.
                    if (response.body().getStatusCode().equals("1")) {
                        ConstantClass.displayMessageDialog(context, "Response", response.body().getMessage());
                        // The message dialog is shown first; the list reload then runs straight
                        // after it while the dialog stays open.
                        refreshBeneficiaryList.refreshList();
                    } else {
                        ConstantClass.displayMessageDialog(context, "Response", response.body().getMessage());
                    }
                } else {
                    try {
                        // A non-2xx reply shows its raw error text, and the list is not reloaded.
                        ConstantClass.displayMessageDialog(context, "Response", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<RemoveRecipientResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(context, "Server Problem", t.getMessage());
            }
        });
    }

    /**
     * Sends the OTP for a pending removal. The passed dialog closes only on status "1", so after
     * any other reply the user can enter the OTP again.
     */
    private void confirmRemoveBeneficiary(final AlertDialog alertDialog, String rptid, String otp) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(context);
        progressDialog.show();
        String username = PrefUtils.getFromPrefs(context, "username", "");
        String password = PrefUtils.getFromPrefs(context, "password", "");

        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", username);
        body.put("Password", password);
        body.put("MobileNumber", REMITTER_MOBILE);
        body.put("RemitterID", REMITTER_ID);
        body.put("RecipientID", rptid);
        // The OTP is the only field that is not in the plain remove request.
        body.put("OTP", otp);

        MoneyArtApiService apiservice = ApiService.getApiClient().create(MoneyArtApiService.class);
        Call<RemoveRecipientResponse> call = apiservice.ConfirmRemoveRecipient(body);
        call.enqueue(new Callback<RemoveRecipientResponse>() {
            @Override
            public void onResponse(Call<RemoveRecipientResponse> call, Response<RemoveRecipientResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {
                    // Only a successful removal triggers refreshList. Other outcomes leave the
                    // displayed list unchanged.
                    if (response.body().getStatusCode().equals("1")) {
                        alertDialog.dismiss();
                        ConstantClass.displayMessageDialog(context, "Response", response.body().getMessage());
                        // Runs after the dialog is closed and the message is shown; the listener
                        // must already be registered.
                        refreshBeneficiaryList.refreshList();
                    } else {
                        ConstantClass.displayMessageDialog(context, "Response", response.body().getMessage());
                    }
                } else {
                    try {
                        ConstantClass.displayMessageDialog(context, "Response", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RemoveRecipientResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(context, "Server Problem", t.getMessage());
            }
        });
    }

    /**
     * The count is read from the live list, so it reflects changes only after the owner notifies
     * the adapter.
     */
    @Override
    public int getItemCount() {
        return list_beneficiary.size();
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void refreshListListener(RefreshBeneficiaryList refreshBeneficiaryList) {
        this.refreshBeneficiaryList = refreshBeneficiaryList;
    }

    /**
     * Implemented by the owner of the list, which reloads the beneficiaries when a removal
     * succeeds.
     */
    public interface RefreshBeneficiaryList {
        void refreshList();
    }

    /**
     * Looks up the row's views once, when the holder is created, so that binding does not search
     * the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView text_name, text_bank, text_account;
        private ImageView delete_beneficiary, btn_send;
        private CardView card_transfer;
        private LinearLayout linear_not_verified, linear_verified;
        private Button btn_verify;

        public MyViewHolder(View itemView) {
            super(itemView);

            text_name = itemView.findViewById(R.id.text_name);
            text_bank = itemView.findViewById(R.id.text_bank);
            text_account = itemView.findViewById(R.id.text_account);
            btn_send = itemView.findViewById(R.id.btn_send);
            card_transfer = itemView.findViewById(R.id.card_transfer);

            linear_not_verified = itemView.findViewById(R.id.linear_not_verified);
            linear_verified = itemView.findViewById(R.id.linear_verified);

            delete_beneficiary = itemView.findViewById(R.id.delete_beneficiary);
            btn_verify = itemView.findViewById(R.id.btn_verify);
        }
    }


    /**
     * Asks the service to validate the recipient's account and shows the reply. On status "1" the
     * button turns green and reads "Verified"; otherwise it turns orange and reads "Verify".
     */
    private void verifyRecipient(String rptid, String account, String ifsc, String recipient_name, String bank_name, String RemitterName, Button verify) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(context);
        progressDialog.show();

        String username = PrefUtils.getFromPrefs(context, "username", "");
        String password = PrefUtils.getFromPrefs(context, "password", "");

        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", username);
        body.put("Password", password);
        body.put("MobileNumber", REMITTER_MOBILE);
        body.put("RemitterID", REMITTER_ID);
        body.put("RecipientID", rptid);
        body.put("AccountNumber", account);
        body.put("IfscCode", ifsc);

        body.put("RecipientName", recipient_name);
        body.put("BankName", bank_name);

        // The body's RemitterName is taken from the adapter field.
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
                    // Any exception thrown while handling the body, for example a null status
                    // code, falls back to showing the server's message.
                    try {
                        if (response.body().getStatusCode().equals("1")) {
                            ConstantClass.displayMessageDialog(context, "Response", response.body().getMessage());
                            // Context.getColor needs API 23, so on older devices the label and
                            // color stay as they were and only the message appears.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                verify.setBackgroundColor(context.getColor(R.color.green));
                                verify.setText("Verified");
                            }
                        } else {
                            ConstantClass.displayMessageDialog(context, "Response", response.body().getMessage());
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                verify.setBackgroundColor(context.getColor(R.color.orange));
                                verify.setText("Verify");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ConstantClass.displayMessageDialog(context, "Response", response.body().getMessage());
                    }
                } else {
                    try {
                        // A non-2xx reply shows the raw error text and leaves the button
                        // unchanged.
                        ConstantClass.displayMessageDialog(context, "Response", response.errorBody().string().toString());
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
                // A network failure shows the exception message under the title "Response", and
                // the button stays as it was.
                ConstantClass.displayMessageDialog(context, "Response", t.getMessage());
            }
        });
    }
}
