/*
 * Shows a full-width drop-down popup listing members to call, with a protocol check box that must
 * be ticked before a choice goes through and an optional multi-call toggle. The constructor
 * inflates and configures the popup; bindData fills the list and must come after it, because it
 * uses the recycler set up there. addListener sets the callbacks and show anchors the popup.
 * Tapping a row hands the position, data, multi-call flag and listener to DialogCallback, then
 * dismisses. Every dismissal notifies onDismiss and resets the multi-call toggle.
 */
package com.galmenix.android.sdk.module.call.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.call.data.entity.MemberAdapterEntity;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper;
import com.orhanobut.logger.Logger;

import java.util.List;

public class HomeCallDialog extends PopupWindow {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private OnCallDialogListener mListener;
    private ImageView mCheckBox;
    private ImageView mMultiCheckBox;
    private Members mData;

    /**
     * If inflation returns null, the popup keeps no content and the view fields stay null; later
     * calls then throw inside their try blocks and the errors are only logged.
     */
    private void doInit() {
        View content = LayoutInflater.from(mContext).inflate(R.layout.hh_call_home_dialog_layout, null);
        if (content == null) {
            return;
        }
        setContentView(content);
        // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT: full width, height
        // fitted to the content.
        setWidth(-1);
        setHeight(-2);
        // Outside-touchable and focusable, together with the non-null transparent background, let
        // an outside tap or the back key close the popup.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.HH_PopupAnimation);
        // Runs on every dismissal, whether it comes from a row tap or from the user closing the
        // popup.
        setOnDismissListener(() -> {
            if (mListener != null) {
                mListener.onDismiss();
            }
            releaseUI();
        });

        mRecyclerView = content.findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        //视图和事件
        TextView protocol = content.findViewById(R.id.protocol_tips);
        DialogCommon.protocol(protocol);
        mCheckBox = content.findViewById(R.id.check_protocol);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The protocol box's checked state is its selected flag, toggled on each tap; doSelected
        // reads it before letting a call proceed.
        mCheckBox.setOnClickListener(v -> {
            mCheckBox.setSelected(!mCheckBox.isSelected());
        });
        View multi = content.findViewById(R.id.multi_layout);
        mMultiCheckBox = content.findViewById(R.id.check_icon);
        View bottomView = content.findViewById(R.id.hh_bottom_margin);
        //多人选择
        multi.setOnClickListener(v -> {
            if (mMultiCheckBox != null) {
                mMultiCheckBox.setSelected(!mMultiCheckBox.isSelected());
            }
        });
        // The multi-call row is shown only when the config enables it, and the bottom spacer is
        // then hidden; otherwise both keep their layout visibility.
        if (HHConfig.canShowMultiCall) {
            multi.setVisibility(View.VISIBLE);
            if (bottomView != null) {
                bottomView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * position is the tapped adapter position. Without protocol consent a toast is shown and the
     * popup stays open so the user can tick the box and tap again.
     */
    private void doSelected(int position) {
        try {
            if (!mCheckBox.isSelected()) {
                showProtocolAlert();
                return;
            }
            boolean isMultiCall = mMultiCheckBox.isSelected();
            DialogCallback.callback(mContext, position, mData, isMultiCall, mListener);
            dismiss();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }


    /**
     * An empty message is skipped. The toast appears at the top of the screen, offset 180 px down.
     */
    private void errorTips(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        Toast t = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        t.setGravity(Gravity.TOP, 0, 180);
        t.show();
    }

    /**
     * Clears only the multi-call toggle so the next showing starts as a single call; the protocol
     * box keeps its state.
     */
    private void releaseUI() {
        try {
            mMultiCheckBox.setSelected(false);
        } catch (Exception e) {
            Logger.e("releaseUI error:" + e.getLocalizedMessage());
        }
    }

    /**
     * Initialization errors are logged rather than thrown, so the popup can still be created.
     */
    public HomeCallDialog(Context context) {
        mContext = context;
        try {
            doInit();
        } catch (Exception e) {
            Logger.e("doInit error:" + e.getMessage());
        }

    }


    public HomeCallDialog addListener(OnCallDialogListener listener) {
        mListener = listener;
        return this;
    }


    /**
     * Builds the rows with MemberAdapterEntity.convertName. With at least 4 rows and multi-call
     * enabled, the list height is fixed at 220 dp, so for example 5 members scroll inside the list
     * instead of growing the popup; with 3 rows it keeps its layout height.
     */
    public HomeCallDialog bindData(Members data) {
        try {
            mData = data;
            List<MemberAdapterEntity> entities = MemberAdapterEntity.convertName(mContext, data, false);
            MemberAdapter adapter = new MemberAdapter(entities);
            if (adapter.getData().size() >= 4 && HHConfig.canShowMultiCall) {
                ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
                params.height = HHDisplayHelper.dp2px(mRecyclerView.getContext(), 220);
                mRecyclerView.setLayoutParams(params);
            }
            adapter.addOnItemClickListener((parent, view, position) -> {
                doSelected(position);
            });
            mRecyclerView.setAdapter(adapter);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return this;
    }

    /**
     * Drops the listener so later dismissals and taps no longer call back into the owner.
     */
    public void clear() {
        mListener = null;
    }

    private void showProtocolAlert() {
        try {
            String msg = mContext.getString(R.string.hh_call_protocol_alert);
            errorTips(msg);
        } catch (Exception e) {
            Log.e("HH", e.getLocalizedMessage());
        }

    }

    /**
     * Shows the popup below the anchor; an error is logged instead of thrown.
     */
    public void show(View anchor) {
        try {
            showAsDropDown(anchor);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }
}
