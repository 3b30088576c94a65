/*
 * Groups AdConfig entries into four lists, one per field. The getters return the list reference
 * itself and the setters store it, so a change made through one holder is seen by every other.
 */
package x.base.bean;

import java.util.List;

public class AdConfigs {
    
    /**
     * Like the other three lists, this stays null until it is set, so callers must check it before
     * iterating.
     */
    public List<AdConfig>ad_splash;

    public List<AdConfig>ad_insert;

    public List<AdConfig>ad_reward;

    public List<AdConfig>ad_stream;

    public List<AdConfig> getAd_insert() {
        return ad_insert;
    }

    public List<AdConfig> getAd_reward() {
        return ad_reward;
    }

    public List<AdConfig> getAd_splash() {
        return ad_splash;
    }

    public List<AdConfig> getAd_stream() {
        return ad_stream;
    }

    public void setAd_insert(List<AdConfig> ad_insert) {
        this.ad_insert = ad_insert;
    }

    public void setAd_reward(List<AdConfig> ad_reward) {
        this.ad_reward = ad_reward;
    }

    public void setAd_splash(List<AdConfig> ad_splash) {
        this.ad_splash = ad_splash;
    }

    public void setAd_stream(List<AdConfig> ad_stream) {
        this.ad_stream = ad_stream;
    }
}
