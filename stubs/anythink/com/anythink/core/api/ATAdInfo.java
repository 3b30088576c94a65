// Stand-in for the TopOn (anythink) ad SDK: only what this app calls.
package com.anythink.core.api;

public class ATAdInfo {

    /**
     * Always 0 here; the SDK reports the ad's eCPM.
     */
    public double getEcpm() {
        return 0;
    }

    public int getNetworkFirmId() {
        return 0;
    }
}
