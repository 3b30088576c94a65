/*
 * A frame layout that inflates an avatar image and, in repeated cycles, slides it in a straight
 * line from (0, 0) toward end coordinates taken from ScreenUtils, then clears the image and waits
 * before the next cycle. Durations come from HomeConfigManager as strings of seconds and are
 * stored in milliseconds. scheduleNext() starts the loop by posting a ScheduleTask, which calls
 * playAnimation(false). The vertical animator's listener ends each cycle and posts the next task,
 * so the loop runs until stopAnimation() removes the pending task and cancels both animators. A
 * shared initialized flag in HomeConfigManager lets a start scheduled before the flag is set run
 * at once, while later starts wait a full interval.
 */
package x.y.video.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.means.paperwork.subscribe.R;

import app.ads.PermissionHelper;
import ad.reward.PermissionResult;
import ad.listener.RewardAdCallback;
import app.constants.StateCodes;
import app.home.HomeConfigManager;
import app.util.NumberUtils;
import app.util.ScreenUtils;

public class AnchorView extends FrameLayout {
    /**
     * Looked up and given its click listener on the first playAnimation call, so it stays null
     * until then; the update listeners and stopAnimation check for that.
     */
    public ImageView avatarView;
    /**
     * Both animators are set to null whenever they are cancelled, so a non-null value means the
     * cycle they belong to has not been ended.
     */
    public ObjectAnimator horizontalAnimator;
    public ObjectAnimator verticalAnimator;
    /**
     * In milliseconds. It stays 0 if the configured seconds are zero or negative, because the
     * setters ignore such values instead of storing them.
     */
    public long animationDuration  = 0;
    public long intervalDuration   = 0;
    /**
     * The one runnable that stopAnimation can remove. Each post replaces it, so only the latest
     * posted task can be cancelled through this field.
     */
    public ScheduleTask pendingTask;

    public AnchorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(context, R.layout.view_anchor_avatar, this);

        // An unparsable value falls back to 20 s, or 10 s for the interval; for example "15"
        // becomes 15000 ms.
        setAnimationDurtaion(NumberUtils.parseIntOrDefault(HomeConfigManager.getInstance().getPicTimeLength(), 20));
        setIntervalDurtaion(NumberUtils.parseIntOrDefault(HomeConfigManager.getInstance().getPicTimeSpace(), 10));

