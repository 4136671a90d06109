/*
 * Configures Glide for the app. The disk cache is placed in a "glide" folder under the app cache
 * directory with a size cap, and Glide's URL loading is sent through an OkHttp client derived from
 * the shared one.
 */
package com.norvidor.base_utils.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.belvodor.lib.utils.network.OkhttpManager;
import com.norvidor.base_utils.config.BaseAppInit;

import java.io.File;
import java.io.InputStream;

import okhttp3.OkHttpClient;

@GlideModule
public final class JamboGlideModule extends AppGlideModule {

    // 配置磁盘缓存目录和大小
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        String cacheDir = BaseAppInit.getApplication().getCacheDir() + File.separator + "glide";
        // The cap is 1000 × 100000 = 100,000,000 bytes, about 95 MB, which still fits in an int.
        builder.setDiskCache(new DiskLruCacheFactory(cacheDir, 1000 * 100000));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

        // newBuilder starts from the shared client's settings, and with retries on connection
        // failure turned off a failed connection fails the image request at once.
        OkHttpClient mOkHttpClient = OkhttpManager.INSTANCE.getOkHttpClient()
                .newBuilder()
                .retryOnConnectionFailure(false)
                .build();

        // Replacing the loader sends every GlideUrl fetch, which covers string URLs, through
        // OkHttp instead of Glide's default HTTP loader.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(mOkHttpClient));
    }
}
