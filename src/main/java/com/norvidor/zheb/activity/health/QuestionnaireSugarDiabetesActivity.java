/*
 * Runs the diabetes questionnaire for one family member. It builds a fixed question list covering
 * family history, birth date, sex, education, drinking, body measurements, blood pressure, fasting
 * glucose and triglycerides, and shows it in a QuestionGroupView. initState asks the server for
 * stored answers to those question ids for the member, and onDataResonse fills them into the view.
 * The OK button uploads the view's results; on success the screen is replaced by
 * HealthQuestionResultActivity, labelled 糖尿病. The FamilyExtra read in onCreate is used by both
 * requests, and the activity finishes without a layout when it is missing.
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

//糖尿病
public class QuestionnaireSugarDiabetesActivity extends YiBaoBaseActivity {
    /**
     * Key for reading the FamilyExtra from the intent and for passing it on to the result screen.
     */
    public static final String EXTRA_FAMILY = "family";

    private QuestionGroupView mGroupView;
    private View mBtnOk;

    /**
     * Target member for both requests; a null value makes onCreate finish before the layout is
     * set.
     */
    private FamilyExtra mFamilyExtra;

    /**
     * Takes its ids from a freshly built question list, which matches the one initUI renders
     * because getQuestionList returns the same entries each time.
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
     * Returns a new list on each call, used by both the prefill fetch and initUI; reordering or
     * editing entries changes both the requested ids and the shown fields.
     */
    private ArrayList<Question> getQuestionList() {
        ArrayList<Question> list = new ArrayList<Question>();
        List<String> list2 = new ArrayList<String>();
        list2.add("否");
        list2.add("是");
        list2.add("不确定");
        // The values pair with the labels by position: 否 is 1, 是 is 2 and 不确定 is 9, so the codes
        // are not consecutive.
        List<Integer> values2 = new ArrayList<Integer>();
        values2.add(1);
        values2.add(2);
        values2.add(9);
        list.add(new CheckQuestion("1", "C1.2", "您是否有糖尿病家族病史？", 3, 160, list2, values2));
        list.add(new DateQuestion("2", "A1", "您的出生日期是？（阳历）"));

        List<String> list4 = new ArrayList<String>();
        list4.add("男");
        list4.add("女");
        // Sex is coded 男 as 1 and 女 as 0, the only option set here that uses 0.
        List<Integer> values4 = new ArrayList<Integer>();
        values4.add(1);
        values4.add(0);
        list.add(new CheckQuestion("3", "A3", "您的性别是？", 2, 160, list4, values4));

        List<String> list3 = new ArrayList<String>();
        list3.add("文盲");
        list3.add("小学");
        list3.add("初中");
        list3.add("高中（中专）");
        list3.add("大专");
        list3.add("大学本科");
        list3.add("硕士及以上");
        // Education codes rise with the level, from 文盲 as 1 to 硕士及以上 as 7; for example, 大专 is 5.
        List<Integer> values3 = new ArrayList<Integer>();
        values3.add(1);
        values3.add(2);
        values3.add(3);
        values3.add(4);
        values3.add(5);
        values3.add(6);
        values3.add(7);
        // Unlike the earlier options, this one passes -2 instead of 160 as the fifth argument.
        list.add(new CheckQuestion("4", "A4", "您的文化程度是？", 3, -2, list3, values3));

        List<String> list5 = new ArrayList<String>();
        list5.add("从不饮酒");
        list5.add("偶尔饮酒（每周1-4次）");
        list5.add("经常饮酒（每周≥5次）");
        list5.add("以前饮，近1年不饮");
        // Drinking is coded 1 to 4 in label order, so 以前饮，近1年不饮 is 4, not 1.
        List<Integer> values5 = new ArrayList<Integer>();
        values5.add(1);
        values5.add(2);
        values5.add(3);
        values5.add(4);
        list.add(new CheckQuestion("5", "B2", "您饮酒吗？", 1, -2, list5, values5));

        // The null option lists make this entry a prompt only; the measurement fields follow it.
        list.add(new CheckQuestion("6", "NN", "请输入一下体检指标", 3, 160, null, null));

        list.add(new EditQuestion("", "A7", "身高：", "cm", 200, 3, 3));
        list.add(new EditQuestion("", "A8", "体重：", "kg", 200, 3, 3));
        // This form asks for waist size, which the metabolic syndrome form does not.
        list.add(new EditQuestion("", "A9", "腰围：", "cm", 200, 3, 3));

        list.add(new EditQuestion("", "F2", "舒张压（低压）：", "mmHg", 200, 3, 3));
        list.add(new EditQuestion("", "F1", "收缩压（高压）：", "mmHg", 200, 3, 3));
        list.add(new EditQuestion("", "F3", "空腹血糖：", "mmol/L", 200, 3, 3));
        list.add(new EditQuestion("", "F5", "甘油三酯（TG）：", "mmol/L", 200, 3, 3));

        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The requests read member_user_id from this object, so a missing extra ends the activity
        // here before any layout or request.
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
        this.setTitle("糖尿病");
        this.setTitleBarVisible(true);
        // Starts the prefill fetch; its reply is written into mGroupView, which initUI assigns.
        this.getQueationResult();
    }

    @Override
    public void initUI() {
        mBtnOk = this.findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);
        mGroupView = (QuestionGroupView) this.findViewById(R.id.question_groupview);
        // After this call the group view holds the answers; onClick and the prefill reply both go
        // through it.
        mGroupView.createQuestionViews(this.getQuestionList());
    }

    @Override
    public void onClick(View v) {
        // Sends the group view's current results for the member and shows the loading indicator
        // until the upload reply arrives.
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
        // The two result types are checked separately, and each clears the loading indicator
        // whatever its ret_code.
        if (httpResult != null) {
            if (httpResult instanceof JbGetQuestionResultRequest.Result) {
                this.setLoadingVisible(false);
                JbGetQuestionResultRequest.Result result = (JbGetQuestionResultRequest.Result) httpResult;
                // Only ret_code 0 prefills the view; any other code leaves the fields empty and
                // shows no message.
                if (result.ret_code == 0) {
                    List<QuestionResult> mAnswerList = result.mAnswerList;
                    mGroupView.setResult(mAnswerList);
                }
            }

            if (httpResult instanceof JbUploadQuestionResultRequest.Result) {
                this.setLoadingVisible(false);
                JbUploadQuestionResultRequest.Result result = (JbUploadQuestionResultRequest.Result) httpResult;
                // On success the member and the type name 糖尿病 go to the result screen; any other
                // code shows 提交失败 and keeps the answers so the user can submit again.
                if (result.ret_code == 0) {
                    Intent intent = new Intent(this, HealthQuestionResultActivity.class);
                    intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
                    intent.putExtra("eval_type_name", "糖尿病");
                    this.startActivity(intent);
                    // Finishing takes this form off the back stack, so Back from the result screen
                    // skips it.
                    this.finish();
                } else {
                    Toaster.show("提交失败");
                }

            }
        }
    }

}
