/*
 * Makes an image view shake diagonally while it holds a drawable. setImageDrawable starts or stops
 * the motion depending on whether a drawable is present, and onDetachedFromWindow stops it. Both
 * paths use a single AnimatorSet that is built lazily once and then reused on later starts.
 */
package x.base.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import app.data.AppUtils;

public class GifImageView extends AppCompatImageView {

    /**
     * Built on the first startAnimation call and kept afterwards. It stays null until then, so
     * stopAnimation before any start does nothing.
     */
    public AnimatorSet animatorSet;

    public GifImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 开始动画
     */
    public void startAnimation() {
        // Only the first call builds the animators; later calls restart the same set.
        if (animatorSet == null) {
            // 创建位移动画
            ValueAnimator translationX = ObjectAnimator.ofFloat(this, "translationX", 0f, AppUtils.dp2px(20.0F));
            // Both axes run from 0 to 20 dp with identical settings, so the view moves along a
            // 45-degree diagonal, down and right, then back.
            ValueAnimator translationY = ObjectAnimator.ofFloat(this, "translationY", 0f, AppUtils.dp2px(20.0F));

            // 设置动画时长和插值器
            translationX.setDuration(300);
            translationX.setInterpolator(new AccelerateDecelerateInterpolator());
            // INFINITE with REVERSE plays each 300 ms leg forward and then backward, a 600 ms
            // round trip that repeats until cancelled.
            translationX.setRepeatCount(ValueAnimator.INFINITE);
            translationX.setRepeatMode(ValueAnimator.REVERSE);

            translationY.setDuration(300);
            translationY.setInterpolator(new AccelerateDecelerateInterpolator());
            translationY.setRepeatCount(ValueAnimator.INFINITE);
            translationY.setRepeatMode(ValueAnimator.REVERSE);


            // 组合动画
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(translationX, translationY);
        }

        // 开始动画
        animatorSet.start();
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        if (animatorSet != null) {
            // cancel leaves the view at whatever translation it had reached, and the set is kept
            // for the next start.
            animatorSet.cancel();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 确保View从窗口移除时停止动画
        stopAnimation();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);

        // A null drawable clears the image and also halts the motion.
        if (drawable != null) {
            // 当设置了新的图片时，开始动画
            startAnimation();
        } else {
            // 当图片被移除时，停止动画
            stopAnimation();
        }
    }
}
