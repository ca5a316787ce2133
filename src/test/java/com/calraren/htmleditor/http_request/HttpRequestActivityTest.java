/*
 * Sends requests through HttpRequestActivity's address field and send button, then checks the
 * response text, the field error and the progress bar. send builds the screen, types the address
 * and clicks send. The answer arrives asynchronously, so the tests poll with idleUntil, which runs
 * the main looper until the response view has text. BackendStandIn.ensureRunning comes first so
 * that the backend behind api_v1 is listening.
 */
package com.calraren.htmleditor.http_request;

import static com.calraren.htmleditor.online_content.BackendStandIn.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.online_content.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestActivityTest {

    private HttpRequestActivity send(String address) {
        HttpRequestActivity activity = Robolectric.buildActivity(HttpRequestActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edittext_request_address)).setText(address);
        activity.findViewById(R.id.button_send_request).performClick();
        return activity;
    }

    private static TextView response(HttpRequestActivity activity) {
        return activity.findViewById(R.id.textview_response);
    }

    @Test
    public void showsTheResponseBodyOfAnAddressOnThisMachine() throws Exception {
        BackendStandIn.ensureRunning();
        // The request asks for one tag starting at index 0. The body is shown raw, with its
        // escaped brackets and quotes, not decoded.
        HttpRequestActivity activity = send(RuntimeEnvironment.getApplication().getString(R.string.api_v1) + "html-tags/fetch.php?start=0&limit=1");
        assertTrue(idleUntil(() -> response(activity).length() > 0));
        assertEquals("[{\"id\":\"1\",\"name\":\"&lt;a&gt;\",\"description\":\"Defines a hyperlink: "
                + "&lt;a href=\\\"page.html\\\"&gt;Next page&lt;/a&gt;\"}]", response(activity).getText().toString());
        // Once the answer is shown, the progress bar is hidden again.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void anEmptyAddressGetsTheFieldErrorAndSendsNothing() {
        // An address of only spaces counts as empty, so the field gets its error, the progress bar
        // stays GONE and no response text appears.
        HttpRequestActivity activity = send("  ");
        EditText address = activity.findViewById(R.id.edittext_request_address);
        assertEquals("Enter an address.", String.valueOf(address.getError()));
        assertEquals(View.GONE, ((ProgressBar) activity.findViewById(R.id.progress_bar)).getVisibility());
        assertEquals("", response(activity).getText().toString());
    }

    @Test
    public void anAddressThatCannotBeReachedShowsTheError() throws Exception {
        // Nothing is expected to answer at this address, so the failure path writes the generic
        // error into the response view.
        HttpRequestActivity activity = send("http://127.0.0.1:1/");
        assertTrue(idleUntil(() -> response(activity).length() > 0));
        assertEquals("Some error occurred.", response(activity).getText().toString());
    }
}
