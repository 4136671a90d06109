/*
 * Glide bitmap transformation that blurs every image it is applied to. transform passes the stored
 * context and radius to blurBitmap. blurBitmap scales the source to the requested size, then runs
 * RenderScript's intrinsic Gaussian blur from the scaled bitmap into a copy of it. It frees every
 * RenderScript object before returning the blurred copy. The disk cache key includes the radius.
 */
package com.galmenix.android.sdk.img;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    private Context context;
    private float blurRadius;

    public BlurTransformation(Context context, float blurRadius) {
        this.context = context;
        this.blurRadius = blurRadius;
    }

    @TargetApi(17)
    public Bitmap blurBitmap(Context context, Bitmap bitmap, float radius, int width, int height) {
        // Scaling happens before blurring, so the blur works on width by height pixels; the false
        // filter flag selects nearest-neighbour sampling.
        Bitmap scaledInputBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);

        Bitmap outputBitmap = Bitmap.createBitmap(scaledInputBitmap);

        RenderScript rs = RenderScript.create(context);
        // The U8_4 element means four 8-bit channels per pixel, matching ARGB_8888 bitmaps.
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // 设置渲染的模糊程度, 25f是最大模糊度
        blur.setRadius(radius);

        // 设置blurScript对象的输入内存
        Allocation tmpIn = Allocation.createFromBitmap(rs, scaledInputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        blur.setInput(tmpIn);
        // 将输出数据保存到输出内存中
        blur.forEach(tmpOut);

        // 将Allocation中的数据复制到输出位图
        tmpOut.copyTo(outputBitmap);

        // Release the native RenderScript resources once the pixels are copied out.
        tmpIn.destroy();
        tmpOut.destroy();
        blur.destroy();
        rs.destroy();
        return outputBitmap;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The result always has exactly outWidth by outHeight pixels because blurBitmap scales to
        // those values first.
        return blurBitmap(context, toTransform, blurRadius, outWidth, outHeight);
    }

    /**
     * The class name and radius are written to the digest, so different radii get separate
     * cached results.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + blurRadius).getBytes(CHARSET));
    }
}
