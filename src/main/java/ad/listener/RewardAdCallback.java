package ad.listener;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;

import ad.reward.PermissionResult;

/**
 * 广告回调; only the final result must be handled, the other events are optional.
 */
public abstract class RewardAdCallback {

    /**
     * The only required callback; the other three do nothing unless overridden.
     */
    public abstract void onRewardCompleted(PermissionResult result);

    public void onReady() {
    }

    public void onAdShow(ATAdInfo info) {
    }

    public void onAdClosed(ATAdInfo info, Activity activity) {
    }
}
