/*
 * Looks up each of MoreFragment's bound views on the given root, casts it to its declared type and
 * stores it into the fragment's field, then wires the clickable ones to the fragment's click
 * method. Constructing the binding does all the work; unbind must be called once when the view
 * goes away, clearing the fragment's fields and detaching every listener. The binding keeps its
 * own reference to each clickable view so unbind can detach listeners, including from the two rows
 * that have no field in the fragment.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

/**
 * Binds MoreFragment's fields on its root view; every row in the fragment's @OnClick list, more_qq and
 * rl_more_mine included, forwards its clicks to click(View).
 */
public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is caught.
   */
  private MoreFragment target;

  /**
   * Each of the twenty *View fields holds one clickable view only so that unbind can remove its
   * listener later; the fragment's own fields for the same views are cleared separately.
   */
  private View countStyleView;

  private View moreDesktopConfigView;

  private View moreOrderView;

  private View moreRemindStateView;

  private View moreAgreementUserView;

  private View moreAgreementServerView;

  private View moreCheckUpdateView;

  private View moreFeedbackView;

  private View moreRemindTimeView;

  private View moreThemeView;

  private View moreFontsizeView;

  private View moreDesktopView;

  private View moreServerView;

  private View moreToolView;

  private View moreSettingView;

  private View ivBackView;

  private View rlThemeView;

  private View rlCleanModeGuideView;

  /**
   * more_qq and rl_more_mine have no field on the fragment, so moreQqView and rlMoreMineView are
   * the only references through which unbind reaches them.
   */
  private View moreQqView;

  private View rlMoreMineView;

  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; every listener passes the tapped view to the same
    // click(View), so the fragment must tell the rows apart from that view.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from source, with
    // the quoted field name in that message; a view of the wrong type fails the same way.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // Found as a plain View first and cast afterwards because the same view goes both into the
    // fragment field and into countStyleView for its listener.
    view = Utils.findRequiredView(source, R.id.count_style, "field 'countStyle' and method 'click'");
    target.countStyle = Utils.castView(view, R.id.count_style, "field 'countStyle'", RelativeLayout.class);
    countStyleView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been handed
    // on by the main thread, so a quick double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The same find, cast, store and listen steps repeat for each clickable RelativeLayout row
    // from here on.
    view = Utils.findRequiredView(source, R.id.more_desktop_config, "field 'moreDesktopConfig' and method 'click'");
    target.moreDesktopConfig = Utils.castView(view, R.id.more_desktop_config, "field 'moreDesktopConfig'", RelativeLayout.class);
    moreDesktopConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // A missing more_order fails with a message naming both the field and the click method, since
    // the view serves both.
    view = Utils.findRequiredView(source, R.id.more_order, "field 'moreOrder' and method 'click'");
    target.moreOrder = Utils.castView(view, R.id.more_order, "field 'moreOrder'", RelativeLayout.class);
    moreOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_remind_state, "field 'moreRemindState' and method 'click'");
    target.moreRemindState = Utils.castView(view, R.id.more_remind_state, "field 'moreRemindState'", RelativeLayout.class);
    moreRemindStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_agreement_user, "field 'moreAgreementUser' and method 'click'");
    target.moreAgreementUser = Utils.castView(view, R.id.more_agreement_user, "field 'moreAgreementUser'", RelativeLayout.class);
    moreAgreementUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_agreement_server, "field 'moreAgreementServer' and method 'click'");
    target.moreAgreementServer = Utils.castView(view, R.id.more_agreement_server, "field 'moreAgreementServer'", RelativeLayout.class);
    moreAgreementServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_check_update, "field 'moreCheckUpdate' and method 'click'");
    target.moreCheckUpdate = Utils.castView(view, R.id.more_check_update, "field 'moreCheckUpdate'", RelativeLayout.class);
    moreCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_feedback, "field 'moreFeedback' and method 'click'");
    target.moreFeedback = Utils.castView(view, R.id.more_feedback, "field 'moreFeedback'", RelativeLayout.class);
    moreFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_remind_time, "field 'moreRemindTime' and method 'click'");
    target.moreRemindTime = Utils.castView(view, R.id.more_remind_time, "field 'moreRemindTime'", RelativeLayout.class);
    moreRemindTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // more_theme and rl_theme are bound separately, each with its own listener, and both land in
    // the same click method.
    view = Utils.findRequiredView(source, R.id.more_theme, "field 'moreTheme' and method 'click'");
    target.moreTheme = Utils.castView(view, R.id.more_theme, "field 'moreTheme'", RelativeLayout.class);
    moreThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_fontsize, "field 'moreFontsize' and method 'click'");
    target.moreFontsize = Utils.castView(view, R.id.more_fontsize, "field 'moreFontsize'", RelativeLayout.class);
    moreFontsizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_desktop, "field 'moreDesktop' and method 'click'");
    target.moreDesktop = Utils.castView(view, R.id.more_desktop, "field 'moreDesktop'", RelativeLayout.class);
    moreDesktopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_server, "field 'moreServer' and method 'click'");
    target.moreServer = Utils.castView(view, R.id.more_server, "field 'moreServer'", RelativeLayout.class);
    moreServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_tool, "field 'moreTool' and method 'click'");
    target.moreTool = Utils.castView(view, R.id.more_tool, "field 'moreTool'", RelativeLayout.class);
    moreToolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_setting, "field 'moreSetting' and method 'click'");
    target.moreSetting = Utils.castView(view, R.id.more_setting, "field 'moreSetting'", RelativeLayout.class);
    moreSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These five views get a field but no listener, so their switches and labels are not routed to
    // click by this binding.
    target.more_clean_mode = Utils.findRequiredViewAsType(source, R.id.more_clean_mode, "field 'more_clean_mode'", RelativeLayout.class);
    target.switch_clean_mode = Utils.findRequiredViewAsType(source, R.id.switch_clean_mode, "field 'switch_clean_mode'", SwitchCompat.class);
    target.styleSelected = Utils.findRequiredViewAsType(source, R.id.style_selected, "field 'styleSelected'", TextView.class);
    target.switchCompile = Utils.findRequiredViewAsType(source, R.id.switch_compile, "field 'switchCompile'", SwitchCompat.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    // iv_back is bound exactly like the rows, so a back tap also goes to click instead of being
    // handled here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // rlHead is field-only; rl_theme and rl_clean_mode_guide after it are both field and click.
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_theme, "field 'rl_theme' and method 'click'");
    target.rl_theme = Utils.castView(view, R.id.rl_theme, "field 'rl_theme'", RelativeLayout.class);
    rlThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // rl_clean_mode_guide is clickable while the more_clean_mode row bound above is field-only, so
    // only the guide row reaches click.
    view = Utils.findRequiredView(source, R.id.rl_clean_mode_guide, "field 'rl_clean_mode_guide' and method 'click'");
    target.rl_clean_mode_guide = Utils.castView(view, R.id.rl_clean_mode_guide, "field 'rl_clean_mode_guide'", RelativeLayout.class);
    rlCleanModeGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // sc_more_screen_set is field-only, so its switch changes are not sent to click by this
    // binding.
    target.sc_more_screen_set = Utils.findRequiredViewAsType(source, R.id.sc_more_screen_set, "field 'sc_more_screen_set'", SwitchCompat.class);
    // With no field to fill, only the listener is set; the message names just the method, and the
    // view still has to exist or construction throws.
    view = Utils.findRequiredView(source, R.id.more_qq, "method 'click'");
    moreQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Last binding; its view is kept in rlMoreMineView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_more_mine, "method 'click'");
    rlMoreMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be nulled at once while the rest of the method
    // still clears the fragment.
    MoreFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old view tree be released while the fragment
    // lives on; display-only fields are cleared here too, though they never had listeners.
    target.llMain = null;
    target.countStyle = null;
    target.moreDesktopConfig = null;
    target.moreOrder = null;
    target.moreRemindState = null;
    target.moreAgreementUser = null;
    target.moreAgreementServer = null;
    target.moreCheckUpdate = null;
    target.moreFeedback = null;
    target.moreRemindTime = null;
    target.moreTheme = null;
    target.moreFontsize = null;
    target.moreDesktop = null;
    target.moreServer = null;
    target.moreTool = null;
    target.moreSetting = null;
    target.more_clean_mode = null;
    target.switch_clean_mode = null;
    target.styleSelected = null;
    target.switchCompile = null;
    target.headTitle = null;
    target.ivBack = null;
    target.rlHead = null;
    target.rl_theme = null;
    target.rl_clean_mode_guide = null;
    target.sc_more_screen_set = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the fragment and would otherwise keep it reachable from the view.
    countStyleView.setOnClickListener(null);
    countStyleView = null;
    moreDesktopConfigView.setOnClickListener(null);
    moreDesktopConfigView = null;
    moreOrderView.setOnClickListener(null);
    moreOrderView = null;
    moreRemindStateView.setOnClickListener(null);
    moreRemindStateView = null;
    moreAgreementUserView.setOnClickListener(null);
    moreAgreementUserView = null;
    moreAgreementServerView.setOnClickListener(null);
    moreAgreementServerView = null;
    moreCheckUpdateView.setOnClickListener(null);
    moreCheckUpdateView = null;
    moreFeedbackView.setOnClickListener(null);
    moreFeedbackView = null;
    moreRemindTimeView.setOnClickListener(null);
    moreRemindTimeView = null;
    moreThemeView.setOnClickListener(null);
    moreThemeView = null;
    moreFontsizeView.setOnClickListener(null);
    moreFontsizeView = null;
    moreDesktopView.setOnClickListener(null);
    moreDesktopView = null;
    moreServerView.setOnClickListener(null);
    moreServerView = null;
    moreToolView.setOnClickListener(null);
    moreToolView = null;
    moreSettingView.setOnClickListener(null);
    moreSettingView = null;
    // ivBackView is detached like the rows, since back taps went through the same listener type.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlThemeView.setOnClickListener(null);
    rlThemeView = null;
    rlCleanModeGuideView.setOnClickListener(null);
    rlCleanModeGuideView = null;
    // The two rows without fragment fields are detached here, the only place they are released.
    moreQqView.setOnClickListener(null);
    moreQqView = null;
    rlMoreMineView.setOnClickListener(null);
    rlMoreMineView = null;
  }
}
