/*
 * Drives the overlay of a video player. It wires click and seek listeners to views found by id,
 * shows or hides the loading, play, unlock and mobile-network views by player state, and keeps the
 * seek bar and time labels in step with the playback that is reported. The layout comes from
 * getLayoutId, which subclasses override. A preview limit, previewDuration, caps the seek bar
 * range and drives a countdown tip. isVip, set on player state 5, makes any drag during a preview
 * jump to the end. View fields stay null until initViews finds them.
 */
package x.y.movie.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.player.base.BaseController;
import com.means.paperwork.subscribe.R;

import app.util.AppConfig;
import media.player.core.manager.PlayerManager;
import media.player.core.util.TimeUtils;

/**
 * base controller
 */

public class BaseMovieController extends BaseController {

    public View playView;     // 播放按钮
    public TextView tipsView;
    public TextView totalDurationView;//总时长显示
    public View mobileView;// 移动网络继续播放按钮
    public TextView currentDurationView;//当前时间显示
    public View deblockingView;// 解锁按钮
    public ProgressBar loadingView;//加载中显示
    public SeekBar seekBar;//控制条
    /**
     * True while the user holds the seek bar. While it is true, onProgress stops moving the thumb
     * so that playback updates do not pull it away from the finger.
     */
    public boolean isSeeking;// 拖动进度条
    /**
     * Preview limit in the same units as the seek bar, milliseconds when it is set from a string.
     * 0 means no limit. A positive value replaces the full duration as the seek bar maximum and as
     * the total-time label.
     */
    public long previewDuration = 0;
    /**
     * Set to true on player state 5 and never set back to false in this class.
     */
    public boolean isVip;

    public BaseMovieController(Context context) {
        super(context);
    }

