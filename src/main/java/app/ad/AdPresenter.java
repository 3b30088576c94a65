package app.ad;

import app.data.ConfigLoader;
import app.loading.LoadingHelper;

import x.y.user.widget.AnchorMediaView;

/**
 * onLoadAd is empty; loadVideos loads one page of the anchor's videos into the attached strip.
 */
public class AdPresenter extends LoadingHelper<AnchorMediaView> {

    public void onLoadAd(String url) {
    }

    public void loadVideos(String dataType, String userId, int page) {
        if (attachedView != null) {
            attachedView.showLoading(null, null);
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (attachedView != null) {
                    attachedView.updateMediaData(ConfigLoader.loadVideoList(dataType, page, userId));
                }
            }
        }, 500);
    }
}
