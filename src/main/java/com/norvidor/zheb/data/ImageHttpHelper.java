/*
 * Holds a list of image items and a bitmap cache keyed by URL in one lazily created instance.
 * Bitmaps are held through soft references, so the garbage collector may drop them under memory
 * pressure, and a cached URL can still yield null.
 */
package com.norvidor.zheb.data;

import android.graphics.Bitmap;

import com.norvidor.zheb.data.entity.ImageItem;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageHttpHelper {
    private List<ImageItem> imageItemList = null;
    private Map<String, SoftReference<Bitmap>> mBitmapMap;

    private static ImageHttpHelper mImageHttpHelper;

    public static ImageHttpHelper getInstance() {
        if (mImageHttpHelper == null) {
            mImageHttpHelper = new ImageHttpHelper();
        }
        return mImageHttpHelper;
    }

    private ImageHttpHelper() {
        mBitmapMap = new HashMap<>();
    }

    public void clearImageItemList() {
        if(imageItemList != null) {
            imageItemList.clear();
            imageItemList = null;
        }

    }
    /**
     * Returns null both for an unknown URL and for an entry whose bitmap has already been
     * reclaimed, so a null result means the bitmap has to be loaded again.
     */
    public Bitmap getBitmap(String url) {

        if (mBitmapMap != null) {
            if (mBitmapMap.containsKey(url)) {
                return mBitmapMap.get(url).get();
            }
        }

        return null;
    }

    public Map<String, SoftReference<Bitmap>> getBitmapMap() {
        return mBitmapMap;
    }

    public List<ImageItem> getImageItemList() {
        if (imageItemList == null) {
            imageItemList = new ArrayList<>();
        }
        return imageItemList;
    }

    public void putImage(String url, Bitmap bitmap) {
        mBitmapMap.put(url, new SoftReference<>(bitmap));
    }

    /**
     * Copies the given elements into the held list instead of keeping the caller's list, so later
     * changes to the argument do not show here.
     */
    public void setImageItemList(List<ImageItem> list) {
        if (imageItemList == null) {
            imageItemList = new ArrayList<>();
        }
        imageItemList.clear();
        imageItemList.addAll(list);
    }
}
