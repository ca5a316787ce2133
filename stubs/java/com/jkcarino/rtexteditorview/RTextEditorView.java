// Stand-in for the rich text editor view (not served to this build): a WebView editing a
// contenteditable page of the HTML it keeps. A command changes that HTML and reloads the page with it;
// the stand-in keeps no selection, so a style wraps the whole text and an insert goes at its end.
// What the user types on the page comes back through the "editor" JavaScript interface.
package com.jkcarino.rtexteditorview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.Map;

public class RTextEditorView extends WebView {

    /** document.execCommand names and the markup each gives the text (%1$s) with its value (%2$s). */
    private static final Map<String, String> COMMANDS = Map.ofEntries(
            Map.entry("bold", "<b>%1$s</b>"),
            Map.entry("italic", "<i>%1$s</i>"),
            Map.entry("underline", "<u>%1$s</u>"),
            Map.entry("strikeThrough", "<strike>%1$s</strike>"),
            Map.entry("justifyLeft", "<div style=\"text-align: left;\">%1$s</div>"),
            Map.entry("justifyCenter", "<div style=\"text-align: center;\">%1$s</div>"),
            Map.entry("justifyRight", "<div style=\"text-align: right;\">%1$s</div>"),
            Map.entry("insertUnorderedList", "<ul><li>%1$s</li></ul>"),
            Map.entry("insertOrderedList", "<ol><li>%1$s</li></ol>"),
            Map.entry("foreColor", "<font color=\"%2$s\">%1$s</font>"),
            Map.entry("hiliteColor", "<span style=\"background-color: %2$s;\">%1$s</span>"),
            Map.entry("insertHTML", "%1$s%2$s"));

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
                + "oninput=\"editor.onInput(document.body.innerHTML)\">" + html + "</body></html>",
                "text/html", "utf-8", null);
    }

    /** Called by the page with its HTML each time the user edits it. */
    @JavascriptInterface
    public void onInput(String html) {
        this.html = html;
    }

    void exec(String command, String value) {
        html = String.format(COMMANDS.get(command), html, value);
        load();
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
