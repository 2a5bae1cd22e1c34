/*
 * Looks up NewCountDownGuideActivity's back button, three tab containers with their labels and
 * indicator views, a list and a finish view, writing each into the activity. Clicks on back, the
 * three tab containers and finish all go to the activity's click method through a debouncing
 * listener, so click must tell them apart by view id. The one-argument constructor uses the
 * window's decor view as the root. unbind nulls every activity field, then detaches and drops the
 * five listener views, and throws if bindings were already cleared.
 */
package com.example.a14409.countdownday.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.countdownday.R;

public class NewCountDownGuideActivity_ViewBinding implements Unbinder {
    private NewCountDownGuideActivity target;

    private View iv_backView;

    private View rl_tab1View;

    private View rl_tab2View;

    private View rl_tab3View;

    private View cv_finishView;

    public NewCountDownGuideActivity_ViewBinding(NewCountDownGuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewCountDownGuideActivity_ViewBinding(final NewCountDownGuideActivity target,
                                                 View source) {
        this.target = target;

        View view;
        // Views that are both a field and a click target are looked up once, then cast to the
        // field type, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'click'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        iv_backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Each of the three tab containers is bound the same way and shares the one click handler.
        view = Utils.findRequiredView(source, R.id.rl_tab1, "field 'rl_tab1' and method 'click'");
        target.rl_tab1 = Utils.castView(view, R.id.rl_tab1, "field 'rl_tab1'", RelativeLayout.class);
        rl_tab1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab2, "field 'rl_tab2' and method 'click'");
        target.rl_tab2 = Utils.castView(view, R.id.rl_tab2, "field 'rl_tab2'", RelativeLayout.class);
        rl_tab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab3, "field 'rl_tab3' and method 'click'");
        target.rl_tab3 = Utils.castView(view, R.id.rl_tab3, "field 'rl_tab3'", RelativeLayout.class);
        rl_tab3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Labels, indicators and the list are fields only; no listener is set on them.
        target.tv_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
        target.tv_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
        target.tv_tab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tv_tab3'", TextView.class);
        // Indicators stay plain View with no cast, so any view type in the layout fits.
        target.v_tab1 = Utils.findRequiredView(source, R.id.v_tab1, "field 'v_tab1'");
        target.v_tab2 = Utils.findRequiredView(source, R.id.v_tab2, "field 'v_tab2'");
        target.v_tab3 = Utils.findRequiredView(source, R.id.v_tab3, "field 'v_tab3'");
        target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cv_finish, "field 'cv_finish' and method 'click'");
        // cv_finish is stored as a plain View without a cast, unlike the other clickable fields.
        target.cv_finish = view;
        cv_finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewCountDownGuideActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twelve activity fields are nulled so the activity holds no view after unbinding.
        target.iv_back = null;
        target.rl_tab1 = null;
        target.rl_tab2 = null;
        target.rl_tab3 = null;
        target.tv_tab1 = null;
        target.tv_tab2 = null;
        target.tv_tab3 = null;
        target.v_tab1 = null;
        target.v_tab2 = null;
        target.v_tab3 = null;
        target.rl_list = null;
        target.cv_finish = null;

        // Only the five views with listeners are kept here; removing the listener drops each
        // view's reference to the activity.
        iv_backView.setOnClickListener(null);
        iv_backView = null;
        rl_tab1View.setOnClickListener(null);
        rl_tab1View = null;
        rl_tab2View.setOnClickListener(null);
        rl_tab2View = null;
        rl_tab3View.setOnClickListener(null);
        rl_tab3View = null;
        cv_finishView.setOnClickListener(null);
        cv_finishView = null;
    }
}
