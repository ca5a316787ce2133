/*
 * Robolectric tests for PhotoToCodeActivity. They answer its ACTION_GET_CONTENT image picker
 * through the shadow and check that a rendered PNG of code is recognised into resultEt. They also
 * cover copying the result to the clipboard and a cancelled pick that changes nothing. setUp
 * builds a fresh activity for each test.
 */
package com.calraren.htmleditor.photo_to_code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.calraren.htmleditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PhotoToCodeActivityTest {

    /**
     * Drawn into the test image and expected back from recognition; the copy test also puts it on
     * the clipboard.
     */
    private static final String CODE = "<p>Hello World</p>";

    private PhotoToCodeActivity activity;
    private EditText resultEt;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(PhotoToCodeActivity.class).setup().get();
        resultEt = activity.findViewById(R.id.resultEt);
    }

    /** Clicks "add image" and answers the picker with the given result. */
    private void pick(int resultCode, Intent data) {
        activity.findViewById(R.id.button_add_image).performClick();
        // Checks that the request really is an image picker before answering. Replying with the
        // same intent lets the shadow match it to the pending request.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        shadowOf(activity).receiveResult(picker.intent, resultCode, data);
    }

    @Test
    public void pickedImageOfCodeIsRecognisedIntoResult() throws Exception {
        // Black 40-point sans-serif text on white, antialiased, at baseline y=75 in a 760×120
        // image, wide enough to hold the whole string.
        BufferedImage image = new BufferedImage(760, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 40));
        g.drawString(CODE, 30, 75);
        g.dispose();
        File png = File.createTempFile("code", ".png");
        png.deleteOnExit();
        ImageIO.write(image, "png", png);

        pick(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The picked image is shown right away, before recognition finishes.
        assertNotNull(((ImageView) activity.findViewById(R.id.imageIv)).getDrawable());
        // Polls up to 600 × 100 ms, about 60 seconds, and idles the main looper each round so the
        // posted result can be applied. The loop stops as soon as resultEt has text.
        for (int i = 0; i < 600 && resultEt.length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(CODE, resultEt.getText().toString());
    }

    @Test
    public void copyPutsResultOnClipboard() {
        resultEt.setText(CODE);
        activity.findViewById(R.id.button_to_copy).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(CODE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void cancelledPickChangesNothing() {
        // A cancelled result with null data. Idling runs any posted work before checking that the
        // text and image stay empty.
        pick(Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", resultEt.getText().toString());
        assertNull(((ImageView) activity.findViewById(R.id.imageIv)).getDrawable());
    }
}
