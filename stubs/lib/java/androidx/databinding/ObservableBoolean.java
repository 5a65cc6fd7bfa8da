// Stand-in for the androidx data-binding runtime (not served): only the members the app calls.
package androidx.databinding;

import java.io.Serializable;

/**
 * An observable boolean: set() stores a different value and tells the callbacks (property id 0).
 */
public class ObservableBoolean extends BaseObservable implements Serializable {

    /**
     * The library class is also Parcelable. This one is Serializable only.
     */
    private static final long serialVersionUID = 1L;

    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
