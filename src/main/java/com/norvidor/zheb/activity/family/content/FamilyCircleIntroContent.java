package com.norvidor.zheb.activity.family.content;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.family.FamilyCircleActivity;

/**
 * The "what is the family circle" entry of the add-family screens (layout_family_circle_intro):
 * tapping it opens the family circle, which introduces itself while the user has no family.
 */
public class FamilyCircleIntroContent implements View.OnClickListener {

    private final Context mContext;

    public FamilyCircleIntroContent(Context context, View v) {
        mContext = context;
        TextView tvIntro = v.findViewById(R.id.tv_family_circle_intro);
        String title = CustomerConfig.getFamilyCirlePageTitle(EcardListHelper.getInstance().getDefaultCard());
        tvIntro.setText("什么是" + title + "？");
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mContext.startActivity(new Intent(mContext, FamilyCircleActivity.class));
    }
}
