/*
 * Bottom-sheet dialog that lists the account owner and family members so the user can choose who a
 * call is for. A static show or onlySelectMember call builds it, inflates the layout through
 * setContentView (which wires the views in initUI), binds the rows and shows the sheet with a
 * slide-up fade. A row tap reaches doSelect, which either hands the profile to a select-only
 * listener or, once the protocol box is ticked, delegates to DialogCallback. dismiss plays a
 * slide-down fade, and the window is only removed after that fade ends.
 */
package com.galmenix.android.sdk.module.call.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.data.entity.MemberAdapterEntity;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 描述：选择呼叫成员的底部弹窗
 */

public class CallDialog extends Dialog {

    public interface OnOnlySelectMember {
        void onSelect(HHUserPro member);
    }

    private static final int mAnimationDuration = 200;
    private View mContentView;
    private RecyclerView mRecycler;
    private View mBottom;
    private ImageView mCheckBox;
    /**
     * True only while the slide-out runs, and dismiss ignores repeated calls during that time.
     */
    private boolean mIsAnimating = false;
    private Members mData;
    private OnCallDialogListener mListener;
    private boolean isOnlySelectMember = false;
    private OnOnlySelectMember mOnlySelectListener;
    private View mProtocolLayout;

    private CallDialog(Context context) {
        super(context, R.style.HHUI_BottomSheet);
    }

