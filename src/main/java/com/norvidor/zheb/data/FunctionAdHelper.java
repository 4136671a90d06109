/*
 * Keeps one in-memory table of downloadable menu and tab images, plus a few counts for the
 * function menu. The constructor seeds every image key with null. startFetchAd asks ImageLoader to
 * download each key's image, and the Glide callbacks write the downloaded file back into the same
 * map entry. Until a download finishes, the getters return null or an empty path. The count fields
 * have plain getters and chained setters, and clear resets only those counts, not the images;
 * shared access goes through getInstance, which hands out the instance held by ComHolder.
 */
package com.norvidor.zheb.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norvidor.base_utils.config.BaseAppInit;
import com.norvidor.base_utils.utils.ImageLoader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FunctionAdHelper {

    private static final String mLaobaiAd = "menu_ad";
    private static final String mSBHYAd = "menu_ad_SBHY_LBYZ";
    private static final String mKQJKAd = "menu_ad_KQJK";
    private static final String mJTYSAd = "menu_ad_JTYS";
    private static final String mSYSMAd = "menu_ad_SYSM";
    private static final String mSYSMTABAd = "drugToHomeTabAdIcon";
    private static final String mTFBAd = "menu_ad_TFB";
    private static final String mHYBAd = "menu_ad_HYB";
    private static final String mZYNKAd = "menu_ad_ZYNK";
    private static final String mOnlineStore = "onlineStoreTabIcon";

    private static final String GIF_SUFFIX = ".gif";
    private static final String PNG_SUFFIX = ".png";
    private static final String URL_PRIFIX = "https://appdown.example/pic/";

    private int mLaobaiUnread = 0;
    private int mFamilyMeasureCount = 0;
    private int mFamilyCommentCount = 0;
    private int mInvitedCount = 0;

    /**
     * Keys are the fixed image names above, and each value is the downloaded file for that key or
     * null until its callback succeeds. No code adds keys after the constructor, so startFetchAd
     * always requests exactly these ten images.
     */
    private Map<String, File> adMap;

    public static FunctionAdHelper getInstance () {
        return FunctionAdHelper.ComHolder.getInstance();
    }

    /**
     * The constructor is public, so a helper built here gets its own map and counts, separate from
     * the one returned by getInstance.
     */
    public FunctionAdHelper () {
        adMap = new HashMap<>();
        adMap.put(mLaobaiAd, null);
        adMap.put(mJTYSAd, null);
        adMap.put(mSYSMAd, null);
        adMap.put(mKQJKAd, null);
        adMap.put(mSBHYAd, null);
        adMap.put(mTFBAd, null);
        adMap.put(mHYBAd, null);
        adMap.put(mZYNKAd, null);
        adMap.put(mSYSMTABAd, null);
        adMap.put(mOnlineStore, null);
    }


    public void clear () {
        mLaobaiUnread = 0;
        mFamilyMeasureCount = 0;
        mFamilyCommentCount = 0;
        mInvitedCount = 0;
    }

    public int getFamilyCommentCount () {
        return mFamilyCommentCount;
    }

    public int getFamilyMeasureCount () {
        return mFamilyMeasureCount;
    }

    public File getHYBAd () {
        return adMap.get(mHYBAd);
    }

    public int getInvitedCount () {
        return mInvitedCount;
    }

    public File getJTYSAd () {
        return adMap.get(mJTYSAd);
    }

    public File getKQJKAd () {
        return adMap.get(mKQJKAd);
    }

    public File getLaobaiAd () {
        return adMap.get(mLaobaiAd);
    }

    public int getLaobaiUnread () {
        return mLaobaiUnread;
    }

    /**
     * Returns the absolute path only when a file has been downloaded and still exists on disk;
     * otherwise it returns an empty string, so callers test for "" rather than null.
     */
    public String getOnlineStore () {
        File i = adMap.get(mOnlineStore);
        if (i != null && i.exists()) {
            return i.getAbsolutePath();
        }
        return "";
    }

    public File getSBHYAd() {
        return adMap.get(mSBHYAd);
    }

    public File getSYSMAd () {
        return adMap.get(mSYSMAd);
    }

    public String getSYSMTABAd () {
        File i = adMap.get(mSYSMTABAd);
        if (i != null && i.exists()) {
            return i.getAbsolutePath();
        }
        return "";
    }

    public File getTFBAd () {
        return adMap.get(mTFBAd);
    }

    public File getZYNKAd () {
        return adMap.get(mZYNKAd);
    }

    public FunctionAdHelper setFamilyCommentCount (int count) {
        mFamilyCommentCount = count;
        return  this;
    }

    public FunctionAdHelper setFamilyMeasureCount (int count) {
        mFamilyMeasureCount = count;
        return this;
    }

    public FunctionAdHelper setInvitedCount (int count) {
        mInvitedCount = count;
        return this;
    }

    public FunctionAdHelper setLaobaiUnread (int count) {
        mLaobaiUnread = count;
        return this;
    }

    /**
     * Each key is first tried as the prefix plus key plus ".gif"; for example "menu_ad_TFB"
     * becomes the prefix followed by "menu_ad_TFB.gif". Downloads run asynchronously and their
     * results land in adMap whenever the callbacks fire, so calling this again simply overwrites
     * entries as new files arrive.
     */
    public void startFetchAd () {


        for (Map.Entry<String, File> entry : adMap.entrySet()) {
            String url = URL_PRIFIX + entry.getKey() + GIF_SUFFIX;

            ImageLoader.downImageByUrl(BaseAppInit.getApplication(), url, new RequestListener<File>() {
                // This flag belongs to one request, because each loop pass creates its own
                // listener, so one key falling back to png does not affect the others.
                private boolean first = true;
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<File> target, boolean isFirstResource) {
                    // fall back to the png variant once when the gif is not available
                    if (first) {
                        String fUrl = URL_PRIFIX + entry.getKey() + PNG_SUFFIX;
                        ImageLoader.downImageByUrl(BaseAppInit.getApplication(), fUrl, this);
                        // The png request reuses this same listener, so clearing the flag makes a
                        // png failure stop here instead of starting another request.
                        first = false;
                    }

                    // Returning false leaves Glide's normal failure handling for the target in
                    // place.
                    return false;
                }

                @Override
                public boolean onResourceReady(@NonNull File resource, @NonNull Object model, Target<File> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                    // Writes the file into the map entry captured from the loop; setValue changes
                    // only the value, so the key set stays the same.
                    entry.setValue(resource);
                    return false;
                }
            });

        }

    }

    public static class ComHolder {
        /**
         * Created when ComHolder is first initialised, which happens on the first getInstance
         * call, and JVM class initialisation runs this only once.
         */
        private static final FunctionAdHelper mInstance = new FunctionAdHelper();

        private ComHolder () {

        }

        public static FunctionAdHelper getInstance() {
            return mInstance;
        }


    }

}
