package com.example.a14409.countdownday.entity.ui;

import java.io.Serializable;
import java.util.Date;

/**
 * One countdown or count-up: a row of the "Compile" table.
 */
public class CompileData implements Serializable {
    private static final long serialVersionUID = 1L;

    public int compileid;
    public String headline;
    /** Solar date, "yyyy-MM-dd". */
    public String date;
    /** "0" solar, "1" lunar. */
    public String dateType;
    /** Category, e.g. "其他" or "正计时". */
    public String type;
    /** "#AARRGGBB". */
    public String bgcolor;
    /** "1" pinned. */
    public String stick;
    /** "1" shown on the lock screen. */
    public String openLock;
    public String remark;
    public String remind;
    /** Decimal ARGB int, or "". */
    public String textColor;
    public String bgUrl;
    /** A CountType name, or "". */
    public String showType;
    public String bg_path;
    public Date createDate;
    /** Row view type of the count-up list; not stored. */
    public int fieldType;

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "CompileData{" +
                "compileid=" + compileid +
                ", headline='" + headline + '\'' +
                ", date='" + date + '\'' +
                ", dateType='" + dateType + '\'' +
                ", type='" + type + '\'' +
                ", bgcolor='" + bgcolor + '\'' +
                ", stick='" + stick + '\'' +
                ", openLock='" + openLock + '\'' +
                ", remark='" + remark + '\'' +
                ", remind='" + remind + '\'' +
                ", textColor='" + textColor + '\'' +
                ", bgUrl='" + bgUrl + '\'' +
                ", showType='" + showType + '\'' +
                ", bg_path='" + bg_path + '\'' +
                ", createDate=" + (createDate == null ? null : createDate.getTime()) +
                '}';
    }
}
