/*
 * Counts the whole days between two chosen dates and shows the weekday of each. Both dates start
 * as today, with a count of 0. Tapping either date or its row opens a date picker tagged 0 for the
 * source date or 1 for the destination date. The picker writes the new date and weekday, then
 * computeDays calls compute, which parses both texts back with one pattern and shows the absolute
 * day difference. The fragment is registered with LocalEvent.theme while its view exists.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DayFragment extends Fragment {
    @BindView(R.id.src_date)
    TextView srcDate;
    @BindView(R.id.dst_date)
    TextView dstDate;
    @BindView(R.id.days)
    TextView days;
    @BindView(R.id.week_src)
    TextView weekSrc;
    @BindView(R.id.week_dst)
    TextView weekDst;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    Unbinder unbinder;
    @BindView(R.id.ll_src)
    LinearLayout llSrc;
    @BindView(R.id.ll_dst)
    LinearLayout llDst;
    private TimePickerView dateCustomTime;
    /**
     * Reinflated on every onCreateView, so each new view starts over at today and a count of 0.
     */
    private View mRootView;
    /**
     * Days per month, January first; index 1 (February) stays 0 until daysInFebruary fills it.
     */
    int[] months = {31, 0, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_day_compute, null);
        // initView fills the views before binding; ButterKnife.bind then reassigns the same fields
        // to the same views and wires the click handlers.
        initView(mRootView);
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
        LocalEvent.theme.unregister(this);
        // Releases the binding made in the latest onCreateView; unbinding the same binding twice
        // throws.
        unbinder.unbind();
    }

    private void initView(View v) {
        srcDate = v.findViewById(R.id.src_date);
        dstDate = v.findViewById(R.id.dst_date);
        weekSrc = v.findViewById(R.id.week_src);
        weekDst = v.findViewById(R.id.week_dst);
        llSrc = v.findViewById(R.id.ll_src);
        llDst = v.findViewById(R.id.ll_dst);
        days = v.findViewById(R.id.days);
        srcDate.setText(DateUtil.getCurrentDateStr(DateUtil.FORMAT_TYPE_DATE));
        dstDate.setText(DateUtil.getCurrentDateStr(DateUtil.FORMAT_TYPE_DATE));
        weekSrc.setText(DateUtil.getWeekOfDate(srcDate.getText().toString()));
        weekDst.setText(DateUtil.getWeekOfDate(dstDate.getText().toString()));
        // The count starts at 0 because both dates start equal.
        days.setText("0");


    }

    @OnClick({R.id.src_date, R.id.dst_date, R.id.ll_dst, R.id.ll_src})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Source taps pass type 0 so the picker updates weekSrc; destination taps pass 1 so it
            // updates weekDst.
            case R.id.src_date:
            case R.id.ll_src:
                showDatePicker(srcDate, 0);
                break;

            case R.id.dst_date:
            case R.id.ll_dst:
                showDatePicker(dstDate, 1);
                break;
        }
    }

    private void compute(TextView srcView, TextView dstView) {
        // Both texts are parsed with this one pattern. A text that fails to parse prints a trace
        // and leaves the shown count unchanged.
        SimpleDateFormat format = new SimpleDateFormat(DateUtil.FORMAT_TYPE_DATE);
        try {
            Date srcDay = format.parse(srcView.getText().toString());
            // Dividing the millisecond gap by 86,400,000 and rounding gives whole days, also when a
            // daylight-saving change makes the gap an hour short or long; abs makes the order of
            // the two dates irrelevant. Three days apart: 259,200,000 / 86,400,000 = 3.
            long dayCount = Math.abs(Math.round((srcDay.getTime() - format.parse(dstView.getText().toString()).getTime()) / (1000 * 60 * 60 * 24d)));
            days.setText(dayCount + "");


        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the Gregorian leap rule and stores the result in months[1]. 1900 is divisible by 4
     * and by 100 but not by 400, so it gives 28. 2000 fails the first test but passes the second
     * and gives 29.
     */
    public int daysInFebruary(int year) {

        if (year % 4 == 0 && year % 100 != 0) {
            months[1] = 29;
            return 29;
        }
        if (year % 400 == 0) {
            months[1] = 29;
            return 29;
        }
        months[1] = 28;
        return 28;


    }

    private void showDatePicker(final TextView textView, final int type) {
        // The picker opens on today, not on the date shown in textView.
        Calendar calendar = Calendar.getInstance();

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // monthOfYear is zero-based, hence the +1; each field is zero-padded.
                String date = String.format("%04d-%02d-%02d", year, (monthOfYear + 1), dayOfMonth);
                textView.setText(date);
                // type decides which weekday view follows the new date.
                if (type == 0) {
                    weekSrc.setText(DateUtil.getWeekOfDate(date));
                } else {
                    weekDst.setText(DateUtil.getWeekOfDate(date));
                }
                // Recomputes straight away, so the count updates as soon as a date is picked.
                computeDays(DateUtil.str2Date(date), type);


            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();


    }

    /**
     * Formats date with the given pattern.
     */
    public String getTime(Date date, String pattern) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new formatter is built on each call, with the caller's pattern and the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);


    }

    public void computeDays(Date pickedDate, int type) {

        // Both cases run the same source-to-destination comparison once the other date text is
        // non-empty, and types other than 0 and 1 do nothing. Because initView fills both texts,
        // the check passes for any pick.
        switch (type) {
            case 0:
                if (!TextUtils.isEmpty(dstDate.getText().toString())) {
                    compute(srcDate, dstDate);

                }
                break;
            case 1:
                if (!TextUtils.isEmpty(srcDate.getText().toString())) {
                    compute(srcDate, dstDate);

                }
                break;
        }


    }


}
