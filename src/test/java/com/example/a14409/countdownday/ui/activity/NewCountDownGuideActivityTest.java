/*
 * Runs the guide screen end to end under Robolectric. It taps two festival entries, switches to
 * the third tab, and has today's date rejected as an anniversary before a date a year ahead is
 * accepted. It then presses finish. The test is registered on the default EventBus only around the
 * finish click, so posted holds just the messages sent then. Afterwards every Compile row is read
 * back and compared, sorted, with the expected headline and date pairs.
 */
package com.example.a14409.countdownday.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NewCountDownGuideActivityTest {
    /**
     * Collects the text of each EventMessage delivered while this test is registered.
     */
    public final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onMessage(EventMessage message) {
        posted.add(message.getMessage());
    }

    /**
     * Scrolling first and idling the main looper lets layout create the holder at position;
     * without the idle, findViewHolderForAdapterPosition can return null.
     */
    private static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Picks the date in the anniversary's picker and confirms it. */
    private static void pick(Calendar date) {
        // The date picker is the custom view of the latest AlertDialog; clicking its positive
        // button and idling delivers the chosen date to the activity.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker picker = (DatePicker) shadowOf(dialog).getView();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void twoFestivalsAndAnAnniversaryAreSaved() {
        NewCountDownGuideActivity activity = Robolectric.setupActivity(NewCountDownGuideActivity.class);
        RecyclerView list = activity.findViewById(R.id.rl_list);
        click(list, 1);
        click(list, 2);
        activity.findViewById(R.id.rl_tab3).performClick();
        click(list, 0);
        // Today is not after today, so the screen shows a toast and leaves the anniversary unset;
        // the item is tapped again to reopen the picker.
        pick(Calendar.getInstance());
        assertEquals("请选择大于今天的日期", InviteActivityTest.toast());
        click(list, 0);
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        pick(nextYear);

        EventBus.getDefault().register(this);
        activity.findViewById(R.id.cv_finish).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife take clicks again
        EventBus.getDefault().unregister(this);

        assertTrue(activity.isFinishing());
        assertEquals(List.of("updateCountDown"), posted);
        List<String> rows = new ArrayList<>();
        for (CompileData row : SqlGain.getSqlGain().OvertimeSqlGain(new SQLCreate(RuntimeEnvironment.getApplication(), "Compile"), "", "")) {
            rows.add(row.headline + " " + row.date);
        }
        // Sorting with a null comparator uses natural String order, so the assertion doesn't
        // depend on the order the query returns rows.
        rows.sort(null);
        // The anniversary is one year from now, formatted as yyyy-MM-dd to match the stored date
        // column.
        String anniversary = new SimpleDateFormat("yyyy-MM-dd").format(nextYear.getTime());
        assertEquals(List.of("圣诞节 2023-12-25", "春节 2023-01-22", "结婚纪念日 " + anniversary), rows);
    }
}
