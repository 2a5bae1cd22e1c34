/*
 * Lets the user pick preset countdown events from three tabs (festivals, exams, anniversaries) and
 * saves the chosen ones as countdown records. Each tab switch goes through setTab, which restyles
 * the tab headers and calls loadData to rebuild the adapter's list from the matching Identity
 * constant. Item taps land in onItemClick. It either toggles an item that already has a date or
 * opens a date picker for one that has none. The running selection is kept in startBeans across
 * tab switches. getcheckedData copies that selection back onto freshly built items, and saveData
 * writes each selected item to the "Compile" table, closes the screen and posts an update event.
 */
package com.example.a14409.countdownday.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.entity.EventMessage;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.adapter.GuideAdapter;
import com.example.a14409.countdownday.ui.adapter.GuideAdapter.StartBean;
import com.example.a14409.countdownday.utils.DateUtils;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.snmi.baselibrary.utils.ApiUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnItemClickListener itself, so list taps reach onItemClick through the adapter
 * registration in processLogic.
 */
public class NewCountDownGuideActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.v_tab1)
    View v_tab1;
    @BindView(R.id.rl_tab1)
    RelativeLayout rl_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    @BindView(R.id.v_tab2)
    View v_tab2;
    @BindView(R.id.rl_tab2)
    RelativeLayout rl_tab2;
    @BindView(R.id.tv_tab3)
    TextView tv_tab3;
    @BindView(R.id.v_tab3)
    View v_tab3;
    @BindView(R.id.rl_tab3)
    RelativeLayout rl_tab3;
    @BindView(R.id.cv_finish)
    View cv_finish;
    @BindView(R.id.rl_list)
    RecyclerView rl_list;


    /**
     * One adapter shared by all three tabs; loadData replaces its contents instead of creating a
     * new adapter.
     */
    GuideAdapter mAdapter = new GuideAdapter();

    /**
     * Tab whose data is currently listed. loadData sets it before building items because
     * getcheckedData reads it to decide whether stored times are copied over.
     */
    Identity mSelectIdentity = Identity.FESTIVAL;

    /**
     * Running selection across all tabs. Entries are the bean instances that were tapped, so they
     * outlive the lists rebuilt on each tab switch, and getcheckedData matches against them by
     * name.
     */
    List<StartBean> startBeans = new ArrayList<>();


    @Override
    protected int getContentId() {
        return R.layout.activity_new_countdown_guide;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadViewLayout() {

    }


    /**
     * Showing tab 1 here fills the list for the first time, since loadData is only reached through
     * setTab.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        rl_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        setTab(1);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected Activity getContext() {
        return this;
    }

    /**
     * One handler for all clickable views; the finish button saves and closes through saveData.
     */
    @OnClick({R.id.iv_back, R.id.rl_tab1, R.id.rl_tab2, R.id.rl_tab3, R.id.cv_finish})
    public void click(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.rl_tab1) {
            setTab(1);
        } else if (view.getId() == R.id.rl_tab2) {
            setTab(2);
        } else if (view.getId() == R.id.rl_tab3) {
            setTab(3);
        } else if (view.getId() == R.id.cv_finish) {
            saveData();
        }
    }

    /**
     * Accepts 1, 2 or 3; any other value skips the restyle and makes loadData hand the adapter an
     * empty list. Each call sends a report event such as "new_countdown_tab2" for type 2, even
     * when that tab is already active.
     */
    private void setTab(int type) {
        ApiUtils.report("new_countdown_tab" + type);

        // The active tab gets the larger text size and a visible underline view. The other two use
        // INVISIBLE rather than GONE, so the header layout keeps its spacing.
        if (type == 1) {
            tv_tab1.setTextSize(getResources().getDimension(R.dimen.text_size_guide_select));
            tv_tab2.setTextSize(getResources().getDimension(R.dimen.text_size_guide_normal));
            tv_tab3.setTextSize(getResources().getDimension(R.dimen.text_size_guide_normal));
            v_tab1.setVisibility(View.VISIBLE);
            v_tab2.setVisibility(View.INVISIBLE);
            v_tab3.setVisibility(View.INVISIBLE);
        } else if (type == 2) {
            tv_tab2.setTextSize(getResources().getDimension(R.dimen.text_size_guide_select));
            tv_tab1.setTextSize(getResources().getDimension(R.dimen.text_size_guide_normal));
            tv_tab3.setTextSize(getResources().getDimension(R.dimen.text_size_guide_normal));
            v_tab1.setVisibility(View.INVISIBLE);
            v_tab2.setVisibility(View.VISIBLE);
            v_tab3.setVisibility(View.INVISIBLE);
        } else if (type == 3) {
            tv_tab3.setTextSize(getResources().getDimension(R.dimen.text_size_guide_select));
            tv_tab2.setTextSize(getResources().getDimension(R.dimen.text_size_guide_normal));
            tv_tab1.setTextSize(getResources().getDimension(R.dimen.text_size_guide_normal));
            v_tab1.setVisibility(View.INVISIBLE);
            v_tab2.setVisibility(View.INVISIBLE);
            v_tab3.setVisibility(View.VISIBLE);
        }
        // Runs after the restyle in every case; loadData also switches mSelectIdentity to the
        // chosen tab.
        loadData(type);
    }

    /**
     * Items with a preset time toggle directly. Items without one, such as every anniversary item,
     * whose times are empty, first need a date from the picker, and only a confirmed future date
     * marks them.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StartBean startBean = mAdapter.getItem(position);
        // select() is called before isSelect() is read, so the branch below follows the state
        // after the tap. A selected bean is appended; a deselected one removes every stored bean
        // with the same name.
        if (!TextUtils.isEmpty(startBean.getTime())) {
            startBean.select();
            mAdapter.notifyItemChanged(position);
            if (startBean.isSelect()) {
                startBeans.add(startBean);
            } else {
                // Removal goes by name because the tapped bean may be a new instance built by
                // loadData, while the stored one came from an earlier list.
                Iterator<StartBean> it = startBeans.iterator();
                while (it.hasNext()) {
                    String name = it.next().getName();
                    if (name.equals(startBean.getName())) {
                        it.remove();
                    }
                }
            }
            // The item's name is sent as the report event on each toggle of a dated item.
            ApiUtils.report(startBean.getName());
        } else {
            // Picker path, reached only when the item has no time yet; nothing changes unless the
            // user confirms a date.
            TimePickerView pvTime = new TimePickerView.Builder(NewCountDownGuideActivity.this, (date, v) -> {
                try {
                    // Both dates are cut to day precision through the yyyy/MM/dd pattern, so today
                    // or any earlier day is refused. Example: with today as day D, picking D gives
                    // equal values and shows the toast, while picking D+1 passes.
                    if (DateUtils.longToDate(date.getTime(), "yyyy/MM/dd").getTime() <=
                            DateUtils.longToDate(System.currentTimeMillis(), "yyyy/MM/dd").getTime()) {
                        ToastUtils.showLong("请选择大于今天的日期");
                        return;
                    }
                } catch (ParseException e) {
                    // A parse failure is only printed; the check is then skipped and the picked
                    // date is still stored below.
                    e.printStackTrace();
                }
                // Stored in the same yyyy年MM月dd日 form as the enum's preset times, which saveData
                // later turns into dash-separated form.
                startBean.setTime(new SimpleDateFormat("yyyy年MM月dd日").format(date));
                startBean.select();
                mAdapter.notifyItemChanged(position);
                if (startBean.isSelect()) {
                    startBeans.add(startBean);
                } else {
                    // This branch relies on contains/remove, that is on how StartBean compares,
                    // rather than on the name match used in the dated-item branch.
                    if (startBeans.contains(startBean)) {
                        startBeans.remove(startBean);
                    }
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText(getResources().getString(R.string.btn_cancle))//取消按钮文字
                    .setSubmitText(getResources().getString(R.string.btn_yes))//确认按钮文字
                    .setTitleText(getResources().getString(R.string.click_time))
                    // Ends four years after the current one; a fixed end year (2025) had passed.
                    .setRange(2021, Calendar.getInstance().get(Calendar.YEAR) + 4)
                    .setTitleColor(Color.RED)
                    .isCenterLabel(false)
                    .build();
            pvTime.show();
        }
    }

    /**
     * Fixed catalogue for the three tabs: a label, then parallel title, time and
     * background-drawable slots, where slot n feeds item n in loadData. Slots a constructor does
     * not take stay null for strings and 0 for drawables.
     */
    protected enum Identity {
        /**
         * Twelve entries, so it uses the widest constructor; each title pairs with the time and
         * drawable at the same position.
         */
        FESTIVAL("节日", "冬至", "圣诞节", "春节", "情人节", "元宵节", "清明节", "母亲节", "父亲节", "教师节",
                "中秋节", "国庆节", "重阳节",
                "2023年12月13日", "2023年12月25日", "2023年01月22日", "2023年02月14日", "2023年02月05日", "2023年04月05日",
                "2023年05月08日", "2023年06月19日", "2023年09月10日", "2023年09月29日", "2023年10月01日",
                "2023年10月23日",
                R.drawable.icon_guide_bg_dz, R.drawable.icon_guide_bg_sd, R.drawable.icon_guide_bg_cj,
                R.drawable.icon_guide_bg_qr, R.drawable.icon_guide_bg_yx,
                R.drawable.icon_guide_bg_qm, R.drawable.icon_guide_bg_mq, R.drawable.icon_guide_bg_fq,
                R.drawable.icon_guide_bg_jsj, R.drawable.icon_guide_bg_zq, R.drawable.icon_guide_bg_gq,
                R.drawable.icon_guide_bg_cy),
        /**
         * Six entries through the six-slot constructor with drawables; slots 7 to 12 stay null,
         * and loadData reads only the first six for this tab.
         */
        EXAM("考试", "教师资格证考试", "高考", "中考", "研究生考试", "公务员考试", "大学英语四级考试",
                "2023年10月30日", "2023年06月07日", "2023年06月16日", "2023年12月26日",
                "2023年12月27日", "2023年12月12日",
                R.drawable.icon_guide_bg_js, R.drawable.icon_guide_bg_gk, R.drawable.icon_guide_bg_zk,
                R.drawable.icon_guide_bg_yj, R.drawable.icon_guide_bg_gw, R.drawable.icon_guide_bg_yy),
        /**
         * All six times are empty strings, which sends every tap on this tab to the date picker in
         * onItemClick.
         */
        ANNIVERSARY("纪念日", "结婚纪念日", "恋爱纪念日", "爱人生日", "孩子的生日", "退休日",
                "生命结束日", "", "", "", "", "", "", R.drawable.icon_guide_bg_jh,
                R.drawable.icon_guide_bg_la, R.drawable.icon_guide_bg_ar, R.drawable.icon_guide_bg_hzsr,
                R.drawable.icon_guide_bg_tx, R.drawable.icon_guide_bg_sm);

        public String mName;

        public String mTitle1;
        public String mTitle2;
        public String mTitle3;
        public String mTitle4;
        public String mTitle5;
        public String mTitle6;
        public String mTitle7;
        public String mTitle8;
        public String mTitle9;
        public String mTitle10;
        public String mTitle11;
        public String mTitle12;


        /**
         * Preset dates in yyyy年MM月dd日 form, or empty when the user has to pick one.
         */
        public String mTime1;
        public String mTime2;
        public String mTime3;
        public String mTime4;
        public String mTime5;
        public String mTime6;
        public String mTime7;
        public String mTime8;
        public String mTime9;
        public String mTime10;
        public String mTime11;
        public String mTime12;

        /**
         * Drawable resource ids for each item's background.
         */
        public int mImgBg1;
        public int mImgBg2;
        public int mImgBg3;
        public int mImgBg4;
        public int mImgBg5;
        public int mImgBg6;
        public int mImgBg7;
        public int mImgBg8;
        public int mImgBg9;
        public int mImgBg10;
        public int mImgBg11;
        public int mImgBg12;

        /**
         * Twelve-slot constructor: the label, then twelve titles, twelve times and twelve
         * drawables, in that order.
         */
        Identity(String name, String title1, String title2, String title3, String title4,
                 String title5, String title6, String title7, String title8,
                 String title9, String title10, String title11, String title12,
                 String time1, String time2, String time3, String time4, String time5,
                 String time6, String time7, String time8, String time9, String time10, String time11,
                 String time12,
                 int ImgBg1, int ImgBg2, int ImgBg3, int ImgBg4, int ImgBg5, int ImgBg6,
                 int ImgBg7, int ImgBg8, int ImgBg9, int ImgBg10, int ImgBg11, int ImgBg12) {
            this.mName = name;
            this.mTitle1 = title1;
            this.mTitle2 = title2;
            this.mTitle3 = title3;
            this.mTitle4 = title4;
            this.mTitle5 = title5;
            this.mTitle6 = title6;
            this.mTitle7 = title7;
            this.mTitle8 = title8;
            this.mTitle9 = title9;
            this.mTitle10 = title10;
            this.mTitle11 = title11;
            this.mTitle12 = title12;

            this.mTime1 = time1;
            this.mTime2 = time2;
            this.mTime3 = time3;
            this.mTime4 = time4;
            this.mTime5 = time5;
            this.mTime6 = time6;
            this.mTime7 = time7;
            this.mTime8 = time8;
            this.mTime9 = time9;
            this.mTime10 = time10;
            this.mTime11 = time11;
            this.mTime12 = time12;

            this.mImgBg1 = ImgBg1;
            this.mImgBg2 = ImgBg2;
            this.mImgBg3 = ImgBg3;
            this.mImgBg4 = ImgBg4;
            this.mImgBg5 = ImgBg5;
            this.mImgBg6 = ImgBg6;
            this.mImgBg7 = ImgBg7;
            this.mImgBg8 = ImgBg8;
            this.mImgBg9 = ImgBg9;
            this.mImgBg10 = ImgBg10;
            this.mImgBg11 = ImgBg11;
            this.mImgBg12 = ImgBg12;
        }

        /**
         * The smaller constructors fill only their first few slots and leave the rest at their
         * defaults. Those without drawable parameters leave every mImgBg at 0.
         */
        Identity(String name, String title1, String title2, String title3, String title4,
                 String title5,
                 String time1, String time2, String time3, String time4, String time5) {
            this.mName = name;
            this.mTitle1 = title1;
            this.mTitle2 = title2;
            this.mTitle3 = title3;
            this.mTitle4 = title4;
            this.mTitle5 = title5;

            this.mTime1 = time1;
            this.mTime2 = time2;
            this.mTime3 = time3;
            this.mTime4 = time4;
            this.mTime5 = time5;
        }

        /**
         * Six-slot constructor with drawables, used by EXAM and ANNIVERSARY.
         */
        Identity(String name, String title1, String title2, String title3, String title4,
                 String title5, String title6,
                 String time1, String time2, String time3, String time4, String time5,
                 String time6,
                 int ImgBg1, int ImgBg2, int ImgBg3, int ImgBg4, int ImgBg5, int ImgBg6) {
            this.mName = name;
            this.mTitle1 = title1;
            this.mTitle2 = title2;
            this.mTitle3 = title3;
            this.mTitle4 = title4;
            this.mTitle5 = title5;
            this.mTitle6 = title6;

            this.mTime1 = time1;
            this.mTime2 = time2;
            this.mTime3 = time3;
            this.mTime4 = time4;
            this.mTime5 = time5;
            this.mTime6 = time6;

            this.mImgBg1 = ImgBg1;
            this.mImgBg2 = ImgBg2;
            this.mImgBg3 = ImgBg3;
            this.mImgBg4 = ImgBg4;
            this.mImgBg5 = ImgBg5;
            this.mImgBg6 = ImgBg6;
        }

        Identity(String name, String title1, String title2, String title3, String title4,
                 String title5, String title6, String title7,
                 String time1, String time2, String time3, String time4, String time5,
                 String time6, String time7) {
            this.mName = name;
            this.mTitle1 = title1;
            this.mTitle2 = title2;
            this.mTitle3 = title3;
            this.mTitle4 = title4;
            this.mTitle5 = title5;
            this.mTitle6 = title6;
            this.mTitle7 = title7;

            this.mTime1 = time1;
            this.mTime2 = time2;
            this.mTime3 = time3;
            this.mTime4 = time4;
            this.mTime5 = time5;
            this.mTime6 = time6;
            this.mTime7 = time7;
        }

        Identity(String name, String title1, String title2, String title3,
                 String time1, String time2, String time3) {
            this.mName = name;
            this.mTitle1 = title1;
            this.mTitle2 = title2;
            this.mTitle3 = title3;

            this.mTime1 = time1;
            this.mTime2 = time2;
            this.mTime3 = time3;
        }


        Identity(String name, String title1, String title2, String time1, String time2) {
            this.mName = name;
            this.mTitle1 = title1;
            this.mTitle2 = title2;

            this.mTime1 = time1;
            this.mTime2 = time2;
        }

    }

    /**
     * Builds a fresh list for the tab. mSelectIdentity is assigned first. Each bean then gets a
     * title, a fixed share-of-users caption, the preset time and the drawable, and passes through
     * getcheckedData so earlier picks show as selected. Type 1 yields 12 items; types 2 and 3
     * yield 6 each.
     */
    private void loadData(int type) {
        List<StartBean> list = new ArrayList<>();
        if (type == 1) {
            mSelectIdentity = Identity.FESTIVAL;
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle1, "79%的用户已添加", mSelectIdentity.mTime1, mSelectIdentity.mImgBg1)));
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle2, "75%的用户已添加", mSelectIdentity.mTime2, mSelectIdentity.mImgBg2)));
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle3, "70%的用户已添加", mSelectIdentity.mTime3, mSelectIdentity.mImgBg3)));
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle4, "92%的用户已添加", mSelectIdentity.mTime4, mSelectIdentity.mImgBg4)));
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle5, "65%的用户已添加", mSelectIdentity.mTime5, mSelectIdentity.mImgBg5)));
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle6, "90%的用户已添加", mSelectIdentity.mTime6, mSelectIdentity.mImgBg6)));
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle7, "78%的用户已添加", mSelectIdentity.mTime7, mSelectIdentity.mImgBg7)));
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle8, "95%的用户已添加", mSelectIdentity.mTime8, mSelectIdentity.mImgBg8)));
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle9, "78%的用户已添加", mSelectIdentity.mTime9, mSelectIdentity.mImgBg9)));
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle10, "88%的用户已添加", mSelectIdentity.mTime10, mSelectIdentity.mImgBg10)));
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle11, "85%的用户已添加", mSelectIdentity.mTime11, mSelectIdentity.mImgBg11)));
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle12, "88%的用户已添加", mSelectIdentity.mTime12, mSelectIdentity.mImgBg12)));
        } else if (type == 2) {
            mSelectIdentity = Identity.EXAM;
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle1, "70%的用户已添加", mSelectIdentity.mTime1, mSelectIdentity.mImgBg1)));
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle2, "80%的用户已添加", mSelectIdentity.mTime2, mSelectIdentity.mImgBg2)));
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle3, "78%的用户已添加", mSelectIdentity.mTime3, mSelectIdentity.mImgBg3)));
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle4, "88%的用户已添加", mSelectIdentity.mTime4, mSelectIdentity.mImgBg4)));
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle5, "78%的用户已添加", mSelectIdentity.mTime5, mSelectIdentity.mImgBg5)));
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle6, "89%的用户已添加", mSelectIdentity.mTime6, mSelectIdentity.mImgBg6)));
        } else if (type == 3) {
            mSelectIdentity = Identity.ANNIVERSARY;
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle1, "78%的用户已添加", mSelectIdentity.mTime1, mSelectIdentity.mImgBg1)));
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle2, "94%的用户已添加", mSelectIdentity.mTime2, mSelectIdentity.mImgBg2)));
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle3, "78%的用户已添加", mSelectIdentity.mTime3, mSelectIdentity.mImgBg3)));
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle4, "90%的用户已添加", mSelectIdentity.mTime4, mSelectIdentity.mImgBg4)));
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle5, "78%的用户已添加", mSelectIdentity.mTime5, mSelectIdentity.mImgBg5)));
            list.add(getcheckedData(new StartBean(mSelectIdentity.mTitle6, "95%的用户已添加", mSelectIdentity.mTime6, mSelectIdentity.mImgBg6)));
        }
        // replaceData swaps the whole adapter contents and discards the previous tab's beans, so
        // the selection survives only in startBeans.
        mAdapter.replaceData(list);
    }

    /**
     * Copies the selection state onto a newly built bean from any stored bean with the same name;
     * a later match overwrites an earlier one. Only on the anniversary tab is the stored time
     * copied as well. That tab's own times are empty, so a user-picked date would otherwise be
     * lost after a tab switch. With no stored beans, the input comes back unchanged.
     */
    private StartBean getcheckedData(StartBean startBean) {
        if (startBeans.size() > 0) {
            for (StartBean stored : startBeans) {
                if (stored.getName().equals(startBean.getName())) {
                    startBean.setSelect(stored.isSelect());
                    if (mSelectIdentity == Identity.ANNIVERSARY) {
                        startBean.setTime(stored.getTime());
                    }
                }
            }
        }
        return startBean;
    }

    /**
     * Writes one Compile record per selected bean, then closes the screen and posts
     * "updateCountDown" on the default EventBus for its subscribers.
     */
    private void saveData() {
        // Guava's Collections2.filter returns a live filtered view over startBeans, not a copy, so
        // the loop below sees only beans whose isSelect() is true.
        Collection<StartBean> result = Collections2.filter(startBeans, new Predicate<StartBean>() {
            @Override
            public boolean apply(@NullableDecl StartBean input) {
                return input.isSelect();
            }
        });
        SQLCreate sqlCreate = new SQLCreate(this, "Compile");
        for (StartBean countDownStartBean : result) {
            if (!countDownStartBean.isSelect()) {
                continue;
            }
            CompileData compileData = new CompileData();
            // Each record takes the first entry of Constents.BgColor, with stick, openLock and
            // dateType set to "0" and the other text fields empty.
            compileData.bgcolor = Constents.BgColor[0];
            compileData.stick = "0";
            compileData.openLock = "0";
            compileData.textColor = "";
            compileData.bgUrl = "";
            compileData.showType = "";
            compileData.remark = "";
            // Converts the stored form to dash-separated form by replacing the first 年 and 月 with
            // '-' and dropping 日. For example, "2023年12月25日" becomes "2023-12-25".
            compileData.date = countDownStartBean.getTime()
                    .replaceFirst("年", "-").replaceFirst("月", "-")
                    .replaceFirst("日", "");
            compileData.headline = countDownStartBean.getName();
            compileData.bg_path = "";
            compileData.dateType = "0";
            // createDate is the moment of saving, not the event date.
            compileData.createDate = new Date();
            sqlCreate.Insert(compileData);
            ApiUtils.report("new_countdown_insert_success");
        }
        // The update event is posted even when nothing was selected and no record was written.
        finish();
        EventBus.getDefault().post(new EventMessage("updateCountDown"));
    }
}
