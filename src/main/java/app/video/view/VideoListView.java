package app.video.view;

import java.util.List;

import app.loading.LoadingView2;
import x.y.bise.bean.VideoInfo;

/**
 * Adds the video list callback to LoadingView2.
 */
public interface VideoListView extends LoadingView2 {

    //显示视频列表
    void showVideoList(List<VideoInfo> videos);

    default void complete(String tag) {
    }

    default void showError(String tag, int code, String msg) {
    }

}
