// Stand-in for the TopOn (anythink) ad SDK: only what this app calls.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ATSDK {

    /**
     * Test hook: when set, every ad load fails with this error code.
     */
    public static String failLoadCode;

    /**
     * Does nothing in this stub, unlike the SDK, which sets itself up for loading ads.
     */
    public static void init(Context context, String appId, String appKey) {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void setAdLogoVisible(boolean visible) {
    }

    public static void setChannel(String channel) {
    }

    /**
     * Answers a load on the main thread: null on success, or the hook's error.
     */
    public static void answerLoad(final LoadAnswer answer) {
        final String code = failLoadCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                answer.onAnswer(code == null ? null : new AdError(code, "load failed"));
            }
        });
    }

    public interface LoadAnswer {
        void onAnswer(AdError error);
    }
}
