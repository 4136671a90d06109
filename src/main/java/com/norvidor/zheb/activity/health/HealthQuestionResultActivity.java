/*
 * Shows the stored result of one health self-assessment for a family member and offers to retake
 * it. onCreate requires both the member and the assessment name from the intent. initState turns
 * the name into a numeric type id, which getResult sends with the member's user id, and
 * onDataResonse writes the returned text and date into the views. The same type id later chooses
 * which questionnaire the retake link opens.
 */
package com.norvidor.zheb.activity.health;

import org.json.JSONObject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbGetEvaluationRequest;
import com.norvidor.protocal.model.Evaluation;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.utils.ActivityUtils;

public class HealthQuestionResultActivity extends YiBaoBaseActivity {
    public static final String EXTRA_FAMILY = "family";
    /**
     * Key for the assessment name as a string; initState compares it with five fixed names.
     */
    public static final String EXTRA = "eval_type_name";

    private TextView mTextTime;
    private TextView mTextContent;
    private TextView mTextAgain;
    private TextView mTextExplain;
    private FamilyExtra mFamilyExtra;
    private String mTypeName;
    /**
     * Type id derived from mTypeName: 1 to 5 for the five known names, 0 when none matches.
     */
    private int mTypeID;

    private void getResult() {
        JbGetEvaluationRequest request = new JbGetEvaluationRequest();
        request.setGet_user_id(mFamilyExtra.member_user_id);
        request.setEval_type(mTypeID);
        JSONObject data = new PostDataCreator().getPostData(request);
        addRequest(request, data);
        setLoadingVisible(true);
    }

    @Override
    public void initManager() {
        setRequestRetryListener(new RequestRetryListener() {
            @Override
            public void performRetry() {
                getResult();
                setLoadingVisible(true);
            }
        });
    }

    @Override
    public void initState() {
        mTypeID = 0;
        // Example: "糖尿病" matches the third check, so mTypeID becomes 3; the request sends 3 as
        // eval_type and the retake link opens QuestionnaireSugarDiabetesActivity.
        if (mTypeName.equals("代谢综合症")) {
            mTypeID = 1;
        }
        if (mTypeName.equals("高血压")) {
            mTypeID = 2;
        }
        if (mTypeName.equals("糖尿病")) {
            mTypeID = 3;
        }
        if (mTypeName.equals("肥胖")) {
            mTypeID = 4;
        }
        if (mTypeName.equals("心血管")) {
            mTypeID = 5;
        }
        // getResult runs only after mTypeID is set, since the request sends it as eval_type.
        setTitle(mTypeName + "评估结果");
        setTitleBarVisible(true);
        getResult();
    }

    @Override
    public void initUI() {
        mTextTime = (TextView) findViewById(R.id.result_time);
        mTextContent = (TextView) findViewById(R.id.result_content);
        mTextAgain = (TextView) findViewById(R.id.result_again);
        mTextExplain = (TextView) findViewById(R.id.result_explain);
        mTextAgain.setOnClickListener(this);
        mTextExplain.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Retaking opens the questionnaire matching mTypeID and closes this screen, so going back
        // from the questionnaire does not return to this result.
        if (v == mTextAgain) {

            Intent intent = null;
            if (mTypeID == 1) {
                intent = new Intent(this, QuestionnaireMetabolicSyndromeActivity.class);
                intent.putExtra("family", mFamilyExtra);
            }
            if (mTypeID == 2) {
                intent = new Intent(this, QuestionnaireHighbloodPressureActivity.class);
                intent.putExtra("family", mFamilyExtra);
            }
            if (mTypeID == 3) {
                intent = new Intent(this, QuestionnaireSugarDiabetesActivity.class);
                intent.putExtra("family", mFamilyExtra);
            }
            if (mTypeID == 4) {
                intent = new Intent(this, QuestionnaireFatActivity.class);
                intent.putExtra("family", mFamilyExtra);
            }
            if (mTypeID == 5) {
                intent = new Intent(this, QuestionnaireCardiovascularActivity.class);
                intent.putExtra("family", mFamilyExtra);
            }
            startActivity(intent);
            finish();
        }
        if (v == mTextExplain) {
            // The explain link hands a fixed screen name to ActivityUtils.goToActivity.
            ActivityUtils.goToActivity("家庭医生", this);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mFamilyExtra = (FamilyExtra) intent.getSerializableExtra(EXTRA_FAMILY);
        mTypeName = intent.getStringExtra(EXTRA);
        // Without either extra the screen closes before any layout is set.
        if (mFamilyExtra == null || mTypeName == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_health_question_result);
    }

    @Override
    public void onDataResonse(BaseHttpResult baseHttpResult) {
        if (baseHttpResult != null && baseHttpResult instanceof JbGetEvaluationRequest.Result) {
            setLoadingVisible(false);
            JbGetEvaluationRequest.Result result = (JbGetEvaluationRequest.Result) baseHttpResult;
            if (result.ret_code == 0) {
                updateInfo(result.mEvaluation);
            } else {
                mTextContent.setText(getResources().getString(R.string.question_result));
            }
        }

    }

    private void updateInfo(Evaluation evaluation) {
        // A null evaluation leaves both views as they are; otherwise the time is shown as a date
        // after a label.
        if (evaluation != null) {
            mTextContent.setText(evaluation.getEval_result());
            mTextTime.setText("时间：" + TimeUtil.getDateYmd(evaluation.getEval_time()));
        }
    }
}
