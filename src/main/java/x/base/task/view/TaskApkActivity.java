/*
 * Runs a two-step task for one package: the APK has to be installed, and then AppContext's
 * getBackTimeSecond2 value has to reach 15. checkStatus turns those two facts into a status of 0,
 * 1 or 2, and updateView renders that status as button texts, the status button and the position
 * of the hint image. DownloadManager reports download progress back to this activity, and the
 * progress is shown on step1Button. Reaching status 2 sets finished and records the reward once;
 * closing the screen then shows the success toast and sends "task_finish" to observers.
 */
package x.base.task.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.means.paperwork.subscribe.R;

import net.download.DownloadListener;
import app.data.AppUtils;
import app.data.UserStore;
import app.data.DownloadManager;
import app.data.AppContext;
import task.cache.ApkCacheManager;

import java.io.File;

import x.base.bean.UserData;
import x.base.widget.GifImageView;

/**
 * APK下载激活界面
 */
public class TaskApkActivity extends AppCompatActivity implements View.OnClickListener, DownloadListener {

    // 任务APK路径
    public String filePath;

    // 任务包名
    public String packageName;

    // 目标条件
    public int targetStatus = 2;

    // 是否已经完成
    public boolean finished = false;

    // 是否已经上传完成
    public boolean isReport;

    //按钮1
    public TextView step1Button;

    // 检测状态
    public final int checkStatus() {
        // Returns 0 when the package is missing, 1 when it is installed but the seconds value is
        // under 15, and 2 once the value reaches 15. For example, installed with 14 gives 1, and
        // installed with 15 gives 2.
        boolean isInstall = AppUtils.isPackageInstalled(packageName);
        int backSecond = AppContext.getInstance().getBackTimeSecond2();
        String log = "checkedStatus-->installApk:" + isInstall+",backRunSecond:"+backSecond;
        if (isInstall){
            if (backSecond>=15){
                return 2;
            }else {
                return 1;
            }
        }else {
            return 0;
        }
    }

    @Override
    public void onBackPressed() {
        handleExit();
    }

    /**
     * 处理退出按钮
     */
    public final void handleExit(){
        // finished is only set in updateView, which reports right afterwards, so a finished screen
        // normally already has isReport set and just closes. The other branch reports first and
        // then closes.
        if (finished){
            if (isReport){
                finish();
            }else {
                reportTask(true);
            }
        }else{
            // 退出界面
            finish();
        }
    }

    /**
     * 处理按钮点击
     */
    public final void handleStepClick(){
        // Ignores taps while DownloadManager reports a download in progress, so repeated taps
        // don't start a second download.
        if (DownloadManager.getInstance().isDownloading()){
            return;
        }

        // An installed package means step one is done, so the tap opens the app. Otherwise the tap
        // downloads filePath, and progress comes back through the listener callbacks.
        boolean isInstall = AppUtils.isPackageInstalled(packageName);
        if (isInstall){
            // 安装完成，打开app
            AppUtils.launchApp(packageName); //跳转到启动界面
        }else {
            DownloadManager.getInstance().download(filePath);
        }
    }

    /**
     * 执行完成状态
     * @param finish 完成
     */
    public final void reportTask(boolean finish){
        // Records the reward through UserStore. Setting isReport stops updateView from reporting
        // the same completion again.
        UserStore.getInstance().addRewardPlay();
        isReport = true;

        // 完成返回
        if(finish){
            finish();
        }
    }

