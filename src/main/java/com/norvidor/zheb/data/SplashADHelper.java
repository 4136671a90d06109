/*
 * Holds four lists of recommendation items in memory, each mirrored as JSON in preferences under
 * its own key, and restores all four when the single instance is first created. Each setter
 * replaces its list and writes it back, and clear empties and rewrites all four. The getters pick
 * an item by index, at random, or the first one.
 */
package com.norvidor.zheb.data;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.norvidor.base_utils.data.DataCache;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.model.JsRecommendItemExt;
import com.norvidor.zheb.ModuleZhebAppInit;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 *
 * 广告
 */

public class SplashADHelper extends DataCache {
    /**
     * Feeds getCustomerAd and getRandomAd, and is stored under KEY_SPLASH_AD.
     */
    private List<JsRecommendItemExt> mCustomerADList;//广告
    private List<JsRecommendItemExt> mLaobaiADList;
    private List<JsRecommendItemExt> mTopAdList;
    private List<JsRecommendItemExt> mTopMenuList;
    private static final String KEY_SPLASH_AD = "splash_ad";
    private static final String KEY_LAOBAI_AD = "laobai_ad";

    private static final String KEY_TOP_MENU = "top_menu";
    private static final String KEY_TOP_AD = "top_ad";

    /**
     * Each list reads its own key. A null or empty saved value gives a fresh empty list instead of
     * a parse.
     */
    private SplashADHelper() {
        String json = PreferenceUtils.getString(ModuleZhebAppInit.getContext(), KEY_SPLASH_AD, "");
        if (json != null && !json.equals("")) {
            mCustomerADList = GsonHelper.stringToList(json, new TypeToken<List<JsRecommendItemExt>>() {
            });
        } else {
            mCustomerADList = new ArrayList<>();
        }
        json = PreferenceUtils.getString(ModuleZhebAppInit.getContext(), KEY_LAOBAI_AD, "");
        if (json != null && !json.equals("")) {
            mLaobaiADList = GsonHelper.stringToList(json, new TypeToken<List<JsRecommendItemExt>>() {
            });
        } else {
            mLaobaiADList = new ArrayList<>();
        }
        json = PreferenceUtils.getString(ModuleZhebAppInit.getContext(), KEY_TOP_MENU, "");
        if (!TextUtils.isEmpty(json)) {
            mTopMenuList = GsonHelper.stringToList(json, new TypeToken<List<JsRecommendItemExt>>() {
            });
        } else {
            mTopMenuList = new ArrayList<>();
        }
        json = PreferenceUtils.getString(ModuleZhebAppInit.getContext(), KEY_TOP_AD, "");
        if (!TextUtils.isEmpty(json)) {
            mTopAdList = GsonHelper.stringToList(json, new TypeToken<List<JsRecommendItemExt>>() {
            });
        } else {
            mTopAdList = new ArrayList<>();
        }

    }

    private static SplashADHelper mSplashADHelper;

    public static SplashADHelper getInstance() {

        if (mSplashADHelper == null) {
            mSplashADHelper = new SplashADHelper();
        }
        return mSplashADHelper;
    }

    /**
     * Used by clear. A null list is left alone and its key is not touched. Otherwise the list is
     * emptied in place and the JSON of the empty list is written, so a restart also loads it
     * empty.
     */
    private void clearList(List<JsRecommendItemExt> list, String key) {
        if (list == null) {
            return;
        }
        list.clear();
        String json = GsonHelper.beanToString(list);
        PreferenceUtils.putString(ModuleZhebAppInit.getContext(), key, json);


    }

    @Override
    public void clear() {

        clearList(mCustomerADList, KEY_SPLASH_AD);
        clearList(mLaobaiADList, KEY_LAOBAI_AD);
        clearList(mTopMenuList, KEY_TOP_MENU);
        clearList(mTopAdList, KEY_TOP_AD);
    }


    // 根据index取得对象
    public JsRecommendItemExt getCustomerAd(int index) {
        // Returns null when the list is empty or the index is at or past its end. For example,
        // with 3 items, index 2 returns the last item and index 3 returns null.
        if (mCustomerADList != null) {
            int size = mCustomerADList.size();
            if (size > 0 && index < size) {

                return mCustomerADList.get(index);
            }
        }
        return null;
    }


    // 根据index取得对象
    public JsRecommendItemExt getLaobaiAd(int index) {
        // Uses the same bounds rule as getCustomerAd, applied to the second list.
        if (mLaobaiADList != null) {
            int size = mLaobaiADList.size();
            if (size > 0 && index < size) {

                return mLaobaiADList.get(index);
            }
        }
        return null;

    }
    /**
     * nextInt(size) returns 0 to size-1, so with 4 items each one has a 1/4 chance. The size check
     * avoids the exception nextInt throws for 0.
     */
    public JsRecommendItemExt getRandomAd() {
        if (mCustomerADList != null) {
            int size = mCustomerADList.size();
            if (size > 0) {
                Random random = new Random();
                int index = random.nextInt(size);
                return mCustomerADList.get(index);
            }
        }
        return null;

    }


    /**
     * Only the first element is returned. Later items in the top menu list are saved but never
     * read here.
     */
    public JsRecommendItemExt getTopMenu() {
        if (mTopMenuList != null) {
            if (mTopMenuList.size() > 0) {
                return mTopMenuList.get(0);
            }
        }
        return null;
    }

    public JsRecommendItemExt getTopAd() {
        if (mTopAdList != null) {
            if (mTopAdList.size() > 0) {
                return mTopAdList.get(0);
            }
        }
        return null;
    }

    /**
     * Null becomes an empty list that is both kept and saved, which clears the stored value for
     * this key. The caller's list is kept by reference.
     */
    public void setCustomerADList(List<JsRecommendItemExt> customerADList) {
        if (customerADList == null) {
            customerADList = new ArrayList<>();
        }
        mCustomerADList = customerADList;
        String json = GsonHelper.beanToString(customerADList);
        PreferenceUtils.putString(ModuleZhebAppInit.getContext(), KEY_SPLASH_AD, json);


    }

    public void setLaobaiADList(List<JsRecommendItemExt> customerADList) {
        if (customerADList == null) {
            customerADList = new ArrayList<>();
        }
        mLaobaiADList = customerADList;
        String json = GsonHelper.beanToString(customerADList);
        PreferenceUtils.putString(ModuleZhebAppInit.getContext(), KEY_LAOBAI_AD, json);
    }

    /**
     * setTopMenu and setTopAd follow the same pattern under their own keys. getTopMenu and
     * getTopAd then read index 0 of what was set.
     */
    public void setTopMenu(List<JsRecommendItemExt> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        mTopMenuList = list;
        String json = GsonHelper.beanToString(list);
        PreferenceUtils.putString(ModuleZhebAppInit.getContext(), KEY_TOP_MENU, json);

    }

    public void setTopAd(List<JsRecommendItemExt> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        mTopAdList = list;
        String json = GsonHelper.beanToString(list);
        PreferenceUtils.putString(ModuleZhebAppInit.getContext(), KEY_TOP_AD, json);
    }


}
