// Stand-in for the androidx data-binding runtime (not served): only the members the app calls.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Setters that generated bindings call for View attributes. */
public class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    /** android:background bound to a drawable (colours arrive through Converters). */
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
