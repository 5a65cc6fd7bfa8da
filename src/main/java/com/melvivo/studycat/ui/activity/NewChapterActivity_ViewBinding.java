/*
 * Binds NewChapterActivity's views with ButterKnife: the constructor looks up four views by id,
 * casts them into the activity's fields and sends clicks on the back icon and next button to
 * onViewClicked; unbind undoes this.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;

public class NewChapterActivity_ViewBinding implements Unbinder {
  private NewChapterActivity target;

  private View ivBackView;
  private View relativeXiayibuView;

  /**
   * Uses the window's decor view as the root, so every id in the inflated layout can be found.
   */
  public NewChapterActivity_ViewBinding(NewChapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewChapterActivity_ViewBinding(final NewChapterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mrecy_tag = Utils.findRequiredViewAsType(source, R.id.recy_tag, "field 'mrecy_tag'", RecyclerView.class);
    target.mrecyclerSelect = Utils.findRequiredViewAsType(source, R.id.recycler_select, "field 'mrecyclerSelect'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.relative_xiayibu, "field 'relativeXiayibu' and method 'onViewClicked'");
    target.relativeXiayibu = Utils.castView(view, R.id.relative_xiayibu, "field 'relativeXiayibu'", RelativeLayout.class);
    relativeXiayibuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewChapterActivity target = this.target;
    // Unbinding works once; target is nulled right after the check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mrecy_tag = null;
    target.mrecyclerSelect = null;
    target.relativeXiayibu = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    relativeXiayibuView.setOnClickListener(null);
    relativeXiayibuView = null;
  }
}
