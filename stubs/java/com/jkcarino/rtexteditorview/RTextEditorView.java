// Stand-in for the rich text editor view (not served to this build): a WebView editing a
// contenteditable page. A command goes to the page as JavaScript (document.execCommand, inserts as
// insertHTML), so it acts on the user's selection there.
package com.jkcarino.rtexteditorview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

public class RTextEditorView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public RTextEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        loadDataWithBaseURL(null, "<html><body contenteditable=\"true\"></body></html>", "text/html", "utf-8", null);
    }

    void exec(String command, String value) {
        evaluateJavascript("document.execCommand(" + JSONObject.quote(command) + ", false, "
                + JSONObject.quote(value) + ");", null);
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
