/*
 * Dialog that cannot be cancelled and, when asked, shows itself and animates its bar from 0 to a
 * target over one second. It calls a listener when the animated value reaches the target.
 * ProgressPosition uses it as its loading indicator while an unlock request runs.
 */
package x.y.movie.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import com.means.paperwork.subscribe.R;

import app.util.NumberUtils;

import x.y.base.BaseDialog;

public class Progress extends BaseDialog {

    public ProgressBar progressBar;
    public ProgressListener progressListener;

    public static Progress newInstance(Context context) {
        return new Progress(context);
    }

    @SuppressLint("ObjectAnimatorBinding")
    public void animateTo(final int progress) {
        show();
        progressBar = findViewById(R.id.pb_progress);
        // With a max of 100 the target reads as a percentage.
        progressBar.setMax(100);
        // Parses the literal "1", so the duration is 1000 ms.
        long duration = (long) (1000 * NumberUtils.parseDoubleOr("1", 1d));
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "number", 0, progress);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int toProgress = (int)animation.getAnimatedValue();
                if (progressBar != null) {
                    progressBar.setProgress(toProgress);
                }
                // The listener fires on the frame whose value equals the target. For example,
                // ProgressPosition's loading call fires it when the bar reaches 90.
                if (toProgress == progress) {
                    if (progressListener != null) {
                        progressListener.onProgress(progress);
                    }
                }
            }
        });
        animator.start();
    }

    public Progress(Context context) {
        super(context);
        setContentView(R.layout.dialog_progress);
        adjustWidth();
        // Neither back press nor an outside touch closes it, so only a dismiss call from code
        // hides it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onContentLoaded() {
    }




    public interface ProgressListener {
        void onProgress(int progress);
    }
}
