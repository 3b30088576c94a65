/*
 * Holds two string settings for the anchor avatar, its stay time and the gap before it appears
 * again, behind plain getters and setters.
 */
package x.y.video.bean;

public class AnchorAvatar {

    /**
     * 主播头像停留时长
     */
    public String time_length;

    /**
     * 间隔多长时间再次出现
     */
    public String time_space;

    public String getTime_length() {
        return time_length;
    }

    public String getTime_space() {
        return time_space;
    }

    public void setTime_length(String time_length) {
        this.time_length = time_length;
    }

    public void setTime_space(String time_space) {
        this.time_space = time_space;
    }
}
