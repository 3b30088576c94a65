/*
 * Holds one video entry as strings, with a like count derived from up_num and a like flag looked
 * up in a shared user store rather than kept on the object.
 */
package x.y.bise.bean;

import app.util.NumberUtils;
import app.data.UserStore;

public class VideoInfo extends BaseInfo {
    /**
     * These four start as "0" rather than null, so getLikeCount and isLike have a value to work
     * with before the fields are filled.
     */
    public String id = "0";
    public String up = "0";
    public String up_num = "0";
    public String num = "0";
    public String avatar;
    public String cover_url;
    public String is_youxun;
    public String title;
    public String nickname;
    public String url;
    public String userid;


    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getId() {
        return id;
    }

    /**
     * Reads through getUp_num(), so an unset entry parses the default "0" and up_num "12" gives
     * 12; what other input yields is decided by NumberUtils.parseInt.
     */
    public int getLikeCount() {
        return NumberUtils.parseInt(getUp_num());
    }

    public String getIs_youxun() {
        return is_youxun;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNum() {
        return num;
    }

    public String getUp() {
        return up;
    }

    public String getUp_num() {
        return up_num;
    }

    public String getUrl() {
        return url;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * Each call asks the UserStore singleton about the current id, so the answer follows later
     * setId calls and store changes; an unset id queries "0".
     */
    public boolean isLike() {
        return UserStore.getInstance().isLiked(getId());
    }


    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_youxun(String is_youxun) {
        this.is_youxun = is_youxun;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public void setUp_num(String up_num) {
        this.up_num = up_num;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
