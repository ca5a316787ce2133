/*
 * Starts the system's document screens for an Activity and reads the text of a picked file. Both
 * pickers are started with startActivityForResult, so the file or folder address comes back to
 * that activity's onActivityResult with PICK_FILE or SAVE_FILE as the request code.
 * readSelectedTextFile then reads a picked file's address as UTF-8 text.
 */
package com.calraren.htmleditor.utilities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Picks text files and folders through the system's document screens, and reads picked files.
 */
public class LocalFileOperations {

    /**
     * Request codes that callers compare in onActivityResult; the two must differ so an open and a
     * save can be told apart.
     */
    public static final int PICK_FILE = 1;
    public static final int SAVE_FILE = 2;

    private final Activity activity;

    public LocalFileOperations(Activity activity) {
        this.activity = activity;
    }

    public void readFileExternalStorage(View view) {
        // CATEGORY_OPENABLE limits the choice to files that can be opened as a stream, and the
        // type limits it to text.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("text/*");
        activity.startActivityForResult(intent, PICK_FILE);
    }

    public void writeFileExternalStorage(View view) {
        // Opens a folder picker, not a file picker; the result address is a document tree that the
        // caller creates the file in.
        activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), SAVE_FILE);
    }

    /** The text of the file at the given address; "" when it can't be read. */
    public String readSelectedTextFile(Uri uri) {
        StringBuilder text = new StringBuilder();
        // Both streams are closed by try-with-resources, even when reading fails.
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            // Reads up to 4096 chars at a time; each pass appends only the read count, so a short
            // last read adds no stale chars.
            char[] buffer = new char[4096];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                text.append(buffer, 0, read);
            }
        } catch (IOException | NullPointerException e) {
            return "";
        }
        return text.toString();
    }
}