        // In this config mode the avatar starts hidden unless outside the promo window, the same
        // test scheduleNext uses before it schedules anything.
        if (HomeConfigManager.getInstance().isYouxun()
                && !HomeConfigManager.getInstance().isOutsidePromoWindow()) {
            findViewById(R.id.user_anatar).setVisibility(GONE);
        }
    }

    /**
     * 滚动时间
     * @param seconds 秒
     */
    public void setAnimationDurtaion(int seconds) {
        // Zero or negative input leaves the current duration unchanged.
        if (seconds <= 0) {
            return;
        }

        // Multiplying by 1000L widens to long before the product is formed, so large second counts
        // cannot overflow int, and the long overload is chosen; for example 20 becomes 20000 ms.
        setAnimationDurtaion(seconds * 1000L);
    }

    public void setAnimationDurtaion(long dur) {
        if (dur <= 0) {
            return;
        }

        animationDuration = dur;
    }

    /**
     * 滚动间隔时间
     * @param seconds 秒
     */
    public void setIntervalDurtaion(int seconds) {
        if (seconds <= 0) {
            return;
        }

        // Same conversion as for the animation duration: 10 seconds becomes a 10000 ms gap between
        // cycles.
        setIntervalDurtaion(seconds * 1000L);
    }

    public void setIntervalDurtaion(long dur) {
        if (dur <= 0) {
            return;
        }

        intervalDuration = dur;
    }

    public void scheduleNext() {
        // Cancelling first means repeated calls never leave two tasks posted or two cycles
        // running.
        stopAnimation();

        // In the isYouxun mode nothing is scheduled while inside the promo window; the view is
        // only stopped.
        if (HomeConfigManager.getInstance().isYouxun()) {
            if (HomeConfigManager.getInstance().isOutsidePromoWindow()) {
                pendingTask = new ScheduleTask();
                // The delay is 0 until the shared flag is set and intervalDuration afterwards, and
                // the flag is set right after posting.
                postDelayed(pendingTask, HomeConfigManager.getInstance().isInitialized() ? intervalDuration : 0);
                HomeConfigManager.getInstance().setInitialized(true);
            }
        } else {
            pendingTask = new ScheduleTask();
            postDelayed(pendingTask, HomeConfigManager.getInstance().isInitialized() ? intervalDuration : 0);
            HomeConfigManager.getInstance().setInitialized(true);
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    public void playAnimation(boolean force) {
        // ScheduleTask passes false. At that point the previous cycle's listener has already
        // cancelled and nulled both animators, or scheduleNext has stopped them.
        if (force) {
            stopAnimation();
        }

        // The lookup and the click listener happen only once per view. A click sends the
        // anchor-scene request with a callback that does nothing on completion.
        if (avatarView == null) {
            avatarView = findViewById(R.id.user_anatar);
            avatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionHelper.request(getContext(), StateCodes.SCENE_ANCHOR, new RewardAdCallback() {
                        @Override
                        public void onRewardCompleted(PermissionResult result) {
                        }
                    });
                }
            });
        }

        // 加载默认头像
        HomeConfigManager.getInstance().getDefaultAvatar();
        // Set again on each cycle because the end of a cycle and stopAnimation both clear the
        // image to resource 0.
        avatarView.setImageResource(R.mipmap.ic_anchor_default);

        // The animated value reaches the avatar only through the update listener, which calls
        // setX; the end X is derived by ScreenUtils from the screen width.
        horizontalAnimator = ObjectAnimator.ofInt(this, "number", 0,
                ScreenUtils.getInstance().getAnimationEndX(ScreenUtils.getInstance().getScreenWidth()));
        horizontalAnimator.setDuration(animationDuration);
        horizontalAnimator.setInterpolator(new LinearInterpolator());
        horizontalAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //获取当前动画的进度值，整型
                int currentValue = (Integer) valueAnimator.getAnimatedValue();
                if (avatarView != null) {
                    avatarView.setX(currentValue);
                }
            }
        });
        horizontalAnimator.start();

        // Both animators share the duration and linear interpolator, so the path is straight. For
        // example, an end point of (800, 600) over 20000 ms moves the avatar 40 px right and 30 px
        // down per second.
        int targetY = ScreenUtils.getInstance().getAnimationEndY();
        verticalAnimator = ObjectAnimator.ofInt(this, "number", 0, targetY);
        verticalAnimator.setDuration(animationDuration);
        verticalAnimator.setInterpolator(new LinearInterpolator());
        verticalAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //获取当前动画的进度值，整型
                int currentValue = (Integer) valueAnimator.getAnimatedValue();
                if (avatarView != null) {
                    avatarView.setY(currentValue);
                }

                // The vertical animator alone ends the cycle. When its value equals the end value
                // it cancels both animators, clears the image and posts the next cycle.
                if (targetY == currentValue) {
                    if (horizontalAnimator != null) {
                        horizontalAnimator.cancel();
                        horizontalAnimator = null;
                    }

                    if (verticalAnimator != null) {
                        verticalAnimator.cancel();
                        verticalAnimator = null;
                    }

                    if (avatarView != null) {
                        avatarView.setImageResource(0);
                    }

                    // Unlike scheduleNext, this ignores the initialized flag, so every later cycle
                    // waits a full intervalDuration.
                    pendingTask = new ScheduleTask();
                    postDelayed(pendingTask, intervalDuration);
                }
            }
        });
        verticalAnimator.start();
    }

    public void stopAnimation() {
        if (horizontalAnimator != null) {
            horizontalAnimator.cancel();
            horizontalAnimator = null;
        }

        if (verticalAnimator != null) {
            verticalAnimator.cancel();
            verticalAnimator = null;
        }

        // Clearing the image means a stopped view shows no avatar even though the image view stays
        // visible.
        if (avatarView != null) {
            avatarView.setImageResource(0);
        }

        // The loop only continues through this posted task, so removing it ends the repeating
        // cycles.
        if (pendingTask != null) {
            removeCallbacks(pendingTask);
            pendingTask = null;
        }
    }

    /**
     * An inner class, so each task is tied to the view that posted it and restarts that view's
     * animation.
     */
    public class ScheduleTask implements Runnable {
        @Override
        public void run() {
            playAnimation(false);
        }
    }
}
