/*
 * Shows photo albums in a three-column grid loaded by PhotoPresenter and opens a tapped album in
 * PictureActivity. onViewCreated attaches the presenter and the HomeConfigManager observer, and it
 * loads right away only when forwardPage is 0. Otherwise the first load waits for onUserVisible
 * with an empty list. Pull-to-refresh and the empty LoadingView both go through
 * onRefreshRequested, which skips loading while the presenter reports it is showing. Results
 * arrive in showPhotoList, which stops both loading indicators, replaces the data and loads the
 * banner ad once.
 */
package x.y.photo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.means.paperwork.subscribe.R;

import app.constants.StateCodes;
import app.home.HomeConfigManager;
import app.home.VipDialogHelper;
import app.photo.presenter.PhotoPresenter;
import app.photo.view.PhotoView;
import app.util.ScreenUtils;
import app.ads.PermissionHelper;
import ad.listener.RewardAdCallback;
import ad.reward.PermissionResult;
import app.data.UserStore;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import x.base.adv.widgets.ExpressAdView;
import x.y.base.BaseFragment;
import x.y.bise.widget.LoadingView;
import x.y.photo.adapter.PhotoListAdapter;
import x.y.photo.bean.Photo;
import x.y.photo.bean.PhotoPan;
import x.y.photo.widget.PictureActivity;

/**
 * 相册列表
 */
public class PhotoFragment extends BaseFragment<PhotoPresenter> implements PhotoView, Observer {

    public SwipeRefreshLayout refreshLayout;
    public LoadingView listLoadingView;

    public ExpressAdView adView;

    public PhotoListAdapter photoAdapter;

    public PhotoFragment() {
    }

    /**
     * A nonzero forwardPage skips the load in onViewCreated, leaving it to onUserVisible.
     */
    public PhotoFragment(int forwardPage) {
        this.forwardPage = forwardPage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photo;
    }

    @Override
    public void initViews() {
        // 填充状态栏高度
        findViewById(R.id.fg_status_bar).getLayoutParams().height = ScreenUtils.getInstance().getStatusBarHeight(getContext());

        refreshLayout = findViewById(R.id.swiper_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                PhotoFragment.this.onRefreshRequested();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(manager);

        // The adapter starts with no data, so the empty view (listLoadingView) is what appears
        // until the first list arrives.
        photoAdapter = new PhotoListAdapter(null);
        photoAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // When isLimitReached() returns false, the click only schedules the VIP dialog
                // with no delay and stops. The album opens only when it returns true.
                if (!UserStore.getInstance().isLimitReached()) {
                    VipDialogHelper.getInstance().scheduleVip(0L);
                    return;
                }
                // The tag is set in PhotoListAdapter.convert.
                if (view.getTag() != null && view.getTag() instanceof Photo) {
                    Photo item = (Photo) view.getTag();
                    // 打开相册
                    forwardPhoto(item, true);
                }
            }
        });

        listLoadingView = new LoadingView(getContext());
        listLoadingView.show();
        listLoadingView.setRefreshListener(new LoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                PhotoFragment.this.onRefreshRequested();
            }
        });
        photoAdapter.setEmptyView(listLoadingView);

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(photoAdapter);

    }

    @Override
    public void onRefreshRequested() {
        super.onRefreshRequested();
        // presenter is null until onViewCreated, and isShowing() guards against starting a second
        // load while one is reported in progress.
        if (presenter != null && !presenter.isShowing()) {
            presenter.loadPhotoList();
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();

        if (presenter != null && !presenter.isShowing()) {
            // Becoming visible reloads only when getData() holds no photos. A filled list is left as is.
            if (photoAdapter != null && photoAdapter.getData().size() == 0) {
                onRefreshRequested();
            }
        }

    }

    private void forwardPhoto(final Photo photo, final boolean permission) {
        // The first call (permission true) shows a rewarded video ad and returns. Only when the
        // result is rewarded does it call itself with false to start PictureActivity. An
        // unrewarded result opens nothing.
        if (permission) {
            PermissionHelper.showDefaultVideoAd(getContext(), StateCodes.CODE_9, new RewardAdCallback() {
                @Override
                public void onRewardCompleted(PermissionResult result) {
                    if (result.isRewarded()) {
                        forwardPhoto(photo, false);
                    }
                }
            });
            return;
        }
        Intent intent = new Intent(getContext(), PictureActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // These extra keys are the ones PictureActivity.initData reads.
        intent.putExtra("id", photo.getId());
        intent.putExtra("title", photo.getTitle());
        intent.putExtra("cover", photo.getImg());
        intent.putExtra("size", photo.getSize());
        intent.putExtra("num", photo.getCount());
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addObserver in onViewCreated.
        HomeConfigManager.getInstance().removeObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears a refresh spinner left running while the presenter no longer reports a load in
        // progress.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            if (presenter != null && !presenter.isShowing()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HomeConfigManager.getInstance().addObserver(this);

        presenter = new PhotoPresenter();
        presenter.attachView(this);
        if (forwardPage == 0) {
            onRefreshRequested();
        }
    }

    @Override
    public void showLoading(String title, String content) {
        // 正常加载状态 开启loading view
        if (listLoadingView != null && photoAdapter != null && photoAdapter.getData().size() == 0) {
            listLoadingView.show();
        }
    }

    @Override
    public void showPhotoList(List<Photo> photos) {
        if (isActivityFinished()) {
            return;
        }

        // 刷新停止
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        // 数据展示成功
        if (listLoadingView != null) {
            listLoadingView.hide();
        }

        // 列表显示
        if (photoAdapter != null) {
            photoAdapter.setList(photos);
            // The banner is found and loaded on the first delivered list only. Later lists leave
            // it as it is.
            if (adView == null) {
                adView = findViewById(R.id.ad_banner);
                adView.loadAd();
            }
        }

    }

    @Override
    public void showPhotoPan(PhotoPan pan) {

    }

    /**
     * 配置变化时刷新列表
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg != null && arg instanceof String) {
            String tag = (String) arg;
            // Only the "b" and "d" tags rebind the existing items. No reload is made.
            if ("b".equals(tag) || "d".equals(tag)) {
                if (photoAdapter != null) {
                    photoAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
