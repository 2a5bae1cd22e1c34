// Stand-in for Android-PickerView (com.bigkoo.pickerview 3.x), not served by any registry:
// a date dialog within the given years that hands the confirmed date to the listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String title, cancelText = "取消", submitText = "确定";
        private int startYear, endYear;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second are picked; this dialog picks the date. */
        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            title = text;
            return this;
        }

        public Builder setRange(int startYear, int endYear) {
            this.startYear = startYear;
            this.endYear = endYear;
            return this;
        }

        /**
         * The colour is ignored here, unlike the library, which applies it to the title.
         */
        public Builder setTitleColor(int color) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder builder;
    private AlertDialog dialog;
    private DatePicker picker;

    private TimePickerView(Builder b) {
        builder = b;
    }

    public void show() {
        picker = new DatePicker(builder.context);
        Calendar calendar = Calendar.getInstance();
        if (builder.startYear > 0) {
            calendar.set(builder.startYear, Calendar.JANUARY, 1, 0, 0, 0);
            picker.setMinDate(calendar.getTimeInMillis());
            calendar.set(builder.endYear, Calendar.DECEMBER, 31, 23, 59, 59);
            picker.setMaxDate(calendar.getTimeInMillis());
        }
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setView(picker)
                .setNegativeButton(builder.cancelText, null)
                .setPositiveButton(builder.submitText, (d, w) -> {
                    Calendar picked = Calendar.getInstance();
                    // Hour, minute and second are always zero here, whatever setType asked for,
                    // whereas the library can return a picked time of day.
                    picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth(), 0, 0, 0);
                    picked.set(Calendar.MILLISECOND, 0);
                    builder.listener.onTimeSelect(picked.getTime(), picker);
                })
                .create();
        dialog.show();
    }
}
