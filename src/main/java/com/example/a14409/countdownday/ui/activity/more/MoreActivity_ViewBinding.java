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

/**
 * Wires MoreActivity's view fields and sends clicks on the listed rows to target.click; unbind
 * undoes both and may run only once.
 */
public class MoreActivity_ViewBinding implements Unbinder
{
	/**
	 * Uses the window's decor view as the root, so the activity's content view must already be set
	 * or every required lookup below fails.
	 */
	public MoreActivity_ViewBinding(MoreActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Each findRequiredView throws if its id is absent from source; the quoted text names the
	 * field or method in that error.
	 */
	public MoreActivity_ViewBinding(final MoreActivity target, View source)
	{
		this.target = target;
		View view;
		view = Utils.findRequiredView(source, R.id.count_style, "field 'countStyle' and method 'click'");
		target.countStyle = Utils.castView(view, R.id.count_style, "field 'countStyle'", RelativeLayout.class);
		// The clickable view is kept here as well as on the target because unbind nulls the target
		// fields before it detaches listeners.
		view7f090137 = view;
		// The debouncing listener lets several clicks posted in the same frame fire only once.
		view.setOnClickListener(new DebouncingOnClickListener()
        {
			@Override
			public void doClick(View p1)
			{
				// Every clickable row shares one handler, which tells them apart by the view
				// passed in.
				target.click(p1);
			}
        });
		target.styleSelected = Utils.findRequiredViewAsType(source, R.id.style_selected, "field 'styleSelected'", TextView.class);
		view = Utils.findRequiredView(source, R.id.more_setting, "field 'moreSetting' and method 'click'");
		target.moreSetting = Utils.castView(view, R.id.more_setting, "field 'moreSetting'", RelativeLayout.class);
		view7f09031d = view;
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
		view7f090251 = view;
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
		view7f090314 = view;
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
		view7f090315 = view;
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
		view7f09031f = view;
		view.setOnClickListener(new DebouncingOnClickListener()
        {
			@Override
			public void doClick(View p1)
			{
				target.click(p1);
			}
        });
		target.switchCompile = Utils.findRequiredViewAsType(source, R.id.switch_compile, "field 'switchCompile'", SwitchCompat.class);
		view = Utils.findRequiredView(source, R.id.more_remind_state, "field 'moreRemindState' and method 'click'");
		target.moreRemindState = Utils.castView(view, R.id.more_remind_state, "field 'moreRemindState'", RelativeLayout.class);
		view7f09031a = view;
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
		view7f09031b = view;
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
		view7f090318 = view;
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
		view7f090317 = view;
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
		view7f09031c = view;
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
		view7f09030f = view;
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
		view7f09030e = view;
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
		view7f090316 = view;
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
		view7f090310 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
        {
			@Override
			public void doClick(View p1)
			{
				target.click(p1);
			}
        });
		target.moreSpace = Utils.findRequiredViewAsType(source, R.id.more_space, "field 'moreSpace'", LinearLayout.class);
		// This row has no field on the target; only the stored view keeps it reachable so unbind
		// can detach its listener.
		view = Utils.findRequiredView(source, R.id.more_qq, "method 'click'");
		view7f090319 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
        {
			@Override
			public void doClick(View p1)
			{
				target.click(p1);
			}
        });
	}

	@Override
	public void unbind()
	{
		MoreActivity target = this.target;
		// A second unbind throws rather than passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// A null target marks the binding as cleared; the first line of this method relies on it.
		this.target = null;

		// Drops the activity's references to its views so they can be released once the screen is
		// gone.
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

		// The listeners captured the constructor's final target, not this field, so they must be
		// detached here or a late click would still reach the activity.
		view7f090137.setOnClickListener(null);
		view7f090137 = null;
		view7f09031d.setOnClickListener(null);
		view7f09031d = null;
		view7f090251.setOnClickListener(null);
		view7f090251 = null;
		view7f090314.setOnClickListener(null);
		view7f090314 = null;
		view7f090315.setOnClickListener(null);
		view7f090315 = null;
		view7f09031f.setOnClickListener(null);
		view7f09031f = null;
		view7f09031a.setOnClickListener(null);
		view7f09031a = null;
		view7f09031b.setOnClickListener(null);
		view7f09031b = null;
		view7f090318.setOnClickListener(null);
		view7f090318 = null;
		view7f090317.setOnClickListener(null);
		view7f090317 = null;
		view7f09031c.setOnClickListener(null);
		view7f09031c = null;
		view7f09030f.setOnClickListener(null);
		view7f09030f = null;
		view7f09030e.setOnClickListener(null);
		view7f09030e = null;
		view7f090316.setOnClickListener(null);
		view7f090316 = null;
		view7f090310.setOnClickListener(null);
		view7f090310 = null;
		view7f090319.setOnClickListener(null);
		view7f090319 = null;
	}

	/**
	 * Null once unbind has run.
	 */
	private MoreActivity target;
	/**
	 * Each of these fields holds a view that got a click listener in the constructor, kept only so
	 * unbind can detach it.
	 */
	private View view7f090137;
	private View view7f09031d;
	private View view7f090251;
	private View view7f090314;
	private View view7f090315;
	private View view7f09031f;
	private View view7f09031a;
	private View view7f09031b;
	private View view7f090318;
	private View view7f090317;
	private View view7f09031c;
	private View view7f09030f;
	private View view7f09030e;
	private View view7f090316;
	private View view7f090310;
	private View view7f090319;
}
