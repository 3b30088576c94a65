/*
 * Holds the RewardAdCallback that PermissionHelper.launchVideoActivity registers before it opens
 * the video screen, and forwards reward ad events to it. Close forwards to onReady, shown to
 * onAdShow, and rewarded to onAdClosed with the activity. Only notifyAdError clears the callback
 * after using it; the other notifications keep it, so later events reach the same callback.
 */
package ad.reward;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;

import ad.listener.RewardAdCallback;

public class RewardAdController {

    public static volatile RewardAdController INSTANCE;
    public RewardAdCallback listener;

    public static RewardAdController getInstance() {
        // Double-checked locking on the volatile field.
        if (INSTANCE == null) {
            synchronized (RewardAdController.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RewardAdController();
                }
            }
        }
        return INSTANCE;
    }

    public void notifyAdClosed() {
        if (listener != null) {
            listener.onReady();
        }
    }

    /**
     * 广告展示
     */
    public void notifyAdShown(ATAdInfo entity) {
        if (listener != null) {
            listener.onAdShow(entity);
        }
    }

    public void notifyAdRewarded(ATAdInfo entity, Activity activity) {
        if (listener != null) {
            listener.onAdClosed(entity, activity);
        }
    }

    public void notifyAdError(PermissionResult result) {
        if (listener != null) {
            // The callback is cleared before it is called, so it completes once and may register a
            // new one.
            RewardAdCallback callback = listener;
            listener = null;
            callback.onRewardCompleted(result);
        }
    }

    public void setListener(RewardAdCallback listener) {
        this.listener = listener;
    }
}
