/*
 * Shows one reward video for the placement id in the intent, then closes. onCreate ends early in
 * develop mode or with an empty id; otherwise the ad comes from RewardVideoLoader and is shown at
 * once when ready, or loaded and shown in onRewardedVideoAdLoaded. onReward sets a flag, and
 * onRewardedVideoAdClosed reports the reward through RewardAdController before the result. Every
 * outcome, including a finished video, ends in onResult, which passes the result to notifyAdError
 * and finishes the activity.
 */
package x.base.adv.widgets;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import ad.reward.PermissionResult;
import ad.reward.RewardAdController;
import ad.reward.RewardVideoLoader;
import app.data.AppContext;

/**
 * 激励视频界面: plays the reward video for the "id" placement and hands the result to
 * RewardAdController, once, then closes.
 */
public class VideoActivity extends AppCompatActivity implements ATRewardVideoListener {

    public ATRewardVideoAd rewardVideoAd;
    public boolean rewarded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra("id");
        // Develop mode skips the ad and reports a "debug" result.
        if (AppContext.getInstance().isDevelopMode()) {
            onResult(new PermissionResult("debug"));
            return;
        }
        if (TextUtils.isEmpty(id)) {
            onResult(new PermissionResult("ID错误"));
            return;
        }
        // The listener is set before show or load so no callback is missed.
        rewardVideoAd = RewardVideoLoader.getInstance().getRewardVideoAd(this, id);
        rewardVideoAd.setAdListener(this);
        if (rewardVideoAd.isAdReady()) {
            rewardVideoAd.show(this);
        } else {
            rewardVideoAd.load();
        }
    }

    public final void onResult(PermissionResult result) {
        if (rewardVideoAd != null) {
            // Detaching the listener keeps later ad callbacks from reaching the finished activity.
            rewardVideoAd.setAdListener(null);
        }
        RewardAdController.getInstance().notifyAdError(result);
        finish();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        rewardVideoAd.show(this);
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        onResult(new PermissionResult(adError.getFullErrorInfo()));
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo info) {
        RewardAdController.getInstance().notifyAdShown(info);
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo info) {
        RewardAdController.getInstance().notifyAdClosed();
    }

    @Override
    public void onReward(ATAdInfo info) {
        // Stays false if the video is closed before the reward is granted, so the closing result
        // then carries false.
        rewarded = true;
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo info) {
        RewardAdController.getInstance().notifyAdRewarded(info, this);
        onResult(new PermissionResult(info.getEcpm(), rewarded));
    }
}
