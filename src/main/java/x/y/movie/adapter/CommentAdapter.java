/*
 * Binds each Comment into an item_comment_list row: the name goes through NumberUtils.maskMiddle
 * with argument 1, the time is shown as given, the content is passed through
 * NumberUtils.parseHtml, and the avatar is loaded through ImageLoader with a rounded outline on
 * API 21 and later.
 */
package x.y.movie.adapter;

import android.os.Build;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.means.paperwork.subscribe.R;

import app.common.widget.outline.RoundOutlineProvider;
import app.util.ImageLoader;
import app.util.ScreenUtils;
import app.util.NumberUtils;

import java.util.List;

import x.y.movie.bean.Comment;

public class CommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    public CommentAdapter(List<Comment> data) {
        super(R.layout.item_comment_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Comment item) {
        // A null item returns before any view is touched, so a recycled row keeps whatever it
        // showed for its previous item.
        if (item == null) {
            return;
        }

        helper.setText(R.id.item_chat_nickname, NumberUtils.maskMiddle(item.getName(), 1))
                .setText(R.id.item_chat_time, item.getTime())
                .setText(R.id.item_chat_content, NumberUtils.parseHtml(item.getContent()));

        ImageView ivChatAvatar = helper.getView(R.id.item_chat_avatar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Outline providers exist only from Lollipop on; this gives the avatar a 4 dp rounded
            // outline.
            ivChatAvatar.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(4)));
        }

        ImageLoader.getInstance().loadAvatar(ivChatAvatar, item.getAvatar());

    }
}
