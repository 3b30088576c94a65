package x.y;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.means.paperwork.subscribe.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import x.y.bise.widget.TabView;

/** Starts the app as Android does and follows the activities it starts, for the tests. */
public final class Launch {

    private Launch() {
    }

    /** The launcher activity, then the main looper run on until the splash hands over to MainActivity. */
    public static MainActivity main() {
        Activity splash = launcher();
        // Polls up to 100 × 100 ms = 10 s. Peeking leaves the intent queued so next() can still
        // take it.
        for (int i = 0; i < 100 && peekNext() == null; i++) {
            idle(100);
        }
        return next(splash, MainActivity.class);
    }

    /** The launcher activity, set up; the READ_PHONE_STATE request is answered "granted" as a user would. */
    public static Activity launcher() {
        // Must come before the activity is built so that this start sees none of an earlier test's
        // state.
        newProcess();
        // Robolectric's MediaPlayer plays any data source the app gives it: 10 s long, no delays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", intent);
        // setup() takes the activity through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        // This is null when the activity requested no permission.
        String asked = shadowOf(activity).getLastRequestedPermission() == null
                ? null : shadowOf(activity).getLastRequestedPermission().requestedPermissions[0];
        if (Manifest.permission.READ_PHONE_STATE.equals(asked)) {
            shadowOf(app).grantPermissions(asked);
            // The result is delivered directly because no permission screen runs to deliver it.
            activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                    new String[]{asked}, new int[]{PackageManager.PERMISSION_GRANTED});
            Intent request = peekNext();
            // Only an intent with no component is dropped; an intent naming an app activity stays
            // queued for next().
            if (request != null && request.getComponent() == null) {
                shadowOf(activity).getNextStartedActivity(); // the system's permission screen, answered above
            }
        }
        // idle(0) runs what is already due without moving the clock.
        idle(0);
        return activity;
    }

    /**
     * Builds the activity that the app started next (it must be of class cls), sets it up and idles; the one left
     * behind is paused, as Android does.
     */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // This removes the intent from the queue, so each started activity can be followed only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // An intent without a component fails here with a NullPointerException.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // An activity that is already finishing is not paused again.
        if (!from.isFinishing()) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(from);
        }
        idle(0);
        return activity;
    }

    /** Runs the main looper ms forward, running what is due. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Each start is a new process: the app's singletons and caches, which outlive a test in this JVM, begin again. */
    private static void newProcess() {
        // Only these classes are reset; a singleton in any other class keeps its value across
        // tests.
        for (Class<?> c : new Class<?>[]{app.data.UserStore.class, app.data.AppContext.class, app.data.DownloadManager.class,
                app.home.VipDialogHelper.class, app.home.HomeConfigManager.class, app.ads.AdConfigManager.class,
                lib.app.common.SiteInfo.class, task.cache.ApkCacheManager.class, ad.reward.RewardAdController.class,
                ad.reward.RewardVideoLoader.class, ad.reward.InterstitialAdController.class,
                ad.reward.NativeAdController.class, ad.reward.SplashAdController.class,
                media.player.core.manager.PlayerManager.class}) {
            for (Field field : c.getDeclaredFields()) {
                // Clears only static fields of the class's own type, which hold the instance.
                // Other static fields keep their values.
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == c) {
                    field.setAccessible(true);
                    try {
                        field.set(null, null);
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
        // These two classes are not in the list above, so their fields are cleared by name.
        app.data.AppUtils.userData = null;
        app.data.ConfigLoader.root = null;
    }

    /** The home screen's tab titles, in order. */
    public static List<TabView> tabs(Activity main) {
        List<TabView> out = new ArrayList<>();
        // The walk is depth-first, so the tabs come back in layout order.
        collect(main.findViewById(R.id.main_tab), out);
        return out;
    }

    /** The text of the TextView id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void collect(View view, List<TabView> out) {
        // A TabView's children are not searched, so a TabView nested inside another is not
        // collected.
        if (view instanceof TabView) {
            out.add((TabView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static Intent peekNext() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
