// Replacement for the code editor view of com.susmit.aceeditor (not served to this build): an
// EditText that edits code with undo/redo history, clipboard cut/copy/paste, font size, theme
// colours and soft wrap. setText takes the text as a JavaScript string body (the form the callers
// escape it to: \\ \" \' \n \r \t), and requestText answers with the plain text through the
// ResultReceivedListener. Mode, auto-complete and snippets are kept as settings.
package com.susmit.aceeditor;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;

import java.util.ArrayDeque;
import java.util.Deque;

public class AceEditor extends EditText {

    public enum Mode {HTML, PHP, Python}

    /** Editor colour schemes; R.array.string_array_editor_themes names them in this order. */
    public enum Theme {
        AMBIANCE("#202020", "#E6E1DC"),
        CHROME("#FFFFFF", "#000000"),
        CLOUDS("#FFFFFF", "#000000"),
        COBALT("#002240", "#FFFFFF"),
        DRACULA("#282A36", "#F8F8F2"),
        ECLIPSE("#FFFFFF", "#000000"),
        GITHUB("#FFFFFF", "#24292E"),
        IDLE_FINGERS("#323232", "#FFFFFF"),
        MONOKAI("#272822", "#F8F8F2"),
        SOLARIZED_DARK("#002B36", "#93A1A1"),
        SOLARIZED_LIGHT("#FDF6E3", "#586E75"),
        TERMINAL("#000000", "#DEDEDE"),
        TWILIGHT("#141414", "#F8F8F8"),
        XCODE("#FFFFFF", "#000000");

        final int background;
        final int foreground;

        Theme(String background, String foreground) {
            this.background = Color.parseColor(background);
            this.foreground = Color.parseColor(foreground);
        }
    }

    public static final class Request {
        public static final int TEXT_REQUEST = 0;

        private Request() {
        }
    }

    private final Deque<String> undoHistory = new ArrayDeque<>();
    private final Deque<String> redoHistory = new ArrayDeque<>();
    private boolean restoring;
    private ResultReceivedListener resultReceivedListener;
    private Mode mode = Mode.HTML;
    private Theme theme = Theme.IDLE_FINGERS;
    private boolean autoComplete = true;
    private boolean enableSnippets = true;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AceEditor(Context context) {
        this(context, null);
    }

    public AceEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.TOP | Gravity.START);
        setTypeface(Typeface.MONOSPACE);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        setTheme(theme);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!restoring) {
                    undoHistory.push(s.toString());
                    redoHistory.clear();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** Shows the code given as the body of a JavaScript string literal. */
    public void setText(String escapedText) {
        String text = unescape(escapedText);
        if (!text.equals(getText().toString())) {
            super.setText(text);
            setSelection(text.length());
        }
    }

    /** Answers with the editor's text through the result listener, once the caller is done. */
    public void requestText() {
        handler.post(() -> {
            if (resultReceivedListener != null) {
                resultReceivedListener.onReceived(Request.TEXT_REQUEST, getText().toString());
            }
        });
    }

    public void setResultReceivedListener(ResultReceivedListener listener) {
        resultReceivedListener = listener;
    }

    /** The view is ready as soon as it exists, so the listener is told at once. */
    public void setOnLoadedEditorListener(OnLoadedEditorListener listener) {
        listener.onCreate();
    }

    public void undo() {
        restore(undoHistory, redoHistory);
    }

    public void redo() {
        restore(redoHistory, undoHistory);
    }

    private void restore(Deque<String> from, Deque<String> to) {
        if (from.isEmpty()) {
            return;
        }
        to.push(getText().toString());
        restoring = true;
        String text = from.pop();
        super.setText(text);
        setSelection(text.length());
        restoring = false;
    }

    public void cut() {
        copy();
        getText().delete(selectionFrom(), selectionTo());
    }

    public void copy() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        String selected = getText().subSequence(selectionFrom(), selectionTo()).toString();
        clipboard.setPrimaryClip(ClipData.newPlainText("code", selected));
    }

    public void paste() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (!clipboard.hasPrimaryClip() || clipboard.getPrimaryClip().getItemCount() == 0) {
            return;
        }
        CharSequence pasted = clipboard.getPrimaryClip().getItemAt(0).coerceToText(getContext());
        getText().replace(selectionFrom(), selectionTo(), pasted);
    }

    // A selection made backwards has its start after its end
    private int selectionFrom() {
        return Math.min(getSelectionStart(), getSelectionEnd());
    }

    private int selectionTo() {
        return Math.max(getSelectionStart(), getSelectionEnd());
    }

    public void setFontSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Sets only the background and text colour, where an Ace theme also colours the syntax and the
     * gutter.
     */
    public void setTheme(Theme theme) {
        this.theme = theme;
        setBackgroundColor(theme.background);
        setTextColor(theme.foreground);
    }

    public void setSoftWrap(boolean softWrap) {
        setHorizontallyScrolling(!softWrap);
    }

    /**
     * Only stored: the text gets no highlighting for the mode, unlike the Ace editor, which
     * colours code by its mode.
     */
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setAutoComplete(boolean autoComplete) {
        this.autoComplete = autoComplete;
    }

    public void setEnableSnippets(boolean enableSnippets) {
        this.enableSnippets = enableSnippets;
    }

    private static String unescape(String s) {
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char next = s.charAt(++i);
                switch (next) {
                    case 'n':
                        out.append('\n');
                        break;
                    case 'r':
                        out.append('\r');
                        break;
                    case 't':
                        out.append('\t');
                        break;
                    default:
                        out.append(next);
                        break;
                }
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
