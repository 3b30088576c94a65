/*
 * Robolectric tests of cover blurring. Each test swaps in shadows for the platform or support
 * RenderScript, launches the app and waits for Glide to finish the first grid cover. Glide is torn
 * down before and after each test, so no request carries over between cases. The shadowed blur
 * leaves pixels unchanged, so blurred and unblurred covers both keep the art's colour; the run
 * counter is what tells the paths apart.
 */
package app.blur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.means.paperwork.subscribe.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import x.y.Launch;
import x.y.MainActivity;

/** The video grid's covers (non-VIP) go through ImageLoader.loadBlurImage and a blur engine. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderBlurTest {

    /** Robolectric's RenderScript, counting the blurs it runs (they leave the pixels as they are). */
    @Implements(ScriptIntrinsicBlur.class)
    public static class CountingBlur {
        /**
         * Static, so shadow instances and the tests share one count; reset() zeroes it before each
         * test.
         */
        static int runs;

        @Implementation
        protected void forEach(Allocation aout) {
            runs++;
        }
    }

    /** A device without RenderScript. */
    @Implements(RenderScript.class)
    public static class NoRenderScript {
        @Implementation
        protected static RenderScript create(Context context) {
            // With this shadow, creating the platform RenderScript fails; the second test expects
            // no blur run and unchanged pixels.
            throw new RSRuntimeException("no RenderScript");
        }
    }

    /** A device without the support library's RenderScript. */
    @Implements(androidx.renderscript.RenderScript.class)
    public static class NoSupportRenderScript {
        @Implementation
        protected static androidx.renderscript.RenderScript create(Context context) {
            throw new androidx.renderscript.RSRuntimeException("no RenderScript");
        }
    }

    @Before
    public void reset() {
        CountingBlur.runs = 0;
        Glide.tearDown();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** The first cover of the video grid once Glide has loaded it: the colour of its middle pixel. */
    public static int loadedCover() throws InterruptedException {
        MainActivity main = Launch.main();
        ImageView cover = null;
        // Polls up to 100 rounds of a 20 ms sleep plus Launch.idle(100). The view is looked up
        // again each round because the grid may not have bound it yet.
        for (int i = 0; i < 100 && !(cover != null && isComplete(cover)); i++) {
            Thread.sleep(20);
            Launch.idle(100);
            cover = main.findViewById(R.id.item_cover);
        }
        assertTrue("no cover loaded", isComplete(cover));
        // The cast requires Glide to have set a BitmapDrawable; otherwise the test fails with a
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) cover.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static boolean isComplete(ImageView view) {
        // A throwaway target over the view reads the request Glide stored on it without starting a
        // new load.
        Request request = new DrawableImageViewTarget(view).getRequest();
        return request != null && request.isComplete();
    }

    /** The colour of the cover art itself. */
    static int coverColour() {
        Bitmap art = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.mipmap.ic_default_cover);
        // This pixel is compared with the loaded cover's middle pixel, so the tests rely on the
        // art having the same colour at both points.
        return art.getPixel(0, 0);
    }

    @Test
    @Config(shadows = CountingBlur.class)
    public void coversAreBlurredByRenderScript() throws InterruptedException {
        int colour = loadedCover();
        assertTrue(CountingBlur.runs > 0);
        // Robolectric's RenderScript leaves the pixels as they are
        assertEquals(coverColour(), colour);
    }

    @Test
    @Config(shadows = {CountingBlur.class, NoRenderScript.class})
    public void withoutRenderScriptCoversFallBackToNullBlur() throws InterruptedException {
        int colour = loadedCover();
        // Zero runs shows no blur executed once the platform create failed.
        assertEquals(0, CountingBlur.runs);
        assertEquals(coverColour(), colour);
    }

    @Test
    @Config(shadows = NoSupportRenderScript.class)
    public void withoutSupportRenderScriptItsEnginesDecline() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Uses radius 10 on a 4×4 bitmap; both support engines must report failure from init
        // rather than throw.
        assertFalse(new SupportBlur().init(RuntimeEnvironment.getApplication(), bitmap, 10));
        assertFalse(new SupportBlurBackup().init(RuntimeEnvironment.getApplication(), bitmap, 10));
    }
}
