/*
 * Tracks how many families and measurement reminders the user has and whether each guide dialog
 * has been shown, in one shared instance. Callers feed in counts through the chainable
 * with/add/minus methods and then call showAddGuideDialog. That method offers the add-family guide
 * first, and cancelling it leads into the measurement-reminder guide. showNoticeDialog works on
 * its own: it shows a home announcement once per user for each notice start time by saving that
 * time in preferences.
 */
package com.norvidor.zheb.activity.home.logic;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.model.JsRecommendItemExt;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.AddFamilyRemindDialog;
import com.norvidor.zheb.activity.dialog.HomeNoticeDialog;
import com.norvidor.zheb.activity.dialog.SetMeasureRemindDialog;
import com.norvidor.zheb.activity.personal.MineRemindersActivity;
import com.norvidor.zheb.activity.personal.MyFamiliesActivity;
import com.norvidor.zheb.data.FcFamilyListHelper;

/**
 * 处理home界面的添加引导弹窗和公告弹窗
 */

public class AddGuideDialogManager {

    /**
     * Set just before a guide is shown. For the current user they stop showAddGuideDialog from
     * offering the same guide again until clear() resets them.
     */
    private boolean mMeasureShowed = false;
    private boolean mFamilyShowed = false;

    /**
     * Supplied by the caller, not counted here; zero or below means nothing is set up yet and the
     * guide is due. minusRemindMeasureCount can push the reminder count below zero, which still
     * reads as none.
     */
    private int mRemindMeasureCount;
    private int mFamilyCount;

    /**
     * The instance is built when this holder class is first loaded, and JVM class initialisation
     * guarantees it is created only once.
     */
    public static class MeasureCountHolder {
        private static AddGuideDialogManager mInstance = new AddGuideDialogManager();

        private MeasureCountHolder() {}

        public static AddGuideDialogManager getInstance() {
            return mInstance;
        }
    }

    public static AddGuideDialogManager getInstance() {
        return MeasureCountHolder.getInstance();
    }

    /**
     * Resets all four fields, so both guides can be offered again once new counts are supplied.
     */
    public void clear() {
        mRemindMeasureCount = 0;
        mMeasureShowed = false;
        mFamilyCount = 0;
        mFamilyShowed = false;
    }

    public AddGuideDialogManager withFamilyCount(int count) {
        mFamilyCount = count;
        return this;
    }

    public AddGuideDialogManager withRemindMeasureCount(int count) {
        mRemindMeasureCount = count;
        return this;
    }

    public AddGuideDialogManager minusRemindMeasureCount() {
        --mRemindMeasureCount;
        return this;
    }

    public AddGuideDialogManager addRemindMeasureCount() {
        ++mRemindMeasureCount;
        return this;
    }

