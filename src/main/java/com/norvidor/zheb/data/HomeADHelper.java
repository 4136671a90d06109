/*
 * Keeps one in-memory list of recommendation items and mirrors it as JSON in preferences under one
 * key, so the list survives an app restart. The constructor reads that key once, when getInstance
 * first builds the instance. setRecommendList replaces the list and rewrites the key, and clear
 * empties both.
 */
package com.norvidor.zheb.data;

import com.google.gson.reflect.TypeToken;
import com.norvidor.base_utils.data.DataCache;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.model.JsRecommendItemExt;
import com.norvidor.zheb.ModuleZhebAppInit;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 重启app后，需要呈现以前的用户ad状态。
 */
public class HomeADHelper extends DataCache {
    private List<JsRecommendItemExt> mADList;
    private static final String KEY_HOME_AD = "home_ad_insurance";

    private HomeADHelper() {
        String json = PreferenceUtils.getString(ModuleZhebAppInit.getContext(), KEY_HOME_AD, "");
        if (json != null && !json.equals("")) {
            mADList = GsonHelper.stringToList(json, new TypeToken<List<JsRecommendItemExt>>() {
            });
        } else {
            mADList = new ArrayList<>();
        }
    }

    /**
     * volatile works with the double check in getInstance: the lock is taken only while the
     * instance is still null, and the inner check stops two threads that both passed the outer
     * check from each building one.
     */
    private static volatile HomeADHelper mUserStateHelper;

    public static HomeADHelper getInstance() {

        if (mUserStateHelper == null) {
            synchronized (HomeADHelper.class) {
                if (mUserStateHelper == null) {
                    mUserStateHelper = new HomeADHelper();
                }
            }
        }
        return mUserStateHelper;
    }


    @Override
    public void clear() {
        if(mADList != null) {
            mADList.clear();
        }
        PreferenceUtils.putString(ModuleZhebAppInit.getContext(), KEY_HOME_AD, "");
    }

    public List<JsRecommendItemExt> getRecommendList() {
        return mADList;
    }

    /**
     * A null argument is ignored, so the previous list and stored JSON stay. The caller's list is
     * kept by reference, and later edits to it are not saved until this is called again.
     */
    public void setRecommendList(List<JsRecommendItemExt> recommendList) {
        if(recommendList != null) {
            mADList = recommendList;

            String json = GsonHelper.beanToString(recommendList);
            PreferenceUtils.putString(ModuleZhebAppInit.getContext(), KEY_HOME_AD, json);
        }
    }
}
