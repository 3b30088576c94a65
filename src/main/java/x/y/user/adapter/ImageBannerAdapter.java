/*
 * Feeds a banner with one full-size, centre-cropped ImageView per video item. The view is created
 * in onCreateHolder and filled from the item's url in onBindView, and the holder only keeps a
 * reference to it.
 */
package x.y.user.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import app.util.ImageLoader;

import java.util.List;

import x.y.bise.bean.VideoInfo;

public class ImageBannerAdapter extends BannerAdapter<VideoInfo, ImageBannerAdapter.BannerViewHolder> {

    public ImageBannerAdapter(List<VideoInfo> mDatas) {
        super(mDatas);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            imageView = view;
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT on both axes makes each page fill the banner.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, VideoInfo data, int position, int size) {
        // A null item loads nothing, so a recycled view keeps whatever image it showed before.
        if (data != null) {
            ImageLoader.getInstance().loadImage(holder.imageView, data.getUrl());
        }
    }
}
