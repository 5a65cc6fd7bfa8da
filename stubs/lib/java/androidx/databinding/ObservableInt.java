// Stand-in for the androidx data-binding runtime (not served): only the members the app calls.
package androidx.databinding;

import java.io.Serializable;

/**
 * An observable int: set() stores a different value and tells the callbacks (property id 0).
 */
public class ObservableInt extends BaseObservable implements Serializable {

    private static final long serialVersionUID = 1L;

    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
