/*
 * Connects a DateFrament to its layout. The constructor looks up each required view by id, casts
 * it to the field's type and assigns it on the fragment. It also attaches click listeners to the
 * date text and its row that forward to onViewClicked. It keeps its own references to those two
 * clickable views so unbind can detach their listeners after clearing the fragment's fields.
 * unbind may run only once per binding; a second call throws.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class DateFrament_ViewBinding implements Unbinder {
  private DateFrament target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View dateClickView;

  private View llDateClickView;

  public DateFrament_ViewBinding(final DateFrament target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists in source; the text names the field and the method in
    // the error message.
    view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onViewClicked'");
    target.date = Utils.castView(view, R.id.date, "field 'date'", TextView.class);
    dateClickView = view;
    // The debouncing listener filters a rapid repeat click before forwarding it to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one call.
    target.beforeDay = Utils.findRequiredViewAsType(source, R.id.before_day, "field 'beforeDay'", EditText.class);
    target.beforeDate = Utils.findRequiredViewAsType(source, R.id.before_date, "field 'beforeDate'", TextView.class);
    target.afterDay = Utils.findRequiredViewAsType(source, R.id.after_day, "field 'afterDay'", EditText.class);
    target.afterDate = Utils.findRequiredViewAsType(source, R.id.after_date, "field 'afterDate'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weekBefore = Utils.findRequiredViewAsType(source, R.id.week_before, "field 'weekBefore'", TextView.class);
    target.llDateBefore = Utils.findRequiredViewAsType(source, R.id.ll_date_before, "field 'llDateBefore'", LinearLayout.class);
    target.weekAfter = Utils.findRequiredViewAsType(source, R.id.week_after, "field 'weekAfter'", TextView.class);
    target.llDateAfter = Utils.findRequiredViewAsType(source, R.id.ll_date_after, "field 'llDateAfter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DateFrament target = this.target;
    // A null target marks a binding that was already released; target is cleared before the fields
    // so a repeat call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.beforeDay = null;
    target.beforeDate = null;
    target.afterDay = null;
    target.afterDate = null;
    target.llMain = null;
    target.week = null;
    target.llDate = null;
    target.weekBefore = null;
    target.llDateBefore = null;
    target.weekAfter = null;
    target.llDateAfter = null;

    // Removing the listeners drops their captured reference to the fragment.
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    llDateClickView.setOnClickListener(null);
    llDateClickView = null;
  }
}
