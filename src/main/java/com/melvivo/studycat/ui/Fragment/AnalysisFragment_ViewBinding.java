/*
 * Connects an AnalysisFragment to the views of its inflated layout and later lets them go. The
 * constructor looks each id up under the given root view and stores the result in a matching field
 * of the fragment. unbind reverses this by setting the same fields to null. The constructor needs
 * the layout to exist already, and unbind may run only once per binding.
 */
package com.melvivo.studycat.ui.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.github.kexanie.library.MathView;

public class AnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the fragment, and set to null there to mark the binding as
   * cleared.
   */
  private AnalysisFragment target;

  /**
   * Every lookup is required. A missing id, or a view of another class, stops binding with an
   * exception naming the field from the quoted description string, so a layout edit that removes
   * or retypes one of these views fails here.
   */
  public AnalysisFragment_ViewBinding(AnalysisFragment target, View source) {
    this.target = target;

    // This field, the four titles and mathJiexi are all typed as MathView, so the layout must use
    // that exact view class for these ids.
    target.tvMaterialStem = Utils.findRequiredViewAsType(source, R.id.tv_material_stem, "field 'tvMaterialStem'", MathView.class);
    target.img_analysis = Utils.findRequiredViewAsType(source, R.id.img_analysis, "field 'img_analysis'", ImageView.class);
    // The field name and the id differ here (mtv_daan against tv_daan), so renaming either one
    // means editing this line.
    target.mtv_daan = Utils.findRequiredViewAsType(source, R.id.tv_daan, "field 'mtv_daan'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", MathView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", MathView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", MathView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", MathView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
    // The lookups do not depend on each other, so binding tvText4 before tvText3 has no effect.
    target.tvText4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tvText4'", TextView.class);
    target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tvText3'", TextView.class);
    target.tvZhengqueDaan = Utils.findRequiredViewAsType(source, R.id.tv_zhengque_daan, "field 'tvZhengqueDaan'", TextView.class);
    target.tvJiqiao = Utils.findRequiredViewAsType(source, R.id.tv_jiqiao, "field 'tvJiqiao'", TextView.class);
    target.mathJiexi = Utils.findRequiredViewAsType(source, R.id.math_jiexi, "field 'mathJiexi'", MathView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.imgTitle1 = Utils.findRequiredViewAsType(source, R.id.img_title1, "field 'imgTitle1'", ImageView.class);
    target.imgTitle2 = Utils.findRequiredViewAsType(source, R.id.img_title2, "field 'imgTitle2'", ImageView.class);
    target.imgTitle3 = Utils.findRequiredViewAsType(source, R.id.img_title3, "field 'imgTitle3'", ImageView.class);
    target.imgTitle4 = Utils.findRequiredViewAsType(source, R.id.img_title4, "field 'imgTitle4'", ImageView.class);
    target.lineSkill = Utils.findRequiredViewAsType(source, R.id.line_skill, "field 'lineSkill'", LinearLayout.class);
    target.analysis_imgs_constraintLayout = Utils.findRequiredViewAsType(source, R.id.analysis_imgs_constraintLayout, "field 'analysis_imgs_constraintLayout'", ConstraintLayout.class);
    target.analysis_imgs_recycleView = Utils.findRequiredViewAsType(source, R.id.analysis_imgs_recycleView, "field 'analysis_imgs_recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnalysisFragment target = this.target;
    // A second call to unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes the check above fail on any later call.
    this.target = null;

    // Setting every field to null lets the views be released while the fragment object lives on,
    // so the fragment must not use these fields after unbind.
    target.tvMaterialStem = null;
    target.img_analysis = null;
    target.mtv_daan = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.flowlayout = null;
    target.ratingbar = null;
    target.tvText1 = null;
    target.tvText2 = null;
    target.tvText4 = null;
    target.tvText3 = null;
    target.tvZhengqueDaan = null;
    target.tvJiqiao = null;
    target.mathJiexi = null;
    target.tvType = null;
    target.tvSum = null;
    target.tvSite = null;
    target.imgTitle1 = null;
    target.imgTitle2 = null;
    target.imgTitle3 = null;
    target.imgTitle4 = null;
    target.lineSkill = null;
    target.analysis_imgs_constraintLayout = null;
    target.analysis_imgs_recycleView = null;
  }
}
