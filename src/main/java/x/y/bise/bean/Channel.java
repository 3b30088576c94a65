package x.y.bise.bean;

/**
 * Holder for two identifiers that start as "app_group" and "0" until the setters replace them.
 */
public class Channel {

  public String site_id = "app_group";//渠道商
  public String soft_id = "0";//产品id

  public String getSite_id() {
    return site_id;
  }

  public String getSoft_id() {
    return soft_id;
  }

  public void setSite_id(String site_id) {
    this.site_id = site_id;
  }

  public void setSoft_id(String soft_id) {
    this.soft_id = soft_id;
  }
}
