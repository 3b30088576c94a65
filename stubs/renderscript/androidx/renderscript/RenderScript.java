// Stand-in for androidx.renderscript (not served by any registry): only what app.blur calls. It has no native blur, so create() fails and the app falls back to another engine.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {

    public static RenderScript create(Context context) {
        throw new UnsupportedOperationException("androidx.renderscript is not available");
    }

    public void destroy() {
    }
}
