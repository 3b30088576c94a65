/*
 * Shows one category's videos in a grid fed by VideoListPresenter, with pull-to-refresh, a loading
 * and empty view, and load-more paging. A refresh sets currentPage to 1 and requests page 1. A
 * load-more increments currentPage and requests that page. showVideoList replaces the list when
 * currentPage is 1 and appends to it otherwise. Both request paths skip starting a load while
 * presenter.isLoading is true. The fragment also observes HomeConfigManager: after each delivery
 * it sends "e", a matching UpdateVideo with scene 0 triggers a refresh, and "b" or "d" redraws the
 * grid.
 */
package x.y.video.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.HomeConfigManager;
import app.video.view.VideoListView;
import app.core.video.manager.TextProcessor;
import app.core.video.presenter.VideoListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.means.paperwork.subscribe.R;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import x.y.base.BaseFragment;
import x.y.bise.bean.VideoInfo;
import x.y.bise.widget.LoadingView;
import x.y.video.adapter.VideoListAdapter;
import x.y.video.bean.UpdateVideo;

/**
 * Paged two-column video list for a single category; currentPage tracks the last requested page.
 */
public class VideoListFragment extends BaseFragment<VideoListPresenter>
        implements VideoListView, Observer {

    public SwipeRefreshLayout refreshLayout;
    public GridLayoutManager layoutManager;

    public VideoListAdapter adapter;

    /**
     * Category type sent to the presenter. When it is empty, a refresh only stops the
     * pull-to-refresh spinner and loads nothing.
     */
    public String dataType;

    public LoadingView listLoadingView;


    public VideoListFragment() {
    }

    public VideoListFragment(String dataType, int position) {
        // tabIndex records the tab index; only index 0 loads as soon as its view is created.
        tabIndex = position;
        this.dataType = dataType;
        // Kept in the arguments too, so a fragment that the system recreates still has its type.
        Bundle args = new Bundle();
        args.putString("type", dataType);
        setArguments(args);
    }

    @Override
    public void initViews() {

        refreshLayout = (SwipeRefreshLayout) findViewById2(R.id.swiper_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Reset to 0 here, then set to 1 by onRefreshRequested when a load actually
                // starts; a load still in flight keeps its page.
                if (null == presenter || !presenter.isLoading()) {
                    currentPage = 0;
                }
                onRefreshRequested();
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById2(R.id.recycler_view);
        layoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new VideoListAdapter(null);
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // currentPage is the last requested page, so it can be ahead of the data shown
                // while a load-more is still running.
                TextProcessor.getInstance().openVideo(getActivity(),
                        VideoListFragment.this.adapter.getData(), position, currentPage,
                        dataType,
                        null);
            }
        });

        listLoadingView = new LoadingView(getContext());
        // Set as the adapter's empty view, so it covers the grid until the first data arrives.
        listLoadingView.showLoading();
        listLoadingView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        listLoadingView.setRefreshListener(new LoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike pull-to-refresh, this retry resets the page without first checking
                // isLoading.
                currentPage = 0;
                onRefreshRequested();
            }
        });
        adapter.setEmptyView(listLoadingView);

        //加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                if (null != presenter && !presenter.isLoading()) {
                    // Example: with page 1 shown, the first load-more requests page 2, and
                    // showVideoList appends it because currentPage is no longer 1.
                    currentPage++;
                    presenter.loadVideoList(dataType, currentPage, null,
                            true);
                }
            }
        });
        // Load-more fires by itself at the end of the list, but not while the list does not fill
        // the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    public void onRefreshRequested() {
        super.onRefreshRequested();
        // With no category type there is nothing to load, so only the spinner is stopped.
        if (!TextUtils.isEmpty(dataType)) {
            if (null != presenter && !presenter.isLoading()) {
                // currentPage is set to 1 before the request, so showVideoList replaces the list
                // instead of appending.
                currentPage = 1;
                presenter.loadVideoList(dataType, 1, null, true);
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();

        if (null != presenter && !presenter.isLoading()) {
            // A tab that has never loaded, meaning its adapter is empty, loads when it first
            // becomes visible; tabs that already have data keep it.
            if (null != adapter && adapter.getData().size() == 0)
                onRefreshRequested();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HomeConfigManager.getInstance().removeObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a spinner left running when no load is in progress.
        if (null != refreshLayout && refreshLayout.isRefreshing()) {
            if (null != presenter && !presenter.isLoading()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HomeConfigManager.getInstance().addObserver(this);
        // After recreation through the no-arg constructor dataType is null, so it is read back
        // from the "type" argument.
        if (null == dataType && null != getArguments()) {
            dataType = getArguments().getString("type");
        }
        // The presenter is only created here, so any refresh or load-more requested earlier finds
        // it null and does nothing.
        presenter = new VideoListPresenter();
        presenter.attachView(this);

        if (tabIndex == 0) {
            onRefreshRequested();
        }
    }

    @Override
    public void showLoading(String title, String message) {
        // The spinner is shown only while the grid is empty; later pages load behind the items
        // already shown.
        if (null != listLoadingView && null != adapter && adapter.getData().size() == 0) {
            listLoadingView.showLoading();
        }
    }

    @Override
    public void showVideoList(List<VideoInfo> list) {

        // Results that arrive after the activity has finished are dropped.
        if (isActivityFinished())
            return;
        if (null != refreshLayout)
            refreshLayout.setRefreshing(false);

        if (null != listLoadingView)
            listLoadingView.hideLoading();

        if (null != adapter) {
            // A currentPage of 1 means a refresh and replaces the list; any other page, for
            // example 3, is appended.
            if (1 == currentPage) {
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
            // Marks this load-more as done, so the module can fire again at the end of the list.
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        // Sent after every delivery; VideoFragment uses the first "e" to start the anchor avatar.
        HomeConfigManager.getInstance().notifyObservers("e");
    }

    @Override
    public void update(Observable o, Object arg) {
        if (null == arg) {
            return;
        }
        if (arg instanceof UpdateVideo) {
            UpdateVideo updateVideo = (UpdateVideo) arg;
            // Only scene 0 updates for this fragment's own category trigger a reload; other scenes
            // or categories are ignored.
            if (updateVideo.getScene() == 0 && null != dataType && dataType.equals(updateVideo.getData_type())) {
                onRefreshRequested();
            }
        } else if (arg instanceof String) {
            String tag = (String) arg;
            // "b" and "d" only redraw the current items and don't reload any data.
            if ("b".equals(tag) || "d".equals(tag)) {
                if (null != adapter) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
