package com.example.a14409.countdownday.entity.original;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * The categories a countdown can be filed under; the name is what CompileData.type stores.
 */
public enum CompileType implements IPickerViewData {
    ANNIVERSARY("纪念日"),
    BIRTHDAY("生日"),
    FESTIVAL("节日"),
    EXAM("考试"),
    WORK("工作"),
    LIFE("生活"),
    OTHER("其他");

    private final String name;

    CompileType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
