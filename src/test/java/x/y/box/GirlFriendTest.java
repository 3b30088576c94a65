/*
 * Tests the tab at index 1, its dialogs and BoxActivity, starting from a fresh MainActivity built
 * in start before each test. Most paths need VIP, which becomeVip reaches through five rewarded
 * videos in the user centre's VIP dialog on tab 4. Each reward is a VideoActivity that must
 * already be finishing when built, after which 600 ms of looper time passes. The card flow runs
 * ShowDialog, a reward, SucessfulDilog and a second reward before BoxActivity opens. becomeVip,
 * reward and tab are public static so other test classes can reuse them.
 */
package x.y.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.means.paperwork.subscribe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.UserStore;
import x.base.adv.widgets.VideoActivity;
import x.y.Launch;
import x.y.MainActivity;
import x.y.box.fragment.BoxActivity;
import x.y.box.fragment.ShowDialog;
import x.y.box.fragment.SucessfulDilog;
import x.y.user.dialog.VipDialog;

/** The girlfriend tab, its dialogs and the box page. */
@RunWith(RobolectricTestRunner.class)
public class GirlFriendTest {

    MainActivity main;

    @Before
    public void start() {
        main = Launch.main();
    }

    @Test
    public void girlTabShowsCardData() {
        View page = tab(1);
        assertEquals("她在附近", Launch.text(page, R.id.user_plush));
        assertEquals("想认识你", Launch.text(page, R.id.user_light_money));
        // A height above 0 means an explicit pixel size was set, since MATCH_PARENT and
        // WRAP_CONTENT are negative.
        assertTrue(page.findViewById(R.id.bg_image_boy).getLayoutParams().height > 0);
    }

    @Test
    public void cardTapBeforeVipOnlyPromptsVip() {
        // Without VIP a card tap brings up only VipDialog, never ShowDialog.
        tab(1).findViewById(R.id.grils_beautiful).performClick();
        Launch.idle(0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
    }

    @Test
    public void vipCardTapLeadsThroughBothDialogsToTheBoxPage() {
        BoxActivity box = openBox();
        // These values come from the profile the box page loads within 500 ms, which openBox's
        // default of 600 ms covers.
        assertEquals("22", Launch.text(box.getWindow().getDecorView(), R.id.box_age));
        assertEquals("wx_demo01", Launch.text(box.getWindow().getDecorView(), R.id.box_wechat));
        assertEquals("杭州", Launch.text(box.getWindow().getDecorView(), R.id.box_town));
    }

    @Test
    public void wechatTapCopiesIt() {
        // Opening with 0 ms means the profile has not loaded, so the first tap copies nothing.
        // After 600 ms the second tap puts the wechat id on the clipboard and shows a toast.
        BoxActivity box = openBox(0);
        ClipboardManager cm = (ClipboardManager) box.getSystemService(Context.CLIPBOARD_SERVICE);
        box.findViewById(R.id.box_wechat).performClick();
        assertFalse(cm.hasPrimaryClip());
        Launch.idle(600);
        box.findViewById(R.id.box_wechat).performClick();
        assertEquals("wx_demo01", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void openReturnsToMainShowingTheSuccessDialog() {
        BoxActivity box = openBox();
        box.findViewById(R.id.btn_open).performClick();
        // The open button costs one reward; afterwards the box page finishes and starts an intent
        // back with the extra friend set to "1". Delivering that intent to MainActivity through
        // onNewIntent must show SucessfulDilog.
        reward(box);
        Intent back = shadowOf(box).getNextStartedActivity();
        assertEquals("1", back.getStringExtra("friend"));
        assertTrue(box.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, back);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SucessfulDilog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private BoxActivity openBox() {
        return openBox(600);
    }

    /** The box page, run on for ms after it opens (its profile loads in 500 ms). */
    private BoxActivity openBox(long ms) {
        becomeVip(main);
        tab(1).findViewById(R.id.boy_beautiful).performClick();
        Dialog show = ShadowDialog.getLatestDialog();
        assertTrue(show instanceof ShowDialog);
        show.findViewById(R.id.look_open).performClick();
        reward(main);
        assertFalse(show.isShowing());
        Dialog ok = ShadowDialog.getLatestDialog();
        assertTrue(ok instanceof SucessfulDilog);
        ok.findViewById(R.id.sucessful_ok).performClick();
        reward(main);
        BoxActivity box = Launch.next(main, BoxActivity.class);
        Launch.idle(ms);
        return box;
    }

    /** Five rewarded videos in the VIP dialog, as the user centre offers them. */
    public static void becomeVip(MainActivity main) {
        tab(main, 4).findViewById(R.id.btn_vip).performClick();
        Launch.idle(0);
        Dialog vip = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 5; i++) {
            // The first reward is started from btn_1 and the other four from btn_deblocking; after
            // five, UserStore reports the limit reached and the dialog closes.
            vip.findViewById(i == 0 ? R.id.btn_1 : R.id.btn_deblocking).performClick();
            reward(main);
        }
        assertTrue(UserStore.getInstance().isLimitReached());
        assertFalse(vip.isShowing());
    }

    public static void reward(Activity from) {
        // The reward activity must already be finishing once set up; the 600 ms that follow let
        // the caller react to the result.
        assertTrue(Launch.next(from, VideoActivity.class).isFinishing());
        Launch.idle(600);
    }

    private View tab(int i) {
        return tab(main, i);
    }

    /**
     * Clicks tab i, waits 600 ms and returns that page's fragment view; this relies on fragments
     * being indexed the same way as the tabs.
     */
    public static View tab(MainActivity main, int i) {
        Launch.tabs(main).get(i).performClick();
        Launch.idle(600);
        return main.fragments.get(i).getView();
    }
}
