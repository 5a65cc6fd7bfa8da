// Stand-in for kexanie MathView (io.github.kexanie.library, not served): only the members the app calls.
package io.github.kexanie.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A WebView showing the HTML text it is given (formulas included as the HTML carries them). */
public class MathView extends WebView {

    private String mText = "";

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setBackgroundColor(0x00000000);
    }

    public String getText() {
        return mText;
    }

    /** Shows the HTML (null shows nothing). */
    public void setText(String text) {
        mText = text == null ? "" : text;
        // Loads the text as bare HTML, unlike the library, which wraps it in a page that runs its
        // TeX engine.
        loadDataWithBaseURL(null, mText, "text/html", "utf-8", null);
    }
}
