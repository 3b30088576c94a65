/*
 * Schedules one VIP dialog on the main thread after a delay, replacing any pending request, and
 * shows it over the app's current activity. Scheduling and showing both stop once UserStore
 * reports its limit reached.
 */
package app.home;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.util.NumberUtils;
import app.data.UserStore;

import x.y.App;
import x.y.user.dialog.VipDialog;

/**
 * 弹窗帮助类 - 单例
 */
public class VipDialogHelper {

    public volatile static VipDialogHelper instance;
    /**
     * Only setShown changes this flag; while it is true, showVipDialog returns without showing.
     */
    public boolean isShown = false;
    public Handler handler;

    public static VipDialogHelper getInstance() {
        synchronized (VipDialogHelper.class) {
            synchronized (VipDialogHelper.class) {
                if (instance == null) {
                    instance = new VipDialogHelper();
                }
            }
            return instance;
        }
    }

    /**
     * 延迟弹出vip弹窗
     * 先移除所有handler回调和消息
     *
     * @param ms 延迟毫秒
     */
    public void scheduleVip(long ms) {
        // Pending tasks are cleared before the limit check, so a limit-reached return also drops
        // an earlier scheduled dialog.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.removeMessages(0);
        }
        if (UserStore.getInstance().isLimitReached()) {
            return;
        }
        //再取消由scheduleVip方法添加到主线程消息队列中的待处理消息或任务
        cancelScheduled();
        // The handler is bound to the main looper, so showVipDialog always runs on the UI thread.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        /**
         * 在主线程消息队列放入 "显示 VIP 对话框" 的延迟任务
         */
        handler.postDelayed(this::showVipDialog, ms);
    }

    /**
     * 取消由scheduleVip方法添加到主线程消息队列中的待处理消息或任务
     */
    public void cancelScheduled() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.removeMessages(0);
        }
    }

    public boolean isShown() {
        return isShown;
    }

    public void setShown(boolean shown) {
        isShown = shown;
    }

    public final void showVipDialog() {
        // Conditions are checked again when the delayed task fires, because the state may have
        // changed after scheduling.
        if (isShown()) return;

        // 检查达到限制
        if (UserStore.getInstance().isLimitReached()) {
            return;
        }

        Activity temp = getTempActivity2();
        // A missing or finishing activity makes the call do nothing. Errors from building or
        // showing the dialog are printed and swallowed.
        if (temp != null && !temp.isFinishing()) {
            try {
                // 显示弹窗
                VipDialog dialog = new VipDialog(getTempActivity2());
                dialog.show();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 用于弹窗的当前 Activity
     */
    public final Activity getTempActivity2() {
        return App.getInstance().getTempActivity();
    }

    /**
     * 延迟弹出vip弹窗（秒）
     *
     * @param delayedShowVip 延迟秒数
     */
    public void scheduleVipDelay(String delayedShowVip) {
        // The delay is given in seconds. For example, "3" becomes 3000 ms, and an empty value
        // shows the dialog with no delay.
        if (TextUtils.isEmpty(delayedShowVip)) {
            delayedShowVip = "0";//默认0s
        }
        try {
            scheduleVip(NumberUtils.parseLongSafe(delayedShowVip) * 1000);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public void scheduleVipFromConfig() {
        // Reads the delay from whatever config is currently set.
        scheduleVipDelay(HomeConfigManager.getInstance().getConfig().getDelayed_show_vip());
    }
}
