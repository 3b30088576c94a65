package app.ui.ad;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the activity that AppContext binds for ads. Its show calls come only from AppContext
 * helpers that no screen calls, so they have nothing to show.
 */
public class AdController {

    public static volatile AdController INSTANCE;
    /**
     * Weak, so a bound activity can still be collected; get() may return null.
     */
    public WeakReference<Activity> activityRef;

    public static AdController getInstance() {
        if (INSTANCE == null) {
            synchronized (AdController.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AdController();
                }
            }
        }
        return INSTANCE;
    }

    public void bind(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void unbind() {
        // Does nothing when nothing is bound; afterwards activityRef is null, not an empty
        // reference.
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }

    public void showVideoAd(Activity activity, int duration) {
    }

    public void showNormalAd(String scene) {
    }
}
