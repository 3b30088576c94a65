package lib.app.common;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Switches the status bar icons between dark (light mode, for light pages) and light.
 */
public class StatusBarHelper {

    /**
     * Light true sets the flag for dark icons; false clears it for light icons.
     */
    public static void setLightMode(boolean light, Activity activity) {
        // The light status bar flag exists from API 23 only, so older versions are left unchanged.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Starts from the current flags so only this one bit changes and other UI flags survive.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
