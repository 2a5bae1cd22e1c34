package com.example.a14409.countdownday.presenter;

/**
 * App-wide flags and constants.
 */
public class Constents {
    /** Set when the entry lists must be reloaded (an entry or the order changed). */
    public static boolean ISRESU = false;
    /** Background colours an entry can take; the first is the default. */
    public static String[] BgColor = {"#FFFFFFFF", "#FFFF7A7A", "#FFFFB65C", "#FFFFD95C", "#FF7ED67E", "#FF5CC8FF", "#FF8C8CFF", "#FFD68CFF"};
    /** Set to show an interstitial ad on the next MainActivity resume. */
    public static boolean showInsertAd = false;
    /** Analytics event id of the square guide. */
    public static String report_square_guide = "report_square_guide";
}
