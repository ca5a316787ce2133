/*
 * A documents provider whose tree URI a test returns as the picked folder. install registers it
 * with Robolectric under AUTHORITY. When a screen creates a document, createDocument records a
 * byte buffer under the file's display name. It also registers that buffer with the shadow content
 * resolver as the output stream of the document's URI, so whatever the screen writes lands in
 * files. The query methods answer null, and openDocument throws for every id.
 */
package com.calraren.htmleditor.code_editor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

/** A picked folder for the save-to-file tests: files created in it are kept by name. */
public class FolderProvider extends DocumentsProvider {
    static final String AUTHORITY = "com.calraren.htmleditor.test.folder";
    /**
     * Tree URI of the document "root", which tests hand back as the chosen folder; created
     * documents get ids under it.
     */
    static final Uri TREE = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "root");
    /**
     * Keyed by display name, so a second file with the same name replaces the first buffer.
     */
    final Map<String, ByteArrayOutputStream> files = new HashMap<>();

    /**
     * DocumentsProvider accepts its info only when the provider is exported, grants URI
     * permissions and is guarded by MANAGE_DOCUMENTS for reading and writing, so all four are set
     * before create.
     */
    static FolderProvider install() {
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        return Robolectric.buildContentProvider(FolderProvider.class).create(info).get();
    }

    @Override
    public String createDocument(String parentId, String mimeType, String displayName) {
        // Saving "Demo.html" in "root" gives the id "root/Demo.html". The document URI built from
        // it under TREE is the one a writer opens.
        String id = parentId + "/" + displayName;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        files.put(displayName, out);
        shadowOf(getContext().getContentResolver())
                .registerOutputStream(DocumentsContract.buildDocumentUriUsingTree(TREE, id), out);
        return id;
    }

    @Override
    public boolean onCreate() {
        // Returning true marks the provider as loaded.
        return true;
    }

    @Override
    public Cursor queryRoots(String[] projection) {
        return null;
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) {
        return null;
    }

    @Override
    public Cursor queryChildDocuments(String parentId, String[] projection, String sortOrder) {
        return null;
    }

    @Override
    public ParcelFileDescriptor openDocument(String id, String mode, CancellationSignal signal)
            throws FileNotFoundException {
        throw new FileNotFoundException(id);
    }
}
