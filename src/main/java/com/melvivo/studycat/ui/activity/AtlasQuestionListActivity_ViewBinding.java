/*
 * Looks up the views of an AtlasQuestionListActivity layout by id and fills the activity's eleven
 * bound fields. Clicks on the next button and on the back icon both go to the same onViewClicked,
 * which tells them apart by view id. Every lookup is required, so a missing id or a wrong view
 * type fails during construction. unbind nulls the fields, detaches both listeners and may be
 * called only once.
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

public class AtlasQuestionListActivity_ViewBinding implements Unbinder {
  private AtlasQuestionListActivity target;

  /**
   * The next button and the back icon are kept separately so that unbind can detach each listener
   * after the activity's fields have been cleared.
   */
  private View view7f090273;

  private View view7f09015a;

  public AtlasQuestionListActivity_ViewBinding(AtlasQuestionListActivity target) {
    // Uses the decor view as the search root, which needs the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public AtlasQuestionListActivity_ViewBinding(final AtlasQuestionListActivity target,
                                               View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_xiayibu, "field 'relative_xiayibu' and method 'onViewClicked'");
    target.relative_xiayibu = Utils.castView(view, R.id.relative_xiayibu, "field 'relative_xiayibu'", RelativeLayout.class);
    view7f090273 = view;
    // Debounced forwarding damps rapid repeated taps on the next button before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09015a = view;
    // The back icon uses its own debounced listener, and it calls the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNav = Utils.findRequiredViewAsType(source, R.id.tv_nav, "field 'tvNav'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvShulian = Utils.findRequiredViewAsType(source, R.id.tv_shulian, "field 'tvShulian'", TextView.class);
    target.tvJiben = Utils.findRequiredViewAsType(source, R.id.tv_jiben, "field 'tvJiben'", TextView.class);
    target.tvWei = Utils.findRequiredViewAsType(source, R.id.tv_wei, "field 'tvWei'", TextView.class);
    target.tvWeijiesuo = Utils.findRequiredViewAsType(source, R.id.tv_weijiesuo, "field 'tvWeijiesuo'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleProgressAtlasView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.mrecyclerSelect = Utils.findRequiredViewAsType(source, R.id.recycler_select, "field 'mrecyclerSelect'", CustomerExpandableListView.class);
  }

  @Override
  public void unbind() {
    AtlasQuestionListActivity target = this.target;
    // Calling unbind twice throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relative_xiayibu = null;
    target.ivBack = null;
    target.tvNav = null;
    target.tvTotal = null;
    target.tvShulian = null;
    target.tvJiben = null;
    target.tvWei = null;
    target.tvWeijiesuo = null;
    target.progress = null;
    target.tvProgress = null;
    target.mrecyclerSelect = null;

    // Listeners are removed after the fields are nulled, using the view references kept in this
    // binding.
    view7f090273.setOnClickListener(null);
    view7f090273 = null;
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
  }
}
