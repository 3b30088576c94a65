/*
 * Thin shared facade: finding the activity comes from AppConfig, while view detaching and
 * status-bar height come from ScreenUtils, so player code depends only on this class.
 */
package video.player.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.util.AppConfig;
import app.util.ScreenUtils;

public class ActivityUtils {

    private static ActivityUtils instance;

    public static synchronized ActivityUtils getInstance() {
        if (instance == null) {
            instance = new ActivityUtils();
        }
        return instance;
    }

    public Activity getActivity(Context context) {
        return AppConfig.getInstance().getActivity(context);
    }

    /**
     * PlayerManager calls this before adding a view to a new container, since a view can have only
     * one parent.
     */
    public void removeView(View view) {
        ScreenUtils.getInstance().removeFromParent(view);
    }

    public int getStatusBarHeight(Context context) {
        return ScreenUtils.getInstance().getStatusBarHeight(context);
    }
}
