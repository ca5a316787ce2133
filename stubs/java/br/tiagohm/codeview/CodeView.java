// Stand-in for br.tiagohm.codeview (not served to this build): a scrolling monospace text view that
// shows code with the theme's colours, HTML highlighting, line numbers, line wrap, a font size and
// pinch zoom, reporting to an OnHighlightListener. Settings take effect on apply().
package br.tiagohm.codeview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CodeView extends TextView {

    public interface OnHighlightListener {
        void onStartCodeHighlight();

        void onFinishCodeHighlight();

        void onLanguageDetected(Language language, int relevance);

        void onFontSizeChanged(int sizeInPx);

        void onLineClicked(int lineNumber, String content);
    }

    // A comment, or a tag with its name (group 3) and the rest up to '>' (group 4).
    private static final Pattern HTML_TOKEN =
            Pattern.compile("(<!--.*?-->)|(<(/?[A-Za-z!][^\\s/>]*)([^>]*)>)", Pattern.DOTALL);
    // An attribute name (group 1) with its optional value (group 2).
    private static final Pattern ATTRIBUTE =
            Pattern.compile("([^\\s=\"'/]+)(?:\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s\"'>]+))?");

    private OnHighlightListener listener;
    private Theme theme = Theme.DARCULA;
    private Language language;
    private String code = "";
    private boolean wrapLine, zoomEnabled, showLineNumber;
    private int startLineNumber = 1;
    private float fontSize = 14;

    private final ScaleGestureDetector scaleDetector;

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.MONOSPACE);
        setMovementMethod(ScrollingMovementMethod.getInstance());
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        fontSize = Math.max(8f, Math.min(48f, fontSize * detector.getScaleFactor()));
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                        if (listener != null) {
                            listener.onFontSizeChanged(Math.round(getTextSize()));
                        }
                        return true;
                    }
                });
    }

    public CodeView setOnHighlightListener(OnHighlightListener listener) {
        this.listener = listener;
        return this;
    }

    public CodeView setTheme(Theme theme) {
        this.theme = theme;
        return this;
    }

    public CodeView setLanguage(Language language) {
        this.language = language;
        return this;
    }

    public CodeView setCode(String code) {
        this.code = code == null ? "" : code;
        return this;
    }

    public CodeView setWrapLine(boolean wrapLine) {
        this.wrapLine = wrapLine;
        return this;
    }

    public CodeView setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public CodeView setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
        return this;
    }

    public CodeView setShowLineNumber(boolean showLineNumber) {
        this.showLineNumber = showLineNumber;
        return this;
    }

    public CodeView setStartLineNumber(int startLineNumber) {
        this.startLineNumber = startLineNumber;
        return this;
    }

    /** Shows the code with the current settings. */
    public void apply() {
        if (listener != null) {
            listener.onStartCodeHighlight();
        }
        SpannableStringBuilder text = new SpannableStringBuilder(code);
        if (language == Language.HTML) {
            highlightHtml(text);
        }
        if (showLineNumber) {
            addLineNumbers(text);
        }
        setBackgroundColor(theme.background);
        setTextColor(theme.text);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        setHorizontallyScrolling(!wrapLine);
        setText(text);
        if (listener != null) {
            listener.onFinishCodeHighlight();
        }
    }

    private void highlightHtml(SpannableStringBuilder text) {
        Matcher token = HTML_TOKEN.matcher(code);
        while (token.find()) {
            if (token.group(1) != null) {
                color(text, theme.comment, token.start(1), token.end(1));
                continue;
            }
            color(text, theme.tag, token.start(2), token.end(2));
            Matcher attribute = ATTRIBUTE.matcher(code).region(token.start(4), token.end(4));
            while (attribute.find()) {
                color(text, theme.attribute, attribute.start(1), attribute.end(1));
                if (attribute.group(2) != null) {
                    color(text, theme.string, attribute.start(2), attribute.end(2));
                }
            }
        }
    }

    private void addLineNumbers(SpannableStringBuilder text) {
        String[] lines = code.split("\n", -1);
        int width = String.valueOf(startLineNumber + lines.length - 1).length();
        // From the last line up, so the offsets of the lines above stay as they are.
        int end = code.length();
        for (int i = lines.length - 1; i >= 0; i--) {
            int start = end - lines[i].length();
            String number = String.format("%" + width + "d  ", startLineNumber + i);
            text.insert(start, number);
            color(text, theme.lineNumber, start, start + number.length());
            end = start - 1;
        }
    }

    private static void color(SpannableStringBuilder text, int color, int start, int end) {
        text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
