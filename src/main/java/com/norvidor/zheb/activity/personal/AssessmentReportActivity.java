/*
 * Lists the evaluation reports of one family member, passed in as a FamilyExtra under
 * EXTRA_FAMILY, and opens the result screen for a tapped row. onCreate finishes at once if the
 * extra is missing. Otherwise, onResume sends a JbGetEvaluationListRequest each time the screen
 * returns to the front, and onDataResonse fills the adapter and switches between the list and the
 * empty placeholder. An add menu, shown only for an old member or the signed-in user, leads to
 * HealthEstimateActivity with the same member.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbGetEvaluationListRequest;
import com.norvidor.protocal.model.EvaluationListExt;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.health.HealthEstimateActivity;
import com.norvidor.zheb.activity.personal.adapter.AssessmentReportAdapter;

import java.util.List;
import java.util.Objects;

/**
 *  个人综合评估报告
 *
 */
public class AssessmentReportActivity extends YiBaoBaseActivity {

    /**
     * Same key string as AssessmentReportResultActivity.EXTRA_FAMILY, so the member forwarded on
     * item click is found there.
     */
    public static final String EXTRA_FAMILY = "family";
    private AssessmentReportAdapter mAssessmentReportAdapter;
    private FamilyExtra mFamilyExtra;
    private ListView mListView;
    private View mShowNoData;

    private void getEvaluation() {
        JbGetEvaluationListRequest request = new JbGetEvaluationListRequest();
        // Queries by the member's user id, so the list belongs to the chosen member, who need not
        // be the signed-in user.
        request.setGet_user_id(mFamilyExtra.member_user_id);
        addRequest(request, new PostDataCreator().getPostData(request));
        setLoadingVisible(true);
    }

    @Override
    public void initManager() {
        mAssessmentReportAdapter = new AssessmentReportAdapter(this);
        mListView.setAdapter(mAssessmentReportAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AssessmentReportActivity.this,AssessmentReportResultActivity.class);
                intent.putExtra(EXTRA_FAMILY,mFamilyExtra);
                // The eval type is added only when the adapter returns an item; without it the
                // result screen reads its -1 default and finishes.
                EvaluationListExt listExt = mAssessmentReportAdapter.getItem(position);
                if ( listExt != null) {
                    intent.putExtra(AssessmentReportResultActivity.EXTRA_TYPE, listExt.getEval_type());
                }
                startActivity(intent);
            }
        });

        // Retry re-sends the same list request for the current member.
        setRequestRetryListener(new RequestRetryListener() {
            @Override
            public void performRetry() {
                getEvaluation();
                setLoadingVisible(true);
            }
        });
    }

    @Override
    public void initState() {
        setTitle("评估报告");
        setTitleBarVisible(true);
        // Objects.equals tolerates a null member id; menu id 0 appears for an old member or when
        // the member is the signed-in user.
        if (mFamilyExtra.is_old_member || Objects.equals(mFamilyExtra.member_user_id, UserStateHelper.getInstance().getUserId())) {
            setTitleMenu(0, R.drawable.doctor_arrow_add);
        }
    }

    @Override
    public void initUI() {
        mListView = findViewById(R.id.report_listview);
        mShowNoData = findViewById(R.id.nodata_image_layout);
    }

    @Override
    public void onClick(View view) {


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no member there is nothing to query, so the screen closes before any layout is set.
        mFamilyExtra = (FamilyExtra)getIntent().getSerializableExtra(EXTRA_FAMILY);
        if(mFamilyExtra ==null){
            finish();
            return;
        }
        setContentView(R.layout.activity_assessment_report);
        
    }

    @Override
    public void onDataResonse(BaseHttpResult data) {
        // Other result types are ignored and leave the loading indicator as it was; a non-zero
        // ret_code hides loading but keeps the previous list.
        if(data!=null && data instanceof JbGetEvaluationListRequest.Result){
            setLoadingVisible(false);
            JbGetEvaluationListRequest.Result result = (JbGetEvaluationListRequest.Result)data;
            if(result.ret_code ==0){
                List<EvaluationListExt> list = result.mEvaluationList;

                if (list!=null && list.size()>0){
                    mListView.setVisibility(View.VISIBLE);
                }else {
                    mListView.setVisibility(View.GONE);
                }
                
                mAssessmentReportAdapter.update(list);
                mAssessmentReportAdapter.notifyDataSetChanged();

                // The placeholder follows the adapter's count after update, so it shows whenever
                // the adapter ends up with no rows.
                int mCurRecordCount = mAssessmentReportAdapter.getCount();
                mShowNoData.setVisibility(mCurRecordCount == 0 ?  View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onMenuClick(int menuId) {
        super.onMenuClick(menuId);
        // Matches the menu id 0 registered in initState.
        if (menuId == 0){
            Intent intent = new Intent(this, HealthEstimateActivity.class);
            intent.putExtra(EXTRA_FAMILY,mFamilyExtra);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the list after returning from the estimate or result
        // screens.
        getEvaluation();
    }
}
