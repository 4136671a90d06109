/*
 * Holds the logged-in user as a process-wide singleton and mirrors it into preferences and the
 * request header. The constructor and getUser restore the user from the userInfo JSON, but only
 * when a user id is stored. setUser is the write path for the user: it sets the RequestHeader user
 * id and persists the id and JSON, or clears them and the token on null. The update methods change
 * fields on the cached User and then call notifyUserUpdate, which re-persists it and signals
 * observers through the inherited setChanged and notifyObservers. Token, username, points and pay
 * states live only in preferences and are read on each call.
 */
package com.norvidor.base_utils.utils;

import com.belvodor.lib.utils.GsonHelper;
import android.text.TextUtils;

import com.norvidor.base_utils.config.BaseAppInit;
import com.norvidor.base_utils.data.DataCache;
import com.norvidor.protocal.RequestHeader;
import com.norvidor.protocal.model.User;

import java.math.BigDecimal;
import java.util.Date;

public class UserStateHelper extends DataCache {

    public static final String KEY_USERNAME = "username";
    public static final String KEY_TOKEN_ID = "tokenid";
    private static final String KEY_USERID = "userid";
    public static final String KEY_INTEGRAL = "user_integral";
    public static final String KEY_TOUCH_PAY = "touch_pay_state";
    public static final String KEY_BIOMETRIC_PAY_STATE = "biometric_pay_state";
    private static final String KEY_USERINFO = "userInfo";

    private static volatile UserStateHelper sUserStateHelper;

    /**
     * Kept only in memory, so it is null after a process restart until setChannelID runs.
     */
    private String mChannelID = null;
    /**
     * Empty means not yet read; getGtClientId then loads it from preferences.
     */
    private String mGtClientId = "";

    private User mUser;

    private UserStateHelper() {
        initUser();
    }

    public static UserStateHelper getInstance() {
        if (sUserStateHelper == null) {
            synchronized (UserStateHelper.class) {
                if (sUserStateHelper == null) {
                    sUserStateHelper = new UserStateHelper();
                }
            }
        }
        return sUserStateHelper;
    }

    private void initUser() {
        // The stored user id gates the restore: without it the JSON is ignored and mUser stays
        // null.
        String userId = PreferenceUtils.getString(BaseAppInit.getApplication(), KEY_USERID, "");
        if (!TextUtils.isEmpty(userId)) {

            String userInfo = PreferenceUtils.getString(BaseAppInit.getApplication(), KEY_USERINFO, "");
            if (userInfo != null && !userInfo.equals("")) {
                User user = GsonHelper.stringToBean(userInfo, User.class);
                // Going through setUser writes the same JSON again and sets the header user id; if
                // parsing yields null, setUser(null) clears the stored token too.
                setUser(user);
            }
        }
    }

    public void clear() {
        // Dropping the user also empties userInfo and the token; points reset to 0 and touch pay
        // to -1, the same defaults their getters use, while username and biometric state are kept.
        setUser(null);

        PreferenceUtils.putInt(BaseAppInit.getApplication(), KEY_INTEGRAL, 0);
        PreferenceUtils.putInt(BaseAppInit.getApplication(), KEY_TOUCH_PAY, -1);

    }

    public String getChannelID() {
        return mChannelID;
    }

    public String getGtClientId() {
        if (TextUtils.isEmpty(mGtClientId)) {
            mGtClientId = PreferenceUtils.getString(BaseAppInit.getApplication(), "ge_tui_client_id", "");
        }
        return mGtClientId;
    }

    public String getTokenId() {
        return PreferenceUtils.getString(BaseAppInit.getApplication(), KEY_TOKEN_ID, "");
    }

    public User getUser() {
        // Retries the restore on each call while no user is cached, so a null result means nothing
        // usable is stored.
        if (mUser == null) {
            initUser();
        }
        return mUser;
    }

    public int getUserBiometricPayState() {
        return PreferenceUtils.getInt(BaseAppInit.getApplication(), KEY_BIOMETRIC_PAY_STATE, 0);
    }

    public String getUserHeadThumb() {
        if (mUser != null && mUser.getHead_thumb() != null && !mUser.getHead_thumb().equals("")) {
            return mUser.getHead_thumb();
        }
        return "";
    }

    public String getUserId() {
        if (mUser != null) {
            return mUser.getUser_id();
        }
        // Returns the text -1 rather than null when no user is cached.
        return "-1";
    }

    public String getUserMobile() {
        if (mUser != null) {
            return mUser.getMobile_no();
        }
        return "";
    }

    public int getUserTouchPayState() {
        return PreferenceUtils.getInt(BaseAppInit.getApplication(), KEY_TOUCH_PAY, -1);
    }


    public int getUser_integral() {
        return PreferenceUtils.getInt(BaseAppInit.getApplication(), KEY_INTEGRAL, 0);
    }

