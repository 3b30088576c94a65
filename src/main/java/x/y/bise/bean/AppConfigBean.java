/*
 * Plain holder for app-wide configuration, mostly strings and nested config objects, with a getter
 * and setter for each field. Only getSwitch_package_40200 does more than return its field: it
 * writes a default back. cpl_ad has the GlobalConfig type that BaseActivity.addGlobalAd checks for
 * its is_forbid value.
 */
package x.y.bise.bean;

import android.text.TextUtils;

import java.util.List;

import x.base.bean.AdConfigs;
import x.y.video.bean.AnchorAvatar;
import x.y.window.GlobalConfig;

public class AppConfigBean {

  /**
   * The list fields have no default and stay null until set, so callers must handle null as well
   * as empty.
   */
  public List<Tabs> video_category;
  public ImageConfig img_config;
  public List<Tabs> tabs;
  public List<String> black_package;
  public Tips video_ad_popup;
  public String is_youxun;
  public AdConfigs ad_code_config;
  public String game_url;
  /**
   * Defaults to "0" if never set.
   */
  public String show_index = "0";
  public ImageBlur default_image_config;
  public GlobalConfig cpl_ad;
  public AnchorAvatar pic_time_config;
  /**
   * progress_second and progress_finish default to the decimal strings "2.0" and "1.0"; callers
   * must parse them to use them as numbers.
   */
  public String progress_second = "2.0";
  public String progress_finish = "1.0";
  /**
   * The string fields below have no default, so each is null until set.
   */
  public String is_majia;
  public String unlock_jump;
  public SuperDeblocking deblocking;
  public String open_imge;
  public String switch_package_40200;
  public String delayed_show_vip;
  public CoustomConfig youxun_dingzhi_config;

  public AdConfigs getAd_code_config() {
    return ad_code_config;
  }

  public List<String> getBlack_package() {
    return black_package;
  }

  public GlobalConfig getCpl_ad() {
    return cpl_ad;
  }

  public SuperDeblocking getDeblocking() {
    return deblocking;
  }

  public ImageBlur getDefault_image_config() {
    return default_image_config;
  }

  public String getDelayed_show_vip() {
    return delayed_show_vip;
  }

  public String getGame_url() {
    return game_url;
  }

  public ImageConfig getImg_config() {
    return img_config;
  }

  public String getIs_majia() {
    return is_majia;
  }

  public String getIs_youxun() {
    return is_youxun;
  }

  public String getOpen_imge() {
    return open_imge;
  }

  public AnchorAvatar getPic_time_config() {
    return pic_time_config;
  }

  public String getProgress_finish() {
    return progress_finish;
  }

  public String getProgress_second() {
    return progress_second;
  }

  public String getShow_index() {
    return show_index;
  }

  /**
   * A null or empty value becomes "0" and is stored back in the field, so this getter never
   * returns null or empty and later reads also see "0". For example, "" is replaced by "0".
   */
  public String getSwitch_package_40200() {
    if (TextUtils.isEmpty(switch_package_40200)) {
      switch_package_40200 = "0";
    }
    return switch_package_40200;
  }

  public List<Tabs> getTabs() {
    return tabs;
  }

  public String getUnlock_jump() {
    return unlock_jump;
  }

  public Tips getVideo_ad_popup() {
    return video_ad_popup;
  }

  public List<Tabs> getVideo_category() {
    return video_category;
  }

  public CoustomConfig getYouxun_dingzhi_config() {
    return youxun_dingzhi_config;
  }

  public void setAd_code_config(AdConfigs ad_code_config) {
    this.ad_code_config = ad_code_config;
  }

  public void setBlack_package(List<String> black_package) {
    this.black_package = black_package;
  }

  public void setCpl_ad(GlobalConfig cpl_ad) {
    this.cpl_ad = cpl_ad;
  }

  public void setDeblocking(SuperDeblocking deblocking) {
    this.deblocking = deblocking;
  }

  public void setDefault_image_config(ImageBlur default_image_config) {
    this.default_image_config = default_image_config;
  }

  public void setDelayed_show_vip(String delayed_show_vip) {
    this.delayed_show_vip = delayed_show_vip;
  }

  public void setGame_url(String game_url) {
    this.game_url = game_url;
  }

  public void setImg_config(ImageConfig img_config) {
    this.img_config = img_config;
  }

  public void setIs_majia(String is_majia) {
    this.is_majia = is_majia;
  }

  public void setIs_youxun(String is_youxun) {
    this.is_youxun = is_youxun;
  }

  public void setOpen_imge(String open_imge) {
    this.open_imge = open_imge;
  }

  public void setPic_time_config(AnchorAvatar pic_time_config) {
    this.pic_time_config = pic_time_config;
  }

  public void setProgress_finish(String progress_finish) {
    this.progress_finish = progress_finish;
  }

  public void setProgress_second(String progress_second) {
    this.progress_second = progress_second;
  }

  public void setShow_index(String show_index) {
    this.show_index = show_index;
  }

  /**
   * Stores the value as given; an empty value becomes "0" only on the next get.
   */
  public void setSwitch_package_40200(String switch_package_40200) {
    this.switch_package_40200 = switch_package_40200;
  }

  public void setTabs(List<Tabs> tabs) {
    this.tabs = tabs;
  }

  public void setUnlock_jump(String unlock_jump) {
    this.unlock_jump = unlock_jump;
  }

  public void setVideo_ad_popup(Tips video_ad_popup) {
    this.video_ad_popup = video_ad_popup;
  }

  public void setVideo_category(List<Tabs> video_category) {
    this.video_category = video_category;
  }

  public void setYouxun_dingzhi_config(CoustomConfig youxun_dingzhi_config) {
    this.youxun_dingzhi_config = youxun_dingzhi_config;
  }
}
