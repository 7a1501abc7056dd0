/*
 * Lets the user pick four KYC documents and posts them in one multipart request. Each pick button
 * opens the system picker with its array index as the request code; onActivityResult stores the
 * returned Uri at that index in documents and shows the file's display name. The upload button
 * checks connectivity, then that all four Uris are set, then the terms box, in that order.
 * uploadDocuments reads every file fully into memory before sending, so one unreadable file stops
 * the upload before any request is made. A status "1" reply records KYCStatus as "submitted" and
 * closes the screen.
 */
package com.galravo.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galravo.ConstantClass;
import com.galravo.R;
import com.galravo.pojoclass.CustomProgressDialog;
import com.galravo.pojoclass.OtpSentResponse;
import com.galravo.pojoclass.PrefUtils;
import com.galravo.services.ApiService;
import com.galravo.services.LoginApiAervices;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * KYC upload: the four documents are chosen through the system picker, the terms agreed, and all
 * sent with LoginApiAervices.KycRequest as Document1..Document4.
 */
public class DocUploadForKycActivity extends AppCompatActivity {

    /**
     * Index i is request code i and form part "Document" + (i + 1). Reordering these labels
     * therefore changes which file goes into which part.
     */
    private static final String[] DOCUMENTS = {"PAN Card", "Aadhaar Card (front)", "Aadhaar Card (back)", "Shop Photo"};

    private final TextView[] text_documents = new TextView[DOCUMENTS.length];
    /**
     * Runs parallel to DOCUMENTS. A null entry means that document has not been picked; a picked
     * Uri stays until another pick replaces it.
     */
    private final Uri[] documents = new Uri[DOCUMENTS.length];
    private CheckBox check_terms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_upload_for_kyc);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("KYC Documents");

        // Both id arrays need DOCUMENTS.length entries in the same order, because index i of each
        // array is wired to document i.
        int[] texts = {R.id.text_document1, R.id.text_document2, R.id.text_document3, R.id.text_document4};
        int[] buttons = {R.id.btn_document1, R.id.btn_document2, R.id.btn_document3, R.id.btn_document4};
        for (int i = 0; i < DOCUMENTS.length; i++) {
            // The listener needs a final copy of i, and that copy becomes the request code that
            // onActivityResult maps back to the document slot.
            final int index = i;
            text_documents[i] = findViewById(texts[i]);
            text_documents[i].setText(DOCUMENTS[i] + ": not chosen");
            Button button = findViewById(buttons[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
                    startActivityForResult(intent, index);
                }
            });
        }
        check_terms = findViewById(R.id.check_terms);
        Button btn_upload = findViewById(R.id.btn_upload);
        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ConstantClass.isNetworkAvailable(DocUploadForKycActivity.this)) {
                    ConstantClass.displayMessageDialog(DocUploadForKycActivity.this, "No Internet Connection",
                            "Please enable internet connection first to proceed");
                    return;
                }
                // The first document not yet picked gets the error and ends the check, so each tap
                // points to one missing item.
                for (int i = 0; i < DOCUMENTS.length; i++) {
                    if (documents[i] == null) {
                        text_documents[i].setError("Choose " + DOCUMENTS[i]);
                        text_documents[i].requestFocus();
                        return;
                    }
                }
                if (!check_terms.isChecked()) {
                    check_terms.setError("Accept the terms and conditions");
                    check_terms.requestFocus();
                    return;
                }
                // Clears any error left on the checkbox from an earlier attempt made while it was
                // unticked.
                check_terms.setError(null);
                uploadDocuments();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The range check ignores results for other request codes. A cancelled pick, or one that
        // returns no Uri, keeps the earlier choice for that slot.
        if (requestCode >= 0 && requestCode < DOCUMENTS.length && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            documents[requestCode] = data.getData();
            text_documents[requestCode].setText(DOCUMENTS[requestCode] + ": " + fileName(data.getData()));
            text_documents[requestCode].setError(null);
        }
    }

    private String fileName(Uri uri) {
        // Asks the content provider for the display name. If the query returns no row or throws a
        // RuntimeException, the Uri's last path segment is used instead.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return uri.getLastPathSegment();
    }

    private MultipartBody.Part documentPart(int index) throws IOException {
        Uri uri = documents[index];
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Can't read " + DOCUMENTS[index]);
            }
            byte[] buffer = new byte[8192];
            // With an 8192-byte buffer, read returns at least one byte or -1 at the end of the
            // stream. The whole file is held in memory before the body is built.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        // Uses the provider's MIME type when it reports one; otherwise the part is sent as
        // application/octet-stream.
        String type = getContentResolver().getType(uri);
        RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"),
                bytes.toByteArray());
        // Index 0 becomes part "Document1" and index 3 becomes "Document4". The part's filename
        // comes from fileName, as on screen.
        return MultipartBody.Part.createFormData("Document" + (index + 1), fileName(uri), body);
    }

    private void uploadDocuments() {
        MultipartBody.Part[] parts = new MultipartBody.Part[DOCUMENTS.length];
        // All four parts are built before the progress dialog and the call. A read failure shows
        // its message, and no request is sent.
        try {
            for (int i = 0; i < DOCUMENTS.length; i++) {
                parts[i] = documentPart(i);
            }
        } catch (IOException e) {
            ConstantClass.displayMessageDialog(this, "Response", e.getMessage());
            return;
        }
        MediaType text = MediaType.parse("text/plain");
        RequestBody username = RequestBody.create(text, PrefUtils.getFromPrefs(this, "username", ""));
        RequestBody password = RequestBody.create(text, PrefUtils.getFromPrefs(this, "password", ""));
        // The terms flag is the literal "true", because this method is reached only after the
        // checkbox has been confirmed ticked.
        RequestBody terms = RequestBody.create(text, "true");

        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        LoginApiAervices apiservice = ApiService.getApiClient().create(LoginApiAervices.class);
        Call<OtpSentResponse> call = apiservice.KycRequest(username, password, terms,
                parts[0], parts[1], parts[2], parts[3]);
        call.enqueue(new Callback<OtpSentResponse>() {
            @Override
            public void onResponse(Call<OtpSentResponse> call, Response<OtpSentResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                OtpSentResponse kycResponse = response.body();
                if (kycResponse != null && kycResponse.getStatusCode().equals("1")) {
                    // Writes "submitted" under KYCStatus, the same key that LoginActivity fills
                    // from the sign-in reply. A toast is used instead of a dialog because the
                    // screen finishes right after.
                    PrefUtils.saveToPrefs(DocUploadForKycActivity.this, "KYCStatus", "submitted");
                    ConstantClass.displayToastMessage(DocUploadForKycActivity.this, kycResponse.getMessage());
                    finish();
                } else {
                    // When the body is missing, this screen shows the HTTP reason phrase from
                    // response.message() rather than server_problem.
                    ConstantClass.displayMessageDialog(DocUploadForKycActivity.this, "Response",
                            kycResponse != null ? kycResponse.getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<OtpSentResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(DocUploadForKycActivity.this,
                        getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
