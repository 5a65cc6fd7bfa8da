// Stand-in for NiceSpinner 1.4 (org.angmarch.views, not served): only the members the app calls.
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
