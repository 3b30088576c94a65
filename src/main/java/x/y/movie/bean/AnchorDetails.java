/*
 * Holds one detail record together with its barrage and comment lists, as public fields with
 * getters and setters. Every scalar value, counts and times included, is a String. Only
 * getUnlocked adds logic: it replaces a null or empty unlocked value with "0".
 */
package x.y.movie.bean;

import android.text.TextUtils;

import java.util.List;

public class AnchorDetails {

    public String id;
    public String movie;
    public String mark;
    public String descption;
    public String look_num;
    public String time;
    public String countdown;
    public String totalTime;
    public String unlocked;

    /**
     * Neither list is created here, so each stays null until it is set.
     */
    public List<Barrage> barrage;
    public List<Comment> comment;

    public List<Barrage> getBarrage() {
        return barrage;
    }

    public void setBarrage(List<Barrage> barrage) {
        this.barrage = barrage;
    }

    public List<Comment> getComment() {
        return comment;
    }

    public void setComment(List<Comment> comment) {
        this.comment = comment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMovie() {
        return movie;
    }

    public void setMovie(String movie) {
        this.movie = movie;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getDescption() {
        return descption;
    }

    public void setDescption(String descption) {
        this.descption = descption;
    }

    public String getLook_num() {
        return look_num;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCountdown() {
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getUnlocked() {
        // The default is written back into the field. After the first call the stored value is
        // never null or empty, so callers can compare it with "0" without a null check.
        if(TextUtils.isEmpty(unlocked)){
            unlocked="0";
        }
        return unlocked;
    }

    public void setUnlocked(String unlocked) {
        this.unlocked = unlocked;
    }
}
