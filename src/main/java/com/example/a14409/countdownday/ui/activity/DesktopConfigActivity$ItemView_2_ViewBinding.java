package com.example.a14409.countdownday.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

/**
 * Binds a DesktopConfigActivity.ItemView_2 page to its inflated view. ButterKnife looks a binding up by
 * the target's binary name plus "_ViewBinding", hence the $ in this class's name.
 */
public class DesktopConfigActivity$ItemView_2_ViewBinding implements Unbinder {
  private DesktopConfigActivity.ItemView_2 target;

  public DesktopConfigActivity$ItemView_2_ViewBinding(final DesktopConfigActivity.ItemView_2 target, View source) {
    this.target = target;

    target.item_year = Utils.findRequiredViewAsType(source, R.id.item_year, "field 'item_year'", RadioButton.class);
    target.item_2_day = Utils.findRequiredViewAsType(source, R.id.item_2_day, "field 'item_2_day'", RadioButton.class);
    target.item_2_time = Utils.findRequiredViewAsType(source, R.id.item_2_time, "field 'item_2_time'", RadioButton.class);
  }

  @Override
  public void unbind() {
    DesktopConfigActivity.ItemView_2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_year = null;
    target.item_2_day = null;
    target.item_2_time = null;
  }
}
