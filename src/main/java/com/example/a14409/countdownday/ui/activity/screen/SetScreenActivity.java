package com.example.a14409.countdownday.ui.activity.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The lock-screen page of one entry: its name, days and date over the lock-screen background.
 * Started for a result (CompileActivity) it is a preview whose confirm button answers RESULT_OK;
 * started by LockService ("lock" true) it shows over the lock screen, and tapping the entry opens
 * it in the app.
 */
public class SetScreenActivity extends BaseActivity {

    private boolean lock;
    private long compileid;

    @Override
    protected int getContentId() {
        return R.layout.activity_set_screen;
    }

    @Override
    protected Activity getContext() {
        return this;
    }

    @Override
    protected void loadViewLayout() {
        lock = getIntent().getBooleanExtra("lock", false);
        if (lock) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        findViewById(R.id.screen_confirm).setVisibility(lock ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        Intent intent = getIntent();
        compileid = intent.getLongExtra("compileid", -1L);
        long date = intent.getLongExtra("date", System.currentTimeMillis());
        String date2 = intent.getStringExtra("date2");
        ((TextView) findViewById(R.id.screen_name)).setText(intent.getStringExtra("name"));
        ((TextView) findViewById(R.id.screen_date)).setText(TextUtils.isEmpty(date2)
                ? new SimpleDateFormat(DateUtil.FORMAT_TYPE_DATE).format(new Date(date)) : date2);
        long days = Math.round((date - DateUtil.str2Date(DateUtil.getDay()).getTime()) / 86400000d);
        ((TextView) findViewById(R.id.screen_days)).setText((days >= 0 ? "还有" : "已经") + Math.abs(days) + "天");

        // The entry's own image, else the lock-screen background CompileActivity saved.
        String bg = intent.getStringExtra("bg_image");
        if (TextUtils.isEmpty(bg)) {
            bg = SPStaticUtils.getString("screenBgUrl");
        }
        if (!TextUtils.isEmpty(bg)) {
            Glide.with(this).load(bg).into((ImageView) findViewById(R.id.screen_bg));
        }
    }

    @Override
    protected void setListener() {
        findViewById(R.id.screen_confirm).setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        if (lock) {
            // MainActivity.onResume opens the entry named by these keys.
            findViewById(R.id.screen_entry).setOnClickListener(v -> {
                SPStaticUtils.put("from", "lock");
                SPStaticUtils.put("compileId", String.valueOf(compileid));
                startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
                finish();
            });
        }
    }
}
