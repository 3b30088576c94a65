/*
 * Loads a GrilsBean, shows its three images and two messages, and gates two cards behind reward
 * requests. onViewCreated attaches a GirlPresenter and loads at once only for position 0; other
 * positions load when onUserVisible fires, which also sets up the express ad view once. Either
 * card tap calls showGirlDialog, which first checks UserStore and may only schedule the VIP
 * dialog. Otherwise a ShowDialog leads, through an UNLOCK_GIRLS reward, to SucessfulDilog, whose
 * OPEN_BOX reward opens BoxActivity.
 */
package x.y.box.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.means.paperwork.subscribe.R;

import app.home.presenter.GirlPresenter;
import app.home.view.GirlView;
import app.constants.StateCodes;
import app.common.widget.outline.RoundOutlineProvider;
import app.util.AppConfig;
import app.util.ImageLoader;
import app.util.ScreenUtils;
import app.home.VipDialogHelper;
import app.data.UserStore;
import app.ads.PermissionHelper;
import ad.listener.RewardAdCallback;
import ad.reward.PermissionResult;

import x.base.adv.widgets.ExpressAdView;
import x.y.base.BaseDialog;
import x.y.base.BaseFragment;
import x.y.box.bean.GrilsBean;

public class GirlFriendFragment extends BaseFragment<GirlPresenter> implements GirlView {
    /**
     * Set by showGirls; onRefreshRequested loads only while it is null.
     */
    public GrilsBean grilsBean;
    /**
     * Assigned once in onUserVisible; being non-null afterwards stops the ad from being set up
     * again.
     */
    public ExpressAdView adView;
    /**
     * Computed in initViews with integer math in the written order: width 1080 and dp2px(43)=129
     * give 951/2=475, then 475*250/166=715.
     */
    public int mCardHeight;
    public int mImageHeight;

    public GirlFriendFragment() {
    }

    /**
     * Stores position in the inherited field; onViewCreated loads immediately only when it is 0.
     */
    public GirlFriendFragment(int position) {
        this.position = position;
    }

