/*
 * Binds the activity's views by id and wires its back button. The constructor looks up each
 * required view in the source tree, casts it to the field's type and assigns it to the matching
 * field on the target. It also attaches a debouncing click listener to iv_back that forwards
 * clicks to onViewClicked. unbind reverses this by nulling every field and detaching the listener,
 * and it may run only once.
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

public class AtlastExamSitectivity_ViewBinding implements Unbinder {
  private AtlastExamSitectivity target;

  /**
   * The back view is kept so that unbind can remove its click listener after the target fields are
   * cleared.
   */
  private View ivBackView;

  public AtlastExamSitectivity_ViewBinding(AtlastExamSitectivity target) {
    // The activity's window decor view serves as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AtlastExamSitectivity_ViewBinding(final AtlastExamSitectivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing. The description string names the field and
    // method so the error says which binding broke.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    target.mrecyclerTotalSix = Utils.findRequiredViewAsType(source, R.id.recycler_atlas_examsite, "field 'mrecyclerTotalSix'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AtlastExamSitectivity target = this.target;
    // target is nulled before the fields, so a second unbind call throws IllegalStateException
    // instead of clearing the fields again.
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
    target.mrecyclerTotalSix = null;

    // The listener is detached so the view no longer refers back to the destroyed activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
