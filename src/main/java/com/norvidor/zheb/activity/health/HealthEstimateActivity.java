/*
 * Lists five health self-assessments for one family member and sends each row either to its saved
 * result or to its questionnaire. onCreate reads the member from the intent and closes the screen
 * when it is absent. initUI builds the list and its footer, and initManager then attaches the
 * adapter and click handling to that list, so initUI has to run first. onResume requests the
 * member's evaluation list each time the screen comes forward. onDataResonse hands the fixed five
 * names plus the server list to the adapter, whose getState decides per row which screen a tap
 * opens.
 */
package com.norvidor.zheb.activity.health;

import org.json.JSONObject;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbGetEvaluationListRequest;
import com.norvidor.protocal.model.EvaluationListExt;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.health.adapter.HealthEstimateListAdapter;
import com.norvidor.zheb.common.TextEffectManager;

import java.util.ArrayList;
import java.util.List;

public class HealthEstimateActivity extends YiBaoBaseActivity {
    /**
     * Intent key for the serializable FamilyExtra; callers must supply it or onCreate finishes the
     * activity.
     */
    public static final String EXTRA_FAMILY = "family";

    private ListView mListView;
    private TextView mTextFooter;
    private FamilyExtra mFamilyExtra;
    private HealthEstimateListAdapter mHealthEstimateListAdapter;

    /**
     * Posts an evaluation-list request for the member's user id; the reply arrives later through
     * onDataResonse, which hides the loading indicator again.
     */
    private void getEvaluation() {
        JbGetEvaluationListRequest request = new JbGetEvaluationListRequest();
        request.setGet_user_id(mFamilyExtra.member_user_id);
        JSONObject data = new PostDataCreator().getPostData(request);
        addRequest(request, data);
        setLoadingVisible(true);
    }

    @Override
    public void initManager() {
        mHealthEstimateListAdapter = new HealthEstimateListAdapter(this);
        mListView.setAdapter(mHealthEstimateListAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                // Rows for which the adapter's getState is true open the result screen with the
                // row item; that screen reads the item as a string and matches it against the five
                // names set in onDataResonse.
                if (mHealthEstimateListAdapter.getState(position)) {
                    intent = new Intent(HealthEstimateActivity.this, HealthQuestionResultActivity.class);
                    intent.putExtra(HealthQuestionResultActivity.EXTRA_FAMILY, mFamilyExtra);
                    intent.putExtra(HealthQuestionResultActivity.EXTRA, mHealthEstimateListAdapter.getItem(position));
                } else {
                    // Positions 0 to 4 follow the order of nameList in onDataResonse, so
                    // reordering either list sends users to the wrong questionnaire.
                    if (position == 0) {
                        intent = new Intent(HealthEstimateActivity.this, QuestionnaireMetabolicSyndromeActivity.class);
                        intent.putExtra("family", mFamilyExtra);
                    }
                    if (position == 1) {
                        intent = new Intent(HealthEstimateActivity.this, QuestionnaireHighbloodPressureActivity.class);
                        intent.putExtra("family", mFamilyExtra);
                    }
                    if (position == 2) {
                        intent = new Intent(HealthEstimateActivity.this, QuestionnaireSugarDiabetesActivity.class);
                        intent.putExtra("family", mFamilyExtra);
                    }
                    if (position == 3) {
                        intent = new Intent(HealthEstimateActivity.this, QuestionnaireFatActivity.class);
                        intent.putExtra("family", mFamilyExtra);
                    }
                    if (position == 4) {
                        intent = new Intent(HealthEstimateActivity.this, QuestionnaireCardiovascularActivity.class);
                        intent.putExtra("family", mFamilyExtra);
                    }
                }
                startActivity(intent);
            }
        });
        // A retry resends the same evaluation-list request.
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
        setTitle(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.ZNPG));
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mListView = (ListView) findViewById(R.id.estimate_listview);
        View footer = LayoutInflater.from(this).inflate(R.layout.estimate_listview_footer, mListView, false);
        // Passing false for isSelectable keeps the footer out of the item click handler above; its
        // text view reports clicks to onClick instead.
        mListView.addFooterView(footer, null, false);
        ResolutionUtils.scale(footer);
        mTextFooter = (TextView) footer.findViewById(R.id.estimate_footer);
        mTextFooter.setOnClickListener(this);
        TextEffectManager.makeUnderLine(mTextFooter);
    }

    @Override
    public void onClick(View v) {
        // The underlined footer opens the general questionnaire screen for the same member.
        if (v == mTextFooter) {
            Intent intent = new Intent(this, QuestionnaireActitvity.class);
            intent.putExtra("family", mFamilyExtra);
            startActivity(intent);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mFamilyExtra = (FamilyExtra) intent.getSerializableExtra(EXTRA_FAMILY);
        // Returning before setContentView leaves no layout inflated when the member extra is
        // missing.
        if (mFamilyExtra == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_health_estimate);
    }

    @Override
    public void onDataResonse(BaseHttpResult baseHttpResult) {
        if (baseHttpResult != null && baseHttpResult instanceof JbGetEvaluationListRequest.Result) {
            setLoadingVisible(false);
            JbGetEvaluationListRequest.Result result = (JbGetEvaluationListRequest.Result) baseHttpResult;
            // On a non-zero ret_code the list keeps whatever rows it had; only the loading
            // indicator is hidden.
            if (result.ret_code == 0) {
                List<EvaluationListExt> evaluationList = result.mEvaluationList;
                ArrayList<String> nameList = new ArrayList<>();
                // These five names fix the row order used by the click handler and are the exact
                // strings HealthQuestionResultActivity maps to type ids 1 to 5; for example the
                // second name is position 1 here and type id 2 there.
                nameList.add("代谢综合症");
                nameList.add("高血压");
                nameList.add("糖尿病");
                nameList.add("肥胖");
                nameList.add("心血管");
                mHealthEstimateListAdapter.update(nameList, evaluationList);
                mHealthEstimateListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume refreshes row states after the user returns from a
        // questionnaire or result screen.
        getEvaluation();
    }
}
