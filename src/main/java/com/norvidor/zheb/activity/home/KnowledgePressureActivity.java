/*
 * Shows a fixed blood-pressure knowledge page and shares its summary. initState takes the title
 * from CustomFunctionNameHelper for the XYZS function and adds a share menu item with id 0.
 * onMenuClick reacts only to that id, sending a fixed title, text, page link and image link to
 * ShareManager with the HEALTH_INFO data type.
 */
package com.norvidor.zheb.activity.home;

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

/**
 * --血压知识
 */
public class KnowledgePressureActivity extends YiBaoBaseActivity {
    @Override
    public void initUI() {
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        // The title comes from the customizable name for XYZS rather than a fixed string.
        this.setTitle(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.XYZS));
        setTitleBarVisible(true);
        setTitleMenu(0,"分享");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_pressure);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void onMenuClick(int menuId) {
        super.onMenuClick(menuId);
        if (menuId==0){
           // The shared text is fixed in code, so it does not follow any change to the page
           // layout.
           String content="正常血压并不是一直保持在一个水平上 ，而是波动的 ，有周期性变化的特性。正常人冬天血压往往比夏天高，这是季节性波动。昼夜24小时内，上午9～10点钟血压最高，以后逐渐下降，于夜间睡眠中血压降到最低点，这种差值可达40mmHg ，睡醒时血压可上升 40mmHg左右。起床走动后血压进一步升高。这种昼夜24小时的血压波动，主要与人体血浆去甲肾上腺素水平的变动及压力感受器的敏感性有关。";
            // HEALTH_INFO tags the share as health content for ShareManager.
            ShareConfig config=new ShareConfig().withShareDataType(ShareDataType.HEALTH_INFO);
            ShareManager.doShareTextConfig(this,
                    "血压知识",
                    content,"http://m.healthportal.example/views/hm/xy-knowledge.jsp",
                    "http://appdown.healthcdn.example/app/resource/bloodpressure.jpg",
                    config);
        }
    }


}
