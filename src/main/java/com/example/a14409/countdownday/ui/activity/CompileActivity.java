/*
 * Edits one countdown entry, either a new one or an existing one passed in by the starting intent.
 * The 'type' extra picks the mode ('0' new, '1' edit). getContext builds or reads the CompileData,
 * loadViewLayout copies it into the views and snapshots an MD5 of its toString, and the listeners
 * then keep the bean in step with every edit. Saving runs through checkOverlayShow, which from
 * Android Q on goes via openOverlayShow so that a lock-screen entry first gets the overlay
 * permission. saveData then writes the database, refreshes a home-screen widget bound to the
 * entry, uploads a copy off the main thread and finishes. Back navigation compares the current
 * hash with the snapshot to decide whether to ask about unsaved changes.
 */
package com.example.a14409.countdownday.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.base.LocalEvent;
import com.example.a14409.countdownday.db.DBOperateDao;
import com.example.a14409.countdownday.entity.EventMessage;
import com.example.a14409.countdownday.entity.UploadCountDownBean;
import com.example.a14409.countdownday.entity.original.CompileType;
import com.example.a14409.countdownday.entity.original.CountType;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.ui.activity.screen.SetScreenActivity;
import com.example.a14409.countdownday.ui.view.DateSelectDialog;
import com.example.a14409.countdownday.ui.view.ViewDialogFragment;
import com.example.a14409.countdownday.utils.AdUtils;
import com.example.a14409.countdownday.utils.CompileDialog;
import com.example.a14409.countdownday.utils.ConstantCode;
import com.example.a14409.countdownday.utils.DateUtil;
import com.example.a14409.countdownday.utils.DateUtils;
import com.example.a14409.countdownday.utils.ImageUtils;
import com.example.a14409.countdownday.utils.NetUtils;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SaveShare;
import com.example.a14409.countdownday.utils.SmToast;
import com.example.a14409.countdownday.utils.SqlGain;
import com.example.a14409.countdownday.utils.UtilHelper;
import com.example.a14409.countdownday.utils.ViewUtils;
import com.example.a14409.countdownday.widght.MyDayWidget;
import com.example.a14409.countdownday.widght.WidgetBean;
import com.example.a14409.countdownday.widght.YNDialog;
import com.google.common.collect.Lists;
import com.google.common.eventbus.Subscribe;
import com.kyle.calendarprovider.calendar.CalendarProviderManager;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.baselibrary.utils.AppUtils;
import com.snmi.baselibrary.utils.CommonUtils;
import com.snmi.lib.ui.splash.SplashActivityLifecycleCallBack;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import time.DataFormatUtils;

/**
 * Implements ViewDialogFragment.Callback so the colour and reminder dialogs opened from onClick
 * report back through onInterface; the two-string onClick override near the end has an empty body.
 */
public class CompileActivity extends BaseActivity implements View.OnClickListener, ViewDialogFragment.Callback {

