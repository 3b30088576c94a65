package x.y;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.means.paperwork.subscribe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import x.y.bise.widget.TabView;

/**
 * The README's start command: starts the app from its launcher until MainActivity runs, and writes a PNG of
 * each screen it reaches (each home tab too, its title clicked) to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    public void startsFromTheLauncherAndReachesMainActivity() throws IOException, InterruptedException {
        Activity splash = Launch.launcher();
        screenshot(splash, "splash");
        // Waits at most 100 × 100 ms = 10 s of looper time for the splash to finish, and stops as
        // soon as it has.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Launch.idle(100);
        }
        MainActivity main = Launch.next(splash, MainActivity.class);
        // The home screen loads its images off the main thread, so it needs real time as well as
        // looper time before the shot.
        settle();
        assertFalse(main.isFinishing());
        ViewPager pager = main.findViewById(R.id.main_pager);
        assertNotNull(pager.getAdapter());
        screenshot(main, "main");
        List<TabView> tabs = Launch.tabs(main);
        // Starts at 1 because tab 0 is selected on arrival and was already saved as "main".
        for (int i = 1; i < tabs.size(); i++) {
            tabs.get(i).performClick();
            settle();
            screenshot(main, "main-tab" + i);
        }
    }

    /** A second of the main looper, with time for Glide's threads to hand over the images. */
    private static void settle() throws InterruptedException {
        // The sleep gives other threads real time to post their results, and idle then runs them.
        // The total is 10 × 100 ms = 1 s of looper time and 0.5 s of wall time.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            Launch.idle(100);
        }
    }

    private static void screenshot(Activity activity, String name) throws IOException {
        View view = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; a view that has not been laid out has width 0, and
        // createBitmap rejects that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The mkdirs result is ignored because an existing directory is fine.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
