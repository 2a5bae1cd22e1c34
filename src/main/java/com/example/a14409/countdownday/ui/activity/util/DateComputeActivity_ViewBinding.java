/*
 * Binds DateComputeActivity's back button, content frame and two radio buttons, and routes clicks
 * on the three buttons to onViewClicked, which must tell them apart by the view it receives. The
 * clicked views are also kept here so unbind can detach their listeners after it clears the
 * activity's fields.
 */
package com.example.a14409.countdownday.ui.activity.util;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

/**
 * Binds DateComputeActivity's fields; back, getDays and getDate forward their clicks to
 * onViewClicked.
 */
public class DateComputeActivity_ViewBinding implements Unbinder {
  private DateComputeActivity target;

  private View backView;

  private View getDaysView;

  private View getDateView;

  /**
   * Searches the window's decor view, so the content view must be in place first.
   */
  public DateComputeActivity_ViewBinding(DateComputeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DateComputeActivity_ViewBinding(final DateComputeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // content gets no listener; it is only a field for the activity's use.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.getDays, "field 'getDays' and method 'onViewClicked'");
    // A click on either radio button reaches onViewClicked as well as changing its checked state.
    target.getDays = Utils.castView(view, R.id.getDays, "field 'getDays'", RadioButton.class);
    getDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getDate, "field 'getDate' and method 'onViewClicked'");
    target.getDate = Utils.castView(view, R.id.getDate, "field 'getDate'", RadioButton.class);
    getDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DateComputeActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.content = null;
    target.getDays = null;
    target.getDate = null;

    // Detached through the saved views because the activity's fields were nulled just above.
    backView.setOnClickListener(null);
    backView = null;
    getDaysView.setOnClickListener(null);
    getDaysView = null;
    getDateView.setOnClickListener(null);
    getDateView = null;
  }
}
