/*
 * Looks up ShowActivity's views by id, stores them in its fields, and clears them again on unbind.
 * Every lookup is required, so the layout given must contain all thirty ids or the constructor
 * throws. A layout change that drops or retypes a view must be matched here and in ShowActivity.
 * No listeners are set here, so unbind only nulls fields.
 */
package com.example.a14409.countdownday.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

/**
 * Binds ShowActivity's fields, from activity_show or activity_show_old alike; the activity sets
 * its click listeners itself in setListener.
 */
public class ShowActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also marks the binding as already released.
   */
  private ShowActivity target;

  /**
   * Searches the whole window, so the content view must already be set, or the lookups find
   * nothing and throw.
   */
  public ShowActivity_ViewBinding(ShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id; every view bound below must lie under it.
   */
  public ShowActivity_ViewBinding(ShowActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field text, when the id
    // is missing or the view is not of the given class, so a crash message names the field to
    // check.
    target.modification = Utils.findRequiredViewAsType(source, R.id.modification, "field 'modification'", ImageView.class);
    target.bgModification = Utils.findRequiredViewAsType(source, R.id.bg_modification, "field 'bgModification'", ImageView.class);
    target.showBg = Utils.findRequiredViewAsType(source, R.id.show_bg, "field 'showBg'", ImageView.class);
    target.showName = Utils.findRequiredViewAsType(source, R.id.show_name, "field 'showName'", TextView.class);
    target.showTime = Utils.findRequiredViewAsType(source, R.id.show_time, "field 'showTime'", TextView.class);
    target.showDayState = Utils.findRequiredViewAsType(source, R.id.show_day_state, "field 'showDayState'", TextView.class);
    target.showDay = Utils.findRequiredViewAsType(source, R.id.show_day, "field 'showDay'", TextView.class);
    target.showDelete = Utils.findRequiredViewAsType(source, R.id.show_delete, "field 'showDelete'", LinearLayout.class);
    target.showSwitch = Utils.findRequiredViewAsType(source, R.id.show_switch, "field 'showSwitch'", LinearLayout.class);
    target.showBack = Utils.findRequiredViewAsType(source, R.id.show_back, "field 'showBack'", ImageView.class);
    // Bound as a plain View with no type check, so any kind of view may carry this id in the
    // layout.
    target.showSpace = Utils.findRequiredView(source, R.id.show_space, "field 'showSpace'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.idDataDetailsHou = Utils.findRequiredViewAsType(source, R.id.id_data_details_hou, "field 'idDataDetailsHou'", TextView.class);
    target.idDataDetailsMin = Utils.findRequiredViewAsType(source, R.id.id_data_details_min, "field 'idDataDetailsMin'", TextView.class);
    target.idDataDetailsSec = Utils.findRequiredViewAsType(source, R.id.id_data_details_sec, "field 'idDataDetailsSec'", TextView.class);
    target.tv_mark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tv_mark'", TextView.class);
    target.ll_hms = Utils.findRequiredViewAsType(source, R.id.ll_hms, "field 'll_hms'", LinearLayout.class);
    target.ll_show_center = Utils.findRequiredViewAsType(source, R.id.ll_show_center, "field 'll_show_center'", LinearLayout.class);
    target.iv_mini = Utils.findRequiredViewAsType(source, R.id.iv_mini, "field 'iv_mini'", ImageView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_hou = Utils.findRequiredViewAsType(source, R.id.tv_hou, "field 'tv_hou'", TextView.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    target.tv_sec = Utils.findRequiredViewAsType(source, R.id.tv_sec, "field 'tv_sec'", TextView.class);
    // view1 to view3 and showSave below likewise take whatever view carries the id.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.showSave = Utils.findRequiredView(source, R.id.show_save, "field 'showSave'");
    target.showShare = Utils.findRequiredViewAsType(source, R.id.show_share, "field 'showShare'", LinearLayout.class);
    target.view_pic = Utils.findRequiredViewAsType(source, R.id.view_pic, "field 'view_pic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShowActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    // Drops each view reference so the activity holds no views after unbind; the order among these
    // lines does not matter.
    target.modification = null;
    target.bgModification = null;
    target.showBg = null;
    target.showName = null;
    target.showTime = null;
    target.showDayState = null;
    target.showDay = null;
    target.showDelete = null;
    target.showSwitch = null;
    target.showBack = null;
    target.showSpace = null;
    target.titleBar = null;
    target.textView = null;
    target.idDataDetailsHou = null;
    target.idDataDetailsMin = null;
    target.idDataDetailsSec = null;
    target.tv_mark = null;
    target.ll_hms = null;
    target.ll_show_center = null;
    target.iv_mini = null;
    target.tv_day = null;
    target.tv_hou = null;
    target.tv_min = null;
    target.tv_sec = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.showSave = null;
    target.showShare = null;
    target.view_pic = null;
  }
}
