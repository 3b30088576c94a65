/*
 * Holder for the text and image settings of one screen. Every field is a string except the
 * title_attribute list, and each has a getter and setter. Nothing is defaulted or checked, so
 * every field is null until set, and number-like values such as deblocking_number_people stay as
 * text.
 */
package x.y.bise.bean;

import java.util.List;

public class SuperDeblocking {
  public String bg_image;
  public String title;
  /**
   * The only list field; it is null, not empty, until set.
   */
  public List<String> title_attribute;
  public String day_desc;
  /**
   * The day, quarter and moon groups each pair a _format string with a _submit string; only day
   * also has a _desc.
   */
  public String day_format;
  public String day_submit;
  public String quarter_format;
  public String quarter_submit;
  public String moon_format;
  public String moon_submit;
  /**
   * Two separate line strings rather than a list, followed by a single tips string.
   */
  public String super_line1;
  public String super_line2;
  public String super_tips;
  /**
   * A string, not a boolean, so callers decide which values mean shown.
   */
  public String show_close;
  public String name;
  /**
   * Kept as text, so a caller that needs a count must parse it and handle null.
   */
  public String deblocking_number_people;
  /**
   * Two tips strings, then the submit and success texts, complete the deblocking group.
   */
  public String deblocking_tips;
  public String deblocking_tips2;
  public String deblocking_submit;
  public String deblocking_success;

  public String getBg_image() {
    return bg_image;
  }

  public String getDay_desc() {
    return day_desc;
  }

  public String getDay_format() {
    return day_format;
  }

  public String getDay_submit() {
    return day_submit;
  }

  public String getDeblocking_number_people() {
    return deblocking_number_people;
  }

  public String getDeblocking_submit() {
    return deblocking_submit;
  }

  public String getDeblocking_success() {
    return deblocking_success;
  }

  public String getDeblocking_tips() {
    return deblocking_tips;
  }

  public String getDeblocking_tips2() {
    return deblocking_tips2;
  }

  public String getMoon_format() {
    return moon_format;
  }

  public String getMoon_submit() {
    return moon_submit;
  }

  public String getName() {
    return name;
  }

  public String getQuarter_format() {
    return quarter_format;
  }

  public String getQuarter_submit() {
    return quarter_submit;
  }

  public String getShow_close() {
    return show_close;
  }

  public String getSuper_line1() {
    return super_line1;
  }

  public String getSuper_line2() {
    return super_line2;
  }

  public String getSuper_tips() {
    return super_tips;
  }

  public String getTitle() {
    return title;
  }

  public List<String> getTitle_attribute() {
    return title_attribute;
  }

  public void setBg_image(String bg_image) {
    this.bg_image = bg_image;
  }

  public void setDay_desc(String day_desc) {
    this.day_desc = day_desc;
  }

  public void setDay_format(String day_format) {
    this.day_format = day_format;
  }

  public void setDay_submit(String day_submit) {
    this.day_submit = day_submit;
  }

  public void setDeblocking_number_people(String deblocking_number_people) {
    this.deblocking_number_people = deblocking_number_people;
  }

  public void setDeblocking_submit(String deblocking_submit) {
    this.deblocking_submit = deblocking_submit;
  }

  public void setDeblocking_success(String deblocking_success) {
    this.deblocking_success = deblocking_success;
  }

  public void setDeblocking_tips(String deblocking_tips) {
    this.deblocking_tips = deblocking_tips;
  }

  public void setDeblocking_tips2(String deblocking_tips2) {
    this.deblocking_tips2 = deblocking_tips2;
  }

  public void setMoon_format(String moon_format) {
    this.moon_format = moon_format;
  }

  public void setMoon_submit(String moon_submit) {
    this.moon_submit = moon_submit;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setQuarter_format(String quarter_format) {
    this.quarter_format = quarter_format;
  }

  public void setQuarter_submit(String quarter_submit) {
    this.quarter_submit = quarter_submit;
  }

  public void setShow_close(String show_close) {
    this.show_close = show_close;
  }

  public void setSuper_line1(String super_line1) {
    this.super_line1 = super_line1;
  }

  public void setSuper_line2(String super_line2) {
    this.super_line2 = super_line2;
  }

  public void setSuper_tips(String super_tips) {
    this.super_tips = super_tips;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Stores the caller's list reference without copying, so later changes to that list show through
   * here.
   */
  public void setTitle_attribute(List<String> title_attribute) {
    this.title_attribute = title_attribute;
  }
}
