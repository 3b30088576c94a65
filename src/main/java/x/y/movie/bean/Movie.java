package x.y.movie.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One entry of the mixed movie list. It implements the adapter library's MultiItemEntity so that
 * the list can choose a layout for each entry. The item type is derived again from the string
 * data_type on every getItemType call, and the result is stored in itemType. All other fields are
 * plain strings that adapters pass straight to views.
 */
public class Movie implements MultiItemEntity {
    public static final String TAG = "Movie";

    /**
     * These are the keys MovieListAdapter maps to layouts. data_type values "1" to "4" map to
     * types 1 to 4.
     */
    public static final int ITEM_TYPE_UNKNOWN = 0;
    public static final int ITEM_TYPE_ITEM_MOVIE = 1;
    public static final int ITEM_TYPE_ITEM_COMMENT = 2;
    public static final int ITEM_TYPE_ITEM_TITLE = 3;
    public static final int ITEM_TYPE_ITEM_GRID = 4;

    public String id;
    public String title;
    public String sub_title;

    public String mark;
    public String data_type;
    public String like;
    public String msg;
    public String star;
    public String img;

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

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

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    /**
     * Public and settable, but getItemType overwrites it whenever data_type is empty or is one of
     * "1" to "4".
     */
    public int itemType;

    @Override
    public int getItemType() {
        // An empty or null data_type gives 0. A non-empty value outside "1" to "4", such as "7",
        // matches no branch, so whatever itemType already held is returned: 0 by default, or the
        // value last set.
        if (TextUtils.isEmpty(data_type)) {
            setItemType(ITEM_TYPE_UNKNOWN);
        } else if ("1".equals(data_type)) {
            setItemType(ITEM_TYPE_ITEM_MOVIE);
        } else if ("2".equals(data_type)) {
            setItemType(ITEM_TYPE_ITEM_COMMENT);
        } else if ("3".equals(data_type)) {
            setItemType(ITEM_TYPE_ITEM_TITLE);
        } else if ("4".equals(data_type)) {
            setItemType(ITEM_TYPE_ITEM_GRID);
        }
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

}
