/*
 * Numbered string codes used to tag reward scenes; the scene fields alias the numbered codes.
 */
package app.constants;

public class StateCodes {
    public static String CODE_1 = "1";
    public static String CODE_2 = "2";
    public static String CODE_3 = "3";
    public static String CODE_4 = "4";
    public static String CODE_5 = "5";
    public static String CODE_6 = "6";
    public static String CODE_7 = "7";
    public static String CODE_8 = "8";

    public static String CODE_9 = "9";
    public static String CODE_10 = "10";
    public static String CODE_11 = "11";
    public static String CODE_12 = "12";
    public static String CODE_13 = "13";

    /**
     * These carry the same strings as CODE_1 to CODE_3, so equals cannot tell them apart.
     */
    public static String CODE_1_ALT = "1";
    public static String CODE_2_ALT = "2";
    public static String CODE_3_ALT = "3";

    // Reward scenes
    public static String VIP_CODE = CODE_1;
    /**
     * Each scene field copies its code's string when the class loads; reassigning a CODE field
     * later leaves the scenes unchanged.
     */
    public static String UNLOCK_GIRLS = CODE_2;
    public static String OPEN_BOX = CODE_3;
    public static String MOVIE_UNLOCK = CODE_4;
    public static String UNLOCK_REWARD = CODE_5;
    public static String SCENE_ANCHOR = CODE_6;
    public static String SCENE_COMMENT = CODE_7;
    public static String SCENE_WECHAT = CODE_8;
    /**
     * No scene uses CODE_9, CODE_10 or CODE_13; this one is "11" and the next is "12".
     */
    public static String SCENE_VIDEO_UNLOCK = CODE_11;
    public static String SCENE_PLAYER_BACK = CODE_12;
}
