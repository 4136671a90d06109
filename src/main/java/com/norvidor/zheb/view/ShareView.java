/*
 * Builds an off-screen medal-sharing card and renders it to a bitmap. The constructor inflates the
 * card layout with no parent and keeps a Glide request manager for its images. alreadyToGenerate
 * fills in the medal name, the user line, the avatar, the medal icon and the description.
 * generateBitmap then measures and lays out the card at full screen size and returns its drawing
 * cache, so alreadyToGenerate must run first for the card to carry any data.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.base.restful.entity.MedalBean;
import com.norvidor.protocal.model.User;
import com.norvidor.zheb.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class ShareView {
    private View mView;
    private MedalBean mMedalBean;
    private RequestManager mRequestManager;

    public ShareView(Context context, MedalBean medalBean) {
        Reference<Context> mRef = new WeakReference<>(context);
        mRequestManager = Glide.with(context);
        mMedalBean = medalBean;

        // Inflated with a null parent, so the root's XML layout params are not applied; the card
        // gets its size only in generateBitmap.
        mView = LayoutInflater.from(mRef.get()).inflate(R.layout.activity_share_medal_autosize, null);
    }

    public void alreadyToGenerate() {
        TextView medalName = (TextView) mView.findViewById(R.id.tv_medal_name);
        AppCompatImageView medalIcon = mView.findViewById(R.id.iv_membership_medal);
        TextDrawableView username = mView.findViewById(R.id.tv_username);
        AppCompatTextView medal_desc = mView.findViewById(R.id.tv_medal_desc);
        ImageCircleView imageView = mView.findViewById(R.id.iv_user_avatar);

        // With no medal bean, every view keeps its layout default.
        if (mMedalBean != null) {
            // For the medal named 运动等级, the grade name is shown instead of the medal name.
            String name = TextUtils.equals(mMedalBean.getMedal_name(), "运动等级") ? mMedalBean.getMedal_grade_name() : mMedalBean.getMedal_name();
            medalName.setText(name);

            User user = UserStateHelper.getInstance().getUser();
            // Without a current user, the username line and avatar keep their layout defaults; an
            // empty nickname falls back to 您.
            if (user != null) {
                String userName = TextUtils.isEmpty(user.getNick_name()) ? "您" : user.getNick_name();
                username.setText(userName + "获得" + name + "勋章");
                ImageLoader.loadImageGlide(mRequestManager, imageView, user.getHead_thumb());
            }

            ImageLoader.loadImageGlide(mRequestManager, medalIcon, mMedalBean.getBig_icon_src());
            medal_desc.setText(mMedalBean.getRemark());
        }
    }

    /**
     * 生成bitmap
     */
    public Bitmap generateBitmap() {
        mView.setDrawingCacheEnabled(true);
        // Measured exactly to the system display size, for example 1080 by 2340, independent of
        // any window, then laid out at that size so the drawing cache has content to capture.
        mView.measure(
                View.MeasureSpec.makeMeasureSpec(Resources.getSystem().getDisplayMetrics().widthPixels,
                        View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Resources.getSystem().getDisplayMetrics().heightPixels,
                        View.MeasureSpec.EXACTLY));
        mView.layout(0, 0, mView.getMeasuredWidth(), mView.getMeasuredHeight());

        return mView.getDrawingCache();
    }
}
