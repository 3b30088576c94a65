/*
 * Abstract base for an overlay view whose subclass supplies the layout. It can run a per-second
 * countdown that writes the remaining seconds into the window_delayed text view and, when time
 * runs out, dispatches the result of AppConfig.load through TaskDispatcher. At most one timer is
 * held in countDownTimer, and detaching the view cancels it.
 */
package x.y.bise.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.means.paperwork.subscribe.R;

import app.util.AppConfig;
import app.base.util.TaskDispatcher;

import java.util.Locale;

public abstract class BaseToastView extends FrameLayout {

    public CountDownTimer countDownTimer;
    public TextView messageTextView;

    public static TextView getTextView(BaseToastView v) {
        return v.messageTextView;
    }

    public BaseToastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseToastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutId() runs during construction, before subclass field initializers, so overrides
        // must return a resource id that does not depend on subclass fields.
        View.inflate(context, getLayoutId(), this);
    }

    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void setText(String text) {

    }

    public void setTextSize(float size) {

    }

    public void setTextColor(int color) {

    }

    public void setBackGroundColor(int color) {

    }

    public void setViewHeight(int height) {

    }

    public void startCountDown(int seconds) {
        if (seconds <= 0) {
            return;
        }
        // Both early returns come before the cancel below, so they leave any timer that is already
        // running untouched.
        if (findViewById(R.id.window_delayed) == null) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        messageTextView = findViewById(R.id.window_delayed);
        // the extra 500 ms lets the first tick still show the full number of seconds
        countDownTimer = new CountDownTimer(seconds * 1000 + 500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (getTextView(BaseToastView.this)!=null) {
                    // With seconds = 3 the timer lasts 3500 ms, so the first tick gets about 3500
                    // ms and 3500 / 1000 shows 3; each later tick shows one less.
                    long s = millisUntilFinished / 1000;
                    getTextView(BaseToastView.this).setText(String.format(Locale.CHINESE, "(%d秒)", s));
                }
            }

            @Override
            public void onFinish() {
                TaskDispatcher.getInstance().dispatch(AppConfig.getInstance().load(BaseToastView.this.getContext()));
            }
        };
        countDownTimer.start();
    }

    public abstract int getLayoutId();

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so it no longer ticks or dispatches the load for a view that has left
        // the window.
        cancelTimer();
    }
}
