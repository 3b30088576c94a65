/*
 * Launch screen that asks for phone-state permission on Android 6.0 and later, then checks the
 * network. With network access it starts the SDKs through App.initSdk, hands the loaded config to
 * HomeConfigManager and shows the splash view. The splash view's callback either exits the app or
 * opens MainActivity. Without network access it offers retry or exit. checkNetwork is reached
 * whether the permission is granted or refused.
 */
package x.y;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.means.paperwork.subscribe.R;

import lib.app.common.SiteInfo;
import app.home.HomeConfigManager;
import ad.listener.RewardAdCallback;
import ad.reward.PermissionResult;
import app.data.AppUtils;
import app.data.ConfigLoader;

import x.base.adv.widgets.SplashView;
import x.base.bean.UserData;

public class SplashActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Runtime permissions exist only from API 23, so older devices go straight to the network
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                checkNetwork();
            } else {
                // The answer arrives in onRequestPermissionsResult, which continues whatever the
                // outcome.
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 102);
            }
        } else {
            checkNetwork();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for any request code and any grant result, so a refusal still proceeds to the
        // network check.
        checkNetwork();
    }

    /**
     * 网络可用时初始化SDK并显示开屏页，否则弹出重试/退出对话框
     */
    public final void checkNetwork() {
        if (App.getInstance().isDevelop() || SiteInfo.getInstance().isNetworkAvailable()) {
            // The SDKs are started here, after permission handling, rather than in App.onCreate.
            App.getInstance().initSdk(getApplicationContext());
            // The config is handed over before MainActivity is started.
            HomeConfigManager.getInstance().setConfig(ConfigLoader.loadAppConfig());
            ((SplashView) findViewById(R.id.splash)).show(new RewardAdCallback() {
                @Override
                public void onRewardCompleted(PermissionResult res) {
                    // Result code 4003 finishes and kills the process; any other code opens the
                    // home screen.
                    if (4003 == res.getCode()) {
                        SplashActivity.this.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    } else {
                        SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        // Finishing after the start means pressing back in MainActivity does not
                        // return to the splash.
                        SplashActivity.this.finish();
                    }
                }
            });
        } else {
            UserData data = AppUtils.getUserData();
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(data.getNetTitle())
                    .setMessage(String.format(data.getNetTips(), SiteInfo.getInstance().getNetInfo()))
                    .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Retry repeats the full check, including SDK setup if the network is
                            // now available.
                            checkNetwork();
                        }
                    })
                    .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SplashActivity.this.finish();
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    })
                    .create();
            // The dialog cannot be dismissed by back or an outside tap, so the user must choose
            // retry or exit.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

}
