package x.base.adv.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.splashad.api.ATSplashAd;

import ad.listener.RewardAdCallback;
import ad.reward.PermissionResult;
import ad.reward.SplashAdController;
import app.ads.AdConfigManager;
import app.home.HomeConfigManager;

/**
 * 开屏广告容器: shows the splash ad in itself and reports once it is over or failed; an error
 * result carries the SDK's error code.
 */
public class SplashView extends FrameLayout {

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(final RewardAdCallback callback) {
        // The ad codes come with the app config, which is set just before the splash.
        AdConfigManager.getInstance().setConfigs(HomeConfigManager.getInstance().getConfig().getAd_code_config());
        SplashAdController.getInstance().loadSplashAd(AdConfigManager.getInstance().getSplashAdCode(), new SplashAdController.SplashAdListener() {
            @Override
            public void onSplashLoaded(ATSplashAd splashAd) {
                // The view must sit in an Activity context, or this cast throws
                // ClassCastException.
                splashAd.show((Activity) getContext(), SplashView.this);
            }

            @Override
            public void onSplashClicked() {
            }

            @Override
            public void onSplashShown(ATAdInfo adInfo) {
            }

            @Override
            public void onSplashDismissed(ATAdInfo adInfo) {
                // A dismissed splash reports success with the ad's eCPM.
                callback.onRewardCompleted(new PermissionResult(adInfo.getEcpm(), true));
            }

            @Override
            public void onError(int code, String msg) {
                // Failure carries the message and the SDK's error code.
                PermissionResult result = new PermissionResult(msg);
                result.setCode(code);
                callback.onRewardCompleted(result);
            }
        });
    }
}
