// Stand-in for the androidx data-binding runtime (not served): only the members the app calls.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Setters that generated bindings call for ImageView attributes. */
public class ImageViewBindingAdapter {

    private ImageViewBindingAdapter() {
    }

    /** android:src bound to a drawable. */
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
