/*
 * Lists movies in a two-column grid with pull-to-refresh, loaded through a MoviePresenter attached
 * in onViewCreated. A refresh can come from the swipe gesture, the loading view's retry, becoming
 * visible with an empty list, creation at position 0, or a "c" notice from the HomeConfigManager
 * observer; each is skipped while the presenter reports isShowing. Results arrive in
 * showMovieList, which fills the adapter and adds an ad header the first time. A tap either
 * schedules a VIP prompt or opens the details screen, and movies marked as VIP first pass through
 * a DeblockingResource confirmation.
 */
package x.y.movie.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.means.paperwork.subscribe.R;

import app.data.UserStore;
import app.common.widget.outline.RoundOutlineProvider;
import app.movie.view.MovieView;
import app.movie.presenter.MoviePresenter;
import app.home.HomeConfigManager;
import app.home.VipDialogHelper;
import app.util.AppConfig;
import app.util.ScreenUtils;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import x.base.adv.widgets.ExpressAdView;
import x.y.base.BaseFragment;
import x.y.bise.widget.LoadingView;
import x.y.movie.adapter.MovieListAdapter;
import x.y.movie.bean.AnchorDetails;
import x.y.movie.bean.Deblocking;
import x.y.movie.bean.Movie;
import x.y.movie.dialog.DeblockingResource;
import x.y.movie.widget.MovieDetailsActivity;

public class MovieFragment extends BaseFragment<MoviePresenter> implements MovieView, Observer {

    public SwipeRefreshLayout refreshLayout;
    public LoadingView loadingView;
    /**
     * Created empty in initViews; showMovieList replaces its whole list.
     */
    public MovieListAdapter adapter;

    public MovieFragment(int position) {
        // position is kept in BaseFragment. Only position 0 loads on creation; other positions
        // wait for onUserVisible.
        this.position = position;
    }

    public MovieFragment() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_movie;
    }

    @Override
    public void initViews() {
        // The spacer view is sized to the status bar height so the content starts below it.
        findViewById(R.id.fg_status_bar).getLayoutParams().height = ScreenUtils.getInstance().getStatusBarHeight(getContext());
        refreshLayout = findViewById(R.id.swiper_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshRequested();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Two columns, scrolling vertically, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MovieListAdapter(null);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A movie opens only when the store reports the limit reached. Otherwise
                // scheduleVip is called with a delay of 0 and the tap ends there.
                if (!UserStore.getInstance().isLimitReached()) {
                    VipDialogHelper.getInstance().scheduleVip(0L);
                    return;
                }
                // The item view's tag must hold the Movie; taps on views without a Movie tag are
                // ignored.
                if (view.getTag() == null) return;
                if (view.getTag() instanceof  Movie) {
                    Movie movie = (Movie) view.getTag();
                    // A mark ending in "1" makes the movie VIP. For example, "01" goes through the
                    // confirmation dialog, while "10" opens the details directly.
                    openMovie(movie, movie.getMark().endsWith("1"), false);
                }
            }
        });
        // The loading view is the adapter's empty view, so it shows only while the list is empty,
        // and its retry uses the same refresh path.
        loadingView = new LoadingView(getContext());
        loadingView.showLoading();
        loadingView.setRefreshListener(new LoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshRequested();
            }
        });
        adapter.setEmptyView(loadingView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefreshRequested() {
        super.onRefreshRequested();
        // Skipped while presenter.isShowing() is true, so repeated triggers do not start another
        // load.
        if (presenter != null && !presenter.isShowing()) {
            presenter.loadMovieList();
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Only an empty list reloads on becoming visible, so returning to a filled tab keeps its
        // data.
        if (presenter != null && !presenter.isShowing() && adapter != null && adapter.getData().size() == 0) {
            onRefreshRequested();
        }
    }

    /**
     * When isVip is true, the confirmation dialog shows first; its submit calls back with isVip
     * false, which opens the details screen. hasDeblocking is passed as true on that call but is
     * not read.
     */
    public final void openMovie(final Movie movie, boolean isVip, boolean hasDeblocking) {
        if (isVip) {
            try {
                DeblockingResource dialog = DeblockingResource.newInstance(getContext());
                dialog.setContent(AppConfig.getInstance().getConfig().getMovie_today_remove());
                dialog.setListener(new DeblockingResource.SubmitListener() {
                    @Override
                    public void onSubmit() {
                        openMovie(movie, false, true);
                    }
                });
                dialog.show();
            } catch (Throwable e) {
                e.printStackTrace();
                Intent intent = new Intent(getContext(), MovieDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The details screen receives the id, cover image and title under these keys.
                intent.putExtra("id", movie.getId());
                intent.putExtra("cover", movie.getImg());
                intent.putExtra("title", movie.getTitle());
                startActivity(intent);
            }
            return;
        }
        Intent intent = new Intent(getContext(), MovieDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", movie.getId());
        intent.putExtra("cover", movie.getImg());
        intent.putExtra("title", movie.getTitle());
        startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the config manager no longer notifies this fragment after it is
        // destroyed.
        HomeConfigManager.getInstance().removeObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A refresh spinner still running while the presenter reports it is not showing is stopped
        // on resume.
        if (refreshLayout != null && refreshLayout.isRefreshing() && presenter != null && !presenter.isShowing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is registered before the presenter exists; update goes through
        // onRefreshRequested, which checks the presenter for null.
        HomeConfigManager.getInstance().addObserver(this);
        presenter = new MoviePresenter();
        presenter.attachView(this);
        if (position == 0) {
            onRefreshRequested();
        }
    }

    @Override
    public void showLoading(String msg, String obj) {
        // The loading view shows only for an empty list; a refresh over existing data relies on
        // the swipe spinner.
        if (loadingView != null && adapter != null && adapter.getData().size() == 0) {
            loadingView.showLoading();
        }
    }

    @Override
    public void showMovieList(List<Movie> movieList) {
        // Results that arrive after the activity has finished are dropped.
        if (isActivityFinished()) {
            return;
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (loadingView != null) {
            loadingView.hideLoading();
        }
        if (adapter != null) {
            // setList replaces the whole list rather than appending to it.
            adapter.setList(movieList);
            if (adapter.getHeaderLayoutCount() == 0) {
                // 只添加一次
                View view = LayoutInflater.from(getContext()).inflate(R.layout.view_ad_topon, null);
                ExpressAdView adView = view.findViewById(R.id.express_ad);
                // This cast requires the ad view's parent in view_ad_topon to be a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) adView.getLayoutParams();
                int margin = ScreenUtils.getInstance().dp2px(4.0F);
                params.setMargins(margin, 0, margin, 0);
                adView.setLayoutParams(params);
                adView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                // Outline providers need API 21 or higher.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    adView.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dp2px(4.0F)));
                }
                // The ad width is the screen width less 12 dp. For example, 1080 px minus 36 px at
                // density 3 gives 1044 px.
                adView.loadAd(ScreenUtils.getInstance().getScreenWidth() - ScreenUtils.getInstance().dp2px(12.0F));
                adapter.addHeaderView(view);
            }
        }
    }

    @Override
    public void showAnchor(AnchorDetails anchorDetails) {

    }

    @Override
    public void showDeblocking(Deblocking deblocking) {

    }

    @Override
    public void update(Observable o, Object arg) {
        // Only the string "c" triggers a refresh; any other notice is ignored.
        if (arg != null && arg instanceof String) {
            if ("c".equals(arg)) {
                onRefreshRequested();
            }
        }
    }
}
