/*
 * Base fragment that places the layout from getLayoutId inside the shared activity_base frame next
 * to a loading view, and switches between loading and content. onViewCreated calls initViews, then
 * finds the loading view and wires its refresh callback to onRefreshRequested. Visibility hints go
 * to onUserVisible or onUserInvisible. The presenter and loading view are released when the view
 * or the fragment is destroyed.
 */
package x.y.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.means.paperwork.subscribe.R;

import app.loading.LoadingHelper;

import x.y.bise.widget.LoadingView;

public abstract class BaseFragment<P extends LoadingHelper> extends Fragment {

  public P presenter;
  public LoadingView loadingView;
  public View contentView;
  public int page;
  public int pageSize;
  public int position, forwardPage, tabIndex, currentPage;

  public abstract int getLayoutId();

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.activity_base, null);

    // A layout id of 0 yields only the frame and leaves contentView null.
    if (getLayoutId() != 0) {
      contentView = getActivity().getLayoutInflater().inflate(getLayoutId(), null);
      if (contentView != null) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(lp);
        ((FrameLayout) root.findViewById(R.id.content_view)).addView(contentView);
      }
    }

    return root;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Branches on the hint just stored, so each call runs exactly one of the two hooks.
    if (getUserVisibleHint()) {
      onUserVisible();
    } else {
      onUserInvisible();
    }
  }

  public void onUserInvisible() {

  }

  public void onUserVisible() {

  }

  public abstract void initViews();

  @Override public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.clearLoadingView();
      presenter = null;
    }
  }

  /**
   * Clears the presenter just as onDestroy does; whichever runs first sets it to null, so the
   * other skips it.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    if (loadingView != null) {
      loadingView.stopLoading();
      loadingView = null;
    }
    if (presenter != null) {
      presenter.clearLoadingView();
      presenter = null;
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

  /**
   * With false, the content stays visible under the loading view.
   */
  public void showLoadingState(boolean hideContentArea) {
    if (hideContentArea) {
      if (contentView != null) {
        contentView.setVisibility(View.INVISIBLE);
      }
    }
    if (loadingView != null) {
      loadingView.setVisibility(View.VISIBLE);
      loadingView.showLoading();
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // initViews runs before loadingView is assigned, so it cannot use loadingView.
    initViews();
    loadingView = (LoadingView) findViewById2(R.id.base_loading_view);
    loadingView.setRefreshListener(new LoadingView.OnRefreshListener() {
      public void onRefresh() {
        onRefreshRequested();
      }
    });
  }

  public void onRefreshRequested() {
  }

  /**
   * These lookups return null while the fragment has no view, that is before onCreateView or after
   * the view is destroyed.
   */
  public <T extends View> T findViewById(int id) {
    return findViewSafe(id);
  }

  public View findViewById2(int id) {
    return findViewSafe(id);
  }

  public <T extends View> T findViewSafe(int id) {
    if (getView() == null) return null;
    return getView().findViewById(id);
  }

  /**
   * Returns true when detached from an activity as well as when the activity is finishing.
   */
  public boolean isActivityFinished() {
    Activity activity = getActivity();
    if (activity != null) {
      return activity.isFinishing();
    }
    return true;
  }

  /**
   * The runnable is dropped, not queued, when there is no activity or it is finishing.
   */
  public void runOnUi(Runnable runnable) {
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    getActivity().runOnUiThread(runnable);
  }
}
