/*
 * Looks up the fragment's views in the given root view and stores them in the target's fields.
 * Each lookup fails at once if a required view is missing or has the wrong type. Three of the
 * views also get debounced click listeners, and all of them call the same target.onViewClicked,
 * which tells them apart by the view passed in. Those three views are also kept in this object's
 * own fields, so unbind can remove their listeners after clearing the target's fields. unbind may
 * run only once.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

/**
 * Binds TimeCounterFragment's fields; floatbutton, tv_vip and iv_home_guide_task (2131296867,
 * pinned by public.xml) each get a click listener forwarding to onViewClicked.
 */
public class TimeCounterFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there; a second unbind detects this null.
   */
  private TimeCounterFragment target;

  /**
   * Kept here, not read back from the fragment, because unbind clears the fragment's fields before
   * it removes the listeners.
   */
  private View floatbuttonView;

  private View ivHomeGuideTaskView;

  private View tvVipView;

  public TimeCounterFragment_ViewBinding(final TimeCounterFragment target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.titleMenu = Utils.findRequiredViewAsType(source, R.id.title_menu, "field 'titleMenu'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", RelativeLayout.class);
    target.recyclerMain = Utils.findRequiredViewAsType(source, R.id.recycler_main, "field 'recyclerMain'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Uses findRequiredView and then castView instead of findRequiredViewAsType, because the
    // untyped View is needed again for the listener and for floatbuttonView.
    view = Utils.findRequiredView(source, R.id.floatbutton, "field 'floatbutton' and method 'onViewClicked'");
    target.floatbutton = Utils.castView(view, R.id.floatbutton, "field 'floatbutton'", ImageView.class);
    floatbuttonView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // current one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_guide_task, "field 'iv_home_guide_task' and method 'onViewClicked'");
    target.iv_home_guide_task = Utils.castView(view, R.id.iv_home_guide_task, "field 'iv_home_guide_task'", ImageView.class);
    ivHomeGuideTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tv_vip' and method 'onViewClicked'");
    target.tv_vip = Utils.castView(view, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_setting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TimeCounterFragment target = this.target;
    // The first call nulls target, so calling unbind again throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.titleMenu = null;
    target.titleTv = null;
    target.ivAdd = null;
    target.llMain = null;
    target.recyclerMain = null;
    target.ivBack = null;
    target.floatbutton = null;
    target.iv_home_guide_task = null;
    target.rl_head = null;
    target.tv_vip = null;
    target.ll_setting = null;

    // Removing the listeners from the views drops the anonymous listeners, which capture the
    // fragment as target.
    floatbuttonView.setOnClickListener(null);
    floatbuttonView = null;
    ivHomeGuideTaskView.setOnClickListener(null);
    ivHomeGuideTaskView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
  }
}
