/*
 * A three-step task screen whose progress is recomputed from ApkCacheManager and AppContext each
 * time it resumes. checkStep turns that shared state into a step count. updateStep redraws the
 * step buttons and the pointer GIF from it and credits the reward once all steps are done. Tapping
 * a step calls playVideo, which takes the next action: finishing, launching the recorded app,
 * installing the cached APK, or playing a rewarded video. Finishing with all steps done shows a
 * toast and broadcasts "task_finish", which closes TaskDialog.
 */
package x.base.task.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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

import java.io.File;
import java.util.Observable;
import java.util.Observer;

import x.base.bean.UserData;
import x.base.widget.GifImageView;

public class TaskVideoActivity extends AppCompatActivity implements Observer, View.OnClickListener {
    /**
     * The minimum getBackTimeSecond2 value, in seconds, for step 3 to count once a task package is
     * recorded.
     */
    public static final int TRY_APP_TIME = 15;
    /**
     * allStepsDone is true when the computed step equals this value, and the status text shows
     * totalSteps minus the step as the steps remaining.
     */
    public int totalSteps = 3;
    /**
     * While true, checkStep reports 1 rather than 0 and allows the played-video shortcut.
     */
    public boolean firstVisit = true;
    public Handler handler;
    /**
     * taskCompleted makes sure completeTask runs only once from updateStep. allStepsDone holds
     * whether the last computed step reached totalSteps.
     */
    public boolean taskCompleted = false,allStepsDone = false;

    public final Handler getDialogHandler() {
        if (handler == null) handler = new Handler(Looper.myLooper());
        return handler;
    }

    // Returns how many of the task steps are done (0 to 3).
    public final int checkStep() {
        // With a recorded task id, the try time decides the result: id "com.a" with 20 seconds
        // gives 3, and with 5 seconds gives 2.
        String lastPackageName = ApkCacheManager.getInstance().getTaskId();
        File file = ApkCacheManager.getInstance().getValidCacheFile();
        int second = AppContext.getInstance().getBackTimeSecond2();
        boolean isPlayH5Video = ApkCacheManager.getInstance().isPlaying();
        String msg = "checkedStatus-->lastPackageName:" + lastPackageName+",file:" + file + ",second:" + second+",isPlayH5Video:" + isPlayH5Video;
        if (!TextUtils.isEmpty(lastPackageName) && second >= TRY_APP_TIME) {
            return 3;
        } else if (!TextUtils.isEmpty(lastPackageName)) {
            return 2;
        } else {
            // The played-video shortcut applies only on a first visit when no cached APK file
            // exists.
            if (firstVisit && file == null) {
                if (isPlayH5Video) {
                    return 3;
                }
            }
            // If the cached APK's package is already installed, it is recorded as the task id, so
            // later checks take the recorded-package branches.
            String firstPackage = ApkCacheManager.getInstance().getApkPackageName(file);
            if (!TextUtils.isEmpty(firstPackage) && AppUtils.isPackageInstalled(firstPackage)) {
                ApkCacheManager.getInstance().setTaskId(firstPackage);
                return 2;
            }
            return firstVisit ? 1 : 0;
        }
    }

