// Stand-in for the TopOn (anythink) ad SDK: only what this app calls.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * Loads answer at once; a shown splash is a plain placeholder that is dismissed at once.
 */
public class ATSplashAd {

    public ATSplashAdListener listener;
    public boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        ATSDK.answerLoad(new ATSDK.LoadAnswer() {
            @Override
            public void onAnswer(AdError error) {
                ready = error == null;
                if (error != null) {
                    listener.onNoAdError(error);
                } else {
                    // isTimeout is always false and onAdLoadTimeout is never called in this stub;
                    // the TopOn SDK reports loads that outlast its fetch timeout.
                    listener.onAdLoaded(false);
                }
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        final ATAdInfo info = new ATAdInfo();
        View placeholder = new View(activity);
        placeholder.setBackgroundColor(Color.GRAY);
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(info);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdDismiss(info, new ATSplashAdExtraInfo());
            }
        });
    }
}
