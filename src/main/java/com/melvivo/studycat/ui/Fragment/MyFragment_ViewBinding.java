/*
 * Wires MyFragment's annotated fields and click handler to the views under a given root. The
 * constructor finds each view by id, requiring it to exist and to have the stated type, and
 * assigns it to the fragment. It also routes clicks on my_header to onViewClicked through a
 * DebouncingOnClickListener. unbind reverses this by clearing the fields and the listener.
 */
package com.melvivo.studycat.ui.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View myHeaderView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.myRecycleView = Utils.findRequiredViewAsType(source, R.id.my_recycle, "field 'myRecycleView'", RecyclerView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.my_nickname_tv, "field 'nickNameTv'", TextView.class);
    target.headerIV = Utils.findRequiredViewAsType(source, R.id.my_header_iv, "field 'headerIV'", ImageView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    myHeaderView = Utils.findRequiredView(source, R.id.my_header, "method 'onViewClicked'");
    myHeaderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call to unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecycleView = null;
    target.nickNameTv = null;
    target.headerIV = null;
    target.ageTv = null;

    myHeaderView.setOnClickListener(null);
    myHeaderView = null;
  }
}