    @BindView(R.id.compile_headline)
    EditText compileHeadline;
    @BindView(R.id.class_type)
    View classType;
    @BindView(R.id.compile_bg)
    View compileBg;
    @BindView(R.id.class_type_value)
    TextView classTypeValue;
    @BindView(R.id.compile_date)
    TextView compileDate;
    @BindView(R.id.compile_remind)
    TextView compileRemind;
    @BindView(R.id.stick)
    RelativeLayout stick;
    @BindView(R.id.date)
    RelativeLayout date;
    @BindView(R.id.remind)
    RelativeLayout remind;
    @BindView(R.id.bgcolor)
    RelativeLayout bgcolor;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.edit_import)
    EditText editImport;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.finish_head)
    ImageView finishHead;
    @BindView(R.id.switch_compile)
    SwitchCompat switchCompile;
    @BindView(R.id.arrows)
    TextView arrows;
    @BindView(R.id.head_save)
    TextView headSave;
    @BindView(R.id.save_data)
    View save_data;
    @BindView(R.id.deleted_data)
    View deletedData;
    @BindView(R.id.show_bg)
    ImageView show_bg;
    @BindView(R.id.rl_skin)
    RelativeLayout rl_skin;    // 皮肤设置选项
    @BindView(R.id.iv_skin_pre)
    ImageView iv_skin_pre;   // 皮肤预览
    @BindView(R.id.screen_open_state)
    SwitchCompat screen_open_state;
    @BindView(R.id.rl_show_type)
    RelativeLayout rl_show_type;
    @BindView(R.id.tv_show_type_value)
    TextView tv_show_type_value;
    @BindView(R.id.fl_ad)
    FrameLayout flAd;



    /**
     * '0' for a new entry and '1' for an existing one; any other value only hides the delete
     * button and skips filling the main fields.
     */
    private String type;
    private SQLCreate sqlCreate;
    /**
     * The working entry; every listener writes into it, and saveData stores it as it stands.
     */
    private CompileData compileData;
    /**
     * Headline as shown once loadViewLayout finished. The focus listener compares against it to
     * clear the default title, and saveData uses it to find the calendar event to delete after a
     * rename.
     */
    String historyTitle;
    /**
     * Remark as first shown; a changed, non-empty remark is sent as an analytics event on save.
     */
    String historyRemark;
    private String firstStick;
    private String TAG = CompileActivity.class.getSimpleName();
    /**
     * MD5 of compileData.toString() taken at the end of loadViewLayout. onBackPressed recomputes
     * it, so only changes that show up in that string count as unsaved edits.
     */
    private String historyBeanHash = "";
    /**
     * Last style picked in setShowType, as a CountType constant name.
     */
    private String mShowType;
    /**
     * Set when the user turns the lock off, or when enabling it on an existing entry; while true,
     * switching the lock on goes through SetScreenActivity instead of turning it on directly.
     */
    boolean isUserClose = false;
    /**
     * Request code for SkinSetActivity, told apart in onActivityResult from the 102 used for
     * SetScreenActivity.
     */
    private int START_IMG_REQUESTCODE  = 10 ;

    @Override
    protected int getContentId() {
        return R.layout.activity_compile;
    }

    /**
     * Registers on the theme bus so onEvent receives the 'change' post from saveData; onDestroy
     * unregisters to match.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalEvent.theme.register(this);
        NetUtils.report("倒计时编辑页", NetUtils.REPORT_TYPE_SHOW);
        AdUtils.showBannerAd(this,flAd);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalEvent.theme.unregister(this);
    }

    //更新背景
    @Subscribe
    public void onEvent(String cmd) {
        // Every string posted on the theme bus is handled alike: the command text is not
        // inspected, and only the stored background URL is reloaded into the full-screen image.
        if (compileData!=null && !TextUtils.isEmpty(compileData.bgUrl)){
            Glide.with(this).load(compileData.bgUrl).into(show_bg);
        }
    }

    /**
     * Builds the working bean before any view is filled. For type '0' it creates a fresh entry
     * dated today, titled 倒计时, with the anniversary type unless a defType extra overrides it;
     * otherwise it reads the CompileData extra.
     */
    @Override
    protected Activity getContext() {
        // Set here and again on save; only the unchanged back-press path resets it to false.
        Constents.ISRESU = true;
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        sqlCreate = new SQLCreate(this, "Compile");
        if ("0".equals(type)) {
            compileData = new CompileData();
            compileData.bgcolor = Constents.BgColor[0];
            compileData.stick = "0";
            compileData.openLock = "0";
            compileData.remark = "";
            compileData.textColor = "";
            compileData.bgUrl = "";
            compileData.showType = "";
            compileData.date = DateUtil.getDay();
            compileData.headline = "倒计时";
            // The later assignment wins, so a new entry starts with opaque white rather than the
            // first palette colour.
            compileData.bgcolor = "#FFFFFFFF";
            compileData.type = CompileType.ANNIVERSARY.getName();
            if(intent.hasExtra("defType")){
                compileData.type = intent.getStringExtra("defType");
            }

        } else {
            // For any type other than '0' the bean must come from the intent; without it, reading
            // stick below throws.
            compileData = (CompileData) intent.getSerializableExtra("CompileData");
        }
        firstStick = compileData.stick;
        return this;
    }

    /**
     * Copies the bean into the views. type must already be set by getContext, because type.equals
     * throws on null.
     */
    @Override
    protected void loadViewLayout() {
        if (compileData!=null && !TextUtils.isEmpty(compileData.bgUrl)){
            Log.i("snmitest","CompileActivity111"+compileData.toString());
            Glide.with(this).load(compileData.bgUrl).into(iv_skin_pre);
            Glide.with(this).load(compileData.bgUrl).into(show_bg);
        }
        // A new entry is forced to lock off and empty skin, text colour and style, whatever the
        // bean carried.
        if (type.equals("0")) {
            deletedData.setVisibility(View.GONE);
            if (compileData.stick.equals("1"))
                switchCompile.setChecked(true);
            screen_open_state.setChecked(false);
            compileData.openLock = "0";
            compileData.textColor = "";
            compileData.bgUrl = "";
            compileData.showType = "";
            editImport.setText(compileData.remark);
            compileRemind.setText(compileData.remind);
            compileDate.setText(compileData.date);
            Log.d("dateeee", compileData.date);
            classTypeValue.setText(compileData.type);
            // Color.parseColor accepts strings such as '#FFFFFFFF'; an unparseable bgcolor throws
            // IllegalArgumentException.
            compileBg.setBackgroundColor(Color.parseColor(compileData.bgcolor));
            compileHeadline.setText(compileData.headline);

            headTitle.setText("新建内容");
        } else if (type.equals("1")) {
            deletedData.setVisibility(View.VISIBLE);
            if (compileData.stick.equals("1"))
                switchCompile.setChecked(true);
            Log.i("snmitest","loadViewLayout" + compileData.openLock +"    " + SPStaticUtils.getLong("screen_id",-1L) +"    "+ compileData.compileid);
            // The entry whose id is stored under screen_id is the one shown on the lock screen, so
            // it is switched on regardless of its own openLock; with nothing stored, the default
            // -1 is compared.
            if (SPStaticUtils.getLong("screen_id",-1L) == compileData.compileid){
                screen_open_state.setChecked(true);
                compileData.openLock = "1";
            }else{
                // An empty or null openLock is normalised to '0' so the equals check below cannot
                // throw.
                if (TextUtils.isEmpty(compileData.openLock)){
                    compileData.openLock = "0";
                }
                if (compileData.openLock.equals("1")){
                    screen_open_state.setChecked(true);
                }else{
                    screen_open_state.setChecked(false);
                }
            }
            editImport.setText(compileData.remark);
            compileRemind.setText(compileData.remind);
            // dateType '0' shows the stored Gregorian date; any other value shows its lunar form
            // from ChineseCalendar.toLunar.
            if (compileData.dateType.equals("0"))
                compileDate.setText(compileData.date);
            else
                compileDate.setText(ChineseCalendar.toLunar(compileData.date));
            classTypeValue.setText(compileData.type);
            compileBg.setBackgroundColor(Color.parseColor(compileData.bgcolor));
            compileHeadline.setText(compileData.headline);
            headTitle.setText("编辑内容");
        } else {
            deletedData.setVisibility(View.GONE);
        }

        // showType holds a CountType constant name as written by setShowType. An empty value shows
        // the ALL_MINS label, and an unknown name leaves the label as laid out.
        if (!TextUtils.isEmpty(compileData.showType)){
            if (compileData.showType.equals(CountType.ALL_MINS.name())){
                tv_show_type_value.setText(CountType.ALL_MINS.getShow());
            }else
            if (compileData.showType.equals(CountType.ONLY_DAY.name())){
                tv_show_type_value.setText(CountType.ONLY_DAY.getShow());
            }else
            if (compileData.showType.equals(CountType.YEAR_AND_DAY.name())){
                tv_show_type_value.setText(CountType.YEAR_AND_DAY.getShow());
            }
        }else{
            tv_show_type_value.setText(CountType.ALL_MINS.getShow());
        }
        // Snapshots are taken after the views are filled, so the text set above is the baseline,
        // not user input.
        historyTitle = compileHeadline.getText().toString();
        historyRemark = editImport.getText().toString();
        historyBeanHash = EncryptUtils.encryptMD5ToString(compileData.toString());


    }

    @Override
    protected void bindViews() {

        headSave.setOnClickListener(this);
        deletedData.setOnClickListener(this);
        bgcolor.setOnClickListener(this);
        date.setOnClickListener(this);
        stick.setOnClickListener(this);
        remind.setOnClickListener(this);
        classType.setOnClickListener(this);
        finishHead.setOnClickListener(this);
        headSave.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        // A view keeps one click listener, so whichever of this and bindViews runs later decides
        // what the delete button does.
        deletedData.setOnClickListener(v -> {
            try {
                // Deletes by compileid; on failure the stack trace is printed and the screen stays
                // open.
                sqlCreate.delete("compileid", compileData);
                Constents.ISRESU = true;
                SmToast.toast("删除成功");
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Only the bean changes here. The value takes effect on save, where '1' also makes this
        // entry's background the app-wide one.
        switchCompile.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                compileData.stick = "1";
            } else {
                compileData.stick = "0";
            }
        });


        screen_open_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // openLock '1' means the lock is currently on, so this click turns it off and
                    // records that the user did so.
                    if (compileData.openLock.equals("1")){

                        isUserClose = true;
                        screen_open_state.setChecked(false);
                        compileData.openLock = "0";

                    }else{
                        // 编辑
                        if (type.equals("1")){
                            isUserClose = true;
                        }
                        // For an edited entry, or a new one the user switched off before, enabling
                        // goes through SetScreenActivity and waits for result 102. Otherwise a new
                        // entry turns on at once and starts the lock service.
                        if (isUserClose){
                            Intent intent = new Intent(CompileActivity.this,SetScreenActivity.class);
                            // The stored date is sent as milliseconds after parsing with pattern
                            // yyyy-MM-dd. For a lunar entry the displayed lunar text goes as
                            // date2; for a Gregorian one, date2 is empty.
                            intent.putExtra("date", DataFormatUtils.parseToDate(compileData.date,"yyyy-MM-dd").getTime());
                            if (compileData.dateType.equals("1")){
                                intent.putExtra("date2",compileDate.getText().toString());
                            }else{
                                intent.putExtra("date2","");
                            }
                            intent.putExtra("name",compileData.headline);
                            intent.putExtra("bg_image",compileData.bg_path);
                            // compileid is widened to long to match the long kept under screen_id
                            // by loadViewLayout and saveData.
                            intent.putExtra("compileid",(long)compileData.compileid);
                            startActivityForResult(intent,102);
                        }else{
                            screen_open_state.setChecked(true);
                            compileData.openLock = "1";
                            UtilHelper.startLockService();
                        }

                        MobclickAgent.onEvent(MyApplication.getAppContext(),"days_lock_apply");

                        // Records a per-day flag whose key is showScreen followed by today's date
                        // in yyyy/MM/dd form.
                        SPStaticUtils.put("showScreen"+new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis())), true);


                    }


                }catch (Exception e){

                }



            }
        });




        compileHeadline.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Runs 60 ms after focus is gained. For a new entry this clears the default title,
                // and keeps text the user already typed.
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    if (type.equals("0")) {
                        if (compileHeadline.getText().toString().equals(historyTitle))
                            compileHeadline.setText("");
                    } else {
                        // For an existing entry the stored headline is written back into the
                        // field, and the headline watcher then copies it into the bean again.
                        if (compileData != null && !TextUtils.isEmpty(compileData.headline))
                            compileHeadline.setText(compileData.headline);
                    }
                }, 60, TimeUnit.MILLISECONDS);
            }
        });
        // Keeps compileData.headline equal to the field after every edit, so saveData and the
        // back-press hash see the typed text without reading the view.
        compileHeadline.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                compileData.headline = s.toString();
            }
        });
        // Does the same for the remark, though saveData still re-reads editImport before storing.
        editImport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                compileData.remark = s.toString();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK turns the lock off and resets isUserClose.
        if (requestCode == 102) {
            if (resultCode != RESULT_OK){
                screen_open_state.setChecked(false);
                isUserClose = false;
                compileData.openLock = "0";
            }else{
                // RESULT_OK from SetScreenActivity turns the lock on and starts the lock service,
                // as the direct path in the switch listener does.
                screen_open_state.setChecked(true);
                compileData.openLock = "1";
                UtilHelper.startLockService();
            }
        }

        // Only SkinSetActivity's own result code is handled. data is read without a null check, so
        // that result must carry an intent.
        if (requestCode == START_IMG_REQUESTCODE && resultCode == ConstantCode.IMAGE_RESULE_CODE){


            String filePath = data.getStringExtra(ConstantCode.IMAGE_RESULE_STRING);
            if (!TextUtils.isEmpty(filePath)){
                // Asset paths and file paths load through different helpers; both round the
                // preview's corners with radius 2.
                if (ImageUtils.isAsset(filePath)){
                    ImageUtils.setImageRoundCorner(MyApplication.getAppContext(),filePath, iv_skin_pre,2);
                }else{
                    ImageUtils.setImageRoundCornerByFilePath(MyApplication.getAppContext(),filePath, iv_skin_pre,2);
                }

                // bgUrl and textColor are each overwritten only by a non-empty result, so a result
                // carrying just one of them keeps the other as it was.
                compileData.bgUrl = filePath;
            }

            String text_color = data.getStringExtra(ConstantCode.TEXT_COLOR_RESULE_STRING);
            if (!TextUtils.isEmpty(text_color)){
                compileData.textColor = text_color;
            }

        }

    }


    /**
     * Both save ids share the overlay-checking save path. The colour and reminder dialogs answer
     * through onInterface with the type number given here, 2 or 3.
     */
    @OnClick({R.id.bgcolor, R.id.head_save, 2131296760, R.id.date, R.id.remind, R.id.finish_head, R.id.class_type, R.id.save_data,R.id.rl_show_type,R.id.rl_skin})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bgcolor://背景颜色
                MobclickAgent.onEvent(getBaseContext(),"color_click");
                CompileDialog.getCompileDialog().getViewDialogFragment(R.layout.bgcolor_dialog, 2, getFragmentManager());
                break;
            case R.id.remind://提醒
                CompileDialog.getCompileDialog().getViewDialogFragment(R.layout.classify_dialog, 3, getFragmentManager());
                break;
            case R.id.class_type://类型
                // The type picker writes into compileData and the type label directly.
                CompileDialog.getCompileDialog().getSingleChoiceDialog(compileData, classTypeValue, getFragmentManager());
                break;
            case R.id.date://日期
                // The calendar starts at today and stays there if the stored date fails to parse;
                // otherwise it opens on the entry's date.
                Calendar calendar = new GregorianCalendar();
                try {
                    calendar.setTime(DateUtils.stringToDate(compileData.date, "yyyy-MM-dd"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
               DateSelectDialog  dateDialog = new DateSelectDialog(this, new DateSelectDialog.DateSelect() {
                    @Override
                    public void dateSelect(String SelectedDate, String Selectedlunar, String dateType) {
                        Log.i("snmitest","date======"+ SelectedDate + "     " + Selectedlunar +"    " + ChineseCalendar.toLunar(SelectedDate)+"    "+dateType);

                        try {
                            // Parsing and re-formatting normalise the picked date to
                            // DateUtils.format_type. If parsing fails, the old date stays while
                            // dateType and the label still change.
                            compileData.date = DateUtils.dateToString(DateUtils.stringToDate(SelectedDate,DateUtils.format_type), DateUtils.format_type);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        compileData.dateType = dateType;
                        if (dateType.equals("1"))
                            compileDate.setText(ChineseCalendar.toLunar(Selectedlunar));
                        else
                            compileDate.setText(compileData.date);
                    }
                });
              // The dialog is shown first and only then moved to the entry's date.
              dateDialog.show();
              dateDialog.initCalendar(calendar);

                break;
            case R.id.head_save://保存更改
            case R.id.save_data://保存更改
                // checkOverlayShow returns true only below Android Q after a successful save; from
                // Q on, openOverlayShow finishes the screen itself.
                if (checkOverlayShow()) {
                    finish();
                }
                break;
            case R.id.finish_head://取消更改
                MobclickAgent.onEvent(getBaseContext(),"data_back_A");
                // Back from the header goes through onBackPressed so that unsaved changes still
                // prompt.
                onBackPressed();
                break;
            case R.id.rl_show_type://显示样式
                setShowType();
                ApiUtils.report("bg_show_type");
                break;
            case R.id.rl_skin: // 皮肤设置
            {
                // Passes the display values from this screen's own intent through to the skin
                // editor, together with the current skin and text colour, and handles the answer
                // under START_IMG_REQUESTCODE in onActivityResult.
                Intent intent = new Intent(this, SkinSetActivity.class);
                intent.putExtra("name",getIntent().getStringExtra("name"));
                intent.putExtra("distance",getIntent().getStringExtra("distance"));
                intent.putExtra("distance2",getIntent().getStringExtra("distance2"));
                intent.putExtra("endtime",getIntent().getStringExtra("endtime"));
                intent.putExtra("bg",compileData.bgUrl);
                intent.putExtra("textColor",compileData.textColor);
                startActivityForResult(intent,START_IMG_REQUESTCODE);
                ApiUtils.report("bg_skin_edit");


            }
                break;
            default:
                break;
        }
    }

    /**
     * Called back by the dialog fragments opened in onClick. CompileDialog fills the dialog and
     * writes the picks into compileData and the given views, with type telling which dialog it is.
     */
    @Override
    public void onInterface(final Dialog dialog, View v, int type) {
        CompileDialog.getCompileDialog().getDialog(this, compileBg, compileData, compileRemind, compileHeadline, dialog, v, type);
    }


    /**
     * Compares a fresh MD5 of the bean with the snapshot from loadViewLayout. Any difference asks
     * whether to save: yes runs the same path as the save button, and no finishes without saving.
     */
    @Override
    public void onBackPressed() {
        SplashActivityLifecycleCallBack.showAd = true;
        if (!EncryptUtils.encryptMD5ToString(compileData.toString()).equals(historyBeanHash)) {
            new YNDialog(this, "是否要保存此次编辑？", new YNDialog.OnClick() {
                @Override
                public void onY() {
                    if (checkOverlayShow()) {
                        finish();
                    }
                }

                @Override
                public void onN() {
                    finish();
                }
            }).setTitle(compileData.headline + "未保存").show();
        } else {
            // Only this exit resets ISRESU to false.
            Constents.ISRESU = false;
            super.onBackPressed();
        }
    }

    /**
     * Returns whether the caller should finish. Below API 29 it saves at once and returns
     * saveData's answer, which is false when the headline is blank. From API 29 on it returns
     * false, because openOverlayShow either asks for the overlay permission or saves and finishes
     * by itself.
     */
    private boolean checkOverlayShow() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveData();
        } else {
            openOverlayShow();
        }
        return false;
    }

    /**
     * Validates, stores and syncs the bean. It returns false when the headline or the shown date
     * is empty, without touching the entry table, though the steps before that check have already
     * run.
     */
    private boolean saveData() {
        sqlCreate = new SQLCreate(this, "Compile");
        List<CompileData> list = SqlGain.getSqlGain().OvertimeSqlGain(sqlCreate, "", "");

        Log.d("snmitest", "savedata====11"+compileData.toString());

        // Makes this entry's background the app-wide one when the intent's pos is 0, the entry
        // table is empty, or the entry is pinned; the 'change' post also reaches this activity's
        // onEvent.
        if (getIntent().getIntExtra("pos", -1) == 0 || (list != null && list.size() == 0) || compileData.stick.equals("1")) {
            Log.d("snmitest", "savedata====11--------0");
            SaveShare.saveValue(this, "image", compileData.bgUrl);
            ViewUtils.upBg();
            LocalEvent.theme.post("change");
        }
        // A missing dateType, including the literal string 'null', defaults to Gregorian '0'.
        if (compileData.dateType == null || compileData.dateType.equals("null"))
            compileData.dateType = "0";
        // Edits claim screen_id here. saveScreen runs later and, for an edit with the lock off,
        // calls setNextScreenId on a background thread.
        if (!"0".equals(type)) {
            SPStaticUtils.put("screen_id", (long) compileData.compileid);
        }
        String content = editImport.getText().toString();
        if (historyRemark != null && !historyRemark.equals(content) && !TextUtils.isEmpty(content)) {
            MobclickAgent.onEvent(getBaseContext(),"remark_add",content);
        }
        // An edited entry's changed title removes the calendar event stored under the old title;
        // a new entry's default title belongs to no event of its own. Failures are ignored so
        // saving continues.
        if (!"0".equals(type) && !compileData.headline.equals(historyTitle) && !TextUtils.isEmpty(historyTitle)) {
            try {
                CalendarProviderManager.deleteCalendar(MyApplication.getAppContext(), historyTitle);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // New entries get an empty bg_path and the current time as createDate before Insert; edits
        // keep both as they came with the intent.
        if (type.equals("0")) {
            Constents.ISRESU = true;
            String dateText = compileDate.getText().toString();
            if (TextUtils.isEmpty(compileData.headline) || TextUtils.isEmpty(dateText)) {
                Log.d("TAGV", "-----AAA----");
                showToast("请确保数据都填写了哦");
                return false;
            }
            compileData.remark = content;
            compileData.bg_path = "";
            compileData.createDate = new Date();
            sqlCreate.Insert(compileData);
            Log.d("snmitest", "savedata====22"+compileData.toString());
            // upDateWidget also shows the toast and calls finish(), so the screen is already
            // finishing when the caller's own finish runs.
            upDateWidget(compileData);
        } else {
            String dateText = compileDate.getText().toString();
            if (TextUtils.isEmpty(compileData.headline) || TextUtils.isEmpty(dateText)) {
                showToast("请确保数据都填写了哦");
                return false;
            }
            compileData.remark = content;
            sqlCreate.updateCompileData(compileData);
            Constents.ISRESU = true;
            upDateWidget(compileData);
        }
        if (compileData!=null && !TextUtils.isEmpty(compileData.bgUrl)){
            SPStaticUtils.put("screenBgUrl",compileData.bgUrl);
        }


        // The upload and the report run on a plain thread, and both callbacks are empty, so the
        // network outcome does not affect what was saved.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (compileData != null) {
                    UploadCountDownBean countDownBean = new UploadCountDownBean();
                    countDownBean.setChannel(AnalyticsConfig.getChannel(CompileActivity.this));
                    countDownBean.setVersionname(AppUtils.getVersionName(CompileActivity.this));
                    countDownBean.setDeviceid(CommonUtils.getAndroidID());
                    countDownBean.setCreatedate(DateUtils.dateToString(compileData.createDate, DateUtils.format_type_1));
                    countDownBean.setDate(compileData.date);
                    countDownBean.setHeadline(compileData.headline);
                    countDownBean.setType(compileData.type);
                    countDownBean.setRemark(compileData.remark);
                    NetUtils.addCountDown(countDownBean, new NetUtils.ResponseCallBack() {
                        @Override
                        public void onSucces(Object body) {

                        }

                        @Override
                        public void onError(String e) {

                        }
                    });
                }
                NetUtils.report("添加倒计时", NetUtils.REPORT_TYPE_SHOW);
            }
        }).start();

        // addSize counts saves: a stored 0 becomes 1 and 1 becomes 2, then a save that reads 2
        // writes -1, after which the value is left alone.
        int num = (Integer) SPUtil.get(this, "addSize", 0);
        if (num != -1) {
            if(num > 1){
                SPUtil.put(this, "addSize", -1);
            }else{
                num++;
                SPUtil.put(this, "addSize", num);
            }
        }

        saveScreen();


        SplashActivityLifecycleCallBack.showAd = true;

        return true;
    }

    /**
     * With the lock on, this entry's id becomes screen_id. With it off on an edit, setNextScreenId
     * runs off the main thread, and a new entry with the lock off changes nothing here.
     */
    private void saveScreen() {
        if (compileData.openLock.equals("1")) {
            SPStaticUtils.put("screen_id", (long) compileData.compileid);
        } else if (type.equals("1")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    sqlCreate.setNextScreenId();
                }
            }).start();
        }


    }


    /**
     * widget需要更新
     *
     * @param complie
     */
    public void upDateWidget(CompileData complie) {
        Log.d("MyDayWidget", "更新"+complie.compileid);
        // 查询已保存的widget数据,在修改
        List<WidgetBean> widgetDataList = DBOperateDao.getInstance(this).queryAllWidgetData();
        Log.d("MyDayWidget",widgetDataList.toString());
        // Only the first widget bound to this entry's compileid is updated: its stored copy gets
        // the new colour, date, title and date type, the widget is redrawn, and its id becomes
        // this activity's result.
        for (int i = 0; i < widgetDataList.size(); i++) {
            WidgetBean widgetBean = widgetDataList.get(i);

            if (widgetBean.getCompileId()==complie.compileid) {
                // 更新倒计时内容
                widgetBean.setBgColor(complie.bgcolor);
                widgetBean.setDate(complie.date);
                widgetBean.setTitle(complie.headline);
                widgetBean.setDateType(complie.dateType);
                DBOperateDao.getInstance(this).updateWidgetData(widgetBean);
                Log.d("MyDayWidget","更新=="+widgetBean.getWidgetId());
                MyDayWidget.updateAppWidget(this, AppWidgetManager.getInstance(this), widgetBean.getWidgetId());
                Intent resultValue = new Intent();
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetBean.getWidgetId());
                setResult(RESULT_OK, resultValue);


                break;
            }
        }

        // The new-entry path also posts showTaskGuide1 on the greenrobot EventBus, a separate bus
        // from the theme bus.
        if ("0".equals(type)){
            SmToast.toast("保存成功");
            EventBus.getDefault().post(new EventMessage("showTaskGuide1"));
        }else{
            SmToast.toast("更新成功");
        }

        MobclickAgent.onEvent(getBaseContext(),"data_save");


        // Finishes the screen even when no widget matched, so both successful save paths end here.
        finish();


    }


    /**
     * Showing the entry over the lock screen needs the overlay permission. With the lock switch on
     * and no permission, it opens the system overlay settings for this package and returns without
     * saving, so the user has to press save again. With permission, or with the lock off, it saves
     * and finishes on success.
     */
    public void openOverlayShow() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { // 29
            return;
        }
        if (screen_open_state.isChecked()) {
            if (!PermissionUtils.checkPermission(this)) {
                // Pauses the splash ad loop and clears showAd before leaving for settings;
                // saveData and onBackPressed set showAd back to true.
                SplashActivityLifecycleCallBack.apuseLoop();
                SplashActivityLifecycleCallBack.showAd = false;
                try {
                    // The intent action is read by reflection from
                    // Settings.ACTION_MANAGE_OVERLAY_PERMISSION; any failure is only logged, and
                    // nothing opens.
                    Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
                    Intent intent = new Intent(field.get(null).toString());
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                    Log.i("snmitest","openOverlayShow-----"+SplashActivityLifecycleCallBack.showAd);
                } catch (Exception e) {
                    Log.e("mrs", Log.getStackTraceString(e));
                }
            } else {
                if (saveData()) {
                    finish();
                }
            }
        } else {
            if (saveData()) {
                finish();
            }
        }
    }

    /**
     * Offers every CountType constant in declaration order. The pick is stored by constant name in
     * compileData.showType, which is the form loadViewLayout matches against.
     */
    private void setShowType() {

        ArrayList<CountType> options = Lists.newArrayList(CountType.values());


        OptionsPickerView picker = new OptionsPickerView.Builder(this, (option1, option2, option3, v) -> {

            mShowType = options.get(option1).name();
            compileData.showType = mShowType;
            tv_show_type_value.setText(options.get(option1).getShow());
            ApiUtils.report(options.get(option1).getShow());
        }).setTitleText("选择倒计时显示样式")
                .build();
        picker.setPicker(options);


        // The initial selection follows CountType.instanceSp(), not this entry's showType, so an
        // entry with its own style may open on a different row.
        CountType show = CountType.instanceSp();
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i) == show){
                picker.setSelectOptions(i);
                break;
            }
        }


        picker.show();
    }

    @Override
    public void onClick(String userName, String password) {
    }

}