    public String getUsername() {
        return PreferenceUtils.getString(BaseAppInit.getApplication(), KEY_USERNAME, "");
    }


    public boolean hasEcard() {
        // Card_count is boxed, so null is checked before comparing it with 0.
        return mUser != null && mUser.getCard_count() != null && mUser.getCard_count() > 0;
    }

    /**
     * Reads only the cached user, without the preference restore that getUser does.
     */
    public boolean hasLogin() {
        return mUser != null;
    }

    public void notifyUserUpdate() {
        // Re-running setUser on the same object persists the edits before observers receive the
        // code 2.
        setUser(mUser);
        setChanged();
        notifyObservers(2);
    }

    public void saveAccount(String userName, String tokenId) {
        PreferenceUtils.putString(BaseAppInit.getApplication(), KEY_USERNAME, userName);
        PreferenceUtils.putString(BaseAppInit.getApplication(), KEY_TOKEN_ID, tokenId);
    }

    public void setChannelID(String channelID) {
        mChannelID = channelID;
    }

    public void setGtClientId(String gtClientId) {
        mGtClientId = gtClientId;
        PreferenceUtils.putString(BaseAppInit.getApplication(), "ge_tui_client_id", mGtClientId);
    }

    public void setUser(User userInfo) {

        mUser = userInfo;

        if (mUser != null) {
            // Concatenating an empty string turns a null id into the text null in the header.
            RequestHeader.getInstance().setUser_id(mUser.getUser_id() + "");
            PreferenceUtils.putString(BaseAppInit.getApplication(), KEY_USERID, mUser.getUser_id());
            PreferenceUtils.putString(BaseAppInit.getApplication(), KEY_USERINFO, GsonHelper.beanToString(mUser));

        } else {
            RequestHeader.getInstance().setUser_id("");
            PreferenceUtils.putInt(BaseAppInit.getApplication(), KEY_USERID, 0);
            PreferenceUtils.putString(BaseAppInit.getApplication(), KEY_USERINFO, "");
            // Logging out clears the token as well, so getTokenId returns empty afterwards while
            // the username stays.
            PreferenceUtils.putString(BaseAppInit.getApplication(), KEY_TOKEN_ID, "");
        }

    }

    public void setUserBiometricPayState(int isOpen) {
        PreferenceUtils.putInt(BaseAppInit.getApplication(), KEY_BIOMETRIC_PAY_STATE, isOpen);
    }

    public void setUserTouchPayState(int isOpen) {
        PreferenceUtils.putInt(BaseAppInit.getApplication(), KEY_TOUCH_PAY, isOpen);
    }

    /**
     * Points are written as an int and read back through getInt under the same key.
     */
    public void setUser_integral(double integral) {
        // The cast truncates toward zero, so 12.9 points are stored as 12.
        PreferenceUtils.putInt(BaseAppInit.getApplication(), KEY_INTEGRAL, (int) integral);
    }

    public void updateLoginCount(int loginCount) {
        // With no cached user, the count is dropped and observers are not told.
        if (mUser != null) {
            mUser.setLogin_count(loginCount);
            notifyUserUpdate();
        }
    }

    public void updateMobile(String mobile) {
        if (mUser != null) {
            mUser.setMobile_no(mobile);
            notifyUserUpdate();
        }
    }

    /**
     * 更新用户信息
     */
    public void updateUser(String real_name, String nick_name, String sex, Date birthDay, Float height, Float weight, String headThumb) {
        // Null arguments leave their fields unchanged; height and weight become BigDecimal from
        // the float's exact binary value, e.g. 1.7f becomes 1.7000000476837158203125.
        if (mUser != null) {
            if (real_name != null) {
                mUser.setReal_name(real_name);
            }
            if (nick_name != null) {
                mUser.setNick_name(nick_name);
            }
            if (sex != null) {
                mUser.setUser_sex(sex);
            }
            if (birthDay != null) {
                mUser.setBirth_day(birthDay);
            }
            if (height != null) {
                mUser.setUser_height(new BigDecimal(height));
            }
            if (weight != null) {
                mUser.setUser_weight(new BigDecimal(weight));
            }
            if (headThumb != null) {
                mUser.setHead_thumb(headThumb);
            }
            notifyUserUpdate();
        }
    }

    public void updateUserHeadThumb(String headThumb) {
        if (mUser != null) {
            mUser.setHead_thumb(headThumb);
            notifyUserUpdate();
        }
    }

    public void updateUserInfo(String marital_state, Integer user_degree, Integer work_property) {
        if (mUser != null) {
            // Unlike updateUser, an empty marital state is skipped as well as a null one.
            if (!TextUtils.isEmpty(marital_state)) {
                mUser.setMarital_state(marital_state);
            }
            if (user_degree != null) {
                mUser.setUser_degree(user_degree);
            }
            if (work_property != null) {
                mUser.setWork_property(work_property);
            }
            notifyUserUpdate();
        }
    }

}
