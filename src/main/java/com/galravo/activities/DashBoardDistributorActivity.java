/*
 * Drives the distributor home screen: the navigation drawer and dashboard tiles open other
 * screens, while the screen itself shows the wallet balance, the profile header and a news ticker.
 * It also hosts dialogs for changing the password or TPIN, requesting a forgotten TPIN, browsing
 * commission margins and prompting for KYC. onCreate binds the views, shapes the tiles by user
 * type and starts the balance, profile and news requests; onResume repeats these requests and
 * reloads the profile image. Every network call goes through Retrofit's enqueue with the stored
 * username and password, shows its own progress dialog and dismisses it in both callbacks. The
 * commission dialog shares list_margin, filtered_list_margin and viewCommissionAdapter with
 * filter, and the two request bottom sheets share request_type.
 */
package com.galravo.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.transition.Slide;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cdflynn.android.library.checkview.CheckView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galravo.ConstantClass;
import com.galravo.R;
import com.galravo.adapters.ViewCommissionAdapter;
import com.galravo.aeps.activity.ChooseOptionActivity;
import com.galravo.aeps.aepsattelment.AepsSttelmentTransferActivity;
import com.galravo.money_art_transfer.activities.RemitterLookupActivity;
import com.galravo.notifications.NotificationsFragment;
import com.galravo.pojoclass.ChangePasswordResponse;
import com.galravo.pojoclass.Commision;
import com.galravo.pojoclass.CommissionData;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.GetBalance;
import com.galravo.pojoclass.GetUserProfileDetails;
import com.galravo.pojoclass.OtpSentResponse;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.pojoclass.UserNewsResponse;
import com.galravo.requestspojo.ChangePasswordRequest;
import com.galravo.requestspojo.ChangeTpinRequest;
import com.galravo.services.ApiInterface;
import com.galravo.services.ApiService;
import com.galravo.services.ApplicationConstant;
import com.galravo.services.ProfileApiService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own drawer listener, so all drawer taps arrive in onNavigationItemSelected below.
 */
