/*
 * Runs a rich-text editor screen. onCreate applies the saved theme, forces the light night mode
 * and sets up the custom action bar. It then binds the toolbar to the editor view so the toolbar's
 * buttons format the editor's text. The link, table and two colour buttons each open a dialog
 * first, and the chosen value goes to the editor view's insert or colour method. Back closes the
 * screen with the exit animation.
 */
package com.calraren.htmleditor.wysiwyg_editor;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.databinding.WysiwygEditorActivityMainBinding;
import com.calraren.htmleditor.databinding.WysiwygEditorDialogInsertLinkBinding;
import com.calraren.htmleditor.utilities.CustomActionBar;
import com.calraren.htmleditor.utilities.TinyDB;

/**
 * A rich text (WYSIWYG) editor: the toolbar's buttons format the text of the editor view; link,
 * table and colour buttons first ask for what they insert.
 */
public class WysiwygActivity extends AppCompatActivity {

    WysiwygEditorActivityMainBinding binding;
    /**
     * Shown as the action bar title.
     */
    String ACTIVITY_TITLE = "WYSIWYG Editor";
    TinyDB tinyDB;
    /**
     * Key of the saved app theme, read through TinyDB.
     */
    String settingsAppTheme = "settings_app_theme";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tinyDB = new TinyDB(WysiwygActivity.this);
        // Only the value "light" picks the light theme; anything else, an unset key included,
        // falls to the dark one. This must run before the layout is inflated.
        switch (tinyDB.getString(settingsAppTheme)) {
            case "light":
                setTheme(R.style.LightTheme);
                break;
            default:
                setTheme(R.style.DarkTheme);
                break;
        }
        binding = WysiwygEditorActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This sets the night mode for the whole app, not only for this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        new CustomActionBar(WysiwygActivity.this).setCustomActionBar(getSupportActionBar(), getWindow());
        // This screen has no action for the action bar button
        findViewById(R.id.action_bar_button).setVisibility(View.GONE);
        TextView textViewActivityTitle = findViewById(R.id.textview_activity_title);
        textViewActivityTitle.setText(ACTIVITY_TITLE);

        // Binds the toolbar to this editor view, so the toolbar's formatting buttons act on it.
        binding.editorToolbar.setEditorView(binding.editorView);

        binding.insertLink.setOnClickListener(view -> showInsertLinkDialog());

        binding.insertTable.setOnClickListener(view -> {
            // The array is read on each click, and the dialog's listener indexes this same array
            // by the tapped position.
            String[] sizes = getResources().getStringArray(R.array.wysiwyg_table_sizes);
            showChoices(R.string.wysiwyg_insert_table, sizes, (dialog, which) -> {
                // An item such as "3 x 4" splits into "3" and "4", which go to insertTable as its
                // two numbers. An item not of that shape makes parseInt or the index throw.
                String[] columnsAndRows = sizes[which].split(" x ");
                binding.editorView.insertTable(Integer.parseInt(columnsAndRows[0]), Integer.parseInt(columnsAndRows[1]));
            });
        });

        // Colour values are matched to the names shown in the dialog by position, so both arrays
        // must keep the same order and length.
        String[] colors = getResources().getStringArray(R.array.wysiwyg_color_values);
        binding.textForeColor.setOnClickListener(view -> showChoices(R.string.wysiwyg_text_color,
                getResources().getStringArray(R.array.wysiwyg_color_names),
                (dialog, which) -> binding.editorView.setTextColor(Color.parseColor(colors[which]))));
        binding.textBackColor.setOnClickListener(view -> showChoices(R.string.wysiwyg_text_back_color,
                getResources().getStringArray(R.array.wysiwyg_color_names),
                (dialog, which) -> binding.editorView.setTextBackgroundColor(Color.parseColor(colors[which]))));
    }

    /**
     * setItems passes the position of the tapped item to the listener as which, and the dialog
     * closes on that tap.
     */
    private void showChoices(int title, String[] items, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(WysiwygActivity.this).setTitle(title).setItems(items, listener).show();
    }

    private void showInsertLinkDialog() {
        WysiwygEditorDialogInsertLinkBinding dialogBinding = WysiwygEditorDialogInsertLinkBinding.inflate(getLayoutInflater());
        new AlertDialog.Builder(WysiwygActivity.this)
                .setTitle(R.string.wysiwyg_insert_link)
                .setView(dialogBinding.getRoot())
                .setPositiveButton("Insert", (dialog, which) -> {
                    String linkTo = dialogBinding.linkTo.getText().toString().trim();
                    String textToDisplay = dialogBinding.textToDisplay.getText().toString().trim();
                    // Both fields are trimmed. If the display text is empty, the link shows its
                    // own address.
                    binding.editorView.insertLink(linkTo, textToDisplay.isEmpty() ? linkTo : textToDisplay);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so it replaces the closing transition of this screen.
        overridePendingTransition(R.anim.intent_no_animation, R.anim.intent_exit_animation);
    }
}
