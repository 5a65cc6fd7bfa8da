/*
 * Connects FeedbackActivity to its layout. The image RecyclerView, six type toggles, two counters
 * and the text field are stored in the activity's fields. The six toggles and the submit button
 * each get a debounced listener that passes the clicked view to onViewClicked. Every view with a
 * listener is also kept here, so unbind can detach the listeners after clearing the activity's
 * fields. unbind may run only once.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvivo.studycat.R;

/**
 * Binds the image grid, the six type toggles, the counters and the text field of FeedbackActivity;
 * the type toggles and the submit button go to onViewClicked.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * One field per clickable view, seven in all, because unbind must detach each listener
   * separately.
   */
  private View feedbackType1View;

  private View feedbackType2View;

  private View feedbackType3View;

  private View feedbackType4View;

  private View feedbackType5View;

  private View feedbackType6View;

  private View feedbackSubmitView;

  /**
   * For binding straight to the activity: lookups start at its window's decor view.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // This and the other required lookups throw if the id is missing or the view is of the wrong
    // class. The description string names the field in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.feedback_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The same view serves as the type1 field and as the click source. It is looked up once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.feedback_type_1, "field 'type1' and method 'onViewClicked'");
    target.type1 = Utils.castView(view, R.id.feedback_type_1, "field 'type1'", TextView.class);
    feedbackType1View = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not toggle a type
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Types 2 to 6 repeat type1's pattern exactly. Since every listener hands over the clicked
    // view, onViewClicked can tell the toggles apart by that view.
    view = Utils.findRequiredView(source, R.id.feedback_type_2, "field 'type2' and method 'onViewClicked'");
    target.type2 = Utils.castView(view, R.id.feedback_type_2, "field 'type2'", TextView.class);
    feedbackType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_type_3, "field 'type3' and method 'onViewClicked'");
    target.type3 = Utils.castView(view, R.id.feedback_type_3, "field 'type3'", TextView.class);
    feedbackType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_type_4, "field 'type4' and method 'onViewClicked'");
    target.type4 = Utils.castView(view, R.id.feedback_type_4, "field 'type4'", TextView.class);
    feedbackType4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_type_5, "field 'type5' and method 'onViewClicked'");
    target.type5 = Utils.castView(view, R.id.feedback_type_5, "field 'type5'", TextView.class);
    feedbackType5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_type_6, "field 'type6' and method 'onViewClicked'");
    target.type6 = Utils.castView(view, R.id.feedback_type_6, "field 'type6'", TextView.class);
    feedbackType6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The counters and the content field are bound without listeners, so taps on them never reach
    // onViewClicked.
    target.picNumTv = Utils.findRequiredViewAsType(source, R.id.feedback_pic_num, "field 'picNumTv'", TextView.class);
    target.mEtNumTv = Utils.findRequiredViewAsType(source, R.id.feedback_content_num, "field 'mEtNumTv'", TextView.class);
    target.etSendContent = Utils.findRequiredViewAsType(source, R.id.et_send_content, "field 'etSendContent'", EditText.class);
    // Submit has no field on the activity. It is looked up only to attach the listener and is held
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.feedback_submit, "method 'onViewClicked'");
    feedbackSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is nulled before the fields are cleared, so calling unbind twice throws "Bindings
    // already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Ten fields are cleared, matching the ten assignments in the constructor.
    target.mRecyclerView = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.type4 = null;
    target.type5 = null;
    target.type6 = null;
    target.picNumTv = null;
    target.mEtNumTv = null;
    target.etSendContent = null;

    // Each listener captured the activity, so removing all seven ends the views' hold on it.
    feedbackType1View.setOnClickListener(null);
    feedbackType1View = null;
    feedbackType2View.setOnClickListener(null);
    feedbackType2View = null;
    feedbackType3View.setOnClickListener(null);
    feedbackType3View = null;
    feedbackType4View.setOnClickListener(null);
    feedbackType4View = null;
    feedbackType5View.setOnClickListener(null);
    feedbackType5View = null;
    feedbackType6View.setOnClickListener(null);
    feedbackType6View = null;
    feedbackSubmitView.setOnClickListener(null);
    feedbackSubmitView = null;
  }
}
