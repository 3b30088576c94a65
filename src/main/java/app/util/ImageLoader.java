/*
 * Glide helpers for plain, avatar and blurred images, reached through a double-checked singleton.
 * loadBlurImage reads radius and sampling from the home config's default_image_config. It gives
 * parseIntOrDefault MAX_RADIUS and DEFAULT_SAMPLING as defaults, and passes a null string when
 * that config is missing.
 */
package app.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.blur.BlurTransformation;
import app.home.HomeConfigManager;
import x.y.bise.bean.ImageBlur;

/**
 * Glide 加载图片；模糊半径和采样取自配置 default_image_config
 */
public class ImageLoader {

    public volatile static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public void load(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    public void loadAvatar(ImageView imageView, String url) {
        // The cast requires getDefaultAvatar to hold an Integer resource id, which serves as both
        // the placeholder and the error image.
        int avatar = (Integer) HomeConfigManager.getInstance().getDefaultAvatar();
        Glide.with(imageView).load(url).placeholder(avatar).error(avatar).into(imageView);
    }

    public void loadBlurImage(ImageView imageView, String url, int placeholderRes, boolean blur) {
        if (!blur) {
            Glide.with(imageView).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
            return;
        }
        ImageBlur config = HomeConfigManager.getInstance().getConfig().getDefault_image_config();
        int radius = NumberUtils.parseIntOrDefault(config == null ? null : config.getRadius(), BlurTransformation.MAX_RADIUS);
        int sampling = NumberUtils.parseIntOrDefault(config == null ? null : config.getSampling(), BlurTransformation.DEFAULT_SAMPLING);
        // A new transformation on each call still shares Glide cache entries, because equality
        // depends only on radius and sampling.
        Glide.with(imageView).load(url).placeholder(placeholderRes).error(placeholderRes)
                .transform(new BlurTransformation(imageView.getContext().getApplicationContext(), radius, sampling))
                .into(imageView);
    }
}
