/*
 * Creates a count-up entry through the counter form and then edits it. A first save with empty
 * fields must leave the screen open. After the headline and remark are filled and a date is picked
 * in the DatePickerDialog, the save finishes with RESULT_OK, stores one Compile row and posts one
 * EventBus message. A second activity opened with type "1" and that row as the CompileData extra
 * renames the row in place, so the row count stays at one.
 */
package com.example.a14409.countdownday.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.EditText;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.EventMessage;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SqlGain;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewCounterActivityTest {
    public final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onMessage(EventMessage message) {
        posted.add(message.getMessage());
    }

    @Test
    public void newCountUpIsSavedThenEdited() {
        EventBus.getDefault().register(this);
        // Type "0" is the new-entry mode used here; type "1" further down opens an existing row
        // for editing.
        NewCounterActivity activity = Robolectric.buildActivity(NewCounterActivity.class,
                new Intent().putExtra("type", "0")).setup().get();
        activity.findViewById(R.id.save_data).performClick();
        assertTrue(!activity.isFinishing());

        ((EditText) activity.findViewById(R.id.compile_headline)).setText("戒烟");
        ((EditText) activity.findViewById(R.id.edit_import)).setText("第一天");
        activity.findViewById(R.id.date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 1 is February; 2024 is a leap year, so day 29 is
        // valid and is stored as 2024-02-29.
        picker.updateDate(2024, 1, 29);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.save_data).performClick();
        // Unregistered before the edit so posted only holds messages from the first save.
        EventBus.getDefault().unregister(this);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SQLCreate sql = new SQLCreate(RuntimeEnvironment.getApplication(), "Compile");
        List<CompileData> rows = SqlGain.getSqlGain().OvertimeSqlGain(sql, "", "");
        assertEquals(1, rows.size());
        CompileData row = rows.get(0);
        assertEquals("戒烟|2024-02-29|第一天|正计时", row.headline + "|" + row.date + "|" + row.remark + "|" + row.type);
        assertEquals(List.of("showTaskGuide2"), posted);

        NewCounterActivity edit = Robolectric.buildActivity(NewCounterActivity.class,
                new Intent().putExtra("type", "1").putExtra("CompileData", row)).setup().get();
        ((EditText) edit.findViewById(R.id.compile_headline)).setText("不抽烟");
        edit.findViewById(R.id.save_data).performClick();
        // Looking the row up by its original compileid shows the edit updated that row rather than
        // inserting a new one.
        assertEquals("不抽烟", sql.queryData(row.compileid).headline);
        assertEquals(1, SqlGain.getSqlGain().OvertimeSqlGain(sql, "", "").size());
    }
}
