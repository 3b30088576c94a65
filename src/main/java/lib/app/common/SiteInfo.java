/*
 * Singleton that reads facts about the install through AppContext's context on each call and
 * caches nothing. The network checks use the ConnectivityManager's active network, which can be
 * null when offline. The channel comes from AppUtils.getSiteId and the name from the application
 * label.
 */
package lib.app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.data.AppContext;
import app.data.AppUtils;

/**
 * Facts about the install: network state, channel and app name.
 */
public class SiteInfo {

    public static volatile SiteInfo instance;

    public static synchronized SiteInfo getInstance() {
        if (instance == null) {
            instance = new SiteInfo();
        }
        return instance;
    }

    public Context getContext() {
        return AppContext.getInstance().getContext();
    }

    public NetworkInfo getActiveNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated the same as having no network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = getActiveNetwork();
        // An active network that is not yet connected counts as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * The active network's type name, or "NONE".
     */
    public String getNetInfo() {
        NetworkInfo info = getActiveNetwork();
        return info == null ? "NONE" : info.getTypeName();
    }

    public String getChannel() {
        return AppUtils.getSiteId();
    }

    public String getAppName() {
        return getContext().getApplicationInfo().loadLabel(getContext().getPackageManager()).toString();
    }
}
