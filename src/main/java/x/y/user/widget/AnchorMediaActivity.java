/*
 * Lists an anchor's videos in a two-column grid, loading them page by page through
 * VideoListPresenter. A refresh requests page 1, the adapter's load-more requests the next page,
 * and showVideoList replaces or appends the result. Neither path starts a request while isLoading
 * reports one in flight. The shared page field also goes to the player on a tap.
 */
package x.y.user.widget;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.means.paperwork.subscribe.R;

import app.core.video.manager.TextProcessor;
import app.core.video.presenter.VideoListPresenter;
import app.video.view.VideoListView;

import java.util.List;

import x.y.base.BaseActivity;
import x.y.bise.bean.VideoInfo;
import x.y.user.adapter.AnchorVideoAdapter;

/**
 * All videos of one anchor (extra "id"), two columns, loaded page by page; a tap opens the player
 * on that anchor's list.
 */
public class AnchorMediaActivity extends BaseActivity<VideoListPresenter> implements VideoListView {

    public AnchorVideoAdapter adapter;
    public String uid;
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uid = getIntent().getStringExtra("id");
        setContentView(R.layout.activity_anchor_media);
        // If presenter is still null here, the null check makes this call a no-op and no first
        // page is requested.
        onRefreshRequested();
    }

    @Override
    public void initViews() {
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        adapter = new AnchorVideoAdapter(null);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The player gets the adapter's whole list, the tapped index, the last requested page
            // and the anchor id.
            TextProcessor.getInstance().openVideo(this, adapter.getData(), position, page, null, uid);
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (presenter != null && !presenter.isLoading()) {
                // Pre-increment: with page 1 shown, the request is for page 2, and page holds 2
                // even before the answer arrives.
                presenter.loadVideoList(null, ++page, uid, false);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        presenter = new VideoListPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onRefreshRequested() {
        super.onRefreshRequested();
        if (presenter != null && !presenter.isLoading()) {
            // Resetting to 1 first makes showVideoList treat the answer as a replacement.
            page = 1;
            presenter.loadVideoList(null, page, uid, true);
        }
    }

    @Override
    public void showLoading(String title, String message) {
        // The loading text only covers an empty grid; while items are shown, paging loads get no
        // overlay.
        if (adapter.getData().size() == 0) {
            showLoadingText(message);
        }
    }

    @Override
    public void showVideoList(List<VideoInfo> list) {
        // An answer that arrives after the screen has started finishing is dropped.
        if (isFinishing()) return;
        showContent();
        // Page 1 replaces the list, later pages append; an empty page ends loading more.
        if (page == 1) {
            adapter.setList(list);
        } else if (list != null) {
            adapter.addData(list);
        }
        if (list == null || list.isEmpty()) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }
}
