package app.home.view;

import app.loading.LoadingView2;

import x.y.box.bean.IntetionBeam;

/**
 * Callbacks for IntentionPresenter, delivered after its loading indicator.
 */
public interface IntentionView extends LoadingView2 {
    /**
     * Receives ConfigLoader.loadGirlLock data once the delay ends.
     */
    void showIntion(IntetionBeam intetionBeam);
}
