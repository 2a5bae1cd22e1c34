/*
 * ButterKnife-style binding for the entry-editing screen. The constructor looks up each required
 * view in the given root and assigns it to a CompileActivity field. Clickable views also get a
 * debounced listener that calls the activity's onClick, and unbind reverses all of this. Each
 * clickable view is kept in a private field here so unbind can still remove its listener after the
 * activity's fields are cleared. Construct one per bound view tree, and unbind it at most once.
 */
package com.example.a14409.countdownday.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

/**
 * Binds CompileActivity's fields; bgcolor, head_save (the 2131296760 of its @OnClick, pinned by
 * public.xml), date, remind, finish_head, class_type, save_data, rl_show_type and rl_skin forward
 * their clicks to onClick.
 */
public class CompileActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind finds null and throws.
   */
  private CompileActivity target;

  /**
   * Clickable views are held here apart from the activity's fields. unbind nulls those fields
   * first and still needs these views to detach the listeners.
   */
  private View classTypeView;

  private View dateView;

  private View remindView;

  private View bgcolorView;

  private View finishHeadView;

  private View headSaveView;

  private View save_dataView;

  private View rl_skinView;

  private View rl_show_typeView;

  /**
   * This one-argument form binds against the window's decor view, so the content view must already
   * be set.
   */
  public CompileActivity_ViewBinding(CompileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompileActivity_ViewBinding(final CompileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view is not the
    // given class. The description string names the field in that error.
    target.compileHeadline = Utils.findRequiredViewAsType(source, R.id.compile_headline, "field 'compileHeadline'", EditText.class);
    // The field is typed View, so no cast is needed, and the same view gets the click listener.
    view = Utils.findRequiredView(source, R.id.class_type, "field 'classType' and method 'onClick'");
    target.classType = view;
    classTypeView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run again after the
    // first, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All the clickable views share one onClick; the activity tells them apart by the view
        // passed in, p0.
        target.onClick(p0);
      }
    });
    target.compileBg = Utils.findRequiredView(source, R.id.compile_bg, "field 'compileBg'");
    target.classTypeValue = Utils.findRequiredViewAsType(source, R.id.class_type_value, "field 'classTypeValue'", TextView.class);
    target.compileDate = Utils.findRequiredViewAsType(source, R.id.compile_date, "field 'compileDate'", TextView.class);
    target.compileRemind = Utils.findRequiredViewAsType(source, R.id.compile_remind, "field 'compileRemind'", TextView.class);
    target.stick = Utils.findRequiredViewAsType(source, R.id.stick, "field 'stick'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout and throws, naming this field, if it
    // isn't.
    target.date = Utils.castView(view, R.id.date, "field 'date'", RelativeLayout.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind, "field 'remind' and method 'onClick'");
    target.remind = Utils.castView(view, R.id.remind, "field 'remind'", RelativeLayout.class);
    remindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bgcolor, "field 'bgcolor' and method 'onClick'");
    target.bgcolor = Utils.castView(view, R.id.bgcolor, "field 'bgcolor'", RelativeLayout.class);
    bgcolorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // remark, editImport and headTitle are bound without listeners, so their clicks are not routed
    // through here.
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.editImport = Utils.findRequiredViewAsType(source, R.id.edit_import, "field 'editImport'", EditText.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_head, "field 'finishHead' and method 'onClick'");
    target.finishHead = Utils.castView(view, R.id.finish_head, "field 'finishHead'", ImageView.class);
    finishHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // switchCompile and screen_open_state are bound with no listener set here.
    target.switchCompile = Utils.findRequiredViewAsType(source, R.id.switch_compile, "field 'switchCompile'", SwitchCompat.class);
    target.arrows = Utils.findRequiredViewAsType(source, R.id.arrows, "field 'arrows'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_save, "field 'headSave' and method 'onClick'");
    target.headSave = Utils.castView(view, R.id.head_save, "field 'headSave'", TextView.class);
    headSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_data, "field 'save_data' and method 'onClick'");
    target.save_data = view;
    save_dataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // deletedData is bound with no click listener here.
    target.deletedData = Utils.findRequiredView(source, R.id.deleted_data, "field 'deletedData'");
    target.show_bg = Utils.findRequiredViewAsType(source, R.id.show_bg, "field 'show_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_skin, "field 'rl_skin' and method 'onClick'");
    target.rl_skin = Utils.castView(view, R.id.rl_skin, "field 'rl_skin'", RelativeLayout.class);
    rl_skinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_skin_pre = Utils.findRequiredViewAsType(source, R.id.iv_skin_pre, "field 'iv_skin_pre'", ImageView.class);
    target.screen_open_state = Utils.findRequiredViewAsType(source, R.id.screen_open_state, "field 'screen_open_state'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.rl_show_type, "field 'rl_show_type' and method 'onClick'");
    target.rl_show_type = Utils.castView(view, R.id.rl_show_type, "field 'rl_show_type'", RelativeLayout.class);
    rl_show_typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_show_type_value = Utils.findRequiredViewAsType(source, R.id.tv_show_type_value, "field 'tv_show_type_value'", TextView.class);
    // flAd is the last lookup. If any earlier required view throws, the constructor stops there
    // and later fields stay unset.
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before the rest of the cleanup, so a repeated
    // unbind hits the check below and throws.
    CompileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree once unbound.
    target.compileHeadline = null;
    target.classType = null;
    target.compileBg = null;
    target.classTypeValue = null;
    target.compileDate = null;
    target.compileRemind = null;
    target.stick = null;
    target.date = null;
    target.remind = null;
    target.bgcolor = null;
    target.remark = null;
    target.editImport = null;
    target.headTitle = null;
    target.finishHead = null;
    target.switchCompile = null;
    target.arrows = null;
    target.headSave = null;
    target.save_data = null;
    target.deletedData = null;
    target.show_bg = null;
    target.rl_skin = null;
    target.iv_skin_pre = null;
    target.screen_open_state = null;
    target.rl_show_type = null;
    target.tv_show_type_value = null;
    target.flAd = null;

    // Removing the listeners means the anonymous classes, which capture target, no longer keep the
    // activity reachable through these views.
    classTypeView.setOnClickListener(null);
    classTypeView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    remindView.setOnClickListener(null);
    remindView = null;
    bgcolorView.setOnClickListener(null);
    bgcolorView = null;
    finishHeadView.setOnClickListener(null);
    finishHeadView = null;
    headSaveView.setOnClickListener(null);
    headSaveView = null;
    save_dataView.setOnClickListener(null);
    save_dataView = null;
    rl_skinView.setOnClickListener(null);
    rl_skinView = null;
    rl_show_typeView.setOnClickListener(null);
    rl_show_typeView = null;
  }
}
