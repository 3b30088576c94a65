// Stand-in for the TopOn (anythink) ad SDK: only what this app calls.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * A request answers at once; each loaded ad is handed out once.
 */
public class ATNative {

    public ATNativeNetworkListener listener;
    public boolean loading;
    public boolean ready;

    /**
     * The context and placement id are ignored in this stub, unlike the TopOn SDK, which loads ads
     * for that placement id.
     */
    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, ready);
    }

    public NativeAd getNativeAd() {
        if (!ready) {
            return null;
        }
        ready = false;
        return new NativeAd();
    }

    public void makeAdRequest() {
        loading = true;
        ATSDK.answerLoad(new ATSDK.LoadAnswer() {
            @Override
            public void onAnswer(AdError error) {
                loading = false;
                if (error != null) {
                    listener.onNativeAdLoadFail(error);
                } else {
                    ready = true;
                    listener.onNativeAdLoaded();
                }
            }
        });
    }
}
