/*
 * Shows how far a movie unlock has progressed and lets the user push it further by finishing a
 * rewarded ad. showProgress opens the dialog with a starting value. The submit button asks for a
 * reward, and a rewarded result makes the presenter apply an unlock for movieId; the answer comes
 * back through showDeblocking with a new progress and coin value. updateProgress turns the
 * fraction into percentage texts and a bubble animation, or closes the dialog and calls the finish
 * listener once the unlock is complete. While a request runs, showLoading keeps a Progress dialog
 * animating, which is closed when a result arrives or this dialog is dismissed.
 */
package x.y.movie.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.means.paperwork.subscribe.R;

import app.ads.PermissionHelper;
import ad.reward.PermissionResult;
import ad.listener.RewardAdCallback;
import app.constants.StateCodes;
import app.movie.view.MovieView;
import app.movie.presenter.MoviePresenter;
import app.home.HomeConfigManager;
import app.util.AppConfig;
import app.util.NumberUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import x.y.base.BaseDialog;
import x.y.movie.bean.AnchorDetails;
import x.y.movie.bean.Deblocking;
import x.y.movie.bean.Movie;
import x.y.movie.widget.BubbleProgressView;

public class ProgressPosition extends BaseDialog implements MovieView {

    /**
     * These views are looked up on the first updateProgress call that reaches the display step,
     * and reused after that.
     */
    public BubbleProgressView progressView;
    public TextView progressText, surplusText, coinText;
    /**
     * Set with setMovieId before the submit button is tapped; it is passed unchanged to
     * applyDeblocking.
     */
    public String movieId;
    public MoviePresenter presenter;
    public FinishListener finishListener;
    /**
     * Created by the first showLoading call and cleared again by dismiss.
     */
    public Progress loadingDialog;


    public static ProgressPosition newInstance(Context context) {
        return new ProgressPosition(context);
    }

    public ProgressPosition(Context context) {
        super(context, 0);
        setContentView(R.layout.dialog_progress_position);
        adjustWidth();
    }


    @Override
    public void onContentLoaded() {
        ((TextView)findViewById(R.id.dialog_title)).setText(AppConfig.getInstance().getConfig().getMovie_unlocker_free());
        ((TextView)findViewById(R.id.btn_submit)).setText(AppConfig.getInstance().getConfig().getMovie_unlocker_continue());
        // Outside taps do not close the dialog, so the progress stays visible until the user acts
        // or the unlock completes.
        setCanceledOnTouchOutside(false);
        // A presenter is created each time content loads and attached with this dialog as its
        // view, so its results arrive in showDeblocking and showLoading.
        presenter = new MoviePresenter();
        presenter.attachView(this);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.request(getContext(), StateCodes.MOVIE_UNLOCK, new RewardAdCallback() {
                    @Override
                    public void onRewardCompleted(PermissionResult result) {
                        // Only a rewarded result triggers the unlock call; any other result leaves
                        // the progress unchanged.
                        if (result.isRewarded() && presenter != null) {
                            presenter.applyDeblocking(movieId);
                        }
                    }
                });
            }
        });
    }

    public ProgressPosition setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
        return this;
    }

    public ProgressPosition setMovieId(String movieId) {
        this.movieId = movieId;
        return this;
    }

    @SuppressLint("ObjectAnimatorBinding")
    public void showProgress(String progress, String coin, boolean isFirst) {
        show();
        updateProgress(progress, coin, isFirst);
    }

    @Override
    public void showMovieList(List<Movie> movieList) {

    }

    @Override
    public void showAnchor(AnchorDetails anchorDetails) {

    }

    @Override
    public void showDeblocking(Deblocking deblocking) {
        // The loading dialog is closed as soon as a result arrives, before the new progress is
        // drawn.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // A look count below 1 is treated as the first unlock, so the coin gain is hidden.
        updateProgress(deblocking.getProgress(), deblocking.getCoin(), NumberUtils.parseInt(deblocking.getLook_num()) < 1);
    }

    public final void updateProgress(String progress, String coin, boolean isFirst) {
        // An empty progress closes the dialog instead of showing anything.
        if (TextUtils.isEmpty(progress)) {
            dismiss();
            return;
        }
        if (TextUtils.isEmpty(progress)) {
            progress = "0.00";
        }
        // progress is a fraction where 1 means fully unlocked
        double doubleProgress = NumberUtils.parseDoubleOr(progress, 0);
        // A fraction of 1 or more counts as unlocked: show the success toast, close the dialog and
        // notify the finish listener.
        if (doubleProgress >= 1) {
            Toast.makeText(getContext(), AppConfig.getInstance().getConfig().getMovie_locker_success(), Toast.LENGTH_SHORT).show();
            dismiss();
            if (finishListener != null) {
                finishListener.onFinish();
            }
            return;
        }
        if (progressView == null) progressView =  findViewById(R.id.pb_progress);
        if (progressText == null) progressText =  findViewById(R.id.tv_progress);
        if (surplusText == null) {
            surplusText =  findViewById(R.id.surplus_progress);
        }
        if (coinText == null) {
            coinText =  findViewById(R.id.coin_progress);
        }
        float aFloatProgress = Float.valueOf(progress.trim());
        float realProgress = 100 * aFloatProgress;
        // The percentage is rounded half up to two places. For example, "0.4567" gives 45.67, and
        // "0.99996" gives 99.996, which rounds to 100.0.
        float finalProgress = new BigDecimal(realProgress).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        // Rounding can push a fraction just below 1 up to 100, so the finished case is checked
        // again here.
        if (finalProgress >= 100) {
            Toast.makeText(getContext(), AppConfig.getInstance().getConfig().getMovie_locker_success(), Toast.LENGTH_SHORT).show();
            dismiss();
            if (finishListener != null) {
                finishListener.onFinish();
            }
            return;
        }
        // Remaining share, for example 100 - 45.67 = 54.33.
        float surplus = 100 - finalProgress;
        // The pattern "#.00" drops a zero integer part, so 0.5 formats as ".50". The next step
        // adds the leading zero back to give "0.50".
        String formatSurplusProgress = new DecimalFormat("#.00").format(surplus);
        if (formatSurplusProgress.startsWith(".")) {
            formatSurplusProgress = "0" + formatSurplusProgress;
        }
        progressText.setText(finalProgress + "%");
        surplusText.setText(AppConfig.getInstance().getConfig().getText_jin() + formatSurplusProgress + "%，" + AppConfig.getInstance().getConfig().getMovie_progress_tips());
        // The gain text is hidden on the first unlock and shown on later ones.
        coinText.setVisibility(isFirst ? View.GONE : View.VISIBLE);
        coinText.setText("+" + coin + "%");
        // Animation length is the configured progress_finish value in seconds, turned into
        // milliseconds, with 1 as the fallback value.
        long duration = (long) (1000 * NumberUtils.parseDoubleOr(HomeConfigManager.getInstance().getConfig().getProgress_finish(), 1d));
        // The bubble view gets the raw fraction, not the percentage, together with the duration in
        // ms.
        progressView.animateProgress(aFloatProgress, duration);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The loading dialog is closed and dropped with this one, so it does not stay on screen
        // afterwards; the next showLoading call creates a new one.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showLoading(String msg, String obj) {
        // One loading dialog is reused while it exists, and each call restarts its animation
        // toward 90.
        if (loadingDialog == null) {
            loadingDialog = Progress.newInstance(getContext());
        }
        loadingDialog.animateTo(90);
    }


    public interface FinishListener {
        void onFinish();
    }
}
