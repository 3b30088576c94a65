/*
 * Callback contract that exposes the MediaPlayerBase and BasePlayer in use and receives buffering
 * percent, playback progress, state changes with a data string, and stop events.
 */
package app.player.api;

import com.android.player.base.BasePlayer;
import com.android.player.model.PlayerState;

import app.player.core.MediaPlayerBase;

public interface PlayerCallback {
    MediaPlayerBase getMediaPlayer();

    BasePlayer getVideoPlayer();

    void onBufferingChanged(int percent);

    void onProgress(long position, long duration, int bufferPercent);

    void onStateChanged(PlayerState state, String data);

    void onStopped();
}
