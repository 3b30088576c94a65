/*
 * Blur engine that does nothing: init reports false so callers see no blur support, and blur
 * leaves the output bitmap untouched.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;

public class NullBlur implements BlurEngine {
    @Override
    public void release() {

    }

    @Override
    public boolean init(Context context, Bitmap bitmap, float radius) {
        return false;
    }

    @Override
    public void blur(Bitmap bitmap, Bitmap output) {

    }
}
