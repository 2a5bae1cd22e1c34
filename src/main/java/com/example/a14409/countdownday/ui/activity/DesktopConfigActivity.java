/*
 * Lets the user tune how a desktop widget looks and shows a live preview of it. Seven settings are
 * read from SPStaticUtils into fields when the activity is constructed. The three pager pages edit
 * those fields, and head_save writes them back; iv_back finishes without writing, so any edits are
 * dropped. Each page listener updates the shared fields and calls upView, which redraws the
 * preview's text sizes, colours, label text and background from them. The RadioGroup tabs and the
 * ViewPager follow each other through a fixed mapping: desktop_item_1 goes to page 1,
 * desktop_item_2 to page 0 and desktop_item_3 to page 2.
 */
package com.example.a14409.countdownday.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.base.LocalEvent;
import com.example.a14409.countdownday.utils.NetUtils;
import com.example.a14409.countdownday.utils.ViewUtils;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.common.eventbus.Subscribe;
import com.snmi.baselibrary.utils.ApiUtils;

/**
 * Implements the RadioGroup listener itself so tab checks can move the pager; bindViews detaches
 * and reattaches this same instance while the pager drives the tabs.
 */
public class DesktopConfigActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Preview views redrawn by upView, which dereferences every one of them, so they must be bound
     * before upView first runs.
     */
    @BindView(R.id.widget_bg)
    ImageView widget_bg;
    @BindView(R.id.widget_distance)
    TextView widget_distance;
    @BindView(R.id.widget_name)
    TextView widget_name;
    @BindView(R.id.widget_time)
    TextView widget_time;
    @BindView(R.id.widget_day_s)
    TextView widget_day_s;
    @BindView(R.id.widget_day)
    TextView widget_day;
    @BindView(R.id.widget_day_e)
    TextView widget_day_e;
    @BindView(R.id.widget_time_end)
    TextView widget_time_end;

    @Override
    protected int getContentId() {
        return R.layout.activity_desktop_config;
    }

    @Override
    protected Activity getContext() {
        return this;
    }

    @Override
    protected void loadViewLayout() {
        // Paints the desktop_space container with the current theme background; onEvent repeats
        // this when the theme changes.
        ViewUtils.setBg(findViewById(R.id.desktop_space));
    }

    @BindView(R.id.desktop_pager)
    ViewPager desktop_pager;
    @BindView(R.id.desktop_item_group)
    RadioGroup desktop_item_group;
    @BindView(R.id.desktop_item_1)
    RadioButton desktop_item_1;
    @BindView(R.id.desktop_item_2)
    RadioButton desktop_item_2;
    @BindView(R.id.desktop_item_3)
    RadioButton desktop_item_3;
    @BindView(R.id.ll_dest_helper)
    LinearLayout ll_dest_helper;

    @Override
    protected void bindViews() {
        LocalEvent.theme.register(this);
        // Called once by hand because registering only delivers later events; onEvent ignores its
        // argument, so null is fine.
        onEvent(null);

        desktop_pager.setAdapter(new MyPagerAdapter());
        desktop_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The listener is removed while the matching tab is checked; otherwise
                // onCheckedChanged would call setCurrentItem again for the page that was just
                // selected.
                desktop_item_group.setOnCheckedChangeListener(null);
                if (position == 1) {
                    desktop_item_group.check(R.id.desktop_item_1);
                } else if (position == 0) {
                    desktop_item_group.check(R.id.desktop_item_2);
                } else if (position == 2) {
                    desktop_item_group.check(R.id.desktop_item_3);
                }
                desktop_item_group.setOnCheckedChangeListener(DesktopConfigActivity.this);
            }
        });
        desktop_item_group.setOnCheckedChangeListener(this);
        // Starts on desktop_item_2, which maps to page 0, so the checked tab matches the pager's
        // first page.
        desktop_item_group.check(R.id.desktop_item_2);
    }

    /**
     * Runs for any String posted on LocalEvent.theme; the event content is not used, and only the
     * background is applied again.
     */
    @Subscribe
    public void onEvent(String event) {
        ViewUtils.setBg(findViewById(R.id.desktop_space));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering theme events to this destroyed activity.
        LocalEvent.theme.unregister(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        // Draws the preview once from the loaded fields, before any page listener has fired.
        upView();
    }

    /**
     * Seek values in the range 0..100, the SeekBar max; the default of 50 gives a scale of 1 in
     * upView.
     */
    private int desktop_title_size_i = SPStaticUtils.getInt("desktop_title_size_i", 50);
    private int desktop_title_day_i = SPStaticUtils.getInt("desktop_title_day_i", 50);
    /**
     * 0 for item_year, 1 for item_2_day, 2 for item_2_time; upView uses it to choose the day
     * suffix and whether widget_time_end is shown.
     */
    private int desktop_item_2_select = SPStaticUtils.getInt("desktop_item_2_select", 1);
    /**
     * ARGB colours for title text, date text, background tint and day text, changed through the
     * colour picker on the ItemView_3 page.
     */
    private int desktop_item_3_title_value = SPStaticUtils.getInt("desktop_item_3_title_value", Color.WHITE);
    private int desktop_item_3_date_value = SPStaticUtils.getInt("desktop_item_3_date_value", Color.WHITE);
    private int desktop_item_3_bg_value = SPStaticUtils.getInt("desktop_item_3_bg_value", 0x33000000);
    private int desktop_item_3_day_value = SPStaticUtils.getInt("desktop_item_3_day_value", Color.WHITE);

    @OnClick({R.id.iv_back, R.id.head_save, R.id.ll_dest_helper})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.head_save) {
            // Saves every edited field under the same keys used for loading, so the next time the
            // activity is built it starts from these values.
            SPStaticUtils.put("desktop_title_size_i", desktop_title_size_i);
            SPStaticUtils.put("desktop_title_day_i", desktop_title_day_i);
            SPStaticUtils.put("desktop_item_2_select", desktop_item_2_select);
            SPStaticUtils.put("desktop_item_3_title_value", desktop_item_3_title_value);
            SPStaticUtils.put("desktop_item_3_date_value", desktop_item_3_date_value);
            SPStaticUtils.put("desktop_item_3_bg_value", desktop_item_3_bg_value);
            SPStaticUtils.put("desktop_item_3_day_value", desktop_item_3_day_value);
            finish();
        } else if (v.getId() == R.id.ll_dest_helper) {
            startActivity(new Intent(this, HelpActivity.class));
            NetUtils.report("观看桌面组件添加视频-桌面组件", NetUtils.REPORT_TYPE_SHOW);
            ApiUtils.report("btn_widget_helper_config");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each tab to its page without animation; this is the inverse of the mapping in
        // onPageSelected, so the two controls stay in step.
        if (checkedId == R.id.desktop_item_1) {
            desktop_pager.setCurrentItem(1, false);
        } else if (checkedId == R.id.desktop_item_2) {
            desktop_pager.setCurrentItem(0, false);
        } else if (checkedId == R.id.desktop_item_3) {
            desktop_pager.setCurrentItem(2, false);
        }
    }

    /**
     * Holder for one pager page: bean is the page's root view, unbinder releases its ButterKnife
     * bindings, and listener() runs once after binding to load the fields into the controls and
     * attach listeners.
     */
    public abstract class ItemView {
        View bean;
        Unbinder unbinder;

        abstract void listener();
    }

    public class MyPagerAdapter extends PagerAdapter {
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the ItemView as the page key, so a view matches only when it
            // is that holder's root.
            return o instanceof ItemView && ((ItemView) o).bean == view;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View v = null;
            ItemView item = null;
            // Positions run 0..2 as set by getCount; position 0 is the desktop_loop_item_2 page,
            // which keeps the tab mapping used in onCheckedChanged.
            switch (position) {
                case 0:
                    v = View.inflate(container.getContext(), R.layout.desktop_loop_item_2, null);
                    item = new ItemView_2();
                    break;
                case 1:
                    v = View.inflate(container.getContext(), R.layout.desktop_loop_item_1, null);
                    item = new ItemView_1();
                    break;
                case 2:
                    v = View.inflate(container.getContext(), R.layout.desktop_loop_item_3, null);
                    item = new ItemView_3();
                    break;
            }
            item.bean = v;
            // Binding must come before listener(), which reads the bound controls.
            item.unbinder = ButterKnife.bind(item, v);
            item.listener();
            container.addView(v);
            return item;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (object instanceof ItemView) {
                // Removes the page view and clears its bindings; if the page is shown again,
                // instantiateItem inflates and binds it afresh.
                container.removeView(((ItemView) object).bean);
                ((ItemView) object).unbinder.unbind();
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    public class ItemView_1 extends ItemView implements SeekBar.OnSeekBarChangeListener {
        @BindView(R.id.item_1_title)
        AppCompatSeekBar item_1_title;
        @BindView(R.id.item_1_day)
        AppCompatSeekBar item_1_day;

        @Override
        void listener() {
            // Max 100 matches the 0..100 range that upView scales against 50.
            item_1_title.setMax(100);
            item_1_day.setMax(100);
            // Progress is set before the listeners are attached, so restoring the values does not
            // call upView.
            item_1_title.setProgress(desktop_title_size_i);
            item_1_day.setProgress(desktop_title_day_i);
            item_1_title.setOnSeekBarChangeListener(this);
            item_1_day.setOnSeekBarChangeListener(this);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Ignores programmatic progress changes, so only the user's drags update the fields.
            if (!fromUser) return;
            if (seekBar == item_1_day) {
                desktop_title_day_i = progress;
            } else if (seekBar == item_1_title) {
                desktop_title_size_i = progress;
            }
            // Redraws the preview on every drag step; the values stay only in fields until
            // head_save is clicked.
            upView();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    public class ItemView_2 extends ItemView implements CompoundButton.OnCheckedChangeListener {
        @BindView(R.id.item_year)
        RadioButton item_year;
        @BindView(R.id.item_2_day)
        RadioButton item_2_day;
        @BindView(R.id.item_2_time)
        RadioButton item_2_time;

        @Override
        void listener() {
            // Checks the button for the stored value before listeners are attached, so restoring
            // the state does not call upView.
            item_year.setChecked(desktop_item_2_select == 0);
            item_2_day.setChecked(desktop_item_2_select == 1);
            item_2_time.setChecked(desktop_item_2_select == 2);
            item_2_time.setOnCheckedChangeListener(this);
            item_2_day.setOnCheckedChangeListener(this);
            item_year.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Fires for a button being unchecked as well as for one being checked; only a checked
            // button writes its code, while upView runs on both calls.
            if (buttonView == item_2_day) {
                if (isChecked) desktop_item_2_select = 1;
            } else if (buttonView == item_2_time) {
                if (isChecked) desktop_item_2_select = 2;
            } else if (buttonView == item_year) {
                if (isChecked) desktop_item_2_select = 0;
            }
            upView();
        }
    }

    public class ItemView_3 extends ItemView implements View.OnClickListener {
        @BindView(R.id.item_3_title)
        View item_3_title;
        @BindView(R.id.item_3_title_value)
        View item_3_title_value;
        @BindView(R.id.item_3_date)
        View item_3_date;
        @BindView(R.id.item_3_date_value)
        View item_3_date_value;
        @BindView(R.id.item_3_bg)
        View item_3_bg;
        @BindView(R.id.item_3_bg_value)
        View item_3_bg_value;
        @BindView(R.id.item_3_day)
        View item_3_day;
        @BindView(R.id.item_3_day_value)
        View item_3_day_value;

        @Override
        void listener() {
            // Shows each current colour in its swatch view.
            item_3_title_value.setBackgroundColor(desktop_item_3_title_value);
            item_3_date_value.setBackgroundColor(desktop_item_3_date_value);
            item_3_bg_value.setBackgroundColor(desktop_item_3_bg_value);
            item_3_day_value.setBackgroundColor(desktop_item_3_day_value);
            item_3_title.setOnClickListener(this);
            item_3_date.setOnClickListener(this);
            item_3_bg.setOnClickListener(this);
            item_3_day.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int initialColor = Color.WHITE;
            if (v == item_3_title) {
                // The picker starts at the row's default colour. The picked colour is assigned
                // only when OK is pressed; cancelling keeps the current one.
                initialColor = Color.WHITE;
            } else if (v == item_3_date) {
                initialColor = Color.WHITE;
            } else if (v == item_3_bg) {
                initialColor = 0x33000000;
            } else if (v == item_3_day) {
                initialColor = Color.WHITE;
            }
            // The positive callback captures v to know which row was tapped. It stores the picked
            // colour in the matching field, repaints that row's swatch and redraws the preview.
            ColorPickerDialogBuilder
                    .with(DesktopConfigActivity.this)
                    .setTitle("Choose color")
                    .initialColor(initialColor)
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .setPositiveButton("ok", (dialog, selectedColor, allColors) -> {
                        if (v == item_3_title) {
                            desktop_item_3_title_value = selectedColor;
                            item_3_title_value.setBackgroundColor(selectedColor);
                        } else if (v == item_3_date) {
                            desktop_item_3_date_value = selectedColor;
                            item_3_date_value.setBackgroundColor(selectedColor);
                        } else if (v == item_3_bg) {
                            desktop_item_3_bg_value = selectedColor;
                            item_3_bg_value.setBackgroundColor(selectedColor);
                        } else if (v == item_3_day) {
                            desktop_item_3_day_value = selectedColor;
                            item_3_day_value.setBackgroundColor(selectedColor);
                        }
                        upView();
                    })
                    .build()
                    .show();
        }
    }

    private void upView() {

        // Base sizes in dip for a seek value of 50. Each size scales linearly, e.g.
        // desktop_title_day_i at 100 gives a day size of 60 and a label size of 30, and 0 gives 0.
        final float sizeUp = 18;
        final float dayUp = 30;
        final float dayIn = 15;

        // Float division keeps fractions: a title value of 25 gives 25/50f*18 = 9 dip.
        float titleSize = desktop_title_size_i / 50f * sizeUp;
        float daySize = desktop_title_day_i / 50f * dayUp;
        float dayLabelSize = desktop_title_day_i / 50f * dayIn;

        widget_distance.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
        widget_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
        widget_time.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
        widget_day_s.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dayLabelSize);
        widget_day.setTextSize(TypedValue.COMPLEX_UNIT_DIP, daySize);
        widget_day_e.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dayLabelSize);
        widget_time_end.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dayLabelSize);

        // Day number, prefix and suffix share the day colour; widget_time_end keeps its own.
        widget_day_s.setTextColor(desktop_item_3_day_value);
        widget_day.setTextColor(desktop_item_3_day_value);
        widget_day_e.setTextColor(desktop_item_3_day_value);

        // With code 2 the time line is shown and widget_day_e keeps whatever text it last had;
        // with 0 or 1 the suffix text is set and the time line is hidden.
        if (desktop_item_2_select == 2) {
            widget_time_end.setVisibility(View.VISIBLE);
        } else {
            if (desktop_item_2_select == 0) {
                widget_day_e.setText("年xxx天");
            } else {
                widget_day_e.setText("天");
            }
            widget_time_end.setVisibility(View.GONE);
        }

        widget_distance.setTextColor(desktop_item_3_title_value);
        widget_name.setTextColor(desktop_item_3_title_value);
        widget_time.setTextColor(desktop_item_3_date_value);

        // SRC_IN keeps the drawable's alpha and replaces its colour with desktop_item_3_bg_value,
        // so the widget shape is filled with the chosen colour, scaled further by that colour's
        // own alpha.
        Bitmap bitmap = ImageUtils.getBitmap(R.drawable.widget_bg);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(desktop_item_3_bg_value, PorterDuff.Mode.SRC_IN);
        widget_bg.setImageBitmap(bitmap);
    }
}