    @Override
    public void finish() {
        // Runs on every close path. The toast and the "task_finish" notice are only sent when the
        // target status was reached.
        super.finish();
        if (finished){
            Toast.makeText(getApplicationContext(), AppUtils.getUserData().getTaskSuccess(), Toast.LENGTH_LONG).show();
            AppContext.getInstance().notifyObservers("task_finish");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            // 返回按钮
            case R.id.btn_back:
                handleExit();
                break;

            case R.id.step1:
            case R.id.step2:
                // 点击第一步或第二步
                handleStepClick();
                break;

            case R.id.btn_status:
                // updateView keeps this button disabled until the task is finished, and the click
                // is also ignored until then.
                if (finished){
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart(int progress, String path) {
        // Download callbacks may arrive off the UI thread, so each one posts to the UI thread and
        // skips events for other paths. step1Button is assigned by updateView, which onCreate
        // calls, so it exists before any tap can start a download.
        runOnUiThread(()->{
            if(path.equals(filePath)){
                step1Button.setText(progress+"%");
            }
        });
    }

    @Override
    public void onProgress(int progress, String path) {
        runOnUiThread(()->{
            if(path.equals(filePath)){
                step1Button.setText(progress+"%");
            }
        });
    }

    @Override
    public void onPause(String path) {
        runOnUiThread(()->{
            if(path.equals(filePath)){
                step1Button.setText("继续");
            }
        });
    }

    @Override
    public void onFinish(File file, String path) {
        runOnUiThread(()->{
            step1Button.setText("安装");
            AppUtils.installApk(file);
        });
    }

    @Override
    public void onError(final int code, final String msg,final String path) {
        runOnUiThread(()->{
            if(path.equals(filePath)) {
                step1Button.setText("去完成");
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onConnection(int progress,String path) {
        runOnUiThread(()->{
            if(path.equals(filePath)) {
                step1Button.setText(progress + "%");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_apk);
        // setStatusBarColor exists only from Lollipop on. The content is drawn behind a
        // transparent status bar, and the status_bar view is then sized to the bar's height so the
        // layout stays clear of it.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // 忽略apk任务
        ApkCacheManager.getInstance().ignoreSource(null);

        // 获取手机状态栏高度
        findViewById(R.id.status_bar).getLayoutParams().height = AppUtils.getStatusBarHeight(getApplicationContext());

        // Registers this activity for DownloadManager callbacks before the buttons can start a
        // download.
        DownloadManager.getInstance().setListener(this);

        findViewById(R.id.step1).setOnClickListener(this);
        findViewById(R.id.step2).setOnClickListener(this);
        findViewById(R.id.btn_status).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);

        // 读取启动参数
        Intent intent = getIntent();
        // path is the file handed to DownloadManager; pkg is the package that is checked for
        // installation and launched.
        filePath = intent.getStringExtra("path");
        packageName = intent.getStringExtra("pkg");
        intent.getStringExtra("step");

        // 设置文案
        UserData data = AppUtils.getUserData();
        ((TextView) findViewById(R.id.tv_title)).setText(data.getTaskTitle());
        ((TextView) findViewById(R.id.tv_step)).setText(String.format(data.getTaskDetailDesc(), targetStatus,data.getTaskType()));
        ((TextView) findViewById(R.id.title)).setText(data.getTaskDetailSubTitle());
        ((TextView) findViewById(R.id.tvStep1)).setText(data.getTaskDetailStep4());
        ((TextView) findViewById(R.id.tvStep2)).setText(data.getTaskDetailStep5());

        ApkCacheManager.getInstance().ignoreSource(packageName);

        // Sets the initial state. If the package is already installed and the seconds value is at
        // least 15, this call already finishes the task and reports it.
        updateView();
    }

    @Override
    public void onDestroy() {
        DownloadManager.getInstance().cancelAll();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isDownload = DownloadManager.getInstance().isDownloading();
        if (finished){
            return;
        }
        // 更新界面状态
        if (!isDownload){
            updateView();
        }
    }

    /**
     * 更新文字
     */
    public final void updateView(){

        int newStatus = checkStatus();
        finished = targetStatus == newStatus;
        step1Button = findViewById(R.id.btn_step1);
        TextView step2Button = findViewById(R.id.btn_step2);
        TextView statusButton = findViewById(R.id.btn_status);
        GifImageView gifImage = findViewById(R.id.git_image);

        // Shows the number of steps still left, targetStatus minus newStatus: 2, 1 or 0 for status
        // 0, 1 or 2. The button is disabled here and enabled again only in case 2.
        statusButton.setText(AppUtils.fromHtml(String.format(AppUtils.getUserData().getTaskDetailBtn(),targetStatus - newStatus)));
        statusButton.setSelected(false);
        statusButton.setEnabled(false);

        // 右侧边距
        int margin = AppUtils.dp2px(16.0F);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gifImage.getLayoutParams();
        // At status 0 the hint image sits 95dp from the top and at status 1 it sits 152dp from the
        // top, both with a 16dp right margin. At status 2 it loses its image and all margins.
        switch (newStatus){

            // 第一步已完成
            case 1:
                step1Button.setText("已完成");
                step2Button.setText("去完成");
                step1Button.setSelected(true);
                step2Button.setSelected(false);
                statusButton.setSelected(false);
                statusButton.setEnabled(false);
                layoutParams.setMargins(0,AppUtils.dp2px(152.0F),margin,0);
                break;

            // 第二步已完成
            case 2:
                step1Button.setText("已完成");
                step2Button.setText("已完成");
                step1Button.setSelected(true);
                step2Button.setSelected(true);
                gifImage.setImageResource(0);
                statusButton.setSelected(true);
                statusButton.setEnabled(true);
                layoutParams.setMargins(0,0,0,0);
                break;

            // 第一步任务
            default:
                step1Button.setText("去完成");
                step2Button.setText("去完成");
                step1Button.setSelected(false);
                step2Button.setSelected(false);
                statusButton.setSelected(false);
                statusButton.setEnabled(false);
                layoutParams.setMargins(0,AppUtils.dp2px(95.0F),margin,0);
                break;
        }
        gifImage.setLayoutParams(layoutParams);

        // 任务完成上报
        if (finished && !isReport){
            reportTask(false);
        }
    }
}