    public BaseMovieController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseMovieController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化控件及点击、拖动监听
     */
    @Override
    public void initViews() {
        // A single listener serves every clickable view and picks its action by view id.
        OnClickListener controllerViewListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.controller_title_back:
                        // In full screen the back button asks the callback to leave full screen;
                        // otherwise it goes back through the listener.
                        if (isFullScreen()) {
                            if (controllerCallback != null) {
                                controllerCallback.onFullScreen();
                            }
                        } else {
                            if (controllerListener != null) {
                                controllerListener.onBack();
                            }
                        }
                        break;
                    case R.id.controller_btn_danmu:
                        // Hiding pauses danmaku first and removes the view 200 ms later. Showing
                        // makes the view visible first and then resumes danmaku.
                        if (danmuView != null) {
                            if (danmuView.getVisibility() == VISIBLE) {
                                PlayerManager.getInstance().pauseDanmaku();
                                danmuView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        danmuView.setVisibility(GONE);
                                    }
                                }, 200);
                            } else {
                                danmuView.setVisibility(VISIBLE);
                                PlayerManager.getInstance().resumeDanmaku();
                            }
                        }
                        break;
                    case R.id.controller_btn_fullscreen:
                        if (controllerCallback != null) {
                            controllerCallback.onFullScreen();
                        }
                        break;
                    case R.id.controller_root_view:
                        if (controllerCallback != null) {
                            controllerCallback.onPlayClick();
                        }
                        break;
                    case R.id.controller_deblocking:
                        if (controllerListener != null) {
                            controllerListener.onUnlockClick();
                        }
                        break;
                    case R.id.controller_mobile:
                        // Mobile-network playback is switched on in PlayerManager before the play
                        // request, so that request runs with the flag already set.
                        PlayerManager.getInstance().setMobileNetworkPlay(true);

                        if (controllerCallback != null) {
                            controllerCallback.onPlayClick();
                        }
                        break;
                }
            }
        };

        // title
        findViewById(R.id.controller_title_back).setOnClickListener(controllerViewListener);

        // bottom
        findViewById(R.id.controller_btn_danmu).setOnClickListener(controllerViewListener);
        findViewById(R.id.controller_btn_fullscreen).setOnClickListener(controllerViewListener);

        // root click
        findViewById(R.id.controller_root_view).setOnClickListener(controllerViewListener);

        playView = findViewById(R.id.controller_play);

        loadingView = findViewById(R.id.controller_loading);

        mobileView = findViewById(R.id.controller_mobile);

        currentDurationView = findViewById(R.id.controller_current_duration);

        totalDurationView = findViewById(R.id.controller_total_duration);

        tipsView = findViewById(R.id.controller_tips);

        deblockingView = findViewById(R.id.controller_deblocking);

        deblockingView.setOnClickListener(controllerViewListener);

        mobileView.setOnClickListener(controllerViewListener);

        seekBar = findViewById(R.id.controller_seek_bar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (currentDurationView != null) {
                    // The label follows every progress change, from user drags and from onProgress
                    // and updateProgress alike.
                    currentDurationView.setText(TimeUtils.getInstance().formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 按下进度条
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeeking = false;
                // During a preview, a VIP's drag always jumps to the end of the media, whatever
                // point was chosen.
                if(isVip&&previewDuration>0){
                    PlayerManager.getInstance().seekToEnd();
                    return;
                }

                int progress = seekBar.getProgress();
                // With a preview limit, 0 seeks to the start, a progress at or past the full media
                // duration seeks to the end, and any other value seeks to that point. Without a
                // limit the progress is used directly.
                if (previewDuration > 0) {
                    long totalDuration = PlayerManager.getInstance().getDuration();
                    if (progress == 0) {
                        PlayerManager.getInstance().seekTo(0);
                    } else if (progress >= totalDuration) {
                        PlayerManager.getInstance().seekToEnd();
                    } else {
                        PlayerManager.getInstance().seekTo(progress);
                    }
                } else {
                    PlayerManager.getInstance().seekTo(progress);
                }
            }
        });

    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (seekBar != null) {
            if (seekBar.getSecondaryProgress() != percent) {
                // percent is scaled to the bar's maximum. With a max of 60000 and percent 25, the
                // secondary progress becomes 15000. The long cast keeps max * percent from
                // overflowing int.
                seekBar.setSecondaryProgress((int) ((long) seekBar.getMax() * percent / 100));
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Returns 0 here. MovieVerticalController returns a real layout resource.
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onReset() {
        // Shows only the play button and clears the progress and the total-time label. The seek
        // bar maximum is left as it was, so onProgress will not recompute it while it stays
        // positive.
        setControlsVisibility(INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        if (seekBar != null) {
            seekBar.setProgress(0);
        }
        if (totalDurationView != null) {
            totalDurationView.setText(TimeUtils.getInstance().formatTime(0));
        }
        if (tipsView != null) {
            tipsView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setTitleTopOffset(int heightOffset) {
        // The title margin and the tool bar both take the same offset. Their params are changed in
        // place.
        findViewById(R.id.controller_title_margin).getLayoutParams().height = heightOffset;
        findViewById(R.id.controller_tool_bar).getLayoutParams().height = heightOffset;
    }

    @Override
    public void setVideoTitle(String videoTitle) {
        // The title is set only when getOrientation() returns 1.
        if (getOrientation() == 1) {
            TextView titleView = findViewById(R.id.controller_title);
            titleView.setText(videoTitle);
        }
    }

    @Override
    public void onPlayerStateChanged(int currentPlayerState, String errorMsg) {
        switch (currentPlayerState) {
            case 0:
            case 6:
                onReset();
                break;
            case 1:
                setControlsVisibility(VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                break;
            case 2:
                // Danmaku resumes only if the user left the danmu view visible.
                if (danmuView != null && danmuView.getVisibility() == VISIBLE) {
                    PlayerManager.getInstance().resumeDanmaku();
                }
                setControlsVisibility(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                if (controllerListener != null) {
                    // In state 2 every control is hidden and the listener is asked for an unlock
                    // check.
                    controllerListener.onRequestDeblocking();
                }
                break;
            case 3:
                setControlsVisibility(INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                break;
            case 4:
                setControlsVisibility(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE);
                break;
            case 5:
                isVip=true;
                // With a preview limit, state 5 shows the unlock view and the VIP preview tip text
                // from config. Without a limit it shows the play button.
                if (previewDuration > 0) {
                    setControlsVisibility(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
                    if (tipsView != null) {
                        tipsView.setText(AppConfig.getInstance().getConfig().getMovie_vip_play2());
                    }
                } else {
                    setControlsVisibility(INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                }

                // In full screen the unlock action is also triggered on the listener directly.
                if (isFullScreen()) {
                    if (controllerListener != null) {
                        controllerListener.onUnlockClick();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgress(final long position, final long duration, int bufferedPercent) {
        if (seekBar != null) {
            // The update is posted to the view's queue, so it runs on the UI thread with the
            // captured position and duration.
            post(new Runnable() {
                @Override
                public void run() {
                    if (seekBar != null) {
                        // The maximum is set only while it is 0 or less, so the first update fixes
                        // it. For example, a 30000 preview gives a max of 30000 even when the
                        // media runs 600000.
                        if (seekBar.getMax() <= 0) {
                            seekBar.setMax((int) (previewDuration > 0 ? previewDuration : duration));
                            if (totalDurationView != null) {
                                totalDurationView.setText(TimeUtils.getInstance().formatTime(previewDuration > 0 ? previewDuration : duration));
                            }
                        }
                        if (!isSeeking) {
                            // The position is cast to int, which holds up to about 24.8 days in
                            // milliseconds.
                            seekBar.setProgress((int) position);
                        }
                    }

                    // The tip format comes from config, with the remaining time filled in. A
                    // preview of 30000 at position 12000 formats 18000.
                    if (tipsView != null && previewDuration > 0) {
                        // The countdown shows the preview length minus position.
                        tipsView.setText(String.format(AppConfig.getInstance().getConfig().getMovie_try(), TimeUtils.getInstance().formatTime(previewDuration - position)));
                    }

                }
            });
        }
    }

    @Override
    public void updateProgress(long position, long duration) {
        // Uses the same maximum rule as onProgress but runs synchronously, and it moves the thumb
        // even while the user is dragging.
        if (seekBar != null) {
            if (seekBar.getMax() <= 0) {
                seekBar.setMax((int) (previewDuration > 0 ? previewDuration : duration));
                if (totalDurationView != null) {
                    totalDurationView.setText(TimeUtils.getInstance().formatTime(previewDuration > 0 ? previewDuration : duration));
                }
            }
            seekBar.setProgress((int) position);
        }
    }

    @Override
    public void setPreViewTotalDuration(String durationStr) {
        // durationStr is parsed to seconds and converted to milliseconds, so a value parsed as 30
        // becomes 30000. A zero or negative result leaves the current preview limit unchanged.
        int duration = TimeUtils.getInstance().parseSeconds(durationStr);
        if (duration > 0) {
            setPreViewTotalDuration(duration * 1000);
        }
    }

    public void setPreViewTotalDuration(long duration) {
        if (duration > 0) {//资源预览最大时长
            if (tipsView != null) {
                tipsView.setVisibility(VISIBLE);
            }
            try {
                previewDuration = duration;
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                // The total-time label shows the preview length, not the media duration.
                if (totalDurationView != null) {
                    totalDurationView.setText(TimeUtils.getInstance().formatTime(previewDuration));
                }
            }
        } else {
            // A non-positive duration hides the tip and leaves previewDuration unchanged.
            if (tipsView != null) {
                tipsView.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * 设置各控件是否显示或隐藏
     *
     * @param loading      loading 加载条
     * @param play         开始播放按钮
     * @param deblocking   解锁按钮
     * @param mobile       移动网络提醒
     */
    public final void setControlsVisibility(int loading, int play, int deblocking, int mobile) {
        // Each argument is a View visibility constant, and a view that was not found is skipped.
        if (loadingView != null) {
            loadingView.setVisibility(loading);
        }
        if (playView != null) {
            playView.setVisibility(play);
        }
        if (deblockingView != null) {
            deblockingView.setVisibility(deblocking);
        }
        if (mobileView != null) {
            mobileView.setVisibility(mobile);
        }
    }
}
