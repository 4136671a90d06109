/*
 * Decides whether to show a coupon gift. The small view shows whenever the activity status is
 * valid. The large dialog shows only on the user's first app login, and only when that login was
 * not automatic, the activity is valid and the home guide has not been shown. Callers set the
 * activity status and the guide flag before calling the show methods.
 */
package com.norvidor.zheb.activity.home.logic;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.model.User;
import com.norvidor.zheb.activity.dialog.HomeUseCouponDialog;
import com.norvidor.zheb.utils.LOG;

public class GiftManager{
    private boolean mActivityIsValid = false;
    private boolean mHomeGuideHasShow = false;
    private View mSmallWindow;
    private Dialog mLargeWindow;
    /**
     * This field is static, so it is shared by every instance for the life of the process.
     */
    private static boolean mAutoLogin;

    public static void setIsAutoLogin(boolean autoLogin){
        mAutoLogin  = autoLogin;
    }

    public GiftManager(View smallWindow){
        mSmallWindow = smallWindow;
    }

    private boolean shouldShowLargeWindow(){
        User user = UserStateHelper.getInstance().getUser();
        int isFirstLogin = 0;
        // A missing login count counts as not a first login, so the large dialog does not show.
        if(user != null && user.getApp_login_count() != null && user.getApp_login_count() == 1){
            isFirstLogin = 1;
        }
        boolean autoLogin = mAutoLogin;
        boolean activityIsValid = mActivityIsValid;
        boolean homeGuideHasShow = mHomeGuideHasShow;


        if(isFirstLogin == 1 && !autoLogin && activityIsValid && !homeGuideHasShow){
            LOG.d("Test","shouldShowLargeWindow 显示大红包");
            return true;
        }else{
            LOG.d("Test","shouldShowLargeWindow 不显示大红包");
            return false;
        }
    }
    private boolean shouldShowSmallWindow(){
        return mActivityIsValid;
    }

    /**
     * Only status 1 counts as valid; any other value hides both windows.
     */
    public void setActivityIsValid(int status){
        mActivityIsValid = (status == 1);
    }



    public void setHomeGuideHasShow(boolean mHomeGuideHasShow) {
        this.mHomeGuideHasShow = mHomeGuideHasShow;
    }

    public void showLargeWindow(Context context){
        if(shouldShowLargeWindow()){
            // The dialog is created once, with the first context passed in, and reused on later
            // calls.
            if(mLargeWindow == null){
                mLargeWindow = new HomeUseCouponDialog(context);
            }
            mLargeWindow.show();
            // This marks the session as auto-login so that later checks in this process skip the
            // large dialog.
            setIsAutoLogin(true);
        }
    }

    public void showSmallWindow(){
        if(shouldShowSmallWindow()){
            mSmallWindow.setVisibility(View.VISIBLE);
        }else {
            mSmallWindow.setVisibility(View.GONE);
        }
    }

}
