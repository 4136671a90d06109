/*
 * Cardiovascular survey for one family member: a fixed list of questions is rendered as a form,
 * any saved answers are fetched and filled in, and the OK button uploads the answers.
 * getQuestionList is called twice, once to build the views in initUI and once to collect question
 * ids for the fetch, so both see the same ids in the same order. Replies come back through
 * onDataResonse, which fills the form or, after a successful upload, opens the result screen and
 * closes this one.
 */
package com.norvidor.zheb.activity.health;

import org.json.JSONObject;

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

public class QuestionnaireCardiovascularActivity extends YiBaoBaseActivity
{
    public static final String EXTRA_FAMILY = "family";
    private FamilyExtra mFamilyExtra;
    private QuestionGroupView mGroupView;
    private View mBtnOk;

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("心血管");
        setTitleBarVisible(true);
        getQueationResult();
    }

    /**
     * Asks for stored answers by question id for this member; the four edit entries have empty
     * ids, so the list carries four empty strings after ids 1 to 5.
     */
    private void getQueationResult() {
        List<String> questions = new ArrayList<>();
        for (Question q: getQuestionList()) {
            questions.add(q.id);
        }
        JbGetQuestionResultRequest request = new JbGetQuestionResultRequest();
        JbGetQuestionResultEntity entity = new JbGetQuestionResultEntity();
        entity.setQuestion_no(questions);
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        JSONObject data = new PostDataCreator().getPostData(entity);
        addRequest(request, data);
        setLoadingVisible(true);
    }

    /**
     * Builds fresh question objects on every call; labels and values pair by position, so the code
     * stored for a label is the value at the same index.
     */
    private ArrayList<Question> getQuestionList() {
        ArrayList<Question> list = new ArrayList<>();
        list.add(new DateQuestion("1", "A1", "您的出生日期是？（阳历）"));

        List<String> labels = new ArrayList<>();
        labels.add("男");
        labels.add("女");
        // Male is coded 1 and female 0.
        List<Integer> values = new ArrayList<>();
        values.add(1);
        values.add(0);
        list.add(new CheckQuestion("2", "A3", "您的性别是？", 2, 160, labels, values));

        labels = new ArrayList<>();
        labels.add("从不吸烟 ");
        labels.add("偶尔吸过（每年不足10包）");
        labels.add("经常吸烟（每年>10包）");
        labels.add("以前吸烟（每年>10包），近1年不吸");
        values = new ArrayList<>();
        values.add(1);
        values.add(2);
        values.add(3);
        values.add(4);
        list.add(new CheckQuestion("3", "B1", "您吸过烟吗？", 1, -2, labels, values));

        labels = new ArrayList<>();
        labels.add("否");
        labels.add("是");
        labels.add("不确定");
        // No is coded 1, yes 2 and unsure 9.
        values = new ArrayList<>();
        values.add(1);
        values.add(2);
        values.add(9);
        list.add(new CheckQuestion("4", "C1.2", "您是否有糖尿病家族病史？", 3, 160, labels, values));

        // Question 5 has no options; the measurement inputs after it carry only codes, units and
        // empty ids.
        list.add(new CheckQuestion("5", "NN", "请输入一下体检指标", 3, 160, null, null));
        list.add(new EditQuestion("", "A7", "身高：", "cm", 200, 3, 3));
        list.add(new EditQuestion("", "A8", "体重：", "kg", 200, 3, 3));
        list.add(new EditQuestion("", "F1", "收缩压（高压）：", "mmHg", 200, 3, 3));
        list.add(new EditQuestion("", "F4", "总胆固醇（TC）：", "mmol/L", 200, 3, 3));
        return list;
    }

    @Override
    public void initUI() {
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);
        mGroupView = findViewById(R.id.question_groupview);
        mGroupView.createQuestionViews(getQuestionList());
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnOk) {
            // Answers are read from the form as they stand and sent under the member's user id;
            // loading stays on until the upload reply arrives.
            List<QuestionResult> results = mGroupView.getResult();
            JbUploadQuestionResultRequest request = new JbUploadQuestionResultRequest();
            JbUploadQuestionResultEntity entity = new JbUploadQuestionResultEntity();
            entity.setResult_list(results);
            entity.setMember_user_id(mFamilyExtra.member_user_id);
            JSONObject data = new PostDataCreator().getPostData(entity);
            addRequest(request, data);
            setLoadingVisible(true);
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        // Later requests read mFamilyExtra.member_user_id, so the page closes without a member
        // instead of running with null.
        if (mFamilyExtra == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_question_survey);
    }

    @Override
    public void onDataResonse(BaseHttpResult data) {
        if (data != null) {
            if (data instanceof JbGetQuestionResultRequest.Result) {
                setLoadingVisible(false);
                JbGetQuestionResultRequest.Result result = (JbGetQuestionResultRequest.Result) data;
                // On ret_code 0 the saved answers prefill the form; otherwise loading is cleared
                // and the form stays empty with no message.
                if (result.ret_code == 0) {
                    List<QuestionResult> list = result.mAnswerList;
                    mGroupView.setResult(list);
                }
            }
            if (data instanceof JbUploadQuestionResultRequest.Result) {
                setLoadingVisible(false);
                JbUploadQuestionResultRequest.Result result = (JbUploadQuestionResultRequest.Result) data;
                // Success hands the member and the section name to the result screen, then
                // finishes so going back does not return to the submitted form.
                if (result.ret_code == 0) {
                    Intent intent = new Intent(this, HealthQuestionResultActivity.class);
                    intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
                    intent.putExtra("eval_type_name", "心血管");
                    startActivity(intent);
                    finish();
                } else {
                    Toaster.show("提交失败");
                }
            }
        }
    }
}
