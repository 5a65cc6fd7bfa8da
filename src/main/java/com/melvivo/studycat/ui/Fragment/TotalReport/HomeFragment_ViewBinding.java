/*
 * Binds HomeFragment's back icon and four text views by id and sends back-icon clicks to
 * onViewClicked through a debouncing listener. unbind clears the fields and that listener.
 */
package com.melvivo.studycat.ui.Fragment.TotalReport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View icBackView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The back icon is looked up once as a plain View, kept in icBackView for unbind, and cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCalss = Utils.findRequiredViewAsType(source, R.id.tv_calss, "field 'tvCalss'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.tvCalss = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvPage = null;

    // Only the back icon has a listener to remove; the text views were bound without one.
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
