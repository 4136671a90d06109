/*
 * Static helpers that wrap Glide so that one call sets up one image request. Each loader takes a
 * RequestManager or a Context, loads a URL, file, resource id, bitmap, drawable or Uri, and
 * applies a scale mode, a circle or corner transform, placeholder and error drawables and a cache
 * policy. It then delivers the result into an ImageView or a caller's target. The cache helpers
 * clear Glide's memory or disk cache and measure the "glide" folder under the app cache directory,
 * which is the disk cache folder set up in JamboGlideModule. convertUrl rewrites a ".jpg" URL to a
 * size-suffixed variant, and the loadBadge overloads choose an animated or static path from the
 * name suffix.
 */
package com.norvidor.base_utils.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvidor.base_utils.R;
import com.norvidor.base_utils.config.BaseAppInit;

import java.io.File;
import java.math.BigDecimal;

public class ImageLoader {

    /**
     * 清除内存cache，主线程执行，清除资源
     */
    public static void clearMemoryCache() {
        // Glide.get returns the process-wide Glide instance built with the application context, so
        // this empties the memory cache shared by every RequestManager, not only the caller's.
        Glide.get(BaseAppInit.getApplication()).clearMemory();
    }

    /**
     * 清除硬盘cache，运行在子线程 不能使用with(context)
     */
    public static void clearDiskCache() {
        // This deletes the files in the disk cache folder configured in JamboGlideModule, so
        // getMemorySize reports a smaller size after it finishes.
        Glide.get(BaseAppInit.getApplication()).clearDiskCache();
    }

    /**
     * 转换图片的地址，例如http://img.example/1462683015435.jpg
     * 需要得到http://img.example/1462683015435_360_360.jpg，其中360的值需要根据view的宽高来定
     *
     * @param url URL
     * @param w   宽度
     * @param h   高度
     * @return String
     */
    public static String convertUrl(String url, int w, int h) {
        // A null URL gives an empty string instead of failing, so callers can pass the result
        // straight to a loader.
        if (url == null) {
            return "";
        }
        // A value of 0 means no size suffix, so the URL is returned unchanged.
        int property = 0;
        // When both sides are 0 no bucket is chosen. When only one side is 0, that side counts as
        // small, so the other side alone decides the bucket.
        if (w != 0 || h != 0) {
            // Both sides must be under a threshold for a bucket to match, and the suffix is the
            // next smaller step. For example, w=300 and h=200 fail the 220 test and pass the 350
            // test, giving 220, while w=500 and h=100 give 360.
            if ((w < 120) && (h < 120)) {
                // 60图
                property = 60;
            } else if ((w < 160) && (h < 160)) {
                // 120图
                property = 120;
            } else if ((w < 220) && (h < 220)) {
                // 160图
                property = 160;
            } else if ((w < 350) && (h < 350)) {
                // 220图
                property = 220;
            } else if ((w < 360) && (h < 360)) {
                // 350图
                property = 350;
            } else if ((w < 600) && (h < 600)) {
                // 360图
                property = 360;
            } else if ((w < 800) && (h < 800) || w > 800 || h > 800) {
                // 600图
                property = 600;
            }
        }
        if (property != 0) {
            // Every ".jpg" in the string is replaced. For example, "a/b.jpg" with w=h=100 becomes
            // "a/b_60_60.jpg", and a URL without ".jpg" is returned as it is.
            url = url.replace(".jpg", "_" + property + "_" + property + ".jpg");
        }
        return url;
    }

