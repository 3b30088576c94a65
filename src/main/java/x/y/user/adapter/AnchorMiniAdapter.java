/*
 * Lays video items out as small square thumbnail tiles. The constructor computes one tile size
 * from the screen width. convert applies that size to each bound row, sets a fixed status icon,
 * rounds the outline and loads the cover.
 */
package x.y.user.adapter;

import android.os.Build;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.means.paperwork.subscribe.R;

import app.common.widget.outline.RoundOutlineProvider;
import app.util.ImageLoader;
import app.util.ScreenUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import x.y.bise.bean.VideoInfo;

public class AnchorMiniAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {

    public final int itemWidth;

    public AnchorMiniAdapter(List<VideoInfo> data) {
        super(R.layout.item_anchor_mini_video, data);
        // Four tiles share the screen width left after 68 dp of margins; with a 1080 px screen and
        // dp2px(68) returning 204, each tile is (1080 - 204) / 4 = 219 px.
        itemWidth = (ScreenUtils.getInstance().getScreenWidth() - ScreenUtils.getInstance().dp2px(16 + 9 + 30 + 13)) / 4;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, VideoInfo item) {
        if (item != null) {
            ImageView itemTag = holder.getView(R.id.item_private);
            itemTag.setImageResource(R.mipmap.ic_video_status);

            FrameLayout itemLayout = holder.getView(R.id.item_index_item);
            // Width and height get the same value, so every tile is square.
            itemLayout.getLayoutParams().width = itemWidth;
            itemLayout.getLayoutParams().height = itemWidth;
            // setOutlineProvider exists only from API 21, so older devices keep plain corners.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                itemLayout.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dp2px(4f)));
            }

            ImageView itemImg = holder.getView(R.id.item_iv_icon);
            ImageLoader.getInstance().loadImage(itemImg, item.getCover_url());
        }
    }
}
