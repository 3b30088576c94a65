/*
 * Checks that a cover loaded by Glide lands in image_manager_disk_cache under the external cache
 * dir, not the internal one. Glide.tearDown runs before and after, so the test builds its own
 * Glide singleton and leaves none behind.
 */
package x.y.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.blur.ImageLoaderBlurTest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideCacheTest {

    @Before
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void glideWritesCoversToTheModulesExternalDiskCache() throws InterruptedException {
        ImageLoaderBlurTest.loadedCover();
        Application app = RuntimeEnvironment.getApplication();
        File external = new File(app.getExternalCacheDir(), "image_manager_disk_cache");
        String[] files = null;
        // Glide writes its disk cache off the main thread. The folder is therefore polled every 20
        // ms, up to 50 times, until it holds two entries.
        for (int i = 0; i < 50 && (files == null || files.length < 2); i++) {
            Thread.sleep(20);
            files = external.list();
        }
        // the journal and at least one cached cover
        assertTrue(files != null && files.length >= 2);
        // Glide's default cache would be in the internal cache dir
        assertFalse(new File(app.getCacheDir(), "image_manager_disk_cache").exists());
    }
}
