/*
 * Checks start-up from splash to home screen with Robolectric. Each test begins a fresh app
 * through Launch, which resets the app's singletons, starts the launcher activity and follows the
 * activity it hands over to. The tests swap the shadow ConnectivityManager's active network to
 * drive the splash and main no-network dialogs, click tab views, and run the main looper forward
 * in simulated time to check page switching, status-bar styling and the timed VIP prompt. Dialogs
 * are read through Robolectric's latest-dialog shadows, so each check sees the dialog shown most
 * recently.
 */
package x.y;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.os.SystemClock;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.means.paperwork.subscribe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;

import x.y.bise.widget.TabView;
import x.y.user.dialog.VipDialog;

/** Splash to home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void splashHandsOverToMainWithTheConfigTabs() {
        // Launch.main idles up to 100 steps of 100 ms of looper time for the splash to start
        // MainActivity, then builds that activity.
        MainActivity main = Launch.main();
        ViewPager pager = main.findViewById(R.id.main_pager);
        // The pager's page count and the number of TabView children under main_tab must both be
        // five, and the first tab's title starts out selected.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, Launch.tabs(main).size());
        assertTrue(Launch.tabs(main).get(0).findViewById(R.id.tab_tv).isSelected());
    }

    @Test
    public void noNetworkOnSplashRetriesThenGoesOn() {
        // Clearing the active network before the launcher starts makes the splash show its
        // no-network dialog; the old NetworkInfo is kept so it can be restored later.
        NetworkInfo net = network(null);
        Activity splash = Launch.launcher();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("网络不可用", shadowOf(dialog).getTitle().toString());
        assertEquals("当前网络：NONE，请检查网络后重试", shadowOf(dialog).getMessage().toString());
        // Retrying while still offline must bring the dialog back, which the next assertion checks
        // through the latest dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launch.idle(0);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Restoring the saved network lets the second retry go through; 3000 ms of looper time
        // then lets the splash start MainActivity, whose fragments list is non-null once its tabs
        // are built.
        network(net);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launch.idle(3000);
        assertNotNull(Launch.next(splash, MainActivity.class).fragments);
    }

    @Test
    public void noNetworkOnSplashExitExits() {
        network(null);
        Activity splash = Launch.launcher();
        // The negative button finishes the splash, and the shadow process records that the current
        // pid was killed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Launch.idle(0);
        assertTrue(splash.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void noNetworkOnMainShowsDialogAndRetryBuildsTabs() {
        Activity splash = Launch.launcher();
        // Runs up to 100 steps of 100 ms and stops once the splash finishes, so MainActivity's
        // intent is queued before the network is cut.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Launch.idle(100);
        }
        // Going offline only after the splash has handed over means MainActivity itself meets no
        // network: it leaves fragments null and shows its own dialog, whose retry builds all five
        // fragments once the network is back.
        NetworkInfo net = network(null);
        MainActivity main = Launch.next(splash, MainActivity.class);
        assertNull(main.fragments);
        network(net);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launch.idle(0);
        assertEquals(5, main.fragments.size());
    }

    @Test
    public void tabClicksSwitchPagesAndLastPageIsLight() {
        MainActivity main = Launch.main();
        ViewPager pager = main.findViewById(R.id.main_pager);
        List<TabView> tabs = Launch.tabs(main);
        // Walks the tabs from last to first, so every click changes the page. After each click the
        // pager follows and the tab's icon is selected. Only the last page sets the light
        // status-bar flag, gives tab_line colour 0 and gives main_tab a white background; the
        // other pages use the fixed line colour and black_style.
        for (int i = tabs.size() - 1; i >= 0; i--) {
            tabs.get(i).performClick();
            Launch.idle(500);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(tabs.get(i).findViewById(R.id.tab_iv).isSelected());
            boolean last = i == tabs.size() - 1;
            int flags = main.getWindow().getDecorView().getSystemUiVisibility();
            assertEquals(last, (flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
            assertEquals(last ? 0 : 0x66FFFFFF, color(main.findViewById(R.id.tab_line)));
            assertEquals(last ? 0xFFFFFFFF : main.getColor(R.color.black_style), color(main.findViewById(R.id.main_tab)));
        }
    }

    @Test
    public void vipPromptShowsAfterTheConfigDelay() {
        Launch.main();
        // The wait is measured from uptime right after Launch.main returns; the loop runs at most
        // 40 one-second steps and stops as soon as a VipDialog is the latest dialog.
        long resumed = SystemClock.uptimeMillis();
        for (int i = 0; i < 40 && !(ShadowDialog.getLatestDialog() instanceof VipDialog); i++) {
            Launch.idle(1000);
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        // delayed_show_vip is "30" seconds in the bundled config
        assertTrue(SystemClock.uptimeMillis() - resumed >= 30000);
    }

    @Test
    public void vipPromptIsCancelledOnPause() {
        MainActivity main = Launch.main();
        // Pausing MainActivity right after start and then running 40 s of looper time, which is
        // past the prompt's delay, must leave no VipDialog showing.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        Launch.idle(40000);
        assertFalse(ShadowDialog.getLatestDialog() instanceof VipDialog);
    }

    @Test
    public void globalWindowAdIsAddedWhenCplAdIsOn() {
        MainActivity main = Launch.main();
        // The view with id window_global must sit under the decor view, that is, it must be
        // attached to the activity's window.
        assertNotNull(main.getWindow().getDecorView().findViewById(R.id.window_global));
    }

    /**
     * Swaps the shadow's active NetworkInfo and returns the previous one, so a test can pass null
     * to go offline and later pass the returned value back to come online.
     */
    private static NetworkInfo network(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo old = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(info);
        return old;
    }

    private static int color(View view) {
        // Assumes the view's background is a ColorDrawable; any other background fails the test
        // with a ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
