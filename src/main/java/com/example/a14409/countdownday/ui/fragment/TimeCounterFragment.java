/*
 * Shows the stored records whose type is "正计时" in a RecyclerView and lets the user open, add,
 * edit, pin or delete them. Every reload follows the same path: SqlGain reads all rows from the
 * "Compile" SQLCreate store into compileDataList, filterData keeps the matching rows and sets
 * their layout codes, and the result goes to PositiveAdapter.setNewData. A reload runs when any
 * started activity returns, when a delete is confirmed (handler message 1), and on resume when
 * Constents.ISRESU is set. Adapter positions index into compileDataList, so that list and the
 * adapter's data must be replaced together.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.LocalEvent;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.ui.activity.more.MoreActivity;
import com.example.a14409.countdownday.ui.activity.NewCounterActivity;
import com.example.a14409.countdownday.ui.activity.ShowActivity;
import com.example.a14409.countdownday.ui.adapter.PositiveAdapter;
import com.example.a14409.countdownday.ui.view.FloatDragView;
import com.example.a14409.countdownday.utils.NetUtils;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SmToast;
import com.example.a14409.countdownday.utils.SqlGain;
import com.example.a14409.countdownday.utils.UtilHelper;
import com.example.a14409.countdownday.utils.ViewUtils;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.eventbus.Subscribe;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.lib.ui.splash.SplashActivityLifecycleCallBack;
import com.snmi.lib.utils.HelpUtils;
import com.snmi.login.ui.utils.SharedPUtils;
import com.snmi.sdk.BannerListener;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class TimeCounterFragment extends Fragment {
    /**
     * Request code for the detail screen; onActivityResult ignores request codes, so this only
     * labels the call.
     */
    private static final int REQUEST_DETAIL_ACTION = 103;
    Unbinder unbinder;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.title_menu)
    ImageView titleMenu;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_main)
    RelativeLayout llMain;
    @BindView(R.id.recycler_main)
    RecyclerView recyclerMain;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.floatbutton)
    ImageView floatbutton;
    @BindView(R.id.iv_home_guide_task)
    ImageView iv_home_guide_task;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    /**
     * Request code for the add and edit screens; like the detail code, it does not change how
     * results are handled.
     */
    private int REQUEST_COUNTER_POSITIVE = 102;
    /**
     * Holds only the filtered rows after each reload, but briefly holds every row between the
     * query and the filterData call that reads it.
     */
    private List<CompileData> compileDataList = new ArrayList<>();
    private PositiveAdapter myadapter;
    private boolean isOpen;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    /**
     * Shared store handle used by the handler, onActivityResult and both delete confirmations;
     * initView creates it and the pin action replaces it.
     */
    SQLCreate sqlCreate;
    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    /**
     * Built during field initialisation, so it uses the looper of the thread that creates the
     * fragment; only what == 1 does anything, and it reruns the query-filter-setNewData sequence.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                compileDataList = SqlGain.getSqlGain().OvertimeSqlGain(sqlCreate, "", "");
                // This must follow the reload on the line above, because filterData reads
                // compileDataList. Swapping the two lines would filter stale rows.
                compileDataList = filterData("正计时");
                myadapter.setNewData(compileDataList);
            }
        }
    };
    /**
     * Cached so the layout is inflated and set up once, even if the fragment's view is destroyed
     * and recreated.
     */
    private View mRootView;
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Only the first call inflates, runs initView and adds the floating button; later calls
        // return the same view without rebuilding it.
        if(mRootView == null){
            mRootView = layoutInflater.inflate(R.layout.fragment_time_counter, null);
            ButterKnife.bind(this, mRootView);
            initView();
            // The draggable floating button starts the same add flow as the floatbutton click,
            // with type "0" and REQUEST_COUNTER_POSITIVE.
            FloatDragView.addFloatDragView(getActivity(), llMain, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(),NewCounterActivity.class);
                    intent.putExtra("type","0");
                    startActivityForResult(intent,REQUEST_COUNTER_POSITIVE);
                    MobclickAgent.onEvent(getContext(), "new_counter_data_add");
                }
            });
        }
        // Binding again on every call gives onDestroyView a fresh Unbinder to release, since the
        // view itself is reused.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers for theme events, then calls the handler directly so the background is applied
        // once before any event arrives.
        LocalEvent.theme.register(this);
        onEvent(null);
    }

    /**
     * Any stored value other than "theme_type_old", including the default "theme_type_new", gives
     * a transparent header; nothing happens while the fragment is detached.
     */
    public void setTheme(){
        if (getActivity() != null){
            String theme = SPStaticUtils.getString("theme_type", "theme_type_new");
            if (theme.equals("theme_type_old")){
                rl_head.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
            }else{
                rl_head.setBackgroundColor(getActivity().getResources().getColor(R.color.color_transparent));
            }
        }
    }

    /**
     * Runs for each String posted on LocalEvent.theme; the argument is ignored and the show_bg
     * image is redrawn through ViewUtils.
     */
    @Subscribe
    public void onEvent(String mag) {
        if (mRootView != null){
            ImageView ivBg = mRootView.findViewById(R.id.show_bg);
            ViewUtils.setImageBg(ivBg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so a recreated view registers once again
        // and does not receive events twice.
        LocalEvent.theme.unregister(this);
        unbinder.unbind();
    }

    /**
     * Swallows any exception from the query or filter, leaving the adapter's current data
     * unchanged.
     */
    public void initData() {
        try {
            // Uses a local store handle, not the sqlCreate field, so the field keeps the handle
            // initView created.
            SQLCreate sqlCreate = new SQLCreate(getActivity(), "Compile");
            compileDataList = SqlGain.getSqlGain().OvertimeSqlGain(sqlCreate, "", "");
            compileDataList = filterData("正计时");
            if (compileDataList != null) {
                myadapter.setNewData(compileDataList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the store handle and a new adapter from a fresh query, and wires the click handlers.
     * Calling it again, as the pin action does, replaces the adapter instead of updating it.
     */
    public void initView() {

        sqlCreate = new SQLCreate(getActivity(), "Compile");
        compileDataList = SqlGain.getSqlGain().OvertimeSqlGain(sqlCreate, "", "");
        isOpen = (boolean) SPUtil.get(getActivity(), "is_open_ad", false);
        Log.d("isopen", "" + isOpen);
        // Logs the type of every row before filtering, so rows of other types also appear in the
        // log.
        for (int i = 0; i < compileDataList.size(); i++) {
            Log.d("tagggg", compileDataList.get(i).getType());
        }
        compileDataList = filterData("正计时");
        myadapter = new PositiveAdapter(getActivity(), compileDataList);
        recyclerMain.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerMain.setItemAnimator(new DefaultItemAnimator());
        // A long press opens the edit/delete dialog. A tap opens ShowActivity with the record and
        // its type, and that activity's return triggers a reload.
        myadapter.setOnItemClick(new PositiveAdapter.OnItemClick() {
            @Override
            public void OnItemLongClick(int pos) {
                showEditAndDeleteDialog(pos);
            }
            @Override
            public void OnItemClick(int pos) {
                try {
                    // An out-of-range position throws here and is caught below, so the tap is
                    // ignored.
                    CompileData compileData = compileDataList.get(pos);
                    Intent intentDetail = new Intent(getActivity(), ShowActivity.class);
                    intentDetail.putExtra("CompileData", compileData);
                    intentDetail.putExtra("type", "正计时");
                    startActivityForResult(intentDetail, REQUEST_DETAIL_ACTION);
                    MobclickAgent.onEvent(getContext(), "data_enter", compileData.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens the settings screen and reports two analytics events for it.
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MoreActivity.class));
                ApiUtils.report("btn_home_setting_zhengjishi");
                NetUtils.report("设置页面", NetUtils.REPORT_TYPE_SHOW);
            }
        });
        recyclerMain.setAdapter(myadapter);
    }


    /**
     * Collections2.filter gives a live view over the current compileDataList. Copying it into a
     * new ArrayList keeps the result stable when compileDataList is reassigned. The method also
     * changes the shared CompileData objects by setting fieldType.
     */
    private List<CompileData> filterData(final String text) {
        Collection<CompileData> result;
        result = Collections2.filter(compileDataList, new Predicate<CompileData>() {
            @Override
            public boolean apply(CompileData compileData) {
                // text.equals keeps rows with a null type from throwing; they are simply dropped.
                return text.equals(compileData.type);
            }
        });
        List<CompileData> all = new ArrayList<>();
        boolean isFirst = true;
        Iterator<CompileData> iterator = result.iterator();
        while (iterator.hasNext()) {
            CompileData compileData = iterator.next();
            Log.d("typeeeeeeeeeeee 2", compileData.getType());
            // The theme is read again for every item, so each pass uses whatever value is stored
            // at that moment.
            String theme = SPStaticUtils.getString("theme_type", "theme_type_new");
            // Under "theme_type_new", three matching rows get fieldType 0, 1, 1, so only the first
            // row uses the distinct layout; under any other theme they get 2, 2, 2.
            if (theme.equals("theme_type_new")){
                if (isFirst) {
                    compileData.fieldType = 0;
                    isFirst = false;
                } else {
                    compileData.fieldType = 1;
                }
            }else{
                compileData.fieldType = 2;
            }



            all.add(compileData);
        }

        // An empty store or no matching rows returns an empty list, never null.
        return all;
    }


    /**
     * Three ids are bound, but only tv_vip and floatbutton have cases; a click on the numeric id
     * does nothing.
     */
    @OnClick({R.id.floatbutton, R.id.tv_vip, 2131296867})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_vip:
                // Logged-in users go to the VIP page, and SplashActivityLifecycleCallBack.showAd
                // is cleared; everyone else is sent to login first.
                if (SharedPUtils.getUserSuccess(getActivity())) {
                    HelpUtils.onVipClick(getActivity());
                    NetUtils.report("会员中心", NetUtils.REPORT_TYPE_SHOW);
                    ApiUtils.report("vip_button_zhengjishi");
                    SplashActivityLifecycleCallBack.showAd = false;
                }else{
                    UtilHelper.goToLoginActivity(getActivity());
                }
                break;
            case R.id.floatbutton:
                Intent intent = new Intent(getActivity(),NewCounterActivity.class);
                intent.putExtra("type","0");
                startActivityForResult(intent,REQUEST_COUNTER_POSITIVE);
                MobclickAgent.onEvent(getContext(), "new_counter_data_add");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every request and result code, including a cancelled add or edit, so the
        // list always reflects the store.
        compileDataList = SqlGain.getSqlGain().OvertimeSqlGain(sqlCreate, "", "");
        compileDataList = filterData("正计时");
        myadapter.setNewData(compileDataList);
    }

    /**
     * Only redraws the current data and reads nothing from the store; it does the same as refresh.
     */
    public void refreshs() {
        if (myadapter != null) {
            myadapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Constents.ISRESU){
            // The one-shot flag is cleared before the reload is posted, so one set of the flag
            // causes only one reload.
            Constents.ISRESU = false;
            // Posting through the handler runs the reload after onResume returns rather than
            // inside it.
            handler.sendEmptyMessage(1);
        }
        // The VIP label shows only when is_open_ad is true and MyApplication.showOtherAD is true,
        // except that a VIP user with clean_mode_open gets it hidden. Example: ad flag true, VIP,
        // clean mode false, showOtherAD true gives VISIBLE; turning clean mode on gives GONE.
        if (SPStaticUtils.getBoolean("is_open_ad")) {
            if (SharedPUtils.getIsVip(getActivity())) {
                if (SPStaticUtils.getBoolean("clean_mode_open")) {
                    tv_vip.setVisibility(View.GONE);
                }else{
                    if (MyApplication.showOtherAD){
                        tv_vip.setVisibility(View.VISIBLE);
                    }else{
                        tv_vip.setVisibility(View.GONE);
                    }
                }
            }else{
                if (MyApplication.showOtherAD){
                    tv_vip.setVisibility(View.VISIBLE);
                }else{
                    tv_vip.setVisibility(View.GONE);
                }
            }
        }else{
            tv_vip.setVisibility(View.GONE);
        }
    }
    /**
     * 刷新
     */
    public void refresh() {
        if (myadapter != null){
            myadapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps a location id and context, and every BannerListener callback is empty, so banner
     * events cause no action here.
     */
    public class BannerMonitor implements BannerListener {

        private String loactionID;
        private Context mContext;

        public BannerMonitor(String loactionID, Context mContext) {
            this.loactionID = loactionID;
            this.mContext = mContext;
        }
        @Override
        public void bannerShown(String s) {

        }
        @Override
        public void bannerClosed() {

        }
        @Override
        public void adpageClosed() {

        }
        @Override
        public void bannerClicked() {

        }
        @Override
        public void qtClicked(String s) {

        }

        @Override
        public void noAdFound() {

        }
    }
    /**
     * 侧滑菜单点击：编辑或删除
     */
    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu is closed first, so it does not stay open while the editor or dialog is
            // shown.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // -1 为右侧菜单
            if (direction == -1) {
                if (menuPosition == 0) {
                    // 编辑
                    Intent intentEdit = new Intent(getActivity(), NewCounterActivity.class);
                    intentEdit.putExtra("type", "1");
                    // Uses the position to index compileDataList, so the list must match the
                    // adapter's rows at the time of the click.
                    intentEdit.putExtra("CompileData", compileDataList.get(position));
                    startActivityForResult(intentEdit, REQUEST_COUNTER_POSITIVE);

                } else if (menuPosition == 1) {
                    // 删除
                    final CompileData compileData = myadapter.getItem(position);
                    AlertDialog dialog;
                    dialog = new AlertDialog.Builder(getActivity())
                            .setMessage("是否删除< " + compileData.headline + " >这个提醒?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Deletes the row by its "compileid" key, then message 1
                                    // reloads the list instead of removing the item from the
                                    // adapter.
                                    sqlCreate.delete("compileid", compileData);
                                    SmToast.toast("删除成功");
                                    handler.sendEmptyMessage(1);
                                    MobclickAgent.onEvent(getContext(), "data_delete", compileData.toString());
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setCancelable(false)
                            .create();
                    dialog.show();

                }
            }
        }
    };


    /**
     * Builds the long-press dialog; a negative position returns before anything is reported or
     * shown.
     */
    private void showEditAndDeleteDialog(int pos) {
        if (pos < 0){
            return;
        }
        ApiUtils.report("showEditAndDeleteDialog");
        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog_sdk);
        dialog.setContentView(R.layout.dialog_edit_delete);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        TextView tvStick = dialog.findViewById(R.id.tv_stick);
        // The label is set only when pos is within the list; otherwise the layout's default text
        // stays.
        if (compileDataList != null && compileDataList.size() > 0 && compileDataList.size() > pos){
            if (compileDataList.get(pos).stick.equals("1")){
                tvStick.setText("取消置顶");
            }else{
                tvStick.setText("置顶");
            }
        }
        // The pin option is hidden, but its label and click handler are still set up below.
        dialog.findViewById(R.id.tv_stick).setVisibility(View.GONE);
        dialog.findViewById(R.id.tv_stick).setOnClickListener(v -> {
            try {
                dialog.dismiss();
                ApiUtils.report("btn_stick_countdown");
                //在此进行置顶操作
                CompileData compileData = compileDataList.get(pos);
                // Toggles the pin flag between "1" and "0"; any other value becomes "1".
                if (compileData.stick.equals("1")){
                    compileData.stick = "0";
                }else{
                    compileData.stick = "1";
                }
                // Replaces the shared store handle before writing, and initView then rebuilds the
                // adapter, so pin order comes from a fresh query.
                sqlCreate = new SQLCreate(getActivity(), "Compile");
                sqlCreate.updateCompileData(compileData);
                initView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.findViewById(R.id.tv_edit).setOnClickListener(v -> {
            try {
                dialog.dismiss();
                ApiUtils.report("btn_edit_countdown");
                Intent intentEdit = new Intent(getActivity(), NewCounterActivity.class);
                intentEdit.putExtra("type", "1");
                // Sends the selected record with type "1", so the editor's return reloads the list
                // through onActivityResult.
                intentEdit.putExtra("CompileData", compileDataList.get(pos));
                startActivityForResult(intentEdit, REQUEST_COUNTER_POSITIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            try {
                dialog.dismiss();
                ApiUtils.report("btn_delete_countdown");
                //删除操作
                final CompileData compileData = myadapter.getItem(pos);
                AlertDialog deleteDialog;
                deleteDialog = new AlertDialog.Builder(getActivity())
                        .setMessage("是否删除< " + compileData.headline + " >这个提醒?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The same delete-then-reload steps as the swipe menu, without the
                                // analytics event.
                                sqlCreate.delete("compileid", compileData);
                                SmToast.toast("删除成功");
                                handler.sendEmptyMessage(1);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setCancelable(false)
                        .create();
                deleteDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(v -> {
            dialog.dismiss();
            ApiUtils.report("btn_cancle_countdown");
        });

        // The window is sized after setContentView, so the dialog fills the screen and its layout
        // handles placement.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
        }
        dialog.show();
    }

}
