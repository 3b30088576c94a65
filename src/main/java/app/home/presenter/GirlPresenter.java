/*
 * Loads data for a GirlView after a simulated 500 ms delay. It sets the showing flag and shows the
 * loading text from AppConfig, then clears the flag and, if a view is still attached, passes it
 * ConfigLoader.loadGirlIndex().
 */
package app.home.presenter;

import app.data.ConfigLoader;
import app.home.view.GirlView;
import app.loading.LoadingHelper;
import app.util.AppConfig;

public class GirlPresenter extends LoadingHelper<GirlView> {

    public void loadGirls() {
        // A call made while an earlier load is still pending is ignored.
        if (isShowing()) return;
        setShowing(true);
        if (attachedView != null) {
            attachedView.showLoading(null, AppConfig.getInstance().getConfig().getText_loading());
        }
        postDelayed2(new Runnable() {
            @Override
            public void run() {
                // The flag is cleared even when the view has detached, so a later call can load
                // again.
                setShowing(false);
                if (attachedView != null) {
                    attachedView.showGirls(ConfigLoader.loadGirlIndex());
                }
            }
        }, 500);
    }

}
