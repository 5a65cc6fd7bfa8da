/*
 * Links AtlasExamSiteListActivity to its layout. It looks up each annotated view by id, stores it
 * in the matching field, and routes taps on the back and next views to onViewClicked. The
 * constructor must run after the layout is set, and unbind may be called once to release
 * everything it attached.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;
import com.melvivo.studycat.widght.CircleProgressAtlasView;
import com.melvivo.studycat.widght.CustomerExpandableListView;

public class AtlasExamSiteListActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, so it also marks whether the bindings are still active.
   */
  private AtlasExamSiteListActivity target;

  private View ivBackView;

  private View relativeXiayibuView;

  /**
   * Searches the whole window's decor view, so the content view must already be set when this is
   * called.
   */
  public AtlasExamSiteListActivity_ViewBinding(AtlasExamSiteListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AtlasExamSiteListActivity_ViewBinding(final AtlasExamSiteListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener drops a second tap that lands before the first has been handled, so
    // rapid taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_xiayibu, "field 'relative_xiayibu' and method 'onViewClicked'");
    target.relative_xiayibu = Utils.castView(view, R.id.relative_xiayibu, "field 'relative_xiayibu'", RelativeLayout.class);
    relativeXiayibuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup also checks the view's type and fails with the field name in the message if it
    // does not match.
    target.mrecyclerKnowledge = Utils.findRequiredViewAsType(source, R.id.recycler_knowledge, "field 'mrecyclerKnowledge'", CustomerExpandableListView.class);
    target.tv_nav = Utils.findRequiredViewAsType(source, R.id.tv_nav, "field 'tv_nav'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvShulian = Utils.findRequiredViewAsType(source, R.id.tv_shulian, "field 'tvShulian'", TextView.class);
    target.tvJiben = Utils.findRequiredViewAsType(source, R.id.tv_jiben, "field 'tvJiben'", TextView.class);
    target.tvWei = Utils.findRequiredViewAsType(source, R.id.tv_wei, "field 'tvWei'", TextView.class);
    target.tvWeijiesuo = Utils.findRequiredViewAsType(source, R.id.tv_weijiesuo, "field 'tvWeijiesuo'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleProgressAtlasView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
  }

  /**
   * Can run only once; a second call throws. It clears every bound field and removes both click
   * listeners, so neither the activity nor its views stay referenced.
   */
  @Override
  public void unbind() {
    AtlasExamSiteListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.relative_xiayibu = null;
    target.mrecyclerKnowledge = null;
    target.tv_nav = null;
    target.tvTotal = null;
    target.tvShulian = null;
    target.tvJiben = null;
    target.tvWei = null;
    target.tvWeijiesuo = null;
    target.progress = null;
    target.tvProgress = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    relativeXiayibuView.setOnClickListener(null);
    relativeXiayibuView = null;
  }
}
