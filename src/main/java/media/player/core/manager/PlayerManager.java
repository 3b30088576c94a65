/*
 * Keeps one shared decoder, one video surface and one danmaku layer for the whole app, and moves
 * them into whichever BasePlayer is registered, which receives all state, progress and buffering
 * callbacks. A start runs openDataSource, then startPlayer, which releases the old decoder, checks
 * the network, builds a new decoder, attaches the views and calls prepareAsync; onPrepared then
 * calls play if the state is still STATE_PREPARE. While in STATE_PLAY, progressTask reports the
 * position on the main thread every callBackSpaceMillis. The SurfaceTexture outlives view moves,
 * so the video keeps drawing when the picture changes player.
 */
package media.player.core.manager;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.player.base.BasePlayer;
import com.android.player.model.PlayerState;
import com.means.paperwork.subscribe.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import app.danmaku.DanmakuJsonParser;
import app.player.api.IMediaPlayer;
import app.player.core.MediaPlayerBase;
import app.video.player.VideoPlayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.android.JSONSource;
import master.flame.danmaku.ui.widget.DanmakuView;
import video.player.lib.utils.ActivityUtils;

/**
 * 播放器管理者：全局唯一的解码器、画面和弹幕，状态回调给当前注册的播放器
 */
public class PlayerManager implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnVideoSizeChangedListener, TextureView.SurfaceTextureListener {

    /**
     * Created lazily on first getInstance and never cleared, so every caller shares the same
     * decoder and views.
     */
    private static PlayerManager instance;

    /**
     * Replaced on each startPlayer and set to null by releaseMediaPlayer, so code outside the
     * listener callbacks checks it for null before use.
     */
    public MediaPlayerBase mediaPlayer;
    // 当前注册(接收回调)的播放器
    public BasePlayer player;
    public BasePlayer fullScreenPlayer;
    public BasePlayer lastPlayer;
    public String dataSource;
    public PlayerState playerState = PlayerState.STATE_STOP;
    public boolean loop;
    /**
     * When false, an http source on a mobile network stops at STATE_MOBILE instead of loading; a
     * later playOrPause repeats the same check until this is set.
     */
    public boolean mobileNetworkPlay;
    public boolean soundMute;
    /**
     * Set by onPrepared and cleared by releaseMediaPlayer; seek, duration, position and pause only
     * reach the decoder while it is true.
     */
    public boolean prepared;
    /**
     * Read at each repost, so a new value takes effect from the next progress tick.
     */
    public long callBackSpaceMillis = 1000;
    /**
     * Read by RenderView.onMeasure; 1 fills and crops the view, any other value fits the whole
     * frame.
     */
    public int scaleModel;
    public int bufferPercent;

    public RenderView renderView;
    /**
     * Held across view moves and handed back to a re-attached RenderView, so the decoder's Surface
     * stays valid.
     */
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    // 弹幕
    public DanmakuJsonParser danmakuParser;
    public View danmuContainer;
    public DanmakuView danmakuView;

    /**
     * Bound to the main looper, so progress callbacks run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself only while a decoder exists and the state is STATE_PLAY; any other state ends
     * the chain at its next tick without an explicit removal.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && playerState == PlayerState.STATE_PLAY) {
                if (player != null) {
                    player.onProgress(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration(), bufferPercent);
                }
                handler.postDelayed(this, callBackSpaceMillis);
            }
        }
    };

    public static synchronized PlayerManager getInstance() {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    /**
     * Replaces the receiver, so the previous player gets no further callbacks.
     */
    public void registerPlayer(BasePlayer player) {
        this.player = player;
    }

    /**
     * Clears only when the same player is passed, so a late removal from an old player does not
     * drop the newly registered one.
     */
    public void removePlayer(BasePlayer player) {
        if (this.player == player) {
            this.player = null;
        }
    }

