// Stand-in for the TopOn (anythink) ad SDK: only what this app calls.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Set;

/**
 * Loads answer at once; a shown ad is a plain placeholder dialog that closes by itself.
 */
public class ATInterstitialAutoAd {

    public static Set<String> loading = new HashSet<>();
    public static Set<String> ready = new HashSet<>();

    public static void init(Context context, String[] placementIds, final ATInterstitialAutoLoadListener listener) {
        for (final String id : placementIds) {
            loading.add(id);
            ATSDK.answerLoad(new ATSDK.LoadAnswer() {
                @Override
                public void onAnswer(AdError error) {
                    loading.remove(id);
                    if (error != null) {
                        listener.onInterstitialAutoLoadFail(id, error);
                    } else {
                        ready.add(id);
                        listener.onInterstitialAutoLoaded(id);
                    }
                }
            });
        }
    }

    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return new ATAdStatusInfo(loading.contains(placementId), ready.contains(placementId));
    }

    public static void show(Activity activity, String placementId, final ATInterstitialAutoEventListener listener) {
        ready.remove(placementId);
        final ATAdInfo info = new ATAdInfo();
        final Dialog dialog = new Dialog(activity);
        View placeholder = new View(activity);
        placeholder.setBackgroundColor(Color.GRAY);
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onInterstitialAdClose(info);
            }
        });
        dialog.show();
        listener.onInterstitialAdShow(info);
        // A real TopOn interstitial stays up until the user closes it. This stub dismisses its
        // placeholder on the next main-loop pass, so onInterstitialAdClose follows
        // onInterstitialAdShow with no user action.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        });
    }
}
