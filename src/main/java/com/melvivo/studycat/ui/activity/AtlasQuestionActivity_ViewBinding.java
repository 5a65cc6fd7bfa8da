/*
 * Looks up the views of an AtlasQuestionActivity layout by id, stores them in the activity's ten
 * bound fields and sends clicks on the back icon to the activity's onViewClicked. Every lookup is
 * required, so ButterKnife's Utils fails at once when an id is missing or the view has the wrong
 * type. The activity's content view must therefore be set before construction. unbind nulls the
 * same fields, detaches the listener and may run only once.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;
import com.melvivo.studycat.widght.CircleProgressAtlasView;

public class AtlasQuestionActivity_ViewBinding implements Unbinder {
  private AtlasQuestionActivity target;

  /**
   * Keeps the back icon so unbind can still detach its click listener after the activity field has
   * been nulled.
   */
  private View view7f09015a;

  public AtlasQuestionActivity_ViewBinding(AtlasQuestionActivity target) {
    // Searches from the window's decor view, so any id inside the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AtlasQuestionActivity_ViewBinding(final AtlasQuestionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09015a = view;
    // The debouncing listener damps rapid repeated taps before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvShulian = Utils.findRequiredViewAsType(source, R.id.tv_shulian, "field 'tvShulian'", TextView.class);
    target.tvJiben = Utils.findRequiredViewAsType(source, R.id.tv_jiben, "field 'tvJiben'", TextView.class);
    target.sum1 = Utils.findRequiredViewAsType(source, R.id.sum1, "field 'sum1'", LinearLayout.class);
    target.tvWei = Utils.findRequiredViewAsType(source, R.id.tv_wei, "field 'tvWei'", TextView.class);
    target.tvWeijiesuo = Utils.findRequiredViewAsType(source, R.id.tv_weijiesuo, "field 'tvWeijiesuo'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleProgressAtlasView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.mAtlastQuestionRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_total_eight, "field 'mAtlastQuestionRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AtlasQuestionActivity target = this.target;
    // A second unbind fails here instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTotal = null;
    target.tvShulian = null;
    target.tvJiben = null;
    target.sum1 = null;
    target.tvWei = null;
    target.tvWeijiesuo = null;
    target.progress = null;
    target.tvProgress = null;
    target.mAtlastQuestionRecyclerView = null;

    // Listener removal goes through the stored view, because the activity field was nulled above.
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
  }
}
