package x.y.window;

/**
 * The cpl_ad block of the app config: is_forbid "1" shows the floating window ad on every screen.
 */
public class GlobalConfig {

    /**
     * A string, not a boolean: the value "1" is what turns the window ad on.
     */
    public String is_forbid;
    public String title;
    public String url;

    public String getIs_forbid() {
        return is_forbid;
    }

    public void setIs_forbid(String is_forbid) {
        this.is_forbid = is_forbid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
