package com.example.a14409.countdownday.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.countdownday.R;

/**
 * The preset events of the guide screen: each row shows the event's picture, name, date (or a
 * hint to pick one) and how many users added it, and whether it is selected.
 */
public class GuideAdapter extends BaseQuickAdapter<GuideAdapter.StartBean, BaseViewHolder> {

    public GuideAdapter() {
        super(R.layout.item_guide);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StartBean item) {
        holder.setImageResource(R.id.iv_guide_bg, item.getImage())
                .setText(R.id.tv_guide_name, item.getName())
                .setText(R.id.tv_guide_time, TextUtils.isEmpty(item.getTime()) ? "点击选择日期" : item.getTime())
                .setText(R.id.tv_guide_percent, item.getPercent())
                .setText(R.id.tv_guide_select, item.isSelect() ? "已选" : "选择")
                .setBackgroundResource(R.id.tv_guide_select, item.isSelect() ? R.color.colorAccent : R.color.color_c2c6cc);
    }

    /** One preset event; time is "yyyy年MM月dd日", or "" until the user picks a date. */
    public static class StartBean {
        private final String name;
        private final String percent;
        private String time;
        private final int image;
        private boolean select;

        public StartBean(String name, String percent, String time, int image) {
            this.name = name;
            this.percent = percent;
            this.time = time;
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public String getPercent() {
            return percent;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getImage() {
            return image;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /** Toggles the selection. */
        public void select() {
            select = !select;
        }
    }
}
