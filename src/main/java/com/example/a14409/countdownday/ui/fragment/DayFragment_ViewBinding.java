/*
 * Connects a DayFragment to its layout. The constructor finds each required view by id, casts it
 * to the field's type and assigns it on the fragment. Four views, the two date texts and their
 * rows, get debouncing click listeners that forward to onViewClicked. The binding keeps its own
 * reference to each of those four so unbind can detach them. unbind clears every bound field and
 * listener, and it may run only once.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class DayFragment_ViewBinding implements Unbinder {
  private DayFragment target;

  /**
   * These four references exist only so unbind can remove the listeners set on them.
   */
  private View srcDateView;

  private View dstDateView;

  private View llSrcView;

  private View llDstView;

  public DayFragment_ViewBinding(final DayFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description string names the field and the method in
    // the error.
    view = Utils.findRequiredView(source, R.id.src_date, "field 'srcDate' and method 'onViewClicked'");
    target.srcDate = Utils.castView(view, R.id.src_date, "field 'srcDate'", TextView.class);
    srcDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dst_date, "field 'dstDate' and method 'onViewClicked'");
    target.dstDate = Utils.castView(view, R.id.dst_date, "field 'dstDate'", TextView.class);
    dstDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call, with no listener.
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
    target.weekSrc = Utils.findRequiredViewAsType(source, R.id.week_src, "field 'weekSrc'", TextView.class);
    target.weekDst = Utils.findRequiredViewAsType(source, R.id.week_dst, "field 'weekDst'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_src, "field 'llSrc' and method 'onViewClicked'");
    target.llSrc = Utils.castView(view, R.id.ll_src, "field 'llSrc'", LinearLayout.class);
    llSrcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dst, "field 'llDst' and method 'onViewClicked'");
    target.llDst = Utils.castView(view, R.id.ll_dst, "field 'llDst'", LinearLayout.class);
    llDstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DayFragment target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srcDate = null;
    target.dstDate = null;
    target.days = null;
    target.weekSrc = null;
    target.weekDst = null;
    target.llMain = null;
    target.llSrc = null;
    target.llDst = null;

    // Detaching the listeners drops their captured reference to the fragment.
    srcDateView.setOnClickListener(null);
    srcDateView = null;
    dstDateView.setOnClickListener(null);
    dstDateView = null;
    llSrcView.setOnClickListener(null);
    llSrcView = null;
    llDstView.setOnClickListener(null);
    llDstView = null;
  }
}
