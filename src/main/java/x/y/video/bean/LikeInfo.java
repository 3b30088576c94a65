/*
 * Carries two like-related settings as strings, an ad display flag and a maximum like count,
 * through plain accessors.
 */
package x.y.video.bean;

public class LikeInfo {

    public String click_ad;//配置点赞上下四格广告  1显示 0不显示

    public String up;//点赞最大数

    public String getClick_ad() {
        return click_ad;
    }

    public String getUp() {
        return up;
    }

    public void setClick_ad(String click_ad) {
        this.click_ad = click_ad;
    }

    public void setUp(String up) {
        this.up = up;
    }
}
