/*
 * A settings screen that loads saved preferences into its rows and writes a new choice back when
 * the user picks one. Each row click either opens a picker, which saves the choice and updates
 * that row's label, or starts another screen. Changing the background runs initPermission, then
 * onRequestPermissionsResult if permissions are missing, then applyWritePermission's ImageDialog,
 * whose callbacks start activities. onActivityResult then stores the image path and posts "change"
 * on LocalEvent.theme. The activity listens on that bus from onCreate to onDestroy, so onEvent
 * repaints the background.
 */
package com.example.a14409.countdownday.ui.activity.more;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.base.LocalEvent;
import com.example.a14409.countdownday.entity.original.CountType;
import com.example.a14409.countdownday.entity.original.RemindTimeE;
import com.example.a14409.countdownday.entity.original.SearchOrderE;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.ui.activity.DesktopConfigActivity;
import com.example.a14409.countdownday.ui.activity.HelpActivity;
import com.example.a14409.countdownday.ui.activity.ImageSelectActivity;
import com.example.a14409.countdownday.ui.activity.SelectedActivity;
import com.example.a14409.countdownday.ui.view.ImageDialog;
import com.example.a14409.countdownday.utils.ConstantCode;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.utils.SaveShare;
import com.example.a14409.countdownday.utils.SmToast;
import com.example.a14409.countdownday.utils.ViewUtils;
import com.google.common.base.Converter;
import com.google.common.collect.Lists;
import com.google.common.eventbus.Subscribe;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.baselibrary.utils.CommonUtils;
import com.snmi.lib.ui.splash.ADConstant;
import com.snmi.snmi_sugg.SuggestionActivity;
import com.umeng.analytics.MobclickAgent;
import com.wind.me.xskinloader.SkinManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements ImageDialog.ImageInterface so the background dialog can call back onImage, onCamera
 * and onSelected on this activity.
 */
