/*
 * Process-wide singleton that holds the application context and an observer hub, and forwards ad
 * and back-timer calls to other singletons. init should run first with the Application: it stores
 * the context, sets up KvStore and configures downloads. Observers register through addObserver,
 * which creates the notifier lazily, so notifyObservers does nothing until someone has registered.
 * getContext falls back to reflection when init has not stored a context.
 */
package app.data;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.constants.EventNotifier;
import app.ui.ad.AdController;
import app.home.HomeConfigManager;
import x.y.App;
import x.y.bise.bean.Tips;

import java.util.Observer;

public class AppContext {
    public static volatile AppContext instance = null;
    public EventNotifier notifier;
    public Context context;

    /**
     * Takes the class lock on every call, so all callers get the same instance.
     */
    public static AppContext getInstance() {
        synchronized (AppContext.class) {
            synchronized (AppContext.class) {
                if (instance == null) {
                    instance = new AppContext();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        context = application.getApplicationContext();
        KvStore.initialize(application.getApplicationContext());
        DownloadManager.getInstance().init(application);
    }

    public boolean isDevelopMode() {
        return App.getInstance().isDevelop();
    }

    public void resetBackTime2() {
        App.getInstance().resetBackTime();
    }

    public int getBackTimeSecond2() {
        return App.getInstance().getBackTimeSecond();
    }

    /**
     * Unbinds first so the ad controller holds only the newest activity.
     */
    public void bindActivity(Activity activity) {
        AdController.getInstance().unbind();
        AdController.getInstance().bind(activity);
    }

    public void showVideoAd(Activity activity, String scene, int duration) {
        if (shouldShowVideoAd(activity, duration)) {
            AdController.getInstance().showVideoAd(activity, duration);
        } else {
            AdController.getInstance().showNormalAd(scene);
        }
    }

    /**
     * Example: duration 5, a live activity and a popup config whose offon_window is "1" give true;
     * duration 0 or a value of "0" sends showVideoAd to the normal ad.
     */
    public final boolean shouldShowVideoAd(Activity activity, int duration) {
        Tips videoAd = HomeConfigManager.getInstance().getConfig().getVideo_ad_popup();

        return duration > 0 && activity != null && !activity.isFinishing() && videoAd != null
                && "1".equals(videoAd.getOffon_window());
    }

    public void notifyObservers(Object data) {
        if (notifier != null) {
            notifier.notifyChanged(data);
        }
    }

    public void addObserver(Observer observer) {
        if (notifier == null) {
            notifier = new EventNotifier();
        }
        notifier.addObserver(observer);
    }

    public void removeObserver(Observer observer) {
        if (notifier != null) {
            notifier.deleteObserver(observer);
        }
    }

    /**
     * Reflection asks ActivityThread for the current Application; any failure prints the trace and
     * returns null, and a success is cached in context.
     */
    public Context getContext() {
        if (context != null) {
            return context;
        }

        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object currentThread = activityThread.getMethod("currentActivityThread").invoke(activityThread);
            Object application = currentThread.getClass().getMethod("getApplication").invoke(currentThread);
            context = (Context) application;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return context;
    }
}
