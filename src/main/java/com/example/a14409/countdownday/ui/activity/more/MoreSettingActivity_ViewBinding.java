/*
 * Fills MoreSettingActivity's view fields and wires nine rows to its single onViewClicked(View),
 * which must tell them apart by the view passed in. Each clickable view is also kept in a field
 * here, because unbind nulls the activity's fields first and still has to detach the listeners
 * afterwards. Lookups are required, so a missing id throws while the screen is built. Adding a
 * clickable row means a lookup, a saved view, a listener and a matching detach in unbind.
 */
package com.example.a14409.countdownday.ui.activity.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

/**
 * Binds MoreSettingActivity's fields; the rows in its @OnClick list, rl_ad_set included, forward their
 * clicks to onViewClicked(View).
 */
public class MoreSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound; unbind tests it to refuse a second call.
   */
  private MoreSettingActivity target;

  /**
   * Each of these nine View fields holds one clicked view, so unbind can remove its listener.
   */
  private View ivBackView;

  private View moreFeedbackView;

  private View moreAgreementUserView;

  private View moreAgreementServerView;

  private View moreCheckUpdateView;

  private View loginOutView;

  private View moreDeleteAccountView;

  private View rlIpcView;

  /**
   * rl_ad_set has no field on the activity, so this is the only reference to it.
   */
  private View rlAdSetView;

  public MoreSettingActivity_ViewBinding(MoreSettingActivity target) {
    // Uses the window's decor view as the search root; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MoreSettingActivity_ViewBinding(final MoreSettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup before it is cast and stored.
    View view;
    target.titleMenu = Utils.findRequiredViewAsType(source, R.id.title_menu, "field 'titleMenu'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.userLogo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'userLogo'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.userArea = Utils.findRequiredViewAsType(source, R.id.user_area, "field 'userArea'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the class of a view that was already found; a wrong type throws with the
    // field text.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.more_feedback, "field 'moreFeedback' and method 'onViewClicked'");
    target.moreFeedback = Utils.castView(view, R.id.more_feedback, "field 'moreFeedback'", RelativeLayout.class);
    moreFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_agreement_user, "field 'moreAgreementUser' and method 'onViewClicked'");
    target.moreAgreementUser = Utils.castView(view, R.id.more_agreement_user, "field 'moreAgreementUser'", RelativeLayout.class);
    moreAgreementUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_agreement_server, "field 'moreAgreementServer' and method 'onViewClicked'");
    target.moreAgreementServer = Utils.castView(view, R.id.more_agreement_server, "field 'moreAgreementServer'", RelativeLayout.class);
    moreAgreementServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_check_update, "field 'moreCheckUpdate' and method 'onViewClicked'");
    target.moreCheckUpdate = Utils.castView(view, R.id.more_check_update, "field 'moreCheckUpdate'", RelativeLayout.class);
    moreCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out, "field 'login_out' and method 'onViewClicked'");
    // Cast to plain View, so any kind of view may carry login_out.
    target.login_out = Utils.castView(view, R.id.login_out, "field 'login_out'", View.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_delete_account, "field 'more_delete_account' and method 'onViewClicked'");
    target.more_delete_account = Utils.castView(view, R.id.more_delete_account, "field 'more_delete_account'", RelativeLayout.class);
    moreDeleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ipc, "field 'rlIpc' and method 'onViewClicked'");
    target.rlIpc = Utils.castView(view, R.id.rl_ipc, "field 'rlIpc'", RelativeLayout.class);
    rlIpcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userGroup = Utils.findRequiredViewAsType(source, R.id.userGroup, "field 'userGroup'", RelativeLayout.class);
    // Found only for its click; the description names the method and no field, since the activity
    // has no field for this row.
    view = Utils.findRequiredView(source, R.id.rl_ad_set, "method 'onViewClicked'");
    rlAdSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as spent before anything else is cleared.
    this.target = null;

    // The activity's fields are nulled first; the listeners are removed below through the views
    // saved in this class.
    target.titleMenu = null;
    target.titleTv = null;
    target.userLogo = null;
    target.llMain = null;
    target.userArea = null;
    target.ivBack = null;
    target.ivAdd = null;
    target.moreFeedback = null;
    target.moreAgreementUser = null;
    target.moreAgreementServer = null;
    target.moreCheckUpdate = null;
    target.login_out = null;
    target.more_delete_account = null;
    target.rlIpc = null;
    target.userGroup = null;

    // A null listener detaches the activity's callback, so a view that outlives the screen cannot
    // call back into it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    moreFeedbackView.setOnClickListener(null);
    moreFeedbackView = null;
    moreAgreementUserView.setOnClickListener(null);
    moreAgreementUserView = null;
    moreAgreementServerView.setOnClickListener(null);
    moreAgreementServerView = null;
    moreCheckUpdateView.setOnClickListener(null);
    moreCheckUpdateView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    moreDeleteAccountView.setOnClickListener(null);
    moreDeleteAccountView = null;
    rlIpcView.setOnClickListener(null);
    rlIpcView = null;
    // Needed even though the activity has no field for this row.
    rlAdSetView.setOnClickListener(null);
    rlAdSetView = null;
  }
}
