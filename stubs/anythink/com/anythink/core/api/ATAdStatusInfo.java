// Stand-in for the TopOn (anythink) ad SDK: only what this app calls.
package com.anythink.core.api;

public class ATAdStatusInfo {
    public boolean loading;
    public boolean ready;

    public ATAdStatusInfo(boolean loading, boolean ready) {
        this.loading = loading;
        this.ready = ready;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isReady() {
        return ready;
    }
}
