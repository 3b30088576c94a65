package app.ad;

import app.loading.LoadingHelper;

/**
 * Both ad hooks are empty, so calling them has no effect.
 */
public class AdPresenter extends LoadingHelper {

    public void onLoadAd(String url) {
    }

    public void onShowAd(String value, String type, int duration) {

    }
}
