/*
 * Binds KnowledgepointActivity's views from a root view. iv_back and relative_xiayibu are looked
 * up, cast into the target's fields and given debouncing click listeners that forward to
 * onViewClicked. recycler_knowledge is bound as a CustomerExpandableListView. The two clickable
 * views are kept in fields so that unbind can detach their listeners.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;
import com.melvivo.studycat.widght.CustomerExpandableListView;

public class KnowledgepointActivity_ViewBinding implements Unbinder {
  private KnowledgepointActivity target;

  private View view2131296602;

  private View view2131296883;

  public KnowledgepointActivity_ViewBinding(KnowledgepointActivity target) {
    // The window's decor view serves as the search root for the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgepointActivity_ViewBinding(final KnowledgepointActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_xiayibu, "field 'relative_xiayibu' and method 'onViewClicked'");
    target.relative_xiayibu = Utils.castView(view, R.id.relative_xiayibu, "field 'relative_xiayibu'", RelativeLayout.class);
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mrecyclerKnowledge = Utils.findRequiredViewAsType(source, R.id.recycler_knowledge, "field 'mrecyclerKnowledge'", CustomerExpandableListView.class);
  }

  @Override
  public void unbind() {
    KnowledgepointActivity target = this.target;
    // Unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's view fields and removes both click listeners so the views no longer call
    // back into the activity.
    target.ivBack = null;
    target.relative_xiayibu = null;
    target.mrecyclerKnowledge = null;

    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
  }
}
