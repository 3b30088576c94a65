/*
 * Plain holder of three image strings and two text strings with getters only; no setters are
 * declared, so values can be set only through the public fields.
 */
package x.y.box.bean;

/**
 * Holds the images and texts of the girlfriend tab.
 */
public class GrilsBean {
    public String img1;
    public String img2;
    public String img3;
    public String msg1;
    public String msg2;

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    public String getMsg1() {
        return msg1;
    }

    public String getMsg2() {
        return msg2;
    }
}
