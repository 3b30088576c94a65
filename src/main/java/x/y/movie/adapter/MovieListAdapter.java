/*
 * Renders a mixed RecyclerView feed of Movie entries, choosing a layout per entry from
 * Movie.getItemType, which derives the type from data_type. convert sends each entry to the bind
 * method for its type, and the unknown type gets its layout but no binding. Movie, comment and
 * grid rows size their cover container from the screen width, so each cover keeps a fixed aspect
 * ratio on any screen. When a GridLayoutManager is attached, grid rows take one span and all other
 * rows two. Implementing LoadMoreModule adds the library's load-more support.
 */
package x.y.movie.adapter;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.means.paperwork.subscribe.R;

import app.common.widget.outline.RoundOutlineProvider;
import app.util.ImageLoader;
import app.util.ScreenUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import x.y.movie.bean.Movie;

public class MovieListAdapter extends BaseMultiItemQuickAdapter<Movie, BaseViewHolder> implements LoadMoreModule {

    public MovieListAdapter(List<Movie> data) {
        super(data);
        // Registers one layout for each of the five values Movie.getItemType can return, including
        // 0 for an empty data_type.
        addItemType(Movie.ITEM_TYPE_UNKNOWN, R.layout.item_unknown);
        addItemType(Movie.ITEM_TYPE_ITEM_MOVIE, R.layout.item_movie_list);
        addItemType(Movie.ITEM_TYPE_ITEM_COMMENT, R.layout.item_movie_comment_list);
        addItemType(Movie.ITEM_TYPE_ITEM_TITLE, R.layout.item_movie_title_list);
        addItemType(Movie.ITEM_TYPE_ITEM_GRID, R.layout.item_movie_grid_list);
    }

    @Override
    public void convert(BaseViewHolder helper, Movie item) {
        // Types with no branch here, such as ITEM_TYPE_UNKNOWN, show their inflated layout with
        // nothing bound to it.
        if (item != null && helper != null) {
            int itemType = item.getItemType();
            if (itemType == Movie.ITEM_TYPE_ITEM_MOVIE) {
                bindMovieItem(helper, item);
            } else if (itemType == Movie.ITEM_TYPE_ITEM_COMMENT) {
                bindCommentItem(helper, item);
            } else if (itemType == Movie.ITEM_TYPE_ITEM_TITLE) {
                bindTitleItem(helper, item);
            } else if (itemType == Movie.ITEM_TYPE_ITEM_GRID) {
                bindGridItem(helper, item);
            }
        }
    }

    public final void bindMovieItem(BaseViewHolder helper, Movie item) {
        // The bound Movie is kept as the row view's tag.
        helper.itemView.setTag(item);
        int deviceWidth = ScreenUtils.getInstance().getScreenWidth();
        int padding = ScreenUtils.getInstance().dpToPx(32);

        // Cover width is the screen width minus 32 dp of side space, and the height keeps a
        // 343:140 ratio. For a 1080 px screen at 3x density, 1080 - 96 = 984, and 984 * 140 / 343
        // = 401 px after integer division.
        int imageWidth = deviceWidth - padding;
        int imageHeight = imageWidth * 140 / 343;

        helper.setText(R.id.item_desp, item.getTitle());
        TextView tvSubtitle = helper.getView(R.id.item_subtitle);
        tvSubtitle.setText(item.getSub_title());
        tvSubtitle.setBackgroundColor(ContextCompat.getColor(tvSubtitle.getContext(), R.color.colorAccent));
        FrameLayout flContainer = helper.getView(R.id.item_container);
        ViewGroup.LayoutParams layoutParams = flContainer.getLayoutParams();
        // Only the height is set. The params object is changed in place, and the width stays as
        // the layout defines it.
        layoutParams.height = imageHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Here the rounded 4 dp outline goes on the root container, not on the image
            // container.
            helper.getView(R.id.item_root_container).setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(4)));
        }
        ImageView ivCover = helper.getView(R.id.item_cover);
        ImageLoader.getInstance().loadImage(ivCover, item.getImg());
    }

    public final void bindCommentItem(BaseViewHolder helper, Movie item) {
        helper.itemView.setTag(item);
        int deviceWidth = ScreenUtils.getInstance().getScreenWidth();
        int padding = ScreenUtils.getInstance().dpToPx(32);

        int imageWidth = deviceWidth - padding;
        // Comment rows use a 343:152 ratio. With the same 984 px width, 984 * 152 / 343 = 436 px.
        int imageHeight = imageWidth * 152 / 343;

        // like, msg and star are strings and are shown exactly as received.
        helper.setText(R.id.item_collect, item.getLike())
                .setText(R.id.item_comment, item.getMsg())
                .setText(R.id.item_give, item.getStar())
                .setText(R.id.item_desp, item.getTitle());

        FrameLayout flContainer = helper.getView(R.id.item_container);
        ViewGroup.LayoutParams layoutParams = flContainer.getLayoutParams();
        layoutParams.height = imageHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Unlike the movie and grid rows, the outline here is set on the image container
            // itself.
            flContainer.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(4)));
        }

        ImageView ivCover = helper.getView(R.id.item_cover);
        ImageLoader.getInstance().loadImage(ivCover, item.getImg());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Span sizes matter only for a GridLayoutManager. Any other manager is left untouched.
        if (manager != null && manager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Grid rows take one span and every other type takes two. With a span count of
                    // 2, grid rows therefore sit two to a line while titles, movies and comments
                    // fill the width.
                    return getItemViewType(position) == Movie.ITEM_TYPE_ITEM_GRID ? 1 : 2;
                }
            });
        }
    }

    public final void bindGridItem(BaseViewHolder helper, Movie item) {
        helper.itemView.setTag(item);
        int deviceWidth = ScreenUtils.getInstance().getScreenWidth();
        // Grid covers split the screen width minus 40 dp into two columns and keep a 168:64 ratio.
        // For 1080 px at 3x density, (1080 - 120) / 2 = 480, and 480 * 64 / 168 = 182 px.
        int padding = ScreenUtils.getInstance().dpToPx(40);

        int imageWidth = (deviceWidth - padding) / 2;
        int imageHeight = imageWidth * 64 / 168;

        TextView tvSubtitle = helper.getView(R.id.item_desp);
        tvSubtitle.setText(item.getTitle());
        tvSubtitle.setBackgroundColor(ContextCompat.getColor(tvSubtitle.getContext(), R.color.white));
        FrameLayout flContainer = helper.getView(R.id.item_container);
        ViewGroup.LayoutParams layoutParams = flContainer.getLayoutParams();
        layoutParams.height = imageHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            helper.getView(R.id.item_root_container).setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(4)));
        }
        ImageView ivCover = helper.getView(R.id.item_cover);
        ImageLoader.getInstance().loadImage(ivCover, item.getImg());
    }

    public final void bindTitleItem(BaseViewHolder helper, Movie item) {
        // Title rows only set text. They get no tag, no sizing and no image.
        helper.setText(R.id.item_desp, item.getTitle());
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        // Delegates to the LoadMoreModule interface default, which creates the load-more module
        // for the given adapter.
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
