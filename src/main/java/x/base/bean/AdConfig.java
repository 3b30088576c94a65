/*
 * Holds the three string values of a single ad entry; each public field has a plain getter and
 * setter, so null or any text is stored unchanged.
 */
package x.base.bean;

public class AdConfig {

    public String ad_code;

    public String ad_source;

    public String ad_type;

    public String getAd_code() {
        return ad_code;
    }

    public String getAd_source() {
        return ad_source;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public void setAd_source(String ad_source) {
        this.ad_source = ad_source;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }
}
