package com.example.a14409.countdownday.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

/**
 * Binds a DesktopConfigActivity.ItemView_1 page to its inflated view. ButterKnife looks a binding up by
 * the target's binary name plus "_ViewBinding", hence the $ in this class's name.
 */
public class DesktopConfigActivity$ItemView_1_ViewBinding implements Unbinder {
  private DesktopConfigActivity.ItemView_1 target;

  public DesktopConfigActivity$ItemView_1_ViewBinding(final DesktopConfigActivity.ItemView_1 target, View source) {
    this.target = target;

    target.item_1_title = Utils.findRequiredViewAsType(source, R.id.item_1_title, "field 'item_1_title'", AppCompatSeekBar.class);
    target.item_1_day = Utils.findRequiredViewAsType(source, R.id.item_1_day, "field 'item_1_day'", AppCompatSeekBar.class);
  }

  @Override
  public void unbind() {
    DesktopConfigActivity.ItemView_1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_1_title = null;
    target.item_1_day = null;
  }
}
