/*
 * Shows one intention record and offers a reward-gated path back to MainActivity. initData
 * attaches an IntentionPresenter, onCreate triggers onRefreshRequested, and the presenter answers
 * through showIntion, showLoading or showError. showIntion fills four text views and stores the
 * record in intention, which stops further loads and enables copying weixin to the clipboard. The
 * open button asks PermissionHelper for OPEN_BOX and, only on a rewarded result, starts
 * MainActivity and finishes this screen.
 */
package x.y.box.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.means.paperwork.subscribe.R;

import app.home.presenter.IntentionPresenter;
import app.home.view.IntentionView;
import app.constants.StateCodes;
import app.util.AppConfig;
import app.util.NumberUtils;
import app.util.ScreenUtils;
import app.ads.PermissionHelper;
import ad.listener.RewardAdCallback;
import ad.reward.PermissionResult;

import x.y.MainActivity;
import x.y.base.BaseActivity;
import x.y.box.bean.IntetionBeam;

public class BoxActivity extends  BaseActivity<IntentionPresenter> implements IntentionView {
    /**
     * Null until showIntion runs; onRefreshRequested loads only while it is null, so a delivered
     * record is not fetched again.
     */
    public IntetionBeam intention;
    @Override
    public void initData() {
        presenter = new IntentionPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
       // Sizes the spacer view to the status bar height, since onCreate makes the status bar
       // translucent and content starts underneath it.
       findViewById(R.id.info_view).getLayoutParams().height =  ScreenUtils.getInstance().getStatusBarHeight(this);
        findViewById(R.id.back_inteftion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.box_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is live before any data arrives; a tap before showIntion does nothing.
                if (intention == null) return;
                NumberUtils.copyToClipboard(BoxActivity.this,intention.getWeixin());
                Toast.makeText(BoxActivity.this, AppConfig.getInstance().getTexts().getText_copy(), Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.btn_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PermissionHelper.request(getHostContext(), StateCodes.OPEN_BOX, new RewardAdCallback() {
                    @Override
                    public void onRewardCompleted(PermissionResult p) {
                        // A completed callback without a reward leaves the user on this screen.
                        if (p.isRewarded()) {
                            Intent intent = new Intent(BoxActivity.this, MainActivity.class);
                            // Passes friend="1" to MainActivity; finish then removes this screen
                            // from the back stack.
                            startActivity(intent.putExtra("friend","1"));
                            finish();
                        }
                    }
                });

            }
        });

        ((TextView) findViewById(R.id.task_titlw)).setText(AppConfig.getInstance().getTexts().getBox_title2());
        ((TextView) findViewById(R.id.btn_open)).setText(AppConfig.getInstance().getTexts().getBox_open());
        ((TextView) findViewById(R.id.tv_tips)).setText(AppConfig.getInstance().getTexts().getBox_tips());
        ((TextView) findViewById(R.id.tv_sub_age)).setText(AppConfig.getInstance().getTexts().getBox_sub_age());
        ((TextView) findViewById(R.id.tv_sub_wechat)).setText(AppConfig.getInstance().getTexts().getBox_sub_wechat());
        ((TextView) findViewById(R.id.tv_sub_city)).setText(AppConfig.getInstance().getTexts().getBox_sub_city());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The translucent flags are added before super.onCreate and the content view; they need
        // API 19 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interfation);
        // If initData has not yet set presenter, the null check in onRefreshRequested means no
        // load starts here.
        onRefreshRequested();

    }

    public void showError(String type, int code, String message) {
        showErrorMessage(message);
    }

    public void complete(String type) {

    }

    @Override
    public void showLoading(String type, String text) {
        showLoadingText(text);

    }

    @Override
    public void onRefreshRequested() {
        super.onRefreshRequested();
        // Skips the request while one is running or once a record has arrived, so repeated
        // refreshes do not stack duplicate loads.
        if (presenter != null && !presenter.isLoading() && intention == null) {
            presenter.loadIntention();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showIntion(IntetionBeam intetionBeam) {
        // A result arriving after the activity began finishing is dropped instead of touching its
        // views.
        if (isFinishing())return;
        showContent();
        ((TextView)findViewById(R.id.box_age)).setText(intetionBeam.getAge());
        ((TextView)findViewById(R.id.box_wechat)).setText(intetionBeam.getWeixin());
        ((TextView)findViewById(R.id.box_town)).setText(intetionBeam.getCity());
        ((TextView)findViewById(R.id.box_tell)).setText(intetionBeam.getSay());
        // Stored only after the views are filled; from here on the wechat tap copies this record's
        // weixin value.
        intention = intetionBeam;

    }
}
