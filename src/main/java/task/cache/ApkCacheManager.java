package task.cache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.List;

import app.data.AppContext;
import app.data.AppUtils;
import app.data.UserStore;
import x.base.bean.TaskConfig;
import x.base.bean.TaskConfigStep;
import x.base.bean.TaskData;
import x.base.bean.UserData;
import x.base.task.view.TaskDialog;

/**
 * 任务缓存: decides when a reward request becomes a task, and keeps the state of the running task
 * (the installed task app, the APK an ad downloaded, whether the ad page was played).
 */
public class ApkCacheManager {

    /**
     * Volatile so the double-checked lazy creation below publishes a fully built instance.
     */
    public static volatile ApkCacheManager INSTANCE;
    public TaskData taskData;
    public String taskId;
    public String ignorePackage;
    public File cacheFile;
    public boolean playing = false;

    public static ApkCacheManager getInstance() {
        if (INSTANCE == null) {
            synchronized (ApkCacheManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ApkCacheManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * CPA tasks are offered until cpa_num tasks are done, then video tasks until video_num more
     * are done. An offered task opens the task dialog in place of the reward video.
     */
    public boolean interceptTask(Context context) {
        // No task config means no task; the reward video goes on as normal.
        TaskConfig config = AppUtils.getUserData().getTaskConfig();
        if (config == null) {
            return false;
        }
        // Worked example: cpa_num 3, video_num 5. Count 1 gives a CPA task, count 4 a video task,
        // count 8 none.
        int count = UserStore.getInstance().getTotalCount();
        TaskData data = null;
        if (count < config.getCpa_num()) {
            data = getTask(config.getCpa(), count);
        }
        // Also reached while count is below cpa_num if the CPA step yields nothing.
        if (data == null && count < config.getCpa_num() + config.getVideo_num()) {
            data = getTask(config.getVideo(), count);
        }
        if (data == null) {
            return false;
        }
        taskData = data;
        new TaskDialog(context).bindTask(data);
        return true;
    }

    /**
     * Rotates through the step's list by count: 5 done over 3 entries picks index 2. Invalid or
     * empty steps give null, so the modulo never divides by zero.
     */
    public final TaskData getTask(TaskConfigStep step, int count) {
        if (step == null || !step.isValid() || step.getValue() == null || step.getValue().isEmpty()) {
            return null;
        }
        List<TaskData> list = step.getValue();
        return list.get(count % list.size());
    }

    public boolean isBtnClose() {
        // Only the string "1" counts; no current task gives false.
        return taskData != null && "1".equals(taskData.getBtn_close());
    }

    /**
     * taskData and ignorePackage survive this reset.
     */
    public void reset() {
        taskId = null;
        cacheFile = null;
        playing = false;
    }

    /**
     * The CPA task's own package, so its APK is not taken for one an ad downloaded; null clears.
     */
    public void ignoreSource(String pkg) {
        ignorePackage = pkg;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String pkg) {
        taskId = pkg;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * Null also when the found file was deleted afterwards.
     */
    public File getValidCacheFile() {
        if (cacheFile != null && cacheFile.exists()) {
            return cacheFile;
        }
        return null;
    }

    public String getApkPackageName(File file) {
        if (file == null) {
            return null;
        }
        Context context = AppContext.getInstance().getContext();
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
        // Null for files the package manager cannot parse.
        return info != null ? info.packageName : null;
    }

    /**
     * Looks for the newest APK in the download folders of the ad network (TopOn firm id: 28
     * Kuaishou, 15 CSJ, 8 GDT) that showed the ad.
     */
    public void loadCache(int networkFirmId) {
        UserData data = AppUtils.getUserData();
        String[] dirs;
        switch (networkFirmId) {
            case 28:
                dirs = new String[]{data.getPathKS1(), data.getPathKS2()};
                break;
            case 15:
                dirs = new String[]{data.getPathCSJ1(), data.getPathCSJ2()};
                break;
            case 8:
                dirs = new String[]{data.getPathGDT1(), data.getPathGDT2()};
                break;
            default:
                // Unknown firm ids leave cacheFile as it was.
                return;
        }
        for (String dir : dirs) {
            if (TextUtils.isEmpty(dir)) {
                continue;
            }
            // Paths from user data are relative to the external storage root; unreadable or
            // missing folders give null and are skipped.
            File[] files = new File(Environment.getExternalStorageDirectory(), dir).listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                // Only APKs newer than the current pick are looked at, across both folders and
                // earlier calls; equal times keep the current one.
                if (!file.getName().endsWith(".apk") || (cacheFile != null && cacheFile.lastModified() >= file.lastModified())) {
                    continue;
                }
                String pkg = getApkPackageName(file);
                // Unparsable APKs and the ignored package never become the pick.
                if (!TextUtils.isEmpty(pkg) && !pkg.equals(ignorePackage)) {
                    cacheFile = file;
                }
            }
        }
    }
}
