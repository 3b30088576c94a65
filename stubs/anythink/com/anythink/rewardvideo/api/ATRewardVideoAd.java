// Stand-in for the TopOn (anythink) ad SDK: only what this app calls.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

/**
 * Loads answer at once; a shown video is a plain placeholder that grants the reward and closes
 * at once. A tap on it counts as an ad click.
 */
public class ATRewardVideoAd {

    public ATRewardVideoListener listener;
    public boolean ready;

    /**
     * The placement id is ignored here; the SDK loads ads for it.
     */
    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void load() {
        ATSDK.answerLoad(new ATSDK.LoadAnswer() {
            @Override
            public void onAnswer(AdError error) {
                ready = error == null;
                if (listener == null) {
                    return;
                }
                if (error != null) {
                    listener.onRewardedVideoAdFailed(error);
                } else {
                    listener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public void show(Activity activity) {
        ready = false;
        final ATRewardVideoListener shown = listener;
        final ATAdInfo info = new ATAdInfo();
        View placeholder = new View(activity);
        placeholder.setBackgroundColor(Color.GRAY);
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.onRewardedVideoAdPlayClicked(info);
            }
        });
        activity.setContentView(placeholder);
        shown.onRewardedVideoAdPlayStart(info);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shown.onReward(info);
                shown.onRewardedVideoAdClosed(info);
            }
        });
    }
}
