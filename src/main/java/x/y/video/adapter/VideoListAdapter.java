/*
 * Multi-type adapter for a grid of video cards mixed with two kinds of ad rows. convert dispatches
 * on each VideoInfo's item type to one bind method, and type 100 has a layout but no bind code.
 * When attached to a GridLayoutManager, video cards take one span and every other type takes two.
 * Cover images load sharp or blurred depending on a UserStore limit flag and the home config.
 * Load-more support comes from the BaseLoadMoreModule it creates.
 */
package x.y.video.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kwad.sdk.api.KsFeedAd;
import com.means.paperwork.subscribe.R;

import app.data.UserStore;
import app.home.HomeConfigManager;
import app.core.video.manager.TextProcessor;
import app.common.widget.outline.RoundOutlineProvider;
import app.util.ImageLoader;
import app.util.NumberUtils;
import app.util.ScreenUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import x.base.adv.widgets.ExpressAdView;
import x.y.bise.bean.ImageBlur;
import x.y.bise.bean.VideoInfo;

public class VideoListAdapter extends BaseMultiItemQuickAdapter<VideoInfo, BaseViewHolder> implements LoadMoreModule {

    public final int cardHeight;

    public VideoListAdapter(List<VideoInfo> videoList) {
        super(videoList);
        addItemType(100, R.layout.item_unknown);
        addItemType(0, R.layout.item_video_list);
        addItemType(1, R.layout.item_ad_stream);
        addItemType(2, R.layout.item_ad_topon);
        // Card height is half the width left after 40dp, scaled by 208/167 in integer steps: on a
        // 1080px screen with dpToPx(40) = 120, (1080 − 120) / 2 = 480, then 480 * 208 / 167 = 597.
        cardHeight = (ScreenUtils.getInstance().getScreenWidth() - ScreenUtils.getInstance().dpToPx(40.0F)) / 2 * 208 / 167;
    }

    @Override
    public void convert(BaseViewHolder helper, VideoInfo item) {
        if (item != null) {
            switch (item.getItemType()) {
                case 0:
                    bindVideoItem(helper, item);
                    break;
                case 1:
                    bindStreamAd(helper, item);
                    break;
                case 2:
                    bindExpressAd(helper, item);
                    break;
            }
        }
    }

    public final void bindStreamAd(BaseViewHolder helper, VideoInfo item) {
        FrameLayout mAdLayout = helper.getView(R.id.item_stream);
        KsFeedAd mKsFeedAd = item.getKsFeedAd();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // The 5dp rounded outline is set only from Lollipop on, because setOutlineProvider
            // does not exist earlier.
            mAdLayout.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(5.0F)));
        }
        ViewGroup.LayoutParams mParams = mAdLayout.getLayoutParams();
        // Width is the screen width minus 32dp, converted back to px; the height wraps the ad
        // view.
        float mWidth = ScreenUtils.getInstance().getScreenWidthDp() - 32;
        mParams.width = ScreenUtils.getInstance().dpToPx(mWidth);
        mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Holders are recycled, so the previous ad view is removed first; with no KsFeedAd the row
        // stays empty.
        mAdLayout.removeAllViews();
        if (mKsFeedAd != null) {
            View mAdView = mKsFeedAd.getFeedView(mAdLayout.getContext());
            // A view can have only one parent, and addView throws otherwise, so the feed view is
            // detached from any earlier holder first.
            ScreenUtils.getInstance().removeFromParent(mAdView);
            mAdLayout.addView(mAdView);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
        if (mLayoutManager != null && mLayoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) mLayoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Ads and type 100 rows return span 2, which is the full width when the grid
                    // has two columns.
                    if (getItemViewType(position) != 0)
                        return 2;
                    return 1;
                }
            });
        }
    }

    public final void bindExpressAd(BaseViewHolder helper, VideoInfo item) {
        if (item != null) {
            ExpressAdView mExpressLayout = helper.getView(R.id.express_ad);
            // The item's data is not used; the ad view shows whatever it loads itself.
            mExpressLayout.showAd();
        }
    }

    public final void bindVideoItem(BaseViewHolder helper, VideoInfo item) {
        //item_type
        ImageView mTypeIcon = helper.getView(R.id.item_status);
        // The type icon is set the same way for every item, whatever the item holds.
        TextProcessor.getInstance().bindPrivateTag(mTypeIcon);
        //nick name
        helper.setText(R.id.item_title, TextProcessor.getInstance().processText(item.getNickname()))
                .setText(R.id.item_num, NumberUtils.formatCount(NumberUtils.parseInt(item.getNum()), true))
                .setText(R.id.item_desp, TextProcessor.getInstance().processTextOrDefault(item.getTitle(), "暂无描述"));
        FrameLayout item_root_content = helper.getView(R.id.item_root_content);
        // A fixed height from cardHeight keeps all cards the same size whatever the cover's
        // proportions.
        item_root_content.getLayoutParams().height = cardHeight;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            item_root_content.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(4.0F)));
        }
        ImageView mCoverImage = helper.getView(R.id.item_cover);
        // When isLimitReached is true, covers load without blur. Otherwise they blur only if the
        // config's is_blur equals "1" and isBlurEnabled allows it; since that method returns true,
        // its else branch is never taken.
        if (UserStore.getInstance().isLimitReached()) {
            ImageLoader.getInstance().loadImage(mCoverImage, item.getCover_url());
        } else {
            ImageBlur default_image_config = HomeConfigManager.getInstance().getConfig().getDefault_image_config();
            if (default_image_config != null && "1".equals(default_image_config.getIs_blur())) {
                if (isBlurEnabled()) {
                    ImageLoader.getInstance().loadBlurImage(mCoverImage, item.getCover_url(), R.mipmap.ic_default_cover, true);
                } else {
                    ImageLoader.getInstance().loadImage(mCoverImage, item.getCover_url());
                }
            } else {
                ImageLoader.getInstance().loadImage(mCoverImage, item.getCover_url());
            }
        }
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        // Supplies the module that BaseQuickAdapter uses for load-more paging on this adapter.
        return new BaseLoadMoreModule(adapter);
    }

    /**
     * Always true, so blurring depends only on the limit flag and the config.
     */
    public final boolean isBlurEnabled() {
        return true;
    }



}
