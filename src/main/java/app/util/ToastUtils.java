/*
 * Shows a long-duration Toast with a custom view inflated from toast_layout on each call, using
 * the application context. showCenter, showBottom and showVipCenter pick the gravity and style
 * pattern with a 16dp text size and delegate to showToast. showToast styles the view by pattern
 * and renders the message through NumberUtils.parseHtml, so messages may carry HTML markup.
 */
package app.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.means.paperwork.subscribe.R;

import x.y.App;

/**
 * Toast工具类
 */
public class ToastUtils {

    public static void showCenter(String msg) {
        showToast(msg, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, ScreenUtils.getInstance().dpToPx(16f));
    }

    public static void showBottom(String msg) {
        showToast(msg, Gravity.BOTTOM, 0, ScreenUtils.getInstance().dpToPx(16f));
    }

    public static void showToast(String msg, int gravity, int pattern, int textSize) {
        // Null or empty messages show nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast toast = new Toast(App.getInstance().getContext());
        View view = View.inflate(App.getInstance().getContext(), R.layout.toast_layout, null);

        TextView textView = view.findViewById(R.id.toast_text);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        // The y offset is 90dp for every gravity: it lifts bottom toasts above the edge and moves
        // centred ones down.
        toast.setGravity(gravity, 0, ScreenUtils.getInstance().dpToPx(90f));

        if (null != toast.getView()) {
            // The cast needs toast_text's parent in toast_layout to be a FrameLayout, otherwise it
            // throws ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();

            int dpGapSmall = ScreenUtils.getInstance().dpToPx(12f);
            int dpGapLarge = ScreenUtils.getInstance().dpToPx(16f);
            int dpDefault = ScreenUtils.getInstance().dpToPx(20f);
            int dpVip = ScreenUtils.getInstance().dpToPx(24f);
            // Patterns 0 and 1 use white text with 12dp vertical margins and 20dp or 24dp sides;
            // pattern 2 uses #876525 text with 24dp by 16dp margins. Any other value keeps the
            // layout's own colour, background and margins.
            if (pattern == 0) {//默认的
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                toast.getView().setBackgroundResource(R.drawable.bg_toast_shape_default);

                layoutParams.setMargins(dpDefault, dpGapSmall, dpDefault, dpGapSmall);
            } else if (1 == pattern) {
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                toast.getView().setBackgroundResource(R.drawable.bg_toast_shape_vip1);

                layoutParams.setMargins(dpVip, dpGapSmall, dpVip, dpGapSmall);
            } else if (2 == pattern) {
                textView.setTextColor(Color.parseColor("#876525"));
                toast.getView().setBackgroundResource(R.drawable.bg_toast_shape_vip2);

                layoutParams.setMargins(dpVip, dpGapLarge, dpVip, dpGapLarge);
            }
        }

        // textSize is in pixels, so callers pass dpToPx results.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(NumberUtils.parseHtml(msg));
        toast.show();
    }

    public static void showVipCenter(String msg) {
        showToast(msg, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 1, ScreenUtils.getInstance().dpToPx(16f));
    }

}
