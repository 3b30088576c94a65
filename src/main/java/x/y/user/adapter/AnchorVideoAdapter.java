/*
 * Binds video items into two-column cards showing nickname, view count, title, avatar and a cover
 * image. The cover is blurred or clear depending on the unlock state and the remote config. The
 * card height is computed once in the constructor and reused on every bind. Implementing
 * LoadMoreModule lets the base adapter attach paging through addLoadMoreModule.
 */
package x.y.user.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.means.paperwork.subscribe.R;

import app.data.UserStore;
import app.home.HomeConfigManager;
import app.util.ImageLoader;
import app.util.NumberUtils;
import app.util.ScreenUtils;
import app.core.video.manager.TextProcessor;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import x.y.bise.bean.ImageBlur;
import x.y.bise.bean.VideoInfo;

public class AnchorVideoAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> implements LoadMoreModule {

    public final int itemHeight;

    public AnchorVideoAdapter(List<VideoInfo> data) {
        super(R.layout.item_anchor_video, data);

        // This is half the screen width minus 6 dp, scaled to a 180:260 aspect, and multiplying
        // before dividing keeps integer precision. For example, 1080 px with dp2px(6) = 18 gives
        // 1062 / 2 = 531, then 531 * 260 / 180 = 767 px.
        itemHeight = (ScreenUtils.getInstance().getScreenWidth() - ScreenUtils.getInstance().dp2px(6)) / 2 * 260 / 180;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, VideoInfo item) {
        if (item != null) {
            ImageView itemTag = holder.getView(R.id.item_private);
            TextProcessor.getInstance().bindPrivateTag(itemTag);

            TextView itemUserName = holder.getView(R.id.item_user_name);
            itemUserName.setText(TextProcessor.getInstance().processText(item.getNickname()));

            TextView itemLookNum = holder.getView(R.id.item_look_num);
            itemLookNum.setText(NumberUtils.formatCountText(item.getNum(), true));

            TextView itemSignTrue = holder.getView(R.id.item_signtrue);
            itemSignTrue.setText(TextProcessor.getInstance().processTextOrDefault(item.getTitle(), ""));

            FrameLayout itemLayout = holder.getView(R.id.item_index_item);
            itemLayout.getLayoutParams().height = itemHeight;

            ImageView itemImg = holder.getView(R.id.item_iv_icon);
            // Once the unlock limit is reached, the cover always loads clear. Otherwise it is
            // blurred only when a default image config exists, its is_blur is "1" and
            // isBlurEnabled agrees. A null config or any other value loads it clear.
            if (UserStore.getInstance().isLimitReached()) {
                ImageLoader.getInstance().loadImage(itemImg, item.getCover_url());
            } else {
                ImageBlur defalutImageConfig = HomeConfigManager.getInstance().getConfig().getDefault_image_config();
                boolean isBlur = defalutImageConfig != null
                        && "1".equals(defalutImageConfig.getIs_blur())
                        && isBlurEnabled();
                if (isBlur) {
                    ImageLoader.getInstance().loadBlurImage(itemImg, item.getCover_url(), R.mipmap.ic_default_cover, true);
                } else {
                    ImageLoader.getInstance().loadImage(itemImg, item.getCover_url());
                }
            }

            ImageView itemUserIcon = holder.getView(R.id.item_user_icon);
            ImageLoader.getInstance().loadAvatar(itemUserIcon, item.getAvatar());
        }
    }

    /**
     * Outside the custom edition blur is always allowed; in the custom edition it follows
     * isOutsidePromoWindow.
     */
    public final boolean isBlurEnabled() {
        if (HomeConfigManager.getInstance().isCustomEdition()) {
            return HomeConfigManager.getInstance().isOutsidePromoWindow();
        }
        return true;
    }

    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
