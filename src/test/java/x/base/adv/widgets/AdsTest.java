/*
 * Robolectric tests that drive the ad flows through the real launch path, with ATSDK.failLoadCode
 * forcing load failures. Splash cases check that the ad view is shown before handing over to
 * MainActivity, or that code "4003" finishes the splash and kills the process. Reward cases press
 * the VIP dialog's unlock button and compare the unlock count around VideoActivity. Controller
 * cases check that two splash loads before idling give one loaded callback. They also check that
 * an interstitial on a finishing activity still answers its caller.
 */
package x.base.adv.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Process;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.splashad.api.ATSplashAd;
import com.means.paperwork.subscribe.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import ad.listener.RewardAdCallback;
import ad.reward.InterstitialAdController;
import ad.reward.PermissionResult;
import ad.reward.SplashAdController;
import app.data.UserStore;
import x.y.Launch;
import x.y.MainActivity;
import x.y.user.dialog.VipDialog;

/** The splash ad and the rewarded-ad gate. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void loadsSucceed() {
        // The code is static, so clearing it keeps a failure from leaking into the next test.
        ATSDK.failLoadCode = null;
    }

    @Test
    public void splashShowsItsAdThenHandsOverToMain() {
        Activity splash = Launch.launcher();
        SplashView view = splash.findViewById(R.id.splash);
        // A single child in the splash container is taken as the ad being shown.
        assertEquals(1, view.getChildCount());
        Launch.next(splash, MainActivity.class);
    }

    @Test
    public void splashErrorCode4003ExitsTheApp() {
        ATSDK.failLoadCode = "4003";
        Activity splash = Launch.launcher();
        assertTrue(splash.isFinishing());
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void rewardRequestOpensVideoActivityAndRewards() {
        MainActivity main = Launch.main();
        int unlocked = UserStore.getInstance().getCurrentUnlock();
        vipDialog().findViewById(R.id.btn_deblocking).performClick();
        VideoActivity video = Launch.next(main, VideoActivity.class);
        assertTrue(video.rewarded);
        assertTrue(video.isFinishing());
        // The count is read only after Launch.idle(500) following the finish, so the credit may
        // arrive after VideoActivity closes.
        Launch.idle(500);
        assertEquals(unlocked + 1, UserStore.getInstance().getCurrentUnlock());
    }

    @Test
    public void failedLoadsStillOpenMainButGrantNoReward() {
        ATSDK.failLoadCode = "4001";
        MainActivity main = Launch.main();
        int unlocked = UserStore.getInstance().getCurrentUnlock();
        vipDialog().findViewById(R.id.btn_deblocking).performClick();
        VideoActivity video = Launch.next(main, VideoActivity.class);
        assertFalse(video.rewarded);
        assertTrue(video.isFinishing());
        Launch.idle(500);
        assertEquals(unlocked, UserStore.getInstance().getCurrentUnlock());
    }

    @Test
    public void splashAskedAgainWhileLoadingIsHandedOverOnceLoaded() {
        Launch.main();
        final int[] loaded = {0};
        SplashAdController.SplashAdListener listener = new SplashAdController.SplashAdListener() {
            @Override
            public void onSplashLoaded(ATSplashAd splashAd) {
                loaded[0]++;
            }

            @Override
            public void onSplashClicked() {
            }

            @Override
            public void onSplashShown(ATAdInfo adInfo) {
            }

            @Override
            public void onSplashDismissed(ATAdInfo adInfo) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        };
        SplashAdController.getInstance().loadSplashAd("splash", listener);
        SplashAdController.getInstance().loadSplashAd("splash", listener);
        // Nothing is delivered synchronously, and after the idle the listener has been called once
        // despite the two requests.
        assertEquals(0, loaded[0]);
        Launch.idle(0);
        assertEquals(1, loaded[0]);
    }

    @Test
    public void interstitialOnAFinishingScreenAnswersItsOwnCaller() {
        MainActivity main = Launch.main();
        main.finish();
        final PermissionResult[] result = {null};
        InterstitialAdController.getInstance().showInterstitial(main, "insert", 0, new RewardAdCallback() {
            @Override
            public void onRewardCompleted(PermissionResult r) {
                result[0] = r;
            }
        });
        // The result is checked straight after the call with no idle, so the callback must run
        // before showInterstitial returns.
        assertNotNull(result[0]);
        assertFalse(result[0].isRewarded());
    }

    private static Dialog vipDialog() {
        // The VIP dialog is expected once Launch.idle(30000) has run, as the latest dialog shown.
        Launch.idle(30000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VipDialog);
        return dialog;
    }
}