    /**
     * 把画面(和弹幕)移到播放器的player_surface中
     */
    public void attachPlayer(BasePlayer player) {
        // A player without a player_surface container gets neither picture nor danmaku.
        ViewGroup container = player.findViewById(R.id.player_surface);
        if (container == null) return;
        Context context = player.getContext();
        // Built once and reused across players until release sets it to null.
        if (renderView == null) {
            renderView = new RenderView(context);
            renderView.setSurfaceTextureListener(this);
        }
        // A view can have only one parent, so it is detached first; index 0 keeps it beneath the
        // player's other children such as the cover and controls.
        if (renderView.getParent() != container) {
            ActivityUtils.getInstance().removeView(renderView);
            container.addView(renderView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        // The danmaku layer exists only after setDanmuData loaded a parser; the view is built once
        // per parser, since releaseDanmaku clears the container.
        if (danmakuParser != null) {
            if (danmuContainer == null) {
                danmuContainer = View.inflate(context, R.layout.video_danmu_paser_layout, null);
                danmakuView = danmuContainer.findViewById(R.id.sv_danmaku);
                danmakuView.prepare(danmakuParser, DanmakuContext.create());
            }
            if (danmuContainer.getParent() != container) {
                ActivityUtils.getInstance().removeView(danmuContainer);
                // Added without an index, so it lies above the video.
                container.addView(danmuContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (player.getVideoController() != null) {
                player.getVideoController().danmuView = danmakuView;
            }
        }
        // When the picture moves to another player during playback, that player's cover is hidden
        // at once.
        if (playerState == PlayerState.STATE_PLAY) {
            setCoverVisibility(player, View.GONE);
        }
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void openDataSource(String dataSource) {
        setDataSource(dataSource);
        startPlayer();
    }

    /**
     * 为当前播放器新建解码器并异步准备，准备好后开始播放
     */
    private void startPlayer() {
        // Releasing first means each start gets a fresh decoder with prepared false and progress
        // stopped.
        releaseMediaPlayer();
        // With no player or an empty source it stops here, after the old decoder is gone, and
        // sends no state change.
        if (player == null || TextUtils.isEmpty(dataSource)) return;
        // 网络视频在移动网络下先提示
        if (!mobileNetworkPlay && dataSource.startsWith("http") && isMobileNetwork(player.getContext())) {
            setState(PlayerState.STATE_MOBILE, null);
            return;
        }
        // A player may supply its own decoder; otherwise a VideoPlayer is built.
        mediaPlayer = player.getMediaPlayer();
        if (mediaPlayer == null) {
            mediaPlayer = new VideoPlayer(player.getContext());
        }
        attachPlayer(player);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setLooping(loop);
        setSoundMute(soundMute);
        // If the texture does not exist yet, onSurfaceTextureAvailable sets the surface once it
        // appears.
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        // Set before prepareAsync so onPrepared sees STATE_PREPARE and starts; if the user pauses
        // meanwhile, onPrepared does not start playback.
        setState(PlayerState.STATE_PREPARE, null);
        try {
            mediaPlayer.setDataSource(dataSource);
            mediaPlayer.prepareAsync();
        } catch (Throwable e) {
            // A synchronous failure takes the same path as a decoder error: release and
            // STATE_ERROR with codes 0,0.
            onError(mediaPlayer, 0, 0);
        }
    }

    private void play() {
        // Before preparation it only marks STATE_PREPARE, so onPrepared starts playback when
        // ready.
        if (!prepared) {
            setState(PlayerState.STATE_PREPARE, null);
            return;
        }
        mediaPlayer.start();
        setState(PlayerState.STATE_PLAY, null);
        setCoverVisibility(player, View.GONE);
        // Removing before posting keeps a single progress chain when play runs again.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    /**
     * 暂停/播放
     */
    public void playOrPause() {
        // PREPARE and PLAY become PAUSE, pausing the decoder only if it is prepared and playing;
        // PAUSE and ON_PAUSE resume with a decoder but fall through to a full restart without one;
        // every other state reopens dataSource.
        switch (playerState) {
            case STATE_PREPARE:
            case STATE_PLAY:
                if (prepared && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                setState(PlayerState.STATE_PAUSE, null);
                break;
            case STATE_PAUSE:
            case STATE_ON_PAUSE:
                if (mediaPlayer != null) {
                    play();
                    break;
                }
            default:
                startPlayer();
                break;
        }
    }

    /**
     * 界面不可见时暂停，resume()时恢复
     */
    public void pause() {
        // Uses STATE_ON_PAUSE, not STATE_PAUSE, so resume restarts only what this method stopped
        // and leaves a user pause alone.
        if (mediaPlayer != null && (playerState == PlayerState.STATE_PLAY || playerState == PlayerState.STATE_PREPARE)) {
            if (prepared && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            setState(PlayerState.STATE_ON_PAUSE, null);
        }
    }

    public void resume() {
        if (mediaPlayer != null && playerState == PlayerState.STATE_ON_PAUSE) {
            play();
        }
    }

    // 播放器收到暂停状态
    public void onPause() {
        // Called by a player on its own pause state; only the danmaku is paused here.
        pauseDanmaku();
    }

    // 播放器收到完成状态
    public void onCompletion() {
        pauseDanmaku();
    }

    /**
     * 换页前清掉上一个视频的地址和解码器
     */
    public void reset() {
        // Unlike stop, it sends no state change and leaves the cover and danmaku as they are.
        releaseMediaPlayer();
        dataSource = null;
        playerState = PlayerState.STATE_STOP;
    }

    public void stop() {
        // Danmaku is rewound and paused, the cover shown, then STATE_STOP is sent before
        // onStopped.
        releaseMediaPlayer();
        if (danmakuView != null) {
            danmakuView.seekTo(0L);
            danmakuView.pause();
        }
        if (player != null) {
            setCoverVisibility(player, View.VISIBLE);
        }
        setState(PlayerState.STATE_STOP, null);
        if (player != null) {
            player.onStopped();
        }
    }

    /**
     * 停止播放并释放画面、弹幕和播放器引用
     */
    public void release() {
        // With renderView and surfaceTexture both null, the next attachPlayer builds a new view,
        // and its texture is taken as a new one.
        stop();
        ActivityUtils.getInstance().removeView(renderView);
        renderView = null;
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        releaseDanmaku();
        soundMute = false;
        player = null;
        fullScreenPlayer = null;
        lastPlayer = null;
    }

    private void releaseMediaPlayer() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            // The field is cleared before release, so code reached during release sees no current
            // decoder.
            MediaPlayerBase old = mediaPlayer;
            mediaPlayer = null;
            old.clearListeners();
            old.release();
        }
        prepared = false;
        bufferPercent = 0;
    }

    /**
     * Each change goes to the registered player with an optional message; with no player only the
     * field changes.
     */
    private void setState(PlayerState state, String message) {
        playerState = state;
        if (player != null) {
            player.onStateChanged(state, message);
        }
    }

    public void seekTo(long position) {
        // Ignored until prepared; the danmaku is moved to the same position.
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(position, false);
            if (danmakuView != null) {
                danmakuView.seekTo(position);
            }
        }
    }

    /**
     * Before preparation the duration is 0, and seekTo ignores the call anyway.
     */
    public void seekToEnd() {
        seekTo(getDuration());
    }

    public long getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public PlayerState getPlayerState() {
        return playerState;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(loop);
        }
    }

    public void setSoundMute(boolean soundMute) {
        this.soundMute = soundMute;
        if (mediaPlayer != null) {
            // Both channels get the same level: 0 when muted, full otherwise.
            mediaPlayer.setVolume(soundMute ? 0f : 1f, soundMute ? 0f : 1f);
        }
    }

    public void setCallBackSpaceMillis(long callBackSpaceMillis) {
        this.callBackSpaceMillis = callBackSpaceMillis;
    }

    public void setMobileNetworkPlay(boolean mobileNetworkPlay) {
        this.mobileNetworkPlay = mobileNetworkPlay;
    }

    /**
     * 画面缩放：0 完整显示，1 铺满裁剪
     */
    public void setScaleModel(int scaleModel) {
        this.scaleModel = scaleModel;
        if (renderView != null) {
            // Re-running onMeasure applies the new mode to the current video size.
            renderView.requestLayout();
        }
    }

    /**
     * Clears the parser as well, so danmaku stays off until setDanmuData loads new data.
     */
    private void releaseDanmaku() {
        if (danmakuView != null) {
            danmakuView.release();
            ActivityUtils.getInstance().removeView(danmuContainer);
        }
        danmakuView = null;
        danmuContainer = null;
        danmakuParser = null;
    }

    /**
     * 弹幕内容按顺序每隔2秒出现一条，白色，从右向左滚动
     */
    public void setDanmuData(List<String> data) {
        // The old danmaku goes first, so a null or empty list just removes it.
        releaseDanmaku();
        if (data == null || data.isEmpty()) return;
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < data.size(); i++) {
                JSONObject item = new JSONObject();
                // Items are timed by their index, two units apart: the third item, i = 2, gets
                // "4,16777215,1,25".
                item.put("c", (i * 2) + ",16777215,1,25");
                item.put("m", data.get(i));
                array.put(item);
            }
            danmakuParser = new DanmakuJsonParser();
            danmakuParser.load(new JSONSource(array.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pauseDanmaku() {
        if (danmakuView != null) {
            danmakuView.pause();
        }
    }

    public void resumeDanmaku() {
        if (danmakuView != null) {
            danmakuView.resume();
        }
    }

    public BasePlayer getFullScreenPlayer() {
        return fullScreenPlayer;
    }

    public void setFullScreenPlayer(BasePlayer fullScreenPlayer) {
        this.fullScreenPlayer = fullScreenPlayer;
    }

    public BasePlayer getLastPlayer() {
        return lastPlayer;
    }

    public void setLastPlayer(BasePlayer lastPlayer) {
        this.lastPlayer = lastPlayer;
    }

    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        // Starts only if the state is still STATE_PREPARE; a player paused during loading stays
        // paused until playOrPause.
        prepared = true;
        if (playerState == PlayerState.STATE_PREPARE) {
            play();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {
        // Stops the progress chain before reporting completion, so no further progress is sent.
        handler.removeCallbacks(progressTask);
        setState(PlayerState.STATE_COMPLETION, null);
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mediaPlayer, int percent) {
        bufferPercent = percent;
        if (player != null) {
            player.onBufferingChanged(percent);
        }
    }

    @Override
    public boolean onError(IMediaPlayer mediaPlayer, int errorType, int errorDetail) {
        // The failed decoder is released at once; the codes go into the message, and returning
        // true marks the error as handled.
        releaseMediaPlayer();
        setState(PlayerState.STATE_ERROR, "播放失败(" + errorType + "," + errorDetail + ")");
        return true;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mediaPlayer, int width, int height, int sarNum, int sarDen) {
        // Only width and height are used; the aspect-ratio arguments are ignored.
        if (renderView != null) {
            renderView.videoWidth = width;
            renderView.videoHeight = height;
            renderView.requestLayout();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // 画面换到别的播放器时沿用同一个SurfaceTexture
        if (surfaceTexture == null) {
            surfaceTexture = texture;
            surface = new Surface(texture);
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(surface);
            }
        } else if (renderView != null) {
            renderView.setSurfaceTexture(surfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // While the manager holds a texture it returns false, so the TextureView does not release
        // the texture on detach and it can be handed back later.
        return surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    private static void setCoverVisibility(BasePlayer player, int visibility) {
        if (player != null && player.getVideoCover() != null) {
            player.getVideoCover().setVisibility(visibility);
        }
    }

    /**
     * Only an active mobile-type network counts; no active network returns false.
     */
    private static boolean isMobileNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 按视频宽高比和缩放模式测量的画面
     */
    public class RenderView extends TextureView {
        /**
         * Inner class, so onMeasure reads the manager's scaleModel directly.
         */
        public int videoWidth;
        public int videoHeight;

        public RenderView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = getDefaultSize(videoWidth, widthMeasureSpec);
            int height = getDefaultSize(videoHeight, heightMeasureSpec);
            if (videoWidth > 0 && videoHeight > 0) {
                // Compares aspect ratios by cross-multiplying in long so large sizes cannot
                // overflow.
                boolean wider = (long) videoWidth * height > (long) width * videoHeight;
                // A 1920x1080 video in a 1080x1920 box is wider; in mode 0 the height becomes
                // 1080*1080/1920 = 607 and the whole frame fits, while in mode 1 the width becomes
                // 1920*1920/1080 = 3413 and the sides are cropped.
                if (wider == (scaleModel == 1)) {
                    width = height * videoWidth / videoHeight;
                } else {
                    height = width * videoHeight / videoWidth;
                }
            }
            setMeasuredDimension(width, height);
        }
    }
}
