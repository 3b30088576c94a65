/*
 * A Glide transformation that shrinks the source by the sampling factor and then blurs the
 * shrunken copy in place. transform draws into a pooled bitmap, and startEngine returns the first
 * engine whose init succeeds, which is released right after its one blur. equals, hashCode and
 * updateDiskCacheKey all depend on radius and sampling, so Glide treats transformations with the
 * same settings as the same cache entry.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Scales the bitmap down by sampling, then blurs it with the first engine whose init succeeds:
 * RenderScriptBlur, SupportBlur, SupportBlurBackup, else NullBlur (the scaled bitmap unblurred).
 */
public class BlurTransformation extends BitmapTransformation {
    public static final int MAX_RADIUS = 25;
    public static final int DEFAULT_SAMPLING = 1;
    public static final String ID = "app.blur.BlurTransformation.1";

    public final Context context;
    public final int radius;
    public final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        this.context = context;
        this.radius = radius;
        // Sampling below 1 becomes 1, so the divisions in transform never divide by zero.
        this.sampling = Math.max(1, sampling);
    }

    public static BlurEngine startEngine(Context context, Bitmap bitmap, float radius) {
        BlurEngine[] engines = {new RenderScriptBlur(), new SupportBlur(), new SupportBlurBackup()};
        for (BlurEngine engine : engines) {
            try {
                if (engine.init(context, bitmap, radius)) {
                    return engine;
                }
            } catch (Throwable t) {
                // An engine that throws during init is released, and the next one in the array is
                // tried.
                engine.release();
            }
        }
        return new NullBlur();
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Example: a 1000x600 source with sampling 4 gives 250x150. Math.max keeps very small
        // sources at least 1x1.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling maps the whole source onto the smaller bitmap, and the
        // filter flag smooths the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        BlurEngine engine = startEngine(context, bitmap, radius);
        // Source and destination are the same bitmap, so the result is blurred in place.
        engine.blur(bitmap, bitmap);
        engine.release();
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius + "," + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
