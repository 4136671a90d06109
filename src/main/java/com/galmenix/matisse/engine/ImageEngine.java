package com.galmenix.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Define an interface, developers should implement this if loading with third party image loading library
 */
public interface ImageEngine {

    /**
     * resize is the target thumbnail size; placeholder is shown until the load finishes.
     */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView,
                       Uri uri);

    void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView,
                          Uri uri);

    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    /**
     * Reports whether this engine can play animated GIFs.
     */
    boolean supportAnimatedGif();
}
