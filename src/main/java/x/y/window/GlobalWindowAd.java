/*
 * Builds a full-window FrameLayout holding one text label, padded 8 dp and pinned to the end edge
 * at vertical centre. setAdInfo fills the label from a GlobalConfig and makes a tap open the
 * config's url as an ACTION_VIEW intent. An empty or null url makes the tap do nothing.
 */
package x.y.window;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util.ScreenUtils;

/**
 * Full-window layer with one floating label at the right edge; only the label takes touches.
 */
public class GlobalWindowAd extends FrameLayout {

    public final Activity activity;
    public final TextView adView;

    public GlobalWindowAd(Activity activity) {
        super(activity);
        this.activity = activity;
        adView = new TextView(activity);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.parseColor("#99000000"));
        // The 8 dp padding is converted to pixels for the device's density.
        int pad = ScreenUtils.getInstance().dpToPx(8);
        adView.setPadding(pad, pad, pad, pad);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL);
        addView(adView, lp);
    }

    /**
     * The listener keeps the config itself and reads getUrl() on each tap, so a url changed later
     * is the one opened.
     */
    public void setAdInfo(final GlobalConfig config) {
        adView.setText(config.getTitle());
        adView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(config.getUrl())) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.getUrl())));
                }
            }
        });
    }
}
