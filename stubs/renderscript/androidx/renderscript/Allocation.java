// Stand-in for androidx.renderscript (not served by any registry): only what app.blur calls. It is never reached, since RenderScript.create() fails.
package androidx.renderscript;

import android.graphics.Bitmap;

public class Allocation {
    public static final int USAGE_SCRIPT = 0x0001;

    public enum MipmapControl {
        MIPMAP_NONE
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap b, MipmapControl mips, int usage) {
        return new Allocation();
    }

    public static Allocation createTyped(RenderScript rs, Type type) {
        return new Allocation();
    }

    public Type getType() {
        return new Type();
    }

    public void copyFrom(Bitmap b) {
    }

    public void copyTo(Bitmap b) {
    }

    public void destroy() {
    }
}
