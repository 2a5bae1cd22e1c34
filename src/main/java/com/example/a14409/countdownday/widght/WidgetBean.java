package com.example.a14409.countdownday.widght;

/**
 * One home-screen widget: its id and the entry it shows, as DBOperateDao stores them.
 */
public class WidgetBean {
    private int widgetId;
    private int compileId;
    private String title;
    private String date;
    private String dateType;
    private String bgColor;

    public int getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    public int getCompileId() {
        return compileId;
    }

    public void setCompileId(int compileId) {
        this.compileId = compileId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    @Override
    public String toString() {
        return "WidgetBean{widgetId=" + widgetId + ", compileId=" + compileId + ", title='" + title
                + "', date='" + date + "', dateType='" + dateType + "', bgColor='" + bgColor + "'}";
    }
}
