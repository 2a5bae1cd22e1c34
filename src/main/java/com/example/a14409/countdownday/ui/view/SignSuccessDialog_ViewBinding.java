/*
 * Connects the ll_ok and tv_close views of a SignSuccessDialog to its onClick, through listeners
 * that drop rapid repeat clicks. It keeps both views so unbind can detach them.
 * ButterKnife.bind(this) in the dialog locates this class by the target's class name plus the
 * _ViewBinding suffix.
 */
package com.example.a14409.countdownday.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class SignSuccessDialog_ViewBinding implements Unbinder {
  private SignSuccessDialog target;

  private View llOkView;

  private View tvCloseView;

  public SignSuccessDialog_ViewBinding(SignSuccessDialog target) {
    // Uses the dialog window's decor view as the root, so the dialog's content must already be set
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SignSuccessDialog_ViewBinding(final SignSuccessDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the bound method in its message.
    view = Utils.findRequiredView(source, R.id.ll_ok, "method 'onClick'");
    llOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llOkView.setOnClickListener(null);
    llOkView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
