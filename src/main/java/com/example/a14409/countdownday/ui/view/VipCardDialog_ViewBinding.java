/*
 * Binds a VipCardDialog's name and OK text views to its fields and sends taps on the OK view to
 * the dialog's onClick; unbind clears all of it and may run only once.
 */
package com.example.a14409.countdownday.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class VipCardDialog_ViewBinding implements Unbinder {
  private VipCardDialog target;

  private View tvOkView;

  public VipCardDialog_ViewBinding(VipCardDialog target) {
    // Looks the views up in the dialog window's decor view, so the dialog's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public VipCardDialog_ViewBinding(final VipCardDialog target, View source) {
    this.target = target;

    View view;
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkView = view;
    // The debouncing listener drops further taps until the main thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipCardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_card_name = null;
    target.tv_ok = null;

    // Removing the listener ends the view's hold on the dialog through the anonymous listener.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
