/*
 * Playback contract for a media player. It covers setup (data source, surface, stream type,
 * looping, volume, speed, video size), transport (prepareAsync, start, pause, stop, seekTo),
 * position and duration queries, and registration of seven event listeners. MediaPlayerBase
 * implements it in part, with one field for each listener type.
 */
package app.player.api;

import android.view.Surface;

import java.io.IOException;

public interface IMediaPlayer {

    /**
     * Each nested listener receives the firing player as its first argument, so one listener
     * object can serve several players.
     */
    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mediaPlayer, int totalDuration);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mediaPlayer);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mediaPlayer, int errorType, int errorDetail);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mediaPlayer, int infoType, int errorDetail);
    }

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mediaPlayer);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mediaPlayer);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mediaPlayer, int width, int height, int sarNum, int sarDen);
    }

    void setAudioStreamType(int streamType);

    void setSurface(Surface surface);

    void setLooping(boolean isLooping);

    boolean isPlaying();

    void setVolume(float leftVolume, float rightVolume);

    void setPlaybackSpeed(float speed);

    /**
     * IOException is checked, so every caller must handle or rethrow it; the three unchecked
     * exceptions are listed only as documentation.
     */
    void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    void start();

    void stop();

    void pause();

    long getCurrentPosition();

    long getDuration();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void seekTo(long timeMs, boolean nextSync) throws IllegalStateException;

    void setVideoSize(int width, int height);

    void prepareAsync() throws IllegalStateException;

    void release();

    void reset();
}
