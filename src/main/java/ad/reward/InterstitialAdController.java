/*
 * Shows interstitial ads through the ad SDK's auto-load API and reports the outcome to one
 * RewardAdCallback. showInterstitial can first wait through a delay on a Handler. It then checks
 * its input and stores the callback, activity and ad id. After that it shows an ad that is ready,
 * waits for one that is loading, or starts loading through loadAd, whose loaded callback calls
 * showLoadedAd. eventListener tracks the showing flag and forwards show and click events. A close
 * or a video error ends the request through notifyClosed or notifyError. Both clear the callback
 * before calling it, so it completes once.
 */
package ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;

import java.lang.ref.WeakReference;

import app.ads.PermissionHelper;
import ad.listener.RewardAdCallback;
import app.data.AppContext;

/**
 * A single shared controller holds one listener and one target activity. Each showInterstitial
 * replaces the listener, and one that passes its checks the activity too.
 */
public class InterstitialAdController {

    public static volatile InterstitialAdController INSTANCE;
    /**
     * Single-use completion target; it is set to null before onRewardCompleted runs, so that
     * callback may start a new request without having its listener wiped.
     */
    public RewardAdCallback listener;
    public WeakReference<Activity> activityRef;
    /**
     * Kept so that showLoadedAd can still show the right unit when it runs later from the
     * auto-load callback.
     */
    public String adId;
    public Handler handler;
    /**
     * Set by a click and read and reset by notifyClosed, so a click belongs only to the ad being
     * closed.
     */
    public boolean adClicked = false;
    /**
     * Blocks a second show while one is on screen; close, video error and a failed show set it
     * back to false.
     */
    public boolean showing = false;

    public static InterstitialAdController getInstance() {
        // Double-checked locking; the volatile field makes the instance built under the lock
        // visible to threads that skip it.
        if (INSTANCE == null) {
            synchronized (InterstitialAdController.class) {
                if (INSTANCE == null) {
                    INSTANCE = new InterstitialAdController();
                }
            }
        }
        return INSTANCE;
    }

    public void loadAd(Activity activity, String id) {
        if (TextUtils.isEmpty(id)) {
            notifyError(0, "ID错误");
            return;
        }
        if (AppContext.getInstance().isDevelopMode()) {
            notifyError(0, "debug");
            return;
        }
        // The load listener shows the ad as soon as it is loaded, using the activity and id stored
        // by showInterstitial. If showInterstitial has never run, getActivity returns null and
        // nothing is shown.
        ATInterstitialAutoAd.init(activity, new String[]{id}, new ATInterstitialAutoLoadListener() {
            @Override
            public void onInterstitialAutoLoaded(String s) {
                showLoadedAd();
            }

            @Override
            public void onInterstitialAutoLoadFail(String s, AdError adError) {
                notifyError(PermissionHelper.getErrorCode(adError), adError.getFullErrorInfo());
            }
        });
    }

    public final void notifyClosed(double ecpm, int networkFirmId) {
        // Drops the activity first so that the finished request no longer holds it.
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        if (listener != null) {
            RewardAdCallback callback = listener;
            listener = null;
            // A close always counts as rewarded; the code field carries the network firm id, and
            // the click flag is passed on and then reset.
            PermissionResult result = new PermissionResult(ecpm, true);
            boolean clicked = adClicked;
            adClicked = false;
            result.setCode(networkFirmId);
            result.setDismissed(clicked);
            callback.onRewardCompleted(result);
        }
    }

    public final void notifyError(int code, String msg) {
        if (listener != null) {
            RewardAdCallback callback = listener;
            listener = null;
            callback.onRewardCompleted(new PermissionResult(msg));
        }
    }

    public ATInterstitialAutoEventListener eventListener = new ATInterstitialAutoEventListener() {
        @Override
        public void onInterstitialAdClicked(ATAdInfo entity) {
            adClicked = true;
            // A click is reported through onReady.
            if (listener != null) {
                listener.onReady();
            }
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo entity) {
            showing = false;
            notifyClosed(entity.getEcpm(), entity.getNetworkFirmId());
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo entity) {
            showing = true;
            if (listener != null) {
                listener.onAdShow(entity);
            }
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo entity) {
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo entity) {
        }

        @Override
        public void onInterstitialAdVideoError(AdError adError) {
            showing = false;
            notifyError(PermissionHelper.getErrorCode(adError), adError.getFullErrorInfo());
        }
    };

    public final Activity getActivity() {
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        }
        return null;
    }

    public Handler getHandler() {
        if (handler == null) {
            // Bound to the looper of the thread that first calls this; later calls reuse it.
            handler = new Handler(Looper.myLooper());
        }
        // Every call clears all pending posts, so a new delayed showInterstitial cancels any
        // earlier one that is still waiting.
        handler.removeCallbacksAndMessages(null);
        handler.removeMessages(0);
        return handler;
    }

    public final void showLoadedAd() {
        // An ad already showing is left alone, even when the auto-load callback fires again.
        if (showing) return;
        Activity activity = this.getActivity();
        if (activity != null && !activity.isFinishing()) {
            try {
                ATInterstitialAutoAd.show(activity, adId, eventListener);
                // Set at once rather than waiting for onInterstitialAdShow, so a load callback
                // arriving in between cannot show the ad a second time.
                showing = true;
            } catch (Throwable e) {
                e.printStackTrace();
                showing = false;
                notifyError(0, e.getMessage());
            }
        }
    }

    public void showInterstitial(final Activity activity, String id, long after, RewardAdCallback listener) {
        if (after > 0) {
            // After the delay, the call runs again with a delay of 0; the callback is stored only
            // then, when it runs.
            this.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showInterstitial(activity, id, 0, listener);
                }
            }, after);
            return;
        }
        // Stored before the checks, so each failure below reaches this caller's callback.
        this.listener = listener;
        if (AppContext.getInstance().isDevelopMode()) {
            notifyError(0, "debug");
            return;
        }
        if (TextUtils.isEmpty(id)) {
            notifyError(0, "ID错误");
            return;
        }
        if (activity == null || activity.isFinishing()) {
            notifyError(0, "上下文无效");
            return;
        }
        adId = id;
        adClicked = false;
        activityRef = new WeakReference<>(activity);
        // A ready ad shows now. A loading one is shown by the load callback that loadAd registered
        // earlier. Any other state starts a load.
        ATAdStatusInfo status = ATInterstitialAutoAd.checkAdStatus(id);
        if (status != null && status.isReady()) {
            showLoadedAd();
        } else if (status != null && status.isLoading()) {
            // 正在加载，加载完成后自动展示
        } else {
            loadAd(activity, id);
        }
    }
}
