/*
 * Carries coin, progress and look_num as strings. getLook_num turns a null or empty look_num into
 * "0" and stores that default back in the field; the other getters return their values exactly as
 * set.
 */
package x.y.movie.bean;

import android.text.TextUtils;

public class Deblocking{

    public String coin;
    public String progress;
    public String look_num;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getLook_num() {
        if(TextUtils.isEmpty(look_num)){
            look_num="0";
        }
        return look_num;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }
}
