// Stand-in for the Kuaishou (kwad) ad SDK: only what this app calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd {
    View getFeedView(Context context);
}
