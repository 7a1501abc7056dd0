/*
 * Drives a form for balance enquiry and cash withdrawal, with the fingerprint taken by an external
 * RD service app. On creation it loads the bank list into the spinner, and picking a bank sets
 * INN. Typing a 10-digit mobile looks up the customer, opens registration for any unrecognised
 * result code, and sets pidOpt either to a fixed options string for the default device label or
 * through a server call. The balance button and the submit button check the form and then start a
 * capture with request code 2 or 3. onActivityResult stores the returned PID data in biomatricdata
 * and, by request code, posts it for a balance enquiry or a withdrawal. Every server call sends
 * the username and password read from PrefUtils.
 */
package com.galravo.aeps.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.Explode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galravo.R;
import com.galravo.aeps.helper.ApiForAeps;
import com.galravo.aeps.helper.ServiceCall;
import com.galravo.aeps.pojo.custcheck.CustomerSearch;
import com.galravo.aeps.pojo.customerinfo.SearchCustomer;
import com.galravo.aeps.pojo.withdrawcashrequest.WithdrawcasgRequest;
import com.galravo.pojo.balanceinformation.BalanceInformation;
import com.galravo.pojo.banklistresponse.BankList;
import com.galravo.pojo.banklistresponse.BankListData;
import com.galravo.pojo.model.PidData;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.pojoclass.RDHASH;
import com.galravo.services.ApplicationConstant;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the balance (thumb) button and the submit button. onClick tells
 * the two apart by view id, so the other views need no listener of their own.
 */
