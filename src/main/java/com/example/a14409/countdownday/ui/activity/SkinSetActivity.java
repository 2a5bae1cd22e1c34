/*
 * Lets the user pick a background image and a text color for a countdown entry, previews both on
 * an image and four text views, and returns the choice to the caller as an Activity result. The
 * caller passes the entry's texts, plus an optional current background and color, as Intent
 * extras. Backgrounds come from three sources: a database-backed list filled on a worker thread, a
 * category or album screen that replies under request code 10, or the system camera under request
 * code 1 once camera and storage permissions are granted. Choices build up in selectBg and
 * selectTextColor until the save button passes them to back(), which sets the result and closes
 * the screen.
 */
package com.example.a14409.countdownday.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.entity.EventMessage;
import com.example.a14409.countdownday.entity.ui.WallPaper;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.ui.adapter.DefaultSelectedImageAdapter;
import com.example.a14409.countdownday.ui.adapter.SelectedColorAdapter;
import com.example.a14409.countdownday.ui.view.ImageDialog;
import com.example.a14409.countdownday.utils.ConstantCode;
import com.example.a14409.countdownday.utils.ImageUtils;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.lib.ui.splash.SplashActivityLifecycleCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SkinSetActivity extends BaseActivity implements OnItemClickListener, ImageDialog.ImageInterface {
    @BindView(R.id.head_save)
    TextView headSave;
    @BindView(R.id.finish_head)
    View headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.select_list)
    RecyclerView selectList;
    @BindView(R.id.rv_text_list)
    RecyclerView rv_text_list;
    @BindView(R.id.rg_bottom)
    RadioGroup rg_bottom;
    @BindView(R.id.rb_1)
    RadioButton rb_1;
    @BindView(R.id.rb_2)
    RadioButton rb_2;
    @BindView(R.id.rl_camera)
    RelativeLayout rl_camera;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.rl_text_add_color)
    RelativeLayout rl_text_add_color;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_more_skin)
    TextView tv_more_skin;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_distance2)
    TextView tv_distance2;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    /**
     * Replaced by a fresh instance before each query, both on the worker thread in setData and in
     * back().
     */
    SQLCreate sqlCreate;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.iv_bg_pre)
    ImageView iv_bg_pre;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.ll_text_color)
    LinearLayout ll_text_color;
    /**
     * Recreated on every setData call. Its click callback is the only place a list wallpaper is
     * written into selectBg.
     */
    DefaultSelectedImageAdapter mSelectAdapter;
    SelectedColorAdapter mColorAdapter = new SelectedColorAdapter();
    /**
     * Starts from the stored preference, or white if none is stored. After that it tracks the last
     * color applied by setColor; nothing here writes it back to preferences.
     */
    private int skin_text_color_default = SPStaticUtils.getInt("skin_text_color_default", Color.WHITE);

    /**
     * Path or URL of the chosen background. It stays null until the user picks one, and then
     * back() sends only a color or nothing.
     */
    String selectBg;

    /**
     * Chosen text color as a decimal ARGB int string; for example, white is stored as "-1". It
     * stays null until a color is picked.
     */
    String selectTextColor;
    private ImageDialog imageDialog;
    /**
     * Scratch list of the permissions not yet granted, cleared at the start of each initPermission
     * call.
     */
    private List<String> mPermissionList = new ArrayList<>();
    /**
     * Target file of the camera capture. It is carried across recreation in the saved instance
     * state so onActivityResult can still read it.
     */
    private File file;
    /**
     * Both permissions must be granted before the image source dialog appears.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * One request code shared by the category screen (opened from the more-skin link and the photo
     * tile) and the album screen, so onActivityResult handles all three in one branch.
     */
    private int START_IMG_REQUESTCODE = 10;
    /**
     * 切换选中
     */
    private RadioGroup.OnCheckedChangeListener onChangedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // rb_1 shows the background picker and the more-skin link. rb_2 shows the preset color
            // list and makes the link INVISIBLE, so it still takes its space in the layout.
            switch (checkedId) {
                case R.id.rb_1:      //静态壁纸
                    tv_info.setText("静态壁纸");
                    tv_more_skin.setVisibility(View.VISIBLE);
                    ll_bg.setVisibility(View.VISIBLE);
                    ll_text_color.setVisibility(View.GONE);
                    ApiUtils.report("bg_skin_tab_img");
                    break;
                case R.id.rb_2:     //文字颜色
                    tv_info.setText("文字颜色");
                    tv_more_skin.setVisibility(View.INVISIBLE);
                    ll_bg.setVisibility(View.GONE);
                    ll_text_color.setVisibility(View.VISIBLE);
                    ApiUtils.report("bg_skin_tab_text_color");
                    break;

                default:

                    break;
            }
        }
    };


    /**
     * Sets up the preview from the caller's extras. A non-empty "bg" is loaded with the test
     * drawable as the error fallback; without one, the test drawable itself is shown. A non-empty
     * "textColor" must be a decimal integer, because Integer.parseInt throws NumberFormatException
     * otherwise.
     */
    @Override
    protected void loadViewLayout() {
        sqlCreate = new SQLCreate(MyApplication.getAppContext(), "Compile");
        if (getIntent().getStringExtra("bg") != null && !TextUtils.isEmpty(getIntent().getStringExtra("bg"))) {
            Glide.with(this).load(getIntent().getStringExtra("bg")).error(R.drawable.test).into(iv_bg_pre);
            Log.i("snmitest", "loadViewLayout---" + getIntent().getStringExtra("bg"));
        } else {
            Glide.with(this).load(R.drawable.test).into(iv_bg_pre);
        }
        if (getIntent().getStringExtra("textColor") != null && !TextUtils.isEmpty(getIntent().getStringExtra("textColor"))) {
            ImageUtils.setTextColor(this, Integer.parseInt(getIntent().getStringExtra("textColor")), tv_name);
            ImageUtils.setTextColor(this, Integer.parseInt(getIntent().getStringExtra("textColor")), tv_distance);
            ImageUtils.setTextColor(this, Integer.parseInt(getIntent().getStringExtra("textColor")), tv_distance2);
            ImageUtils.setTextColor(this, Integer.parseInt(getIntent().getStringExtra("textColor")), tv_endtime);
        }
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_skin_set;
    }

    @Override
    protected Activity getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With this default, the back arrow, which calls back(null, null), and the system back key
        // both report a cancel unless back() replaces the result first.
        setResult(Activity.RESULT_CANCELED);
        // The camera writes to file, so a screen recreated while the camera is open gets it back.
        if (savedInstanceState != null) file = (File) savedInstanceState.getSerializable("file");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null file, meaning no capture was started, is stored and restored as null.
        outState.putSerializable("file", file);
    }

    /**
     * Turns the selections into a result and closes the screen. When both values are empty it only
     * calls onBackPressed; there is no return, but the checks below then find nothing to add. With
     * an image path, the result carries IMAGE_RESULE_STRING and, if a color was picked,
     * TEXT_COLOR_RESULE_STRING, under IMAGE_RESULE_CODE.
     */
    private void back(String imagPath, String textColor) {
        if (TextUtils.isEmpty(imagPath) && TextUtils.isEmpty(textColor)) {
            onBackPressed();
        }
        Log.i("snmitest", "imagPath=====" + imagPath + "        " + textColor);
        if (!TextUtils.isEmpty(imagPath)) {
            sqlCreate = new SQLCreate(MyApplication.getAppContext(), "Compile");
            // The lookup result is only logged and used to pick a branch below. Every branch with
            // an image path builds the same result Intent.
            WallPaper wallPaper = sqlCreate.queryWallPaperByUrl(imagPath);
            if (wallPaper != null) {
                Log.i("snmitest", "imagPath=====1" + wallPaper.toString());
            } else {
                Log.i("snmitest", "imagPath=====12" + "  null");
            }
            if (SPStaticUtils.getBoolean("is_open_ad")) {
                if (wallPaper != null) {
                    Intent data = new Intent();
                    data.putExtra(ConstantCode.IMAGE_RESULE_STRING, imagPath);
                    if (!TextUtils.isEmpty(textColor))
                        data.putExtra(ConstantCode.TEXT_COLOR_RESULE_STRING, textColor);
                    setResult(ConstantCode.IMAGE_RESULE_CODE, data);
                    onBackPressed();
                } else {
                    Intent data = new Intent();
                    data.putExtra(ConstantCode.IMAGE_RESULE_STRING, imagPath);
                    if (!TextUtils.isEmpty(textColor))
                        data.putExtra(ConstantCode.TEXT_COLOR_RESULE_STRING, textColor);
                    setResult(ConstantCode.IMAGE_RESULE_CODE, data);
                    onBackPressed();
                }
            } else {
                Intent data = new Intent();
                data.putExtra(ConstantCode.IMAGE_RESULE_STRING, imagPath);
                if (!TextUtils.isEmpty(textColor))
                    data.putExtra(ConstantCode.TEXT_COLOR_RESULE_STRING, textColor);
                setResult(ConstantCode.IMAGE_RESULE_CODE, data);
                onBackPressed();
            }
        } else {
            // With only a color chosen, the result holds just that string; for example, a custom
            // white gives "-1".
            if (!TextUtils.isEmpty(textColor)) {
                Intent data = new Intent();
                data.putExtra(ConstantCode.TEXT_COLOR_RESULE_STRING, textColor);
                setResult(ConstantCode.IMAGE_RESULE_CODE, data);
                onBackPressed();
            }
        }
    }

    /**
     * Missing extras come back as null, which setText shows as empty text.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        tv_name.setText(getIntent().getStringExtra("name"));
        tv_distance.setText(getIntent().getStringExtra("distance"));
        tv_distance2.setText(getIntent().getStringExtra("distance2"));
        tv_endtime.setText(getIntent().getStringExtra("endtime"));
        /**
         * 底部TAB按钮设置监听
         */
        rg_bottom.setOnCheckedChangeListener(onChangedListener);
        // Registering a listener does not fire it for the current state. Calling it directly shows
        // the background tab and sends its report on entry.
        onChangedListener.onCheckedChanged(rg_bottom, R.id.rb_1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setData also runs at the end of setListener. Each call rebuilds both adapters and
        // reloads both lists.
        setData();
    }

    @Override
    protected void setListener() {

        headBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both arguments are null, so the preset RESULT_CANCELED stays as the result.
                back(null, null);
            }
        });
        headTitle.setText("壁纸设定");
        headSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                back(selectBg, selectTextColor);
                ApiUtils.report("bg_skin_save");
            }
        });
        tv_more_skin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SkinSetActivity.this, CategorySelectedActivity.class);
                // The link and the photo tile open the same screen with the same request code, so
                // their replies are handled the same way.
                startActivityForResult(intent, START_IMG_REQUESTCODE);
                ApiUtils.report("bg_skin_more");
            }
        });
        rl_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ApiUtils.report("bg_skin_camera_photo");
                // Permissions are checked first; the source dialog opens only once both are
                // granted.
                initPermission();

            }
        });
        rl_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SkinSetActivity.this, CategorySelectedActivity.class);
                startActivityForResult(intent, START_IMG_REQUESTCODE);
                ApiUtils.report("bg_skin_photo");
            }
        });
        rl_text_add_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker starts at white. Its OK callback passes a raw ARGB int, so setColor
                // is told the color is custom and does not look it up as a resource.
                ColorPickerDialogBuilder
                        .with(SkinSetActivity.this)
                        .setTitle("Choose color")
                        .initialColor(Color.WHITE)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                setColor(selectedColor, true);
                            }
                        })
                        .build()
                        .show();
                ApiUtils.report("bg_skin_text_color_more");
            }
        });
        setData();
    }

    /**
     * Builds both adapters and fills them from a worker thread. The thread adds all unlocked
     * wallpapers, then at most the first 10 locked ones, and lists the preset colors as resource
     * ids. The UI thread then hands both lists to the adapters.
     */
    private void setData() {
        mSelectAdapter = new DefaultSelectedImageAdapter(new DefaultSelectedImageAdapter.OnClick() {
            @Override
            public void onClick(int pos, WallPaper wallPaper) {
                ImageUtils.setImageRoundCorner(SkinSetActivity.this, wallPaper.getBgUrl(), iv_bg_pre, 2);
                selectBg = wallPaper.getBgUrl();
                ApiUtils.report("bg_skin_img_click");
            }
        });

        selectList.setAdapter(mSelectAdapter);
        rv_text_list.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);

        new Thread(new Runnable() {
            @Override
            public void run() {
                List<WallPaper> wallPapers = new ArrayList<>();
                List<String> colorIds = new ArrayList<>();
                sqlCreate = new SQLCreate(MyApplication.getAppContext(), "Compile");
                List<WallPaper> unlockedWallPapers = sqlCreate.queryWallPaperByIsLock("false");
                sqlCreate = new SQLCreate(MyApplication.getAppContext(), "Compile");
                List<WallPaper> lockedWallPapers = sqlCreate.queryWallPaperByIsLock("true");

                if (unlockedWallPapers.size() > 0) {
                    for (int i = 0; i < unlockedWallPapers.size(); i++) {
                        wallPapers.add(unlockedWallPapers.get(i));
                    }
                }
                // 加锁壁纸最多取前10张
                if (lockedWallPapers.size() > 10) {
                    // With 14 locked wallpapers only indexes 0 to 9 are added; with 6, the else
                    // branch adds all 6.
                    for (int i = 0; i < 10; i++) {
                        wallPapers.add(lockedWallPapers.get(i));
                    }
                } else {
                    for (int i = 0; i < lockedWallPapers.size(); i++) {
                        wallPapers.add(lockedWallPapers.get(i));
                    }
                }

                // These are resource ids turned into strings, not color values. onItemClick parses
                // them back and setColor resolves them to colors.
                colorIds.add(R.color.TITLE_TEXT_COLOR + "");
                colorIds.add(R.color.TITLE_TEXT_COLOR_DAY + "");
                colorIds.add(R.color.TEXT_CON_COLOR + "");
                colorIds.add(R.color.TEXT_COLOR_DAY_RED + "");
                colorIds.add(R.color.TEXT_COLOR_DAY_YELLOW + "");

                // Adapters are view state, so new data is set on the UI thread, not on this worker
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSelectAdapter.setNewData(wallPapers);
                        mColorAdapter.setNewData(colorIds);
                    }
                });
            }
        }).start();

    }

    /**
     * When isCustom is true, color is already an ARGB value. When it is false, color is a color
     * resource id resolved through getResources().getColor. Either way, the four texts,
     * skin_text_color_default and selectTextColor all end up with the resolved ARGB value.
     */
    private void setColor(int color, boolean isCustom) {
        if (isCustom) {
            tv_name.setTextColor(color);
            tv_distance.setTextColor(color);
            tv_distance2.setTextColor(color);
            tv_endtime.setTextColor(color);
            skin_text_color_default = color;
            selectTextColor = color + "";
            Log.i("snmitest", "selectedColor----isCustom    " + color);
        } else {
            tv_name.setTextColor(getResources().getColor(color));
            tv_distance.setTextColor(getResources().getColor(color));
            tv_distance2.setTextColor(getResources().getColor(color));
            tv_endtime.setTextColor(getResources().getColor(color));
            skin_text_color_default = getResources().getColor(color);
            selectTextColor = getResources().getColor(color)+"";
            Log.i("snmitest", "selectedColor----    " + color);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        String colorId = (String) adapter.getItem(position);
        Log.i("snmitest", "onItemClick=====" + colorId);
        // This briefly stores the resource id string; setColor overwrites it at once with the
        // resolved color value.
        selectTextColor = colorId;
        // The string was built from an int in setData, so parseInt restores the exact resource id.
        this.setColor(Integer.parseInt(colorId), false);
        ApiUtils.report("bg_skin_color_clice");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Covers the category and album screens. The returned path replaces any earlier background
        // choice, whether from the list or the camera.
        if (requestCode == START_IMG_REQUESTCODE && resultCode == ConstantCode.IMAGE_RESULE_CODE) {
            String imagPath = data.getStringExtra(ConstantCode.IMAGE_RESULE_STRING);
            ImageUtils.setImageRoundCorner(MyApplication.getAppContext(), imagPath, iv_bg_pre, 2);
            selectBg = imagPath;
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            //使用拍照结果作为预览壁纸
            selectBg = file.getAbsolutePath();
            // The camera was told to write into file, so its result carries no image data and the
            // stored path is used instead.
            ImageUtils.setImageRoundCornerByFilePath(MyApplication.getAppContext(), file.getAbsolutePath(), iv_bg_pre, 2);
        }
    }

    /**
     * 没有权限，需要动态请求 请求码
     */
    private int mRequestCode = 100;

    /**
     * 动态请求权限
     */
    private void initPermission() {
        // Clearing stops entries from an earlier call from counting as missing now.
        mPermissionList.clear();
        Log.i("erictest", "mPermissionList" + "  start");
        for (int i = 0; i < permissions.length; i++) {
            //查看app需要的权限是否已经申请，没有申请的话就做出申请(调用系统api进行申请)
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
                Log.i("erictest", "mPermissionList" + mPermissionList.toString());
            }
        }
        // If any permission is missing, the whole array is requested, not just the missing ones.
        // The answer comes to onRequestPermissionsResult with code 100.
        if (mPermissionList.size() > 0) {
            Log.i("erictest", "mPermissionList" + " + fial" + mPermissionList.toString());
            //去请求系统权限 第一个参数：这个是请求权限的activity;第二个参数：所需要申请的权限；第三个参数：这个请求权限的请求码
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            Log.i("erictest", "mPermissionList" + " + success" + mPermissionList.toString());
            // Both permissions are already granted, so the dialog opens right away.
            applyWritePermission();
        }
    }

    /**
     * 这个是系统回调结果的时候调用的
     *
     * @param requestCode  请求码 —— 如果请求码和 mRequestCode相等 以及申请结果都通过了，就显示图片选择对话框
     * @param permissions  第二个参数是申请了的权限
     * @param grantResults 这是申请授权（通过or拒绝）的判断的数组 grantResult == -1 =》权限被拒绝
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only replies to code 100 are handled. An empty results array leaves the flag false, so
        // the dialog is shown.
        if (mRequestCode == requestCode) {
            boolean hasPermissionDenied = false;
            for (int i = 0; i < grantResults.length; i++) {
                // A single denial means the source dialog is not shown and nothing else happens.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDenied = true;
                }
            }

            if (!hasPermissionDenied) {
                applyWritePermission();
            }
        }
    }

    /**
     * 权限已获取，显示图片来源选择对话框
     */
    private void applyWritePermission() {
        // Posts an "isOpenCamera" event and calls apuseLoop before showing the dialog. The user's
        // choice returns through onImage or onCamera.
        EventBus.getDefault().post(new EventMessage("isOpenCamera"));
        SplashActivityLifecycleCallBack.apuseLoop();
        imageDialog = new ImageDialog(this, R.style.image_dialog);
        imageDialog.setImageInterface(this);
        imageDialog.show();
        ApiUtils.report("skin_imageDialog_show");
    }

    /**
     * Repeats the event post and apuseLoop call from applyWritePermission, because this path
     * leaves the app for an external camera activity.
     */
    private void useCamera() {
        EventBus.getDefault().post(new EventMessage("isOpenCamera"));
        SplashActivityLifecycleCallBack.apuseLoop();
        //使用系统相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        String outFileAbsPath;
        // Below Android 10 the file goes under the shared external storage root. From Android 10
        // on, it goes in the app's first external files directory; either way the path ends with
        // countdownbg/<current millis>.jpg.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            outFileAbsPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            outFileAbsPath = ContextCompat.getExternalFilesDirs(this, null)[0].getAbsolutePath();
        }

        // 跟据当前时间给新的目录文件取名
        file = new File(outFileAbsPath + "/countdownbg/" + System.currentTimeMillis() + ".jpg");
        // 如果图片存放的目录不存在，则创建一个目录
        file.getParentFile().mkdirs();
        // Creates the empty target file so the camera has an existing file to write into.
        FileUtils.createOrExistsFile(file);
        Uri uri = UriUtils.file2Uri(file);

        // Grants the camera app read access to the URI, along with EXTRA_OUTPUT naming where to
        // save the photo.
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        //使用自定义文件名，所以我们不用返回data
        startActivityForResult(cameraIntent, 1);
        // Set only after the camera activity has been launched.
        SplashActivityLifecycleCallBack.showAd = false;
    }

    @Override
    public void onImage() {
        // The dialog is dismissed before leaving. The album's reply comes back under request code
        // 10, like the category screen.
        imageDialog.dismiss();
        Intent intent = new Intent(SkinSetActivity.this, ImageSelectActivity.class);
        startActivityForResult(intent, START_IMG_REQUESTCODE);
        ApiUtils.report("bg_album_new");
    }

    @Override
    public void onCamera() {
        imageDialog.dismiss();
        // The capture result comes back under request code 1 and is read from file.
        useCamera();
        ApiUtils.report("bg_camera_new");
    }

    /**
     * Required by ImageDialog.ImageInterface; this screen does nothing when it is called.
     */
    @Override
    public void onSelected() {

    }
}
