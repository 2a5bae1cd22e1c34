package com.example.a14409.countdownday.utils;

import com.example.a14409.countdownday.entity.original.SearchOrderE;
import com.example.a14409.countdownday.entity.ui.CompileData;

import java.util.List;

/**
 * Reads the entry list in the order the user chose in the settings.
 */
public class SqlGain {
    private static final SqlGain SQL_GAIN = new SqlGain();

    public static SqlGain getSqlGain() {
        return SQL_GAIN;
    }

    /**
     * Every entry of the table: pinned ones first, then in the saved SearchOrderE order. Never
     * null. Every caller passes two empty strings; they select nothing.
     */
    public List<CompileData> OvertimeSqlGain(SQLCreate sqlCreate, String unused1, String unused2) {
        return sqlCreate.queryAll(SearchOrderE.instanceSp());
    }
}
