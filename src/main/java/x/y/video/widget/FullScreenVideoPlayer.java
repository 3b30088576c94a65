/*
 * A pager cell that shows one VideoInfo: it binds the title, author, counts and cover into the
 * layout and plays the video through the shared PlayerManager singleton. A running flag, set on
 * attach and cleared on detach, gates playback so late callbacks don't start the player for a cell
 * that has left the window. startPlayback() plays a known URL, or when the URL is empty asks
 * VideoPlayPresenter.unlockVideo for one. Error codes from that request lead to a toast, an unlock
 * dialog, or a reward-ad request that records the unlock and then retries playback. A single
 * LoadingProgress dialog covers each request and is discarded when hidden.
 */
package x.y.video.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.player.base.BasePlayer;
import com.means.paperwork.subscribe.R;

import app.ads.PermissionHelper;
import ad.reward.PermissionResult;
import ad.listener.RewardAdCallback;
import app.video.VideoPlayPresenter;
import app.video.callback.ResultCallback;
import app.constants.StateCodes;
import app.util.AppConfig;
import app.util.ImageLoader;
import app.util.NumberUtils;
import app.util.ToastUtils;
import app.video.player.VideoPlayer;
import app.player.api.PlayerListenerAdapter;
import app.player.core.MediaPlayerBase;
import com.android.player.base.BaseController;
import media.player.core.manager.PlayerManager;
import app.core.video.manager.TextProcessor;

import x.y.base.BaseDialog;
import x.y.bise.bean.VideoInfo;
import x.y.bise.widget.LoadingProgress;
import x.y.video.controller.FullScreenController;
import x.y.video.dialog.DeblockingVideoDialog;

