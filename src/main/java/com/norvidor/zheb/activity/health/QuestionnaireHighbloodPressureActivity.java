/*
 * Shows a short blood-pressure questionnaire for one family member, prefills it with answers
 * fetched from the server, and uploads the result. The flow matches the general-situation screen:
 * onCreate requires the FamilyExtra, the question ids come from getQuestionList, and onDataResonse
 * handles both replies by type. After a successful upload it opens HealthQuestionResultActivity
 * instead of only closing, passing the member along.
 */
package com.norvidor.zheb.activity.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbGetQuestionResultRequest;
import com.norvidor.protocal.foreground.request.JbUploadQuestionResultRequest;
import com.norvidor.protocal.foreground.request.entity.JbGetQuestionResultEntity;
import com.norvidor.protocal.foreground.request.entity.JbUploadQuestionResultEntity;
import com.norvidor.protocal.model.QuestionResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.question.CheckQuestion;
import com.norvidor.zheb.activity.question.DateQuestion;
import com.norvidor.zheb.activity.question.EditQuestion;
import com.norvidor.zheb.activity.question.Question;
import com.norvidor.zheb.activity.question.QuestionGroupView;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireHighbloodPressureActivity extends YiBaoBaseActivity {
    public static final String EXTRA_FAMILY = "family";
    /**
     * Read from the intent in onCreate and passed on unchanged to the result screen after a
     * successful upload.
     */
    private FamilyExtra mFamilyExtra;
    private QuestionGroupView mGroupView;
    private View mBtnOk;
    
    @Override
    public void initState() {
        setTitle("高血压");
        setTitleBarVisible(true);
        // Needs mFamilyExtra from onCreate, because its member_user_id becomes get_user_id in the
        // fetch.
        getQueationResult();
    }

    @Override
    public void initUI() {
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);

        mGroupView = findViewById(R.id.question_groupview);
        // Uses its own call to getQuestionList, so the ids of the views and of the fetch stay in
        // step only while both calls use this one method.
        mGroupView.createQuestionViews(getQuestionList());
    }

    @Override
    public void initManager() {

    }

    private void getQueationResult() {
        List<String> questionIds = new ArrayList<>();
        ArrayList<Question> ques = getQuestionList();
        for (Question que : ques) {
            questionIds.add(que.id);
        }

        JbGetQuestionResultRequest request = new JbGetQuestionResultRequest();
        JbGetQuestionResultEntity entity = new JbGetQuestionResultEntity();
        entity.setQuestion_no(questionIds);
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        // The reply arrives later in onDataResonse, which fills the group view only when ret_code
        // is 0.
        addRequest(request, new PostDataCreator().getPostData(entity));
        setLoadingVisible(true);
    }

    @Override
    public void onClick(View view) {
        if (view == mBtnOk) {
            List<QuestionResult> list = mGroupView.getResult();
            JbUploadQuestionResultRequest request = new JbUploadQuestionResultRequest();
            JbUploadQuestionResultEntity entity = new JbUploadQuestionResultEntity();
            entity.setResult_list(list);
            entity.setMember_user_id(mFamilyExtra.member_user_id);
            addRequest(request, new PostDataCreator().getPostData(entity));
            // Loading stays visible until the upload reply is handled.
            setLoadingVisible(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        // A missing extra closes the screen before any layout is set.
        if (mFamilyExtra == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_question_survey);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

        if (result != null) {
            // A null result matches neither branch and is dropped without hiding the loading
            // indicator.
            if (result instanceof JbGetQuestionResultRequest.Result) {
                setLoadingVisible(false);
                JbGetQuestionResultRequest.Result data = (JbGetQuestionResultRequest.Result) result;
                if (data.ret_code == 0) {
                    mGroupView.setResult(data.mAnswerList);
                }
            }

            if (result instanceof JbUploadQuestionResultRequest.Result) {
                setLoadingVisible(false);
                JbUploadQuestionResultRequest.Result data = (JbUploadQuestionResultRequest.Result) result;
                // On success the result screen gets the same family extra and the evaluation name,
                // and this form finishes, so going back skips it.
                if (data.ret_code == 0) {
                    Intent intent = new Intent(this, HealthQuestionResultActivity.class);
                    intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
                    intent.putExtra("eval_type_name", "高血压");
                    startActivity(intent);
                    finish();
                } else {
                    // On failure the form stays open for another submit.
                    Toaster.show("提交失败");
                }
            }
        }

    }

    /**
     * Reuses the ids A1, A3, A7 and A8 from the general-situation form and adds F1 and F2. The
     * first constructor argument is "1" to "3" for the first three questions and an empty string
     * for the entry fields.
     */
    private ArrayList<Question> getQuestionList() {

        ArrayList<Question> questions = new ArrayList<Question>();
        Question question;
        question = new DateQuestion("1", "A1", "您的出生日期是？（阳历）");
        questions.add(question);

        List<String> optionsSex = new ArrayList<>();
        optionsSex.add("男");
        optionsSex.add("女");
        List<Integer> optionsValuesSex = new ArrayList<>();
        optionsValuesSex.add(1);
        optionsValuesSex.add(0);
        question = new CheckQuestion("2", "A3", "您的性别是？", 2, 160, optionsSex, optionsValuesSex);
        questions.add(question);


        // Built with null label and value lists, unlike every other CheckQuestion in these forms.
        question = new CheckQuestion("3", "NN", "请输入一下体检指标", 3, 160, null, null);
        questions.add(question);


        question = new EditQuestion("", "A7", "身高：", "cm", 200, 3, 3);
        questions.add(question);

        question = new EditQuestion("", "A8", "体重：", "kg", 200, 3, 3);
        questions.add(question);

        // F2 is added before F1, so the question list holds diastolic before systolic.
        question = new EditQuestion("", "F2", "舒张压（低压）：", "mmHg", 200, 3, 3);
        questions.add(question);

        question = new EditQuestion("", "F1", "收缩压（高压）：", "mmHg", 200, 3, 3);
        questions.add(question);

        return questions;
    }
}
