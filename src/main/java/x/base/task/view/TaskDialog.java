/*
 * A modal dialog that shows one task from a TaskData and starts it. bindTask shows the dialog,
 * resets the shared ApkCacheManager state, and fills the title, tips, submit label and four step
 * labels. The finish button calls takeTask. In develop mode takeTask credits the reward at once.
 * For type "1" it opens TaskApkActivity. Otherwise it plays a rewarded video and then opens
 * TaskVideoActivity. The dialog registers with AppContext as an observer when built and
 * unregisters in dismiss; a "task_finish" event closes it and "task_install" cancels pending
 * handler work.
 */
package x.base.task.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.anythink.core.api.ATAdInfo;
import com.means.paperwork.subscribe.R;

import app.ads.PermissionHelper;
import ad.listener.RewardAdCallback;
import ad.reward.PermissionResult;
import task.cache.ApkCacheManager;
import app.constants.EventNotifier;
import app.data.AppContext;
import app.data.AppUtils;
import app.data.UserStore;

import java.util.Observable;
import java.util.Observer;

import x.base.bean.TaskData;

public class TaskDialog extends AppCompatDialog implements View.OnClickListener, Observer {

    /**
     * Set by bindTask; takeTask returns early while it is still null.
     */
    public TaskData taskData;

    /**
     * Created lazily by getHandler. Its pending callbacks, including the delayed playing flag, are
     * cleared by dismiss and by the "task_install" event.
     */
    public Handler handler;

    /**
     * Binds the handler to the looper of the first calling thread, normally the main thread
     * through the ad callbacks.
     */
    public final Handler getHandler() {
        if (handler == null)
            handler = new Handler(Looper.myLooper());
        return handler;
    }

    /**
     * Splits on every comma, so "a,b,c,d" gives four entries for the four step labels. Returns
     * null if split throws, for example when tab is null.
     */
    public final String[] splitCsv(String tab) {
        try {
            return tab.split(",");
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * The observer registered here is removed only in dismiss, so each shown dialog should end
     * through dismiss.
     */
    public TaskDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_task);
        AppContext.getInstance().addObserver(this);
        initWindow();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        AppContext.getInstance().removeObserver(this);
        ApkCacheManager.getInstance().reset();
    }

    /**
     * Width is the screen width minus 52dp, leaving 26dp on each side; at 1080px wide and density
     * 3 that is 1080 - 156 = 924. The height wraps the content, and the transparent background
     * lets the rounded root view show. Returns the computed width.
     */
    public final int initWindow() {
        Window window = this.getWindow();
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attr.width = AppUtils.getScreenWidth() - AppUtils.dp2px(52);
        attr.gravity = Gravity.CENTER;
        return attr.width;
    }

    /**
     * Null data returns without showing anything. The cache reset runs before isBtnClose is read,
     * so the close button's visibility reflects the freshly reset state.
     */
    public void bindTask(TaskData data) {
        if (data == null) return;
        super.show();
        this.taskData = data;
        ApkCacheManager.getInstance().reset();
        View closeBtn = findViewById(R.id.task_closed);
        closeBtn.setOnClickListener(this);
        closeBtn.setVisibility(ApkCacheManager.getInstance().isBtnClose() ? View.VISIBLE : View.GONE);
        View view = findViewById(R.id.task_root);
        AppUtils.setRoundCorner(view, AppUtils.dp2px(6));
        TextView finish = findViewById(R.id.task_finished);
        finish.setOnClickListener(this);
        ImageView img = findViewById(R.id.task_cover);
        img.setImageResource(R.mipmap.task_header);
        if (data != null) {
            ((TextView) findViewById(R.id.task_titlw)).setText(data.getTitle());
            ((TextView) findViewById(R.id.task_tips)).setText(AppUtils.fromHtml(data.getTips()));
            finish.setText(data.getSubmit_right());
            // The four lookups below need at least four comma-separated entries in the sub tab
            // field.
            String[] sub_tabs = splitCsv(data.getSub_tab());
            ((TextView) findViewById(R.id.task_step1)).setText(sub_tabs[0]);
            ((TextView) findViewById(R.id.task_step2)).setText(sub_tabs[1]);
            ((TextView) findViewById(R.id.task_step3)).setText(sub_tabs[2]);
            ((TextView) findViewById(R.id.task_step4)).setText(sub_tabs[3]);

        }
    }

    /**
     * Develop mode credits a reward play, closes the dialog and shows the success toast without
     * running the task. Type "1" passes the package, download path and step to TaskApkActivity.
     * Any other type gates TaskVideoActivity behind a rewarded video.
     */
    public final void takeTask() {
        if (taskData == null) return;
        if (AppContext.getInstance().isDevelopMode()) {
            UserStore.getInstance().addRewardPlay();
            dismiss();
            Toast.makeText(getContext(), AppUtils.getUserData().getTaskSuccess(), Toast.LENGTH_LONG).show();
            return;
        }
        if ("1".equals(taskData.getType())) {
            Intent intent = new Intent(getContext(), TaskApkActivity.class);
            intent.putExtra("pkg", taskData.getPackage_name());
            intent.putExtra("path", taskData.getDown_path());
            intent.putExtra("step", taskData.getStep());
            getContext().startActivity(intent);
        } else {
            PermissionHelper.launchVideoActivity(getContext(), false,"14", 2, new RewardAdCallback() {
                @Override
                public void onRewardCompleted(PermissionResult result) {
                    // TaskVideoActivity opens only when the ad reports a reward.
                    if (result.isRewarded()) {
                        Intent intent = new Intent(getContext(), TaskVideoActivity.class);
                        getContext().startActivity(intent);
                    }
                }

                @Override
                public void onAdClosed(ATAdInfo info, Activity activity) {
                    // One second after the ad closes, passes the ad's network firm id to loadCache
                    // on a fresh handler. Because that handler is not the shared one, dismiss does
                    // not cancel it.
                    new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ApkCacheManager.getInstance().loadCache(info.getNetworkFirmId());
                        }
                    }, 1000);

                }

                @Override
                public void onReady() {
                    // Fifteen seconds after the ad is ready, sets the playing flag.
                    // TaskVideoActivity.checkStep counts this flag as the whole task done on a
                    // first visit with no cached file.
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ApkCacheManager.getInstance().setPlaying(true);
                        }
                    }, 15 * 1000);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.task_closed: {
                dismiss();
                break;
            }
            case R.id.task_finished: {
                takeTask();
                break;
            }
        }
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Only String events from an EventNotifier are handled; anything else is ignored.
        if (observable instanceof EventNotifier && arg != null && arg instanceof String) {
            String msg = (String) arg;
            if ("task_finish".equals(msg)) {
                if (isShowing()) this.dismiss();
            } else if ("task_install".equals(msg)) {
                if (handler != null) handler.removeCallbacksAndMessages(null);
                if (handler != null) handler.removeMessages(0);
            }
        }
    }
}
