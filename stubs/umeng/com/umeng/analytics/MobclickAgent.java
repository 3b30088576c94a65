// Stand-in for the Umeng analytics SDK: only what this app calls.
package com.umeng.analytics;

import android.content.Context;

/**
 * Records nothing here.
 */
public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
