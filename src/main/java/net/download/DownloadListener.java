/*
 * Callbacks reporting a download's progress, pause, finish, error and connection, each with the
 * url it belongs to.
 */
package net.download;

import java.io.File;

/**
 * 下载回调; called on the downloader's thread.
 */
public interface DownloadListener {

    void onStart(int progress, String url);

    void onProgress(int progress, String url);

    void onPause(String url);

    void onFinish(File file, String url);

    void onError(int code, String msg, String url);

    void onConnection(int progress, String url);
}
