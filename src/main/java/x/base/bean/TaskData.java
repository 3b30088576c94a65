/*
 * Carries the texts and download details of one task entry, as held in TaskConfigStep's value
 * list: button labels, tips, title, cover, package name and download path. Every field except
 * configNum is a String. Each getter and setter reads or writes its field directly, so null passes
 * through unchanged.
 */
package x.base.bean;

public class TaskData {

    public String type;

    public String step;

    public String submit_left;

    public String submit_right;

    public String tips;

    public String sub_tab;

    public String title;

    public String cover;

    /**
     * Stored as given; nothing in this class checks it against installed packages or against the
     * download path.
     */
    public String package_name;

    /**
     * Kept as text with no format check, so any string, including an empty one, is accepted.
     */
    public String down_path;

    public String btn_close;

    /**
     * The only numeric field. It stays 0 when never set, and a negative value is kept as given.
     */
    public int configNum;

    public String getBtn_close() {
        return btn_close;
    }

    public int getConfigNum() {
        return configNum;
    }

    public String getCover() {
        return cover;
    }

    public String getDown_path() {
        return down_path;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getStep() {
        return step;
    }

    public String getSub_tab() {
        return sub_tab;
    }

    public String getSubmit_left() {
        return submit_left;
    }

    public String getSubmit_right() {
        return submit_right;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setBtn_close(String btn_close) {
        this.btn_close = btn_close;
    }

    public void setConfigNum(int configNum) {
        this.configNum = configNum;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDown_path(String down_path) {
        this.down_path = down_path;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setSub_tab(String sub_tab) {
        this.sub_tab = sub_tab;
    }

    public void setSubmit_left(String submit_left) {
        this.submit_left = submit_left;
    }

    public void setSubmit_right(String submit_right) {
        this.submit_right = submit_right;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
