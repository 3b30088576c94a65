/*
 * Base for activities that wrap the subclass layout in a shared frame with a loading/error view,
 * and switch between that view and the content. setContentView(int) builds the frame, wires the
 * refresh callback, may lay a full-window ad view over the decor, then calls initViews and
 * initData in that order; this base calls those two hooks from nowhere else. A flag set before
 * onCreate turns on a transparent status bar. onDestroy releases the presenter, loading view and
 * progress dialog.
 */
package x.y.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import com.means.paperwork.subscribe.R;
import com.umeng.analytics.MobclickAgent;

import app.util.AppConfig;
import app.home.HomeConfigManager;
import app.loading.LoadingHelper;

import x.y.bise.widget.LoadingProgress;
import x.y.bise.widget.LoadingView;
import x.y.window.GlobalConfig;
import x.y.window.GlobalWindowAd;

public abstract class BaseActivity<P extends LoadingHelper> extends AppCompatActivity {

  /**
   * Read by addGlobalAd during setContentView, so set it false before that call to keep the
   * overlay off.
   */
  public boolean showWindowAd = true;
  public boolean showAnchor = true;
  public P presenter;
  /**
   * Found in the shared frame by setContentView and null before that, so the show methods do
   * nothing until then.
   */
  public LoadingView loadingView;
  /**
   * The inflated subclass layout; showErrorView hides it and showContent shows it again.
   */
  public View contentView;

  public LoadingProgress progressDialog;

  /**
   * Read only in onCreate after super.onCreate, so it must already be true by then, for example
   * from a subclass calling setStatusBarTranslucent(true) before super.onCreate.
   */
  public boolean translucent;

  public abstract void initViews();

  public abstract void initData();


  @Override public void onDestroy() {
    // Finds the overlay from addGlobalAd by its window_global id and removes it from the decor
    // before the base teardown runs.
    ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
    View view = decorView.findViewById(R.id.window_global);
    if (view != null) {
      decorView.removeView(view);
    }

    super.onDestroy();
    if (presenter != null) {
      presenter.clearLoadingView();
      presenter = null;
    }

    if (loadingView != null) {
      loadingView.stopLoading();
      loadingView = null;
    }

    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  public void showLoadingText(String text) {
    if (loadingView != null) {
      loadingView.setVisibility(View.VISIBLE);
      loadingView.showLoadingMessage(text);
    }
  }

  public void showLoading() {
    showLoadingText(AppConfig.getInstance().getTextConfig().getText_loading());
  }

  public void showError(String text) {
    showErrorView(R.mipmap.ic_list_error, text);
  }

  /**
   * Hides the content with INVISIBLE, not GONE, so it keeps its space while the error view shows
   * over it.
   */
  public void showErrorView(int resId, String text) {
    if (contentView != null) {
      contentView.setVisibility(View.INVISIBLE);
    }
    if (loadingView != null) {
      loadingView.setVisibility(View.VISIBLE);
      loadingView.showError(text, resId);
    }
  }

  public void showContent() {
    if (loadingView != null) {
      loadingView.stopLoading();
      loadingView.setVisibility(View.GONE);
    }
    if (contentView != null) {
      contentView.setVisibility(View.VISIBLE);
    }
  }

  public Context getHostContext() {
    return this;
  }

  public Context getContext() {
    return this;
  }

  public void showErrorMessage(String text) {
    showError(text);
  }

  public void setShowWindowAd(boolean showWindowAd) {
    this.showWindowAd = showWindowAd;
  }

  public void setShowAnchor(boolean showAnchor) {
    this.showAnchor = showAnchor;
  }

  public void setStatusBarTranslucent(boolean translucent) {
    this.translucent = translucent;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (!translucent) {
      return;
    }
    // On API 19 and 20 only the translucent status flag is applied. On 21 and above that flag is
    // set here and cleared just below, and the layout instead extends under a status bar the
    // window draws transparent.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      setTranslucentStatus(true);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.clearFlags(
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
      window.getDecorView()
        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
    }
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  public void setTranslucentStatus(boolean on) {
    Window win = getWindow();
    WindowManager.LayoutParams winParams = win.getAttributes();
    final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    if (on) {
      winParams.flags |= bits;
    } else {
      winParams.flags &= ~bits;
    }
    win.setAttributes(winParams);
  }

  @Override public void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  @Override public void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  /**
   * Replaces the normal content with activity_base and places the subclass layout, full size, in
   * its content_view frame.
   */
  @Override public void setContentView(@LayoutRes int layoutResID) {
    View root = getLayoutInflater().inflate(R.layout.activity_base, null);
    contentView = View.inflate(this, layoutResID, null);
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    contentView.setLayoutParams(lp);
    ((FrameLayout) root.findViewById(R.id.content_view)).addView(contentView);
    getWindow().setContentView(root);
    // Looked up only after the window holds root, because base_loading_view lives in
    // activity_base.
    loadingView = findViewById(R.id.base_loading_view);
    loadingView.setRefreshListener(new LoadingView.OnRefreshListener() {
      public void onRefresh() {
        onRefreshRequested();
      }
    });
    addGlobalAd();
    // initViews runs once the frame and loading view exist, and before initData.
    initViews();
    initData();
  }

  public final void addGlobalAd() {
    if (!showWindowAd) {
      return;
    }
    GlobalConfig cpl_ad = HomeConfigManager.getInstance().getAppConfig().getCpl_ad();
    // The overlay is added only when cpl_ad exists and its is_forbid is exactly "1"; a null config
    // or any other value returns here.
    if (cpl_ad == null || !"1".equals(cpl_ad.getIs_forbid())) {
      return;
    }
    ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
    // Returns when a view with the window_global id is already present, so repeated calls add at
    // most one overlay.
    if (decorView.findViewById(R.id.window_global) != null) return;

    GlobalWindowAd adView = new GlobalWindowAd(this);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    adView.setId(R.id.window_global);
    decorView.addView(adView, params);
    adView.setAdInfo(cpl_ad);
  }

  /**
   * The loading view's refresh listener calls this. It is empty here; subclasses override it to
   * reload.
   */
  public void onRefreshRequested() {
  }

  public void showProgressLoading(String msg) {
    showProgressLoading(msg, false);
  }

  /**
   * Returns without showing anything if the activity is finishing. Otherwise it reuses one
   * LoadingProgress and updates its message on each call.
   */
  public void showProgressLoading(String msg, boolean update) {
    if (isFinishing()) return;
    if (progressDialog == null) {
      progressDialog = new LoadingProgress(this);
    }
    progressDialog.setMessage(msg);
    progressDialog.show();
  }

  public void closeProgressDialog() {
    try {
      // Dismisses and drops the dialog only while the activity is not finishing; if it is,
      // onDestroy does that. Exceptions from dismiss are swallowed.
      if (!isFinishing()) {
        if (progressDialog != null && progressDialog.isShowing()) {
          progressDialog.dismiss();
        }
        progressDialog = null;
      }
    } catch (Exception e) {
    }
  }
}
