package app.loading;

import android.os.Handler;
import android.os.Looper;

public class LoadingHelper {
    public Handler handler;
    public boolean showing = false;
    public LoadingView2 loadingView;

    public void setLoadingView(LoadingView2 loadingView2) {
        loadingView = loadingView2;
    }

    public void clearLoadingView() {
        loadingView = null;
    }

    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.myLooper());
        }
        return handler;
    }

    public boolean isShowing() {
        return showing;
    }

    public void postDelayed2(Runnable runnable, long delayMillis) {
        getHandler().postDelayed(runnable, delayMillis);
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
