package x.base.task.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.data.AppContext;
import task.cache.ApkCacheManager;

/**
 * 应用安装监听: the installed package becomes the task app, and its try-out time is counted from
 * now.
 */
public class TaskService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The data URI looks like "package:com.example.game", so the scheme-specific part is the
        // bare name; a broadcast without data is ignored.
        String pkg = intent.getData() != null ? intent.getData().getSchemeSpecificPart() : null;
        if (!TextUtils.isEmpty(pkg)) {
            ApkCacheManager.getInstance().setTaskId(pkg);
            AppContext.getInstance().resetBackTime2();
            AppContext.getInstance().notifyObservers("task_install");
        }
    }
}
