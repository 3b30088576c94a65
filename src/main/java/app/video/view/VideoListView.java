package app.video.view;

import java.util.List;

import app.loading.BaseView;
import x.y.bise.bean.VideoInfo;

/**
 * Adds the video list callback to BaseView.
 */
public interface VideoListView extends BaseView {

    //显示视频列表
    void showVideoList(List<VideoInfo> videos);

    default void complete(String tag) {
    }

    default void showError(String tag, int code, String msg) {
    }

}
