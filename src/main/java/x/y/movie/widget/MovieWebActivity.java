package x.y.movie.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.means.paperwork.subscribe.R;

import app.util.AppConfig;

import x.y.base.BaseActivity;
import x.y.bise.widget.LoadingView;

public class MovieWebActivity extends BaseActivity {

    public LoadingView pageLoadingView;

    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_web_activity);
        ((TextView) findViewById(R.id.tv_loading)).setText(AppConfig.getInstance().getTexts().getText_loading());
        pageLoadingView = findViewById(R.id.view_loading);
        pageLoadingView.setLoadingText(AppConfig.getInstance().getTexts().getMovie_loading());
        pageLoadingView.setTextColor(Color.parseColor("#333333"));
        // The handler is bound to the looper of the thread that creates the activity, which is the
        // main thread. This lets the delayed runnable update views.
        handler = new Handler(Looper.myLooper());
        // After 2 seconds, the loading text is replaced with the unavailable and error messages.
        // The check for finishing skips this if the page is already closing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                ((TextView) findViewById(R.id.tv_loading)).setText(AppConfig.getInstance().getTexts().getMovie_inavil());
                if (null != pageLoadingView) {
                    pageLoadingView.showErrorMessage(AppConfig.getInstance().getTexts().getMovie_error());
                }

            }
        }, 2000);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            // Passing null removes every pending callback, including the delayed runnable, so it
            // can't touch views after destroy.
            handler.removeCallbacksAndMessages(null);
            handler.removeMessages(0);
        }
    }

    @Override
    public void initViews() {
        // Both close and refresh use the same listener, so each of them just finishes the
        // activity.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
        findViewById(R.id.btn_close).setOnClickListener(onClickListener);
        findViewById(R.id.btn_refresh).setOnClickListener(onClickListener);
    }

    @Override
    public void initData() {

    }
}
