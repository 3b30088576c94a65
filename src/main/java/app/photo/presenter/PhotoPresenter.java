/*
 * Loads the photo index and photo details after a 500 ms delay and delivers them to the attached
 * PhotoView, showing a loading message first.
 */
package app.photo.presenter;

import app.util.AppConfig;
import app.data.ConfigLoader;
import app.loading.LoadingHelper;
import app.photo.view.PhotoView;

public class PhotoPresenter extends LoadingHelper {
    public void loadPhotoList() {
        // The showing flag blocks repeat list loads until the delayed result clears it.
        if (isShowing()) return;
        setShowing(true);
        if (loadingView != null) {
            ((PhotoView) loadingView).showLoading(null, AppConfig.getInstance().getConfig().getText_loading());
        }
        postDelayed(() -> {
            setShowing(false);
            if (loadingView != null) {
                ((PhotoView) loadingView).showPhotoList(ConfigLoader.loadPhotoIndex());
            }
        }, 500);
    }

    /**
     * Does not check the showing flag, but its callback still clears the flag.
     */
    public void loadPhotoPan(String id) {
        if (loadingView != null) {
            ((PhotoView) loadingView).showLoading(null, AppConfig.getInstance().getConfig().getText_loading3());
        }
        // loadingView is checked again when the task runs, and it must be a PhotoView or the cast
        // fails.
        postDelayed(() -> {
            setShowing(false);
            if (loadingView != null) {
                ((PhotoView) loadingView).showPhotoPan(ConfigLoader.loadPhotoDetail());
            }
        }, 500);
    }
}
