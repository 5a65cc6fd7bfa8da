/*
 * Connects a KnowledgepointDetailActivity to its layout. The constructor finds each view by id
 * under a root view and stores it in the activity's fields. It also sends clicks on the back icon
 * and on the relative_xiayibu container to the activity's onViewClicked. unbind reverses this once
 * by nulling every field and removing both click listeners.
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

import id.bafika.echart.ECharts;

public class KnowledgepointDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private KnowledgepointDetailActivity target;

  private View ivBackView;

  private View relativeXiayibuView;

  public KnowledgepointDetailActivity_ViewBinding(KnowledgepointDetailActivity target) {
    // Searches from the window's decor view, so every bound id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgepointDetailActivity_ViewBinding(final KnowledgepointDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message names the field and method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a repeat click that arrives before an earlier one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares onViewClicked with the back icon, so that method must tell the two apart by view id.
    view = Utils.findRequiredView(source, R.id.relative_xiayibu, "field 'relative_xiayibu' and method 'onViewClicked'");
    target.relative_xiayibu = Utils.castView(view, R.id.relative_xiayibu, "field 'relative_xiayibu'", RelativeLayout.class);
    relativeXiayibuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_shulian = Utils.findRequiredViewAsType(source, R.id.tv_shulian, "field 'tv_shulian'", TextView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    target.tv_jiben = Utils.findRequiredViewAsType(source, R.id.tv_jiben, "field 'tv_jiben'", TextView.class);
    target.tv_wei = Utils.findRequiredViewAsType(source, R.id.tv_wei, "field 'tv_wei'", TextView.class);
    target.tv_weijiesuo = Utils.findRequiredViewAsType(source, R.id.tv_weijiesuo, "field 'tv_weijiesuo'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleProgressAtlasView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", ECharts.class);
  }

  @Override
  public void unbind() {
    KnowledgepointDetailActivity target = this.target;
    // A second unbind has nothing left to clear and fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.relative_xiayibu = null;
    target.tv_total = null;
    target.tv_shulian = null;
    target.tvtitle = null;
    target.tv_jiben = null;
    target.tv_wei = null;
    target.tv_weijiesuo = null;
    target.progress = null;
    target.tv_progress = null;
    target.chart = null;

    // Removing the listeners ends the views' hold on the anonymous handlers that reference the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    relativeXiayibuView.setOnClickListener(null);
    relativeXiayibuView = null;
  }
}
