/*
 * Holder for blur settings kept as strings, including radius and sampling. No field has a default,
 * so each is null until set, and callers must parse any number.
 */
package x.y.bise.bean;

public class ImageBlur {
  public String is_blur;
  public String radius;
  public String sampling;

  public String getIs_blur() {
    return is_blur;
  }

  public String getRadius() {
    return radius;
  }

  public String getSampling() {
    return sampling;
  }

  public void setIs_blur(String is_blur) {
    this.is_blur = is_blur;
  }

  public void setRadius(String radius) {
    this.radius = radius;
  }

  public void setSampling(String sampling) {
    this.sampling = sampling;
  }
}