    /**
     * Slides the content down by its own full height while fading it out over 200 ms. The listener
     * below holds the only super.dismiss call.
     */
    private void animateDown() {
        if (mContentView == null) return;

        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, (float) 0.0,
                Animation.RELATIVE_TO_SELF, (float) 0.0,
                Animation.RELATIVE_TO_SELF, (float) 0.0,
                Animation.RELATIVE_TO_SELF, (float) 1.0);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.00f);
        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(mAnimationDuration);
        // Keeps the content at its hidden end position, so it does not jump back before the window
        // closes.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimating = false;
                // The real dismissal is posted to the view's queue rather than run inside the
                // animation callback, and any exception from it is only logged.
                mContentView.post(() -> {
                    try {
                        CallDialog.super.dismiss();
                    } catch (Exception e) {
                        Logger.e(e.toString());
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContentView.startAnimation(animationSet);
    }

    /**
     * Mirror of animateDown: it starts one full height below and fades in. It sets no listener, so
     * mIsAnimating stays false while it runs.
     */
    private void animateUp() {
        if (mContentView == null) return;
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, (float) 0.0,
                Animation.RELATIVE_TO_SELF, (float) 0.0,
                Animation.RELATIVE_TO_SELF, (float) 1.0,
                Animation.RELATIVE_TO_SELF, (float) 0.0);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.00f, 1.0f);
        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(mAnimationDuration);
        animationSet.setFillAfter(true);
        mContentView.startAnimation(animationSet);
    }

    /**
     * Also stores mem, which doSelect later uses to turn a row position back into a profile.
     */
    private void bindData(Members mem) {
        mData = mem;
        List<MemberAdapterEntity> data = MemberAdapterEntity.convertName(getContext(), mem, isOnlySelectMember);
        // With four or more rows the list is fixed at 187dp, so it scrolls; for example, the
        // owner, two members and the add row make four. Shorter lists keep their height and hide
        // the bottom view instead.
        if (data.size() >= 4) {
            ViewGroup.LayoutParams params = mRecycler.getLayoutParams();
            params.height = HHDisplayHelper.dp2px(getContext(), 187);
            mRecycler.setLayoutParams(params);
        } else {
            mBottom.setVisibility(View.GONE);
        }
        BaseAdapter adapter = new MemberAdapter(data);

        adapter.addOnItemClickListener((holder, view, position) -> {
            try {
                doSelect(position);
            } catch (Exception e) {
                Logger.e("CallDialog ItemClick Error:" + e.getMessage());
            }
        });
        mRecycler.setAdapter(adapter);
    }

    private void doSelect(int position) {
        if (mData == null) return;
        if (isOnlySelectMember) {
            if (mOnlySelectListener != null) {
                // Row 0 is the owner and row n is memberList[n - 1]. No add row exists here,
                // because select-only mode suppresses it in convertName.
                HHUserPro pro = position == 0 ? mData.user : mData.memberList.get(position - 1);
                mOnlySelectListener.onSelect(pro);
            }
            dismiss();
            return;
        }
        // In normal mode a call goes ahead only once the protocol box is selected. Otherwise a
        // short protocol toast is shown and the dialog stays open.
        boolean isChecked = mCheckBox.isSelected();
        if (!isChecked) {
            showProtocolAlert();
            return;
        }
        // val is false, so DialogCallback takes the single-call path, and it receives the listener
        // before dismiss clears mListener.
        DialogCallback.callback(getContext(), position, mData, false, mListener);
        dismiss();
    }

    private void errorTips(String content) {
        if (TextUtils.isEmpty(content)) return;
        Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
    }

    private void initUI() {
        mBottom = mContentView.findViewById(R.id.bottom);
        mContentView.findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
        DialogCommon.protocol(mContentView.findViewById(R.id.protocol_tips));
        mRecycler = mContentView.findViewById(R.id.members);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCheckBox = mContentView.findViewById(R.id.check_protocol);
        // The agreement state lives in the view's selected flag: each tap toggles it, and doSelect
        // reads it back.
        mCheckBox.setOnClickListener(v -> mCheckBox.setSelected(!mCheckBox.isSelected()));
        mProtocolLayout = mContentView.findViewById(R.id.hh_protocol_layout);
    }

    /**
     * Order matters here. setContentView must run first so that the views exist, and setOnlySelect
     * must come before bindData so that the rows are built without the add entry.
     */
    public static void onlySelectMember(Context context, Members mem, OnOnlySelectMember listener) {
        CallDialog dialog = new CallDialog(context);
        dialog.setContentView(R.layout.hh_call_dialog_layout);
        dialog.setOnlySelect().bindData(mem);
        dialog.mOnlySelectListener = listener;
        dialog.show();
    }

    private void showProtocolAlert() {
        try {
            String proString = getContext().getString(R.string.hh_call_protocol_alert);
            errorTips(proString);
        } catch (Exception e) {
            Log.e("HH", e.getLocalizedMessage());
        }
    }

    /**
     * Does not close at once; animateDown closes the window when its animation ends.
     */
    @Override
    public void dismiss() {
        if (mIsAnimating) return;
        animateDown();
        // Cleared as soon as dismissal starts. DialogCallback already holds the listener as a
        // parameter, so its pending permission callbacks still reach it.
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width, height that wraps its content, pinned to the bottom centre, with the decor
        // padding removed so the sheet reaches the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    /**
     * Inflated without a parent and kept in mContentView for the animations. setOnlySelect and
     * bindData depend on initUI having run.
     */
    @Override
    public void setContentView(int layoutResID) {
        mContentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(mContentView);
        initUI();
    }

    /**
     * Hides the protocol row only if the layout is already inflated. The flag also switches
     * bindData and doSelect to select-only behaviour.
     */
    public CallDialog setOnlySelect() {
        isOnlySelectMember = true;
        if (mProtocolLayout != null)
            mProtocolLayout.setVisibility(View.GONE);
        return this;
    }

    @Override
    public void show() {
        super.show();
        animateUp();
    }

    /**
     * Normal entry point: rows may include the add entry, and the listener set here is what
     * doSelect forwards to DialogCallback.
     */
    public static void show(Context context, Members mem, OnCallDialogListener listener) {
        CallDialog dialog = new CallDialog(context);
        dialog.setContentView(R.layout.hh_call_dialog_layout);
        dialog.bindData(mem);
        dialog.mListener = listener;
        dialog.show();
    }
}
