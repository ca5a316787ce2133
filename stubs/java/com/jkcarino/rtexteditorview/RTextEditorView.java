// Stand-in for the rich text editor view (not served to this build): a WebView editing a
// contenteditable page. A command goes to the page as JavaScript (document.execCommand, inserts as
// insertHTML), so it acts on the user's selection there; the page reports its HTML through the
// "editor" JavaScript interface after every input and command, so the view's HTML is the page's.
package com.jkcarino.rtexteditorview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

public class RTextEditorView extends WebView {

    /** What the page runs to report its HTML. */
    private static final String REPORT = "editor.onInput(document.body.innerHTML)";

    private volatile String html = "";

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RTextEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "editor");
        load();
    }

    private void load() {
        loadDataWithBaseURL(null, "<html><body contenteditable=\"true\" "
                + "oninput=\"" + REPORT + "\">" + html + "</body></html>",
                "text/html", "utf-8", null);
    }

    /** Called by the page with its HTML after each input and command. */
    @JavascriptInterface
    public void onInput(String html) {
        this.html = html;
    }

    void exec(String command, String value) {
        evaluateJavascript("document.execCommand(" + JSONObject.quote(command) + ", false, "
                + JSONObject.quote(value) + ");" + REPORT, null);
    }

    public void insertLink(String url, String text) {
        exec("insertHTML", "<a href=\"" + TextUtils.htmlEncode(url) + "\">" + TextUtils.htmlEncode(text) + "</a>");
    }

    public void insertTable(int columns, int rows) {
        StringBuilder table = new StringBuilder("<table border=\"1\" style=\"border-collapse: collapse;\">");
        for (int row = 0; row < rows; row++) {
            table.append("<tr>");
            for (int column = 0; column < columns; column++) {
                table.append("<td><br></td>");
            }
            table.append("</tr>");
        }
        exec("insertHTML", table.append("</table><br>").toString());
    }

    public void setTextColor(int color) {
        exec("foreColor", String.format("#%06X", color & 0xFFFFFF));
    }

    public void setTextBackgroundColor(int color) {
        exec("hiliteColor", String.format("#%06X", color & 0xFFFFFF));
    }
}
