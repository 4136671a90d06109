/*
 * Shows a waiting-room screen with the doctor's name and image, the caller's queue position and
 * cancel and change-doctor buttons. All child views are found once in init. The setters and
 * listener methods skip null views and null arguments, so a layout without one of these ids does
 * not crash them. setNum renders the queue position with both numbers enlarged.
 */
package com.galmenix.android.sdk.module.video.widget.calling;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper;

public class WaitingRoomView extends FrameLayout {
    private Button cancle;
    private Button changeDoctor;
    private TextView doctorName;
    private TextView count;
    private ImageView doctorImg;
    private TextView mTip;
    public WaitingRoomView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.hh_waiting_room_layout, this);
        cancle = findViewById(R.id.bt_waiting_cancel);
        changeDoctor = findViewById(R.id.bt_waiting_other);
        doctorName = findViewById(R.id.tv_waiting_room_name);
        count = findViewById(R.id.tv_waiting_room_num);
        mTip = findViewById(R.id.tv_waiting_room_tip);
        doctorImg = findViewById(R.id.iv_waiting_room_ad);
    }

    // The tip text is currently not shown.
    public void setTip(String tip) {
    }

    public ImageView getDoctorIcon() {
        return doctorImg;
    }

    /**
     * Both visibility methods only toggle the change-doctor button; GONE also frees its layout
     * space.
     */
    public void hideChangeDoctorBtn() {
        if (changeDoctor != null) {
            changeDoctor.setVisibility(GONE);
        }
    }

    public void showChangeDoctorBtn() {
        if (changeDoctor != null) {
            changeDoctor.setVisibility(VISIBLE);
        }
    }

    /**
     * Both listener setters ignore a null listener, so an earlier listener is not cleared.
     */
    public void setCancleListener(View.OnClickListener listener) {
        if (listener == null) { return; }
        if (cancle != null) {
            cancle.setOnClickListener(listener);
        }
    }

    public void setChangeDoctorListener(View.OnClickListener listener) {
        if (listener == null) { return; }
        if (changeDoctor != null) {
            changeDoctor.setOnClickListener(listener);
        }
    }

    public void setDoctorName(String name) {
        if (doctorName != null && name != null) {
            doctorName.setText(name);
        }
    }

    /**
     * Appends the formatted start string holding cur, then the end string holding total, and
     * enlarges each number to 30sp. The span offsets are fixed and assume six characters before
     * cur and six more between cur and total. For example, with cur=3 and total=12, num0=1 and
     * num1=2, so the first span covers characters 6–7 and the second covers 13–15.
     */
    public void setNum(int cur, int total) {
        if (count != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(String.format(getResources().getString(R.string.hh_waiting_room_num_start), cur));
            // AbsoluteSizeSpan takes pixels by default, so the 30sp size is converted first.
            int textSize = HHDisplayHelper.sp2px(getContext(), 30);
            AbsoluteSizeSpan absoluteSizeSpan0 = new AbsoluteSizeSpan(textSize);
            int num0 = String.valueOf(cur).length();
            int num1 = String.valueOf(total).length();
            builder.setSpan(absoluteSizeSpan0, 6, 6 + num0, 0);
            builder.append(String.format(getResources().getString(R.string.hh_waiting_room_num_end), total));
            // A second span object is needed because setting an already attached span again moves
            // it rather than copying it.
            AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(textSize);
            builder.setSpan(absoluteSizeSpan1, 6 + num0 + 6, 6 + num0 + 6 + num1, 0);
            count.setText(builder);
        }
    }
}
