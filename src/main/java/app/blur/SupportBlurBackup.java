/*
 * Runs the androidx RenderScript intrinsic blur over bitmaps, with the same lifecycle as the other
 * RenderScript engines. The context and script are created on the first init, while radius and the
 * input and output allocations are set on every init from the bitmap given. blur then pushes
 * pixels through input, script and output into the caller's bitmap. A failed setup returns false
 * unless the app is debuggable, in which case the exception propagates.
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

public class SupportBlurBackup implements BlurEngine {
    public RenderScript renderScript;

    public ScriptIntrinsicBlur blurScript;

    public Allocation input;
    public Allocation output;

    public static Boolean debuggable;

    /**
     * Reads the manifest debuggable flag once per process and caches it in the static field.
     */
    public static boolean isDebuggable(Context context) {
        if (debuggable == null && context != null) {
            debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return debuggable == Boolean.TRUE;
    }

    @Override
    public void blur(Bitmap bitmap, Bitmap output) {
        // Valid only after init returned true; the bitmaps must match init's bitmap in size and
        // format.
        this.input.copyFrom(bitmap);

        this.blurScript.setInput(this.input);
        this.blurScript.forEach(this.output);

        this.output.copyTo(output);
    }

    @Override
    public boolean init(Context context, Bitmap bitmap, float radius) {
        if (renderScript == null) {
            try {
                renderScript = RenderScript.create(context);

                blurScript = ScriptIntrinsicBlur.create(this.renderScript, Element.U8_4(this.renderScript));
            } catch (RSRuntimeException e) {
                if (isDebuggable(context)) {
                    throw e;
                }
                // Destroys whatever was created before the failure so the next init retries from
                // scratch.
                this.release();
                return false;
            }
        }
        blurScript.setRadius(radius);

        input = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT);
        output = Allocation.createTyped(renderScript, input.getType());
        return true;
    }

    @Override
    public void release() {
        if (input != null) {
            input.destroy();
            input = null;
        }

        if (output != null) {
            output.destroy();
            output = null;
        }

        if (blurScript != null) {
            blurScript.destroy();
            blurScript = null;
        }

        // The context goes last because the other objects were made from it.
        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }
}
