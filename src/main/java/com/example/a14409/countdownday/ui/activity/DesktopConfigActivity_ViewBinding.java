/*
 * Connects DesktopConfigActivity's annotated fields to views found by id under a root view, and
 * sends clicks on ll_dest_helper, iv_back and head_save to the activity's onClick. Each lookup
 * throws an exception naming the field or method when the id is absent or the view has the wrong
 * type. unbind undoes all of it by clearing the fields and the three click listeners, and it may
 * run only once.
 */
package com.example.a14409.countdownday.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class DesktopConfigActivity_ViewBinding implements Unbinder {
  private DesktopConfigActivity target;

  /**
   * Clicked views are kept so that unbind can remove their listeners.
   */
  private View ll_dest_helperView;

  private View iv_backView;

  private View head_saveView;

  @UiThread
  public DesktopConfigActivity_ViewBinding(DesktopConfigActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesktopConfigActivity_ViewBinding(final DesktopConfigActivity target, View source) {
    this.target = target;

    View view;
    target.desktop_pager = Utils.findRequiredViewAsType(source, R.id.desktop_pager, "field 'desktop_pager'", ViewPager.class);
    target.desktop_item_group = Utils.findRequiredViewAsType(source, R.id.desktop_item_group, "field 'desktop_item_group'", RadioGroup.class);
    target.desktop_item_1 = Utils.findRequiredViewAsType(source, R.id.desktop_item_1, "field 'desktop_item_1'", RadioButton.class);
    target.desktop_item_2 = Utils.findRequiredViewAsType(source, R.id.desktop_item_2, "field 'desktop_item_2'", RadioButton.class);
    target.desktop_item_3 = Utils.findRequiredViewAsType(source, R.id.desktop_item_3, "field 'desktop_item_3'", RadioButton.class);
    target.widget_bg = Utils.findRequiredViewAsType(source, R.id.widget_bg, "field 'widget_bg'", ImageView.class);
    target.widget_distance = Utils.findRequiredViewAsType(source, R.id.widget_distance, "field 'widget_distance'", TextView.class);
    target.widget_name = Utils.findRequiredViewAsType(source, R.id.widget_name, "field 'widget_name'", TextView.class);
    target.widget_time = Utils.findRequiredViewAsType(source, R.id.widget_time, "field 'widget_time'", TextView.class);
    target.widget_day_s = Utils.findRequiredViewAsType(source, R.id.widget_day_s, "field 'widget_day_s'", TextView.class);
    target.widget_day = Utils.findRequiredViewAsType(source, R.id.widget_day, "field 'widget_day'", TextView.class);
    target.widget_day_e = Utils.findRequiredViewAsType(source, R.id.widget_day_e, "field 'widget_day_e'", TextView.class);
    target.widget_time_end = Utils.findRequiredViewAsType(source, R.id.widget_time_end, "field 'widget_time_end'", TextView.class);
    // ll_dest_helper is both a field and a click target, so it is looked up once and then cast to
    // its field type.
    view = Utils.findRequiredView(source, R.id.ll_dest_helper, "field 'll_dest_helper' and method 'onClick'");
    target.ll_dest_helper = Utils.castView(view, R.id.ll_dest_helper, "field 'll_dest_helper'", LinearLayout.class);
    ll_dest_helperView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive close together before it
    // forwards a click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    iv_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_save, "method 'onClick'");
    head_saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DesktopConfigActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desktop_pager = null;
    target.desktop_item_group = null;
    target.desktop_item_1 = null;
    target.desktop_item_2 = null;
    target.desktop_item_3 = null;
    target.widget_bg = null;
    target.widget_distance = null;
    target.widget_name = null;
    target.widget_time = null;
    target.widget_day_s = null;
    target.widget_day = null;
    target.widget_day_e = null;
    target.widget_time_end = null;
    target.ll_dest_helper = null;

    // Clearing the listeners stops the anonymous classes from calling the activity after unbind.
    ll_dest_helperView.setOnClickListener(null);
    ll_dest_helperView = null;
    iv_backView.setOnClickListener(null);
    iv_backView = null;
    head_saveView.setOnClickListener(null);
    head_saveView = null;
  }
}
