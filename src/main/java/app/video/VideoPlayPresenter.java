/*
 * Runs video record, like and unlock requests against UserStore after a short delay and reports
 * the outcome through a ResultCallback.
 */
package app.video;

import android.text.TextUtils;
import android.util.Pair;

import app.data.ConfigLoader;
import app.data.UserStore;
import app.loading.LoadingHelper;
import app.video.callback.ResultCallback;

import x.y.bise.bean.VideoInfo;

public class VideoPlayPresenter extends LoadingHelper {

    public void updateRecord(final String videoId, final String title, final ResultCallback callback) {
        postDelayed(() -> {
            // A non-empty id saves that video; an empty id adds an unlock instead. Both paths
            // return the title.
            if (!TextUtils.isEmpty(videoId)) {
                UserStore.getInstance().saveVideo(videoId);
                if (callback != null) {
                    callback.onResult(title);
                }
            } else {
                UserStore.getInstance().addUnLock();
                if (callback != null) {
                    callback.onResult(title);
                }
            }
        }, 500);
    }

    public void toggleLike(final String videoId , final ResultCallback callback) {
        postDelayed(() -> {
            // The like is toggled only when a callback is given, and the new state is reported.
            if (callback != null) {
                boolean liked = UserStore.getInstance().toggleLike(videoId);
                callback.onResult(liked);
            }
        }, 300);
    }

    public void unlockVideo(String videoId, String url, ResultCallback callback) {
        postDelayed(() -> {
            if (callback != null) {
                Pair<Boolean, String> pair = UserStore.getInstance().getVideoState(videoId);
                // When the first value is true, the unlock info gets the second value as its URL.
                // Otherwise the callback gets error 4100.
                if (pair.first) {
                    VideoInfo info = ConfigLoader.loadVideoUnlock(videoId);
                    info.setUrl(pair.second);
                    callback.onResult(info);
                } else {
                    callback.onError(4100, "unlock");
                }
            }
        }, 300);
    }
}