public class AEPSActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mBtn_aeps;
    private TextView mText_mob, mEdit_textBiomatricDevice;
    private EditText mEdit_textCustomerName;
    private SearchableSpinner mSpinner;
    /**
     * Looked up by the same view id as mSpinner, so both fields point at one spinner. The item
     * listener and the bank adapter are attached through this field.
     */
    SearchableSpinner bankSpinner;
    private EditText mEdit_textWithdrawAmount;
    PrefUtils pref;
    private EditText mEdit_textMobileNumber;
    private LinearLayout checkBalanceInfo;
    /**
     * Filled only by the getBankList callback and used as the backing list of the spinner adapter.
     * A spinner position is therefore also an index into this list, which is how the selection
     * listener finds the IIN.
     */
    List<BankListData> bankNameList = new ArrayList<>();
    /**
     * biomatricdata is null until the first capture result is stored. pidOpt is null until options
     * are set for Morpho or fetched for other devices, and again after another device is picked.
     */
    String biomatricdata, pidOpt;
    private EditText mEdit_textAddharNumber;
    private TextView mEdit_textcustbal;
    private Button mbtnSubmeet;
    CheckBox mcheckboxIagree;
    /**
     * Filled by onActivityResult when a capture from a non-default device is parsed. It is
     * overwritten by each later capture.
     */
    private PidData pidData = null;
    /**
     * Created in onCreate before any capture can return, because onActivityResult reads PID XML
     * through it.
     */
    private Serializer serializer = null;
    Context mContext;
    /**
     * IIN of the selected bank. It stays empty until the spinner reports a selection, and both
     * onClick paths stop with a message while it is empty.
     */
    String INN = "";


    /**
     * Asks the package manager for the app's info. NameNotFoundException means the package is
     * absent, so the method returns false instead of throwing. The capture methods use it to
     * choose between starting a capture and opening the store page.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling and lets the activity close with its window
        // transition instead of a plain finish.
        supportFinishAfterTransition();
    }

    private void setupWindowAnimations() {
        // Explode is the enter transition for this window. It applies only when the activity is
        // started with transition options.
        getWindow().setEnterTransition(new Explode());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action bar's up arrow behaves the same as the back key.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("AEPS");
        mContext = this;
        // Must exist before onActivityResult parses a capture result, so it is created before
        // anything else can trigger a capture.
        serializer = new Persister();
        // The request starts before the views are looked up. This works because Retrofit delivers
        // the callback later on the main thread, after onCreate has set bankSpinner.
        getBankList();
        setupWindowAnimations();
        mBtn_aeps = findViewById(R.id.btn_aeps);
        mText_mob = findViewById(R.id.text_mob);
        mEdit_textBiomatricDevice = findViewById(R.id.edit_textBiomatricDevice);
        mEdit_textMobileNumber = findViewById(R.id.edit_textMobileNumber);
        mEdit_textCustomerName = findViewById(R.id.edit_textCustomerName);
        mSpinner = findViewById(R.id.spinner);
        mEdit_textAddharNumber = findViewById(R.id.edit_textAddharNumber);
        mEdit_textcustbal = findViewById(R.id.edit_textcustbal);
        checkBalanceInfo = findViewById(R.id.btn_thumb);
        mEdit_textWithdrawAmount = findViewById(R.id.edit_textWithdrawAmount);
        mbtnSubmeet = findViewById(R.id.btnSubmeet);
        mcheckboxIagree = findViewById(R.id.checkboxIagree);

        checkBalanceInfo.setOnClickListener(this);
        mbtnSubmeet.setOnClickListener(this);
        // Default device label. For this label the PID options are a fixed string; any other
        // label, chosen in the picker, makes the options come from the server.
        mEdit_textBiomatricDevice.setText("Morpho");
        // Limits the Aadhaar field to 12 characters and the mobile field to 10. The 10-character
        // limit matches the exact length at which the mobile watcher starts the customer lookup.
        ApplicationConstant.setEditTextMaxLength(mEdit_textAddharNumber, 12);
        ApplicationConstant.setEditTextMaxLength(mEdit_textMobileNumber, 10);
        bankSpinner = findViewById(R.id.spinner);

        // A touch-down opens the device picker with request code 1 instead of letting the user
        // type. Returning true consumes every touch event, so the field never gets keyboard focus.
        mEdit_textBiomatricDevice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Intent intent = new Intent(AEPSActivity.this, BiomatricDevice.class);
                    startActivityForResult(intent, 1);
                }
                return true;
            }
        });
        bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes bankNameList directly. This holds only because the adapter
                // in getBankList is built on that same list with nothing added before it.
                INN = bankNameList.get(position).getIIN();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mEdit_textMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The lookup runs only when the text is exactly 10 characters long. Typing the
                // tenth digit fires it, and deleting one digit and retyping it fires it again with
                // a new request.
                if (s.toString().length() == 10) {
                    getCustomerInfo(s.toString());
                    if (mEdit_textBiomatricDevice.getText().toString().equalsIgnoreCase("Morpho")) {
                        // Fixed options used only for the default label, so no server call is
                        // needed. The watcher sets them on every 10-digit entry, which also
                        // restores them after the picker has reset pidOpt.
                        pidOpt = " <PidOptions ver=\"1.0\">\n" +
                                "              <Opts env=\"P\" fCount=\"1\" fType=\"0\" format=\"1\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" pidVer=\"2.0\" posh=\"UNKNOWN\" timeout=\"10000\"/>\n" +
                                "           </PidOptions>";

                    } else {
                        // getPIDOptions returns before its request finishes. pidOpt is filled
                        // later by its callback, so a capture started right away would still see
                        // the old value.
                        getPIDOptions();
                    }
                }

            }
        });

        mEdit_textAddharNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Looks up the customer by mobile number. Result codes 200 and 700 both count as found and
     * fill the name field; any other code opens the registration dialog for this number.
     */
    private void getCustomerInfo(final String s) {
        HashMap<String, String> body = new HashMap<>();
        body.put("Password", PrefUtils.getFromPrefs(mContext, "password", ""));
        body.put("UserName", PrefUtils.getFromPrefs(mContext, "username", ""));
        body.put("MobileNumber", s);
        final ProgressDialog dialog = CustomProgressDialog.getDialogue(this);
        dialog.show();

        ServiceCall serviceApi = ApiForAeps.createService(ServiceCall.class);
        Call<CustomerSearch> customerCall = serviceApi.getSerchCustomer(body);
        customerCall.enqueue(new Callback<CustomerSearch>() {
            @Override
            public void onResponse(@NonNull Call<CustomerSearch> call, @NonNull Response<CustomerSearch> response) {
                if (dialog.isShowing())
                    dialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getRESPCODE() == 200 || response.body().getRESPCODE() == 700) {
                        // First and last names are concatenated with no separator. For example,
                        // parts "Ravi" and "Kumar" show as "RaviKumar".
                        mEdit_textCustomerName.setText(response.body().getDATA().getSEDNERFNAME() + response.body().getDATA().getSENDERLNAME());
                    } else {
                        // addCustomer clears the mobile field. After registering, the user types
                        // the number again, and the watcher then repeats this lookup.
                        addCustomer(s);
                    }
                } else {
                    // Retrofit gives a null body for a non-2xx status, so that case and an empty
                    // reply both end here with only a toast.
                    ApplicationConstant.displayToastMessage(mContext, "Error CustomerSearch 404 ");
                }
            }

            @Override
            public void onFailure(@NonNull Call<CustomerSearch> call, Throwable t) {
                if (dialog.isShowing())
                    dialog.dismiss();

            }
        });
    }

    /**
     * Shows a registration dialog that cannot be dismissed by back or an outside tap. It closes
     * only through the cancel icon or after a successful registration in customerRegistration. The
     * mobile and name fields are cleared before the dialog appears.
     */
    private void addCustomer(final String mobile) {
        mEdit_textMobileNumber.setText("");
        mEdit_textCustomerName.setText("");
        // Inflated with no parent because the view becomes the dialog's content through setView.
        View view = getLayoutInflater().inflate(R.layout.layout_register_user, null);
        final EditText edit_fullname = view.findViewById(R.id.edit_fullname);
        Button btn_register = view.findViewById(R.id.btn_register);
        ImageView image_delete = view.findViewById(R.id.image_cancel);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        final android.support.v7.app.AlertDialog alertDialog = builder.create();
        alertDialog.setView(view);
        alertDialog.show();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; a name made only of spaces passes and is sent
                // as typed.
                if (edit_fullname.getText().toString().isEmpty()) {
                    edit_fullname.setError("enter full name");
                    edit_fullname.requestFocus();
                } else {
                    customerRegistration(alertDialog, mobile, edit_fullname.getText().toString());
                }
            }
        });
    }

    /**
     * Registers the customer under the given mobile and name. Only result code 200 closes the
     * dialog passed in; any other code shows the server message and leaves the dialog open for
     * another try.
     */
    private void customerRegistration(final android.support.v7.app.AlertDialog alertDialog, String mobile, String customerName) {
        HashMap<String, String> body = new HashMap<>();
        body.put("Password", PrefUtils.getFromPrefs(mContext, "password", ""));
        body.put("UserName", PrefUtils.getFromPrefs(mContext, "username", ""));
        body.put("MobileNumber", mobile);
        body.put("CustomerName", customerName);

        ServiceCall serviceApi = ApiForAeps.createService(ServiceCall.class);
        Call<SearchCustomer> call = serviceApi.addCustomer(body);
        call.enqueue(new Callback<SearchCustomer>() {
            @Override
            public void onResponse(@NonNull Call<SearchCustomer> call, @NonNull Response<SearchCustomer> response) {
                if (response.body() == null) {
                    // A null body shows the HTTP status code and message in a dialog on top of the
                    // still-open registration dialog.
                    ApplicationConstant.DisplayMessageDialog(AEPSActivity.this, "" + response.code(), response.message());
                } else if (response.body().getRESPCODE() == 200) {
                    alertDialog.dismiss();
                    Toast.makeText(mContext, response.body().getRESPMSG(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, response.body().getRESPMSG(), Toast.LENGTH_SHORT).show();
                }
            }

            // On a network failure nothing is shown, and the registration dialog stays open.
            @Override
            public void onFailure(Call<SearchCustomer> call, Throwable t) {

            }
        });

    }


    /**
     * Requests PID options for the current device. The default label maps to the first device
     * string and every other label to the second. The call is enqueued, so the value returned is
     * pidOpt as it was before the request; every caller ignores it and relies on the callback.
     */
    private String getPIDOptions() {
        String device = "";
        if (mEdit_textBiomatricDevice.getText().toString().equalsIgnoreCase("Morpho")) {
            device = "MORPHO_PROTOBUF";
        } else {
            device = "MANTRA_PROTOBUF";
        }
        final ProgressDialog dialog = CustomProgressDialog.getDialogue(this);
        dialog.show();
        HashMap<String, String> body = new HashMap<>();
        body.put("Password", PrefUtils.getFromPrefs(mContext, "password", ""));
        body.put("UserName", PrefUtils.getFromPrefs(mContext, "username", ""));
        // The mobile is read from the field when the call is made, not passed in, so it is
        // whatever the field holds at that moment.
        body.put("MobileNumber", mEdit_textMobileNumber.getText().toString());
        body.put("Device", device);

        ServiceCall serviceApi = ApiForAeps.createService(ServiceCall.class);
        Call<RDHASH> call = serviceApi.getRDHASH(body);
        call.enqueue(new Callback<RDHASH>() {
            @Override
            public void onResponse(@NonNull Call<RDHASH> call, @NonNull Response<RDHASH> response) {
                // Dismissed first so that every reply closes the progress dialog, including a
                // non-200 code or a null body.
                dialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getRESPCODE() == 200) {
                        // Only code 200 stores options. Other codes leave pidOpt unchanged without
                        // a message, so a null pidOpt stays null and the next capture attempt
                        // fetches again.
                        pidOpt = response.body().getDATA().getPidOpt();
                        dialog.dismiss();
                    }
                } else {
                    ApplicationConstant.displayToastMessage(mContext, "Error");
                }
            }

            @Override
            public void onFailure(Call<RDHASH> call, Throwable t) {
                dialog.dismiss();

            }
        });
        return pidOpt;
    }

    /**
     * Loads the bank list once per activity creation. The spinner gets an adapter only when the
     * status is 1, the message equals "Success" ignoring case, and the list is not empty;
     * otherwise the spinner stays empty and INN stays empty.
     */
    private void getBankList() {
        HashMap<String, String> body = new HashMap<>();
        body.put("Password", PrefUtils.getFromPrefs(mContext, "password", ""));
        body.put("UserName", PrefUtils.getFromPrefs(mContext, "username", ""));

        ServiceCall serviceApi = ApiForAeps.createService(ServiceCall.class);
        Call<BankList> nameListCall = serviceApi.getBankList(body);
        nameListCall.enqueue(new Callback<BankList>() {
            @Override
            public void onResponse(@NonNull Call<BankList> call, @NonNull Response<BankList> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode() == 1 && response.body().getMessage().equalsIgnoreCase("Success")) {
                        if (response.body().getData().size() > 0) {
                            // Appends to the list, which is only ever filled here. A second
                            // successful call in the same activity would list every bank twice.
                            bankNameList.addAll(response.body().getData());
                            // ArrayAdapter shows each BankListData by its toString, so that method
                            // sets the text in the dropdown.
                            ArrayAdapter<BankListData> bankAdapter = new ArrayAdapter<BankListData>(AEPSActivity.this, android.R.layout.simple_spinner_dropdown_item, bankNameList);
                            bankSpinner.setAdapter(bankAdapter);
                            bankAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    // Only a null body is reported. A reply with another status or message is
                    // ignored without a message.
                    ApplicationConstant.displayToastMessage(mContext, "Bank Error 404");
                }
            }

            @Override
            public void onFailure(@NonNull Call<BankList> call, @NonNull Throwable t) {

            }
        });

    }


    /**
     * Both branches check their fields in a fixed order and stop at the first failure, putting the
     * error on that field. Only when every check passes do they move on to capture.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_thumb:
                // Not trimmed here, unlike the submit path, so a mobile made only of spaces passes
                // this check.
                if (mEdit_textMobileNumber.getText().toString().isEmpty()) {
                    mEdit_textMobileNumber.setError("Enter Mobile");
                } else {
                    mEdit_textMobileNumber.setError(null);
                    if (mEdit_textAddharNumber.getText().toString().isEmpty()) {
                        mEdit_textAddharNumber.setError("Enter valid adhar number");
                    } else {
                        mEdit_textAddharNumber.setError(null);
                        if (INN.isEmpty()) {
                            ApplicationConstant.displayToastMessage(this, "Select Bank properly");

                        } else {
                            // Only a non-null but empty options string is rejected. A null pidOpt
                            // passes, and getBiomatricInformation then fetches options instead of
                            // capturing, so the user must tap again.
                            if (pidOpt != null && pidOpt.isEmpty()) {
                                mEdit_textAddharNumber.setError("Enter adhar number");
                            } else {
                                getBiomatricInformation();
                            }


                        }
                    }
                }
                break;
            case R.id.btnSubmeet:
                // Trimmed checks, so a field holding only spaces counts as empty.
                if (TextUtils.isEmpty(mEdit_textMobileNumber.getText().toString().trim())) {
                    mEdit_textMobileNumber.setError("Enter Mobile Number");
                } else {
                    mEdit_textMobileNumber.setError(null);
                    if (TextUtils.isEmpty(mEdit_textCustomerName.getText().toString().trim())) {
                        mEdit_textCustomerName.setError("Enter Name");
                    } else {
                        mEdit_textCustomerName.setError(null);
                        if (TextUtils.isEmpty(mEdit_textAddharNumber.getText().toString().trim())) {
                            mEdit_textAddharNumber.setError("Enter Aadhar Number");
                        } else {
                            mEdit_textAddharNumber.setError(null);
                            // The progress dialog is dismissed again straight away in both
                            // branches below before any long work starts.
                            final ProgressDialog dialog = CustomProgressDialog.getDialogue(this);
                            dialog.show();
                            // Every field, the bank and the agreement box are checked before a
                            // capture starts. With no PID options yet,
                            // getBiomatricInformationForWithdrawal only fetches them and the user
                            // taps again.
                            if (pidOpt != null) {
                                if (dialog.isShowing())
                                    dialog.dismiss();
                                if (!INN.isEmpty()) {
                                    if (!mEdit_textMobileNumber.getText().toString().isEmpty()) {
                                        if (!mEdit_textAddharNumber.getText().toString().isEmpty()) {
                                            // The amount must be digits with an optional decimal
                                            // part, or a dot followed by digits. For example,
                                            // "150", "150.", "150.5" and ".5" pass, while "", "-5"
                                            // and "1,000" fail. This matches what
                                            // Double.parseDouble in withdrawaCash accepts.
                                            if (mEdit_textWithdrawAmount.getText().toString().trim().matches("\\d+\\.?\\d*|\\.\\d+")) {
                                                if (mcheckboxIagree.isChecked()) {
                                                    getBiomatricInformationForWithdrawal();
                                                } else {
                                                    // setError on a CheckBox shows the error icon on the
                                                    // box.
                                                    mcheckboxIagree.setError("Please agree tearms and conditions");
                                                }

                                            } else {
                                                mEdit_textWithdrawAmount.setError("Enter Amount");
                                            }
                                        } else {
                                            mEdit_textAddharNumber.setError("Enter aadhar");
                                        }
                                    } else {
                                        mEdit_textMobileNumber.setError("Enter Mobile");
                                    }
                                } else {
                                    Toast.makeText(this, "Select Bank", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                if (dialog.isShowing())
                                    dialog.dismiss();
                                getBiomatricInformationForWithdrawal();
                            }

                        }
                    }
                }

                break;

        }
    }

    /**
     * For balance enquiry: starts the RD service capture with request code 2 once pidOpt is set.
     * The default label uses one RD service package and every other label uses the other. If that
     * package is not installed, or starting the capture throws, the store page for the package
     * opens instead.
     */
    private void getBiomatricInformation() {
        if (pidOpt != null) {
            if (!mEdit_textBiomatricDevice.getText().toString().equalsIgnoreCase("Morpho")) {
                try {
                    if (isAppInstalled(mContext, "com.mantra.rdservice")) {
                        Log.e("PidOptions", pidOpt);
                        Intent intent = new Intent();
                        // Shared capture action for RD service apps. Options go in the PID_OPTIONS
                        // extra, and onActivityResult reads the reply from the PID_DATA extra.
                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");

                        intent.putExtra("PID_OPTIONS", pidOpt);

                        startActivityForResult(intent, 2);
                    } else {
                        onGoToAnotherInAppStore(new Intent(), "com.mantra.rdservice");
                    }
                } catch (Exception e) {
                    onGoToAnotherInAppStore(new Intent(), "com.mantra.rdservice");
                }

            } else {
                try {
                    if (isAppInstalled(mContext, "com.scl.rdservice")) {
                        Log.e("PidOptions", pidOpt);
                        Intent intent = new Intent();
                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");

                        intent.putExtra("PID_OPTIONS", pidOpt);

                        startActivityForResult(intent, 2);
                    } else {
                        onGoToAnotherInAppStore(new Intent(), "com.scl.rdservice");
                    }
                } catch (Exception e) {
                    onGoToAnotherInAppStore(new Intent(), "com.scl.rdservice");
                }

            }
        } else {
            getPIDOptions();
        }

    }

    /**
     * Same steps as getBiomatricInformation except for request code 3. That code is what makes
     * onActivityResult send a withdrawal instead of a balance enquiry, so any change to one method
     * must be copied to the other.
     */
    private void getBiomatricInformationForWithdrawal() {
        if (pidOpt != null) {
            if (!mEdit_textBiomatricDevice.getText().toString().equalsIgnoreCase("Morpho")) {
                try {
                    if (isAppInstalled(mContext, "com.mantra.rdservice")) {
                        Log.e("PidOptions", pidOpt);
                        Intent intent = new Intent();
                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");

                        intent.putExtra("PID_OPTIONS", pidOpt);

                        startActivityForResult(intent, 3);
                    } else {
                        onGoToAnotherInAppStore(new Intent(), "com.mantra.rdservice");
                    }
                } catch (Exception e) {
                    onGoToAnotherInAppStore(new Intent(), "com.mantra.rdservice");
                }
            } else {
                try {
                    if (isAppInstalled(mContext, "com.scl.rdservice")) {
                        Log.e("PidOptions", pidOpt);
                        Intent intent = new Intent();
                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");

                        intent.putExtra("PID_OPTIONS", pidOpt);

                        startActivityForResult(intent, 3);
                    } else {
                        onGoToAnotherInAppStore(new Intent(), "com.scl.rdservice");
                    }
                } catch (Exception e) {
                    onGoToAnotherInAppStore(new Intent(), "com.scl.rdservice");
                }

            }
        } else {
            getPIDOptions();
        }

    }

    /**
     * The intent argument is replaced at once, so its contents are never used. The method tries
     * the market: scheme first and, if no app handles it, opens the store's web page for the same
     * package id.
     */
    private void onGoToAnotherInAppStore(Intent intent, String appPackageName) {
        try {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + appPackageName));
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName));
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1: device picker, 2: capture for balance enquiry, 3: capture for withdrawal
        switch (requestCode) {
            case 1:
                // A picker that returns no DeviceName leaves both the label and pidOpt unchanged.
                if (data != null && data.getStringExtra("DeviceName") != null) {
                    mEdit_textBiomatricDevice.setText(data.getStringExtra("DeviceName"));
                    // The options were set for the old device; the next capture fetches new ones.
                    pidOpt = null;
                }
                break;
            case 2:
                // A cancelled or failed capture returns a result code other than RESULT_OK and is
                // dropped without a message.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        if (data != null) {
                            String result = data.getStringExtra("PID_DATA");
                            if (result != null) {
                                if (!mEdit_textBiomatricDevice.getText().toString().equalsIgnoreCase("Morpho")) {
                                    // For a non-default device, the capture XML is parsed into
                                    // PidData and written back to text.
                                    // storeCaptureAndCheckBalance then adds an XML declaration in
                                    // front of this rewritten text, while the default device's
                                    // text is passed on unchanged.
                                    pidData = serializer.read(PidData.class, result);
                                    // The local Persister hides the field of the same name, so the
                                    // write goes through a new instance while the read above used
                                    // the field.
                                    Serializer serializer = new Persister();
                                    StringWriter writer = new StringWriter();
                                    serializer.write(pidData, writer);
                                    result = writer.toString();
                                    storeCaptureAndCheckBalance(result);
                                    Log.e("Data******", result);

                                } else {
                                    storeCaptureAndCheckBalance(result);
                                }
                            }

                        } else {
                            Toast.makeText(mContext, "Data not capcture", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        Log.e("Error", "Error while deserialze pid data", e);
                        Toast.makeText(mContext, "Data not capcture", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        if (data != null) {
                            String result = data.getStringExtra("PID_DATA");
                            if (result != null) {
                                if (!mEdit_textBiomatricDevice.getText().toString().equalsIgnoreCase("Morpho")) {
                                    // Same parse-and-rewrite as in case 2; only the store method
                                    // called next differs.
                                    pidData = serializer.read(PidData.class, result);
                                    Serializer serializer = new Persister();
                                    StringWriter writer = new StringWriter();
                                    serializer.write(pidData, writer);
                                    result = writer.toString();
                                    storeCaptureAndWithdraw(result);
                                    Log.e("Data******", result);

                                } else {
                                    storeCaptureAndWithdraw(result);
                                }
                            }

                        } else {
                            Toast.makeText(mContext, "Data not capcture", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        Log.e("Error", "Error while deserialze pid data", e);
                        Toast.makeText(mContext, "Data not capcture", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }

    }

    /**
     * runOnUiThread runs the task at once when it is called on the main thread, as it is from
     * onActivityResult. The captured text is stored in biomatricdata before withdrawaCash reads
     * it.
     */
    private void storeCaptureAndWithdraw(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void run() {
                Log.d("your_tag", message);
                if (!mEdit_textBiomatricDevice.getText().toString().equalsIgnoreCase("Morpho")) {
                    // Adds an XML declaration for non-default devices, whose text was rewritten in
                    // onActivityResult; the default device's text is kept as captured.
                    biomatricdata = "<?xml version=\"1.0\"?>" + message;
                } else {
                    biomatricdata = message;
                }
                withdrawaCash();
            }
        });
    }

    /**
     * Same storing rule as storeCaptureAndWithdraw, then sends the stored data for a balance
     * enquiry instead of a withdrawal.
     */
    private void storeCaptureAndCheckBalance(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void run() {
                Log.d("your_tag", message);
                if (!mEdit_textBiomatricDevice.getText().toString().equalsIgnoreCase("Morpho")) {
                    biomatricdata = "<?xml version=\"1.0\"?>" + message;
                } else {
                    biomatricdata = message;
                }
                getBalanceInformation();
            }
        });

    }

    /**
     * Builds a withdrawal request from the form fields, INN, the stored capture and the saved
     * credentials. A status of 1 opens the status screen with the message and data and then
     * finishes this activity; any other status shows the server message in a dialog and keeps the
     * form open.
     */
    private void withdrawaCash() {
        WithdrawcasgRequest request = new WithdrawcasgRequest();
        request.setmBiomatricData(biomatricdata);
        request.setmIIN(INN);
        request.setmAadhar(mEdit_textAddharNumber.getText().toString().trim());
        // Sent as true because onClick only starts a withdrawal capture with options set after the
        // agreement box is checked.
        request.setmIsAgree(true);
        // onClick lets only a decimal number reach this line, so the amount parses.
        request.setmAmount(Double.parseDouble(mEdit_textWithdrawAmount.getText().toString().trim()));
        request.setmMobileNumber(mEdit_textMobileNumber.getText().toString().trim());
        request.setUserName(PrefUtils.getFromPrefs(mContext, "username", ""));
        request.setPassword(PrefUtils.getFromPrefs(mContext, "password", ""));
        final ProgressDialog dialog = CustomProgressDialog.getDialogue(this);
        dialog.show();


        ServiceCall serviceApi = ApiForAeps.createService(ServiceCall.class);

        // The withdrawal reply uses the same BalanceInformation type as the balance enquiry, so
        // getStatusCode, getMessage and getData mean the same things here.
        Call<BalanceInformation> call = serviceApi.getWithdrawal(request);
        call.enqueue(new Callback<BalanceInformation>() {
            @Override
            public void onResponse(@NonNull Call<BalanceInformation> call, @NonNull Response<BalanceInformation> response) {
                if (dialog.isShowing())
                    dialog.dismiss();
                if (response.body() == null) {
                    ApplicationConstant.DisplayMessageDialog(AEPSActivity.this, "" + response.code(), response.message());
                } else if (response.body().getStatusCode() == 1) {
                    Toast.makeText(AEPSActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(AEPSActivity.this, AepsWithdrawCashStatus.class);
                    intent.putExtra("Status", response.body().getMessage());
                    intent.putExtra("Data", response.body().getData());
                    startActivity(intent);
                    finish();
                } else {
                    ApplicationConstant.DisplayMessageDialog(AEPSActivity.this, "Failure", response.body().getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BalanceInformation> call, @NonNull Throwable t) {
                // The exception message is shown before the dialog closes. Nothing is retried, and
                // the form stays filled.
                Toast.makeText(AEPSActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }

    /**
     * Sends mobile, Aadhaar number, IIN and the stored capture for a balance enquiry. A status of
     * 1 writes the actual balance into the balance field; other statuses show the server message.
     */
    private void getBalanceInformation() {

        HashMap<String, String> body = new HashMap<>();

        body.put("MobileNumber", mEdit_textMobileNumber.getText().toString().trim());
        body.put("AadharNumber", mEdit_textAddharNumber.getText().toString().trim());
        body.put("IIN", INN);
        body.put("BiometricData", biomatricdata);
        body.put("Password", PrefUtils.getFromPrefs(mContext, "password", ""));
        body.put("UserName", PrefUtils.getFromPrefs(mContext, "username", ""));
        final ProgressDialog dialog = CustomProgressDialog.getDialogue(this);
        dialog.show();
        ServiceCall serviceApi = ApiForAeps.createService(ServiceCall.class);

        Call<BalanceInformation> balanceInfo = serviceApi.getBalanceInformation(body);
        balanceInfo.enqueue(new Callback<BalanceInformation>() {
            @Override
            public void onResponse(@NonNull Call<BalanceInformation> call, @NonNull Response<BalanceInformation> response) {
                // A null body makes getStatusCode throw. The catch below then shows the exception
                // message and closes the dialog.
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // A status of 0 gets a toast here and a second one from the else below,
                    // because 0 is not 1. Any other status except 1 gets only the one from the
                    // else.
                    if (response.body().getStatusCode() == 0) {
                        Toast.makeText(AEPSActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    if (response.body().getStatusCode() == 1) {
                        mEdit_textcustbal.setText(response.body().getData().getBalanceAmountActual());
                    } else {
                        Toast.makeText(AEPSActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(AEPSActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BalanceInformation> call, @NonNull Throwable t) {
                // A network failure only closes the progress dialog, and the balance field keeps
                // its earlier text.
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }
}
