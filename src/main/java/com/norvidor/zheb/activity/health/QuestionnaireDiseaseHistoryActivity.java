/*
 * Shows the past-illness and family-history questionnaire for one family member, loading saved
 * answers and uploading new ones. The 16-question list is rebuilt on each call, once for the ids
 * sent in the fetch request and once for the views in the QuestionGroupView. The FamilyExtra read
 * in onCreate supplies member_user_id for both requests. onDataResonse applies fetched answers, or
 * toasts and closes after an accepted upload.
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
import com.norvidor.zheb.activity.question.EditQuestion;
import com.norvidor.zheb.activity.question.Question;
import com.norvidor.zheb.activity.question.QuestionGroupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 既往疾病史及家族史
 *
 */

public class QuestionnaireDiseaseHistoryActivity extends YiBaoBaseActivity {
    /**
     * Intent extra key for the FamilyExtra; if nothing is found under it, onCreate finishes the
     * screen.
     */
    public static final String EXTRA_FAMILY = "family";
    /**
     * Stored in onCreate and read by both the fetch and the upload.
     */
    private FamilyExtra mFamilyExtra;

    private QuestionGroupView mGroupView;
    private View mBtnOk;

    /**
     * Sends the ids of all 16 questions, C1 to C2.7, with the member id, then shows loading until
     * onDataResonse gets the reply.
     */
    private void getQueationResult() {
        List<String> noList = new ArrayList<>();
        for (Question que : getQuestionList()) {
            noList.add(que.id);
        }

        JbGetQuestionResultRequest request = new JbGetQuestionResultRequest();
        JbGetQuestionResultEntity entity = new JbGetQuestionResultEntity();
        entity.setQuestion_no(noList);
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        addRequest(request, new PostDataCreator().getPostData(entity));

        setLoadingVisible(true);
    }

    /**
     * Order: C1 prompt with no options, conditions C1.1 to C1.6, free entry C1.7, C2 prompt with
     * no options, the same six conditions as C2.1 to C2.6, free entry C2.7.
     */
    private List<Question> getQuestionList(){
        List<Question> questionList = new ArrayList<Question>();
        questionList.add(new CheckQuestion(null,"C1",
                "您曾被医生诊断患有下列疾病吗？",1,-2, null, null));
        // Paired by position with optionsC1, which is built below: 否 with 1, 是 with 2, 不确定 with 9.
        // The same two list instances are shared by all six C1 rows.
        List<Integer> optionValues9 = new ArrayList<Integer>();
        optionValues9.add(1);
        optionValues9.add(2);
        optionValues9.add(9);

        List<String> optionsC1 = new ArrayList<String>();
        optionsC1.add("否");
        optionsC1.add("是");
        optionsC1.add("不确定");
        questionList.add(new CheckQuestion(null,"C1.1","高血压",3,160, optionsC1, optionValues9));
        questionList.add(new CheckQuestion(null,"C1.2","糖尿病",3,160, optionsC1, optionValues9));

        questionList.add(new CheckQuestion(null,"C1.3","血脂异常",3,160, optionsC1, optionValues9));
        questionList.add(new CheckQuestion(null,"C1.4","冠心病",3,160, optionsC1, optionValues9));
        questionList.add(new CheckQuestion(null,"C1.5","中风",3,160, optionsC1, optionValues9));

        questionList.add(new CheckQuestion(null,"C1.6","恶性肿瘤",3,160, optionsC1, optionValues9));

        // Entry with an empty unit string, for naming a disease not in the list.
        questionList.add(new EditQuestion(null,"C1.7","其他疾病", "",400,1,
                2));

        questionList.add(new CheckQuestion(null,"C2",
                "您的父母或兄弟姐妹是否有上述疾病史？",2,200, null, null));

        // Paired by position with optionsC2: 否 with 0, 父母患有 with 1, 兄弟姐妹患有 with 2, both with 3,
        // 不知道 with 9. 否 is 0 here but 1 in the C1 group, so the same label stores a different
        // value.
        List<Integer> optionValues2 = new ArrayList<Integer>();

        optionValues2.add(0);
        optionValues2.add(1);
        optionValues2.add(2);
        optionValues2.add(3);
        optionValues2.add(9);

        List<String> optionsC2 = new ArrayList<String>();
        optionsC2.add("否");
        optionsC2.add("父母患有");
        optionsC2.add("兄弟姐妹患有");
        optionsC2.add("父母和兄弟姐妹均有");
        optionsC2.add("不知道");

        questionList.add(new CheckQuestion(null,"C2.1","高血压",2,-2, optionsC2, optionValues2));
        questionList.add(new CheckQuestion(null,"C2.2","糖尿病",2,-2, optionsC2, optionValues2));
        questionList.add(new CheckQuestion(null,"C2.3","血脂异常",2,-2, optionsC2, optionValues2));
        questionList.add(new CheckQuestion(null,"C2.4","冠心病",2,-2, optionsC2, optionValues2));
        questionList.add(new CheckQuestion(null,"C2.5","中风",2,-2, optionsC2, optionValues2));
        questionList.add(new CheckQuestion(null,"C2.6","恶性肿瘤",2,-2, optionsC2, optionValues2));

        questionList.add(new EditQuestion(null,"C2.7","其他", "",400,1,
                2));

        return questionList;
    }

    @Override
    public void initState() {
        setTitle("既往疾病史及家族史");
        setTitleBarVisible(true);
        // Fetch reads mFamilyExtra, so it relies on onCreate having stored a non-null extra.
        getQueationResult();
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);

        mGroupView = findViewById(R.id.question_groupview);
        // The only place mGroupView is assigned; onClick and onDataResonse use it.
        mGroupView.createQuestionViews(getQuestionList());
    }

    @Override
    public void onClick(View view) {
        // Uploads the group view's current answers for this member and shows loading until the
        // reply.
        if (view == mBtnOk) {
            List<QuestionResult> listResult = mGroupView.getResult();
            JbUploadQuestionResultRequest request = new JbUploadQuestionResultRequest();
            JbUploadQuestionResultEntity entity = new JbUploadQuestionResultEntity();
            entity.setResult_list(listResult);
            entity.setMember_user_id(mFamilyExtra.member_user_id);
            addRequest(request, new PostDataCreator().getPostData(entity));

            setLoadingVisible(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the extra is missing; the activity then finishes before inflating any layout.
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        if (mFamilyExtra == null) {
            finish();
            return ;
        }

        setContentView(R.layout.activity_question_survey);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Separate instanceof checks route each reply type; null replies are ignored.
        if (result != null) {
            if (result instanceof JbGetQuestionResultRequest.Result) {
                setLoadingVisible(false);
                JbGetQuestionResultRequest.Result rst = (JbGetQuestionResultRequest.Result) result;
                // Saved answers fill the form only on ret_code 0; a failed fetch just hides
                // loading.
                if (rst.ret_code == 0) {
                    List<QuestionResult> listAnswer = rst.mAnswerList;
                    mGroupView.setResult(listAnswer);
                }
            }


            if (result instanceof JbUploadQuestionResultRequest.Result) {
                setLoadingVisible(false);
                JbUploadQuestionResultRequest.Result rst = (JbUploadQuestionResultRequest.Result) result;
                // Accepted upload: toast and close. Otherwise toast the failure and keep the
                // answers for resubmission.
                if (rst.ret_code == 0) {
                    Toaster.show("提交成功");
                    finish();
                } else {
                    Toaster.show("提交失败");
                }
            }
        }
    }
}
