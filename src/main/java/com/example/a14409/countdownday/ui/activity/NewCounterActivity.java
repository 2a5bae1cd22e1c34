/*
 * Builds one count-up entry in a CompileData and stores it through SQLCreate on the "Compile"
 * database. getContext reads the intent and prepares compileData, and loadViewLayout fills the
 * views from it. The date dialog writes straight into compileData.date, and save copies the two
 * text fields back before it updates or inserts. Both save and delete set Constents.ISRESU and
 * answer RESULT_OK before finishing, so the caller and any reader of that flag learn that the
 * stored entries changed.
 */
package com.example.a14409.countdownday.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.entity.EventMessage;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.utils.DateUtil;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SmToast;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

/**
 * Creates ("type" "0") or edits ("type" "1" with "CompileData") a count-up entry of type "正计时":
 * title, start date and remark. Saving or deleting returns RESULT_OK.
 */
public class NewCounterActivity extends BaseActivity {
    /**
     * "1" means edit; any other value, null included, starts a new entry.
     */
    private String type;
    private SQLCreate sqlCreate;
    private CompileData compileData;
    private EditText headline;
    private TextView date;
    private EditText remark;

    @Override
    protected int getContentId() {
        return R.layout.activity_new_counter;
    }

    /**
     * Sets type, sqlCreate and compileData. loadViewLayout reads compileData, so this must have
     * run before it, or loadViewLayout fails on null.
     */
    @Override
    protected Activity getContext() {
        type = getIntent().getStringExtra("type");
        sqlCreate = new SQLCreate(this, "Compile");
        if ("1".equals(type)) {
            compileData = (CompileData) getIntent().getSerializableExtra("CompileData");
        } else {
            // A new entry gets the first background colour, no pin or lock, empty text fields and
            // DateUtil.getDay() as its date; createDate is left for save.
            compileData = new CompileData();
            compileData.bgcolor = Constents.BgColor[0];
            compileData.stick = "0";
            compileData.openLock = "0";
            compileData.dateType = "0";
            compileData.textColor = "";
            compileData.bgUrl = "";
            compileData.showType = "";
            compileData.remark = "";
            compileData.date = DateUtil.getDay();
            compileData.headline = "";
            compileData.type = "正计时";
            compileData.bg_path = "";
        }
        return this;
    }

    @Override
    protected void loadViewLayout() {
        headline = findViewById(R.id.compile_headline);
        date = findViewById(R.id.compile_date);
        remark = findViewById(R.id.edit_import);
        ((TextView) findViewById(R.id.head_title)).setText("1".equals(type) ? "编辑正计时" : "新建正计时");
        // Only an existing entry can be deleted.
        findViewById(R.id.deleted_data).setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
        headline.setText(compileData.headline);
        date.setText(compileData.date);
        remark.setText(compileData.remark);
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        findViewById(R.id.finish_head).setOnClickListener(v -> finish());
        findViewById(R.id.date).setOnClickListener(v -> {
            // Needs compileData.date as dash-separated year, month and day, or parseInt fails. The
            // dialog counts months from zero: a stored month 03 is passed as 2, and a picked month
            // 2 is written back as 03 through month + 1 and %02d.
            String[] ymd = compileData.date.split("-");
            new DatePickerDialog(this, (view, year, month, day) -> {
                compileData.date = String.format("%04d-%02d-%02d", year, month + 1, day);
                date.setText(compileData.date);
            }, Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2])).show();
        });
        findViewById(R.id.save_data).setOnClickListener(v -> save());
        findViewById(R.id.deleted_data).setOnClickListener(v -> {
            // Removes the row matched by the entry's compileid.
            sqlCreate.delete("compileid", compileData);
            Constents.ISRESU = true;
            SmToast.toast("删除成功");
            setResult(RESULT_OK);
            finish();
        });
    }

    private void save() {
        // Both fields are copied before the check, so an entry rejected for an empty title still
        // holds the typed text until the screen closes.
        compileData.headline = headline.getText().toString();
        compileData.remark = remark.getText().toString();
        // Only the title is required; an empty remark is saved as "".
        if (TextUtils.isEmpty(compileData.headline)) {
            showToast("请确保数据都填写了哦");
            return;
        }
        if ("1".equals(type)) {
            sqlCreate.updateCompileData(compileData);
            SmToast.toast("更新成功");
        } else {
            // Only new entries get createDate; an edit keeps the one it was loaded with.
            compileData.createDate = new Date();
            sqlCreate.Insert(compileData);
            SmToast.toast("保存成功");
            // Only a new entry posts this event.
            EventBus.getDefault().post(new EventMessage("showTaskGuide2"));
        }
        Constents.ISRESU = true;
        setResult(RESULT_OK);
        finish();
    }
}
