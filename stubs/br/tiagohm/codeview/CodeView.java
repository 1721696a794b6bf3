/*
 * Stand-in for CodeView: shows the code as monospaced plain text with line numbers, in the theme's
 * colours, and tells the listener when it starts and finishes. The code is laid out on the next
 * pass of the UI thread, so the listener sees the start before the text appears.
 */
package br.tiagohm.codeview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CodeView extends TextView {

    public interface OnHighlightListener {
        void onStartCodeHighlight();

        void onFinishCodeHighlight();

        void onLanguageDetected(Language language, int relevance);

        void onFontSizeChanged(int sizeInPx);

        void onLineClicked(int lineNumber, String content);
    }

    private OnHighlightListener listener;
    private Theme theme = Theme.ARDUINO_LIGHT;
    private String code = "";
    private float fontSize = 14;
    private int startLineNumber = 1;

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.MONOSPACE);
    }

    public CodeView setOnHighlightListener(OnHighlightListener listener) {
        this.listener = listener;
        return this;
    }

    public CodeView setTheme(Theme theme) {
        this.theme = theme;
        return this;
    }

    public CodeView setCode(String code) {
        this.code = code;
        return this;
    }

    /** Plain text looks the same in every language. */
    public CodeView setLanguage(Language language) {
        return this;
    }

    public CodeView setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    /** The text scrolls in its parent; there is no pinch zoom. */
    public CodeView setZoomEnabled(boolean zoomEnabled) {
        return this;
    }

    public CodeView setStartLineNumber(int startLineNumber) {
        this.startLineNumber = startLineNumber;
        return this;
    }

    public void apply() {
        if (listener != null) {
            listener.onStartCodeHighlight();
        }
        post(() -> {
            StringBuilder text = new StringBuilder();
            String[] lines = code.split("\n", -1);
            for (int i = 0; i < lines.length; i++) {
                text.append(String.format(Locale.ENGLISH, "%4d  %s\n", startLineNumber + i, lines[i]));
            }
            setText(text);
            setTextSize(fontSize);
            setTextColor(theme.textColor);
            setBackgroundColor(theme.backgroundColor);
            if (listener != null) {
                listener.onFinishCodeHighlight();
            }
        });
    }
}