    /**
     * Unlike showAddGuideDialog, this ignores mFamilyShowed and shows whenever the count is zero
     * or below. It still marks the flag.
     */
    public void showHomeAddFamilyDialog(final Activity activity) {
        if(mFamilyCount <= 0) {
            AddFamilyRemindDialog dialog = new AddFamilyRemindDialog(activity);
            dialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
                @Override
                public void onActionOK() {
                    activity.startActivity(MyFamiliesActivity.getLaunchIntent(activity));
                }
            });
            if (!activity.isFinishing()) {
                mFamilyShowed = true;
                dialog.show();
            }
        }
    }

    /**
     * The same as showHomeAddFamilyDialog but for reminders: it checks only the count, not
     * mMeasureShowed.
     */
    public void showMeasureDialog(final Activity activity) {
        if(mRemindMeasureCount <= 0) {
            SetMeasureRemindDialog setMeasureDialog = new SetMeasureRemindDialog(activity);
            setMeasureDialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
                @Override
                public void onActionOK() {
                    activity.startActivity(MineRemindersActivity.getLauncherIntent(activity, 1));
                }
            });
            if (!activity.isFinishing()) {
                mMeasureShowed = true;
                setMeasureDialog.show();
            }
        }
    }

    /**
     * 显示家庭和测量添加导引弹窗
     *
     * @param isCurrentUser
     * @param mActivity
     */
    public void showAddGuideDialog(boolean isCurrentUser, final Activity mActivity) {

        // For the current user both shown-flags are checked, so each guide appears at most once
        // until clear(). For anyone else the flags are ignored and the family count is read live.
        // The family guide wins: with both counts at 0 only the family dialog opens, and the
        // reminder dialog follows if that dialog is cancelled.
        final boolean isHome = isCurrentUser;
        final Activity activity = mActivity;

        if (isHome) {
            if (!mFamilyShowed && mFamilyCount <= 0) {
                showFamilyDailog(isHome, activity);
            } else if (!mMeasureShowed && mRemindMeasureCount <= 0) {
                showRemindMeasureDialog(activity);
            }
        } else {
            // Families from both helpers are added together, so a family in either list skips the
            // family guide.
            int familyCount = FamilyListHelper.getInstance().getFamilyCount() + FcFamilyListHelper.getInstance().getFamilyCount();
            if (familyCount <= 0) {
                showFamilyDailog(isHome, activity);
            } else if (mRemindMeasureCount <= 0) {
                showRemindMeasureDialog(activity);
            }
        }
    }

    /**
     * 判断测量提醒弹窗是否已显示
     */
    public static boolean isMeasureShowed(AddGuideDialogManager instance) {
        return instance.mMeasureShowed;
    }

    /**
     * 获取当前测量提醒的数量
     */
    public static int getRemindMeasureCount(AddGuideDialogManager instance) {
        return instance.mRemindMeasureCount;
    }

    /**
     * Calls the private showRemindMeasureDialog, which does no count check of its own; callers
     * check first.
     */
    public static void triggerRemindMeasureDialog(AddGuideDialogManager instance, Activity activity) {
        instance.showRemindMeasureDialog(activity);
    }

    /**
     * On cancel, the listener repeats showAddGuideDialog's reminder test with the counts as they
     * are at that moment. So a count raised while the dialog was open stops the follow-up dialog.
     */
    private void showFamilyDailog(boolean isHome, final Activity activity) {
        AddFamilyRemindDialog familyDialog = new AddFamilyRemindDialog(activity);
        familyDialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {
            @Override
            public void onActionCancel() {
                if (isHome) {
                    if (!AddGuideDialogManager.isMeasureShowed(AddGuideDialogManager.this) && AddGuideDialogManager.getRemindMeasureCount(AddGuideDialogManager.this) <= 0) {
                        AddGuideDialogManager.triggerRemindMeasureDialog(AddGuideDialogManager.this, activity);
                    }
                } else {
                    if (AddGuideDialogManager.getRemindMeasureCount(AddGuideDialogManager.this) <= 0) {
                        AddGuideDialogManager.triggerRemindMeasureDialog(AddGuideDialogManager.this, activity);
                    }
                }
            }
        });
        familyDialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
            @Override
            public void onActionOK() {
                activity.startActivity(MyFamiliesActivity.getLaunchIntent(activity));
            }
        });
        // If the activity is finishing, the flag stays false, so a later call can still offer this
        // guide.
        if (!activity.isFinishing()) {
            mFamilyShowed = true;
            familyDialog.show();
        }
    }

    /**
     * It shows unconditionally; every caller here checks mRemindMeasureCount, and for the current
     * user mMeasureShowed, before calling it.
     */
    private void showRemindMeasureDialog(Activity activity) {
        SetMeasureRemindDialog setMeasureDialog = new SetMeasureRemindDialog(activity);
        setMeasureDialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
            @Override
            public void onActionOK() {
                activity.startActivity(MineRemindersActivity.getLauncherIntent(activity, 1));
            }
        });
        if (!activity.isFinishing()) {
            mMeasureShowed = true;
            setMeasureDialog.show();
        }
    }

    /**
     * 展示首页公告弹窗
     *
     * @param context
     */
    public void showNoticeDialog(final Context context, final JsRecommendItemExt item) {

        if (item == null) {
            return;
        }

        // The saved value is keyed per user id, so each account on the device tracks its own last
        // notice.
        final String userId = UserStateHelper.getInstance().getUserId();
        String lastShowNoticeDate = PreferenceUtils.getString(context, "home_notice_" + userId, "");

        String ssStartTime = TimeUtil.getDateYmdHms(item.getStartTime(), "yyyy-MM-dd HH:mm:ss");

        // Both strings use the fixed-width yyyy-MM-dd HH:mm:ss layout, so string order matches
        // time order. A saved time older than this notice's start sorts lower and the notice
        // shows. An equal time means this notice was already shown, so it is skipped.
        if (TextUtils.isEmpty(lastShowNoticeDate) || lastShowNoticeDate.compareTo(ssStartTime) < 0) {

            // The start time is saved before the dialog opens, so the notice will not come back
            // even if the user leaves without tapping anything.
            PreferenceUtils.putString(context, "home_notice_" + userId, ssStartTime);

            final HomeNoticeDialog noticeDialog = new HomeNoticeDialog(context);
            noticeDialog.show();

            // Turns the two-character sequence backslash-n in the summary into real line breaks.
            String summary = item.getRiSummary().replace("\\n", "\n");

            // OK goes through AdHandler, which itself ignores items whose page source is empty or
            // "none".
            noticeDialog.setNoticeTitle(item.getRiSubject())
                    .setNoticeMsg(summary)
                    .showAlertView(item.getBulletType())
                    .setClickOkListener(() -> AdHandler.showRecommendDetail(context, item));

            // Cancelling only logs a close event tied to the item id; it saves nothing else.
            noticeDialog.setClickCancelListener(() -> {
                MbClickUtils.onClickAdEvent(context, AddGuideDialogManager.class,"弹窗关闭", item.getStrId());
            });
        }
    }
}
