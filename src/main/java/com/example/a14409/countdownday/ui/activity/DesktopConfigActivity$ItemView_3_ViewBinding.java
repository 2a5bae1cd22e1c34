/*
 * Eight lookups, each typed as a plain View, fill the page's fields. No listeners are attached, so
 * unbind only has to clear the fields.
 */
package com.example.a14409.countdownday.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

/**
 * Binds a DesktopConfigActivity.ItemView_3 page to its inflated view. ButterKnife looks a binding up by
 * the target's binary name plus "_ViewBinding", hence the $ in this class's name.
 */
public class DesktopConfigActivity$ItemView_3_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  private DesktopConfigActivity.ItemView_3 target;

  /**
   * source must be the page's inflated root. A missing id makes findRequiredViewAsType throw and
   * name the field; binding stops there, and later fields stay unset.
   */
  public DesktopConfigActivity$ItemView_3_ViewBinding(final DesktopConfigActivity.ItemView_3 target, View source) {
    this.target = target;

    // With View.class as the type, the class check can't fail here; only a missing id makes this
    // throw.
    target.item_3_title = Utils.findRequiredViewAsType(source, R.id.item_3_title, "field 'item_3_title'", View.class);
    target.item_3_title_value = Utils.findRequiredViewAsType(source, R.id.item_3_title_value, "field 'item_3_title_value'", View.class);
    target.item_3_date = Utils.findRequiredViewAsType(source, R.id.item_3_date, "field 'item_3_date'", View.class);
    target.item_3_date_value = Utils.findRequiredViewAsType(source, R.id.item_3_date_value, "field 'item_3_date_value'", View.class);
    target.item_3_bg = Utils.findRequiredViewAsType(source, R.id.item_3_bg, "field 'item_3_bg'", View.class);
    target.item_3_bg_value = Utils.findRequiredViewAsType(source, R.id.item_3_bg_value, "field 'item_3_bg_value'", View.class);
    target.item_3_day = Utils.findRequiredViewAsType(source, R.id.item_3_day, "field 'item_3_day'", View.class);
    target.item_3_day_value = Utils.findRequiredViewAsType(source, R.id.item_3_day_value, "field 'item_3_day_value'", View.class);
  }

  @Override
  public void unbind() {
    // Clears the target before nulling its fields, so a repeated call is caught by the check
    // above.
    DesktopConfigActivity.ItemView_3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_3_title = null;
    target.item_3_title_value = null;
    target.item_3_date = null;
    target.item_3_date_value = null;
    target.item_3_bg = null;
    target.item_3_bg_value = null;
    target.item_3_day = null;
    target.item_3_day_value = null;
  }
}
