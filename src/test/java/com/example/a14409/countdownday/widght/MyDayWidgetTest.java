/*
 * Checks MyDayWidget end to end. One CompileData row is inserted, a widget is created through
 * ShadowAppWidgetManager, and its first drawing is read back. Then the widget's own stored row is
 * edited through DBOperateDao and display preferences are set. One run of UpdateWidgetService must
 * then redraw the widget with the new title, a count of years and days, and the chosen colour.
 */
package com.example.a14409.countdownday.widght;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.db.DBOperateDao;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.utils.DateUtil;
import com.example.a14409.countdownday.utils.SQLCreate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MyDayWidgetTest {

    /**
     * Uses the app's own date format so the stored string has the form the app writes.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat(DateUtil.FORMAT_TYPE_DATE).format(c.getTime());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewWidgetDrawsTheFirstEntryAndIsRedrawnAfterItsRowChanges() {
        Application app = RuntimeEnvironment.getApplication();
        SPStaticUtils.clear();
        CompileData data = new CompileData();
        data.headline = "元旦";
        data.date = day(10);
        data.dateType = "0";
        new SQLCreate(app, "Compile").Insert(data);

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Creating the widget runs the provider's update, which draws the entry inserted above.
        int id = widgets.createWidget(MyDayWidget.class, R.layout.widget_preview);
        View view = widgets.getViewFor(id);
        assertEquals("元旦", text(view, R.id.widget_name));
        assertEquals("还有", text(view, R.id.widget_distance));
        assertEquals("10", text(view, R.id.widget_day));
        assertEquals(View.GONE, view.findViewById(R.id.widget_time_end).getVisibility());

        DBOperateDao dao = DBOperateDao.getInstance(app);
        // The widget's row must carry the inserted entry's compile id, which links the two.
        WidgetBean row = dao.queryAllWidgetData().get(0);
        assertEquals(data.compileid, row.getCompileId());
        row.setTitle("毕业");
        row.setDate(day(-400));
        dao.updateWidgetData(row);
        // The look DesktopConfigActivity saves: years and days, the day colour.
        SPStaticUtils.put("desktop_item_2_select", 0);
        SPStaticUtils.put("desktop_item_3_day_value", 0xffff0000);
        // One start command runs a single redraw pass, which must pick up the edited row and the
        // preferences just set.
        Robolectric.buildService(UpdateWidgetService.class).create().startCommand(0, 1);
        view = widgets.getViewFor(id);
        assertEquals("毕业", text(view, R.id.widget_name));
        assertEquals("已经", text(view, R.id.widget_distance));
        // Worked case: a date 400 days back is split as 1 year and 35 days, shown as "1" and
        // "年35天", with "已经" for a past date.
        assertEquals("1", text(view, R.id.widget_day));
        assertEquals("年35天", text(view, R.id.widget_day_e));
        assertEquals(0xffff0000, ((TextView) view.findViewById(R.id.widget_day)).getCurrentTextColor());
    }
}
