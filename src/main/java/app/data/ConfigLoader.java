/*
 * Serves sections of the bundled app_data.json asset as beans and lists. getRoot reads and parses
 * the file once under the class lock, and every loader goes through it. A missing section gives an
 * empty bean or list rather than null. loadVideoList gathers the matching videos across types and
 * then cuts out one page of PAGE_SIZE.
 */
package app.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import x.y.bise.bean.AppConfigBean;
import x.y.bise.bean.VideoInfo;
import x.y.box.bean.GrilsBean;
import x.y.box.bean.IntetionBeam;
import x.y.movie.bean.AnchorDetails;
import x.y.movie.bean.Movie;
import x.y.photo.bean.Photo;
import x.y.photo.bean.PhotoPan;

/**
 * Reads the bundled assets/app_data.json; every section is parsed again on each call, so callers
 * may change what they get.
 */
public class ConfigLoader {

    public static final String FILE = "app_data.json";
    public static final int PAGE_SIZE = 10;
    public static JSONObject root;

    public static synchronized JSONObject getRoot() {
        if (root == null) {
            try (InputStream in = AppContext.getInstance().getContext().getAssets().open(FILE)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                // The whole asset is buffered before decoding, so UTF-8 characters split across
                // two reads stay intact.
                root = JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                e.printStackTrace();
                // A missing or unreadable asset leaves an empty root. Every loader then returns
                // empty results instead of throwing, and the file is not read again.
                root = new JSONObject();
            }
        }
        return root;
    }

    public static <T> T load(String key, Class<T> cls) {
        JSONObject obj = getRoot().getJSONObject(key);
        try {
            // A missing key gives a default-constructed bean, which needs an accessible
            // no-argument constructor. A failure there or in conversion becomes an
            // IllegalStateException.
            return obj == null ? cls.newInstance() : obj.toJavaObject(cls);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T> List<T> loadList(JSONArray array, Class<T> cls) {
        // A missing array gives a new empty ArrayList rather than null.
        return array == null ? new ArrayList<T>() : array.toJavaList(cls);
    }

    public static AppConfigBean loadAppConfig() {
        return load("config", AppConfigBean.class);
    }

    public static GrilsBean loadGirlIndex() {
        return load("girl_index", GrilsBean.class);
    }

    public static IntetionBeam loadGirlLock() {
        return load("girl_lock", IntetionBeam.class);
    }

    public static List<Movie> loadMovieIndex() {
        return loadList(getRoot().getJSONArray("movie_index"), Movie.class);
    }

    public static AnchorDetails loadAnchorDetail(String id) {
        JSONObject map = getRoot().getJSONObject("anchor_details");
        // The map and the entry for this id may each be missing; both cases give an empty
        // AnchorDetails.
        JSONObject obj = map == null ? null : map.getJSONObject(id);
        return obj == null ? new AnchorDetails() : obj.toJavaObject(AnchorDetails.class);
    }

    public static List<Photo> loadPhotoIndex() {
        return loadList(getRoot().getJSONArray("photo_index"), Photo.class);
    }

    public static PhotoPan loadPhotoDetail() {
        return load("photo_detail", PhotoPan.class);
    }

    /**
     * video_unlock holds one VideoInfo per video id; an id that is not there gives an empty one.
     */
    public static VideoInfo loadVideoUnlock(String videoId) {
        JSONObject map = getRoot().getJSONObject("video_unlock");
        JSONObject obj = map == null ? null : map.getJSONObject(videoId);
        return obj == null ? new VideoInfo() : obj.toJavaObject(VideoInfo.class);
    }

    /**
     * One page (from 1) of the videos of a data_type, or of every type when it is empty; a
     * non-empty uid keeps only that user's videos.
     */
    public static List<VideoInfo> loadVideoList(String dataType, int page, String uid) {
        JSONObject videos = getRoot().getJSONObject("videos");
        List<VideoInfo> all = new ArrayList<>();
        if (videos != null) {
            // Types are visited in the order the parsed object gives its keys, so which videos
            // land on which page depends on that order.
            for (String type : videos.keySet()) {
                if (dataType == null || dataType.isEmpty() || dataType.equals(type)) {
                    for (VideoInfo info : loadList(videos.getJSONArray(type), VideoInfo.class)) {
                        if (uid == null || uid.isEmpty() || uid.equals(info.getUserid())) {
                            all.add(info);
                        }
                    }
                }
            }
        }
        // Pages count from 1, and page 0 or a negative page acts as page 1. Example: page 3 gives
        // from = 20, and with 25 matches it returns items 20 to 24.
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        // A page past the end returns an empty list, so subList never gets a start beyond the list
        // size.
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        // The slice is copied, so the returned page is not a view tied to the full list.
        return new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
    }
}
