// Stand-in for the TopOn (anythink) ad SDK: only what this app calls.
package com.anythink.nativead.api;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Renders a plain placeholder.
 */
public class NativeAd {

    /**
     * Ignores selfRenderView, which the SDK lays out inside view.
     */
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        View placeholder = new View(view.getContext());
        placeholder.setBackgroundColor(Color.GRAY);
        view.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (80 * view.getResources().getDisplayMetrics().density)));
    }
}
