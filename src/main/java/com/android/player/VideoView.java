/*
 * A player view built on view_player_layout that sets up no controller UI. Zoom is passed to
 * setScaleModel and mute to PlayerManager, which tracks the current player.
 */
package com.android.player;

import android.content.Context;
import android.util.AttributeSet;

import com.android.player.base.BaseController;
import com.android.player.base.BasePlayer;
import com.means.paperwork.subscribe.R;

import media.player.core.manager.PlayerManager;

/**
 * Description: 无控制器的播放器，用作背景视频
 */
public class VideoView extends BasePlayer<BaseController> {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_player_layout;
    }

    @Override
    public void initView() {

    }

    public void setZoomModel(int zoomModel) {
        setScaleModel(zoomModel);
    }

    public void setSoundMute(boolean soundMute) {
        PlayerManager.getInstance().setSoundMute(soundMute);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases only when PlayerManager's current player is this view, so detaching a view
        // whose player moved to another view does not stop that other player.
        if (PlayerManager.getInstance().player == this) {
            releasePlayer();
        }
    }
}
