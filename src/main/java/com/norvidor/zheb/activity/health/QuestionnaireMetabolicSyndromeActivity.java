/*
 * Runs the metabolic syndrome questionnaire for one family member. It builds a fixed question
 * list, shows it in a QuestionGroupView, and talks to the server through the base activity's
 * addRequest call and onDataResonse callback. initState asks for earlier answers using the
 * question ids and the member's user id, and the reply prefills the group view. Pressing OK
 * uploads the view's results for the same member; a successful upload opens
 * HealthQuestionResultActivity and closes this screen. Every request reads the FamilyExtra from
 * onCreate, so the activity finishes at once when it is absent.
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

//代谢综合症
public class QuestionnaireMetabolicSyndromeActivity extends YiBaoBaseActivity {
    /**
     * Intent key for the FamilyExtra; the same key is used again to pass it on to the result
     * screen.
     */
    public static final String EXTRA_FAMILY = "family";

    private QuestionGroupView mGroupView;
    private View mBtnOk;

    /**
     * Member whose answers are fetched and uploaded; when it is null, onCreate finishes before the
     * layout is set.
     */
    private FamilyExtra mFamilyExtra;

    /**
     * Builds the question list again only to collect its ids, so the fetch asks for the same
     * questions that initUI renders; the reply is handled in onDataResonse.
     */
    private void getQueationResult() {
        List<String> questionIds = new ArrayList<String>();
        ArrayList<Question> questions = this.getQuestionList();
        for (Question q : questions) {
            questionIds.add(q.id);
        }

        JbGetQuestionResultRequest request = new JbGetQuestionResultRequest();
        JbGetQuestionResultEntity entity = new JbGetQuestionResultEntity();
        entity.setQuestion_no(questionIds);
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        this.addRequest(request, new PostDataCreator().getPostData(entity));
        this.setLoadingVisible(true);
    }

    /**
     * Returns a new, identical list on every call; both the fetch and the rendering use it, so any
     * change here affects both.
     */
    private ArrayList<Question> getQuestionList() {
        ArrayList<Question> list = new ArrayList<Question>();
        list.add(new DateQuestion("1", "A1", "您的出生日期是？（阳历）"));

        List<String> list2 = new ArrayList<String>();
        list2.add("否");
        list2.add("是");
        list2.add("不确定");
        // The values match the labels by position: 否 is 1, 是 is 2 and 不确定 is 9.
        List<Integer> values2 = new ArrayList<Integer>();
        values2.add(1);
        values2.add(2);
        values2.add(9);
        list.add(new CheckQuestion("2", "C1.2", "您是否有糖尿病家族病史？", 3, 160, list2, values2));

        // Passes null for both option lists; the entry only holds a prompt that introduces the
        // exam-value fields below it.
        list.add(new CheckQuestion("3", "NN", "请输入一下体检指标", 3, 160, null, null));

        list.add(new EditQuestion("", "A7", "身高：", "cm", 200, 3, 3));
        list.add(new EditQuestion("", "A8", "体重：", "kg", 200, 3, 3));

        list.add(new EditQuestion("", "F1", "收缩压（高压）：", "mmHg", 200, 3, 3));
        list.add(new EditQuestion("", "F3", "空腹血糖：", "mmol/L", 200, 3, 3));
        list.add(new EditQuestion("", "F4", "总胆固醇（TC）：", "mmol/L", 200, 3, 3));
        list.add(new EditQuestion("", "F5", "甘油三酯（TG）：", "mmol/L", 200, 3, 3));
        // F6 and F7 differ from the other fields only in the last constructor argument, 1 instead
        // of 3.
        list.add(new EditQuestion("", "F6", "高密度脂蛋白胆固醇（HDL-C）：", "mmol/L", 200, 3, 1));
        list.add(new EditQuestion("", "F7", "低密度脂蛋白胆固醇（LDL-C）：", "mmol/L", 200, 3, 1));
        list.add(new EditQuestion("", "F8", "尿酸（UA）：", "umol/L", 200, 3, 3));

        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The requests read member_user_id from this object, so without it the screen closes
        // before inflating its layout.
        mFamilyExtra = (FamilyExtra) this.getIntent().getSerializableExtra(EXTRA_FAMILY);
        if (mFamilyExtra == null) {
            this.finish();
            return;
        }
        this.setContentView(R.layout.activity_question_survey);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        this.setTitle("代谢综合症");
        this.setTitleBarVisible(true);

        // Sends the prefill request; the reply writes into mGroupView, which initUI assigns.
        this.getQueationResult();
    }

    @Override
    public void initUI() {
        mBtnOk = this.findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);
        mGroupView = (QuestionGroupView) this.findViewById(R.id.question_groupview);
        // From here the group view holds all answer state, and onClick reads the results back from
        // it.
        mGroupView.createQuestionViews(this.getQuestionList());
    }

    @Override
    public void onClick(View v) {
        // Uploads whatever the group view reports, tagged with the member's user id; the loading
        // indicator stays up until the reply reaches onDataResonse.
        if (v == mBtnOk) {
            List<QuestionResult> list = mGroupView.getResult();

            JbUploadQuestionResultRequest request = new JbUploadQuestionResultRequest();
            JbUploadQuestionResultEntity entity = new JbUploadQuestionResultEntity();
            entity.setResult_list(list);
            entity.setMember_user_id(mFamilyExtra.member_user_id);
            this.addRequest(request, new PostDataCreator().getPostData(entity));
            this.setLoadingVisible(true);
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult httpResult) {
        // Each result type is tested on its own, and each hides the loading indicator before
        // reading ret_code, so a failed call still clears it.
        if (httpResult != null) {
            if (httpResult instanceof JbGetQuestionResultRequest.Result) {
                this.setLoadingVisible(false);
                JbGetQuestionResultRequest.Result result = (JbGetQuestionResultRequest.Result) httpResult;
                // ret_code 0 means success; a failed prefill leaves the fields empty and shows no
                // message.
                if (result.ret_code == 0) {
                    List<QuestionResult> mAnswerList = result.mAnswerList;
                    mGroupView.setResult(mAnswerList);
                }
            }

            if (httpResult instanceof JbUploadQuestionResultRequest.Result) {
                this.setLoadingVisible(false);
                JbUploadQuestionResultRequest.Result result = (JbUploadQuestionResultRequest.Result) httpResult;
                if (result.ret_code == 0) {
                    Intent intent = new Intent(this, HealthQuestionResultActivity.class);
                    intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
                    intent.putExtra("eval_type_name", "代谢综合症");
                    // Finishing after starting the result screen takes the questionnaire off the
                    // back stack, so Back does not return to it.
                    this.startActivity(intent);
                    this.finish();
                } else {
                    Toaster.show("提交失败");
                }

            }
        }
    }

}
