package com.example.a14409.countdownday.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.utils.DateUtils;

import java.util.Calendar;

/**
 * Picks a day and whether it is kept as a solar ("0") or a lunar ("1") date; the lunar form of the
 * day is shown under the picker.
 */
public class DateSelectDialog extends Dialog {

    public interface DateSelect {
        /**
         * selectedDate in DateUtils.format_type; selectedLunar is the same day as "yyyy-MM-dd", the
         * form ChineseCalendar.toLunar turns into its lunar text.
         */
        void dateSelect(String selectedDate, String selectedLunar, String dateType);
    }

    private final DateSelect dateSelect;
    private DatePicker datePicker;
    private RadioGroup typeGroup;
    private TextView lunarText;

    public DateSelectDialog(Context context, DateSelect dateSelect) {
        super(context);
        this.dateSelect = dateSelect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_date_select);
        datePicker = findViewById(R.id.date_picker);
        typeGroup = findViewById(R.id.date_type_group);
        lunarText = findViewById(R.id.date_lunar_text);
        datePicker.init(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                (view, year, month, day) -> showLunar());
        showLunar();
        findViewById(R.id.date_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.date_ok).setOnClickListener(v -> {
            Calendar calendar = selected();
            String dateType = typeGroup.getCheckedRadioButtonId() == R.id.date_lunar ? "1" : "0";
            dismiss();
            dateSelect.dateSelect(DateUtils.dateToString(calendar.getTime(), DateUtils.format_type),
                    DateUtils.dateToString(calendar.getTime(), "yyyy-MM-dd"), dateType);
        });
    }

    /** Presets the picker to the given day; call it after show(). */
    public void initCalendar(Calendar calendar) {
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return calendar;
    }

    private void showLunar() {
        lunarText.setText("农历 " + ChineseCalendar.toLunar(DateUtils.dateToString(selected().getTime(), "yyyy-MM-dd")));
    }
}
