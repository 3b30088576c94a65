/*
 * Holds the four text values that BoxActivity.showIntion writes into its age, weixin, city and say
 * views; the public fields and the getters and setters reach the same state.
 */
package x.y.box.bean;

public class IntetionBeam {
    public String age;
    public String weixin;
    public String city;
    public String say;

    public String getAge() {
        return age;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getCity() {
        return city;
    }

    public String getSay() {
        return say;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSay(String say) {
        this.say = say;
    }
}
