/*
 * Shows three growing counters labelled day, month and quarter, with texts from the deblocking
 * section of the home config. start() seeds the counters from the string stored under "a" in
 * KvStore, or from the config's comma-separated default, and then starts a one-second timer. Each
 * tick adds random amounts, rewrites the views and saves the new triple under "a", so later starts
 * resume from the last saved numbers. Both stop() and a new start() cancel the running timer.
 */
package x.y.user.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.means.paperwork.subscribe.R;

import app.home.HomeConfigManager;
import app.data.KvStore;
import app.util.NumberUtils;

import x.y.bise.bean.SuperDeblocking;

public class SuperUserInit extends RelativeLayout {
    public CountDownTimer timer;
    /**
     * Together with the two fields below, parsed from and saved as a "day,month,quarter" string
     * under key "a".
     */
    public long dayCount;
    public long monthCount;
    public long quarterCount;
    public TextView dayNumView;
    public TextView monthNumView;
    public TextView quarterNumView;

    public SuperUserInit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperUserInit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_super_user_view, this);
    }

    public void start() {
        // The views are looked up once on the first start and reused after that.
        if (dayNumView == null) {
            dayNumView = findViewById(R.id.tv_num1);
            monthNumView = findViewById(R.id.tv_num2);
            quarterNumView = findViewById(R.id.tv_num3);
        }
        SuperDeblocking deblocking = HomeConfigManager.getInstance().getConfig().getDeblocking();
        if (deblocking != null) {
            // A saved value takes precedence over the config default, so the counts continue from
            // where the last tick left them.
            String mOldCount = KvStore.getInstance().getString2("a");
            if (TextUtils.isEmpty(mOldCount)) {
                mOldCount = deblocking.getDeblocking_number_people();
            }
            if (!TextUtils.isEmpty(mOldCount)) {
                // Needs at least three comma-separated parts; for example "120,40,15" gives
                // dayCount 120, monthCount 40 and quarterCount 15.
                String[] mOldNumArray = mOldCount.split(",");
                dayCount = NumberUtils.parseLongSafe(mOldNumArray[0]);
                monthCount = NumberUtils.parseLongSafe(mOldNumArray[1]);
                quarterCount = NumberUtils.parseLongSafe(mOldNumArray[2]);
                // The config format strings receive a long, so they need a matching integer
                // specifier.
                dayNumView.setText(String.format(deblocking.getDay_format(), dayCount));
                monthNumView.setText(String.format(deblocking.getMoon_format(), monthCount));
                quarterNumView.setText(String.format(deblocking.getQuarter_format(), quarterCount));
            }

            ((TextView) this.findViewById(R.id.tv_tips)).setText(deblocking.getDeblocking_tips());
            ((TextView) this.findViewById(R.id.day_submit)).setText(deblocking.getDay_submit());
            ((TextView) this.findViewById(R.id.moon_submit)).setText(deblocking.getMoon_submit());
            ((TextView) this.findViewById(R.id.quarter_submit)).setText(deblocking.getQuarter_submit());
            ((TextView) this.findViewById(R.id.day_desc)).setText(deblocking.getDay_desc());
        }
        // The timer starts even when deblocking is null; its ticks then return early and change
        // nothing.
        startTimer();
    }

    public final void startTimer() {
        // Ticks every second for 24 hours; each call first cancels the timer it replaces.
        cancelTimer();
        // The total is 86,400,000 ms, ticking every 1,000 ms.
        timer = new CountDownTimer(24 * 60 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                SuperDeblocking deblocking = HomeConfigManager.getInstance().getConfig().getDeblocking();
                if (deblocking == null) {
                    return;
                }
                // The counts only grow, and the day counter gets the larger range, so it pulls
                // ahead of the other two.
                dayCount += NumberUtils.randomInt(5, 10);
                monthCount += NumberUtils.randomInt(2, 4);
                quarterCount += NumberUtils.randomInt(2, 4);
                // startTimer is public and can run before start() has looked up the views; the
                // counts still advance and are saved.
                if (dayNumView != null) {
                    dayNumView.setText(String.format(deblocking.getDay_format(), dayCount));
                    monthNumView.setText(String.format(deblocking.getMoon_format(), monthCount));
                    quarterNumView.setText(String.format(deblocking.getQuarter_format(), quarterCount));
                }
                String mValue = dayCount + "," + monthCount + "," + quarterCount;
                // Saving on every tick is what lets the next start() resume from these numbers.
                KvStore.getInstance().putString2("a", mValue);
            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();
    }

    public void stop() {
        cancelTimer();
    }

    /**
     * Nulling the field after cancel makes a later startTimer build a fresh timer; repeated calls
     * do nothing.
     */
    public final synchronized void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
