/*
 * Glide module that moves Glide's disk cache to the app's external cache directory, capped at 100
 * * 1000000 = 100,000,000 bytes, and registers no extra components.
 */
package x.y.utils;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

public class GlideCache implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, 100 * 1000000));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
