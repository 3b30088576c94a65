/*
 * Abstract base for player controllers. The constructor inflates the subclass layout and calls
 * initViews, and initController later runs initData and then onReset. State changes come in
 * through setPlayerState, which is final and passes straight to onPlayerStateChanged. Two listener
 * slots carry events out, and onDestroy clears both.
 */
package com.android.player.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Description: 播放器控制器基类
 */
public abstract class BaseController extends FrameLayout {

    // 播放器事件(全屏、暂停/播放)
    public OnPlayerEventListener controllerCallback;
    /**
     * Supplies the preview length and the back, unlock and start-play events; it is set through
     * setOnControllerListener.
     */
    public OnControllerListener controllerListener;
    // 播放器中的弹幕View，由PlayerManager设置
    public View danmuView;
    // 1：全屏播放，0：非全屏
    public int orientation = 0;

    public BaseController(Context context) {
        this(context, null);
    }

    public BaseController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A layout id of 0 means no layout. These abstract calls run inside the super constructor,
        // before the subclass's own field initialisers, so subclass fields are still unset in
        // getLayoutId and initViews.
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        initViews();
    }

    // XML文件布局ID
    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public abstract void onReset();

    public abstract void onBufferingUpdate(int percent);

    /**
     * @param playerState 0 停止，1 准备/缓冲，2 播放，3 暂停，4 移动网络，5 完成，6 出错
     */
    public abstract void onPlayerStateChanged(int playerState, String message);

    public abstract void onProgress(long position, long duration, int bufferPercent);

    public void initController() {
        initData();
        onReset();
    }

    public final void setPlayerState(int playerState, String message) {
        onPlayerStateChanged(playerState, message);
    }

    public boolean shouldStopOnPrepare() {
        return false;
    }

    public void onStop() {
        onReset();
    }

    public void showControls() {
        setVisibility(VISIBLE);
    }

    public void onDestroy() {
        controllerCallback = null;
        controllerListener = null;
    }

    public void updateProgress(long position, long duration) {
    }

    public void setPreViewTotalDuration(String seconds) {
    }

    public void setTitleTopOffset(int heightOffset) {
    }

    public void setVideoTitle(String videoTitle) {
    }

    /**
     * 全屏时使用的控制器，为null时全屏播放器没有控制器
     */
    public BaseController getLandscapeController() {
        return null;
    }

    public void setScrrenOrientation(int orientation) {
        // Only 1 counts as full screen in isFullScreen; any other value means not full screen.
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean isFullScreen() {
        return orientation == 1;
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        this.controllerCallback = listener;
    }

    public void setOnControllerListener(OnControllerListener listener) {
        this.controllerListener = listener;
        if (listener != null) {
            // The preview length is pushed as soon as a listener is set, and a null from
            // getTotalTime is passed on unchanged.
            setPreViewTotalDuration(listener.getTotalTime());
        }
    }

    public interface OnPlayerEventListener {
        void onFullScreen();

        void onPlayClick();
    }

    public abstract static class OnControllerListener {
        /**
         * Every callback has an empty default, so a subclass overrides only the events it needs.
         */
        public void onBack() {
        }

        // 试看时长(秒)
        public String getTotalTime() {
            return null;
        }

        public void onUnlockClick() {
        }

        public void onRequestDeblocking() {
        }

        public void onStartPlay() {
        }
    }
}
