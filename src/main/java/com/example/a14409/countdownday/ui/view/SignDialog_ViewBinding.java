/*
 * Stores the sign-in count view in the dialog's field and sends debounced taps on ll_ok to the
 * dialog's onClick. unbind clears the field, removes the listener and throws if it is called a
 * second time.
 */
package com.example.a14409.countdownday.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class SignDialog_ViewBinding implements Unbinder {
  private SignDialog target;

  private View llOkView;

  public SignDialog_ViewBinding(SignDialog target) {
    // The one-argument form searches the dialog's decor view, so it must run after the dialog's
    // content has been set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SignDialog_ViewBinding(final SignDialog target, View source) {
    this.target = target;

    View view;
    target.tv_sign_dialog_num = Utils.findRequiredViewAsType(source, R.id.tv_sign_dialog_num, "field 'tv_sign_dialog_num'", TextView.class);
    // The dialog has no field for this view; it is kept only here so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_ok, "method 'onClick'");
    llOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignDialog target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sign_dialog_num = null;

    llOkView.setOnClickListener(null);
    llOkView = null;
  }
}
