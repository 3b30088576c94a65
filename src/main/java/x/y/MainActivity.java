/*
 * Home screen that registers a receiver for package changes, queues ads, and asks
 * HomeConfigManager to build the tabs through IndicatorLoader once initData finds network access.
 * The pager and fragment fields are filled in by IndicatorLoader, and onNewIntent uses them to
 * reach GirlFriendFragment. A VIP prompt is scheduled on resume and cancelled on pause. onDestroy
 * unregisters the receiver and clears the config observers.
 */
package x.y;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.means.paperwork.subscribe.R;

import lib.app.common.SiteInfo;
import app.home.HomeConfigManager;
import app.home.VipDialogHelper;
import app.ads.PermissionHelper;
import app.data.AppUtils;

import java.util.List;

import x.base.bean.UserData;
import x.base.task.service.TaskService;
import x.y.base.BaseActivity;
import x.y.box.fragment.GirlFriendFragment;

public class MainActivity extends BaseActivity {

    /**
     * Kept so onDestroy can unregister the same receiver instance that onCreate registered.
     */
    public TaskService taskService;

    /**
     * These three fields are assigned by IndicatorLoader.onTabsReady and stay null or zero until
     * the tabs arrive.
     */
    public ViewPager pager;
    public int fragmentCount;
    public List<Fragment> fragments;

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        checkNetwork();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStatusBarTranslucent(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_CHANGED");
        // Package broadcasts carry a package: URI, so without this scheme the filter would match
        // none of them.
        filter.addDataScheme("package");
        taskService = new TaskService();
        registerReceiver(taskService, filter);

        PermissionHelper.loadInterstitialAd(this);
        PermissionHelper.showSplashAd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (taskService != null) {
            unregisterReceiver(taskService);
        }
        HomeConfigManager.getInstance().clearObservers();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a "friend" extra equal to "1" shows the success dialog, and it does so on every
        // GirlFriendFragment in the list. Before the tabs load, the list is null and nothing
        // happens.
        if (intent != null && intent.getStringExtra("friend") != null) {
            if ("1".equals(intent.getStringExtra("friend"))) {
                if (fragments != null && fragments.size() > 0) {
                    for (int i = 0; i < fragments.size(); i++) {
                        if (fragments.get(i) instanceof GirlFriendFragment) {
                            ((GirlFriendFragment) fragments.get(i)).showSuccessDialog();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so the scheduled VIP prompt is pending only while this screen is
        // in front.
        VipDialogHelper.getInstance().cancelScheduled();
    }

    @Override
    public void onResume() {
        super.onResume();
        VipDialogHelper.getInstance().scheduleVipFromConfig();
    }

    /**
     * 网络可用时加载首页标签，否则弹出重试/退出对话框
     */
    public final void checkNetwork() {

        // isDevelop returns false in App, so only the network check decides which branch runs.
        if (App.getInstance().isDevelop() || SiteInfo.getInstance().isNetworkAvailable()) {
            HomeConfigManager.getInstance().buildTabs(new IndicatorLoader(this));
            PermissionHelper.showInterstitialAd(this, 0L, null);
        } else {
            UserData data = AppUtils.getUserData();
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(data.getNetTitle())
                    .setMessage(String.format(data.getNetTips(), SiteInfo.getInstance().getNetInfo()))
                    .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Retry runs the whole check again, which either loads the tabs or
                            // shows a fresh dialog.
                            checkNetwork();
                        }
                    }).setNegativeButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            MainActivity.this.finish();
                            // Killing the process after finish ends the whole app, not just this
                            // screen.
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }).create();
            // Neither the back key nor an outside tap closes the dialog, so the user must choose
            // retry or exit.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }
}
