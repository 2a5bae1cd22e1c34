package com.example.a14409.countdownday.entity.original;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.blankj.utilcode.util.SPStaticUtils;

/**
 * The order of the entry lists (pinned entries always come first). The declaration order is the
 * picker's row order.
 */
public enum SearchOrderE implements IPickerViewData {
    DATE_ASC("按日期从早到晚", "date ASC"),
    DATE_DESC("按日期从晚到早", "date DESC"),
    CREATE_DESC("按添加时间从新到旧", "createDate DESC"),
    CREATE_ASC("按添加时间从旧到新", "createDate ASC");

    private static final String SP_KEY = "search_order";
    private final String show;
    private final String orderBy;

    SearchOrderE(String show, String orderBy) {
        this.show = show;
        this.orderBy = orderBy;
    }

    public String getShow() {
        return show;
    }

    /** The ORDER BY term of the Compile table for this order. */
    public String getOrderBy() {
        return orderBy;
    }

    @Override
    public String getPickerViewText() {
        return show;
    }

    public static String getSp() {
        return SPStaticUtils.getString(SP_KEY, DATE_ASC.name());
    }

    public static void saveSp(SearchOrderE order) {
        SPStaticUtils.put(SP_KEY, order.name());
    }

    public static SearchOrderE instanceSp() {
        String name = getSp();
        for (SearchOrderE order : values()) {
            if (order.name().equals(name)) {
                return order;
            }
        }
        return DATE_ASC;
    }
}
