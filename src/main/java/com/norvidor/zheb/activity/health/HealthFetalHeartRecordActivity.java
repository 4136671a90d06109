/*
 * Shows a family member's pregnancy records as a list fetched from the server, lets the user open
 * one record's fetal-heart details, and starts a new fetal-heart measurement. onCreate reads the
 * member from the intent, initUI finds the list and button, and initManager attaches the adapter
 * and row clicks. initState sends the single list request, and its reply fills the adapter in
 * onDataResonse.
 */
package com.norvidor.zheb.activity.health;

import org.json.JSONObject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbGetPregnancyInfoListRequest;
import com.norvidor.protocal.foreground.request.entity.JbGetPregnancyInfoListEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.health.adapter.HealthFetalHeartRecordAdapter;
import com.norvidor.zheb.activity.home.FetalHeartMonitorActivity;
import com.norvidor.zheb.activity.home.MyFetalHeartRecordActivity;

public class HealthFetalHeartRecordActivity extends YiBaoBaseActivity {
    public static final String EXTRA_FAMILY = "family";
    /**
     * 孕期表格
     */
    ListView mListView;
    /**
     * 按钮测量
     */
    Button mBtnMeasure;
    HealthFetalHeartRecordAdapter mHealthFetalHeartRecordAdapter;

    private FamilyExtra mFamilyExtra;

    /**
     * Builds the intent other screens use to open this one, storing the member under EXTRA_FAMILY
     * so onCreate can read it back.
     */
    public static Intent getLauncherIntent(Context context, FamilyExtra familyExtra) {
        Intent intent = new Intent(context, HealthFetalHeartRecordActivity.class);
        intent.putExtra(EXTRA_FAMILY, familyExtra);
        return intent;
    }


    @Override
    public void initManager() {

        mHealthFetalHeartRecordAdapter = new HealthFetalHeartRecordAdapter(this);
        mListView.setAdapter(mHealthFetalHeartRecordAdapter);
        // While the adapter holds no rows, the layout_nothing view is shown in place of the list.
        mListView.setEmptyView(findViewById(R.id.layout_nothing));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
//                      跳转到详情
                Intent launchIntent = MyFetalHeartRecordActivity.getLaunchIntent(HealthFetalHeartRecordActivity.this, mHealthFetalHeartRecordAdapter.getItem(position).getPregnancy_id(), mFamilyExtra);
                // Only the tapped record's pregnancy id and the member are passed to the detail
                // screen.
                startActivity(launchIntent);
            }
        });
    }

    @Override
    public void initState() {
        setTitle("胎心记录");
        setTitleBarVisible(true);
        // The list is requested here only, after the title is set; mFamilyExtra from onCreate must
        // already be present because the request reads its member_user_id.
        getPregnancyInfoList();
    }

    @Override
    public void initUI() {
        mListView = (ListView) findViewById(R.id.lv_health_fetal_heart_record);
        mBtnMeasure = (Button) findViewById(R.id.btn_measure);
        mBtnMeasure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
//        开始测量
        if (v == mBtnMeasure) {
            Intent lanchIntent = FetalHeartMonitorActivity.getLancherIntent(this, mFamilyExtra, null);
            startActivity(lanchIntent);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        setContentView(R.layout.activity_health_fetal_heart_record);
    }

    /**
     * 获取孕期信息列表
     */
    private void getPregnancyInfoList() {
        JbGetPregnancyInfoListRequest request = new JbGetPregnancyInfoListRequest();
        JbGetPregnancyInfoListEntity jbGetPregnancyInfoListEntity = new JbGetPregnancyInfoListEntity();
        jbGetPregnancyInfoListEntity.setJbu_user_id(mFamilyExtra.member_user_id);
        // The post body is built from the entity that carries the user id, not from the request
        // object, which is passed to addRequest alongside it.
        JSONObject data = new PostDataCreator().getPostData(jbGetPregnancyInfoListEntity);
        addRequest(request, data);
        setLoadingVisible(true);
    }

    @Override
    public void onDataResonse(BaseHttpResult baseHttpResult) {
        if (baseHttpResult != null && baseHttpResult instanceof JbGetPregnancyInfoListRequest.Result) {
            setLoadingVisible(false);
            JbGetPregnancyInfoListRequest.Result result = (JbGetPregnancyInfoListRequest.Result) baseHttpResult;
            // Only a zero ret_code replaces the adapter contents; on failure the list, and its
            // empty view, stay as they were.
            if (result.ret_code == 0) {
//            成功
                mHealthFetalHeartRecordAdapter.update(result.mPregnancyInfos);
            }
        }
    }
}
