/*
 * Base dialog that defaults to the StyleCenterDialog theme, calls onContentLoaded after a layout
 * id is set, and keeps a lazily created LoadingProgress for busy messages. show resets the public
 * state to 0, and subclasses can report changes through the OnChangeListener. adjustWidth and
 * applyFullScreen size the window by changing its attributes.
 */
package x.y.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.means.paperwork.subscribe.R;

import x.y.bise.widget.LoadingProgress;

public abstract class BaseDialog extends AppCompatDialog {

  public static interface OnChangeListener {
    void onChange(int state);
  }

  public OnChangeListener listener;
  /**
   * Reset to 0 on every show; its other values, and when onChange fires, are up to subclasses.
   */
  public int state = 0;
  public LoadingProgress progressDialog;

  @Override public void dismiss() {
    super.dismiss();
  }

  public BaseDialog(Context context) {
    super(context, R.style.StyleCenterDialog);
  }

  public BaseDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  public void setListener(OnChangeListener listener) {
    this.listener = listener;
  }

  /**
   * Only this int overload calls onContentLoaded; setting a View directly does not.
   */
  @Override public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onContentLoaded();
  }

  @Override public void show() {
    super.show();
    state = 0;
  }

  public abstract void onContentLoaded();

  /**
   * Reuses one LoadingProgress across calls. Any Throwable while creating or showing it is
   * printed, not thrown.
   */
  public void showProgress(String msg) {
    try {
      if (progressDialog == null) {
        progressDialog = new LoadingProgress(getContext());
      }
      progressDialog.setMessage(msg);
      progressDialog.show();
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Drops the reference even if the dialog was not showing, so the next showProgress creates a new
   * one.
   */
  public void dismissProgress() {
    try {
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
      progressDialog = null;
    } catch (Exception e) {
    }
  }

  /**
   * Fills the screen with a transparent background. The metrics read here
   * are not used. It returns -1 (MATCH_PARENT), not pixels.
   */
  public int applyFullScreen() {
    Window window = this.getWindow();
    WindowManager.LayoutParams wl = window.getAttributes();
    WindowManager manager = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    manager.getDefaultDisplay().getMetrics(metrics);
    wl.width = WindowManager.LayoutParams.MATCH_PARENT;
    wl.height = WindowManager.LayoutParams.MATCH_PARENT;
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    wl.gravity = Gravity.CENTER;//设置重力
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      wl.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.getDecorView()
      .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    return wl.width;
  }

  /**
   * Sets wrap-content height and centre gravity, and takes the width from the display width in
   * pixels minus a margin that grows with the screen: 720 gives 640, 1080 gives 900, 1440 gives
   * 1220, 1600 gives 1360. A width of exactly 1100 falls in neither middle range and takes the
   * last margin, giving 860. Returns the width chosen.
   */
  public int adjustWidth() {
    Window window = this.getWindow();
    WindowManager.LayoutParams wl = window.getAttributes();
    WindowManager manager = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    manager.getDefaultDisplay().getMetrics(metrics);
    wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    int screenWidth = manager.getDefaultDisplay().getWidth();
    if (screenWidth <= 720) {
      wl.width = screenWidth - 80;
    } else if (screenWidth > 720 && screenWidth < 1100) {
      wl.width = screenWidth - 180;
    } else if (screenWidth > 1100 && screenWidth < 1500) {
      wl.width = screenWidth - 220;
    } else {
      wl.width = screenWidth - 240;
    }
    wl.gravity = Gravity.CENTER;//设置重力
    return wl.width;
  }
}
