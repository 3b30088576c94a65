/*
 * Reports which page became current and which was released in a paged video list.
 */
package player.core.app.listener;

import android.view.View;

/**
 * 分页播放列表的翻页回调
 */
public interface VideoPageCallback {

    void onPageSelected(int position, View view, boolean isBottom);

    void onPageRelease(int position, View view, boolean isNext);
}
