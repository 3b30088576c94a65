/*
 * Contract for a blur backend: set it up, blur bitmaps, free resources.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;

public interface BlurEngine {
    void release();

    boolean init(Context context, Bitmap bitmap, float radius);

    void blur(Bitmap bitmap, Bitmap output);
}
