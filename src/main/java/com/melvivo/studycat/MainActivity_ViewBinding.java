/*
 * Looks up the main activity's content pager and three tab bars, each with an icon and a label,
 * and stores them in that activity's fields. unbind() clears those fields again. The constructor
 * must run before unbind, and unbind works only once.
 */
package com.melvivo.studycat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvivo.studycat.widght.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have been cleared.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name goes into that error message.
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", NoScrollViewPager.class);
    target.tabbar1 = Utils.findRequiredViewAsType(source, R.id.tabbar_1, "field 'tabbar1'", ConstraintLayout.class);
    target.tabbar2 = Utils.findRequiredViewAsType(source, R.id.tabbar_2, "field 'tabbar2'", ConstraintLayout.class);
    target.tabbar5 = Utils.findRequiredViewAsType(source, R.id.tabbar_5, "field 'tabbar5'", ConstraintLayout.class);
    target.tabbar1Iv = Utils.findRequiredViewAsType(source, R.id.tabbar_1_iv, "field 'tabbar1Iv'", ImageView.class);
    target.tabbar1Tv = Utils.findRequiredViewAsType(source, R.id.tabbar_1_tv, "field 'tabbar1Tv'", TextView.class);
    target.tabbar2Iv = Utils.findRequiredViewAsType(source, R.id.tabbar_2_iv, "field 'tabbar2Iv'", ImageView.class);
    target.tabbar2Tv = Utils.findRequiredViewAsType(source, R.id.tabbar_2_tv, "field 'tabbar2Tv'", TextView.class);
    target.tabbar5Iv = Utils.findRequiredViewAsType(source, R.id.tabbar_5_iv, "field 'tabbar5Iv'", ImageView.class);
    target.tabbar5Tv = Utils.findRequiredViewAsType(source, R.id.tabbar_5_tv, "field 'tabbar5Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied and nulled before clearing, so a second unbind finds null and throws.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the activity holds no references to these views.
    target.mVpContent = null;
    target.tabbar1 = null;
    target.tabbar2 = null;
    target.tabbar5 = null;
    target.tabbar1Iv = null;
    target.tabbar1Tv = null;
    target.tabbar2Iv = null;
    target.tabbar2Tv = null;
    target.tabbar5Iv = null;
    target.tabbar5Tv = null;
  }
}
