/*
 * Inflates its layout, reads a title and a data type from XML attributes, and sets up a horizontal
 * list in which both item taps and the more button lead to openAnchorActivity. Loading runs from
 * loadData to AdPresenter.loadVideos with the stored dataType and userId. showLoading clears the
 * list and shows the LoadingView, and updateMediaData hides it, fills the adapter and writes the
 * item count. The LoadingView's refresh listener replays loadData with the stored userId, so that
 * id must be set first.
 */
package x.y.user.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.means.paperwork.subscribe.R;

import app.loading.BaseView;
import app.ad.AdPresenter;
import app.util.NumberUtils;
import app.util.ScreenUtils;

import java.util.List;

import x.y.bise.bean.VideoInfo;
import x.y.bise.widget.LoadingView;
import x.y.user.adapter.AnchorMiniAdapter;

/**
 * Horizontal strip of an anchor's videos with a title, a count and a "more" button; loading state
 * is driven through the BaseView callbacks of the attached AdPresenter.
 */
public class AnchorMediaView extends FrameLayout implements BaseView {

    public AnchorMiniAdapter adapter;
    public LoadingView loadingView;
    /**
     * Defaults to "1", the one value for which openAnchorActivity starts nothing; when XML
     * attributes are present, the type attribute replaces it, even with null if that attribute is
     * unset.
     */
    public String dataType="1";
    public String userId;
    public AdPresenter presenter;
    public AnchorMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_anchor_video_layoult, this);
        if (attrs != null) {
            // These positional indexes, 1 for the type and 0 for the title, must match entries of
            // the generated R.styleable.AnchorMediaView array.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnchorMediaView);
            String type = typedArray.getString(1);
            String title = typedArray.getString(0);
            ((TextView) findViewById(R.id.view_title)).setText(title);
            setDataType(type);
            // The TypedArray is recycled only after both strings are read, and it must not be
            // touched afterwards.
            typedArray.recycle();
        }

        RecyclerView recyclerView = findViewById(R.id.view_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The same 6dp goes on both sides of each item, so neighbouring videos end up 12dp apart.
        recyclerView.addItemDecoration(new LeftItemDecoration(ScreenUtils.getInstance().dpToPx(6.0F)));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(true);
        // Starts empty; showLoading and updateMediaData later replace the whole list through
        // setNewInstance.
        adapter = new AnchorMiniAdapter(null);
        // A tap on any video does the same thing as the more button, and the tapped position is
        // ignored.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onMoreClick();
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onMoreClick();
            }
        });
        loadingView = findViewById(R.id.loading_view);
        loadingView.setRefreshListener(new LoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Each view gets its own presenter, attached with this view as its BaseView.
        presenter = new AdPresenter();
        presenter.attachView(this);
    }

    private void onMoreClick() {
        openAnchorActivity();
    }

    /**
     * Empties the list and shows a formatted zero count without asking the presenter for anything.
     */
    public void reset(){
        if (adapter != null) {
            adapter.setNewInstance(null);
        }
        if (findViewById(R.id.view_count) != null) {
            ((TextView) findViewById(R.id.view_count)).setText(NumberUtils.formatCount(0L, true));
        }
    }

    /**
     * Reuses whatever userId was stored last, so the value is null if nothing set it before.
     */
    public void refresh(){
        loadData(userId);
    }

    /**
     * The id is stored first, so a later refresh or more tap uses it, and then the presenter is
     * asked with a third argument of 1.
     */
    public void loadData(String userId) {
        setUserID(userId);
        if (presenter != null) {
            presenter.loadVideos(dataType, userId, 1);
        }
    }

    /**
     * The count shown is the size of the adapter's data after replacement, that is, the number of
     * items held here.
     */
    public void updateMediaData(List<VideoInfo> list) {
        if (loadingView != null) {
            loadingView.hide();
            loadingView.setVisibility(GONE);
        }
        if (adapter != null) {
            adapter.setNewInstance(list);
        }
        ((TextView) findViewById(R.id.view_count)).setText(NumberUtils.formatCount(adapter.getData().size(), true));
    }

    /**
     * Starts only when userId and dataType are both non-empty and dataType is not "1", so the
     * default type leaves taps inert. Only the user id is passed, under the key "id". A failure to
     * start is caught and printed instead of crashing.
     */
    public final void openAnchorActivity() {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(dataType) && !dataType.equals("1")) {
            try {
                Intent intent = new Intent(getContext(), AnchorMediaActivity.class);
                intent.putExtra("id", userId);
                getContext().startActivity(intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }


    /**
     * Same path as updateMediaData, so it also hides the loading view.
     */
    public void setMediaData(List<VideoInfo> list) {
        updateMediaData(list);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.view_title)).setText(title);
    }

    public void setUserID(String userID) {
        this.userId = userID;
    }


    /**
     * type and msg are unused; old items are cleared before the spinner shows, so stale videos are
     * not visible during a load.
     */
    @Override
    public void showLoading(String type, String msg) {
        if (adapter != null) {
            adapter.setNewInstance(null);
        }
        if (loadingView != null) {
            loadingView.setVisibility(VISIBLE);
            loadingView.show();
        }
    }

}
