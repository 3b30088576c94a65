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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Starts the app as Android does and follows the activities it starts, for the tests. */
public final class Launch {

    private Launch() {
    }

    /** The launcher activity, then the main looper run on until the splash hands over to MainActivity. */
    public static MainActivity main() {
        Activity splash = launcher();
        for (int i = 0; i < 100 && peekNext() == null; i++) {
            idle(100);
        }
        return next(splash, MainActivity.class);
    }

    /** The launcher activity, set up; the READ_PHONE_STATE request is answered "granted" as a user would. */
    public static Activity launcher() {
        // Robolectric's MediaPlayer plays any data source the app gives it: 10 s long, no delays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", intent);
        Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        String asked = shadowOf(activity).getLastRequestedPermission() == null
                ? null : shadowOf(activity).getLastRequestedPermission().requestedPermissions[0];
        if (Manifest.permission.READ_PHONE_STATE.equals(asked)) {
            shadowOf(app).grantPermissions(asked);
            activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                    new String[]{asked}, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        idle(0);
        return activity;
    }

    /** Builds the activity that the app started last (it must be of class cls), sets it up and idles. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(0);
        return activity;
    }

    /** Runs the main looper ms forward, running what is due. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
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
