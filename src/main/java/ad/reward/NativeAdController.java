/*
 * Loads one native ad through a single ad SDK loader and hands it to a one-shot NativeAdListener.
 * loadNativeAd stores the listener, checks its input, and builds the loader on the first call
 * only. On every call it sets the ad width and wrap-content height, then delivers a cached ad or
 * calls makeAdRequest. The loader's callbacks then finish through notifySuccess or notifyError,
 * and both clear the listener before calling it.
 */
package ad.reward;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

import java.util.HashMap;
import java.util.Map;

import app.ads.PermissionHelper;
import app.data.AppContext;
import app.data.AppUtils;

public class NativeAdController {

    public static volatile NativeAdController INSTANCE;
    /**
     * Built once from the first call's context and id; later calls reuse it and pass no new id to
     * it.
     */
    public ATNative loader;
    public NativeAdListener listener;

    /**
     * Double-checked locking on the volatile field.
     */
    public static NativeAdController getInstance() {
        if (INSTANCE == null) {
            synchronized (NativeAdController.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NativeAdController();
                }
            }
        }
        return INSTANCE;
    }

    public final void notifySuccess(NativeAd ad) {
        // Take-and-clear keeps each listener to a single outcome, success or error.
        if (listener != null) {
            NativeAdListener callback = listener;
            listener = null;
            callback.onAdLoaded(ad);
        }
    }

    public final void notifyError(int code, String msg) {
        if (listener != null) {
            NativeAdListener callback = listener;
            listener = null;
            callback.onError(code, msg);
        }
    }

    public void loadNativeAd(Context context, String id, int width, NativeAdListener listener) {
        this.listener = listener;
        if (AppContext.getInstance().isDevelopMode()) {
            notifyError(0, "debug");
            return;
        }
        if (TextUtils.isEmpty(id)) {
            notifyError(0, "ID错误");
            return;
        }
        if (context == null) {
            notifyError(0, "上下文无效");
            return;
        }
        // A width of zero or less falls back to the screen width.
        if (width <= 0) {
            width = AppUtils.getScreenWidth();
        }

        if (loader == null) {
            loader = new ATNative(context, id, new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    // With no listener waiting, notifyError finds nothing to call, so a late load
                    // result is dropped.
                    if (NativeAdController.this.listener != null && loader != null) {
                        NativeAd ad = loader.getNativeAd();
                        if (ad != null) {
                            notifySuccess(ad);
                        } else {
                            notifyError(0, "null");
                        }
                    } else {
                        notifyError(0, "null");
                    }
                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {
                    notifyError(PermissionHelper.getErrorCode(adError), adError.getFullErrorInfo());
                }
            });
        }
        // Extras are set again on each call, so the width from the latest call applies to the next
        // request.
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", width);
        localMap.put("key_height", ViewGroup.LayoutParams.WRAP_CONTENT);
        localMap.put("gdtad_height", ViewGroup.LayoutParams.WRAP_CONTENT);
        loader.setLocalExtra(localMap);

        ATAdStatusInfo status = loader.checkAdStatus();
        // When the status is ready but getNativeAd returns null, a new request is made and the
        // result comes later through onNativeAdLoaded.
        if (status.isReady()) {
            if (this.listener != null) {
                NativeAd ad = loader.getNativeAd();
                if (ad != null) {
                    notifySuccess(ad);
                } else {
                    // With no listener set, a ready ad is neither delivered nor replaced.
                    loader.makeAdRequest();
                }
            }
        } else if (status.isLoading()) {
            // 正在加载，等待加载回调
        } else {
            // When not loading, an ad the loader already holds is used first; only when none is
            // held is a request made.
            if (this.listener != null) {
                NativeAd ad = loader.getNativeAd();
                if (ad != null) {
                    notifySuccess(ad);
                    return;
                }
            }
            loader.makeAdRequest();
        }
    }

    public interface NativeAdListener {
        void onAdLoaded(NativeAd ad);

        void onError(int code, String msg);
    }
}
