/*
 * BaseController subclass whose hooks all do nothing. Layout id 0 refers to no layout resource,
 * and buffering, progress, state and reset events are ignored.
 */
package app.player.controller;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.player.base.BaseController;

public class DefaultPlayerController extends BaseController {
    public int getLayoutId() {
        return 0;
    }

    public DefaultPlayerController(@NonNull Context context) {
        super(context);
    }

    public void initViews() {}

    public void onBufferingUpdate(int percent) {}

    public void initData() {}

    public void onReset() {}

    public void onPlayerStateChanged(int state, String message) {}

    public void onProgress(long position, long duration, int bufferPercent) {}
}
