/*
 * Glide-backed image loader for the Matisse picker: each ImageEngine call builds a RequestOptions
 * set and hands Glide the Uri and the target ImageView. GIFs play as animations in loadGifImage
 * but are decoded to a still bitmap for thumbnails, while plain images use RGB_565 at high
 * priority. All four load methods bind Glide to the Context stored at construction rather than the
 * per-call context argument; only loadThumbnail uses that argument, to report failures through
 * VideoNetLog.
 */
package com.galmenix.android.sdk.module.pickerConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.galmenix.android.sdk.log.VideoNetLog;
import com.galmenix.matisse.engine.ImageEngine;

import java.util.HashMap;

/**
 * 负责图片加载
 */

public class PhotoGliderEngin implements ImageEngine {
    /**
     * Set once in the constructor and used by every Glide.with call, so whatever Context is passed
     * here decides which lifecycle Glide ties the requests to.
     */
    Context applicationContext;

    public PhotoGliderEngin(Context context) {
        this.applicationContext = context;
    }

    /**
     * No decode format is set for GIFs, so frames keep Glide's default, and override scales them
     * to resizeX by resizeY.
     */
    private RequestOptions getGifOptions(int resizeX, int resizeY) {
        return new RequestOptions()
                .override(resizeX, resizeY)
                .priority(Priority.NORMAL);   //设置优先级，即图片加载顺序，优先级高的先加载
    }

    /**
     * Square thumbnails are center-cropped to size by size, with the placeholder shown while
     * loading. RGB_565 uses 2 bytes per pixel, so a 300 px thumbnail takes about 180,000 bytes
     * instead of 360,000 in ARGB_8888, at the cost of transparency.
     */
    private RequestOptions getNormalOptions(int size, Drawable placeholder) {
        return new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .override(size, size)
                .placeholder(placeholder);
    }

    private RequestOptions getOptions(int resizeX, int resizeY) {
        return new RequestOptions()
                .override(resizeX, resizeY)
                .format(DecodeFormat.PREFER_RGB_565)
                .priority(Priority.HIGH);   //设置优先级
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(applicationContext)
                .asGif()
                .apply(getGifOptions(resizeX, resizeY))
                .load(uri)
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // asBitmap decodes a single still bitmap, so an animated GIF shows as one frame in the
        // thumbnail.
        Glide.with(applicationContext)
                .asBitmap()
                .load(uri)
                .apply(getNormalOptions(resize, placeholder))
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(applicationContext)
                .load(uri)
                .apply(getOptions(resizeX, resizeY))
                .into(imageView);
    }

    @Override
    public void loadThumbnail(final Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(applicationContext)
                .asBitmap()
                .load(uri)
                .apply(getNormalOptions(resize, placeholder))
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // e is nullable; if it is null, getMessage throws inside the try and the
                        // catch only prints the trace, so no report is sent.
                        try {
                            // 上报图片加载失败的原因
                            HashMap<String,Object> param = new HashMap<>();
                            param.put("matisse_glide_error",e.getMessage());
                            VideoNetLog.send(context,param);
                        }catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Returning false leaves the failure to Glide's normal handling of the
                        // target.
                        return false;   //显示错误占位符
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // False lets Glide set the bitmap on the ImageView as usual.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * 是否支持加载Gif
     */
    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
