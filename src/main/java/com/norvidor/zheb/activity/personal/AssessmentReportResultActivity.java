/*
 * Shows one evaluation result for a family member. onCreate reads the FamilyExtra and a short eval
 * type and finishes if either is missing. initState sets the title, shows the retake and doctor
 * buttons only for an old member or the signed-in user, and then calls getResult. getResult writes
 * the disclaimer with the model name from getTypeName and sends a JbGetEvaluationRequest;
 * onDataResonse fills in the content and time or falls back to a stock string. The retake button
 * opens the questionnaire matching the eval type and closes this screen.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbGetEvaluationRequest;
import com.norvidor.protocal.model.Evaluation;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.health.QuestionnaireCardiovascularActivity;
import com.norvidor.zheb.activity.health.QuestionnaireFatActivity;
import com.norvidor.zheb.activity.health.QuestionnaireHighbloodPressureActivity;
import com.norvidor.zheb.activity.health.QuestionnaireMetabolicSyndromeActivity;
import com.norvidor.zheb.activity.health.QuestionnaireSugarDiabetesActivity;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.Objects;

/**
 *  个人综合评估报告结果
 *
 */
public class AssessmentReportResultActivity extends YiBaoBaseActivity {

    /**
     * Read with getShortExtra, which returns the -1 default when the extra is absent.
     */
    public static final String EXTRA_TYPE = "eval_type";
    /**
     * Same string as AssessmentReportActivity.EXTRA_FAMILY; also used to pass the member on to the
     * questionnaire screens.
     */
    protected static final String EXTRA_FAMILY = "family";

    private FamilyExtra mFamilyExtra;
    private int mEvalType;
    private TextView mTextTime;
    private TextView mTextContent;
    private TextView mTextComment;
    private TextView mTextAgain;
    private TextView mTextDoctor;


    private void getResult() {
        // The disclaimer is written before the request so it is visible while loading; type 2, for
        // example, puts 高血压 into the sentence.
        setCommentText(getTypeName(mEvalType));

        JbGetEvaluationRequest request = new JbGetEvaluationRequest();
        request.setGet_user_id(mFamilyExtra.member_user_id);
        request.setEval_type(mEvalType);
        addRequest(request, new PostDataCreator().getPostData(request));
        setLoadingVisible(true);

    }

    /**
     * Types 1 to 5 map to the five model names; any other value returns an empty string, leaving
     * the disclaimer with no model name.
     */
    private String getTypeName(int type) {
        String name = "";
        switch (type) {
            case 1:
                name = "代谢综合症";
                break;
            case 2:
                name = "高血压";
                break;
            case 3:
                name = "糖尿病";
                break;
            case 4:
                name = "肥胖";
                break;
            case 5:
                name = "心血管";
                break;
        }
        return name;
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
        setTitle("个人综合评估报告");
        setTitleBarVisible(true);
        // These views must already be bound by initUI; both buttons are hidden when viewing
        // another member who is not an old member.
        if (mFamilyExtra.is_old_member || Objects.equals(mFamilyExtra.member_user_id, UserStateHelper.getInstance().getUserId())) {
            mTextAgain.setVisibility(View.VISIBLE);
            mTextDoctor.setVisibility(View.VISIBLE);
        } else {
            mTextAgain.setVisibility(View.GONE);
            mTextDoctor.setVisibility(View.GONE);
        }

        // The first request is sent only after the button visibility is settled, and it also fills
        // the disclaimer text.
        getResult();
    }

    @Override
    public void initUI() {
        mTextTime = findViewById(R.id.result_time);
        mTextContent = findViewById(R.id.result_content);
        mTextComment = findViewById(R.id.result_comment);
        mTextAgain = findViewById(R.id.result_again);
        mTextDoctor = findViewById(R.id.result_consult_doctor);

        mTextAgain.setOnClickListener(this);
        mTextDoctor.setOnClickListener(this);
    }

    private void setCommentText(String type){
        mTextComment.setText("备注：本次评估依据" + type + "健康评估模型得出，具体情况以医院诊断为准。");

    }

    @Override
    public void onClick(View view) {

        // Example: mEvalType 4 opens QuestionnaireFatActivity with the same member; values outside
        // 1 to 5 leave intent null and the tap does nothing.
        if (view == mTextAgain) {
            Intent intent = null;
            switch (mEvalType) {
                case 1:
                    intent = new Intent(this, QuestionnaireMetabolicSyndromeActivity.class);
                    intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
                    break;
                case 2:
                    intent = new Intent(this, QuestionnaireHighbloodPressureActivity.class);
                    intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
                    break;
                case 3:
                    intent = new Intent(this, QuestionnaireSugarDiabetesActivity.class);
                    intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
                    break;
                case 4:
                    intent = new Intent(this, QuestionnaireFatActivity.class);
                    intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
                    break;
                case 5:
                    intent = new Intent(this, QuestionnaireCardiovascularActivity.class);
                    intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
                    break;
            }
            if (intent != null) {
                startActivity(intent);
                // Finishing removes this result from the back stack, so backing out of the
                // questionnaire skips it.
                finish();
            }
        }

        if (view == mTextDoctor) {

            // Navigation is handed to ActivityUtils by a label string rather than by an activity
            // class.
            ActivityUtils.goToActivity("家庭医生", this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        // A missing type reads as -1 and closes the screen, just like a missing member.
        mEvalType = getIntent().getShortExtra(EXTRA_TYPE, (short) -1);
        if (mFamilyExtra == null || mEvalType == -1) {
            finish();
            return;
        }

        setContentView(R.layout.activity_assessment_report_result);

    }

    @Override
    public void onDataResonse(BaseHttpResult data) {
        // Non-matching results are ignored; a non-zero ret_code hides loading and shows
        // R.string.question_result in place of the result.
        if (data != null && data instanceof JbGetEvaluationRequest.Result) {
            setLoadingVisible(false);
            JbGetEvaluationRequest.Result result = (JbGetEvaluationRequest.Result) data;
            if (result.ret_code == 0) {
                Evaluation mEvaluation = result.mEvaluation;
                updateInfo(mEvaluation);
            } else {
                mTextContent.setText(getResources().getString(R.string.question_result));
            }
        }
    }

    private void updateInfo(Evaluation mEvaluation) {
        // A null evaluation on success leaves the content and time views unchanged; the time is
        // formatted through TimeUtil.getDateYmd.
        if (mEvaluation != null) {
            mTextContent.setText(mEvaluation.getEval_result());
            mTextTime.setText("时间：" + TimeUtil.getDateYmd(mEvaluation.getEval_time()));
        }
    }

}
