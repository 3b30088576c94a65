/*
 * Fills itself with one native ad loaded for the stream ad code from AdConfigManager. On load it
 * replaces its children with a freshly rendered ad view and becomes visible; on any error it hides
 * itself. Callers supply an optional width.
 */
package x.base.adv.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;

import ad.reward.NativeAdController;
import app.ads.AdConfigManager;

/**
 * 信息流广告: renders one native ad of the stream code into itself, or hides when none loads.
 */
public class ExpressAdView extends FrameLayout {

    public ExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Same as loadAd(), with width 0.
     */
    public void showAd() {
        loadAd(0);
    }

    public void loadAd() {
        loadAd(0);
    }

    /**
     * A width of 0 or less means the screen width.
     */
    public void loadAd(int width) {
        NativeAdController.getInstance().loadNativeAd(getContext(), AdConfigManager.getInstance().getStreamAdCode(), width, new NativeAdController.NativeAdListener() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                ATNativeAdView adView = new ATNativeAdView(getContext());
                ad.renderAdContainer(adView, null);
                // Old children are removed first, so repeated loads show only the newest ad.
                removeAllViews();
                addView(adView);
                setVisibility(VISIBLE);
            }

            @Override
            public void onError(int code, String msg) {
                setVisibility(GONE);
            }
        });
    }
}
