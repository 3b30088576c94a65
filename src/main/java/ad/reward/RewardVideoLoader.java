/*
 * Creates one shared ATRewardVideoAd lazily and loads it ahead of time, so a video is ready when
 * it is shown. getInstance builds the single loader with double-checked locking, and preloadVideo
 * goes through getRewardVideoAd, so the first id used fixes the ad unit.
 */
package ad.reward;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

import app.data.AppContext;

/**
 * Keeps one ATRewardVideoAd, fixed by the first id, so a preloaded video is ready when
 * VideoActivity shows it.
 */
public class RewardVideoLoader {

    public static volatile RewardVideoLoader INSTANCE;
    public ATRewardVideoAd rewardVideoAd;

    public static RewardVideoLoader getInstance() {
        if (INSTANCE == null) {
            synchronized (RewardVideoLoader.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RewardVideoLoader();
                }
            }
        }
        return INSTANCE;
    }

    public ATRewardVideoAd getRewardVideoAd(Context context, String id) {
        // Once the ad exists, later ids are ignored. The application context is passed so the
        // long-lived ad is not given an activity.
        if (rewardVideoAd == null) {
            rewardVideoAd = new ATRewardVideoAd(context.getApplicationContext(), id);
        }
        return rewardVideoAd;
    }

    public void preloadVideo(Activity activity, String id) {
        if (AppContext.getInstance().isDevelopMode() || TextUtils.isEmpty(id)) {
            return;
        }
        ATRewardVideoAd ad = getRewardVideoAd(activity, id);
        // Skips load while a video is already ready, so repeated preloads do not fetch again.
        if (!ad.isAdReady()) {
            ad.load();
        }
    }
}
