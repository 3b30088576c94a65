/*
 * Shows a loading panel for video that switches to an error panel after five seconds, with all
 * three labels taken from AppConfig and rendered through NumberUtils.parseHtml. The constructor
 * builds the view and makes a tap on the error panel open WebActivity at HomeConfigManager's
 * unlock_jump URL. startLoading() resets the panels, schedules the switch and wires the back
 * button. It relies on getHandler(), which Android returns only while the view is attached to a
 * window, so call it after attachment.
 */
package x.y.movie.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.means.paperwork.subscribe.R;

import app.home.HomeConfigManager;
import app.util.AppConfig;
import app.util.NumberUtils;

import x.y.web.WebActivity;

public class VideoLoadingView extends LinearLayout {

    public VideoLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 加载布局并初始化控件
        inflate(context, R.layout.view_video_loading_view, this);

        ((TextView) findViewById(R.id.tv_error)).setText(NumberUtils.parseHtml(AppConfig.getInstance().getConfig().getMovie_load_error()));
        ((TextView) findViewById(R.id.view_tv_ing)).setText(NumberUtils.parseHtml(AppConfig.getInstance().getConfig().getMovie_load_ing()));
        ((TextView) findViewById(R.id.view_tv_error)).setText(NumberUtils.parseHtml(AppConfig.getInstance().getConfig().getMovie_load_tips()));

        // 点击错误视图打开解锁页面
        findViewById(R.id.view_error).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String unlock_jump = HomeConfigManager.getInstance().getConfig().getUnlock_jump();
                // A null or empty unlock_jump makes the tap do nothing, so the error panel stays
                // on screen.
                if (!TextUtils.isEmpty(unlock_jump)) {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    // getContext() need not be an Activity, and starting an activity from a
                    // non-Activity context requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("url", unlock_jump);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * 开始展示loading view
     */
    public void startLoading() {
        // Hiding the error panel first means a repeated call starts again from the loading state.
        findViewById(R.id.view_error).setVisibility(GONE);
        findViewById(R.id.view_loading).setVisibility(View.VISIBLE);

        // 5秒后切换到错误视图
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.view_loading).setVisibility(GONE);
                findViewById(R.id.view_error).setVisibility(VISIBLE);
            }
        }, 5000);

        findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Activity is looked up from the context, and when none is found the tap does
                // nothing.
                Activity activity = AppConfig.getInstance().getActivity(getContext());
                if (activity != null) activity.onBackPressed();
            }
        });
    }

}
