/*
 * Holds a flat set of string values, each kept in a public field with a matching getter and setter
 * that read or write that field directly. Nothing is computed, parsed or checked here, so whatever
 * a caller or a deserializer stores comes back unchanged, including null or an empty string.
 * Because the fields are public, code can also skip the accessors, and both routes see the same
 * value.
 */
package x.y.bise.bean;

public class Tips {
    /**
     * offon, offon_window and toast_window_task_delayed start as "0", so their getters return "0"
     * rather than null until something overwrites them.
     */
    public String offon="0";
    public String offon_window="0";
    public String toast_window_task_delayed="0";
    /**
     * Every field from here down has no initializer and reads as null until assigned, so callers
     * must handle null for these but not for the three above unless null was stored explicitly.
     */
    public String toast_window_task;
    public String  movie_comment;
    public String photo_save;
    public String photo_down;
    public String vip;
    public String video;
    public String video_comment;
    public String movie;
    public String friend_receive;
    public String anchor;
    public String movie_continue;
    public String show_second;
    public String deblocking;
    public String friend_open;
    public String jump;
    public String video_wechat;
    public String video_back;


    /**
     * Getters hand back the stored reference with no defaulting or conversion.
     */
    public String getOffon() {
        return offon;
    }

    public String getOffon_window() {
        return offon_window;
    }

    /**
     * The value is a String even when it looks numeric, as the default "0" does, so any caller
     * that needs a number has to parse it itself.
     */
    public String getToast_window_task_delayed() {
        return toast_window_task_delayed;
    }

    public String getToast_window_task() {
        return toast_window_task;
    }

    public String getMovie_comment() {
        return movie_comment;
    }

    public String getPhoto_save() {
        return photo_save;
    }

    public String getPhoto_down() {
        return photo_down;
    }

    public String getVip() {
        return vip;
    }

    public String getVideo() {
        return video;
    }

    public String getVideo_comment() {
        return video_comment;
    }

    public String getMovie() {
        return movie;
    }

    public String getFriend_receive() {
        return friend_receive;
    }

    public String getAnchor() {
        return anchor;
    }

    public String getMovie_continue() {
        return movie_continue;
    }

    public String getShow_second() {
        return show_second;
    }

    public String getDeblocking() {
        return deblocking;
    }

    public String getFriend_open() {
        return friend_open;
    }

    public String getJump() {
        return jump;
    }

    public String getVideo_wechat() {
        return video_wechat;
    }

    public String getVideo_back() {
        return video_back;
    }

    /**
     * Setters overwrite the field with the argument as given, so passing null here also removes
     * the "0" default of the first three fields.
     */
    public void setOffon(String offon) {
        this.offon = offon;
    }

    public void setOffon_window(String offon_window) {
        this.offon_window = offon_window;
    }

    public void setToast_window_task_delayed(String toast_window_task_delayed) {
        this.toast_window_task_delayed = toast_window_task_delayed;
    }

    public void setToast_window_task(String toast_window_task) {
        this.toast_window_task = toast_window_task;
    }

    public void setMovie_comment(String movie_comment) {
        this.movie_comment = movie_comment;
    }

    public void setPhoto_save(String photo_save) {
        this.photo_save = photo_save;
    }

    public void setPhoto_down(String photo_down) {
        this.photo_down = photo_down;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideo_comment(String video_comment) {
        this.video_comment = video_comment;
    }

    public void setMovie(String movie) {
        this.movie = movie;
    }

    public void setFriend_receive(String friend_receive) {
        this.friend_receive = friend_receive;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setMovie_continue(String movie_continue) {
        this.movie_continue = movie_continue;
    }

    public void setShow_second(String show_second) {
        this.show_second = show_second;
    }

    public void setDeblocking(String deblocking) {
        this.deblocking = deblocking;
    }

    public void setFriend_open(String friend_open) {
        this.friend_open = friend_open;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public void setVideo_wechat(String video_wechat) {
        this.video_wechat = video_wechat;
    }

    public void setVideo_back(String video_back) {
        this.video_back = video_back;
    }


}
