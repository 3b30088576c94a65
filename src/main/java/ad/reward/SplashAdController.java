/*
 * Loads one splash ad through the ad SDK and reports its life cycle to a SplashAdListener.
 * loadSplashAd stores the listener and checks its input. It then hands back an existing ready ad,
 * or builds an ATSplashAd sized to the full screen and starts loading it. The SDK callbacks
 * forward load, show and click. Dismiss and any error clear both the ad and the listener through
 * reset before calling the listener, so the next load starts fresh.
 */
package ad.reward;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;

import java.util.HashMap;
import java.util.Map;

import app.ads.PermissionHelper;
import app.data.AppContext;
import app.data.AppUtils;

public class SplashAdController {

    public static volatile SplashAdController INSTANCE;
    public ATSplashAd splashAd;
    public SplashAdListener listener;

    public static SplashAdController getInstance() {
        if (INSTANCE == null) {
            synchronized (SplashAdController.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SplashAdController();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clears both fields, so the next loadSplashAd builds a new ad.
     */
    public void reset() {
        this.splashAd = null;
        this.listener = null;
    }

    public final void notifyError(int code, String msg) {
        // The ad is dropped even when no listener is set, so a failed ad is never handed out
        // again.
        this.splashAd = null;
        if (listener != null) {
            SplashAdListener callback = listener;
            // Reset happens before the callback, so the listener may start a new load from inside
            // onError.
            reset();
            callback.onError(code, msg);
        }
    }

    public ATSplashAd getSplashAd() {
        return splashAd;
    }

    public void loadSplashAd(String id, SplashAdListener listener) {
        this.listener = listener;
        if (AppContext.getInstance().isDevelopMode()) {
            notifyError(0, "debug");
            return;
        }
        if (TextUtils.isEmpty(id)) {
            notifyError(0, "ID错误");
            return;
        }
        // An already loaded ad is handed over again instead of loading a new one, and the id
        // argument is then ignored. One still loading reaches this listener when it loads.
        if (splashAd != null) {
            if (this.listener != null && splashAd.isAdReady()) {
                this.listener.onSplashLoaded(splashAd);
            }
            return;
        }
        // Built with the application context held by AppContext, not a caller's activity.
        final Context context = AppContext.getInstance().getContext();
        splashAd = new ATSplashAd(context, id, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean loadFromCache) {
                if (SplashAdController.this.listener != null) {
                    // Passes the field, which at this point is the ad being loaded.
                    SplashAdController.this.listener.onSplashLoaded(splashAd);
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                notifyError(PermissionHelper.getErrorCode(adError), adError.getFullErrorInfo());
            }

            @Override
            public void onAdShow(ATAdInfo adInfo) {
                if (SplashAdController.this.listener != null) {
                    SplashAdController.this.listener.onSplashShown(adInfo);
                }
            }

            @Override
            public void onAdClick(ATAdInfo adInfo) {
                if (SplashAdController.this.listener != null) {
                    SplashAdController.this.listener.onSplashClicked();
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo adInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                // A dismissed ad cannot be reused, so the field is cleared before the listener is
                // told.
                splashAd = null;
                if (SplashAdController.this.listener != null) {
                    SplashAdListener callback = SplashAdController.this.listener;
                    reset();
                    callback.onSplashDismissed(adInfo);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                notifyError(0, "Timeout");
            }
        });
        // Asks for a splash the size of the full screen.
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", AppUtils.getScreenWidth());
        localMap.put("key_height", AppUtils.getScreenHeight());
        splashAd.setLocalExtra(localMap);
        splashAd.loadAd();
    }

    public interface SplashAdListener {
        void onSplashLoaded(ATSplashAd splashAd);

        void onSplashClicked();

        void onSplashShown(ATAdInfo adInfo);

        void onSplashDismissed(ATAdInfo adInfo);

        void onError(int code, String msg);
    }
}
