/*
 * Drives the overlay of a full-screen player: a loading spinner, a start button, a mobile-network
 * prompt and a bottom progress bar. initViews binds these views. After that, the player callbacks
 * onPlayerStateChanged, onProgress and onBufferingUpdate change what is visible through
 * setViewVisibility and update the bar. The bar's max starts at 0 and is taken from the first
 * duration seen after each reset, so onReset has to clear it between videos. Taps on start or
 * mobile-play go to the shared controllerListener. Mobile-play first turns on mobile-data playback
 * in PlayerManager.
 */
package x.y.video.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.AppConfig;

import com.android.player.base.BaseController;
import com.means.paperwork.subscribe.R;

import media.player.core.manager.PlayerManager;

public class FullScreenController extends BaseController {


    public ProgressBar loadingBar;//加载进度条
    public ProgressBar bottomProgress;//进度条

    /**
     * Both views are null until initViews runs, which is why setViewVisibility checks each one.
     */
    public View startView;
    public View mobileView;

    public FullScreenController(Context context) {
        this(context, null);
    }

    public FullScreenController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_fullscreen_controller_layout;
    }

    @Override
    public void initViews() {
        loadingBar = findViewById(R.id.video_loading);

        bottomProgress = findViewById(R.id.video_bottom_progress);
        // A max of 0 means no duration is known yet; onProgress replaces it with the real duration
        // on its first call.
        bottomProgress.setMax(0);
        bottomProgress.setProgress(0);

        startView = findViewById(R.id.video_start);
        mobileView = findViewById(R.id.video_mobile);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    // Both buttons start playback. The mobile-play button sets the mobile-network
                    // flag before the listener is told to start, so the flag is already in place
                    // when play begins.
                    case R.id.video_start:
                    case R.id.video_mobile_play:

                        if (v.getId() == R.id.video_mobile_play) {
                            PlayerManager.getInstance().setMobileNetworkPlay(true);
                        }

                        // With no controllerListener set, a tap does nothing beyond setting the
                        // mobile flag.
                        if (null != FullScreenController.this.controllerListener) {
                            FullScreenController.this.controllerListener.onStartPlay();
                        }

                        break;
                }
            }
        };
        startView.setOnClickListener(onClickListener);
        findViewById(R.id.video_mobile_play).setOnClickListener(onClickListener);

        TextView textView = findViewById(R.id.video_mobile_tips);
        // The tip text is read from the app config once, when the views are built, so later config
        // changes don't reach it.
        textView.setText(AppConfig.getInstance().getConfig().getVideo_mobile_tips());

        // Initial state shows only the start button, matching onReset().
        setViewVisibility(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBufferingUpdate(int progress) {
        if (bottomProgress != null && bottomProgress.getSecondaryProgress() != progress) {
            // The buffer percent is scaled to the bar's max. For example, a max of 60000 with 25
            // gives a secondary progress of 15000. The long cast keeps max*progress from
            // overflowing int.
            bottomProgress.setSecondaryProgress((int) ((long) bottomProgress.getMax() * progress / 100));
        }
    }

    @Override
    public void onReset() {
        // Max is cleared so the next video adopts its own duration.
        if (bottomProgress != null) {
            bottomProgress.setMax(0);
            bottomProgress.setSecondaryProgress(0);
            bottomProgress.setProgress(0);
        }
        setViewVisibility(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
    }

    /**
     * States 0 and 5 both fall back to onReset(); unlisted states leave visibility unchanged.
     */
    @Override
    public void onPlayerStateChanged(int playState, String msg) {
        // Arguments are in the order loading, start, third, mobile. Case 1 shows only the loading
        // bar, 2 hides everything, 3 and 6 show the start button, and 4 shows only the mobile
        // prompt.
        switch (playState) {
            case 1:
                setViewVisibility(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                break;
            case 2:
                setViewVisibility(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                break;
            case 3:
                setViewVisibility(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
                break;
            case 4:
                setViewVisibility(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
                break;
            case 0:
            case 5:
                onReset();
                break;
            case 6:
                setViewVisibility(View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
                break;
        }
    }


    @Override
    public void onProgress(long position, long duration, int percent) {
        if (bottomProgress != null) {
            // The max is set only once per video, from the first duration after a reset; the int
            // cast assumes the duration fits in an int.
            if (bottomProgress.getMax() == 0) {
                bottomProgress.setMax((int) duration);
            }
            if (bottomProgress.getSecondaryProgress() != percent) {
                // Scaled the same way as buffering, but against the given duration: a duration of
                // 200000 with percent 50 gives 100000.
                bottomProgress.setSecondaryProgress((int) (duration * percent / 100));
            }

            // Position shares its units with duration, because the max was taken from the
            // duration.
            bottomProgress.setProgress((int) position);

        }
    }

    /**
     * viewParentVisibility is accepted but not applied; mobileVisibility drives mobileView.
     */
    public final void setViewVisibility(int loadingVisibility, int startVisibility, int viewParentVisibility, int mobileVisibility) {
        if (loadingBar != null) {
            loadingBar.setVisibility(loadingVisibility);
        }
        if (startView != null) {
            startView.setVisibility(startVisibility);
        }
        if (mobileView != null) {
            mobileView.setVisibility(mobileVisibility);
        }

    }
}
