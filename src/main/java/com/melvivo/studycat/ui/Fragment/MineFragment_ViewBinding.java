/*
 * Connects MineFragment to its inflated layout. The constructor looks up each annotated view in
 * source and stores it in the fragment's field. For clickable views it also installs a listener
 * that forwards the tap to onViewClicked, and it keeps that view in its own field so unbind can
 * detach the listener. unbind clears every field and listener and may run once per instance, since
 * a second call throws.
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

/**
 * target is kept until unbind; a null target marks the binding as already cleared.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * One field per view that received a click listener, fourteen in all; the three counters and the
   * report list are display-only and have none.
   */
  private View relativeClick;
  private View titleClick;
  private View imgShezhiClick;
  private View ivHandClick;
  private View tvNameClick;
  private View tvAccountBalanceClick;
  private View lineSumClick;
  private View rlHandClick;
  private View linearLujingClick;
  private View linearZhinanClick;
  private View linearCuotibenClick;
  private View linearRizhiClick;
  private View relaXueqingClick;
  private View allCouseClick;

  /**
   * findRequiredView throws IllegalStateException, with the description string naming the field,
   * when an id is absent from source. castView throws when the view is not the declared class. A
   * missing view stops binding of every block after it, and the fragment is left partly bound.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative, "field 'relative' and method 'onViewClicked'");
    target.relative = Utils.castView(view, R.id.relative, "field 'relative'", RelativeLayout.class);
    relativeClick = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a rapid double tap forwards one click and starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which lets onViewClicked tell the rows apart by getId.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shezhi, "field 'imgShezhi' and method 'onViewClicked'");
    target.imgShezhi = Utils.castView(view, R.id.img_shezhi, "field 'imgShezhi'", ImageView.class);
    imgShezhiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hand, "field 'ivHand' and method 'onViewClicked'");
    target.ivHand = Utils.castView(view, R.id.iv_hand, "field 'ivHand'", ImageView.class);
    ivHandClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_balance, "field 'tvAccountBalance' and method 'onViewClicked'");
    target.tvAccountBalance = Utils.castView(view, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    tvAccountBalanceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_sum, "field 'lineSum' and method 'onViewClicked'");
    target.lineSum = Utils.castView(view, R.id.line_sum, "field 'lineSum'", LinearLayout.class);
    lineSumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hand, "field 'rlHand' and method 'onViewClicked'");
    target.rlHand = Utils.castView(view, R.id.rl_hand, "field 'rlHand'", RelativeLayout.class);
    rlHandClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_lujing, "field 'linearLujing' and method 'onViewClicked'");
    target.linearLujing = Utils.castView(view, R.id.linear_lujing, "field 'linearLujing'", LinearLayout.class);
    linearLujingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_zhinan, "field 'linearZhinan' and method 'onViewClicked'");
    target.linearZhinan = Utils.castView(view, R.id.linear_zhinan, "field 'linearZhinan'", LinearLayout.class);
    linearZhinanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_cuotiben, "field 'linearCuotiben' and method 'onViewClicked'");
    target.linearCuotiben = Utils.castView(view, R.id.linear_cuotiben, "field 'linearCuotiben'", LinearLayout.class);
    linearCuotibenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_rizhi, "field 'linearRizhi' and method 'onViewClicked'");
    target.linearRizhi = Utils.castView(view, R.id.linear_rizhi, "field 'linearRizhi'", LinearLayout.class);
    linearRizhiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_xueqing, "field 'relaXueqing' and method 'onViewClicked'");
    target.relaXueqing = Utils.castView(view, R.id.rela_xueqing, "field 'relaXueqing'", RelativeLayout.class);
    relaXueqingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are bound by type only, with no listener, matching their absence from the
    // OnClick id list.
    target.tvTiansum = Utils.findRequiredViewAsType(source, R.id.tv_tiansum, "field 'tvTiansum'", TextView.class);
    target.tvTupusum = Utils.findRequiredViewAsType(source, R.id.tv_tupusum, "field 'tvTupusum'", TextView.class);
    target.tvFensum = Utils.findRequiredViewAsType(source, R.id.tv_fensum, "field 'tvFensum'", TextView.class);
    target.mrecyclerMyReport = Utils.findRequiredViewAsType(source, R.id.recycler_myReport, "field 'mrecyclerMyReport'", RecyclerView.class);
    // allCouse is bound after the display-only views but gets the same forwarding listener as the
    // other clickable ones.
    view = Utils.findRequiredView(source, R.id.allCouse, "field 'allCouse' and method 'onViewClicked'");
    target.allCouse = Utils.castView(view, R.id.allCouse, "field 'allCouse'", TextView.class);
    allCouseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A null target means unbind already ran; the check turns a second call into a clear error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest so that the check above trips on any later call, even if a
    // step below throws.
    this.target = null;

    // Nulling the fragment's view fields drops its references to the layout being torn down.
    target.relative = null;
    target.title = null;
    target.imgShezhi = null;
    target.ivHand = null;
    target.tvName = null;
    target.tvAccountBalance = null;
    target.lineSum = null;
    target.rlHand = null;
    target.linearLujing = null;
    target.linearZhinan = null;
    target.linearCuotiben = null;
    target.linearRizhi = null;
    target.relaXueqing = null;
    target.tvTiansum = null;
    target.tvTupusum = null;
    target.tvFensum = null;
    target.mrecyclerMyReport = null;
    target.allCouse = null;

    // Each anonymous listener holds target, so it is removed from its view before the stored view
    // field is cleared.
    relativeClick.setOnClickListener(null);
    relativeClick = null;
    titleClick.setOnClickListener(null);
    titleClick = null;
    imgShezhiClick.setOnClickListener(null);
    imgShezhiClick = null;
    ivHandClick.setOnClickListener(null);
    ivHandClick = null;
    tvNameClick.setOnClickListener(null);
    tvNameClick = null;
    tvAccountBalanceClick.setOnClickListener(null);
    tvAccountBalanceClick = null;
    lineSumClick.setOnClickListener(null);
    lineSumClick = null;
    rlHandClick.setOnClickListener(null);
    rlHandClick = null;
    linearLujingClick.setOnClickListener(null);
    linearLujingClick = null;
    linearZhinanClick.setOnClickListener(null);
    linearZhinanClick = null;
    linearCuotibenClick.setOnClickListener(null);
    linearCuotibenClick = null;
    linearRizhiClick.setOnClickListener(null);
    linearRizhiClick = null;
    relaXueqingClick.setOnClickListener(null);
    relaXueqingClick = null;
    allCouseClick.setOnClickListener(null);
    allCouseClick = null;
  }
}
