/*
 * Drives a MovieView through delayed loads and local unlock bookkeeping. Each call shows a loading
 * message, then after a short posted delay hands data from ConfigLoader or UserStore to the view
 * if one is still attached. The movie list and anchor loads share the showing flag, so overlapping
 * requests are dropped. The unlock call and the view counter read and write per-id values in
 * UserStore, and recordView also notifies HomeConfigManager's observers.
 */
package app.movie.presenter;

import app.data.ConfigLoader;
import app.data.UserStore;
import app.home.HomeConfigManager;
import app.loading.LoadingHelper;
import app.movie.view.MovieView;
import app.util.AppConfig;

import x.y.movie.bean.AnchorDetails;
import x.y.movie.bean.Deblocking;

public class MoviePresenter extends LoadingHelper<MovieView> {

    public void loadMovieList() {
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
                    attachedView.showMovieList(ConfigLoader.loadMovieIndex());
                }
            }
        }, 500);
    }


    public void loadAnchor(final String anchorId) {
        if (isShowing()) return;
        setShowing(true);
        if (attachedView != null) {
            attachedView.showLoading("2", AppConfig.getInstance().getConfig().getText_loading2());
        }
        postDelayed2(new Runnable() {
            @Override
            public void run() {
                setShowing(false);
                if (attachedView != null) {
                    AnchorDetails anchorDetails = ConfigLoader.loadAnchorDetail(anchorId);
                    int count = UserStore.getInstance().getMovieCount(anchorId);
                    // Mark is "1" once the stored count for this anchor reaches 3: counts 0 to 2
                    // give "0", and 3 or more give "1".
                    anchorDetails.setMark(count >= 3 ? "1" : "0");
                    attachedView.showAnchor(anchorDetails);
                }
            }
        }, 500);
    }

    /**
     * Not guarded by the showing flag, so each call queues its own 300 ms update, which still
     * clears the flag when done.
     */
    public void applyDeblocking(final String movieId) {
        if (attachedView != null) {
            attachedView.showLoading("1", AppConfig.getInstance().getConfig().getText_loading2());
        }
        postDelayed2(new Runnable() {
            @Override
            public void run() {
                setShowing(false);
                if (attachedView != null) {
                    float progress = UserStore.getInstance().getProgress(movieId);
                    // The first unlock, when stored progress is 0 or below, adds 0.93, and every
                    // later one adds 0.01.
                    float coin = progress <= 0 ? 0.93f : 0.01f;
                    float current = UserStore.getInstance().addProgress(movieId, coin);
                    Deblocking deblocking = new Deblocking();
                    // Progress text is the value addProgress returns after adding coin.
                    deblocking.setProgress("" + current);
                    // Coin is reported as a whole percentage: 0.93f gives "93" and 0.01f gives
                    // "1". look_num is "0" on the first unlock and "1" afterwards.
                    deblocking.setCoin("" + Math.round(coin * 100));
                    deblocking.setLook_num(progress <= 0 ? "0" : "1");
                    attachedView.showDeblocking(deblocking);
                }
            }
        }, 300);
    }

    /**
     * Counts a view at once, with no delay or loading message, then notifies HomeConfigManager's
     * observers with "c".
     */
    public void recordView(String movieId) {
        UserStore.getInstance().addMovieCount(movieId);
        HomeConfigManager.getInstance().notifyObservers("c");

    }
}
