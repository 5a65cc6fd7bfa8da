/*
 * Connects GrowupFragment's fields to views found in a layout root and sends clicks on eight of
 * them to its onViewClicked. The constructor looks up each id, checks its type and stores it on
 * the fragment. For clickable views it also keeps the view in a bound field and attaches a
 * debouncing listener. unbind reverses this: it clears the fragment's fields, detaches each
 * listener and drops its own references, and it may run only once.
 */
package com.melvivo.studycat.ui.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;

public class GrowupFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private GrowupFragment target;

  /**
   * Each bound field keeps a clicked view so unbind can remove its listener after the fragment's
   * own field has been cleared.
   */
  private View boundImgBook;

  private View boundLinearChapter;

  private View boundLinearSkill;

  private View boundLinearQuestion;

  private View boundLinearLiberty;

  private View boundLinearQpoint;

  private View boundLinearNewchapter;

  private View boundRalaJinglian;

  /**
   * findRequiredView throws when an id is missing from source, and castView throws when the view
   * is not of the expected class; the quoted description names the field and method in that error.
   */
  public GrowupFragment_ViewBinding(final GrowupFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_book, "field 'imgBook' and method 'onViewClicked'");
    target.imgBook = Utils.castView(view, R.id.img_book, "field 'imgBook'", ImageView.class);
    boundImgBook = view;
    // ButterKnife's debouncing listener drops extra clicks until the main thread has finished with
    // the current one, so a fast double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two text views are looked up without a listener, so they have no bound field and
    // nothing to detach later.
    target.tvLianxi = Utils.findRequiredViewAsType(source, R.id.tv_lianxi, "field 'tvLianxi'", TextView.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_chapter, "field 'linearChapter' and method 'onViewClicked'");
    target.linearChapter = Utils.castView(view, R.id.linear_chapter, "field 'linearChapter'", LinearLayout.class);
    boundLinearChapter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_skill, "field 'linearSkill' and method 'onViewClicked'");
    target.linearSkill = Utils.castView(view, R.id.linear_skill, "field 'linearSkill'", LinearLayout.class);
    boundLinearSkill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_question, "field 'linearQuestion' and method 'onViewClicked'");
    target.linearQuestion = Utils.castView(view, R.id.linear_question, "field 'linearQuestion'", LinearLayout.class);
    boundLinearQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_liberty, "field 'linearLiberty' and method 'onViewClicked'");
    target.linearLiberty = Utils.castView(view, R.id.linear_liberty, "field 'linearLiberty'", LinearLayout.class);
    boundLinearLiberty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_qpoint, "field 'linearQpoint' and method 'onViewClicked'");
    target.linearQpoint = Utils.castView(view, R.id.linear_qpoint, "field 'linearQpoint'", LinearLayout.class);
    boundLinearQpoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_newchapter, "field 'linearNewchapter' and method 'onViewClicked'");
    target.linearNewchapter = Utils.castView(view, R.id.linear_newchapter, "field 'linearNewchapter'", LinearLayout.class);
    boundLinearNewchapter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rala_jinglian, "field 'ralaJinglian' and method 'onViewClicked'");
    target.ralaJinglian = Utils.castView(view, R.id.rala_jinglian, "field 'ralaJinglian'", RelativeLayout.class);
    boundRalaJinglian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GrowupFragment target = this.target;
    // Copying target to a local and clearing the field first makes a repeated unbind fail fast
    // with an exception instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBook = null;
    target.tvLianxi = null;
    target.tvText1 = null;
    target.linearChapter = null;
    target.linearSkill = null;
    target.linearQuestion = null;
    target.linearLiberty = null;
    target.linearQpoint = null;
    target.linearNewchapter = null;
    target.ralaJinglian = null;

    // Removing the listeners stops taps on views that still exist from calling onViewClicked on a
    // fragment whose fields are now null.
    boundImgBook.setOnClickListener(null);
    boundImgBook = null;
    boundLinearChapter.setOnClickListener(null);
    boundLinearChapter = null;
    boundLinearSkill.setOnClickListener(null);
    boundLinearSkill = null;
    boundLinearQuestion.setOnClickListener(null);
    boundLinearQuestion = null;
    boundLinearLiberty.setOnClickListener(null);
    boundLinearLiberty = null;
    boundLinearQpoint.setOnClickListener(null);
    boundLinearQpoint = null;
    boundLinearNewchapter.setOnClickListener(null);
    boundLinearNewchapter = null;
    boundRalaJinglian.setOnClickListener(null);
    boundRalaJinglian = null;
  }
}