    @Override
    public void initViews() {
        findViewById(R.id.statusbar_view).getLayoutParams().height = ScreenUtils.getInstance().getStatusBarHeight(getContext());
        // half of the screen width minus margins, scaled to a 166:250 aspect ratio
        mCardHeight = (ScreenUtils.getInstance().getScreenWidth() - ScreenUtils.getInstance().dp2px(43.0F)) / 2 * 250 / 166;
        // Integer scale of screen width by 168/375, e.g. 1080*168 = 181440, /375 = 483.
        mImageHeight = ScreenUtils.getInstance().getScreenWidth() * 168 / 375;
        findViewById(R.id.ll_user_assset).getLayoutParams().height = mCardHeight;
        findViewById(R.id.bg_image_boy).getLayoutParams().height = mCardHeight;
        findViewById(R.id.show_first_image).getLayoutParams().height = mImageHeight;
        findViewById(R.id.grils_beautiful).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGirlDialog(0);
            }
        });


        findViewById(R.id.boy_beautiful).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGirlDialog(1);
            }
        });

        ((TextView) findViewById(R.id.home_yuan)).setText(AppConfig.getInstance().getTexts().getBox_girl_title2());
        ((TextView) findViewById(R.id.user_plush)).setText(AppConfig.getInstance().getTexts().getBox_girl_step1());
        ((TextView) findViewById(R.id.user_light_money)).setText(AppConfig.getInstance().getTexts().getBox_girl_step2());

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_girl_fridend;
    }

    @Override
    public void showLoading(String requestKey, String tips) {
        // The tips text is ignored; only the base loading state is shown.
        showLoadingState(true);
    }


    @Override
    public void showGirls(GrilsBean bean) {
        // Results arriving after the host activity finished are dropped.
        if (isActivityFinished()) return;
        showContent();
        ImageLoader.getInstance().load(findViewById(R.id.show_first_image), bean.getImg1());
        ImageLoader.getInstance().load(findViewById(R.id.bg_image_gril), bean.getImg2());
        ImageLoader.getInstance().load(findViewById(R.id.bg_image_boy), bean.getImg3());
        TextView userPlush = findViewById(R.id.user_plush);
        userPlush.setText(bean.getMsg1());
        ((TextView) findViewById(R.id.user_light_money)).setText(bean.getMsg2());
        // Saving the bean here stops later refreshes from calling loadGirls again.
        grilsBean = bean;
        // once laid out, place the hand hint at the horizontal center of the first step text
        userPlush.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the positioning run on the first layout pass
                // only.
                userPlush.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                View handView = findViewById(R.id.gif_hand);
                handView.setVisibility(View.VISIBLE);
                int[] location = new int[2];
                userPlush.getLocationInWindow(location);
                RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams) handView.getLayoutParams());
                // Left margin is the text's window x plus half its measured width, top is its
                // window y; e.g. x 40 and width 300 give a left margin of 190.
                lp.setMargins(location[0] + userPlush.getMeasuredWidth() / 2, location[1], 0, 0);
            }
        });

    }

    @Override
    public void onRefreshRequested() {
        super.onRefreshRequested();
        // Prevents overlapping requests and reloading once a bean is held.
        if (presenter != null && !presenter.isLoading() && grilsBean == null) {
            presenter.loadGirls();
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new GirlPresenter();
        presenter.attachView(this);
        // Other positions defer loading until onUserVisible calls onRefreshRequested.
        if (position==0){
            onRefreshRequested();
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        onRefreshRequested();
        // Runs only once the ad view exists in the layout and has not yet been set up.
        if (adView == null && findViewById(R.id.user_ad_view) != null) {
            adView = findViewById(R.id.user_ad_view);
            adView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            // Rounded outlines need API 21, so older devices skip this step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                adView.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dp2px(4.0F)));
            }
            // Ad width is the screen width less 32dp.
            adView.loadAd(ScreenUtils.getInstance().getScreenWidth() - ScreenUtils.getInstance().dp2px(32.0F));
        }
    }

    public final void showGirlDialog(int state) {

        // When the limit is not reached, the VIP dialog is scheduled with no delay and no unlock
        // dialog is shown.
        if (!UserStore.getInstance().isLimitReached()) {
            VipDialogHelper.getInstance().scheduleVip(0L);
            return;
        }
        ShowDialog dialog = new ShowDialog(getActivity());
        dialog.show();
        // State 0 comes from the girl card and 1 from the boy card; bindGirlInfo changes image and
        // texts only for values above 0.
        dialog.bindGirlInfo(state);
        dialog.setListener(new BaseDialog.OnChangeListener() {
            @Override
            public void onChange(int state) {
                // ShowDialog reports 1 from its pay text and 2 from its open button, so either
                // starts the UNLOCK_GIRLS request; the close image sends nothing.
                if (state > 0) {
                    PermissionHelper.request(getContext(), StateCodes.UNLOCK_GIRLS, new RewardAdCallback() {
                        @Override
                        public void onRewardCompleted(PermissionResult p) {
                            if (p.isRewarded()) {
                                dialog.dismiss();
                                // The unlock dialog is dismissed only on a rewarded result;
                                // otherwise it stays open.
                                showSuccessDialog();
                            }
                        }
                    });
                }
            }
        });
    }

    public void showSuccessDialog(){
        SucessfulDilog dilog = new SucessfulDilog(getContext());
        dilog.setListener(new BaseDialog.OnChangeListener() {
            @Override
            public void onChange(int state) {
                if (state>0){
                    PermissionHelper.request(getContext(), StateCodes.OPEN_BOX, new RewardAdCallback() {
                        @Override
                        public void onRewardCompleted(PermissionResult p) {
                            if (p.isRewarded()) {
                                final Intent intent = new Intent(getContext(), BoxActivity.class);
                                dilog.dismiss();
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        });
        // Shown after the listener is set, so the confirm tap always finds a listener.
        dilog.show();
    }
}
