// Stand-in for the androidx data-binding runtime (not served): only the members the app calls.
package androidx.databinding;

import java.io.Serializable;

/**
 * An observable holder of one object: set() stores a different value and tells the callbacks
 * (property id 0).
 */
public class ObservableField<T> extends BaseObservable implements Serializable {

    private static final long serialVersionUID = 1L;

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
