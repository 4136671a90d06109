/*
 * Sets up the feedback entry at the top of the family-circle screen: the last two characters of
 * the prompt are colored and underlined, and a tap opens the feedback function through
 * ActivityUtils.
 */
package com.norvidor.zheb.activity.family.content;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.zheb.R;
import com.norvidor.zheb.utils.ActivityUtils;

/**
 * 意见反馈的顶部
 */
public class FamilyCircleFeedbackContent implements View.OnClickListener {

    private Context mContext;

    public FamilyCircleFeedbackContent(Context context, View v){
        mContext = context;
        //是意见反馈的入口
        TextView mTvFeedback = v.findViewById(R.id.tv_family_cirlce_feedback);
        mTvFeedback.setOnClickListener(this);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("要吐槽？有建议？点这里");

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3DA6DD"));
        // Both spans cover the range length-2 to length, so they mark the last two characters of
        // the prompt.
        spannableStringBuilder.setSpan(foregroundColorSpan,
                spannableStringBuilder.length() - 2, spannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置下划线
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The underline covers the same two characters as the color.
        spannableStringBuilder.setSpan(underlineSpan,
                spannableStringBuilder.length() - 2, spannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvFeedback.setText(spannableStringBuilder);
    }

    @Override
    public void onClick(View v) {
        // Opens the function named by ZhebFunctionKeyValue.YJFK, using the tapped view's context.
        if (v.getId() == R.id.tv_family_cirlce_feedback) {
            //意见反馈
            ActivityUtils.goToActivity(ZhebFunctionKeyValue.YJFK.getFunctionName(), v.getContext());
        }
    }
}
