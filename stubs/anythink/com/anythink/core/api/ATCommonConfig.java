// Stand-in for the TopOn (anythink) ad SDK: only what this app calls.
package com.anythink.core.api;

public class ATCommonConfig {
    public static boolean isShowInitErrorTips = true;
}