public class FullScreenVideoPlayer extends BasePlayer<FullScreenController>
        implements View.OnClickListener {
    /**
     * True only between onAttachedToWindow and onDetachedFromWindow; playback, the unlock result
     * and error prompts all check it.
     */
    public boolean running;
    /**
     * Set by setVideoInfo. Its URL is filled in by the unlock request and set back to null on
     * release, so the next start goes through unlockVideo again.
     */
    public VideoInfo videoInfo;
    /**
     * Created on demand by showLoading and dropped by hideLoading, so a new dialog is built for
     * the next request.
     */
    public LoadingProgress loadingDialog;

    public FullScreenVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_fullscreen_player_layout;
    }

    @Override
    public void initView() {
        // The controller's start-play event goes through the same gated startPlayback path as page
        // selection and completion.
        attachController(new FullScreenController(getContext()), false);
        controller.setOnControllerListener(new BaseController.OnControllerListener() {
            @Override
            public void onStartPlay() {
                startPlayback();
            }
        });

        // A tap anywhere on the cell toggles the shared player, whichever cell last gave it a
        // source.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerManager.getInstance().playOrPause();
            }
        });

        setOnPlayerActionListener(new PlayerListenerAdapter() {

            @Override
            public MediaPlayerBase getMediaPlayer() {
                // A new VideoPlayer is built on each call, bound to this cell's context.
                return new VideoPlayer(getContext());
            }

            @Override
            public void onCompletion() {
                // On completion playback goes through startPlayback again, so it still needs a URL
                // and a running cell.
                startPlayback();
            }
        });
        // These settings go on the singleton, so they hold for every cell that plays afterwards;
        // progress callbacks arrive every 100 ms.
        PlayerManager.getInstance().setLoop(true);
        PlayerManager.getInstance().setCallBackSpaceMillis(100L);

        // 绑定点击事件
        findViewById(R.id.btn_collect).setOnClickListener(this);
        findViewById(R.id.btn_num).setOnClickListener(this);
        findViewById(R.id.btn_commend).setOnClickListener(this);
        findViewById(R.id.btn_wechat).setOnClickListener(this);
        findViewById(R.id.view_ic_avatar).setOnClickListener(this);
    }

    @Override
    public void releasePlayer() {
        // Release affects the shared player, not just this cell, and clearing the URL forces a new
        // unlock request the next time this video starts.
        PlayerManager.getInstance().release();
        if (videoInfo != null) {
            videoInfo.setUrl(null);
        }

        hideLoading();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The flag is cleared before releasePlayer() so any callback arriving afterwards sees the
        // cell as not running.
        setRuning(false);
        releasePlayer();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Attaching only binds the views; playback begins when the pager reports this page through
        // onPageSelected.
        setRuning(true);
        bindViewData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_collect: {
                collectVideo();
                break;
            }
            case R.id.btn_commend: {
                // A null callback means nothing follows when the comment request completes.
                PermissionHelper.request(getContext(), StateCodes.SCENE_COMMENT, null);
                break;
            }
            case R.id.btn_wechat: {
                // Same as the comment button, for the WeChat scene.
                PermissionHelper.request(getContext(), StateCodes.SCENE_WECHAT, null);
                break;
            }
            default:
                break;
        }
    }

    private void getMediaPath() {
        if (videoInfo == null) {
            return;
        }

        // The dialog text comes from the app config; hideLoading is called on both the result path
        // and the error path.
        showLoading(AppConfig.getInstance().getConfig().getVideo_reday());
        // Captured so the result can be matched against the video this cell holds when it arrives;
        // a recycled cell may have received a different VideoInfo through setVideoInfo in the
        // meantime.
        final VideoInfo requested = videoInfo;
        new VideoPlayPresenter().unlockVideo(videoInfo.getId(),
                videoInfo.getIs_youxun(), new ResultCallback() {
            @Override
            public void onResult(Object data) {
                hideLoading();
                // The instanceof test also rejects null; any other result type, or a result for a
                // video this cell no longer holds, leaves the loading dialog hidden and the player
                // untouched.
                if (data != null && data instanceof VideoInfo && requested == videoInfo) {
                    VideoInfo vi = (VideoInfo) data;

                    // Only the URL is copied from the response; every other field of videoInfo is
                    // kept.
                    videoInfo.setUrl(vi.getUrl());
                    bindViewData();

                    // The cell may have detached while the request ran; in that case stop() is
                    // called instead of starting playback.
                    if (!TextUtils.isEmpty(videoInfo.getUrl()) && isRunning()) {
                        startPlayback();
                    } else {
                        PlayerManager.getInstance().stop();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                // Stopping the shared player first keeps a previous video from playing under the
                // error prompt.
                PlayerManager.getInstance().stop();

                if (isRunning()) {
                    // 3008 shows the message, 4000 opens the unlock dialog, 4100 goes straight to
                    // the reward-ad unlock and any other code shows the message; nothing is shown
                    // once the cell is detached.
                    if (3008 == code && isRunning()) {
                        ToastUtils.showCenter(msg);
                    } else if (4000 == code && isRunning()) {
                        handlePlayError(msg, true);
                    } else if (4100 == code && isRunning()) {
                        handlePlayError(msg, false);
                    } else {

                        ToastUtils.showCenter(msg);
                    }
                }
            }
        });
    }

    private void setRuning(boolean running) {
        this.running = running;
    }

    public final boolean isRunning() {
        return running;
    }

    /**
     * Called by the activity after it stops the player. Reset clears the shared player,
     * registerPlayer binds it to this cell, and then playback starts or the URL is requested.
     */
    public void onPageSelected() {
        PlayerManager.getInstance().reset();
        registerPlayer();
        startPlayback();
    }

    private void playVideoUrl() {
        // Needs a running cell and a non-empty URL. Any Throwable from setting the source or
        // toggling play is printed and swallowed, leaving the player idle.
        if (isRunning() && videoInfo != null && !TextUtils.isEmpty(videoInfo.getUrl())) {
            try {
                PlayerManager.getInstance().setDataSource(videoInfo.getUrl());
                PlayerManager.getInstance().playOrPause();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Returns without effect when there is no video, no context or the cell is detached. An empty
     * URL, null or "", routes to the unlock request; otherwise the stored URL plays.
     */
    public final void startPlayback() {
        if (videoInfo == null) {
            return;
        }

        if (getContext() == null) {
            return;
        }

        if (isRunning()) {
            if (TextUtils.isEmpty(videoInfo.getUrl())) {
                getMediaPath();
            } else {
                playVideoUrl();
            }
        }
    }

    /**
     * Toggles the like on the server behind a loading dialog. On success the icon and count are
     * redrawn from videoInfo's current isLike and likeCount; on error the message is shown as a
     * toast.
     */
    public final void collectVideo() {
        if (videoInfo == null) {
            return;
        }

        showLoading(AppConfig.getInstance().getConfig().getVideo_collect());

        new VideoPlayPresenter().toggleLike(videoInfo.getId(),
                new ResultCallback() {
                    @Override
                    public void onResult(Object data) {
                        hideLoading();

                        if (videoInfo != null) {
                            setLikeStatus(videoInfo.isLike(),
                                    videoInfo.getLikeCount());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();

                        ToastUtils.showCenter(msg);
                    }
                });
    }

    /**
     * The shown count adds one when liked: a likeCount of 41 with like true is formatted from 42,
     * and with like false from 41.
     */
    public final void setLikeStatus(boolean like, int likeCount) {
        ((ImageView) findViewById(R.id.view_iv_collect)).setImageResource(like ?
                R.mipmap.ic_video_collect_true : R.mipmap.ic_video_collect_false);
        ((TextView) findViewById(R.id.view_tv_collect_num))
                .setText(NumberUtils.formatCount(like ? likeCount + 1 : likeCount, true));
    }

    /**
     * With noVip the unlock dialog is shown first, and a status of 1 from it continues into the
     * reward path. If the dialog can't be built or shown, the reward path runs at once. Without
     * noVip, the reward path runs directly; the message is not used there.
     */
    public final void handlePlayError(String message, final boolean noVip) {
        if (noVip) {
            try {
                DeblockingVideoDialog d = new DeblockingVideoDialog(getContext());
                d.setContent(message);
                d.setListener(new BaseDialog.OnChangeListener() {
                    @Override
                    public void onChange(int status) {
                        if (1 == status) {
                            handlePlayError(null, false);
                        }
                    }
                });

                d.show();
            } catch (Throwable throwable) {
                throwable.printStackTrace();

                handlePlayError(null, false);
            }
        } else {
            if (videoInfo != null) {
                // The unlock is recorded only for a rewarded result. Whether updateRecord succeeds
                // or fails, playback is retried, and because the URL is still empty that retry
                // requests it from unlockVideo again.
                PermissionHelper.request(getContext(), StateCodes.SCENE_VIDEO_UNLOCK, new RewardAdCallback() {
                    @Override
                    public void onRewardCompleted(PermissionResult result) {
                        if (result.isRewarded()) {
                            if (videoInfo == null) {
                                return;
                            }

                            new VideoPlayPresenter().updateRecord(videoInfo.getId(),
                                    StateCodes.SCENE_VIDEO_UNLOCK, new ResultCallback() {
                                @Override
                                public void onResult(Object data) {
                                    hideLoading();
                                    startPlayback();
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    hideLoading();
                                    startPlayback();
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * An existing dialog is reused with the new message. Any failure while building or showing it
     * is printed and ignored, so callers go on without a dialog.
     */
    public final void showLoading(String message) {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingProgress(getContext());
            }

            loadingDialog.setMessage(message);
            loadingDialog.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The reference is dropped even when the dialog wasn't showing, so the next showLoading always
     * builds a fresh dialog.
     */
    public final void hideLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            loadingDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the reference only. Views are bound on attach or after an unlock, and the position
     * argument is not kept.
     */
    public void setVideoInfo(VideoInfo videoInfo, int position) {
        this.videoInfo = videoInfo;
    }

    public final void bindViewData() {
        if (videoInfo == null) {
            return;
        }

        TextView commendTv = findViewById(R.id.view_tv_commend_num);
        commendTv.getPaint().setFakeBoldText(false);
        // The comment count is drawn from NumberUtils.randomInt(10000, 50000) on each bind rather
        // than read from videoInfo, so it can change every time the cell reattaches.
        commendTv.setText(NumberUtils.formatCount(NumberUtils.randomInt(10000, 50000), true));

        TextView descTv = findViewById(R.id.view_tv_desp);
        TextView nickTv = findViewById(R.id.user_tv_nickname);
        ImageView icon = findViewById(R.id.view_ic_avatar);
        TextView numTv = findViewById(R.id.view_tv_num);

        descTv.setText(videoInfo.getTitle());
        // The description is hidden when the title is null or empty.
        descTv.setVisibility(TextUtils.isEmpty(videoInfo.getTitle()) ? View.GONE : View.VISIBLE);
        ImageLoader.getInstance().loadAvatar(icon, videoInfo.getAvatar());
        nickTv.setText(TextProcessor.getInstance().processText(videoInfo.getNickname()));

        // Draws the collect icon and count with the plus-one rule for liked videos.
        setLikeStatus(videoInfo.isLike(), videoInfo.getLikeCount());

        ((ImageView) findViewById(R.id.view_iv_collect)).setImageResource(videoInfo.isLike() ?
                R.mipmap.ic_video_collect_true : R.mipmap.ic_video_collect_false);
        ((TextView) findViewById(R.id.view_tv_collect_num))
                .setText(NumberUtils.formatCount(videoInfo.isLike() ?
                        videoInfo.getLikeCount() + 1 : videoInfo.getLikeCount(), true));

        // The play count is formatted from videoInfo.getNum().
        numTv.setText(NumberUtils.formatCountText(videoInfo.getNum(), true));

        // The cover view comes from the base player and may be null, in which case no cover is
        // loaded.
        ImageView coverView = getVideoCover();
        if (coverView != null) {
            ImageLoader.getInstance().loadImage(coverView, videoInfo.getCover_url());
        }
    }
}
