/*
 * A full-screen vertical pager of videos. An intent carries a JSON list, a start index, a page
 * number, a data type and a uid. The list fills a RecyclerView through VideoPageAdapter and a
 * VideoPagerLayoutManager that reports page changes. On each page selection the shared
 * PlayerManager is stopped and that page's FullScreenVideoPlayer is told to start; reaching the
 * bottom asks VideoListPresenter for the next page, whose items arrive in showVideoList. Pause and
 * resume follow the activity lifecycle, and finish releases the player and, when videos were
 * shown, notifies HomeConfigManager observers with an UpdateVideo.
 */
package x.y.video.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.player.widget.VideoPagerLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.means.paperwork.subscribe.R;

import app.ads.PermissionHelper;
import ad.reward.PermissionResult;
import ad.listener.RewardAdCallback;
import app.constants.StateCodes;
import app.home.HomeConfigManager;
import app.util.AppConfig;
import app.util.ScreenUtils;
import app.util.ToastUtils;
import app.core.video.presenter.VideoListPresenter;
import app.video.view.VideoListView;
import player.core.app.listener.VideoPageCallback;

import java.util.List;

import media.player.core.manager.PlayerManager;

import org.jetbrains.annotations.NotNull;

import x.y.App;
import x.y.base.BaseActivity;
import x.y.bise.bean.VideoInfo;
import x.y.video.bean.UpdateVideo;

