/*
 * Application that sets up shared context holders at startup and counts started activities to tell
 * when the app goes to or returns from the background. The lifecycle callbacks record the last
 * pause time, measure how long the app was away when an activity starts again, and keep the last
 * resumed activity. initSdk is run separately by SplashActivity once network access is confirmed,
 * to start the ad and analytics SDKs.
 */
package x.y;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.util.AppConfig;
import lib.app.common.ContextHolder;
import lib.app.common.SiteInfo;
import app.ads.PermissionHelper;
import app.data.AppContext;

public class App extends Application implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = "App";
    /**
     * Set in onCreate and null before the application object is created.
     */
    public static App instance;
    public boolean vipShow;
    public Activity tempActivity;
    /**
     * Number of activities between onStart and onStop. A change from 0 to 1 means the app came
     * forward, and a change from 1 to 0 means it left.
     */
    public int startedCount = 0;
    public long pauseTime;
    /**
     * Milliseconds spent away before the latest return. It is cleared on every activity creation,
     * and onActivityStarted may set it again right afterwards.
     */
    public long backTime;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate touches classes outside the primary
        // dex.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the other initializers so code they run can already reach
        // App.getInstance().
        instance = this;
        ContextHolder.init(getApplicationContext());
        registerActivityLifecycleCallbacks(this);
        AppContext.getInstance().init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        backTime = 0L;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            // Example: a pause at 10,000 ms followed by the first start at 25,000 ms gives
            // backTime 15,000. If there was no earlier pause, backTime keeps its value.
            if (pauseTime > 0) {
                backTime = System.currentTimeMillis() - pauseTime;
            }
            // Splash and main screens are excluded, so passing through them never fires the
            // foreground or background hooks.
            if (!(activity instanceof SplashActivity) && !(activity instanceof MainActivity)) {
                onAppForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.tempActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Every pause overwrites this, including pauses between two of the app's own activities,
        // so the last pause before leaving wins.
        pauseTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            if (!(activity instanceof SplashActivity) && !(activity instanceof MainActivity)) {
                onAppBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public void initSdk(Context context) {
        PermissionHelper.initAdSdk(context);
        UMConfigure.init(getApplicationContext(), AppConfig.getInstance().getConfig().getKeyUm(), SiteInfo.getInstance().getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
        // isDevelop returns false, so Umeng logging stays off.
        UMConfigure.setLogEnabled(isDevelop());
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public Context getContext() {
        return instance.getApplicationContext();
    }

    public final void onAppForeground() {

    }

    public final void onAppBackground() {

    }

    public Activity getTempActivity() {
        return tempActivity;
    }

    public boolean isVipShow() {
        return vipShow;
    }

    public void setVipShow(boolean vip) {
        this.vipShow = vip;
    }

    public long getBackTimeMillis() {
        return backTime;
    }

    /**
     * Whole seconds from backTime, so 15,999 ms gives 15. The result is 0 when backTime is 0 or
     * less.
     */
    public int getBackTimeSecond() {
        int second = 0;
        if (backTime > 0) {
            try {
                second = (int)(backTime / 1000);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return second;
    }

    public void resetBackTime() {
        // Moves the pause mark to now, so the next measured away span counts from this call.
        pauseTime = System.currentTimeMillis();
    }

    public boolean isDevelop() {
        return false;
    }

}
