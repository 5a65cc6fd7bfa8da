/*
 * Binds AtlasFragment's fields to its layout views and wires two of them to its onViewClicked
 * handler. The constructor stores each view in a fragment field. For the two clickable views it
 * also keeps the view here and attaches a listener. unbind clears the fields, detaches those
 * listeners, and may run only once.
 */
package com.melvivo.studycat.ui.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;
import com.melvivo.studycat.view.MyRadar;
import com.melvivo.studycat.widght.CircleProgressAtlasView;

public class AtlasFragment_ViewBinding implements Unbinder {
  private AtlasFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's field alone is set to null,
   * so without this the listener would stay attached.
   */
  private View ivQueryView;

  private View constrMappingView;

  /**
   * target is final because the listeners below capture it and call back into the fragment.
   */
  public AtlasFragment_ViewBinding(final AtlasFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_query, "field 'ivQuery' and method 'onViewClicked'");
    target.ivQuery = Utils.castView(view, R.id.iv_query, "field 'ivQuery'", ImageView.class);
    ivQueryView = view;
    // Clicks pass through a debouncing listener, which drops further clicks that arrive before the
    // next frame. They then reach onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mtotal_radar = Utils.findRequiredViewAsType(source, R.id.total_radar, "field 'mtotal_radar'", MyRadar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleProgressAtlasView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.constrGrade = Utils.findRequiredViewAsType(source, R.id.constr_grade, "field 'constrGrade'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.constr_Mapping, "field 'constrMapping' and method 'onViewClicked'");
    target.constrMapping = Utils.castView(view, R.id.constr_Mapping, "field 'constrMapping'", RelativeLayout.class);
    constrMappingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AtlasFragment target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivQuery = null;
    target.mtotal_radar = null;
    target.progress = null;
    target.tvProgress = null;
    target.constrGrade = null;
    target.constrMapping = null;

    // Removing the listeners breaks the link from these views back to the fragment, which the
    // listeners hold.
    ivQueryView.setOnClickListener(null);
    ivQueryView = null;
    constrMappingView.setOnClickListener(null);
    constrMappingView = null;
  }
}