public class VideoPlayerActivity extends BaseActivity<VideoListPresenter>
        implements VideoListView {
    /**
     * Passed back unchanged to the presenter and to the UpdateVideo built in finish.
     */
    public String dataType;
    public String uid;
    /**
     * Updated on every page selection; it starts at the intent's index.
     */
    public int currentIndex;
    /**
     * The last page requested. Page 1 replaces the adapter's list and any higher page appends to
     * it.
     */
    public int pageNumber;
    public VideoPageAdapter videoAdapter;
    public VideoPagerLayoutManager pagerLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStatusBarTranslucent(true);
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_video_player);

        // handleIntent finishes the activity when videoAdapter is still null, so the adapter from
        // initViews must exist by this point.
        handleIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoAdapter != null) {
            videoAdapter.setList(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing acts on the shared player, so it pauses whichever cell is playing.
        PlayerManager.getInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        PlayerManager.getInstance().resume();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity takes the new intent's list and position in place of the old ones.
        handleIntent(intent);
    }

    @Override
    public void initViews() {
        TextView guaideTv = findViewById(R.id.tv_guide);
        guaideTv.setText(AppConfig.getInstance().getConfig().getVideo_guide());

        View statusBarView = findViewById(R.id.video_status_bar);
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        // The spacer's existing layout params are changed in place to match the status bar height.
        layoutParams.height = ScreenUtils.getInstance().getStatusBarHeight(this);

        View backView = findViewById(R.id.video_btn_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In develop builds back finishes at once. Otherwise a toast is shown and the
                // reward request runs, and the activity finishes when its callback fires, whatever
                // the result.
                if (App.getInstance().isDevelop()) {
                    finish();
                    return;
                }

                ToastUtils.showCenter(AppConfig.getInstance().getConfig().getVideo_player_back());
                PermissionHelper.request(prepareContext(), StateCodes.SCENE_PLAYER_BACK, new RewardAdCallback() {
                    @Override
                    public void onRewardCompleted(PermissionResult result) {
                        finish();
                    }
                });
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        pagerLayoutManager = new VideoPagerLayoutManager(this);
        pagerLayoutManager.setPageListener(new VideoPageCallback() {

            @Override
            public void onPageSelected(int postion, View view, boolean bottom) {
                // Stopping before the new cell starts keeps the previous page's video from playing
                // on; the cell's onPageSelected then resets and starts the player.
                PlayerManager.getInstance().stop();
                currentIndex = postion;

                if (view != null && view.findViewById(R.id.item_player) != null) {
                    ((FullScreenVideoPlayer) view.findViewById(R.id.item_player)).onPageSelected();
                }

                // The layout manager marks the last page as bottom, which is what triggers paging.
                if (bottom) {
                    loadNextPage();
                }
            }

            @Override
            public void onPageRelease(int postion, View view, boolean bottom) {

            }
        });
        recyclerView.setLayoutManager(pagerLayoutManager);

        videoAdapter = new VideoPageAdapter(null);
        recyclerView.setAdapter(videoAdapter);
    }

    @Override
    public void initData() {
        presenter = new VideoListPresenter();
        presenter.attachView(VideoPlayerActivity.this);
    }

    @Override
    public void complete(String tip) {
    }

    @Override
    public void showLoading(String tip, String message) {
    }

    @Override
    public void showError(String tip, int errorCode, String message) {
        // Undoes the increment from loadNextPage so the same page is asked for again: a failed
        // page 3 sets pageNumber back to 2, and the next bottom event requests 3. Page 1 is never
        // decremented.
        if (pageNumber > 1) {
            pageNumber--;
        }
    }

    @Override
    public void finish() {
        super.finish();

        // Release happens after super.finish, so the shared player is freed whichever path ended
        // the activity.
        PlayerManager.getInstance().release();

        if (videoAdapter != null && videoAdapter.getData() != null && videoAdapter.getData().size() > 0) {
            UpdateVideo updateVideo = new UpdateVideo();
            // Scene is 1 when the list was opened for a uid and 0 otherwise.
            updateVideo.setScene(!TextUtils.isEmpty(uid) ? 1 : 0);
            updateVideo.setData_type(dataType);
            HomeConfigManager.getInstance().notifyObservers(updateVideo);
        }
    }

    @Override
    public void showVideoList(List<VideoInfo> data) {
        if (videoAdapter != null) {
            if (1 == pageNumber) {
                videoAdapter.setList(data);
            } else {
                videoAdapter.addData(data);
            }
        }
    }

    public final void loadNextPage() {
        if (presenter != null && !presenter.isLoading()) {
            // Pre-increment, so pageNumber 1 requests page 2. While the presenter is loading, a
            // bottom event is dropped without changing pageNumber.
            presenter.loadVideoList(dataType, ++pageNumber, uid, false);
        }
    }

    public final void handleIntent(Intent intent) {
        String json = intent.getStringExtra("json");
        // With no JSON, or no adapter yet, the activity finishes instead of showing an empty
        // pager.
        if (TextUtils.isEmpty(json) || videoAdapter == null) {
            finish();
            return;
        }

        // The player is stopped and the pager reset before the list is replaced, so no cell from
        // the old list keeps playing.
        PlayerManager.getInstance().stop();
        if (pagerLayoutManager != null) {
            pagerLayoutManager.reset();
        }

        if (videoAdapter != null) {
            // A missing index starts at the first video.
            currentIndex = intent.getIntExtra("index", 0);
            // The page extra defaults to 1, the page the first batch stands for, so later pages
            // append.
            pageNumber = intent.getIntExtra("page", 1);
            dataType = intent.getStringExtra("type");
            uid = intent.getStringExtra("uid");

            // The anonymous TypeReference subclass keeps the generic type, so fastjson builds
            // VideoInfo items rather than plain maps.
            List<VideoInfo> list = JSON.parseObject(json,
                    new TypeReference<List<VideoInfo>>() {}.getType());
            videoAdapter.setList(list);

            if (pagerLayoutManager != null) {
                // Offset 0 puts the chosen page at the top, which fills the screen in this pager.
                pagerLayoutManager.scrollToPositionWithOffset(currentIndex, 0);
            }
        }
    }

    /**
     * Supplies the activity itself as the context for the back-button request.
     */
    private Context prepareContext() {
        getHostContext();
        return this;
    }

    public class VideoPageAdapter
            extends BaseQuickAdapter<VideoInfo, BaseViewHolder>
            implements LoadMoreModule {

        public VideoPageAdapter(List<VideoInfo> data) {
            super(R.layout.item_video_player, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder,
                      VideoInfo data) {
            // Null items are skipped. Otherwise the cell only receives its VideoInfo here; binding
            // and playback follow attach and page selection.
            if (data == null) {
                return;
            }

            FullScreenVideoPlayer player = holder.getView(R.id.item_player);
            player.setVideoInfo(data, holder.getAdapterPosition());
        }

        @NotNull
        @Override
        public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
            // Returns the library's default load-more module for this adapter.
            return new BaseLoadMoreModule(baseQuickAdapter);
        }
    }
}
