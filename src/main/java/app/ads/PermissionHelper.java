/*
 * Static entry points that join configuration, SDK setup and the ad controllers. initAdSdk starts
 * the SDK with the app id and key and a channel. The show methods read the matching ad code from
 * AdConfigManager and pass it to InterstitialAdController, RewardVideoLoader, or the video
 * activity. The video request chain request, showDefaultVideoAd, showVideoAd and
 * launchVideoActivity always passes mocker as true.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.anythink.core.api.ATCommonConfig;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import ad.listener.RewardAdCallback;
import ad.reward.InterstitialAdController;
import ad.reward.PermissionResult;
import ad.reward.RewardAdController;
import ad.reward.RewardVideoLoader;
import task.cache.ApkCacheManager;
import app.data.AppContext;
import app.data.AppUtils;

import x.base.adv.widgets.VideoActivity;

/**
 * 类功能描述 --- 广告 工具帮助类
 */
public class PermissionHelper {

    /**
     * Read once when the class loads, so both values stay fixed for the rest of the process.
     */
    public static final String APP_ID = AppUtils.getUserData().getKeyTopId();
    public static final String APP_KEY = AppUtils.getUserData().getKeyTopKey();

    public static void setDebugMode(boolean show) {
    }

    public static void loadInterstitialAd(Activity activity) {
        InterstitialAdController.getInstance().loadAd(activity, AdConfigManager.getInstance().getInsertAdCode());
    }

    public static void showSplashAd(Activity activity) {
        // Preloads the reward video for the reward ad code; no splash ad is touched.
        RewardVideoLoader.getInstance().preloadVideo(activity, AdConfigManager.getInstance().getRewardAdCode());
    }

    public static int getErrorCode(AdError error) {
        // The SDK gives its error code as a string; it is turned into an int for the callbacks.
        return AppUtils.parseInt(error.getCode());
    }

    public static void initAdSdk(Context context) {
        initAdSdkWithChannel(context, AppUtils.getSiteId());
    }

    public static void initAdSdkWithChannel(Context context, String channelId) {
        // Log output and the ad logo shown follow develop mode; the channel is set after init.
        ATCommonConfig.isShowInitErrorTips = false;
        ATSDK.setNetworkLogDebug(AppContext.getInstance().isDevelopMode());
        ATSDK.setAdLogoVisible(AppContext.getInstance().isDevelopMode());
        String initMessage = "initAdSdk-->APP_ID:" + APP_ID + ",APP_KEY:" + APP_KEY;
        ATSDK.init(context, APP_ID, APP_KEY);
        ATSDK.setChannel(channelId);
    }

    /**
     * 显示插页广告
     */
    public static void showInterstitialAd(final Activity activity, long delay, RewardAdCallback listener) {
        InterstitialAdController.getInstance().showInterstitial(activity, AdConfigManager.getInstance().getInsertAdCode(), delay, listener);
    }

    /**
     * 显示视频广告
     */
    public static void showVideoAd(Context context, String title, int order, RewardAdCallback listener) {
        launchVideoActivity(context, true, title, order, listener);
    }

    /**
     * 显示默认视频广告
     */
    public static void showDefaultVideoAd(Context context, String title, RewardAdCallback callback) {
        showVideoAd(context, title, 0, callback);
    }

    public static void request(Context context, String title, RewardAdCallback callback) {
        showDefaultVideoAd(context, title, callback);
    }

    public static void launchVideoActivity(Context context, boolean mocker, String title, int order, RewardAdCallback listener) {
        // When the task check intercepts, the callback completes at once and no screen opens.
        if (mocker && ApkCacheManager.getInstance().interceptTask(context)) {
            if (listener != null) {
                listener.onRewardCompleted(new PermissionResult("task intercept"));
            }
            return;
        }
        // Registered before the screen starts, so the video screen's events reach this caller.
        RewardAdController.getInstance().setListener(listener);
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("scene", title);
        intent.putExtra("window", order);
        intent.putExtra("id", AdConfigManager.getInstance().getRewardAdCode());
        intent.putExtra("intercept", mocker);
        // Needed because the context passed in may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