    /**
     * Description:
     * 根据url下载图片
     *
     * @param url      图片url
     * @param listener 回调监听
     */
    public static void downImageByUrl(Application application, String url, RequestListener<File> listener) {
        // The file reaches the caller only through the listener's onResourceReady. The empty
        // CustomTarget just gives Glide somewhere to send the finished request, and it uses the
        // original image size because no size is passed to it.
        Glide.with(application).asFile().load(url).addListener(listener).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * This sums file lengths recursively through subfolders. If the folder is missing, listFiles
     * returns null and the resulting exception is caught, so the result is 0 or the partial sum
     * reached so far.
     */
    private static long getFolderSize(File dir) {
        long size = 0L;

        try {
            File[] files = dir.listFiles();
            for (File child : files) {
                if (child.isDirectory()) {
                    size += getFolderSize(child);
                } else {
                    size += child.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * The size is divided by 1024 once per unit until the value falls below 1, then rounded
     * half-up to two decimals. For example, 1536 bytes gives 1.5 KB, printed as "1.50KB".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024.0D;
        if (kiloByte < 1.0D) {
            // Below 1 KB the raw double is printed with no rounding, so 512 bytes appears as
            // "512.0Byte".
            return size + "Byte";
        } else {
            double megaByte = kiloByte / 1024.0D;
            if (megaByte < 1.0D) {
                BigDecimal kbResult = new BigDecimal(Double.toString(kiloByte));
                return kbResult.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            } else {
                double gigaByte = megaByte / 1024.0D;
                if (gigaByte < 1.0D) {
                    BigDecimal mbResult = new BigDecimal(Double.toString(megaByte));
                    return mbResult.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
                } else {
                    double teraBytes = gigaByte / 1024.0D;
                    if (teraBytes < 1.0D) {
                        BigDecimal gbResult = new BigDecimal(Double.toString(gigaByte));
                        return gbResult.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
                    } else {
                        BigDecimal tbResult = new BigDecimal(teraBytes);
                        return tbResult.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
                    }
                }
            }
        }
    }
    
    /**
     * The cache folder is walked on the calling thread, so the time taken grows with the number of
     * cached files.
     */
    public static String getMemorySize() {
        return getFormatSize(getFolderSize(new File(BaseAppInit.getApplication().getCacheDir() + File.separator
                + "glide")));
    }

    /**
     * 角标
     *
     * @param requestManager requestManager
     */
    public static void loadBadge(RequestManager requestManager, final ImageView imageView, String url) {
        // The view is made visible before the load starts, so a badge hidden earlier shows its
        // placeholder state at once.
        imageView.setVisibility(View.VISIBLE);
        // The check is case-sensitive and url must not be null. A ".GIF" name therefore takes the
        // static path.
        if (url.endsWith("gif")) {
            loadGif(requestManager, imageView, url);
        } else {
            // This uses the view's measured size at call time, so a view that has not been laid
            // out yet passes zeros.
            loadImageBySize(requestManager, imageView, url);
        }
    }


    /**
     * 带placeHolder的圆形图片
     *
     * @param requestManager requestManager
     * @param imageView      imageView
     * @param url            url
     * @param errorImage     errorImage
     */
    public static void loadCircleImage(RequestManager requestManager, ImageView imageView, String url, int errorImage) {
        // No error drawable is set, so on failure Glide keeps showing errorImage, the same
        // drawable used as the placeholder.
        requestManager.load(url)
                .placeholder(errorImage)
                .circleCrop()
                .into(imageView);
    }


    /**
     * 通过glide进行圆形
     *
     * @param requestManager requestManager
     * @param imageView      imageView
     * @param res            res
     */
    public static void loadCircleDrawable(RequestManager requestManager, ImageView imageView, @DrawableRes int res) {
        requestManager
                .load(res)
                .circleCrop()
                .into(imageView);
    }


    /**
     * loadDrawableGlideJustMemory
     *
     * @param requestManager requestManager
     * @param imageView      Imageview
     * @param drawable       drawable
     */
    public static void loadDrawableGlideJustMemory(RequestManager requestManager, ImageView imageView, @DrawableRes int drawable, boolean justMemory) {
        // When justMemory is true the memory cache is used; when it is false every call decodes
        // the resource again. The disk cache is off in both cases because the source is already
        // local.
        requestManager.load(drawable)
                .skipMemoryCache(!justMemory)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .into(imageView);
    }

    /**
     * loadDrawableGlide
     *
     * @param requestManager requestManager
     * @param imageView      Imageview
     * @param drawable       drawable
     */
    public static void loadDrawableGlide(RequestManager requestManager, ImageView imageView, @DrawableRes int drawable) {
        // centerInside shrinks the image to fit without cropping and never enlarges it.
        requestManager.load(drawable)
                .centerInside()
                .into(imageView);
    }


    /**
     * 加载图片通过callBack的形式
     *
     * @param mContext       mContext
     * @param url            url
     * @param customDrawable customDrawable
     */
    public static void loadImageGlideCallback(Context mContext, String url, CustomTarget<Drawable> customDrawable) {
        // Glide.with(mContext) ties the request to that context's lifecycle. With the disk cache
        // off, a repeat load that misses the memory cache fetches the URL again.
        Glide.with(mContext)
                .load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Failures are forwarded to the target with a null drawable. Returning
                        // false lets Glide continue its normal failure handling for the target as
                        // well.
                        customDrawable.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false leaves the delivery of the drawable to the target.
                        return false;
                    }
                })
                .into(customDrawable);
    }


    /**
     * 加载图片通过callBack的形式
     *
     * @param requestManager requestManager
     * @param customDrawable customDrawable
     */
    public static void loadImageGlideCallback(RequestManager requestManager, String url, CustomTarget<Drawable> customDrawable) {
        // This is the same as the Context overload, except that the caller's RequestManager
        // decides when the request is paused or cleared.
        requestManager.load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        customDrawable.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(customDrawable);

    }


    /**
     * 加载Gif
     *
     * @param requestManager requestManager
     * @param target         target
     * @param gifUrl         gifUrl
     */
    public static void loadGifGlideCallback(RequestManager requestManager, String gifUrl, CustomTarget<GifDrawable> target) {
        // asGif makes Glide decode only GIF data, so a URL that points to a still image ends in
        // onLoadFailed on the target.
        requestManager.asGif()
                .load(gifUrl)
                .centerCrop()
                .into(target);
    }

    /**
     * 加载Gif
     *
     * @param context context
     * @param target  target
     * @param gifUrl  gifUrl
     */
    public static void loadGifGlideCallback(Context context, String gifUrl, CustomTarget<GifDrawable> target) {
        Glide.with(context)
                .asGif()
                .load(gifUrl)
                .centerCrop()
                .into(target);
    }

    /**
     * loadBadge uses this File overload and sets the decoded drawable on the view itself.
     */
    public static void loadGifGlideCallback(Context mContext, File file, CustomTarget<GifDrawable> target) {
        Glide.with(mContext)
                .asGif()
                .load(file)
                .centerCrop()
                .into(target);
    }

    public static void loadImageWithPlaceAndErrorCrop(ImageView view, String url, @DrawableRes int placeHolderResId, @DrawableRes int errorResId) {
        // The RequestManager comes from the view's own context, so the request follows that
        // screen's lifecycle.
        Glide.with(view.getContext()).load(url).centerCrop().placeholder(placeHolderResId).error(errorResId).into(view);
    }


    /**
     * @param requestManager requestManager
     * @param imageView      imageView
     * @param url            url
     * @param width          width
     * @param height         height
     */
    public static void loadImageBySize(RequestManager requestManager, ImageView imageView, int width, int height, String url) {
        // override fixes the decode size whatever the view's size is. DiskCacheStrategy.ALL keeps
        // both the source data and the resized result on disk.
        requestManager.load(url)
                .centerInside()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(width, height)
                .into(imageView);
    }

    /**
     * Description: glide 加载圆角图片 placeholderResId在error情况下也会使用
     *
     * @param requestManager   requestManager
     * @param view             imageView
     * @param url              url
     * @param radiusDp         radiusDp
     * @param placeholderResId placeholderResId
     */
    public static void loadImageGlideRadiusCenterCrop(RequestManager requestManager, ImageView view, String url, int radiusDp,
                                                      @DrawableRes int placeholderResId) {
        // CenterCrop runs before RoundedCorners so the corners are cut on the cropped bounds.
        // thumbnail(0.1f) first shows a copy at one tenth of the size. radiusDp is passed to
        // RoundedCorners unchanged.
        requestManager.load(url)
                .placeholder(placeholderResId)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radiusDp)))
                .thumbnail(0.1f)
                .into(view);
    }
    /**
     * Description: glide 加载圆角图片
     *
     * @param requestManager requestManager
     * @param view           imageView
     * @param url            url
     * @param radiusDp       radiusDp
     * @param errorImage     errorImage
     */
    public static void loadImageGlideRadiusCenterCropDefault(RequestManager requestManager, ImageView view, String url, int radiusDp,
                                                             int errorImage) {
        // Unlike the variant above, no placeholder is set, so the view keeps its current content
        // until the image or errorImage arrives.
        requestManager
                .load(url)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radiusDp)))
                .thumbnail(0.1f)
                .error(errorImage)
                .into(view);
    }

    public static void loadImageGlideRadiusCenterInside(RequestManager requestManager, ImageView view, String url, int radiusDp,
                                                        int errorImage) {
        // With CenterInside the corners are rounded on the fitted image, so they can sit inside
        // the view's edges.
        requestManager
                .load(url)
                .transform(new MultiTransformation<>(new CenterInside(), new RoundedCorners(radiusDp)))
                .thumbnail(0.1f)
                .error(errorImage)
                .into(view);
    }


    public static void loadImageGlideGranularRadius(RequestManager requestManager, ImageView view, String url, float topLeft, float topRight, float bottomLeft, float bottomRight) {
        // Each corner gets its own radius, in the order top-left, top-right, bottom-left,
        // bottom-right. A radius of 0 keeps that corner square.
        requestManager
                .load(url)
                .transform(new MultiTransformation<>(new CenterCrop(),
                        new GranularRoundedCorners(topLeft, topRight, bottomLeft, bottomRight)))
                .thumbnail(0.1f)
                .into(view);
    }

    public static void loadImageTargetGlide(RequestManager requestManager, ImageViewTarget target, String url) {
        // No options are added, so the caller's target controls how the drawable is shown.
        requestManager.load(url).into(target);
    }


    /**
     * @param requestManager requestManager
     * @param imageView      imageView
     * @param width          width
     * @param height         height
     * @param bitmap         bitmap
     */
    public static void loadImageBySize(RequestManager requestManager, ImageView imageView, int width, int height, Bitmap bitmap) {
        // Even though the source is already in memory, the result is scaled to width × height
        // before it is set.
        requestManager.load(bitmap)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(width, height)
                .into(imageView);
    }

    public static void loadImageBySize(RequestManager requestManager, ImageView imageView, int width, int height, Drawable drawable) {
        requestManager.load(drawable)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(width, height)
                .into(imageView);
    }


    /**
     * 直接渲染
     *
     * @param requestManager requestManager
     * @param imageView      imageView
     * @param url            url
     */
    public static void loadImageBySize(RequestManager requestManager, ImageView imageView, String url) {
        // getMeasuredWidth and getMeasuredHeight are read when the call is made, not when Glide
        // runs the request.
        requestManager.load(url)
                .override(imageView.getMeasuredWidth(), imageView.getMeasuredHeight())
                .into(imageView);
    }


    public static void loadImageBySize(RequestManager requestManager, ImageView imageView, File file) {
        // This is the static fallback that loadBadge uses for files, both for non-GIF names and
        // when GIF decoding fails.
        requestManager.load(file)
                .override(imageView.getMeasuredWidth(), imageView.getMeasuredHeight())
                .into(imageView);
    }

    /**
     * 带缓存的加载
     *
     * @param requestManager requestManager
     * @param imageView
     * @param url            url
     */
    public static void loadImageGlide(RequestManager requestManager, ImageView imageView, String url) {
        // On failure the library's common_error drawable is shown. dontAnimate removes the
        // cross-fade, so the image replaces the old content at once.
        requestManager.load(url).centerCrop().dontAnimate().error(R.drawable.common_error).into(imageView);
    }

    public static void loadImageGlide(RequestManager requestManager, ImageView imageView, String url, @DrawableRes int placeHolderResId) {
        requestManager.load(url)
                .placeholder(placeHolderResId)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 带缓存的加载
     *
     * @param requestManager requestManager
     * @param imageView
     * @param bitmap
     */
    public static void loadImageGlide(RequestManager requestManager, ImageView imageView, Bitmap bitmap) {
        // No transform is applied, so the view's own scaleType decides how the bitmap is drawn.
        requestManager.load(bitmap).into(imageView);
    }

    public static void loadImageGlide(RequestManager requestManager, ImageView imageView, int resId) {
        requestManager.load(resId).centerCrop().into(imageView);
    }

    public static void loadImageGlide(RequestManager requestManager, ImageView imageView, File file) {
        requestManager.load(file).centerCrop().into(imageView);
    }


    /**
     * 加载图片并进行居中处理
     *
     * @param requestManager requestManager
     * @param imageView      imageView
     * @param url            url
     */
    public static void loadImageGlideCenterInside(RequestManager requestManager, ImageView imageView, String url) {
        requestManager.load(url).centerInside().into(imageView);
    }


    /**
     * 加载图片并进行居中处理
     *
     * @param requestManager requestManager
     * @param imageView      imageView
     * @param url            url
     */
    public static void loadImageGlideCenterInside(RequestManager requestManager, ImageView imageView, String url, @DrawableRes int placeHolderResId, int width, int height) {
        // The image is decoded at width × height and then fitted inside without cropping, while
        // the placeholder shows during the load.
        requestManager.load(url)
                .placeholder(placeHolderResId)
                .override(width, height)
                .dontAnimate()
                .centerInside()
                .into(imageView);
    }

    /**
     * 加载图片并进行居中处理
     *
     * @param requestManager requestManager
     * @param imageView      imageView
     * @param url            url
     */
    public static void loadImageGlideCenterInside(RequestManager requestManager, ImageView imageView, String url, int width, int height) {
        requestManager.load(url)
                .centerInside()
                .override(width, height)
                .dontAnimate()
                .into(imageView);
    }

    public static void loadImageGlideFitXY(RequestManager requestManager, ImageView imageView, String url, int resId) {
        // fitCenter scales the image up or down to fit inside the view while keeping its aspect
        // ratio.
        requestManager.load(url)
                .fitCenter()
                .into(imageView);
    }


    public static void loadGiftOnSize(RequestManager requestManager, ImageView imageView, File file, int width, int height) {
        // The disk cache is off because the GIF is already in a local file.
        requestManager.asGif()
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(width, height)
                .into(imageView);
    }

    public static void loadGift(RequestManager requestManager, ImageView imageView, String url, int placeholderResId) {
        // Without asGif, Glide picks the resource type from the data itself, so both animated and
        // still images can load here.
        requestManager.load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderResId)
                .into(imageView);
    }

    public static void loadGIFBySize(RequestManager requestManager, ImageView imageView, int width, int height, String url) {
        // The view is made visible before the load, the same as in loadBadge.
        imageView.setVisibility(View.VISIBLE);
        requestManager.load(url)
                .skipMemoryCache(false)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * 加载gif，不使用缓存
     *
     * @param requestManager requestManager
     * @param imageView      imageView
     * @param url            url
     */
    public static void loadGif(RequestManager requestManager, ImageView imageView, String url) {
        // Both caches are skipped, so every call fetches and decodes the GIF again. loadBadge uses
        // this for names ending in "gif".
        requestManager.asGif()
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    public static void loadGif(RequestManager requestManager, ImageView imageView, String url, int placeholderResId) {
        // DiskCacheStrategy.RESOURCE caches the decoded result rather than the downloaded source
        // data.
        requestManager.asGif()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(placeholderResId)
                .into(imageView);
    }

    public static void loadGif(RequestManager requestManager, ImageView imageView, @DrawableRes int resId) {
        requestManager.load(resId).into(imageView);
    }

    public static void loadGif(RequestManager requestManager, ImageView imageView, GifDrawable gifDrawable, int placeholderResId) {
        requestManager.asGif()
                .load(gifDrawable)
                .placeholder(placeholderResId)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }


    public static void pauseRequest(RequestManager requestManager) {
        // Paused requests stay paused until resumeRequest is called on the same RequestManager.
        requestManager.pauseRequests();
    }


    public static void pauseRequest(Context context) {
        // Glide.with(context) returns the RequestManager for that context, so the matching
        // resumeRequest(Context) must be given the same context.
        Glide.with(context).pauseRequests();
    }

    public static void resumeRequest(Context context) {
        Glide.with(context).resumeRequests();
    }

    public static void resumeRequest(RequestManager requestManager) {
        requestManager.resumeRequests();
    }


    public static void pauseAllRequests(Context context) {
        // Unlike pauseRequests, this also pauses the RequestManagers of child fragments under the
        // context.
        Glide.with(context).pauseAllRequests();
    }


    public static void loadImageWithPlaceAndErrorCrop(RequestManager requestManager, ImageView imageView, @DrawableRes int resource, @DrawableRes int placeHolderResId, int errorResId, RequestListener<Drawable> requestListener) {
        // The listener receives success and failure callbacks for this request before the drawable
        // or the error drawable reaches the view.
        requestManager.asDrawable()
                .load(resource)
                .addListener(requestListener)
                .centerCrop()
                .placeholder(placeHolderResId)
                .error(errorResId)
                .into(imageView);
    }

    public static void loadImageWithPlaceAndErrorCrop(RequestManager requestManager, ImageView imageView, String url, @DrawableRes int placeHolderResId, int errorResId, RequestListener<Drawable> requestListener) {
        requestManager.asDrawable()
                .load(url)
                .addListener(requestListener)
                .centerCrop()
                .placeholder(placeHolderResId)
                .error(errorResId)
                .into(imageView);
    }

    public static void loadImageWithPlaceAndErrorCrop(RequestManager requestManager, ImageView imageView, String url, @DrawableRes int placeHolderResId, @DrawableRes int errorResId) {
        requestManager.load(url)
                .centerCrop()
                .placeholder(placeHolderResId)
                .error(errorResId)
                .into(imageView);
    }

    public static void loadImageWithPlaceAndErrorCropRadius(RequestManager requestManager, ImageView imageView, String url, @DrawableRes int placeHolderResId, @DrawableRes int errorResId, int radius) {
        // Corners are rounded after the crop. The placeholder and error drawables are not
        // transformed, so they keep square corners.
        requestManager.load(url)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radius)))
                .placeholder(placeHolderResId)
                .error(errorResId)
                .into(imageView);
    }

    public static void loadImageWithPlaceAndError(RequestManager requestManager, ImageView imageView, String url, @DrawableRes int placeHolderResId, @DrawableRes int errorResId) {
        requestManager.load(url)
                .placeholder(placeHolderResId)
                .error(errorResId)
                .centerCrop()
                .into(imageView);
    }

    public static void loadImageGlide(RequestManager requestManager, ImageView imageView, Uri uri) {
        // No scale transform is applied, so the view's scaleType decides the layout.
        requestManager.load(uri).into(imageView);
    }

    /**
     * 加载图片，不使用内存和磁盘缓存
     *
     * @param requestManager requestManager
     * @param imageView      imageView
     * @param url            url
     */
    public static void loadImageWithoutCache(RequestManager requestManager, ImageView imageView, String url) {
        // Both caches are skipped, so every call downloads the image again. This suits content
        // that changes at the same URL.
        requestManager.load(url)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * 加载图片，不使用缓存，带错误图
     *
     * @param requestManager requestManager
     * @param imageView      imageView
     * @param url            url
     */
    public static void loadImageWithoutCacheAndError(RequestManager requestManager, ImageView imageView, String url,
                                                     int errorImage) {
        requestManager.load(url)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(errorImage)
                .into(imageView);
    }

    /**
     * 加载图片，不裁剪，不使用缓存
     *
     * @param requestManager requestManager
     * @param imageView      imageView
     * @param url            url
     */
    public static void loadImageGlideWithoutCrop(RequestManager requestManager, ImageView imageView, String url) {
        // No transform is set, so the view's scaleType alone decides how the image is drawn.
        requestManager.load(url)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * 加载图片通过bitmap的形式
     *
     * @param requestManager requestManager
     * @param url            url
     * @param wide           wide
     * @param height         height
     */
    public static void loadImageBitmapCallback(RequestManager requestManager, String url, int wide, int height, CustomTarget<Bitmap> customTarget) {
        // The bitmap is center-cropped to wide × height before it reaches customTarget.
        requestManager
                .asBitmap()
                .load(url)
                .override(wide, height)
                .centerCrop()
                .into(customTarget);
    }

    /**
     * 加载图片通过drawable的形式
     *
     * @param requestManager      requestManager
     * @param customViewTarget    customViewTarget
     * @param resourceId          resourceId
     */
    public static void loadImageDrawable(RequestManager requestManager, com.norvidor.base_utils.utils.ViewTarget customViewTarget, @DrawableRes int resourceId) {
        // The fully qualified name selects this package's ViewTarget rather than Glide's
        // ViewTarget, which is imported above.
        requestManager
                .asDrawable()
                .load(resourceId).centerCrop()
                .into(customViewTarget);
    }


    /**
     * 加载图片通过callBack的形式
     *
     * @param requestManager    requestManager
     * @param customViewTarget  customViewTarget
     * @param resourceId        resourceId
     */
    public static void loadImageBitmapListener(RequestManager requestManager, ImageView customViewTarget, String resourceId,
                                               RequestListener<Bitmap> listener) {
        // asBitmap means a GIF URL yields only its first frame.
        requestManager
                .asBitmap()
                .load(resourceId).addListener(listener).centerCrop()
                .into(customViewTarget);

    }


    public static void loadImageDrawableListener(RequestManager requestManager, ImageView customViewTarget, String resourceId,
                                                 RequestListener<Drawable> listener) {
        requestManager
                .asDrawable()
                .load(resourceId).addListener(listener).centerCrop()
                .into(customViewTarget);

    }

    public static void loadBadge(RequestManager requestManager, final ImageView imageView, File file) {
        // A null or missing file leaves the view's visibility and content as they are.
        if (file == null || !file.exists()) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        if (file.getPath().endsWith("gif")) {
            // The GIF is requested through the view's context, while both static paths use the
            // given requestManager.
            loadGifGlideCallback(imageView.getContext(), file, new CustomTarget<GifDrawable>() {
                @Override
                public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                    imageView.setImageDrawable(resource);
                    // A GifDrawable set by hand through a CustomTarget does not start on its own,
                    // so start() is needed for the animation to play.
                    resource.start();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // If GIF decoding fails, the same file is loaded again as a static image at
                    // the view's measured size.
                    loadImageBySize(requestManager, imageView, file);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        } else {
            loadImageBySize(requestManager, imageView, file);
        }
    }
}
