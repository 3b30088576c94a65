/*
 * Fills the user tab from UserStore when its views are built, then keeps the VIP block current by
 * observing HomeConfigManager. initViews reads the avatar, nickname and id once, sizes the status
 * bar spacer, wires the VIP button and loads the video strip for the user's id. showVipState
 * re-reads the unlock counters each time it runs. The fragment registers as an observer in
 * onViewCreated and unregisters in onDestroy.
 */
package x.y.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.means.paperwork.subscribe.R;

import app.data.UserStore;
import app.home.HomeConfigManager;
import app.home.VipDialogHelper;
import app.loading.LoadingHelper;
import app.util.ImageLoader;
import app.util.ScreenUtils;

import java.util.Observable;
import java.util.Observer;

import x.y.base.BaseFragment;
import x.y.user.widget.AnchorMediaView;

/**
 * The user's own tab: avatar, nickname, id, the unlock count toward VIP and the user's video strip.
 */
public class UserCenterFragment extends BaseFragment<LoadingHelper> implements Observer {

    public UserCenterFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_center;
    }

    @Override
    public void initViews() {
        // The spacer takes the status bar's height so the content starts below it.
        findViewById(R.id.statusbar_view).getLayoutParams().height = ScreenUtils.getInstance().getStatusBarHeight(getContext());
        ImageLoader.getInstance().loadAvatar(findViewById(R.id.user_avatar), UserStore.getInstance().getAvatar());
        ((TextView) findViewById(R.id.user_nickname)).setText(UserStore.getInstance().getNickname());
        ((TextView) findViewById(R.id.user_id)).setText("ID: " + UserStore.getInstance().getUserId());
        findViewById(R.id.btn_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipDialogHelper.getInstance().scheduleVip(0L);
            }
        });
        showVipState();
        ((AnchorMediaView) findViewById(R.id.anchor_media)).loadData(UserStore.getInstance().getUserId());
    }

    /**
     * Unlocks so far out of the limit; at the limit the VIP mark replaces the button.
     */
    public void showVipState() {
        // The label always shows current/limit, for example "2/5". Visibility depends only on
        // isLimitReached, so the mark and the button are never both visible.
        boolean vip = UserStore.getInstance().isLimitReached();
        ((TextView) findViewById(R.id.user_unlock)).setText(UserStore.getInstance().getCurrentUnlock() + "/" + UserStore.getInstance().getUnlockLimit());
        findViewById(R.id.user_vip).setVisibility(vip ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_vip).setVisibility(vip ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HomeConfigManager.getInstance().addObserver(this);
        showContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated, so the singleton stops holding this
        // fragment.
        HomeConfigManager.getInstance().removeObserver(this);
    }

    /**
     * "b" is sent by VipDialog once the limit is reached.
     */
    @Override
    public void update(Observable o, Object arg) {
        // Between onDestroyView and onDestroy the observer is still registered while getView() is
        // null. This check keeps showVipState from touching views that are gone.
        if ("b".equals(arg) && getView() != null) {
            showVipState();
        }
    }
}
