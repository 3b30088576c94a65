/*
 * Loads data for an IntentionView after a simulated 500 ms delay, using the same flow as the girl
 * presenter. The showing flag blocks overlapping calls and the loading text shows at once. After
 * the delay the flag clears and any attached view gets ConfigLoader.loadGirlLock().
 */
package app.home.presenter;

import app.data.ConfigLoader;
import app.home.view.IntentionView;
import app.loading.LoadingHelper;
import app.util.AppConfig;

public class IntentionPresenter extends LoadingHelper<IntentionView> {

    public void loadIntention() {
        if (isShowing()) return;
        setShowing(true);
        if (attachedView != null) {
            attachedView.showLoading(null, AppConfig.getInstance().getConfig().getText_loading());
        }
        postDelayed2(new Runnable() {
            @Override
            public void run() {
                setShowing(false);
                if (attachedView != null) {
                    attachedView.showIntion(ConfigLoader.loadGirlLock());
                }
            }
        }, 500);
    }

}
