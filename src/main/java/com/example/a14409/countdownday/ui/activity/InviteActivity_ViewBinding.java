/*
 * Looks up InviteActivity's two lists and five clickable views under a root view, writing the
 * lists into the activity and sending every click to onViewClicked through a debouncing listener.
 * The one-argument constructor uses the activity window's decor view as that root. References to
 * the clickable views are kept so unbind can detach their listeners. unbind clears all of it and
 * may run only once.
 */
package com.example.a14409.countdownday.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class InviteActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private InviteActivity target;

    private View finish_headView;

    private View tv_invite_copyView;

    private View tv_invite_scanView;

    private View tv_invite_shareView;

    private View tv_invite_inView;

    public InviteActivity_ViewBinding(InviteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails when the id is absent from the layout or of the wrong type.
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.rv_code = Utils.findRequiredViewAsType(source, R.id.rv_code, "field 'rv_code'", RecyclerView.class);
        // These five views are kept only here, not in activity fields, since the activity needs
        // them just as click sources.
        view = Utils.findRequiredView(source, R.id.finish_head, "method 'onViewClicked'");
        finish_headView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_copy, "method 'onViewClicked'");
        tv_invite_copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_scan, "method 'onViewClicked'");
        tv_invite_scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_share, "method 'onViewClicked'");
        tv_invite_shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_in, "method 'onViewClicked'");
        tv_invite_inView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_list = null;
        target.rv_code = null;

        // Detaching listeners drops the reference from each view back to the activity.
        finish_headView.setOnClickListener(null);
        finish_headView = null;
        tv_invite_copyView.setOnClickListener(null);
        tv_invite_copyView = null;
        tv_invite_scanView.setOnClickListener(null);
        tv_invite_scanView = null;
        tv_invite_shareView.setOnClickListener(null);
        tv_invite_shareView = null;
        tv_invite_inView.setOnClickListener(null);
        tv_invite_inView = null;
    }
}
