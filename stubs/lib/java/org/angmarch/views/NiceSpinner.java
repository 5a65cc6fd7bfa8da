// Stand-in for NiceSpinner 1.4 (org.angmarch.views, not served): only the members the app calls.
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view showing the selected item of a list; a tap opens the list in a drop-down, and
 * picking an item shows it and reports it to the OnSpinnerItemSelectedListener.
 */
public class NiceSpinner extends AppCompatTextView {

    private final List<String> mItems = new ArrayList<>();
    private int mSelectedIndex;
    private OnSpinnerItemSelectedListener mListener;
    private ListPopupWindow mPopup;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No drop-down arrow is drawn in this stub, unlike the library's NiceSpinner, which shows
        // one beside the text by default.
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setSingleLine(true);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });
    }

    /** Shows these items (their toString()), selecting the first. */
    public <T> void attachDataSource(List<T> list) {
        mItems.clear();
        if (list != null) {
            for (T item : list) {
                mItems.add(String.valueOf(item));
            }
        }
        mSelectedIndex = 0;
        setText(mItems.isEmpty() ? "" : mItems.get(0));
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        mListener = listener;
    }

    private void showDropDown() {
        if (mItems.isEmpty() || !isEnabled()) {
            return;
        }
        if (mPopup == null) {
            mPopup = new ListPopupWindow(getContext());
            mPopup.setAnchorView(this);
            mPopup.setModal(true);
            mPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mSelectedIndex = position;
                    setText(mItems.get(position));
                    mPopup.dismiss();
                    if (mListener != null) {
                        mListener.onItemSelected(NiceSpinner.this, view, position, id);
                    }
                }
            });
        }
        mPopup.setAdapter(new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1, new ArrayList<>(mItems)));
        mPopup.setWidth(getWidth() > 0 ? getWidth() : ListPopupWindow.WRAP_CONTENT);
        mPopup.setSelection(mSelectedIndex);
        mPopup.show();
    }
}
