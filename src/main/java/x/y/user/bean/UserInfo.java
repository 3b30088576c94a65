/*
 * Holds a user's profile and session values, all as strings, behind plain getters and setters that
 * read and write the public fields without checks or conversion.
 */
package x.y.user.bean;

public class UserInfo {

    public String avatar;
    /**
     * config_num, is_vip and look_num start as "0", so an unfilled instance returns "0" for them
     * instead of null; the other five fields stay null until set.
     */
    public String config_num = "0";
    public String is_vip = "0";
    public String look_num = "0";
    public String nickname;
    public String progress;
    public String userid;
    public String usertoken;

    public String getAvatar() {
        return avatar;
    }

    public String getConfig_num() {
        return config_num;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getLook_num() {
        return look_num;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProgress() {
        return progress;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setConfig_num(String config_num) {
        this.config_num = config_num;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }
}
