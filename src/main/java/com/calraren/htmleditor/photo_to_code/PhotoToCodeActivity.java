/*
 * Turns a picked image into editable text with ML Kit's Latin text recognizer. The add-image
 * button opens a content picker with PICK_IMAGE. onActivityResult shows the chosen image, then
 * runs recognition on it asynchronously and puts the recognised text into the result field. The
 * copy button puts whatever that field holds on the clipboard, so the user can fix the text before
 * copying. Non-subscribers get a banner ad loaded in onCreate.
 */
package com.calraren.htmleditor.photo_to_code;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.databinding.PhotoToCodeActivityBinding;
import com.calraren.htmleditor.utilities.CustomActionBar;
import com.calraren.htmleditor.utilities.CustomToast;
import com.calraren.htmleditor.utilities.TinyDB;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the text of a picked image (a photo of code) into an editable field that can be copied.
 */
public class PhotoToCodeActivity extends AppCompatActivity {

    /**
     * Request code that ties the picker's result to this screen's image handling in
     * onActivityResult.
     */
    private static final int PICK_IMAGE = 1;

    PhotoToCodeActivityBinding binding;
    TextRecognizer textRecognizer;
    String ACTIVITY_TITLE = "Photo to Code";
    TinyDB tinyDB;
    String settingsAppTheme = "settings_app_theme";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tinyDB = new TinyDB(PhotoToCodeActivity.this);
        // Set before the binding inflates the layout so the views use this theme; any stored value
        // but "light" gives the dark theme.
        switch (tinyDB.getString(settingsAppTheme)) {
            case "light":
                setTheme(R.style.LightTheme);
                break;
            default:
                setTheme(R.style.DarkTheme);
                break;
        }
        binding = PhotoToCodeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        new CustomActionBar(PhotoToCodeActivity.this).setCustomActionBar(getSupportActionBar(), getWindow());
        // This screen has no action for the action bar button
        findViewById(R.id.action_bar_button).setVisibility(View.GONE);
        TextView textViewActivityTitle = findViewById(R.id.textview_activity_title);
        textViewActivityTitle.setText(ACTIVITY_TITLE);

        // A missing value defaults to "0", so only a stored "1" hides the ad.
        String isSubscribed = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE).getString("subscribed_or_not", "0");
        if (isSubscribed.equals("1")) {
            binding.adView.setVisibility(View.GONE);
        } else {
            binding.adView.setVisibility(View.VISIBLE);
            // The ad request goes out right after initialize starts; the empty callback means
            // nothing waits for initialization to finish.
            MobileAds.initialize(this, initializationStatus -> {
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            binding.adView.loadAd(adRequest);
        }

        // A single recognizer is created once and reused for every picked image.
        textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);

        binding.buttonAddImage.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE);
        });

        binding.buttonToCopy.setOnClickListener(view -> {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies the field's current text, including any edits the user made after
            // recognition.
            ClipData clipData = ClipData.newPlainText("textToCopy", binding.resultEt.getText().toString());
            clipboardManager.setPrimaryClip(clipData);
            new CustomToast(PhotoToCodeActivity.this).showToast("The text has been successfully copied.", CustomToast.toastLength.SHORT);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and results without an image address.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri imageUri = data.getData();
        // try-with-resources closes the stream once the preview bitmap is decoded.
        try (InputStream inputStream = getContentResolver().openInputStream(imageUri)) {
            binding.imageIv.setImageBitmap(BitmapFactory.decodeStream(inputStream));
            // The image is opened again from the address for recognition; fromFilePath throws
            // IOException if it cannot be read, which the catch below handles.
            InputImage inputImage = InputImage.fromFilePath(PhotoToCodeActivity.this, imageUri);
            // Recognition finishes later on the task's listeners; success replaces the whole
            // result text, failure only shows a toast.
            textRecognizer.process(inputImage)
                    .addOnSuccessListener(text -> binding.resultEt.setText(text.getText()))
                    .addOnFailureListener(e -> new CustomToast(PhotoToCodeActivity.this).showToast("The text could not be read from the image.", CustomToast.toastLength.LONG));
        } catch (IOException e) {
            new CustomToast(PhotoToCodeActivity.this).showToast("The image could not be opened.", CustomToast.toastLength.LONG);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the exit animation after the activity finishes.
        overridePendingTransition(R.anim.intent_no_animation, R.anim.intent_exit_animation);
    }
}
