/*
 * Runs the settings screen: it binds views with ButterKnife, applies the themed background and
 * reapplies it on theme events, and shows the logout entry only for a logged-in user. Clicks on
 * the listed ids are dispatched by view id to going back, logging out, deleting the account, the
 * agreement pages, feedback, ad settings or a web page. Each time the screen resumes, setVip
 * recomputes the stored VIP flag from the saved expiry. As a SuggestionInterface it finishes
 * whatever activity the callback passes in.
 */
package com.example.a14409.countdownday.ui.activity.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.base.LocalEvent;
import com.example.a14409.countdownday.entity.EventMessage;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.utils.NetUtils;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SqlGain;
import com.example.a14409.countdownday.utils.ViewUtils;
import com.google.common.eventbus.Subscribe;
import com.snmi.baselibrary.activity.CommonWebViewActivity;
import com.snmi.baselibrary.utils.CommonUtils;
import com.snmi.lib.ui.splash.ADConstant;
import com.snmi.lib.utils.HelpUtils;
import com.snmi.login.ui.utils.AppLogOutUtils;
import com.snmi.login.ui.utils.AppUtilsDevices;
import com.snmi.login.ui.utils.SharedPUtils;
import com.snmi.snmi_sugg.Interface.SuggestionInterface;
import com.snmi.snmi_sugg.SuggestionActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoreSettingActivity extends BaseActivity implements SuggestionInterface {


    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.title_menu)
    ImageView titleMenu;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.user_logo)
    ImageView userLogo;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.user_area)
    RelativeLayout userArea;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.more_feedback)
    RelativeLayout moreFeedback;
    @BindView(R.id.more_agreement_user)
    RelativeLayout moreAgreementUser;
    @BindView(R.id.more_agreement_server)
    RelativeLayout moreAgreementServer;
    @BindView(R.id.more_check_update)
    RelativeLayout moreCheckUpdate;
    /**
     * Declared as a plain View because only its visibility and clicks are used.
     */
    @BindView(R.id.login_out)
    View login_out;
    @BindView(R.id.more_delete_account)
    RelativeLayout more_delete_account;

    @BindView(R.id.rl_ipc)
    RelativeLayout rlIpc;

    @BindView(R.id.userGroup)
    RelativeLayout userGroup;

    /**
     * Left empty, like the other base hooks below; the screen's setup happens in onCreate instead.
     */
    @Override
    protected void loadViewLayout() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected int getContentId() {
        // This layout must contain every id bound or clicked here, plus R.id.ll_main.
        return R.layout.activity_more_setting;
    }

    @Override
    protected Activity getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Registers with the theme bus first, then calls onEvent directly to apply the background
        // now. onEvent ignores its argument, so null is passed.
        LocalEvent.theme.register(this);
        onEvent(null);

        // Must run before login_out is used on the next lines.
        ButterKnife.bind(this);
        if (SharedPUtils.getUserSuccess(this)) {
            login_out.setVisibility(View.VISIBLE);
        } else {
            login_out.setVisibility(View.GONE);
        }
        // Reports that this page was opened, using the click report type.
        NetUtils.report("更多设置页", NetUtils.REPORT_TYPE_CLICK);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so an expiry that passed while the screen was hidden is reflected
        // in the stored flag.
        setVip(this);
    }

    /**
     * Guava's Subscribe annotation, not greenrobot's, which is the bus the logout events use. msg
     * is never read.
     */
    @Subscribe
    public void onEvent(String msg) {
        ViewUtils.setBg(findViewById(R.id.ll_main));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the theme bus no longer holds a reference to the destroyed activity.
        LocalEvent.theme.unregister(this);
    }

    /**
     * An empty expiry sets VIP to false. Otherwise the flag is the opposite of
     * AppUtilsDevices.DateTimeSP on that value: true from it gives false. If anything throws, the
     * trace is printed and the stored flag is left as it was.
     */
    public static void setVip(Context context) {
        try {
            if (TextUtils.isEmpty(SharedPUtils.getVipExpire(context))) {
                SharedPUtils.setIsVip(context, false);
            } else {
                if (AppUtilsDevices.DateTimeSP(SharedPUtils.getVipExpire(context))) {
                    SharedPUtils.setIsVip(context, false);
                } else {
                    SharedPUtils.setIsVip(context, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each id here needs a case in the switch, and each must exist in the layout, including
     * rl_ad_set and rl_ipc, which have no field.
     */
    @OnClick({R.id.iv_back, R.id.login_out, R.id.rl_ad_set, R.id.more_agreement_server, R.id.more_agreement_user,
            R.id.more_check_update, R.id.more_delete_account, R.id.more_feedback, R.id.rl_ipc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Logs out through the library, clears the success flag, blanks the five stored login
            // values, posts "logout" on greenrobot's EventBus, records the current time under
            // "login_out" and closes the screen.
            case R.id.login_out:
                AppLogOutUtils.AppLogOut(this);
                SharedPUtils.setUserSuccess(this, false);
                SharedPUtils.setUserLogin(this, "", "", "", "", "");
                EventBus.getDefault().post(new EventMessage("logout"));
                SPStaticUtils.put("login_out", System.currentTimeMillis());
                finish();
                break;
            case R.id.more_agreement_server:
                CommonUtils.startPrivacyActivity(this, "隐私政策");
                break;
            case R.id.more_agreement_user:
                CommonUtils.startPrivacyActivity(this, "用户协议");
                break;
            // Clears the login state the same way as logout but records no timestamp. The stored
            // data is then deleted on a new thread.
            case R.id.more_delete_account:
                AppLogOutUtils.AppLogOut(this);
                SharedPUtils.setUserSuccess(this, false);
                SharedPUtils.setUserLogin(this, "", "", "", "", "");
                new Thread(new Runnable() {
                    @Override
                    public void run() {


                        // The database reads and deletes run on this thread instead of the main
                        // thread.
                        SQLCreate dbsql = new SQLCreate(MoreSettingActivity.this, "Compile");
                        // Fetches rows from the "Compile" table with two empty arguments; a null
                        // or empty result skips the delete loop.
                        List<CompileData> data = SqlGain.getSqlGain().OvertimeSqlGain(dbsql, "", "");
                        if (data != null && data.size() > 0) {
                            for (CompileData item : data) {
                                // A new SQLCreate is built for each row and deletes it by its
                                // "compileid".
                                SQLCreate deleteSql = new SQLCreate(MoreSettingActivity.this, "Compile");
                                deleteSql.delete("compileid", item);
                            }
                        }
                        // Posted after the loop, so subscribers to "logout" and "delete_account"
                        // act only once the rows are gone.
                        EventBus.getDefault().post(new EventMessage("logout"));
                        EventBus.getDefault().post(new EventMessage("delete_account"));
                        ToastUtils.showShort("注销成功");
                        finish();
                    }
                }).start();


                break;
            case R.id.more_feedback:
                // Opens the feedback screen with the support number and this class's name as
                // extras.
                Intent intent = new Intent(MoreSettingActivity.this, SuggestionActivity.class);
                intent.putExtra("kfNumber", ADConstant.KF_NUMBER);
                intent.putExtra("clzName", MoreSettingActivity.class.getName());
                startActivity(intent);
                break;
            case R.id.rl_ad_set:
                HelpUtils.startAdSetActivity(this);
                break;
            case R.id.rl_ipc:
                Intent webIntent = new Intent(MoreSettingActivity.this, CommonWebViewActivity.class);
                // Opens a fixed URL in the shared web view activity.
                webIntent.putExtra("url", "https://beian.miit.gov.cn/");
                startActivity(webIntent);
                break;
        }
    }

    /**
     * Success and failure both just finish the given activity.
     */
    @Override
    public void doReqSuccessed(Activity activity) {
        activity.finish();
    }

    @Override
    public void doReqFailed(Activity activity) {
        activity.finish();
    }
}
