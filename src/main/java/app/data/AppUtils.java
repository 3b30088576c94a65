/*
 * Static shortcuts that get the context from AppContext and hand work to NumberUtils, ScreenUtils,
 * ConfigLoader and the platform. The user data is read once from the bundled "user" section and
 * cached in a static field under the class lock. The other helpers compute their result on each
 * call.
 */
package app.data;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.common.widget.outline.RoundOutlineProvider;
import app.util.NumberUtils;
import app.util.ScreenUtils;
import x.base.bean.UserData;
import x.y.bise.bean.Channel;

/**
 * Static helpers over the app context: user data, screen sizes, packages and apk install.
 */
public class AppUtils {

    public static UserData userData;

    public static synchronized UserData getUserData() {
        if (userData == null) {
            // Later calls return this same object, so changes made to it are seen by every later
            // getUserData call.
            userData = ConfigLoader.load("user", UserData.class);
        }
        return userData;
    }

    public static Context getContext() {
        return AppContext.getInstance().getContext();
    }

    public static int randomInt(int min, int max) {
        return NumberUtils.randomInt(min, max);
    }

    public static int parseInt(String s) {
        return NumberUtils.parseInt(s);
    }

    public static CharSequence fromHtml(String s) {
        return NumberUtils.parseHtml(s);
    }

    public static int dp2px(float dp) {
        return ScreenUtils.getInstance().dp2px(dp);
    }

    public static int getScreenWidth() {
        return ScreenUtils.getInstance().getScreenWidth();
    }

    public static int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getInstance().getStatusBarHeight(context);
    }

    public static String getSiteId() {
        // A new Channel is built on each call, so the id is whatever a freshly constructed Channel
        // returns.
        return new Channel().getSite_id();
    }

    public static boolean isPackageInstalled(String pkg) {
        try {
            getContext().getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(String pkg) {
        Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(pkg);
        // Null means the package is not installed or has no launchable activity, and then nothing
        // happens.
        if (intent != null) {
            // NEW_TASK is required because the app context, not an activity, starts the intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    /**
     * Opens the system installer through the app's file provider (authority: package + ".fileprovider").
     */
    public static void installApk(File file) {
        Context context = getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static void setRoundCorner(View view, int radius) {
        view.setOutlineProvider(new RoundOutlineProvider(radius));
        // Clipping to the outline makes the view's content follow the rounded corners, not only
        // its shadow.
        view.setClipToOutline(true);
    }
}
