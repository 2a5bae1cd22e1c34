package com.example.a14409.countdownday.entity.original;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.blankj.utilcode.util.SPStaticUtils;

/**
 * How a countdown shows the time left; the name is what CompileData.showType stores. The
 * declaration order is the picker's row order.
 */
public enum CountType implements IPickerViewData {
    ALL_MINS("天时分秒"),
    ONLY_DAY("只显示天数"),
    YEAR_AND_DAY("年和天");

    private static final String SP_KEY = "count_type";
    private final String show;

    CountType(String show) {
        this.show = show;
    }

    public String getShow() {
        return show;
    }

    @Override
    public String getPickerViewText() {
        return show;
    }

    /** The saved style's name, ALL_MINS when none is saved. */
    public static String getSp() {
        return SPStaticUtils.getString(SP_KEY, ALL_MINS.name());
    }

    public static void saveSp(CountType type) {
        SPStaticUtils.put(SP_KEY, type.name());
    }

    public static CountType instanceSp() {
        String name = getSp();
        for (CountType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return ALL_MINS;
    }
}
