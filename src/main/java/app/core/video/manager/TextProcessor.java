/*
 * Singleton helpers for video list items: null-safe text, the status tag icon, and opening the
 * player. openVideo serialises the whole list to JSON and passes it as intent extras, with the
 * tapped index, page, data type and uid, so the player can go on from the same position.
 */
package app.core.video.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.means.paperwork.subscribe.R;

import java.util.List;

import x.y.bise.bean.VideoInfo;
import x.y.video.widget.VideoPlayerActivity;

/**
 * Texts and tags of the video items, and the way from a list into the video player.
 */
public class TextProcessor {

    public static volatile TextProcessor instance;

    public static synchronized TextProcessor getInstance() {
        if (instance == null) {
            instance = new TextProcessor();
        }
        return instance;
    }

    public void bindPrivateTag(ImageView imageView) {
        imageView.setImageResource(R.mipmap.ic_video_status);
    }

    public String processText(String text) {
        // Null becomes an empty string, and an empty string stays empty; processTextOrDefault
        // replaces both with the default.
        return text == null ? "" : text;
    }

    public String processTextOrDefault(String text, String defaultText) {
        return TextUtils.isEmpty(text) ? defaultText : text;
    }

    public void openVideo(Activity activity, List<VideoInfo> list, int index, int page, String dataType, String uid) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("json", JSON.toJSONString(list));
        intent.putExtra("index", index);
        intent.putExtra("page", page);
        intent.putExtra("type", dataType);
        intent.putExtra("uid", uid);
        activity.startActivity(intent);
    }
}
