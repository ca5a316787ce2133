// Stand-in for the text-recognition API's input image (the API is not served to this build): holds
// the bytes of the picked image file.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class InputImage {

    private final byte[] bytes;

    private InputImage(byte[] bytes) {
        this.bytes = bytes;
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Can't open " + uri);
            }
            return new InputImage(in.readAllBytes());
        }
    }

    public byte[] getBytes() {
        return bytes;
    }
}
