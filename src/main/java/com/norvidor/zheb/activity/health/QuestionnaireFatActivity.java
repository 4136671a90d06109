/*
 * Shows a five-question obesity questionnaire for one family member, loads saved answers and
 * uploads new ones the same way as the other health questionnaires. The question list is built
 * twice, once for the ids in the fetch request and once for the views. The FamilyExtra from the
 * launching Intent supplies member_user_id to both requests. After an accepted upload the screen
 * opens HealthQuestionResultActivity for this member and closes itself, instead of showing a
 * toast.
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

/**
 * 肥胖问卷
 *
 */

public class QuestionnaireFatActivity extends YiBaoBaseActivity {
    /**
     * Intent extra key for the FamilyExtra; the same string is used when forwarding it to
     * HealthQuestionResultActivity.
     */
    public static final String EXTRA_FAMILY = "family";
    /**
     * Set in onCreate; used by both requests and forwarded after a successful upload.
     */
    private FamilyExtra mFamilyExtra;

    private QuestionGroupView mGroupView;
    private View mBtnOk;

    /**
     * Fetches saved answers for the ids A1, A3, C1.2, B5 and A9, and shows loading until the
     * reply.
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
     * Birth date A1, gender A3, diabetes family history C1.2, recent weight gain B5 and waist size
     * A9 in cm. Unlike the other forms, each question here also gets a first argument, "1" to "5".
     */
    private ArrayList<Question> getQuestionList(){
        ArrayList<Question> questions = new ArrayList<Question>();

        questions.add(new DateQuestion("1","A1","您的出生日期是？（阳历）"));
        List<String> genderOptions = new ArrayList<String>();
        genderOptions.add("男");
        genderOptions.add("女");
        // By position: 男 with 1, 女 with 0.
        List<Integer> genderValues= new ArrayList<Integer>();
        genderValues.add(1);
        genderValues.add(0);
        questions.add(new CheckQuestion("2","A3","您的性别是？",2,160,
                genderOptions,genderValues));

        List<String> optionsC12 = new ArrayList<String>();
        optionsC12.add("否");
        optionsC12.add("是");
        optionsC12.add("不确定");
        // 否 with 1, 是 with 2, 不确定 with 9, the same mapping the disease-history form uses for its
        // C1.2 id.
        List<Integer> optionValuesC12 = new ArrayList<Integer>();
        optionValuesC12.add(1);
        optionValuesC12.add(2);
        optionValuesC12.add(9);

        questions.add(new CheckQuestion("3","C1.2","您是否有糖尿病家族病史？",3,160,
                optionsC12,optionValuesC12));

        List<String> optionsB5 = new ArrayList<String>();
        optionsB5.add("否");
        optionsB5.add("是");

        // 否 with 0, 是 with 1.
        List<Integer> optionValuesB5 = new ArrayList<Integer>();
        optionValuesB5.add(0);
        optionValuesB5.add(1);

        questions.add(new CheckQuestion("4","B5","您近3个月的体重变化是否增加4kg及以上？",
                2,200, optionsB5, optionValuesB5));


        questions.add(new EditQuestion("5","A9", "您目前的腰围是","cm",200, 3,
                3));

        return questions;

    }

    @Override
    public void initState() {
        setTitle("肥胖");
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
        // mGroupView is assigned only here and is used by onClick and onDataResonse.
        mGroupView.createQuestionViews(getQuestionList());
    }

    @Override
    public void onClick(View view) {
        // Uploads the current answers for this member; loading stays up until the reply.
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

        // Missing extra: finish and return before setContentView.
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        if (mFamilyExtra == null) {
            finish();
            return ;
        }

        setContentView(R.layout.activity_question_survey);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            if (result instanceof JbGetQuestionResultRequest.Result) {
                setLoadingVisible(false);
                JbGetQuestionResultRequest.Result rst = (JbGetQuestionResultRequest.Result) result;
                // Saved answers are applied only on ret_code 0; other fetch replies just hide
                // loading.
                if (rst.ret_code == 0) {
                    List<QuestionResult> listAnswer = rst.mAnswerList;
                    mGroupView.setResult(listAnswer);
                }
            }


            if (result instanceof JbUploadQuestionResultRequest.Result) {
                setLoadingVisible(false);
                JbUploadQuestionResultRequest.Result rst = (JbUploadQuestionResultRequest.Result) result;
                // On success, hands the member and the evaluation name 肥胖 to
                // HealthQuestionResultActivity, then finishes so this form is not left underneath;
                // any other code shows a failure toast and keeps the form open.
                if (rst.ret_code == 0) {
                    Intent intent = new Intent(this, HealthQuestionResultActivity.class);
                    intent.putExtra("family", mFamilyExtra);
                    intent.putExtra("eval_type_name", "肥胖");
                    startActivity(intent);

                    finish();
                } else {
                    Toaster.show("提交失败");
                }

            }
        }
    }
}
