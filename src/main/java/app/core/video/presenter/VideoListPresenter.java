/*
 * Shows one page of bundled videos after a short loading state. A call while isLoading is true
 * returns at once; otherwise the loading text is shown, and 500 ms later setShowing(false) runs
 * and ConfigLoader's page is passed to the view.
 */
package app.core.video.presenter;

import app.data.ConfigLoader;
import app.loading.LoadingHelper;
import app.util.AppConfig;
import app.video.view.VideoListView;

public class VideoListPresenter extends LoadingHelper<VideoListView> {

    public void loadVideoList(final String dataType, final int page, final String uid, boolean grid) {
        if (isLoading()) return;
        setShowing(true);
        if (attachedView != null) {
            attachedView.showLoading(null, AppConfig.getInstance().getConfig().getText_loading());
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setShowing(false);
                // The view is checked again because it may have been detached during the 500 ms
                // delay.
                if (attachedView != null) {
                    attachedView.showVideoList(ConfigLoader.loadVideoList(dataType, page, uid));
                }
            }
        }, 500);
    }
}
