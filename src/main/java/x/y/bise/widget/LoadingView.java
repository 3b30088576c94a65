/*
 * Overlays a screen's content with one centered column: error image, spinner and text, in that
 * order. The error flag picks the mode: showLoadingMessage shows the spinner and text, showError
 * hides the spinner and shows the text with an optional image. A tap retries only in error mode,
 * switching back to loading before calling the refresh listener. Custom loading text falls back to
 * the app's configured text when empty; startLoading, show and hide only forward to the loading
 * methods.
 */
package x.y.bise.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.AppConfig;

/**
 * Loading state (spinner and text) over a screen's content; its error state (image and text)
 * asks the refresh listener to load again when tapped.
 */
public class LoadingView extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Adds no methods; it can be passed wherever an OnRefreshListener is accepted.
     */
    public interface RefreshListener extends OnRefreshListener {
    }

    public final ProgressBar progressBar;
    public final ImageView errorImage;
    public final TextView textView;
    public OnRefreshListener refreshListener;
    public String loadingText;
    /**
     * True from showError until the next showLoadingMessage; it decides whether taps retry and
     * whether setLoadingText changes the visible text.
     */
    public boolean error;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(context);
        errorImage = new ImageView(context);
        // Starts in the loading layout: spinner visible, image hidden, text empty.
        errorImage.setVisibility(GONE);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        box.addView(errorImage);
        box.addView(progressBar);
        box.addView(textView);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the error state retries; a tap while loading does nothing.
                if (error && refreshListener != null) {
                    // Loading is shown before the callback, so a listener that reports an error or
                    // hides the view synchronously has the final say.
                    showLoading();
                    refreshListener.onRefresh();
                }
            }
        });
    }

    public void setRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setLoadingText(String text) {
        loadingText = text;
        // While an error is shown the text is only stored, and appears at the next showLoading.
        if (!error) {
            textView.setText(text);
        }
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void showLoading() {
        // A null or empty custom text uses the app's configured loading text.
        showLoadingMessage(TextUtils.isEmpty(loadingText) ? AppConfig.getInstance().getTexts().getText_loading() : loadingText);
    }

    public void showLoadingMessage(String text) {
        error = false;
        setVisibility(VISIBLE);
        errorImage.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        textView.setText(text);
    }

    public void startLoading() {
        showLoading();
    }

    public void stopLoading() {
        // Hides only the spinner; the view and its text stay visible.
        progressBar.setVisibility(GONE);
    }

    public void hideLoading() {
        stopLoading();
        setVisibility(GONE);
    }

    public void show() {
        showLoading();
    }

    public void hide() {
        hideLoading();
    }

    public void showError(String text, int imageResId) {
        error = true;
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        errorImage.setImageResource(imageResId);
        // Resource 0 hides the image, so the error state shows text alone.
        errorImage.setVisibility(imageResId != 0 ? VISIBLE : GONE);
        textView.setText(text);
    }

    public void showErrorMessage(String text) {
        showError(text, 0);
    }
}