public class MoreActivity extends BaseActivity implements ImageDialog.ImageInterface {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.more_check_update)
    RelativeLayout moreCheckUpdate;

    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.more_remind_state)
    RelativeLayout moreRemindState;
    @BindView(R.id.more_remind_time)
    RelativeLayout moreRemindTime;
    @BindView(R.id.more_order)
    RelativeLayout moreOrder;
    @BindView(R.id.more_setting)
    RelativeLayout moreSetting;

    @BindView(R.id.more_theme)
    RelativeLayout moreTheme;
    @BindView(R.id.more_desktop)
    RelativeLayout moreDesktop;
    @BindView(R.id.more_space)
    LinearLayout moreSpace;
    @BindView(R.id.more_fontsize)
    RelativeLayout moreFontsize;
    @BindView(R.id.switch_compile)
    SwitchCompat switchCompile;
    @BindView(R.id.more_agreement_server)
    RelativeLayout moreAgreementServer;
    @BindView(R.id.more_agreement_user)
    RelativeLayout moreAgreementUser;
    @BindView(R.id.more_feedback)
    RelativeLayout moreFeedback;
    @BindView(R.id.more_desktop_config)
    RelativeLayout moreDesktopConfig;
    @BindView(R.id.more_server)
    RelativeLayout moreServer;
    @BindView(R.id.count_style)
    RelativeLayout countStyle;
    /**
     * These three labels are not bound by ButterKnife; loadViewLayout fills them from the second
     * child of their rows.
     */
    TextView more_remind_time;
    TextView more_order;
    TextView more_fontsize;


    @BindView(R.id.style_selected)
    TextView styleSelected;
    /**
     * Both permissions must be granted before the background dialog opens; the camera option
     * writes its photo to external storage.
     */
    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Reused across calls: initPermission clears it first, so it holds only the permissions still
     * missing from the latest check.
     */
    List<String> mPermissionList = new ArrayList<>();

    private final int mRequestCode = 100;//权限请求码
    /**
     * Camera output target: set in useCamera and read in onActivityResult for request code 1.
     */
    private File file;

    @Override
    protected int getContentId() {
        return R.layout.activity_more;
    }

    @Override
    protected Activity getContext() {
        return this;
    }

    @Override
    protected void loadViewLayout() {
        // Relies on each row's child at index 1 being a TextView; reordering the row layout would
        // make these casts throw ClassCastException.
        more_remind_time = (TextView) ((ViewGroup) (findViewById(R.id.more_remind_time))).getChildAt(1);
        more_order = (TextView) ((ViewGroup) (findViewById(R.id.more_order))).getChildAt(1);
        more_fontsize = (TextView) ((ViewGroup) (findViewById(R.id.more_fontsize))).getChildAt(1);
        // Substring test on the saved value: any value containing "ONLY_DAY" shows the ONLY_DAY
        // label, and every other value, including none, shows ALL_MINS.
        if(CountType.getSp().indexOf("ONLY_DAY")!=-1){
            styleSelected.setText(CountType.ONLY_DAY.getShow());
        }else {
            styleSelected.setText(CountType.ALL_MINS.getShow());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera writes to file, so a screen recreated while the camera is open gets it back.
        if (savedInstanceState != null) file = (File) savedInstanceState.getSerializable("file");
        LocalEvent.theme.register(this);
        // No event has been posted yet at creation, so the handler is called once directly to
        // paint the initial background; its key argument is ignored.
        onEvent(null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored even when no photo was started, in which case null is saved and restored.
        outState.putSerializable("file", file);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // this destroyed activity and keep calling onEvent.
        LocalEvent.theme.unregister(this);
    }

    @Subscribe
    public void onEvent(String key) {
        // Any string posted on the theme bus, whatever its value, re-applies the background to the
        // more_space container.
        ViewUtils.setBg(findViewById(R.id.more_space));
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        more_order.setText(SearchOrderE.instanceSp().getShow());
        more_remind_time.setText(RemindTimeE.instanceSp().getShow());
        // "中" is shown when no font size has been saved; the same key is written by
        // showFontSizeSelect.
        more_fontsize.setText((String) SPUtil.get(this, "LocalEvent.font", "中"));
    }


    @Override
    protected void setListener() {
        // The switch is the second child of the remind row and is not bound separately.
        SwitchCompat remindSwitch = (SwitchCompat) ((ViewGroup) findViewById(R.id.more_remind_state)).getChildAt(1);
        remindSwitch.setChecked((Boolean) SPUtil.get(this,"remind_state",false));
        // The listener is attached after setChecked, so restoring the saved state neither writes
        // the preference nor sends an analytics event.
        remindSwitch.setOnCheckedChangeListener((v, isChecked) -> {
            SPUtil.put(this,"remind_state",isChecked);
            // Reports the new switch value as a string under the "remind_state" key.
            MobclickAgent.onEvent(MyApplication.getAppContext(),"days_remind", MapUtils.newHashMap(new Pair<String,String>("remind_state",String.valueOf(isChecked))));
        });
    }

    @OnClick({R.id.more_qq ,R.id.iv_back, R.id.more_desktop_config, R.id.more_desktop, R.id.more_remind_state, R.id.more_remind_time, R.id.more_order, R.id.more_theme, R.id.more_fontsize, R.id.more_agreement_user, R.id.more_agreement_server, R.id.more_server, R.id.more_check_update, R.id.more_feedback, R.id.count_style,  R.id.more_setting})
    public void click(View view) {
       if (view.getId() == R.id.more_qq) {
            // The report below is sent whether or not QQ is installed.
            if (checkApkInstalled(this, "com.tencent.mobileqq")) {
                joinQQGroup(this,"GROUP_KEY_PLACEHOLDER&authKey=AUTH_KEY_PLACEHOLDER&noverify=0&group_code=100000001");
            } else {
                ToastUtils.showShort("请先安装QQ");
            }
            ApiUtils.report("usergroup_click");
        }else if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.more_desktop) {
           MobclickAgent.onEvent(MyApplication.getAppContext(), "widget_add_assist");
           startActivity(new Intent(this, HelpActivity.class));
        } else if (view.getId() == R.id.more_remind_state) {

        } else if (view.getId() == R.id.more_remind_time) {
            showRemindTimeSelect();
        } else if (view.getId() == R.id.more_order) {
            MobclickAgent.onEvent(MyApplication.getAppContext(), "data_rank");
            showOrderTypeSelect();
        } else if (view.getId() == R.id.more_theme) {
            // The theme row opens no dialog directly; it goes through the permission check first.
            initPermission();
        } else if (view.getId() == R.id.more_fontsize) {
            showFontSizeSelect();
        } else if (view.getId() == R.id.more_agreement_user) {
        } else if (view.getId() == R.id.more_agreement_server) {
        } else if (view.getId() == R.id.more_server) {

            if(CommonUtils.isQQClientAvailable(this,"com.tencent.mobileqq")){

                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000002"));

                // The chat intent is started only when QQ is detected and the intent resolves, and
                // ActivityNotFoundException is still caught for the gap between check and launch.
                if(CommonUtils.isValidIntent(this,intent)){
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }else{
                Toast.makeText(this, "检查到您手机没有安装QQ客户端，请安装后使用该功能", Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.more_check_update) {

        } else if (view.getId() == R.id.more_desktop_config) {
            startActivity(new Intent(this, DesktopConfigActivity.class));
            MobclickAgent.onEvent(Utils.getApp(), "widget_setting");
        } else if (view.getId() == R.id.more_feedback) {
            // The feedback screen receives the service number and this class's name as extras.
            Intent intent = new Intent(this, SuggestionActivity.class);
            intent.putExtra("kfNumber", ADConstant.KF_NUMBER);
            intent.putExtra("clzName", MoreActivity.class.getName());
            startActivity(intent);
        } else if (view.getId() == R.id.count_style) {
            MobclickAgent.onEvent(MyApplication.getAppContext(), "days_type_click");
            showCountStyle();
        } else if (view.getId() == R.id.more_setting) {
            startActivity(new Intent(this, MoreSettingActivity.class));

        }
    }

    /**
     * Gathers the permissions not yet granted. If any are missing it requests the whole array, not
     * only the missing ones, and the answer arrives in onRequestPermissionsResult under
     * mRequestCode. Example: camera granted and storage not gives a list of one, yet both
     * permissions are requested.
     */
    private void initPermission() {
        mPermissionList.clear();

        Log.i("erictest","mPermissionList  start");

        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {//判断是否已经授予权限
                mPermissionList.add(permissions[i]);
                Log.i("erictest","mPermissionList"+ mPermissionList.toString());
            }
        }
        if (mPermissionList.size() > 0) {//说明有权限没有通过
            Log.i("erictest","mPermissionList + fial"+ mPermissionList.toString());
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {//说明全部通过，可以进行正常逻辑
            Log.i("erictest","mPermissionList + success"+ mPermissionList.toString());
            applyWritePermission();
        }
    }

    /**
     * 显示背景图片选择对话框
     *
     */
    public void applyWritePermission() {
        // A new dialog is built on every call; the field keeps it so the callbacks can dismiss it.
        imageDialog = new ImageDialog(this, R.style.image_dialog);
        imageDialog.setImageInterface(this);
        imageDialog.show();

    }

    /**
     * Lists the enum values in declaration order. The picker's index options1 maps back into the
     * same list, and the saved value is preselected by equals. When nothing matches, no
     * preselection is set.
     */
    private void showRemindTimeSelect() {
        List list = Lists.newArrayList(RemindTimeE.values());
        OptionsPickerView build = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            RemindTimeE.saveSp((RemindTimeE) list.get(options1));
            more_remind_time.setText(((RemindTimeE) list.get(options1)).getShow());


        }).setTitleText("选择提醒时间").build();
        build.setPicker(list);
        RemindTimeE instanceSp = RemindTimeE.instanceSp();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(instanceSp)) {
                build.setSelectOptions(i);
                break;
            }
        }
        build.show();
    }

    private void showOrderTypeSelect() {
        List list = Lists.newArrayList(SearchOrderE.values());
        OptionsPickerView build = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            SearchOrderE.saveSp((SearchOrderE) list.get(options1));
            more_order.setText(((SearchOrderE) list.get(options1)).getShow());
            // The static flag is raised only when an order is actually picked, not when the picker
            // is dismissed.
            Constents.ISRESU=true;
        }).setTitleText("选择时间排序方式").build();
        build.setPicker(list);
        SearchOrderE instanceSp = SearchOrderE.instanceSp();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(instanceSp)) {
                build.setSelectOptions(i);
                break;
            }
        }

        build.show();
    }

    /**
     * Same pattern as the other pickers; the label written here uses the same getShow text that
     * loadViewLayout shows on start.
     */
    private void showCountStyle() {
        List list = Lists.newArrayList(CountType.values());
        OptionsPickerView build = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            CountType.saveSp((CountType) list.get(options1));
            styleSelected.setText(((CountType) list.get(options1)).getShow());
        }).setTitleText("选择倒计时显示样式").build();
        build.setPicker(list);
        CountType type = CountType.instanceSp();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(type)) {
                build.setSelectOptions(i);
                break;
            }
        }

        build.show();
    }


    /**
     * Makes sure the skin apks sit in the cache before the picker opens. Indices 0, 1 and 2 follow
     * the order 大, 中, 小. Index 0 loads big.apk, 1 restores the default skin and 2 loads small.apk.
     * The label string itself is stored, and processLogic shows it back.
     */
    private void showFontSizeSelect() {
        File fontSkinFilePath = new File(PathUtils.getInternalAppCachePath(), "theme");
        copyThemeToCache(fontSkinFilePath);
        ArrayList fontSizes = new ArrayList<>();
        fontSizes.add("大");
        fontSizes.add("中");
        fontSizes.add("小");
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            SPUtil.put(this, "LocalEvent.font", fontSizes.get(options1));
            more_fontsize.setText((String) fontSizes.get(options1));
            if (options1 == 0) {
                SkinManager.get().loadSkin(new File(fontSkinFilePath, "big.apk").getAbsolutePath());
            } else if (options1 == 1) {
                SkinManager.get().restoreToDefaultSkin();
            } else if (options1 == 2) {
                SkinManager.get().loadSkin(new File(fontSkinFilePath, "small.apk").getAbsolutePath());
            }
        }).build();
        optionsPickerView.setPicker(fontSizes);
        optionsPickerView.show();
    }

    /**
     * Keeps the cache "theme" directory in step with assets/theme. If any asset name is missing
     * among the cached file names, the whole directory is deleted and then copied again. Example:
     * assets hold big.apk and small.apk but the cache has only big.apk, so the directory is
     * removed and both files are copied.
     */
    private void copyThemeToCache(File fontSkinFilePath) {
        if (fontSkinFilePath.exists()) {
            List<File> files = FileUtils.listFilesInDir(fontSkinFilePath);
            List<String> transform = Lists.transform(files, new Converter<File, String>() {
                @Override
                protected String doForward(File file) {
                    return file.getName();
                }

                @Override
                protected File doBackward(String s) {
                    return new File(s);
                }
            });


            try {
                // A null asset list makes requireNonNull throw. That exception, like any other
                // here, is swallowed, the existing directory stays, and nothing is recopied.
                for (String s : Objects.requireNonNull(Utils.getApp().getAssets().list("theme"))) {
                    if (!transform.contains(s)) {
                        FileUtils.delete(fontSkinFilePath);
                        break;
                    }

                }
            } catch (Exception e) {

            }
        }
        // Also covers the first run, when the directory has never been created.
        if (!fontSkinFilePath.exists()) {
            ResourceUtils.copyFileFromAssets("theme", fontSkinFilePath.getAbsolutePath());
        }
    }

    /**
     * Shared by ImageSelectActivity and SelectedActivity; both return the chosen path under
     * ConstantCode.IMAGE_RESULE_STRING.
     */
    private int START_IMG_REQUESTCODE = 10;
    private ImageDialog imageDialog;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker screens must answer with the custom result code. The camera uses request code
        // 1 and RESULT_OK, and then file holds the photo path.
        if (requestCode == START_IMG_REQUESTCODE && resultCode == ConstantCode.IMAGE_RESULE_CODE) {
            SaveShare.saveValue(this, "image", data.getStringExtra(ConstantCode.IMAGE_RESULE_STRING));
            SmToast.toast("背景更换成功");
            LocalEvent.theme.post("change");
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            SaveShare.saveValue(this, "image", file.getAbsolutePath());
            SmToast.toast("背景更换成功");
            LocalEvent.theme.post("change");
        }
        // Runs after every result, including cancelled or unrelated ones.
        ViewUtils.upBg();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //如果有权限没有被允许
        if (mRequestCode == requestCode) {
            boolean hasPermissionDismiss = false;
            // A single denial stops the dialog with no message. An empty result array has no
            // denials, so the dialog still opens.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                }
            }
            if (!hasPermissionDismiss) {
                applyWritePermission();
            }

        }


    }

    @Override
    public void onImage() {
        imageDialog.dismiss();
        // The dialog is dismissed before leaving; the result comes back through onActivityResult
        // with START_IMG_REQUESTCODE.
        startActivityForResult(new Intent(this, ImageSelectActivity.class), START_IMG_REQUESTCODE);
    }

    @Override
    public void onCamera() {
        imageDialog.dismiss();
        useCamera();
    }

    @Override
    public void onSelected() {
        imageDialog.dismiss();
        startActivityForResult(new Intent(this, SelectedActivity.class), START_IMG_REQUESTCODE);
    }





    /**
     * Creates a timestamped jpg under the "test" folder of external storage, with its parent
     * folders and an empty file, before its URI is passed to the camera. The result returns under
     * request code 1.
     */
    private void useCamera() {
        Intent cameraIntent
                = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/test/" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        FileUtils.createOrExistsFile(file);
        Uri imageUri = UriUtils.file2Uri(file);
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(cameraIntent, 1);
    }

    /**
     * 检测是否有app安装
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 是否有app安装
     */

    public static boolean checkApkInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            if (applicationInfo == null) {
                return false;
            } else {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /********************
     * 打开QQ群聊天界面
     *
     * @param context
     * @param groupId 群号
     */

    public static boolean openQQGroup(Context context, String groupId) {
        try {
            String url = "mqqwpa://im/chat?chat_type=group&uin=" + groupId;
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }

    }


    /************************
     * 添加QQ群
     *
     * @param context
     * @param key     加群链接中的key参数
     */

    public static boolean joinQQGroup(Context context, String key) {
        try {
            String url = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key;
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
