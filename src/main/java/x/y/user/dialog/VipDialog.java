/*
 * Runs a full-screen unlock dialog. show() starts a looping, muted background video and marks the
 * dialog as shown in VipDialogHelper; dismiss() clears that mark and releases the player.
 * onContentLoaded wires the buttons, shows either a start-up animation or the unlock panel, and
 * fills the panel from the remote deblocking config. A tap that passes the label checks requests a
 * reward and records it on success. It then returns to the panel, where updateDeblockingInfo
 * either closes the dialog once the limit is reached or shows the remaining count.
 */
package x.y.user.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.player.VideoView;
import com.means.paperwork.subscribe.R;

import app.ads.PermissionHelper;
import ad.reward.PermissionResult;
import ad.listener.RewardAdCallback;
import app.data.UserStore;
import app.constants.StateCodes;
import app.video.VideoPlayPresenter;
import app.video.callback.ResultCallback;
import app.home.HomeConfigManager;
import app.home.VipDialogHelper;
import app.span.RoundBgSpan;
import app.util.AppConfig;
import app.util.NumberUtils;
import app.util.ScreenUtils;
import lib.app.common.SiteInfo;
import app.util.ToastUtils;

import java.util.List;

import x.y.base.BaseDialog;
import x.y.bise.bean.SuperDeblocking;
import x.y.user.widget.SuperUserInit;

public class VipDialog extends BaseDialog {

    /**
     * Assigned in show() and nulled after release, so a second dismiss does not release it again.
     */
    public VideoView videoView;
    /**
     * Assigned only when the user has not unlocked yet; otherwise it stays null, hence the null
     * checks before stop().
     */
    public SuperUserInit userInitView;

