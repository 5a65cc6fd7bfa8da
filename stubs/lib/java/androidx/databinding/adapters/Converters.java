// Stand-in for the androidx data-binding runtime (not served): only the members the app calls.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/** Conversions that generated bindings apply between an expression's type and a setter's. */
public class Converters {

    private Converters() {
    }

    /** A colour int given where a Drawable is expected (for example android:background). */
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
