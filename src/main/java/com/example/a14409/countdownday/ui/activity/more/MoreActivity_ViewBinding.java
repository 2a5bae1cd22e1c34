/*
 * Looks up every view MoreActivity needs under a given root view, stores each in the activity's
 * fields and sends clicks on sixteen of them to the activity's single click(View) method. All
 * lookups happen once, in the constructor, so a missing id or a wrong view type fails at bind
 * time, not on first use. The sixteen clickable views are also kept in private fields here,
 * because unbind() needs them to detach their listeners. unbind() may run only once: it clears the
 * activity's twenty view fields, detaches every listener and drops this object's own references.
 */
package com.example.a14409.countdownday.ui.activity.more;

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

public class MoreActivity_ViewBinding implements Unbinder
{
	/**
	 * Searches from the window's decor view, so the whole activity hierarchy is covered. The
	 * activity's content must already be set, or the required lookups below fail.
	 */
	public MoreActivity_ViewBinding(MoreActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}

	public MoreActivity_ViewBinding(final MoreActivity target, View source)
	{
		this.target = target;
		View view;
		// The description names both the field and the method, so a lookup error shows what each
		// binding was for.
		view = Utils.findRequiredView(source, R.id.count_style, "field 'countStyle' and method 'click'");
		target.countStyle = Utils.castView(view, R.id.count_style, "field 'countStyle'", RelativeLayout.class);
		// Kept only so unbind() can remove the listener later. The activity's countStyle field is
		// cleared separately.
		count_styleView = view;
		// ButterKnife's debouncing listener drops a click that arrives while an earlier one is
		// still pending, so a quick double tap reaches click() once.
		view.setOnClickListener(new DebouncingOnClickListener()
        {
			@Override
			public void doClick(View p1)
			{
				// Every listener here calls the same click(View), so the activity must tell the
				// views apart by id.
				target.click(p1);
			}
        });
		// Display-only views are fetched and cast in one step. They get no listener, so no private
		// field is kept for them.
		target.styleSelected = Utils.findRequiredViewAsType(source, R.id.style_selected, "field 'styleSelected'", TextView.class);
		view = Utils.findRequiredView(source, R.id.more_setting, "field 'moreSetting' and method 'click'");
		target.moreSetting = Utils.castView(view, R.id.more_setting, "field 'moreSetting'", RelativeLayout.class);
		more_settingView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
        {
			@Override
			public void doClick(View p1)
			{
				target.click(p1);
			}
        });
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
		target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
		iv_backView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
        {
			@Override
			public void doClick(View p1)
			{
				target.click(p1);
			}
        });
		target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
		target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.more_desktop, "field 'moreDesktop' and method 'click'");
		target.moreDesktop = Utils.castView(view, R.id.more_desktop, "field 'moreDesktop'", RelativeLayout.class);
		more_desktopView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
        {
			@Override
			public void doClick(View p1)
			{
				target.click(p1);
			}
        });
		view = Utils.findRequiredView(source, R.id.more_desktop_config, "field 'moreDesktopConfig' and method 'click'");
		target.moreDesktopConfig = Utils.castView(view, R.id.more_desktop_config, "field 'moreDesktopConfig'", RelativeLayout.class);
		more_desktop_configView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
        {
			@Override
			public void doClick(View p1)
			{
				target.click(p1);
			}
        });
		view = Utils.findRequiredView(source, R.id.more_theme, "field 'moreTheme' and method 'click'");
		target.moreTheme = Utils.castView(view, R.id.more_theme, "field 'moreTheme'", RelativeLayout.class);
		more_themeView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
        {
			@Override
			public void doClick(View p1)
			{
				target.click(p1);
			}
        });
		// Only the field is bound for the switch; no click listener is attached to it here.
		target.switchCompile = Utils.findRequiredViewAsType(source, R.id.switch_compile, "field 'switchCompile'", SwitchCompat.class);
		view = Utils.findRequiredView(source, R.id.more_remind_state, "field 'moreRemindState' and method 'click'");
		target.moreRemindState = Utils.castView(view, R.id.more_remind_state, "field 'moreRemindState'", RelativeLayout.class);
		more_remind_stateView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
        {
			@Override
			public void doClick(View p1)
			{
				target.click(p1);
			}
        });
		view = Utils.findRequiredView(source, R.id.more_remind_time, "field 'moreRemindTime' and method 'click'");
		target.moreRemindTime = Utils.castView(view, R.id.more_remind_time, "field 'moreRemindTime'", RelativeLayout.class);
		more_remind_timeView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
        {
			@Override
			public void doClick(View p1)
			{
				target.click(p1);
			}
        });
		view = Utils.findRequiredView(source, R.id.more_order, "field 'moreOrder' and method 'click'");
		target.moreOrder = Utils.castView(view, R.id.more_order, "field 'moreOrder'", RelativeLayout.class);
		more_orderView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
        {
			@Override
			public void doClick(View p1)
			{
				target.click(p1);
			}
        });
		view = Utils.findRequiredView(source, R.id.more_fontsize, "field 'moreFontsize' and method 'click'");
		target.moreFontsize = Utils.castView(view, R.id.more_fontsize, "field 'moreFontsize'", RelativeLayout.class);
		more_fontsizeView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
        {
			@Override
			public void doClick(View p1)
			{
				target.click(p1);
			}
        });
		view = Utils.findRequiredView(source, R.id.more_server, "field 'moreServer' and method 'click'");
		target.moreServer = Utils.castView(view, R.id.more_server, "field 'moreServer'", RelativeLayout.class);
		more_serverView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
        {
			@Override
			public void doClick(View p1)
			{
				target.click(p1);
			}
        });
		view = Utils.findRequiredView(source, R.id.more_agreement_user, "field 'moreAgreementUser' and method 'click'");
		target.moreAgreementUser = Utils.castView(view, R.id.more_agreement_user, "field 'moreAgreementUser'", RelativeLayout.class);
		more_agreement_userView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
        {
			@Override
			public void doClick(View p1)
			{
				target.click(p1);
			}
        });
		view = Utils.findRequiredView(source, R.id.more_agreement_server, "field 'moreAgreementServer' and method 'click'");
		target.moreAgreementServer = Utils.castView(view, R.id.more_agreement_server, "field 'moreAgreementServer'", RelativeLayout.class);
		more_agreement_serverView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
        {
			@Override
			public void doClick(View p1)
			{
				target.click(p1);
			}
        });
		view = Utils.findRequiredView(source, R.id.more_feedback, "field 'moreFeedback' and method 'click'");
		target.moreFeedback = Utils.castView(view, R.id.more_feedback, "field 'moreFeedback'", RelativeLayout.class);
		more_feedbackView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
        {
			@Override
			public void doClick(View p1)
			{
				target.click(p1);
			}
        });
		view = Utils.findRequiredView(source, R.id.more_check_update, "field 'moreCheckUpdate' and method 'click'");
		target.moreCheckUpdate = Utils.castView(view, R.id.more_check_update, "field 'moreCheckUpdate'", RelativeLayout.class);
		more_check_updateView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
        {
			@Override
			public void doClick(View p1)
			{
				target.click(p1);
			}
        });
		target.moreSpace = Utils.findRequiredViewAsType(source, R.id.more_space, "field 'moreSpace'", LinearLayout.class);
		// This view has a listener but no activity field, so more_qqView is the only reference to
		// it.
		view = Utils.findRequiredView(source, R.id.more_qq, "method 'click'");
		more_qqView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
        {
			@Override
			public void doClick(View p1)
			{
				target.click(p1);
			}
        });
	}

	/**
	 * Reads target into a local, fails if it is already null and then clears it. A second call
	 * therefore throws instead of running on null views.
	 */
	@Override
	public void unbind()
	{
		MoreActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this the activity's view fields are null, so any later use of them in the activity
		// must handle null.
		target.countStyle = null;
		target.styleSelected = null;
		target.moreSetting = null;
		target.ivBack = null;
		target.headTitle = null;
		target.rlHead = null;
		target.moreDesktop = null;
		target.moreDesktopConfig = null;
		target.moreTheme = null;
		target.switchCompile = null;
		target.moreRemindState = null;
		target.moreRemindTime = null;
		target.moreOrder = null;
		target.moreFontsize = null;
		target.moreServer = null;
		target.moreAgreementUser = null;
		target.moreAgreementServer = null;
		target.moreFeedback = null;
		target.moreCheckUpdate = null;
		target.moreSpace = null;

		// Each listener captures the final target, so removing it stops the view tree from still
		// pointing at the activity. The reference is dropped after the listener is removed.
		count_styleView.setOnClickListener(null);
		count_styleView = null;
		more_settingView.setOnClickListener(null);
		more_settingView = null;
		iv_backView.setOnClickListener(null);
		iv_backView = null;
		more_desktopView.setOnClickListener(null);
		more_desktopView = null;
		more_desktop_configView.setOnClickListener(null);
		more_desktop_configView = null;
		more_themeView.setOnClickListener(null);
		more_themeView = null;
		more_remind_stateView.setOnClickListener(null);
		more_remind_stateView = null;
		more_remind_timeView.setOnClickListener(null);
		more_remind_timeView = null;
		more_orderView.setOnClickListener(null);
		more_orderView = null;
		more_fontsizeView.setOnClickListener(null);
		more_fontsizeView = null;
		more_serverView.setOnClickListener(null);
		more_serverView = null;
		more_agreement_userView.setOnClickListener(null);
		more_agreement_userView = null;
		more_agreement_serverView.setOnClickListener(null);
		more_agreement_serverView = null;
		more_feedbackView.setOnClickListener(null);
		more_feedbackView = null;
		more_check_updateView.setOnClickListener(null);
		more_check_updateView = null;
		more_qqView.setOnClickListener(null);
		more_qqView = null;
	}

	/**
	 * Non-null from construction until unbind(); null means the bindings are cleared.
	 */
	private MoreActivity target;
	/**
	 * One field per clickable view, in binding order, used only by unbind().
	 */
	private View count_styleView;
	private View more_settingView;
	private View iv_backView;
	private View more_desktopView;
	private View more_desktop_configView;
	private View more_themeView;
	private View more_remind_stateView;
	private View more_remind_timeView;
	private View more_orderView;
	private View more_fontsizeView;
	private View more_serverView;
	private View more_agreement_userView;
	private View more_agreement_serverView;
	private View more_feedbackView;
	private View more_check_updateView;
	private View more_qqView;
}
