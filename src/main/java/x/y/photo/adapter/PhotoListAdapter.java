/*
 * Binds Photo items into grid cells, setting the title text and loading the cover through
 * ImageLoader. The LoadMoreModule support comes from the library interface's default method.
 */
package x.y.photo.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.means.paperwork.subscribe.R;

import app.util.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import x.y.photo.bean.Photo;

public class PhotoListAdapter extends BaseQuickAdapter<Photo, BaseViewHolder>
        implements LoadMoreModule{

    public PhotoListAdapter(List<Photo> data) {
        super(R.layout.item_photo_list, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, Photo item) {

        // PhotoFragment's item click listener reads the Photo back from this tag, so removing it
        // stops clicks from opening albums.
        holder.itemView.setTag(item);

        holder.setText(R.id.item_title, item.getTitle());
        ImageView imageView = holder.getView(R.id.item_cover);
        ImageLoader.getInstance().loadImage(imageView, item.getImg());

    }

    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Uses the interface's default implementation unchanged.
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}
