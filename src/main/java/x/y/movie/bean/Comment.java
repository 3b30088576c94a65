/*
 * Mutable holder for one comment row: author name, time, text and avatar. Each is a string with a
 * getter and a setter and no checks, so any field stays null until it is set.
 */
package x.y.movie.bean;

/**
 * One comment row of a detail screen.
 */
public class Comment {

    public String name;
    public String time;
    public String content;
    public String avatar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