public class DashBoardDistributorActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    private LinearLayout linear_add_user, linear_view_users, linear_request, linear_statement_report;
    private LinearLayout linear_credit_transfer, linear_debit, linear_payent_transfer, linear_dist_commission, linear_bottom;
    private TextView text_news;
    private Button btn_viewPaymentReq;
    private ImageView add_user, image_request, debit_image, credit_transfer;
    private ImageView mIcNotificationImage, image_profile, image_refresh;
    /**
     * Holds the option chosen in either request bottom sheet: "history", "pending" or "form", or
     * empty before any choice. Because it is a field and not a local, it keeps the last tap across
     * openings of both sheets. Pressing a sheet's button without tapping an option therefore
     * reuses an earlier choice whenever that choice matches one of the button's branches.
     */
    String request_type = "";
    private TextView text_name, text_mobile, textbalance;
    private LinearLayout linear_profile, linear_bank_list;
    /**
     * Used only by getForgotTpin; every other request method creates its own local progress
     * dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the commission grid's adapter, which is recreated on every spinner selection. filter
     * returns early while this is null, which is the case before the first selection.
     */
    private ViewCommissionAdapter viewCommissionAdapter;
    /**
     * Holds every margin row from the last successful commission response. getCommissionMarginList
     * replaces the whole list rather than merging into it.
     */
    private List<CommissionData> list_margin = new ArrayList<>();
    /**
     * Holds the rows of list_margin whose service name matches the spinner choice. The search box
     * narrows a copy of this list and never this list itself, so deleting characters from the
     * query brings rows back.
     */
    private List<CommissionData> filtered_list_margin = new ArrayList<>();
    private LinearLayout linear_payment_load;
    private LinearLayout linear_transactions;
    private LinearLayout linear_bbps;
    private LinearLayout linear_history;
    private View view_layout, view_layout2;
    /**
     * Set by the first Back press and cleared two seconds later by a posted Runnable; see
     * onBackPressed.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board_distributor);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FloatingActionButton fab = findViewById(R.id.fab);
        mIcNotificationImage = findViewById(R.id.IcNotificationImage);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        mIcNotificationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens NotificationsFragment through an Intent, so it is started as an activity.
                Intent intent = new Intent(DashBoardDistributorActivity.this, NotificationsFragment.class);
                startActivity(intent);
            }
        });
        add_user = findViewById(R.id.add_user);
        image_request = findViewById(R.id.image_request);
        debit_image = findViewById(R.id.debit_image);
        credit_transfer = findViewById(R.id.credit_transfer);

        linear_add_user = findViewById(R.id.linear_add_user);
        linear_view_users = findViewById(R.id.linear_view_users);
        linear_request = findViewById(R.id.linear_request);
        linear_statement_report = findViewById(R.id.linear_statement_report);
        linear_credit_transfer = findViewById(R.id.linear_credit_transfer);
        linear_debit = findViewById(R.id.linear_debit);
        linear_payent_transfer = findViewById(R.id.linear_payent_transfer);
        linear_payment_load = findViewById(R.id.linear_payment_load);
        linear_transactions = findViewById(R.id.linear_transactions);
        linear_bottom = findViewById(R.id.linear_bottom);
        btn_viewPaymentReq = findViewById(R.id.btn_viewPaymentReq);
        linear_dist_commission = findViewById(R.id.linear_dist_commission);
        text_news = findViewById(R.id.text_news);
        linear_bank_list = findViewById(R.id.linear_bank_list);
        // The toggle links the toolbar's navigation icon to the drawer. syncState makes the icon
        // match the drawer's current open or closed state.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // The profile name, number and picture live in the drawer header, so they are looked up on
        // the header view. The balance label and the refresh icon belong to the main layout.
        View headerLayout = navigationView.getHeaderView(0);

        linear_profile = headerLayout.findViewById(R.id.linear_profile);
        image_profile = headerLayout.findViewById(R.id.image_profile);
        text_name = headerLayout.findViewById(R.id.text_name);
        text_mobile = headerLayout.findViewById(R.id.text_mobile);
        textbalance = findViewById(R.id.textbalance);
        image_refresh = findViewById(R.id.image_refresh);
        view_layout = findViewById(R.id.view_layout);
        view_layout2 = findViewById(R.id.view_layout2);

        navigationView.setNavigationItemSelectedListener(this);
        // Passing null keeps each menu icon in its own colours instead of the default tint.
        navigationView.setItemIconTintList(null);

        // User type "fos" gets the credit transfer, transactions and statement tiles, but no user
        // management, no bottom bar and no payment-request actions. The request tile and the
        // view-requests button stay in the layout but are disabled, so their click listeners never
        // run. Any other value takes the else branch, which leaves the credit transfer and
        // statement tiles at their layout visibility.
        if (ConstantClass.userType.equals("fos")) {
            linear_credit_transfer.setVisibility(View.VISIBLE);
            linear_transactions.setVisibility(View.VISIBLE);
            linear_statement_report.setVisibility(View.VISIBLE);
            linear_add_user.setVisibility(View.GONE);
            linear_view_users.setVisibility(View.GONE);
            linear_bottom.setVisibility(View.GONE);
            view_layout.setVisibility(View.GONE);
            view_layout2.setVisibility(View.GONE);
            linear_request.setEnabled(false);
            btn_viewPaymentReq.setEnabled(false);
        } else {
            linear_add_user.setVisibility(View.VISIBLE);
            linear_view_users.setVisibility(View.VISIBLE);
            linear_bottom.setVisibility(View.VISIBLE);
            linear_transactions.setVisibility(View.VISIBLE);
            view_layout.setVisibility(View.GONE);
            view_layout2.setVisibility(View.VISIBLE);
            linear_request.setEnabled(true);
            btn_viewPaymentReq.setEnabled(true);
        }
        // The three requests start only when a network is available; otherwise a dialog explains,
        // and the next onResume or the refresh icon tries again. onResume also runs right after
        // onCreate on first start, so at launch these requests are issued twice, each with its own
        // progress dialog.
        if (!ConstantClass.isNetworkAvailable(DashBoardDistributorActivity.this)) {
            ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, "No Internet Connection",
                    "Please enable internet connection first to proceed");
        } else {
            getUserBalance(textbalance);
            getProfileDetails();
            getNews();
        }
        // Refresh re-fetches only the balance, not the profile or the news.
        image_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ConstantClass.isNetworkAvailable(DashBoardDistributorActivity.this)) {
                    ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, "No Internet Connection",
                            "Please enable internet connection first to proceed");
                } else {
                    getUserBalance(textbalance);
                }
            }
        });
        // The header row and the nav_profile drawer item both open MyDistProfileActivity.
        linear_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoardDistributorActivity.this, MyDistProfileActivity.class);
                startActivity(intent);
            }
        });
        linear_transactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoardDistributorActivity.this, DistTransactionActivity.class);
                startActivity(intent);
            }
        });

        linear_dist_commission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewCommission();
            }
        });
        // Opens the sheet for pending requests or child history, while the request tile below
        // opens the sheet for the request form or the user's own history.
        btn_viewPaymentReq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPaymentRequest();

            }
        });

        linear_add_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoardDistributorActivity.this, AddUserActivity.class);
                startActivity(intent);
            }
        });

        linear_view_users.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardDistributorActivity.this, ViewUsersActivity.class));

            }
        });
        linear_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPayRequestOptions();
            }
        });

        linear_statement_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardDistributorActivity.this, DistStatementReportActivity.class));
            }
        });
        linear_payent_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardDistributorActivity.this, PaymentTransferReportActivity.class));
            }
        });
        linear_payment_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardDistributorActivity.this, PaymentLoadDistActivity.class));
            }
        });
        linear_credit_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoardDistributorActivity.this, CreditBalanceActivity.class);
                startActivity(intent);
            }
        });
        // The debit tile keeps its layout visibility for both user types.
        linear_debit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoardDistributorActivity.this, DebitBalanceActivity.class);
                startActivity(intent);
            }
        });
        linear_bank_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashBoardDistributorActivity.this, BankDetailsActivity.class));
            }
        });
        // Runs on every creation of the screen and reads the stored KYC status; see
        // displayKycUpdate.
        displayKycUpdate();
    }

    /**
     * Shows a bottom sheet with two options. Tapping an option highlights it and records it in
     * request_type. The button then opens ViewPaymentRequestActivity for "pending" or
     * ChildPaymentRequestHistoryActivity for "history". The title and labels stay as the layout
     * defines them.
     */
    private void viewPaymentRequest() {
        View view_types = getLayoutInflater().inflate(R.layout.layout_view_requests, null);

        TextView mText_remark = view_types.findViewById(R.id.text_remark);
        LinearLayout type_history = view_types.findViewById(R.id.type_history);
        TextView text_history = view_types.findViewById(R.id.text_history);
        LinearLayout type_pending = view_types.findViewById(R.id.type_pending);
        TextView text_pending = view_types.findViewById(R.id.text_pending);
        Button mBtn_request = view_types.findViewById(R.id.btn_request);

        final BottomSheetDialog dialog = new BottomSheetDialog(DashBoardDistributorActivity.this);
        dialog.setContentView(view_types);
        dialog.show();

        type_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setBackground needs API 16, so on older devices a tap changes neither the look
                // nor request_type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    type_history.setBackground(getResources().getDrawable(R.drawable.violet_button_background));
                    text_history.setTextColor(Color.WHITE);
                    type_pending.setBackground(getResources().getDrawable(R.drawable.text_view_border));
                    text_pending.setTextColor(Color.BLACK);
                    request_type = "history";
                }
            }
        });
        type_pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    type_pending.setBackground(getResources().getDrawable(R.drawable.violet_button_background));
                    text_pending.setTextColor(Color.WHITE);
                    type_history.setBackground(getResources().getDrawable(R.drawable.text_view_border));
                    text_history.setTextColor(Color.BLACK);
                    request_type = "pending";
                }
            }
        });
        mBtn_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any other value, including "form" left by the other sheet or an empty one,
                // matches neither branch and keeps the sheet open.
                if (request_type.equals("pending")) {
                    dialog.dismiss();
                    Intent intent = new Intent(DashBoardDistributorActivity.this,
                            ViewPaymentRequestActivity.class);
                    startActivity(intent);
                } else if (request_type.equals("history")) {
                    dialog.dismiss();
                    Intent intent = new Intent(DashBoardDistributorActivity.this,
                            ChildPaymentRequestHistoryActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer absorbs the Back press; exiting is considered only when the drawer is
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // A second press within two seconds sends the app to the home screen
            if (doubleBackToExitPressedOnce) {
                // Launching the home intent puts the app in the background instead of finishing
                // this activity, so the dashboard stays in its task.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // The Handler is created on the UI thread, where onBackPressed runs, so the Runnable
            // runs there too. After 2000 ms the flag resets, and the next press shows the toast
            // again instead of exiting.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }
    /**
     * Most drawer items start an activity. Password and TPIN build their dialogs in place, and
     * logout returns to LoginActivity and finishes this screen. In every case the drawer then
     * closes, and returning true marks the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_profile) {
            Intent intent = new Intent(DashBoardDistributorActivity.this,
                    MyDistProfileActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_password) {

            // Each of the four alternatives demands one set of three character classes out of
            // upper case, lower case, digit and other, so any three of the four are enough; .{8,}
            // then requires at least eight characters. Example: "abcdef12" has only lower case and
            // digits and fails. "Abcdef12" adds upper case and passes. "Ab1!" has all four classes
            // but fails on length.
            String PASSWORD_PATTERN
                    = "^((?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])|" +
                    "(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[^a-zA-Z0-9])|" +
                    "(?=.*?[A-Z])(?=.*?[0-9])(?=.*?[^a-zA-Z0-9])|" +
                    "(?=.*?[a-z])(?=.*?[0-9])(?=.*?[^a-zA-Z0-9])).{8,}$";
            Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
            View view = getLayoutInflater().inflate(R.layout.layout_change_password, null);
            final ImageView image_cancel = view.findViewById(R.id.image_cancel);
            final EditText edit_old_password = view.findViewById(R.id.edit_old_password);
            TextView forgot_tpin = view.findViewById(R.id.forgot_tpin);
            // The password and TPIN dialogs share one layout; the forgot-TPIN link is hidden for
            // the password case.
            forgot_tpin.setVisibility(View.GONE);
            final EditText edit_new_password = view.findViewById(R.id.edit_new_password);
            final EditText edit_confirm_password = view.findViewById(R.id.edit_confirm_password);
            TextView text_pass_change = view.findViewById(R.id.text_pass_change);
            Button btn_change_password = view.findViewById(R.id.btn_change_password);
            final LinearLayout layout = view.findViewById(R.id.layout_hide);
            final CheckView check = view.findViewById(R.id.check);
            AlertDialog.Builder builder = new AlertDialog.Builder(DashBoardDistributorActivity.this);
            final AlertDialog alertDialog = builder.create();
            alertDialog.setView(view);
            image_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            btn_change_password.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ConstantClass.isNetworkAvailable(DashBoardDistributorActivity.this)) {
                        ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, "No Internet Connection",
                                "Please enable internet connection first to proceed");
                    } else if (edit_old_password.getText().toString().isEmpty()) {
                        edit_old_password.setError("Enter Old Password");
                        edit_old_password.requestFocus();
                    } else if (edit_new_password.getText().toString().isEmpty()) {
                        edit_old_password.setError(null);
                        edit_new_password.setError("Enter New Password");
                        edit_new_password.requestFocus();
                    } else if (!pattern.matcher(edit_new_password.getText().toString()).matches()) {
                        edit_new_password.setError("Passwords must be at least 8 characters and contains upper case (A-Z), lower case (a-z), number (0-9) and special character");
                        edit_new_password.requestFocus();
                    } else if (edit_confirm_password.getText().toString().isEmpty()) {
                        edit_new_password.setError(null);
                        edit_confirm_password.setError("Enter Confirm Password");
                        edit_confirm_password.requestFocus();
                    } else if (!(edit_confirm_password.getText().toString().trim().equals(edit_new_password.getText().toString().trim()))) {
                        edit_confirm_password.setError("New Password & Confirm should be same");
                        edit_confirm_password.requestFocus();
                    } else {
                        getChangePassword(edit_old_password.getText().toString(), edit_new_password.getText().toString(), alertDialog);
                    }

                }
            });

            // The dialog is shown only on Lollipop and newer; on older versions it is built but
            // never appears.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                alertDialog.create();
                alertDialog.show();
            }

        } else if (id == R.id.nav_logout) {
            // Logout opens LoginActivity and finishes this screen; this code clears no stored
            // values.
            startActivity(new Intent(DashBoardDistributorActivity.this, LoginActivity.class));
            finish();
        } else if (id == R.id.nav_chnagetpin) {
            // Reuses the password layout, relabelled for TPIN, with the forgot-TPIN link visible.
            View view = getLayoutInflater().inflate(R.layout.layout_change_password, null);
            TextView forgot_tpin = view.findViewById(R.id.forgot_tpin);
            forgot_tpin.setVisibility(View.VISIBLE);
            final ImageView image_cancel = view.findViewById(R.id.image_cancel);
            TextView mTxtTitle = view.findViewById(R.id.TxtTitle);
            mTxtTitle.setText("Change TPIN");
            final EditText edit_old_password = view.findViewById(R.id.edit_old_password);
            edit_old_password.setHint("Enter Old TPIN");
            final EditText edit_new_password = view.findViewById(R.id.edit_new_password);
            // The new and confirm TPIN fields are capped at four characters, and the old TPIN
            // field is not. No pattern check follows, so any non-empty, matching pair of up to
            // four characters is sent.
            ApplicationConstant.setEditTextMaxLength(edit_new_password, 4);
            edit_new_password.setHint("Enter New TPIN");
            final EditText edit_confirm_password = view.findViewById(R.id.edit_confirm_password);
            edit_confirm_password.setHint("Confirm New TPIN");
            ApplicationConstant.setEditTextMaxLength(edit_confirm_password, 4);
            TextView text_pass_change = view.findViewById(R.id.text_pass_change);
            Button btn_change_password = view.findViewById(R.id.btn_change_password);
            final LinearLayout layout_hide = view.findViewById(R.id.layout_hide);
            final CheckView check = view.findViewById(R.id.check);
            AlertDialog.Builder builder = new AlertDialog.Builder(DashBoardDistributorActivity.this);
            final AlertDialog alertDialog = builder.create();
            alertDialog.setView(view);
            image_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            // The inputs and the close icon are hidden as soon as the request starts, before its
            // reply. The dialog's title and check mark then carry the result.
            forgot_tpin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getForgotTpin(check, mTxtTitle, alertDialog);
                    layout_hide.setVisibility(View.GONE);
                    image_cancel.setVisibility(View.GONE);
                }
            });
            btn_change_password.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ConstantClass.isNetworkAvailable(DashBoardDistributorActivity.this)) {
                        ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, "No Internet Connection",
                                "Please enable internet connection first to proceed");
                    } else if (edit_old_password.getText().toString().isEmpty()) {
                        edit_old_password.setError("Enter Old Tpin");
                        edit_old_password.requestFocus();
                    } else if (edit_new_password.getText().toString().isEmpty()) {
                        edit_old_password.setError(null);
                        edit_new_password.setError("Enter New Tpin");
                        edit_new_password.requestFocus();
                    } else if (edit_confirm_password.getText().toString().isEmpty()) {
                        edit_new_password.setError(null);
                        edit_confirm_password.setError("Enter Confirm Tpin");
                        edit_confirm_password.requestFocus();
                    } else if (!(edit_confirm_password.getText().toString().trim().equals(edit_new_password.getText().toString().trim()))) {
                        edit_confirm_password.setError("New Tpin & Confirm should be same");
                        edit_confirm_password.requestFocus();
                    } else {
                        getChangeTpin(edit_old_password.getText().toString(), edit_new_password.getText().toString(), alertDialog);
                    }

                }
            });
            // As with the password dialog, it is shown only on Lollipop and newer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                alertDialog.create();
                alertDialog.show();
            }
        } else if (id == R.id.nav_aeps) {
            startActivity(new Intent(this, ChooseOptionActivity.class));
        } else if (id == R.id.nav_aeps_settlement) {
            startActivity(new Intent(this, AepsSttelmentTransferActivity.class));
        } else if (id == R.id.nav_money_transfer) {
            startActivity(new Intent(this, RemitterLookupActivity.class));
        } else if (id == R.id.nav_recharge_history) {
            startActivity(new Intent(this, RechargeHistoryActivity.class));
        } else if (id == R.id.nav_mobile_plans) {
            startActivity(new Intent(this, MobilePlansActivity.class));
        } else if (id == R.id.nav_commission) {
            startActivity(new Intent(this, CommissionActivity.class));
        } else if (id == R.id.nav_contact_us) {
            startActivity(new Intent(this, ContactUsActivity.class));
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Slides the window in from, and out to, the left edge for both enter and exit transitions.
     */
    private void setupWindowAnimations() {
        Slide slideTransition = new Slide();
        slideTransition.setSlideEdge(Gravity.LEFT);
        getWindow().setEnterTransition(slideTransition);
        getWindow().setExitTransition(slideTransition);
    }

    @Override
    protected void onResume() {
        // Runs on first start and on every return from another screen, so the balance, the profile
        // header and the news refresh after actions taken elsewhere. The profile image reloads
        // even when offline, because loadProfileImage only reads a stored path.
        super.onResume();
        if (!ConstantClass.isNetworkAvailable(DashBoardDistributorActivity.this)) {
            ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, "No Internet Connection",
                    "Please enable internet connection first to proceed");
        } else {
            getUserBalance(textbalance);
            getProfileDetails();
            getNews();
        }
        loadProfileImage();
    }

    /**
     * Reads the path saved under "dist_profile_image"; an empty value leaves the header picture
     * unchanged. Skipping both the memory and the disk cache makes each load fetch again rather
     * than reuse an earlier copy kept for the same path. Any exception is only logged.
     */
    private void loadProfileImage() {
        try {
            String profile_path = PrefUtils.getFromPrefs(DashBoardDistributorActivity.this,
                    "dist_profile_image", "");
            if (!profile_path.isEmpty()) {
                Glide.with(DashBoardDistributorActivity.this).load(profile_path)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(image_profile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getUserBalance(final TextView textbalance) {
        // Each request method makes its own progress dialog. The balance, profile and news
        // requests therefore each show and dismiss their own dialog, even when they run at the
        // same time.
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        // Sends the stored username and password as the call's two arguments; an empty string goes
        // out when nothing is stored.
        Call<GetBalance> call = apiservice.getUserBalance(PrefUtils.getFromPrefs(DashBoardDistributorActivity.this, "username", ""),
                PrefUtils.getFromPrefs(DashBoardDistributorActivity.this, "password", ""));
        // On Android, Retrofit runs enqueued calls off the main thread and delivers both callbacks
        // on it, which is why the views are updated directly here.
        call.enqueue(new retrofit2.Callback<GetBalance>() {

            @Override
            public void onResponse(Call<GetBalance> call, Response<GetBalance> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                GetBalance balanceResponse = response.body();
                // Only a non-null body whose status equals exactly "Success" updates the label.
                // Other statuses and a null body leave the previous value without any message.
                if (balanceResponse != null && balanceResponse.getStatus().equals("Success")) {
                    UpdateBalance(balanceResponse.getData().getMainBalance(), textbalance);
                }
            }

            @Override
            public void onFailure(Call<GetBalance> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A transport failure shows the server-problem dialog with the exception's
                // message.
                ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this,
                        getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * Writes the balance to the label and stores the same string under "Wallet_Main_Balance",
     * keeping the last fetched value in preferences.
     */
    private void UpdateBalance(String totalBalance, TextView textbalance) {
        textbalance.setText(totalBalance);
        PrefUtils.saveToPrefs(this, "Wallet_Main_Balance", totalBalance);
    }

    /**
     * Posts the stored credentials as a UserName/Password map. It then fills the drawer header
     * with the first name and contact number and caches the profile fields in preferences. A
     * failure only closes the progress dialog, with no message.
     */
    private void getProfileDetails() {
        String username = PrefUtils.getFromPrefs(this, "username", "");
        String password = PrefUtils.getFromPrefs(this, "password", "");
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", username);
        body.put("Password", password);
        ProfileApiService apiservice = ApiService.getApiClient().create(ProfileApiService.class);
        Call<GetUserProfileDetails> call = apiservice.getUserProfileDetails(body);
        call.enqueue(new retrofit2.Callback<GetUserProfileDetails>() {

            @Override
            public void onResponse(Call<GetUserProfileDetails> call, Response<GetUserProfileDetails> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                GetUserProfileDetails profileresponse = response.body();
                // A null body throws on the first getter inside this try and is caught, leaving
                // the header and the stored values untouched.
                try {
                    text_name.setText(profileresponse.getFirstName());
                    text_mobile.setText(profileresponse.getContactNo());

                    // The values are written one after another inside the same try. An exception
                    // part way through leaves the earlier keys updated and the later ones as they
                    // were.
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "name_", response.body().getFirstName());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "middle_", response.body().getMiddleName());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "last_", response.body().getLastName());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "StateName", response.body().getStatesName());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "CityName", response.body().getCityName());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "MobileNo", response.body().getContactNo());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "EmailId", response.body().getEmailID());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "PanCard", response.body().getPanCardNo());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "ShopAddress", response.body().getShopAddress());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "PermanentAddress", response.body().getPermanentAddress());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "PinCode", response.body().getPinCode());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "zipcode", response.body().getZipCode());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "BanksName", response.body().getBanksName());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "AccountNo", response.body().getAccountNo());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "IFSCCode", response.body().getIFSCCode());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "RefrenceNumber", response.body().getRefrenceNumber());
                    PrefUtils.saveToPrefs(DashBoardDistributorActivity.this, "WhiteUser", response.body().getWhiteUser());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GetUserProfileDetails> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends the old and new password together with the stored credentials. The confirm value is
     * set to the new password, because the dialog already checked that the two match.
     */
    private void getChangePassword(String old_password, String new_password, AlertDialog alertDialog) {
        String username = PrefUtils.getFromPrefs(this, "username", "");
        String password = PrefUtils.getFromPrefs(this, "password", "");
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ChangePasswordRequest.ChangePasswordDetails changePasswordDetails = new ChangePasswordRequest.ChangePasswordDetails();
        changePasswordDetails.setCurrentPassword(old_password);
        changePasswordDetails.setNewPassword(new_password);
        changePasswordDetails.setConfirmPassword(new_password);
        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
        changePasswordRequest.setUserName(username);
        changePasswordRequest.setPassword(password);
        changePasswordRequest.setData(changePasswordDetails);
        ProfileApiService apiservice = ApiService.getApiClient().create(ProfileApiService.class);
        Call<ChangePasswordResponse> call = apiservice.ChangePasswordResponse(changePasswordRequest);
        call.enqueue(new retrofit2.Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {
                    // Status code "1" means success: a toast appears, then LoginActivity opens and
                    // this screen finishes, so the user signs in again. Any other code shows the
                    // server message and closes the password dialog.
                    if (response.body().getStatusCode().equals("1")) {
                        ApplicationConstant.displayToastMessage(DashBoardDistributorActivity.this, response.body().getMessage());
                        startActivity(new Intent(DashBoardDistributorActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ApplicationConstant.DisplayMessageDialog(DashBoardDistributorActivity.this, "Response", response.body().getMessage());
                        alertDialog.dismiss();
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    try {
                        // With no body, the raw error body is read as a string and shown. An
                        // IOException while reading it is only logged.
                        ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, "Response", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this,
                        getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * Asks the server to start a TPIN reset for the stored username, passing the username as a
     * query parameter in the relative path.
     */
    private void getForgotTpin(final CheckView check, final TextView mTxtTitle, AlertDialog alertDialog) {
        progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        String username = PrefUtils.getFromPrefs(this, "username", "");
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<OtpSentResponse> call = apiservice.getForgotTpin("Authentication/ForgotTPin?UserName=" + username);
        call.enqueue(new retrofit2.Callback<OtpSentResponse>() {
            @Override
            public void onResponse(Call<OtpSentResponse> call, Response<OtpSentResponse> response) {
                if (response.body() != null) {
                    // Status code "0" is treated as failure and shown in a dialog. Any other code
                    // shows the check mark, puts the server message into the dialog title and also
                    // toasts it.
                    if (response.body().getStatusCode().equals("0")) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this, "Response",
                                response.body().getMessage());
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        check.setVisibility(View.VISIBLE);
                        mTxtTitle.setText(response.body().getMessage());
                        // Plays the tick animation on the CheckView made visible just above.
                        check.check();
                        ConstantClass.displayToastMessage(DashBoardDistributorActivity.this,
                                response.body().getMessage());
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // A null body shows the HTTP status code as the title and the status message
                    // as the text.
                    ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this,
                            "" + response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<OtpSentResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this,
                        getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * Sends the old and new TPIN with the stored credentials, with the confirm value set to the
     * new TPIN.
     */
    private void getChangeTpin(String oldTpin, String newTpin, AlertDialog alertDialog) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();

        String username = PrefUtils.getFromPrefs(this, "username", "");
        String password = PrefUtils.getFromPrefs(this, "password", "");
        ChangeTpinRequest.TPINDetails tpinDetails = new ChangeTpinRequest.TPINDetails();
        tpinDetails.setCurrentTPIN(oldTpin);
        tpinDetails.setNewTPIN(newTpin);
        tpinDetails.setConfirmTPIN(newTpin);
        ChangeTpinRequest changeTpinRequest = new ChangeTpinRequest();
        changeTpinRequest.setUserName(username);
        changeTpinRequest.setPassword(password);
        changeTpinRequest.setData(tpinDetails);
        ProfileApiService apiservice = ApiService.getApiClient().create(ProfileApiService.class);
        Call<ChangePasswordResponse> call = apiservice.ChangeTpinResponse(changeTpinRequest);
        call.enqueue(new retrofit2.Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response != null) {
                    if (response.body() != null) {
                        // Both status outcomes close the TPIN dialog and show the server message,
                        // so success and failure differ only in the text. With no body, the error
                        // body is shown and the dialog stays open.
                        if (response.body().getStatusCode().equals("1")) {
                            alertDialog.dismiss();
                            ApplicationConstant.DisplayMessageDialog(DashBoardDistributorActivity.this,
                                    "Response", response.body().getMessage());
                        } else {
                            alertDialog.dismiss();
                            ApplicationConstant.DisplayMessageDialog(DashBoardDistributorActivity.this,
                                    "Response", response.body().getMessage());
                        }
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        try {
                            ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this,
                                    "Response", response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this,
                        getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * Builds the commission dialog with a service spinner, a search box and a grid, shows it, then
     * fetches the margins. A spinner choice fills filtered_list_margin and a new adapter; typing
     * in the search box then narrows that selection by operator name through filter.
     */
    private void viewCommission() {
        View view = getLayoutInflater().inflate(R.layout.layout_commission_list, null);
        ImageView image_cancel = view.findViewById(R.id.image_cancel);
        Spinner spinner_Operator = view.findViewById(R.id.spinner_Operator);
        RecyclerView view_commissionlist = view.findViewById(R.id.view_commissionlist);
        EditText search_operator = view.findViewById(R.id.search_operator);
        AlertDialog.Builder builder = new AlertDialog.Builder(DashBoardDistributorActivity.this);
        // Lays the grid out two items per row.
        view_commissionlist.setLayoutManager(new GridLayoutManager(DashBoardDistributorActivity.this, 2));
        final AlertDialog alertDialog = builder.create();
        alertDialog.setView(view);
        // A touch outside does not close the dialog; the close icon or Back does.
        alertDialog.setCanceledOnTouchOutside(false);
        image_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        search_operator.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Receives the whole current text on every keystroke, not just the change.
                filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        spinner_Operator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Matching trims both sides and ignores case. Example: data rows with service
                // names Mobile, DTH and Mobile, with Mobile chosen, put two rows in the grid.
                // Choosing "Select" matches no row unless a service has that name, which leaves
                // the grid empty.
                String item = adapterView.getItemAtPosition(position).toString();
                filtered_list_margin.clear();
                for (int k = 0; k < list_margin.size(); k++) {
                    if (item.trim().equalsIgnoreCase(list_margin.get(k).getServiceName().trim())) {
                        filtered_list_margin.add(list_margin.get(k));
                    }
                }
                // A new adapter is created for each choice, replacing the one filter uses. Text
                // already in the search box is not applied to the new list until the next
                // keystroke.
                viewCommissionAdapter = new ViewCommissionAdapter(DashBoardDistributorActivity.this,
                        filtered_list_margin);
                view_commissionlist.setAdapter(viewCommissionAdapter);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertDialog.create();
            alertDialog.show();
        }
        // The dialog is already showing at this point, so when offline it opens with an empty
        // spinner and grid beside the no-connection message.
        if (!ConstantClass.isNetworkAvailable(this)) {
            ConstantClass.displayMessageDialog(this, "No Internet Connection",
                    "Please enable internet connection first to proceed");
        } else {
            getCommissionMarginList(view_commissionlist, spinner_Operator);
        }
    }

    /**
     * Fetches the margins with the stored credentials and fills the spinner with "Select" followed
     * by each distinct service name, in order of first appearance. Example: service names Mobile,
     * DTH and Mobile give Select, Mobile, DTH.
     */
    private void getCommissionMarginList(RecyclerView view_commissionlist, Spinner spinnerOperator) {
        final List<String> listOperator = new ArrayList<>();
        listOperator.add("Select");
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        HashMap<String, String> body = new HashMap<>();
        body.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        body.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<Commision> call = apiservice.getCommissionMargin(body);
        call.enqueue(new retrofit2.Callback<Commision>() {
            @Override
            public void onResponse(Call<Commision> call, Response<Commision> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals("1")) {
                        // Replaces the full list; filtered_list_margin keeps the previous
                        // selection's rows until the spinner reports a choice again.
                        list_margin = response.body().getData();
                        for (int i = 0; i < list_margin.size(); i++) {
                            // contains compares exact strings, so names that differ only in case
                            // or spacing become separate spinner entries.
                            if (!listOperator.contains(list_margin.get(i).getServiceName())) {
                                listOperator.add(list_margin.get(i).getServiceName());
                            }
                        }
                        ArrayAdapter<String> adapter_spinner = new ArrayAdapter<>(DashBoardDistributorActivity.this,
                                android.R.layout.simple_spinner_dropdown_item, listOperator);
                        spinnerOperator.setAdapter(adapter_spinner);
                    } else {
                        // A status other than "1" shows the server message, and the spinner gets
                        // no adapter.
                        ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this,
                                "Response", response.body().getMessage());
                    }
                } else {
                    // A null body shows the HTTP code and message. The progress dialog was already
                    // dismissed at the top of the callback.
                    ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this,
                            "" + response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<Commision> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(DashBoardDistributorActivity.this,
                        getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * Keeps the current service's rows whose operator name contains the query, ignoring case, and
     * hands the result to the adapter. Example: "air" keeps "Airtel" and drops "Jio", and an empty
     * query keeps every row of the selection.
     */
    private void filter(String s) {
        // nothing to filter until the margins of a service are listed
        if (viewCommissionAdapter == null) {
            return;
        }
        List<CommissionData> filteredList = new ArrayList<>();
        for (CommissionData commission : filtered_list_margin) {
            if (commission.getOperatorName().toLowerCase().contains(s.toLowerCase())) {
                filteredList.add(commission);
            }
        }
        viewCommissionAdapter.filter(filteredList);

    }

    /**
     * Uses the same sheet layout as viewPaymentRequest, relabelled "Payment Request" with a
     * "Request Form" option. The form choice is stored as "form" and opens PaymentRequestActivity;
     * history opens PayRequestHistoryActivity.
     */
    private void viewPayRequestOptions() {
        View view_types = getLayoutInflater().inflate(R.layout.layout_view_requests, null);

        TextView mText_remark = view_types.findViewById(R.id.text_remark);
        LinearLayout type_history = view_types.findViewById(R.id.type_history);
        TextView text_history = view_types.findViewById(R.id.text_history);
        LinearLayout type_pending = view_types.findViewById(R.id.type_pending);
        TextView text_pending = view_types.findViewById(R.id.text_pending);
        Button mBtn_request = view_types.findViewById(R.id.btn_request);
        mText_remark.setText("Payment Request");
        text_pending.setText("Request Form");
        final BottomSheetDialog dialog = new BottomSheetDialog(DashBoardDistributorActivity.this);
        dialog.setContentView(view_types);
        dialog.show();

        type_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    type_history.setBackground(getResources().getDrawable(R.drawable.violet_button_background));
                    text_history.setTextColor(Color.WHITE);
                    type_pending.setBackground(getResources().getDrawable(R.drawable.text_view_border));
                    text_pending.setTextColor(Color.BLACK);
                    request_type = "history";
                }
            }
        });
        type_pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    type_pending.setBackground(getResources().getDrawable(R.drawable.violet_button_background));
                    text_pending.setTextColor(Color.WHITE);
                    type_history.setBackground(getResources().getDrawable(R.drawable.text_view_border));
                    text_history.setTextColor(Color.BLACK);
                    request_type = "form";
                }
            }
        });
        mBtn_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A "pending" value left by the other sheet matches neither branch, so the button
                // does nothing until an option here is tapped.
                if (request_type.equals("form")) {
                    dialog.dismiss();
                    Intent intent = new Intent(DashBoardDistributorActivity.this, PaymentRequestActivity.class);
                    startActivity(intent);
                } else if (request_type.equals("history")) {
                    dialog.dismiss();
                    Intent intent = new Intent(DashBoardDistributorActivity.this,
                            PayRequestHistoryActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Fetches the news text with the stored credentials; only response status "1" updates the
     * ticker. A failure or any other status leaves the previous text without a message.
     */
    private void getNews() {
        String username = PrefUtils.getFromPrefs(this, "username", "");
        String password = PrefUtils.getFromPrefs(this, "password", "");
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiInterface apiservice = ApiService.getApiClient().create(ApiInterface.class);
        Call<UserNewsResponse> call = apiservice.GetUserNews(username, password);
        call.enqueue(new retrofit2.Callback<UserNewsResponse>() {

            @Override
            public void onResponse(Call<UserNewsResponse> call, Response<UserNewsResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {
                    if (response.body().getResponseStatus().equals("1")) {
                        try {
                            // The text is parsed as HTML, so tags from the server become styled
                            // text instead of appearing literally.
                            text_news.setText(Html.fromHtml(response.body().getData()));
                            // Selecting the view lets a TextView set to marquee ellipsizing
                            // scroll; otherwise the call has no effect.
                            text_news.setSelected(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<UserNewsResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows the KYC prompt unless the stored "KYCStatus" is "verified" or "submitted", compared
     * without regard to case. A missing value reads as empty and so shows the prompt.
     */
    private void displayKycUpdate() {
        String KYC_STATUS = PrefUtils.getFromPrefs(DashBoardDistributorActivity.this, "KYCStatus", "");
        if (!KYC_STATUS.toLowerCase().equals("verified")) {
            if (!KYC_STATUS.toLowerCase().equals("submitted")) {
                View view = getLayoutInflater().inflate(R.layout.layout_update_kyc, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(DashBoardDistributorActivity.this);
                final AlertDialog alertDialog = builder.create();
                ImageView image_cancel = view.findViewById(R.id.image_cancel);
                TextView text_terms = view.findViewById(R.id.text_terms);
                Button button_kyc_proceed = view.findViewById(R.id.button_kyc_proceed);
                Button Btn_cancel = view.findViewById(R.id.Btn_cancel);
                alertDialog.setView(view);
                // The transparent window background lets the layout's own shape show instead of
                // the default dialog frame.
                alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialog.setCanceledOnTouchOutside(false);
                image_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                // Cancel and the close icon both just dismiss the prompt; nothing is stored, so it
                // appears again the next time the screen is created.
                Btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                button_kyc_proceed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens DocUploadForKycActivity without dismissing the prompt, so the
                        // prompt is still open behind it.
                        startActivity(new Intent(DashBoardDistributorActivity.this, DocUploadForKycActivity.class));
                    }
                });

                // As with the other dialogs, the prompt appears only on Lollipop and newer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    alertDialog.create();
                    alertDialog.show();
                }
            }
        }
    }
}
