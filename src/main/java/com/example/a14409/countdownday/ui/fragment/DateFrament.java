/*
 * Computes the date a given number of days before or after a base date and shows each result with
 * its weekday. The base date starts as today and can be replaced through a date picker. Two text
 * watchers read the day counts as they are typed and call compute, with type 0 for the earlier
 * date and type 1 for the later one. compute parses the base date text back with DateUtil, shifts
 * it with a Calendar and writes the formatted result into the matching date and weekday views.
 * View fields come from ButterKnife binding and also from findViewById in initView, and the
 * fragment stays registered with LocalEvent.theme from onViewCreated to onDestroyView.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.LocalEvent;
import com.example.a14409.countdownday.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFrament extends Fragment {

    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.before_day)
    EditText beforeDay;
    @BindView(R.id.before_date)
    TextView beforeDate;
    @BindView(R.id.after_day)
    EditText afterDay;
    @BindView(R.id.after_date)
    TextView afterDate;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    Unbinder unbinder;
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.week_before)
    TextView weekBefore;
    @BindView(R.id.ll_date_before)
    LinearLayout llDateBefore;
    @BindView(R.id.week_after)
    TextView weekAfter;
    @BindView(R.id.ll_date_after)
    LinearLayout llDateAfter;
    private TimePickerView dateCustomTime;
    /**
     * Kept across onCreateView calls on this instance, so initView and its text watchers run only
     * for the first call.
     */
    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            // Inflated without a parent; the fragment manager attaches the returned view to the
            // container.
            mRootView = inflater.inflate(R.layout.fragment_data_compute, null);
            ButterKnife.bind(this, mRootView);
            initView(mRootView);

        }
        // Binding runs on every call so that onDestroyView has a current binding to release, even
        // when the cached view is reused.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocalEvent.theme.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from the same event object used in onViewCreated, keeping the two calls
        // paired.
        LocalEvent.theme.unregister(this);
        unbinder.unbind();
    }

    private void initView(View v) {
        date = v.findViewById(R.id.date);
        beforeDay = v.findViewById(R.id.before_day);
        afterDay = v.findViewById(R.id.after_day);
        beforeDate = v.findViewById(R.id.before_date);
        afterDate = v.findViewById(R.id.after_date);
        week = v.findViewById(R.id.week);
        llDate = v.findViewById(R.id.ll_date);
        weekBefore = v.findViewById(R.id.week_before);
        weekAfter = v.findViewById(R.id.week_after);
        // The base date defaults to today, and its weekday is derived from that same text so the
        // two views agree.
        date.setText(DateUtil.getCurrentDateStr(DateUtil.FORMAT_TYPE_DATE));
        week.setText(DateUtil.getWeekOfDate(date.getText().toString()));
        TextWatcher before = new TextWatcher() {
            // Tag passed to compute: 0 writes the result into the before views.
            int type = 0;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Emptying the field skips compute, so the last result stays on screen.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    int day = 0;
                    try {
                        // Dots are stripped first, so "1.5" parses as 15. A leading minus sign
                        // also parses, so -3 here moves the date forward three days. Text that
                        // still fails to parse leaves day at 0, and compute then shows the base
                        // date itself.
                        day = Integer.parseInt(charSequence.toString().replace(".", ""));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    compute(day, type);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        TextWatcher after = new TextWatcher() {
            // Tag 1 routes the result into the after views.
            int type = 1;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    int day = 0;
                    try {
                        // Dots are not removed here, so "1.5" fails to parse and compute runs with
                        // 0, which shows the base date.
                        day = Integer.parseInt(charSequence.toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    compute(day, type);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        beforeDay.addTextChangedListener(before);
        afterDay.addTextChangedListener(after);


    }

    @OnClick({R.id.date, R.id.ll_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.date:
            case R.id.ll_date:
                // Both the date text and its surrounding row open the same picker.
                showDatePicker(date);
                break;
        }
    }

    /**
     * type 0 subtracts days from the base date; any other value adds them. Results only update
     * when a day count changes; picking a new base date does not recompute them.
     */
    private void compute(int days, int type) {
        // Any exception, including a failed parse of the base date, is swallowed and leaves the
        // result views as they were.
        try {
            // The offset applies to whatever the picker or initView last wrote into the base date
            // text.
            Date baseDate = DateUtil.str2Date(date.getText().toString());//获取当前具体的日子
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(baseDate);
            int dayOfMonth = calendar.get(Calendar.DATE);//获取当前日
            if (type == 0) {

                // Calendar is lenient by default, so an out-of-range day rolls into another month.
                // With day 5 and 10 days back the day becomes -5, which normalizes to the 25th of
                // a 30-day previous month.
                calendar.set(Calendar.DATE, dayOfMonth - days);
                String dateF = new SimpleDateFormat(DateUtil.FORMAT_TYPE_DATE).format(calendar.getTime());//通过设置天数来获取对应的天
                beforeDate.setText(dateF);
                weekBefore.setText(DateUtil.getWeekOfDate(dateF));
            } else {
                // The same rollover works forward: day 28 plus 5 in a 30-day month becomes 33,
                // which normalizes to the 3rd of the next month.
                calendar.set(Calendar.DATE, dayOfMonth + days);
                String dateF = new SimpleDateFormat(DateUtil.FORMAT_TYPE_DATE).format(calendar.getTime());//通过设置天数来获取对应的天
                afterDate.setText(dateF);
                weekAfter.setText(DateUtil.getWeekOfDate(dateF));

            }


        } catch (Exception e) {
        }
    }

    private void showDatePicker(TextView textView) {
        // The picker opens on today's date, not on the date currently shown.
        Calendar calendar = Calendar.getInstance();

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1; the fields are zero-padded to four, two
                // and two digits.
                String date = String.format("%04d-%02d-%02d", year, (monthOfYear + 1), dayOfMonth);
                textView.setText(date);
                // Refreshes the base weekday view whichever TextView was passed in.
                week.setText(DateUtil.getWeekOfDate(date));

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }
}
