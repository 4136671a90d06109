/*
 * Bottom dialog that collects real-name details for an HHUserPro and submits them. A submit tap
 * validates through RealNameContainerView and compares the entered ID against the profile with
 * userInfoMatch. It then goes through one or two confirmation alerts before requestRealName sends
 * the request. The submit button is disabled while the request runs and restored on error; success
 * notifies the listener and closes the dialog.
 */
package com.galmenix.android.sdk.module.realname.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.widget.DialogCommon;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.realname.RealNameHelper;
import com.galmenix.android.sdk.module.realname.data.RealNamePreData;
import com.galmenix.android.sdk.module.video.comment.HHBaseBottomDialog;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.orhanobut.logger.Logger;

public class RealNameDialog extends HHBaseBottomDialog {
    private Button mSubmitBtn;
    private RealNameContainerView mRealNameView;
    /**
     * Profile bound by bindInfo; its userToken goes into the request, so bindInfo must come before
     * any submit.
     */
    private HHUserPro mUser;
    public RealNameDialog.OnRealNameListener mListener;

    /**
     * bindInfo reads mRealNameView, which only initUI assigns, so initUI must have run before
     * bindInfo is called.
     */
    public RealNameDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.hh_sdk_real_name_new_dialog_layout);
    }

    /**
     * Any exception while building, binding or showing is logged and null is returned, so callers
     * must handle null. The listener is attached only after binding.
     */
    public static RealNameDialog alert(Context context, HHUserPro hhUserPro, OnRealNameListener listener) {
        try {
            RealNameDialog dialog = new RealNameDialog(context);
            dialog.bindInfo(hhUserPro);
            dialog.mListener = listener;
            dialog.show();
            return dialog;
        } catch (Exception e) {
            Logger.e("RealNameDialog error:" + e.getMessage());
        }
        return null;
    }


    private void doSubmitClick() {
        if (mRealNameView == null || !mRealNameView.canSubmit()) {
            return;
        }
        RealName realName = mRealNameView.getRealName();
        // The profile is converted again from mUser here instead of being kept from bindInfo.
        RealNamePreData realNamePreData = RealNameHelper.parseHHSdkUser(mUser);
        // On a mismatch a warning alert comes first. Only its cancel callback goes on to the final
        // confirmation; its submit callback does nothing.
        if (!RealNameHelper.userInfoMatch(realNamePreData, realName)) {
            DialogCommon.AlertListener alertListener = new DialogCommon.AlertListener() {
                @Override
                public void cancel() {
                    realNameDialogHint();
                }

                @Override
                public void submit() {
                }
            };

            DialogCommon.alertWith2Button(getContext(), R.string.hh_real_name_info_match_no, R.string.hh_real_name_info_match_no_cancel, R.string.hh_real_name_info_match_no_submit,
                    alertListener);
        } else {
            realNameDialogHint();
        }
    }

    /**
     * Only this alert's submit callback sends the request; cancelling leaves the dialog open with
     * the entered data.
     */
    private void realNameDialogHint() {
        DialogCommon.AlertListener alertListener = new DialogCommon.AlertListener() {
            @Override
            public void submit() {
                requestRealName();
            }

            @Override
            public void cancel() {

            }
        };

        DialogCommon.alertWith2Button(getContext(), R.string.hh_real_name_no_change, R.string.hh_real_name_alert_tip_submit, R.string.hh_real_name_alert_tip_cancel,
                alertListener);
    }

    private void requestRealName() {
        // The button is disabled and the red line cleared before the data is read, so the button
        // cannot start a second request while one is pending.
        sendBtn();
        mRealNameView.sendUI();
        RealName realName = mRealNameView.getRealName();
        realName.memberUserToken = mUser.userToken;
        // The member token comes from the bound user, and the scene is always CALL.
        realName.scene = RealName.SCENE.CALL.value;
        HHNetFetch.request(getContext(), new RealName.RealNameSubmitConfig(realName),
                new Response.Listener<HHEmptyModel>() {
                    @Override
                    public void onResponse(HHEmptyModel response) {
                        // The dialog is dismissed only when a listener is set; without one it
                        // stays open with the button still disabled.
                        if (mListener != null) {
                            mListener.onSuccess();
                            dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the network error text shows in the red line and the button
                        // is enabled again, so the user can retry.
                        if (mRealNameView != null) {
                            mRealNameView.showRedTip(HHNetErrorHelper.getMessage(getContext(), error));
                        }
                        resumeBtn();
                    }
                });
    }

    private void resumeBtn() {
        mSubmitBtn.setEnabled(true);
        mSubmitBtn.setText(getContext().getString(R.string.hh_alert_confirm_btn));
    }

    private void sendBtn() {
        mSubmitBtn.setEnabled(false);
        mSubmitBtn.setText(getContext().getString(R.string.hh_submit_btn_doing_text));
    }


    public void bindInfo(HHUserPro hhUserPro) {
        mUser = hhUserPro;
        mRealNameView.bindInfo(RealNameHelper.parseHHSdkUser(hhUserPro));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The inner view is released after the dialog is dismissed; the null check covers the case
        // where initUI never assigned it.
        if (mRealNameView != null) {
            mRealNameView.release();
        }
    }

    public RealNameContainerView getRealNameView() {
        return mRealNameView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initUI() {
        mRealNameView = findViewById(R.id.hh_real_name);
        findViewById(R.id.hh_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears onCancel before the dialog closes.
                if (mListener != null) {
                    mListener.onCancel();
                }
                dismiss();
            }
        });
        View parent = findViewById(R.id.hh_real_name_parent);
        if (parent != null) {
            // On ACTION_DOWN the soft keyboard is hidden. Returning true consumes every touch on
            // these views. Both listeners are set only when the parent view exists.
            parent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        HHUIUtils.closeSoftKeyboard(mRealNameView);
                        Logger.e("parent setOnTouchListener");
                    }
                    return true;
                }
            });

            mRealNameView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        HHUIUtils.closeSoftKeyboard(mRealNameView);
                        Logger.e("mRealNameView setOnTouchListener");
                    }
                    return true;
                }
            });
        }

        mSubmitBtn = findViewById(R.id.hh_submit_btn);
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSubmitClick();
            }
        });
    }

    public interface OnRealNameListener {
        void onSuccess();

        void onCancel();
    }
}
