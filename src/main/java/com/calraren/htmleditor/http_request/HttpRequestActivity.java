/*
 * Lets the user send a GET request to a typed address and read the response body. The click
 * handler trims the address and passes it to sendRequest. sendRequest rejects an empty address,
 * shows the progress bar and runs PutData on a background thread. The result or an error text is
 * then posted back to the UI thread.
 */
package com.calraren.htmleditor.http_request;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.utilities.CustomActionBar;
import com.calraren.htmleditor.utilities.TinyDB;
import com.vishnusivadas.advanced_httpurlconnection.PutData;

import java.util.Objects;

/**
 * Sends a GET request to the typed address through PutData, off the main thread, and shows the
 * response body.
 */
public class HttpRequestActivity extends AppCompatActivity {

    EditText editTextAddress;
    Button buttonSend;
    ProgressBar progressBar;
    TextView textViewResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme is applied before setContentView; anything but "light", including an unset key,
        // gives the dark theme.
        setTheme("light".equals(new TinyDB(this).getString("settings_app_theme")) ? R.style.LightTheme : R.style.DarkTheme);
        setContentView(R.layout.activity_http_request);

        new CustomActionBar(this).setCustomActionBar(Objects.requireNonNull(getSupportActionBar()), getWindow());
        // This screen has no action for the action bar button
        findViewById(R.id.action_bar_button).setVisibility(View.GONE);
        TextView textViewTitle = findViewById(R.id.textview_activity_title);
        textViewTitle.setText(R.string.http_request_title);

        editTextAddress = findViewById(R.id.edittext_request_address);
        buttonSend = findViewById(R.id.button_send_request);
        progressBar = findViewById(R.id.progress_bar);
        textViewResponse = findViewById(R.id.textview_response);

        buttonSend.setOnClickListener(view -> sendRequest(editTextAddress.getText().toString().trim()));
    }

    private void sendRequest(String address) {
        // The address was trimmed first, so an address of only spaces is rejected here too.
        if (address.isEmpty()) {
            editTextAddress.setError(getString(R.string.http_request_address_empty));
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // Clears the previous response so old text is not shown next to the new progress bar.
        textViewResponse.setText("");
        // Android does not allow network calls on the main thread, so the request runs on its own
        // thread.
        new Thread(() -> {
            // Empty field and value arrays, so no parameters are sent with the request.
            PutData putData = new PutData(address, "GET", new String[0], new String[0]);
            String result = getString(R.string.http_request_error);
            // The error text stays unless both startPut and onComplete return true; && skips
            // onComplete when the start fails.
            if (putData.startPut() && putData.onComplete()) {
                result = putData.getResult();
            }
            // The lambda below needs an effectively final copy, and result is reassigned above.
            String finalResult = result;
            // Views may only be touched on the UI thread, so the result is posted back there.
            runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                textViewResponse.setText(finalResult);
            });
        }).start();
    }
}
