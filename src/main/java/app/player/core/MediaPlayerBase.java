/*
 * Abstract IMediaPlayer base that keeps its listeners in public fields for subclasses to fire; the
 * constructor ignores its Context.
 */
package app.player.core;

import android.content.Context;

import app.player.api.IMediaPlayer;

/**
 * Holds one listener per callback interface of IMediaPlayer.
 */
public abstract class MediaPlayerBase implements IMediaPlayer {
    public OnBufferingUpdateListener bufferingUpdateListener;
    public OnCompletionListener completionListener;
    public OnErrorListener errorListener;
    public OnInfoListener infoListener;
    public OnPreparedListener preparedListener;
    public OnSeekCompleteListener seekCompleteListener;
    public OnVideoSizeChangedListener videoSizeChangedListener;

    public MediaPlayerBase(Context context) {
    }

    /**
     * Nulls all seven listener fields so the player drops its references to every callback; the
     * same fields can be set again afterwards.
     */
    public void clearListeners() {
        seekCompleteListener = null;
        videoSizeChangedListener = null;
        completionListener = null;
        infoListener = null;
        bufferingUpdateListener = null;
        errorListener = null;
        preparedListener = null;
    }
}
