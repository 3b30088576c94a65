/*
 * Blurs bitmaps with the androidx RenderScript compat library's intrinsic blur script. The first
 * init creates the RenderScript context and a script for four-byte RGBA pixels, and each init then
 * sets the radius and builds an input allocation from the bitmap and an output of matching type.
 * blur copies pixels in, runs the script and copies them into the caller's bitmap, so it needs a
 * successful init first. release destroys allocations, script and context and clears the fields.
 */
package app.blur;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RSRuntimeException;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

public class SupportBlur implements BlurEngine {
    public RenderScript renderScript;

    public ScriptIntrinsicBlur blurScript;

    public Allocation input;
    public Allocation output;

    public static Boolean debuggable;

    /**
     * The flag is cached per class on the first call that has a context; until then a null context
     * gives false.
     */
    public static boolean isDebuggable(Context context) {
        if (debuggable == null && context != null) {
            debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return debuggable == Boolean.TRUE;
    }

    @Override
    public void blur(Bitmap bitmap, Bitmap output) {
        this.input.copyFrom(bitmap);

        this.blurScript.setInput(this.input);
        this.blurScript.forEach(this.output);

        this.output.copyTo(output);
    }

    @Override
    public boolean init(Context context, Bitmap bitmap, float radius) {
        // Setup runs once; later calls reuse the context and script and only change radius and
        // allocations.
        if (this.renderScript == null) {
            try {
                renderScript = RenderScript.create(context);

                blurScript = ScriptIntrinsicBlur.create(this.renderScript, Element.U8_4(this.renderScript));
            } catch (RSRuntimeException e) {
                // Rethrows in debuggable builds; otherwise releases partial setup and returns
                // false.
                if (isDebuggable(context)) {
                    throw e;
                }
                this.release();
                return false;
            }
        }
        this.blurScript.setRadius(radius);

        this.input = Allocation.createFromBitmap(this.renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT);
        // Same size and element type as input, so blur's output bitmap must match the one passed
        // here.
        this.output = Allocation.createTyped(this.renderScript, this.input.getType());
        return true;
    }

    @Override
    public void release() {
        if (this.input != null) {
            this.input.destroy();
            this.input = null;
        }

        if (this.output != null) {
            this.output.destroy();
            this.output = null;
        }

        if (this.blurScript != null) {
            this.blurScript.destroy();
            this.blurScript = null;
        }

        if (this.renderScript != null) {
            this.renderScript.destroy();
            this.renderScript = null;
        }
    }
}
