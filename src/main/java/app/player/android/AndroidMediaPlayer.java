/*
 * Adapts Android's MediaPlayer to the IMediaPlayer contract used by MediaPlayerBase. Each listener
 * setter stores the listener in the base field and installs a platform callback that forwards
 * events with this adapter as the source, reading the field when the event arrives. Playback calls
 * pass straight through while a player is held. Once release() nulls the player they do nothing,
 * and position queries return 0. Releasing detaches callbacks and surfaces first, then frees the
 * native player on a background thread.
 */
package app.player.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;

import java.io.IOException;

import app.player.api.IMediaPlayer;
import app.player.core.MediaPlayerBase;
import x.y.App;

/**
 * <pre>
 *     desc   : Android 系统原生播放器实例化
 * </pre>
 */
public class AndroidMediaPlayer extends MediaPlayerBase {

    /**
     * Created with the adapter and set to null by release(). Every method checks it first, and
     * nothing here creates a new one after release.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();//安卓


    public AndroidMediaPlayer(Context context) {
        super(context);
    }

    /**
     * The wrapper reads videoSizeChangedListener at event time rather than capturing the argument,
     * so clearing the field stops delivery. The two extra size arguments are always passed as 0.
     */
    @Override
    public void setOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
        // The listener is stored even after release, but it is only installed on the platform
        // player when one exists.
        videoSizeChangedListener = listener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    if (videoSizeChangedListener != null) {
                        videoSizeChangedListener.onVideoSizeChanged(AndroidMediaPlayer.this, width, height, 0, 0);
                    }
                }
            });
        }
    }

    @Override
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (preparedListener != null) {
                        preparedListener.onPrepared(AndroidMediaPlayer.this);
                    }
                }
            });
        }
    }

    @Override
    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        infoListener = listener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    if (infoListener != null) {
                        return infoListener.onInfo(AndroidMediaPlayer.this, what, extra);
                    }
                    // With no listener, returning true tells MediaPlayer the info event was
                    // handled.
                    return true;
                }
            });
        }
    }

    @Override
    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    if (bufferingUpdateListener != null) {
                        bufferingUpdateListener.onBufferingUpdate(AndroidMediaPlayer.this, percent);
                    }
                }
            });
        }
    }

    @Override
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (completionListener != null) {
                        completionListener.onCompletion(AndroidMediaPlayer.this);
                    }
                }
            });
        }
    }

    @Override
    public long getCurrentPosition() {
        // Position and duration fall back to 0 after release, and MediaPlayer's int milliseconds
        // widen to long.
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    if (seekCompleteListener != null) {
                        seekCompleteListener.onSeekComplete(AndroidMediaPlayer.this);
                    }
                }
            });
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void seekTo(long timeMs, boolean nextSync) throws IllegalStateException {
        if (mediaPlayer != null) {
            // On API 26 and later, nextSync seeks to the next sync frame; otherwise it seeks
            // to the previous one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer.seekTo(timeMs, nextSync ? MediaPlayer.SEEK_NEXT_SYNC : MediaPlayer.SEEK_PREVIOUS_SYNC);
            } else {
                // Older platforms take only an int position and offer no sync choice, so the long
                // is narrowed.
                mediaPlayer.seekTo((int) timeMs);
            }
        }
    }

    @Override
    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        errorListener = listener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (errorListener != null) {
                        return errorListener.onError(AndroidMediaPlayer.this, what, extra);
                    }
                    // Returning true without a listener marks the error as handled, so MediaPlayer
                    // does not go on to call the completion callback.
                    return true;
                }
            });
        }
    }

    @Override
    public void setAudioStreamType(int streamType) {

    }

    @Override
    public void pause() {
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        // Preparation finishes asynchronously through the prepared callback, and MediaPlayer must
        // reach that state before start() is valid.
        if (mediaPlayer != null) mediaPlayer.prepareAsync();
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            // Callbacks are removed before release so no event reaches the adapter's listeners
            // during teardown. The surface and display are also detached so the surface is no
            // longer held.
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnInfoListener(null);
            mediaPlayer.setOnBufferingUpdateListener(null);
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setOnVideoSizeChangedListener(null);
            mediaPlayer.setSurface(null);
            mediaPlayer.setDisplay(null);
            // The local copy keeps the instance for the background thread while the field is
            // nulled at once, so calls made after this return see no player.
            final MediaPlayer toReleadse = mediaPlayer;
            mediaPlayer = null;
            // MediaPlayer.release() runs off the calling thread, and any failure there is only
            // logged.
            new Thread() {
                @Override
                public void run() {
                    try {
                        toReleadse.release();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }.start();

        }
        // Runs even when no player is held, so a repeated release still reaches the base class
        // cleanup.
        super.clearListeners();
    }

    @Override
    public void reset() {
        // The reset runs before this method returns, so a new data source can be set right after.
        final MediaPlayer toReset = mediaPlayer;
        if (toReset != null) {
            try {
                // Failures are logged and swallowed, so callers never get an exception from reset.
                toReset.reset();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        if (mediaPlayer != null) {
            try {
                // The path is parsed as a Uri and opened with the application context. Any failure
                // is logged here and rethrown to the caller.
                Uri uri = Uri.parse(path);
                mediaPlayer.setDataSource(App.getInstance().getContext(), uri);
            } catch (Throwable e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    @Override
    public void setLooping(boolean looping) {
        if (mediaPlayer != null) mediaPlayer.setLooping(looping);
    }

    @Override
    public void setSurface(Surface surface) {
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer != null) mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setPlaybackSpeed(float speed) {

    }

    @Override
    public void start() {
        // Starts or resumes the held player; MediaPlayer throws IllegalStateException if it is not
        // in a playable state.
        if (mediaPlayer != null) mediaPlayer.start();
    }

    @Override
    public void setVideoSize(int width, int height) {

    }

    @Override
    public void stop() {
        if (mediaPlayer != null) mediaPlayer.stop();
    }
}