    public VipDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_vip);
        applyFullScreen();
        // Back presses and outside taps cannot close the dialog; only btn_close or the
        // limit-reached path in updateDeblockingInfo call dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        VipDialogHelper.getInstance().setShown(false);
        //停止播放
        try {
            if (videoView != null) {
                videoView.release();
                videoView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        super.dismiss();
    }

    @Override
    public void onContentLoaded() {
        //填充状态栏高度
        findViewById(R.id.status_bar).getLayoutParams().height = ScreenUtils.getInstance().getStatusBarHeight(getContext());

        //点击按钮事件
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All five buttons share this listener; every id except btn_close goes through the
                // unlock flow.
                if (view.getId() != R.id.btn_close) {
                    // The action depends on the label that updateDeblockingInfo last wrote into
                    // tv_deblocking, compared against the configured texts.
                    String submitText = ((TextView) findViewById(R.id.tv_deblocking)).getText().toString();
                    if (AppConfig.getInstance().getTextConfig().getVip_error().equals(submitText)) {
                        returnToDeblocking(VipDialog.this);
                        return;
                    }
                    if (AppConfig.getInstance().getTextConfig().getVip_requst().equals(submitText)) {
                        // nothing to do
                        return;
                    }
                    PermissionHelper.request(getContext(), StateCodes.VIP_CODE, new RewardAdCallback() {
                        @Override
                        public void onRewardCompleted(PermissionResult result) {
                            // Results that are not rewarded do nothing, leaving the dialog as it
                            // was.
                            if (result.isRewarded()) {
                                showLoading(VipDialog.this, AppConfig.getInstance().getTextConfig().getText_loading());
                                new VideoPlayPresenter().updateRecord(null, StateCodes.VIP_CODE, new ResultCallback() {
                                    @Override
                                    public void onResult(Object t) {
                                        hideLoadingAfterSuccess(VipDialog.this);
                                        // Showing the panel re-runs updateDeblockingInfo(false),
                                        // which re-checks the limit and may close the dialog.
                                        returnToDeblocking(VipDialog.this);
                                    }

                                    @Override
                                    public void onError(int code, String msg) {
                                        hideLoadingAfterError(VipDialog.this);
                                        // On failure only the progress is hidden and the server
                                        // message is shown; the panel stays unchanged.
                                        ToastUtils.showCenter(msg);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    dismiss();
                }
            }
        };
        findViewById(R.id.btn_deblocking).setOnClickListener(listener);
        findViewById(R.id.btn_1).setOnClickListener(listener);
        findViewById(R.id.btn_2).setOnClickListener(listener);
        findViewById(R.id.btn_3).setOnClickListener(listener);
        findViewById(R.id.btn_close).setOnClickListener(listener);

        // An already unlocked user skips the animation view and sees the panel at once.
        if (UserStore.getInstance().hasUnlocked()) {
            //已经解锁
            findViewById(R.id.el_init).setVisibility(View.GONE);
            findViewById(R.id.ll_deblocking).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_deblocking).setVisibility(View.GONE);
            userInitView = findViewById(R.id.el_init);
            userInitView.setVisibility(View.VISIBLE);
            // The animation runs until showDeblockingPanel or the limit-reached branch stops it.
            userInitView.start();
            findViewById(R.id.el_init).setVisibility(View.VISIBLE);
        }

        ((TextView) findViewById(R.id.tv_name)).setText(SiteInfo.getInstance().getAppName());

        //初始化标签信息
        updateDeblockingInfo(true);
    }

    /**
     * Static helpers let the anonymous callbacks act on this dialog; success and error both just
     * dismiss the progress.
     */
    public static void returnToDeblocking(VipDialog dialog) {
        dialog.showDeblockingPanel();
    }

    public static void showLoading(VipDialog dialog, String loadingMsg) {
        dialog.showProgress(loadingMsg);
    }

    public static void hideLoadingAfterSuccess(VipDialog dialog) {
        dialog.dismissProgress();
    }

    public static void hideLoadingAfterError(VipDialog dialog) {
        dialog.dismissProgress();
    }

    /**
     * Hides the start-up animation and refreshes the panel without rebuilding the tips, which were
     * built once at init.
     */
    public final void showDeblockingPanel() {
        if (userInitView != null) {
            userInitView.stop();
            userInitView.setVisibility(View.GONE);
        }
        findViewById(R.id.ll_deblocking).setVisibility(View.VISIBLE);
        //初始化标签信息
        updateDeblockingInfo(false);
    }

    /**
     * isInit is true only from onContentLoaded, so the title tips are built once; later calls only
     * update the close button, the limit check and the label.
     */
    public final void updateDeblockingInfo(boolean isInit) {
        final SuperDeblocking deblocking = HomeConfigManager.getInstance().getConfig().getDeblocking();
        if (UserStore.getInstance().hasUnlocked()) {
            findViewById(R.id.btn_close).setVisibility(View.GONE);
        } else {
            // With no deblocking config, or any show_close other than "1", the close button stays
            // hidden.
            findViewById(R.id.btn_close).setVisibility(deblocking != null && "1".equals(deblocking.getShow_close()) ? View.VISIBLE : View.GONE);
        }

        if (isInit) {

            ((TextView) findViewById(R.id.tv_tips2)).setText(deblocking != null ? deblocking.getDeblocking_tips2() : "");

            TextView tv_tips = findViewById(R.id.tv_tips);
            ImageView iv_tips = findViewById(R.id.iv_tips);
            // An entry like "0,4,8,#FFFFFF,#FF0000" styles title characters 0 to 3 with radius
            // dp2px(8) and the two colours. Entries with fewer than five fields are skipped. A bad
            // colour or an out-of-range index throws, which falls back to the image tip.
            if (deblocking != null && !TextUtils.isEmpty(deblocking.getTitle()) && deblocking.getTitle_attribute() != null && deblocking.getTitle_attribute().size() > 0) {
                try {
                    SpannableString spannableString = new SpannableString(deblocking.getTitle());
                    List<String> attributes = deblocking.getTitle_attribute();
                    for (int i = 0; i < attributes.size(); i++) {
                        // each entry: start,end,radius,text color,background color
                        String[] fields = attributes.get(i).split(",");
                        if (fields != null && fields.length >= 5) {
                            spannableString.setSpan(new RoundBgSpan(ScreenUtils.getInstance().dp2px(NumberUtils.parseFloatSafe(fields[2])),
                                    Color.parseColor(fields[3]), Color.parseColor(fields[4])), NumberUtils.parseInt(fields[0]), NumberUtils.parseInt(fields[1]),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    iv_tips.setVisibility(View.GONE);
                    tv_tips.setVisibility(View.VISIBLE);
                    tv_tips.setText(spannableString);
                } catch (Throwable t) {
                    t.printStackTrace();
                    tv_tips.setVisibility(View.GONE);
                    iv_tips.setVisibility(View.VISIBLE);
                }
            } else {
                tv_tips.setVisibility(View.GONE);
                iv_tips.setVisibility(View.VISIBLE);
            }
        }

        //是否已领取
        if (UserStore.getInstance().isLimitReached()) {
            try {
                if (userInitView != null) userInitView.stop();
                HomeConfigManager.getInstance().notifyObservers("b");
                ToastUtils.showVipCenter(deblocking != null && !TextUtils.isEmpty(deblocking.getDeblocking_success()) ? deblocking.getDeblocking_success() : "领取成功");
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
                dismiss();
            }
            return;
        }

        //更改文字提示
        if (deblocking != null) {
            // Remaining unlocks are the limit minus the current count; with a limit of 3 and 1
            // used, 2 is formatted into deblocking_submit.
            int leftNum = UserStore.getInstance().getUnlockLimit() - UserStore.getInstance().getCurrentUnlock();
            ((TextView) findViewById(R.id.tv_deblocking)).setText(String.format(deblocking.getDeblocking_submit(), leftNum));
        }
    }

    @Override
    public void show() {
        // The view lookup has to follow super.show; any playback failure is caught so that showing
        // the dialog never fails because of the video.
        super.show();

        VipDialogHelper.getInstance().setShown(true);
        try {
            // An android.resource URI addresses the bundled raw video by package name and resource
            // id.
            String videoUrl = "android.resource://" + getContext().getPackageName() + "/" + R.raw.vip_bg;
            videoView = findViewById(R.id.video_player);
            videoView.setZoomModel(1);
            videoView.setLoop(true);
            videoView.setSoundMute(true);
            videoView.setDataSource(videoUrl);
            videoView.startPlay();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