    /**
     * Recomputes and redraws the step first, so the action always matches the current progress.
     */
    public final void playVideo() {
        int step = this.checkStep();
        this.updateStep(step);
        String msg = "playerVideo-->step："+step+"";
        if (3 == step) {
            completeTask(true);
        } else if (2 == step) {
            // Opens the recorded app so the user can spend the try time in it.
            AppUtils.launchApp(ApkCacheManager.getInstance().getTaskId());
        } else {
            File file = ApkCacheManager.getInstance().getValidCacheFile();
            String firstPackage = ApkCacheManager.getInstance().getApkPackageName(file);
            // A cached file with a readable package name is installed. Without one, a rewarded
            // video is played instead.
            if (!TextUtils.isEmpty(firstPackage)) {
                AppUtils.installApk(file);
            } else {


                PermissionHelper.launchVideoActivity(this, false,"14", 2, new RewardAdCallback() {
                    @Override
                    public void onReady() {
                        // Sets the playing flag after fifteen seconds, as in TaskDialog, so a
                        // later checkStep can report step 3.
                        getDialogHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ApkCacheManager.getInstance().setPlaying(true);
                            }
                        }, 15 * 1000);
                    }

                    @Override
                    public void onRewardCompleted(PermissionResult result) {

                    }

                    @Override
                    public void onAdClosed(ATAdInfo info, Activity activity) {

                        // Hands the network firm id to loadCache one second after the ad closes.
                        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ApkCacheManager.getInstance().loadCache(info.getNetworkFirmId());
                            }
                        }, 1000);
                    }

                });
            }
        }
    }

    /**
     * Pending callbacks are dropped on every exit. The toast and the "task_finish" broadcast
     * happen only when all steps were reached.
     */
    @Override
    public void finish() {
        super.finish();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

        if (allStepsDone) {
            Toast.makeText(getApplicationContext(), AppUtils.getUserData().getTaskSuccess(), Toast.LENGTH_LONG).show();
            AppContext.getInstance().notifyObservers("task_finish");
        }
    }

    /**
     * Credits one reward play and marks it done. With silence true it also closes the screen; with
     * false the completed screen stays visible.
     */
    public final void completeTask(boolean silence) {
        UserStore.getInstance().addRewardPlay();
        taskCompleted = true;
        if (silence) {
            finish();
        }
    }

    public final void updateStep(int step) {
        String msg = "updateStep-->step1:"+step;
        // -1, passed by onResume, means recompute the step from the shared state.
        if (-1 == step) step = checkStep();
        this.allStepsDone = totalSteps == step;
        TextView btnStep1 = findViewById(R.id.btn_step1);
        TextView btnStep2 = findViewById(R.id.btn_step2);
        TextView btnStep3 = findViewById(R.id.btn_step3);
        TextView btnStatus = findViewById(R.id.btn_status);
        GifImageView gifImageView = findViewById(R.id.git_image);
        // The task detail text is formatted with the remaining step count; step 1 of 3 passes 2.
        btnStatus.setText(AppUtils.fromHtml(String.format(AppUtils.getUserData().getTaskDetailBtn(), totalSteps - step)));
        btnStatus.setSelected(false);
        btnStatus.setEnabled(false);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gifImageView.getLayoutParams();
        int rightMargin = AppUtils.dp2px(16);
        // The default branch covers 0 and any unexpected value. Each of steps 0 to 2 sets the GIF
        // top margin to 95, 152 or 209dp, moving it 57dp per step. Step 3 clears the GIF and
        // enables the status button.
        switch (step) {
            default:
                btnStep1.setText("去完成");
                btnStep2.setText("去完成");
                btnStep3.setText("去完成");
                btnStep1.setSelected(false);
                btnStep2.setSelected(false);
                btnStep3.setSelected(false);
                btnStatus.setSelected(false);
                btnStatus.setEnabled(false);
                layoutParams.setMargins(0, AppUtils.dp2px(95), rightMargin, 0);
                break;
            case 1:
                btnStep1.setText("已完成");
                btnStep2.setText("去完成");
                btnStep3.setText("去完成");
                btnStep1.setSelected(true);
                btnStep2.setSelected(false);
                btnStep3.setSelected(false);
                btnStatus.setSelected(false);
                btnStatus.setEnabled(false);
                layoutParams.setMargins(0, AppUtils.dp2px(152), rightMargin, 0);
                break;
            case 2:
                btnStep1.setText("已完成");
                btnStep2.setText("已完成");
                btnStep3.setText("去完成");
                btnStep1.setSelected(true);
                btnStep2.setSelected(true);
                btnStep3.setSelected(false);
                btnStatus.setSelected(false);
                btnStatus.setEnabled(false);
                layoutParams.setMargins(0, AppUtils.dp2px(209), rightMargin, 0);
                break;
            case 3:
                btnStep1.setText("已完成");
                btnStep2.setText("已完成");
                btnStep3.setText("已完成");
                btnStep1.setSelected(true);
                btnStep2.setSelected(true);
                btnStep3.setSelected(true);
                gifImageView.setImageResource(0);
                btnStatus.setSelected(true);
                btnStatus.setEnabled(true);
                layoutParams.setMargins(0, 0, 0, 0);
                break;
        }
        gifImageView.setLayoutParams(layoutParams);
        // Credits the reward the first time all steps are reached, without finishing, so the user
        // sees the completed state.
        if (allStepsDone && !taskCompleted) {
            completeTask(false);
        }
    }


    @Override
    public void onBackPressed() {
        handleExit();
    }

    /**
     * Makes sure the reward is credited before leaving when all steps are done but not yet
     * credited.
     */
    public final void handleExit() {
        if (allStepsDone) {
            if (taskCompleted) {
                finish();
            }
            else {
                completeTask(true);
            }

        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.step1:
            case R.id.step2:
            case R.id.step3:
                playVideo();
                break;
            case R.id.btn_status:
                finish();
                break;
            case R.id.btn_back:
                handleExit();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_video);
        // On Lollipop and later, draws behind a transparent status bar. The status_bar view is
        // then sized to the bar height below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Registered here and removed in onDestroy, so events arrive only while the activity
        // exists.
        AppContext.getInstance().addObserver(this);
        ApkCacheManager.getInstance().ignoreSource(null);
        findViewById(R.id.status_bar).getLayoutParams().height = AppUtils.getStatusBarHeight(getApplicationContext());
        findViewById(R.id.step1).setOnClickListener(this);
        findViewById(R.id.step2).setOnClickListener(this);
        findViewById(R.id.step3).setOnClickListener(this);
        findViewById(R.id.btn_status).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        UserData data = AppUtils.getUserData();
        ((TextView) findViewById(R.id.title)).setText(data.getTaskDetailSubTitle());
        ((TextView) findViewById(R.id.tvStep1)).setText(data.getTaskDetailStep1());
        ((TextView) findViewById(R.id.tvStep2)).setText(data.getTaskDetailStep2());
        ((TextView) findViewById(R.id.tvStep3)).setText(data.getTaskDetailStep3());
        ((TextView) findViewById(R.id.tv_title)).setText(data.getTaskTitle());
        ((TextView) findViewById(R.id.tv_step)).setText(String.format(data.getTaskDetailDesc(), totalSteps, data.getTaskType()));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

        // Clears the shared task state so the next task starts from nothing.
        ApkCacheManager.getInstance().reset();
        AppContext.getInstance().removeObserver(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Once all steps are done, the completed screen is left as it is.
        if (allStepsDone) {
            return;
        }
        this.updateStep(-1);
    }

    @Override
    public void update(Observable observable, Object arg) {
        if (observable instanceof EventNotifier && arg != null && arg instanceof String) {
            String msg = (String) arg;
            // "task_install" cancels pending callbacks such as the delayed playing flag.
            if ("task_install".equals(msg)) {
                if (handler != null) handler.removeCallbacksAndMessages(null);
                if (handler != null) handler.removeMessages(0);
            }
        }
    }
}
