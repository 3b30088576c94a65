/*
 * Adapts Android's MediaPlayer to the app's IMediaPlayer contract through MediaPlayerBase. The
 * platform player exists only when the constructor gets a non-null context; otherwise the
 * forwarding methods do nothing and getters return 0 or false. Each listener setter stores the app
 * listener in a base-class field and registers a platform callback. That callback reads the field
 * when the event fires and hands this wrapper, not the MediaPlayer, to the listener. The platform
 * order applies: setDataSource, prepareAsync, start once onPrepared fires, and release last.
 */
package app.video.player;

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

public class VideoPlayer extends MediaPlayerBase {

    /**
     * Being public, it lets other code reach the platform player directly; it stays null when the
     * constructor received a null context.
     */
    public MediaPlayer mediaPlayer;

    public VideoPlayer(Context context) {
        super(context);
        if (context != null) {
            mediaPlayer = new MediaPlayer();
        }
    }

    @Override
    public void setAudioStreamType(int streamType) {
        // 系统播放器的不实现
    }

    @Override
    public long getCurrentPosition() {
        if (mediaPlayer != null) {
            // The platform's int milliseconds are widened to long.
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) {
            // A platform IllegalStateException for an invalid state is not caught here and reaches
            // the caller, unlike release and reset, which log and swallow failures.
            mediaPlayer.pause();
        }
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        if (mediaPlayer != null) {
            mediaPlayer.prepareAsync();
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            try {
                // Catching Throwable lets clearListeners still run when the native release fails.
                mediaPlayer.release();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        super.clearListeners();
    }

    @Override
    public void reset() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.reset();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The path goes through Uri.parse, so it can be a network URL or a content or file URI. The
     * application context is used, not the one passed to the constructor. Every failure, including
     * a null path, is logged and passed on to the caller.
     */
    @Override
    public void setDataSource(String filepath) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        if (mediaPlayer != null) {
            try {
                // Rethrowing a caught Throwable compiles because Java's precise rethrow limits it
                // to what the try can throw: IOException and unchecked exceptions. A new call here
                // that throws another checked exception would have to be added to the throws
                // clause.
                Uri uri = Uri.parse(filepath);
                mediaPlayer.setDataSource(App.getInstance().getContext(), uri);
            } catch (Throwable e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    @Override
    public void setLooping(boolean looping) {
        if (mediaPlayer != null) {
            // With looping on, playback restarts at the end and the completion callback does not
            // fire.
            mediaPlayer.setLooping(looping);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (mediaPlayer != null) {
            // A null surface leaves only the audio track playing.
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer != null) {
            // Each channel is a scalar from 0.0 to 1.0.
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public void setVideoSize(int width, int height) {
        // 系统播放器的不实现
    }

    @Override
    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void setPlaybackSpeed(float platbackSpeed) {
        // 系统播放器的不实现
    }

    @Override
    public void setOnVideoSizeChangedListener(final IMediaPlayer.OnVideoSizeChangedListener listener) {
        // The field is set before registering, so the callback reads it at event time. A later
        // call replaces the platform callback, and passing null leaves a callback registered that
        // forwards nothing.
        this.videoSizeChangedListener = listener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    if (videoSizeChangedListener != null) {
                        // The platform supplies only width and height, so the last two arguments
                        // are always 0.
                        videoSizeChangedListener.onVideoSizeChanged(VideoPlayer.this, width, height, 0, 0);
                    }
                }
            });
        }
    }

    @Override
    public void setOnSeekCompleteListener(final IMediaPlayer.OnSeekCompleteListener seekCompleteListener) {
        this.seekCompleteListener = seekCompleteListener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    // The parameter shadows the field, so VideoPlayer.this makes the callback read
                    // the current field rather than the captured argument; the setters below
                    // follow the same pattern.
                    if (VideoPlayer.this.seekCompleteListener != null) {
                        VideoPlayer.this.seekCompleteListener.onSeekComplete(VideoPlayer.this);
                    }
                }
            });
        }
    }

    @Override
    public void setOnErrorListener(final IMediaPlayer.OnErrorListener errorListener) {
        this.errorListener = errorListener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (VideoPlayer.this.errorListener != null) {
                        // The listener's result tells the platform whether the error was handled;
                        // false, also returned when no listener is set, makes MediaPlayer go on to
                        // call its completion callback.
                        return VideoPlayer.this.errorListener.onError(VideoPlayer.this, what, extra);
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void setOnBufferingUpdateListener(final IMediaPlayer.OnBufferingUpdateListener bufferingUpdateListener) {
        this.bufferingUpdateListener = bufferingUpdateListener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    if (VideoPlayer.this.bufferingUpdateListener != null) {
                        // percent is how much of the content has been buffered, from 0 to 100.
                        VideoPlayer.this.bufferingUpdateListener.onBufferingUpdate(VideoPlayer.this, percent);
                    }
                }
            });
        }
    }

    @Override
    public void setOnCompletionListener(final IMediaPlayer.OnCompletionListener completionListener) {
        this.completionListener = completionListener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (VideoPlayer.this.completionListener != null) {
                        VideoPlayer.this.completionListener.onCompletion(VideoPlayer.this);
                    }
                }
            });
        }
    }

    @Override
    public void setOnPreparedListener(final IMediaPlayer.OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (VideoPlayer.this.preparedListener != null) {
                        // Fires once prepareAsync finishes; only then may start be called.
                        VideoPlayer.this.preparedListener.onPrepared(VideoPlayer.this);
                    }
                }
            });
        }
    }

    @Override
    public void setOnInfoListener(final IMediaPlayer.OnInfoListener infoListener) {
        this.infoListener = infoListener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    if (VideoPlayer.this.infoListener != null) {
                        // The listener's boolean result goes straight back to the platform.
                        return VideoPlayer.this.infoListener.onInfo(VideoPlayer.this, what, extra);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Seeking only happens on API 26 and above; on older versions the call does nothing.
     * nextSync selects the next sync frame, otherwise the previous one, so the landing
     * position may differ from msec.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void seekTo(long msec, boolean nextSync) throws IllegalStateException {
        if (mediaPlayer != null) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                mediaPlayer.seekTo(msec, nextSync ? MediaPlayer.SEEK_NEXT_SYNC : MediaPlayer.SEEK_PREVIOUS_SYNC);
            }
        }
    }
}
