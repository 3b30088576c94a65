package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import app.data.AppContext;

/**
 * Screen sizes and dp conversion for the app context's display.
 */
public class ScreenUtils {

    public static volatile ScreenUtils instance;

    public static synchronized ScreenUtils getInstance() {
        if (instance == null) {
            instance = new ScreenUtils();
        }
        return instance;
    }

    public DisplayMetrics getMetrics() {
        return AppContext.getInstance().getContext().getResources().getDisplayMetrics();
    }

    public int dpToPx(float dp) {
        // Rounds to the nearest pixel: 10dp at density 2.75 is 27.5, and adding 0.5 gives 28.
        return (int) (dp * getMetrics().density + 0.5f);
    }

    public int dp2px(float dp) {
        return dpToPx(dp);
    }

    public int getScreenWidth() {
        return getMetrics().widthPixels;
    }

    public float getScreenWidthDp() {
        // Example: 1080 px at density 3 is 360dp.
        return getMetrics().widthPixels / getMetrics().density;
    }

    public int getStatusBarHeight(Context context) {
        // When the platform dimen is not found, the id is 0 and 24dp is used instead.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : dpToPx(24);
    }

    /**
     * Detaches a view from its old parent so it can be added again.
     */
    public void removeFromParent(View view) {
        // A view without a ViewGroup parent is left as it is.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Where a floating avatar ends across: the right edge less its 60dp.
     */
    public int getAnimationEndX(int screenWidth) {
        // Example: a width of 1080 px at density 3 gives 1080 - 180 = 900.
        return screenWidth - dpToPx(60);
    }

    /**
     * Where a floating avatar ends down: a third of the screen height.
     */
    public int getAnimationEndY() {
        return getMetrics().heightPixels / 3;
    }
}
