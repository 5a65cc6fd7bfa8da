/*
 * Binds HomeFragment's fields to views in a layout root: eleven fields are assigned, and seven
 * clickable views are wired to onViewClicked through debouncing listeners. The constructor must
 * run against a layout that contains every listed id. unbind clears the fields and detaches the
 * seven listeners, and it may be called only once; after it runs, the fragment's view fields are
 * null.
 */
package com.melvivo.studycat.ui.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this doubles as the marker that the bindings were already cleared.
   */
  private HomeFragment target;

  /**
   * Held only for clickable views, so unbind can detach their listeners without reading the
   * fragment's cleared fields.
   */
  private View boundImgBaogao;

  private View boundLinearJinglian;

  private View boundLinearTupu;

  private View boundLinearZhangjie;

  private View boundLinearZujuan;

  private View boundLinearCuotiben;

  private View boundLinearRizhi;

  /**
   * Each lookup throws if its id is absent from source or its view has another class, so a layout
   * missing any listed id fails at bind time rather than on first use.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // title is found and cast in one step; it has no click handling, so it needs no bound field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_baogao, "field 'imgBaogao' and method 'onViewClicked'");
    target.imgBaogao = Utils.castView(view, R.id.img_baogao, "field 'imgBaogao'", ImageView.class);
    boundImgBaogao = view;
    // Every debouncing listener forwards the clicked view itself, so onViewClicked tells the
    // entries apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Banner view from the banner library is bound as a plain field with no click wiring here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.linear_jinglian, "field 'linearJinglian' and method 'onViewClicked'");
    target.linearJinglian = Utils.castView(view, R.id.linear_jinglian, "field 'linearJinglian'", LinearLayout.class);
    boundLinearJinglian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_tupu, "field 'linearTupu' and method 'onViewClicked'");
    target.linearTupu = Utils.castView(view, R.id.linear_tupu, "field 'linearTupu'", LinearLayout.class);
    boundLinearTupu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_zhangjie, "field 'linearZhangjie' and method 'onViewClicked'");
    target.linearZhangjie = Utils.castView(view, R.id.linear_zhangjie, "field 'linearZhangjie'", LinearLayout.class);
    boundLinearZhangjie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_zujuan, "field 'linearZujuan' and method 'onViewClicked'");
    target.linearZujuan = Utils.castView(view, R.id.linear_zujuan, "field 'linearZujuan'", LinearLayout.class);
    boundLinearZujuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_cuotiben, "field 'linearCuotiben' and method 'onViewClicked'");
    target.linearCuotiben = Utils.castView(view, R.id.linear_cuotiben, "field 'linearCuotiben'", LinearLayout.class);
    boundLinearCuotiben = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_rizhi, "field 'linearRizhi' and method 'onViewClicked'");
    target.linearRizhi = Utils.castView(view, R.id.linear_rizhi, "field 'linearRizhi'", LinearLayout.class);
    boundLinearRizhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler view and the relative layout are lookup-only, like title and banner.
    target.mrecyclerHome = Utils.findRequiredViewAsType(source, R.id.recycler_home, "field 'mrecyclerHome'", RecyclerView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imgBaogao = null;
    target.banner = null;
    target.linearJinglian = null;
    target.linearTupu = null;
    target.linearZhangjie = null;
    target.linearZujuan = null;
    target.linearCuotiben = null;
    target.linearRizhi = null;
    target.mrecyclerHome = null;
    target.relative = null;

    // The seven listeners are removed after the fields are cleared; the views may outlive the
    // binding, and without this step their taps would still reach the fragment.
    boundImgBaogao.setOnClickListener(null);
    boundImgBaogao = null;
    boundLinearJinglian.setOnClickListener(null);
    boundLinearJinglian = null;
    boundLinearTupu.setOnClickListener(null);
    boundLinearTupu = null;
    boundLinearZhangjie.setOnClickListener(null);
    boundLinearZhangjie = null;
    boundLinearZujuan.setOnClickListener(null);
    boundLinearZujuan = null;
    boundLinearCuotiben.setOnClickListener(null);
    boundLinearCuotiben = null;
    boundLinearRizhi.setOnClickListener(null);
    boundLinearRizhi = null;
  }
}
