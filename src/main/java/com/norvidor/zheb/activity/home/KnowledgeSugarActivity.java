/*
 * Shows either the blood-sugar or the uric-acid knowledge page, chosen by the TITLE_CONTEXT extra,
 * and shares the matching summary. onCreate stores the extra. initState compares it with the XTZS
 * and NSZS function keys to set the custom title and show one of two views. onMenuClick uses the
 * same comparison to pick the shared title, text and page link, and both branches send the same
 * image link.
 */
package com.norvidor.zheb.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.common.ShareConfig;
import com.norvidor.zheb.common.ShareDataType;
import com.norvidor.zheb.common.ShareManager;

public class KnowledgeSugarActivity extends YiBaoBaseActivity {
    /**
     * Carries the calling screen's function key; it must match XTZS or NSZS for a title and a
     * share to appear.
     */
    public static final String TITLE_CONTEXT = "title_context";//判断是哪个界面进来的

    private String mTitleContext;

    private View mViewSugar;
    private View mViewUric;

    @Override
    public void initUI() {
        mViewSugar = (View) findViewById(R.id.sugar_view);
        mViewUric = (View) findViewById(R.id.uricacid_view);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        // When the context matches neither key, no title is set here and both views keep the
        // visibility given by the layout.
        if (ZhebFunctionKeyValue.XTZS.isEqualToFunctionName(mTitleContext)){
            setTitle(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.XTZS));
            mViewSugar.setVisibility(View.VISIBLE);
            mViewUric.setVisibility(View.GONE);
        }else if (ZhebFunctionKeyValue.NSZS.isEqualToFunctionName(mTitleContext)){
            setTitle(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.NSZS));
            mViewSugar.setVisibility(View.GONE);
            mViewUric.setVisibility(View.VISIBLE);
        }
        setTitleBarVisible(true);
        setTitleMenu(0,"分享");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();
        mTitleContext = i.getStringExtra(TITLE_CONTEXT);
        // Only an empty string ends the screen. A missing extra gives null, which fails this
        // check, so the layout still loads.
        if ("".equals(mTitleContext)) {
            finish();
            // The return skips setContentView for a screen that is already finishing.
            return;
        }
        setContentView(R.layout.activity_knowledge_sugar);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void onMenuClick(int menuId) {
        super.onMenuClick(menuId);
        if (menuId==0){
            // The checks mirror initState; with no matching key the share menu does nothing.
            if (ZhebFunctionKeyValue.NSZS.isEqualToFunctionName(mTitleContext)) {
                String content = "尿酸（UA）为体内核酸中嘌呤代谢的终末产物。当体内嘌呤代谢发生紊乱，尿酸的合成增加和排除减少，血尿酸浓度过高时单钠尿酸（MSU）沉积于关节、软骨和肾脏中，造成痛风。";
                // Both shares use the HEALTH_INFO data type; only the title, text and page link
                // differ.
                ShareConfig config = new ShareConfig().withShareDataType(ShareDataType.HEALTH_INFO);
                ShareManager.doShareTextConfig(this,
                        "尿酸知识",
                        content,
                        "http://m.healthportal.example/views/hm/ns-knolwledge.jsp",
                        "http://appdown.healthcdn.example/app/resource/bloodsugar.jpg",
                        config);
            }else if (ZhebFunctionKeyValue.XTZS.isEqualToFunctionName(mTitleContext)){
                String content="血糖值是针对糖尿病一个很重要的指标，所以对很多糖尿病人来说，就很关心了，其实在诊断糖尿病时要从空腹血糖值和饭后两个小时血糖值两方面来判断。";
                ShareConfig config=new ShareConfig().withShareDataType(ShareDataType.HEALTH_INFO);
                ShareManager.doShareTextConfig(this,
                        "血糖知识",
                        content,"http://m.healthportal.example/views/hm/xt-knolwledge.jsp",
                        "http://appdown.healthcdn.example/app/resource/bloodsugar.jpg",
                        config);
            }
        }
    }

}
