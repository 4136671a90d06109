/*
 * Shows a fixed set of general personal questions for one family member, loads that member's saved
 * answers from the server, and uploads the edited answers. onCreate reads the FamilyExtra from the
 * launching intent and closes the screen if it is absent. getQueationResult asks for saved answers
 * by the ids from getQuestionList, and initUI builds the views from a second call to that same
 * method. Both server replies come back through onDataResonse, which tells them apart by result
 * type.
 */
package com.norvidor.zheb.activity.health;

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
import com.norvidor.zheb.activity.question.NationQuestion;
import com.norvidor.zheb.activity.question.Question;
import com.norvidor.zheb.activity.question.QuestionGroupView;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireGeneralSituationActivity extends YiBaoBaseActivity {
    /**
     * Intent key under which the caller must put a Serializable FamilyExtra; the blood-pressure
     * screen forwards the same key.
     */
    public static final String EXTRA_FAMILY = "family";

    /**
     * Set once in onCreate; its member_user_id is sent with both the fetch and the upload request.
     */
    private FamilyExtra mFamilyExtra;
    private QuestionGroupView mGroupView;
    private View mBtnOk;

    @Override
    public void initState() {
        setTitle("一般状况");
        setTitleBarVisible(true);
        // The fetch reads mFamilyExtra, so it depends on onCreate having stored a non-null extra.
        getQueationResult();
    }

    @Override
    public void initUI() {
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);

        mGroupView = findViewById(R.id.question_groupview);
        // getQuestionList builds new Question objects on every call, so these views match the ids
        // fetched in getQueationResult only because both come from the same method.
        mGroupView.createQuestionViews(getQuestionList());
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View view) {
        if (view == mBtnOk) {
            // Answers are read from the views at click time, so whatever the user has edited since
            // the fetch is what gets uploaded.
            List<QuestionResult> list = mGroupView.getResult();
            JbUploadQuestionResultRequest request = new JbUploadQuestionResultRequest();
            JbUploadQuestionResultEntity entity = new JbUploadQuestionResultEntity();
            entity.setResult_list(list);
            entity.setMember_user_id(mFamilyExtra.member_user_id);
            addRequest(request, new PostDataCreator().getPostData(entity));
            // The indicator stays on until onDataResonse receives the upload result.
            setLoadingVisible(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the extra the screen finishes and returns before setContentView, so no layout is
        // set.
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        if (mFamilyExtra == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_question_survey);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            // The two type checks are independent; a null result is ignored and leaves any loading
            // indicator showing.
            if (result instanceof JbGetQuestionResultRequest.Result) {
                // Loading is hidden before ret_code is checked, so a failed fetch also clears it
                // and simply leaves the views unfilled.
                setLoadingVisible(false);
                JbGetQuestionResultRequest.Result data = (JbGetQuestionResultRequest.Result) result;
                if (data.ret_code == 0) {
                    mGroupView.setResult(data.mAnswerList);
                }
            }

            if (result instanceof JbUploadQuestionResultRequest.Result) {
                setLoadingVisible(false);
                JbUploadQuestionResultRequest.Result data = (JbUploadQuestionResultRequest.Result) result;
                // Only a zero ret_code closes the screen; on failure it stays open with the
                // answers in place so the user can submit again.
                if (data.ret_code == 0) {
                    Toaster.show("提交成功");
                    finish();
                }
                else {
                    Toaster.show("提交失败");
                }
            }
        }

    }

    /**
     * Collects ids in list order, so the current list gives eight ids, A1 through A8.
     */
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
        addRequest(request, new PostDataCreator().getPostData(entity));
        setLoadingVisible(true);
    }

    /**
     * Each call returns a new list; every question gets a fixed id that links it to the answers
     * stored on the server.
     */
    private ArrayList<Question> getQuestionList() {

        ArrayList<Question> questions = new ArrayList<Question>();

        Question data = new DateQuestion(null, "A1", "您的出生日期是？（阳历）");
        questions.add(data);

        data = new NationQuestion(null, "A2", "您的民族是？");
        questions.add(data);

        List<String> optionsSex = new ArrayList<>();
        optionsSex.add("男");
        optionsSex.add("女");
        List<Integer> optionsValuesSex = new ArrayList<>();
        // Values follow label order, so the first label maps to 1 and the second to 0.
        optionsValuesSex.add(1);
        optionsValuesSex.add(0);
        data = new CheckQuestion(null, "A3", "您的性别是？", 2, 160, optionsSex, optionsValuesSex);
        questions.add(data);

        List<String> optionsEducation = new ArrayList<>();
        optionsEducation.add("文盲");
        optionsEducation.add("小学");
        optionsEducation.add("初中");
        optionsEducation.add("高中（中专）");
        optionsEducation.add("大专");
        optionsEducation.add("大学本科");
        optionsEducation.add("硕士及以上");
        List<Integer> optionsValuesEducation = new ArrayList<>();
        // The seven education values run 1 to 7 in the same order as the seven labels above.
        optionsValuesEducation.add(1);
        optionsValuesEducation.add(2);
        optionsValuesEducation.add(3);
        optionsValuesEducation.add(4);
        optionsValuesEducation.add(5);
        optionsValuesEducation.add(6);
        optionsValuesEducation.add(7);
        data = new CheckQuestion(null, "A4", "您的文化程度是？", 3, -2, optionsEducation, optionsValuesEducation);
        questions.add(data);

        List<String> optionsMarital = new ArrayList<>();
        optionsMarital.add("未婚");
        optionsMarital.add("已婚");
        optionsMarital.add("离异");
        optionsMarital.add("丧偶");
        optionsMarital.add("其他");
        List<Integer> optionsValuesMarital = new ArrayList<>();
        optionsValuesMarital.add(1);
        optionsValuesMarital.add(2);
        optionsValuesMarital.add(3);
        optionsValuesMarital.add(4);
        optionsValuesMarital.add(5);
        data = new CheckQuestion(null, "A5", "您的婚姻状况", 3, 160, optionsMarital, optionsValuesMarital);
        questions.add(data);

        List<String> optionsPraticeType = new ArrayList<>();
        optionsPraticeType.add("静坐为主");
        optionsPraticeType.add("轻度活动");
        optionsPraticeType.add("体力活动");
        List<Integer> optionsValuespPraticeType = new ArrayList<>();
        optionsValuespPraticeType.add(1);
        optionsValuespPraticeType.add(2);
        optionsValuespPraticeType.add(3);
        data = new CheckQuestion(null, "A6", "您的工作性质", 2, 200, optionsPraticeType, optionsValuespPraticeType);
        questions.add(data);

        // Height and weight are free-entry questions whose unit text is passed as the fourth
        // argument.
        data = new EditQuestion(null, "A7", "您现在的身高（cm）？", "cm", 200, 3, 2);
        questions.add(data);

        data = new EditQuestion(null, "A8", "您现在的体重（kg）？", "kg", 200, 3, 2);
        questions.add(data);

        return questions;
    }
}
