package app.data;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import net.download.DownloadListener;

import b.f.a.a_2;
import b.f.a.i_2;
import b.f.a.q;

import java.io.File;

public class DownloadManager {
    public static volatile DownloadManager instance = null;
    public DownloadListener listener;
    public String savePath;
    public boolean downloading = false;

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

    public String getDownloadDir(Context context) {
        return context.getExternalFilesDir("Download/").getAbsolutePath();
    }

    public void init(Application application) {
        b.f.a.j0.c_2.a_2 builder = q.i(application);

        b.f.a.c0.c_2.a_2 configBuilder = new b.f.a.c0.c_2.a_2();
        configBuilder.d(15000);
        configBuilder.e(15000);

        builder.c(new b.f.a.c0.c_2.b_2(configBuilder));
        builder.b(new b.f.a.l0.c_2.a_2() {
            @Override
            public int a(int threadId, String url, String path, long size) {
                return 3;
            }
        });

        builder.a();
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void cancelAll() {
        q.d().h();
    }

    public DownloadManager setListener(DownloadListener listener) {
        this.listener = listener;
        return instance;
    }

    public void download(String url) {
        downloadTo(url, savePath);
    }

    public void downloadTo(String url, String targetPath) {
        savePath = targetPath;

        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onError(0, "path invalid", url);
            }
            return;
        }

        if (TextUtils.isEmpty(savePath)) {
            savePath = getDownloadDir(AppContext.getInstance().getContext());
        }

        final a_2 download = q.d().c(url);
        download.s(savePath, true);

        download.E(new i_2() {

            @Override
            public void a(a_2 downloadTask) {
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
            public void b(a_2 downloadTask) {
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
            public void c(a_2 downloadTask, String errMsg, boolean canResume, int soFarBytes, int totalBytes) {
                float percent = ((float) soFarBytes / (float) totalBytes) * 100;
                int progress = (int) percent;
                if (progress < progress) {
                    progress = 0;
                }

                if (listener != null) {
                    listener.onConnection(progress, downloadTask.getUrl());
                }
            }

            @Override
            public void d(a_2 downloadTask, Throwable throwable) {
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
            public void f(a_2 downloadTask, int soFarBytes, int totalBytes) {
                if (listener != null) {
                    listener.onPause(downloadTask.getUrl());
                }
            }

            @Override
            public void g(a_2 downloadTask, int soFarBytes, int totalBytes) {
                downloading = true;
                float percent = ((float) soFarBytes / (float) totalBytes) * 100;
                int progress = (int) percent;
                if (progress < progress) {
                    progress = 0;
                }

                if (listener != null) {
                    listener.onStart(progress, downloadTask.getUrl());
                }
            }

            @Override
            public void h(a_2 downloadTask, int soFarBytes, int totalBytes) {
                downloading = true;
                float percent = ((float) soFarBytes / (float) totalBytes) * 100;
                int progress = (int) percent;

                if (listener != null) {
                    listener.onProgress(progress, downloadTask.getUrl());
                }
            }

            @Override
            public void i(a_2 downloadTask, Throwable throwable, int soFarBytes, int totalBytes) {
            }

            @Override
            public void k(a_2 downloadTask) {
            }
        });

        download.start();
    }
}
