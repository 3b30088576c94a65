/*
 * Holds the view that shows loading, a showing flag that callers set themselves, and a lazily made
 * Handler for delayed tasks. attachView sets both the typed view and the loading view, and
 * clearLoadingView drops both.
 */
package app.loading;

import android.os.Handler;
import android.os.Looper;

public class LoadingHelper<V extends BaseView> {
    public Handler handler;
    public V attachedView;
    public boolean showing = false;
    public BaseView loadingView;

    public void setLoadingView(BaseView view) {
        loadingView = view;
    }

    public void attachView(V view) {
        attachedView = view;
        loadingView = view;
    }

    public void clearLoadingView() {
        loadingView = null;
        attachedView = null;
    }

    public Handler getHandler() {
        // Bound to the looper of the first calling thread, which must have one, and later posts
        // run on that thread.
        if (handler == null) {
            handler = new Handler(Looper.myLooper());
        }
        return handler;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isLoading() {
        return isShowing();
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        postDelayed2(runnable, delayMillis);
    }

    public void postDelayed2(Runnable runnable, long delayMillis) {
        getHandler().postDelayed(runnable, delayMillis);
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
