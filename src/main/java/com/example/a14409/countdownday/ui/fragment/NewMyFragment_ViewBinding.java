/*
 * Connects NewMyFragment to its inflated layout for ButterKnife. The constructor looks up the
 * avatar and name views into the fragment's fields and puts a debouncing click listener on each of
 * six views, all forwarding to onViewClicked. unbind clears every field and listener the
 * constructor set.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class NewMyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind uses null here to detect a second call.
     */
    private NewMyFragment target;

    /**
     * These six references are kept only so unbind can remove their listeners.
     */
    private View rlLoginView;
    private View tvSetView;
    private View tvConcactView;
    private View tvGongzhonghaoView;
    private View tvInviteView;
    private View tvInviteCodeView;

    public NewMyFragment_ViewBinding(final NewMyFragment target, View source) {
        this.target = target;

        // Required lookups throw if an id is absent or has the wrong type, and the message names
        // the field or method. A layout that loses one of these ids therefore fails when bound.
        target.iv_head_image = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'iv_head_image'", ImageView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_login, "method 'onViewClicked'");
        rlLoginView = view;
        // DebouncingOnClickListener ignores further clicks on any such listener until the main
        // thread has run once after the previous click, so a double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set, "method 'onViewClicked'");
        tvSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_concact, "method 'onViewClicked'");
        tvConcactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gongzhonghao, "method 'onViewClicked'");
        tvGongzhonghaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onViewClicked'");
        tvInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_code, "method 'onViewClicked'");
        tvInviteCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewMyFragment target = this.target;
        // Calling unbind twice throws. NewMyFragment calls it once, from onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields makes NewMyFragment.setUserState return early once the view has
        // been destroyed.
        target.iv_head_image = null;
        target.tv_user_name = null;

        // Removing the listeners drops the anonymous classes that reference the fragment.
        rlLoginView.setOnClickListener(null);
        rlLoginView = null;
        tvSetView.setOnClickListener(null);
        tvSetView = null;
        tvConcactView.setOnClickListener(null);
        tvConcactView = null;
        tvGongzhonghaoView.setOnClickListener(null);
        tvGongzhonghaoView = null;
        tvInviteView.setOnClickListener(null);
        tvInviteView = null;
        tvInviteCodeView.setOnClickListener(null);
        tvInviteCodeView = null;
    }
}
