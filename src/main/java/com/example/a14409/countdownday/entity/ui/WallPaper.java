package com.example.a14409.countdownday.entity.ui;

/**
 * A row of the wallpaper table: an image URL and whether it is locked.
 */
public class WallPaper {
    /** Epoch milliseconds as text. */
    private String createDate;
    private String bgUrl;
    /** "true" or "false". */
    private String isLock;

    public String getCreateDate() { return createDate; }
    public void setCreateDate(String createDate) { this.createDate = createDate; }
    public String getBgUrl() { return bgUrl; }
    public void setBgUrl(String bgUrl) { this.bgUrl = bgUrl; }
    public String getIsLock() { return isLock; }
    public void setIsLock(String isLock) { this.isLock = isLock; }

    @Override
    public String toString() {
        return "WallPaper{createDate='" + createDate + "', bgUrl='" + bgUrl + "', isLock='" + isLock + "'}";
    }
}
