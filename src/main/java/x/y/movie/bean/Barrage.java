package x.y.movie.bean;

/**
 * One barrage line of a detail screen; its content is shown as a danmaku.
 */
public class Barrage {

    /**
     * Null until set; nothing here checks or trims it.
     */
    public String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
