/*
 * Listener base whose callbacks do nothing and whose video player is null, so subclasses override
 * only the events they need and must supply just getMediaPlayer.
 */
package app.player.api;

import com.android.player.base.BasePlayer;

import app.player.core.MediaPlayerBase;

public abstract class PlayerListenerAdapter {
    public void onStart() {}

    public BasePlayer getVideoPlayer() {
        return null;
    }

    public void onBufferingChanged(int percent) {}

    public void onPrepared() {}

    public void onStopped() {}

    public void onProgress(long position, long duration, int bufferPercent) {}

    public void onCompletion() {}

    public void onError(int code) {}

    public abstract MediaPlayerBase getMediaPlayer();
}
