package x.y.photo.bean;

/**
 * One album of the photo grid. All fields are strings, since PictureActivity reads them back as
 * string extras.
 */
public class Photo {

    public String id;
    public String title;
    public String img;
    /**
     * Size and count stay text, so no number parsing happens here, and any value, even an empty
     * one, passes through unchanged.
     */
    public String size;
    public String count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
