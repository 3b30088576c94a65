/*
 * Singleton wrapper around the FileDownloader library. init configures it once per process with
 * 15-second connect and read timeouts and three connections per task, and downloadTo starts one
 * task whose callbacks report to a single shared listener. The save path and listener are instance
 * state reused by later calls, so download() uses whatever path the last downloadTo left. The
 * downloading flag is raised by pending and progress callbacks and lowered on completion or a
 * non-timeout error; with no listener, a finished file goes to AppUtils.installApk.
 */
package app.data;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import net.download.DownloadListener;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.File;

public class DownloadManager {
    public static volatile DownloadManager instance = null;
    public DownloadListener listener;
    public String savePath;
    public boolean downloading = false;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * object, and the lock lets one thread construct it.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Resolves a Download/ folder under the app's external files directory, which needs external
     * storage to be available.
     */
    public String getDownloadDir(Context context) {
        return context.getExternalFilesDir("Download/").getAbsolutePath();
    }

    /**
     * Belongs in application startup before any download; the settings take effect when commit is
     * called.
     */
    public void init(Application application) {
        DownloadMgrInitialParams.InitCustomMaker builder = FileDownloader.setupOnApplicationOnCreate(application);

        FileDownloadUrlConnection.Configuration configBuilder = new FileDownloadUrlConnection.Configuration();
        configBuilder.connectTimeout(15000);
        configBuilder.readTimeout(15000);

        builder.connectionCreator(new FileDownloadUrlConnection.Creator(configBuilder));
        builder.connectionCountAdapter(new FileDownloadHelper.ConnectionCountAdapter() {
            @Override
            public int determineConnectionCount(int threadId, String url, String path, long size) {
                // Every task is split into three connections regardless of url, path or size.
                return 3;
            }
        });

        builder.commit();
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * Pauses instead of deleting tasks, and leaves the downloading flag as it was.
     */
    public void cancelAll() {
        FileDownloader.getImpl().pauseAll();
    }

    /**
     * Returns the shared instance for chaining; the new listener replaces the old one for all
     * later tasks and their callbacks.
     */
    public DownloadManager setListener(DownloadListener listener) {
        this.listener = listener;
        return instance;
    }

    public void download(String url) {
        downloadTo(url, savePath);
    }

    /**
     * savePath is overwritten before any check, so even an empty url that only reports error id 0
     * changes the path later download() calls use.
     */
    public void downloadTo(String url, String targetPath) {
        savePath = targetPath;

        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onError(0, "path invalid", url);
            }
            return;
        }

        // An empty target falls back to the Download directory, which then stays in savePath.
        if (TextUtils.isEmpty(savePath)) {
            savePath = getDownloadDir(AppContext.getInstance().getContext());
        }

        final BaseDownloadTask download = FileDownloader.getImpl().create(url);
        // true marks the path as a directory, so the library chooses the file name and completed()
        // rebuilds the full path from it.
        download.setPath(savePath, true);

        download.setListener(new FileDownloadListener() {

            @Override
            public void completed(BaseDownloadTask downloadTask) {
                downloading = false;
                String fullPath = downloadTask.getPath() + File.separator + downloadTask.getFilename();
                File file = new File(fullPath);

                if (listener != null) {
                    listener.onFinish(file, downloadTask.getUrl());
                } else {
                    AppUtils.installApk(file);
                }
            }

            @Override
            public void connected(BaseDownloadTask downloadTask, String errMsg, boolean canResume, int soFarBytes, int totalBytes) {
                // Example: 512 of 2048 bytes gives 25; a negative total gives a negative percent,
                // which is clamped to 0.
                float percent = ((float) soFarBytes / (float) totalBytes) * 100;
                int progress = (int) percent;
                if (progress < 0) {
                    progress = 0;
                }

                if (listener != null) {
                    listener.onConnection(progress, downloadTask.getUrl());
                }
            }

            @Override
            public void error(BaseDownloadTask downloadTask, Throwable throwable) {
                // A "timeout" message restarts the same url into the current savePath; the flag
                // stays raised and the listener hears no error.
                if ("timeout".equals(throwable.getLocalizedMessage())) {
                    downloadTo(downloadTask.getUrl(), savePath);
                    return;
                }

                downloading = false;

                if (listener != null) {
                    listener.onError(downloadTask.getId(), throwable.getLocalizedMessage(), downloadTask.getUrl());
                }
            }

            @Override
            public void paused(BaseDownloadTask downloadTask, int soFarBytes, int totalBytes) {
                if (listener != null) {
                    listener.onPause(downloadTask.getUrl());
                }
            }

            @Override
            public void pending(BaseDownloadTask downloadTask, int soFarBytes, int totalBytes) {
                // The flag goes up as soon as a task is queued, before any bytes arrive.
                downloading = true;
                float percent = ((float) soFarBytes / (float) totalBytes) * 100;
                int progress = (int) percent;
                if (progress < 0) {
                    progress = 0;
                }

                if (listener != null) {
                    listener.onStart(progress, downloadTask.getUrl());
                }
            }

            @Override
            public void progress(BaseDownloadTask downloadTask, int soFarBytes, int totalBytes) {
                downloading = true;
                // No clamp here, unlike connected and pending, so the listener gets the raw
                // truncated percent.
                float percent = ((float) soFarBytes / (float) totalBytes) * 100;
                int progress = (int) percent;

                if (listener != null) {
                    listener.onProgress(progress, downloadTask.getUrl());
                }
            }

            // Retries and warnings are not passed on to the listener.
            @Override
            public void retry(BaseDownloadTask downloadTask, Throwable throwable, int soFarBytes, int totalBytes) {
            }

            @Override
            public void warn(BaseDownloadTask downloadTask) {
            }
        });

        download.start();
    }
}
