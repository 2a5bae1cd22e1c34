/*
 * A plain holder of eight String fields, each with a getter and setter. Nothing is checked or
 * derived, and every field stays null until it is set.
 */
package com.example.a14409.countdownday.entity;

/**
 * One countdown as it is uploaded to the backend.
 */
public class UploadCountDownBean {
    private String channel;
    private String versionname;
    private String deviceid;
    /**
     * createdate and date are free text; this class enforces no date format on either of them.
     */
    private String createdate;
    private String date;
    private String headline;
    private String type;
    /**
     * remark has no length limit or default here, so it can stay null when uploaded.
     */
    private String remark;

    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getVersionname() { return versionname; }
    public void setVersionname(String versionname) { this.versionname = versionname; }
    public String getDeviceid() { return deviceid; }
    public void setDeviceid(String deviceid) { this.deviceid = deviceid; }
    public String getCreatedate() { return createdate; }
    public void setCreatedate(String createdate) { this.createdate = createdate; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getHeadline() { return headline; }
    public void setHeadline(String headline) { this.headline = headline; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
}
