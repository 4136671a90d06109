/*
 * Shows a fixed diet questionnaire for one family member, loads that member's saved answers and
 * uploads new ones. The question list is rebuilt in code on every call: once to gather question
 * ids for the fetch request and once to create the views inside the QuestionGroupView. Both the
 * fetch and the upload send the member_user_id of the FamilyExtra that onCreate takes from the
 * launching Intent. Server replies arrive in onDataResonse, which fills the form from fetched
 * answers or closes the screen after an accepted upload.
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
 * 饮食问卷
 *
 */

public class QuestionnaireDietActivity extends YiBaoBaseActivity {
    /**
     * Intent extra key under which callers pass the FamilyExtra; if nothing is found under it,
     * onCreate closes the screen.
     */
    public static final String EXTRA_FAMILY = "family";
    /**
     * Stored in onCreate; its member_user_id identifies whose answers are read and written.
     */
    private FamilyExtra mFamilyExtra;

    private QuestionGroupView mGroupView;
    private View mBtnOk;


    /**
     * Requests the stored answers for every question on this form and shows the loading indicator,
     * which stays up until a fetch reply reaches onDataResonse.
     */
    private void getQueationResult() {
        // Ids come from a fresh question list, so they match the ids the views are built with only
        // while getQuestionList returns the same ids each time; today that is 20 ids, E1 through
        // E4.15.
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
     * Builds a new list of 20 questions on each call: choice questions E1, E1.1 and E2, the
     * numeric entry E3, the prompt E4, and fifteen food rows E4.1 to E4.15.
     */
    private ArrayList<Question> getQuestionList(){
        ArrayList<Question> questions = new ArrayList<Question>();

        List<String> optionsE1 = new ArrayList<String>();
        optionsE1.add("偏淡");
        optionsE1.add("一般");
        optionsE1.add("偏咸");
        // Values are added in the same order as the labels, so index pairs them: 偏淡 with 1, 一般
        // with 2, 偏咸 with 3.
        List<Integer> optionValuesE1 = new ArrayList<Integer>();
        optionValuesE1.add(1);
        optionValuesE1.add(2);
        optionValuesE1.add(3);
        questions.add(new CheckQuestion(null,"E1","您平常的口味如何？",3,200, optionsE1, optionValuesE1));

        List<String> optionsE11 = new ArrayList<String>();
        optionsE11.add("非加碘盐");
        optionsE11.add("加碘盐");
        List<Integer> optionValuesE11 = new ArrayList<Integer>();
        optionValuesE11.add(1);
        optionValuesE11.add(2);
        questions.add(new CheckQuestion(null,"E1.1","您食用的食盐主要种类是什么？",2,200, optionsE11, optionValuesE11));

        List<String> optionsE2 = new ArrayList<String>();
        optionsE2.add("全部植物油 ");
        optionsE2.add("植物油为主");
        optionsE2.add("基本各半");
        optionsE2.add("动物油为主");
        List<Integer> optionValuesE2 = new ArrayList<Integer>();
        optionValuesE2.add(1);
        optionValuesE2.add(2);
        optionValuesE2.add(3);
        optionValuesE2.add(4);
        questions.add(new CheckQuestion(null,"E2","您的烹饪用油是哪一种？",2,200, optionsE2, optionValuesE2));


        // E3 is an entry question answered in 两 rather than a choice.
        questions.add(new EditQuestion(null,"E3","您每天的主食量有多少两？(包括一天三餐及"+
                "加餐的主食)","两",200, 2,1));

        List<String> optionsE4 = new ArrayList<String>();
        optionsE4.add("每周<1天");
        optionsE4.add("每周1-2天");
        optionsE4.add("每周3-4天");
        optionsE4.add("每周5-7天");
        List<Integer> optionValuesE4 = new ArrayList<Integer>();
        optionValuesE4.add(1);
        optionValuesE4.add(2);
        optionValuesE4.add(3);
        optionValuesE4.add(4);
        // E4 gets null for both option lists, only its prompt text; every food row below receives
        // the same optionsE4 and optionValuesE4 instances, so changing those lists changes all
        // fifteen rows, e.g. 每周3-4天 is 3 for each.
        questions.add(new CheckQuestion(null,"E4","您平均每周有几天吃以下食物？",2,200, null, null));
        questions.add(new CheckQuestion(null,"E4.1","新鲜蔬菜",2,200, optionsE4, optionValuesE4));
        questions.add(new CheckQuestion(null,"E4.2","新鲜水果",2,200, optionsE4, optionValuesE4));
        questions.add(new CheckQuestion(null,"E4.3","猪、牛、羊肉",2,200, optionsE4, optionValuesE4));
        questions.add(new CheckQuestion(null,"E4.4","鸡、鸭",2,200, optionsE4, optionValuesE4));
        questions.add(new CheckQuestion(null,"E4.5","鱼虾等水产品",2,200, optionsE4, optionValuesE4));
        questions.add(new CheckQuestion(null,"E4.6","豆类、豆制品",2,200, optionsE4, optionValuesE4));
        questions.add(new CheckQuestion(null,"E4.7","鸡蛋、鸭蛋类",2,200, optionsE4, optionValuesE4));
        questions.add(new CheckQuestion(null,"E4.8","牛奶及乳制品",2,200, optionsE4, optionValuesE4));
        questions.add(new CheckQuestion(null,"E4.9","坚果类食品",2,200, optionsE4, optionValuesE4));

        questions.add(new CheckQuestion(null,"E4.10","快餐食品类",2,200, optionsE4, optionValuesE4));
        questions.add(new CheckQuestion(null,"E4.11","油炸食品类",2,200, optionsE4, optionValuesE4));
        questions.add(new CheckQuestion(null,"E4.12","腌制或熏制食品",2,200, optionsE4, optionValuesE4));
        questions.add(new CheckQuestion(null,"E4.13","甜食",2,200, optionsE4, optionValuesE4));
        questions.add(new CheckQuestion(null,"E4.14","碳酸饮料",2,200, optionsE4, optionValuesE4));
        questions.add(new CheckQuestion(null,"E4.15","含糖饮料",2,200, optionsE4, optionValuesE4));

        return questions;
    }

    @Override
    public void initState() {
        setTitle("饮食情况");
        setTitleBarVisible(true);
        // Starts the fetch, which reads mFamilyExtra, so it relies on onCreate having stored a
        // non-null extra.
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
        // mGroupView is assigned only here, and both onClick and onDataResonse use it.
        mGroupView.createQuestionViews(getQuestionList());

    }

    @Override
    public void onClick(View view) {
        // Submits whatever answers the group view reports, for the same member; the loading
        // indicator stays up until the upload reply.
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

        // A missing extra gives null; the screen then finishes and returns before setContentView,
        // so no layout is inflated.
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        if (mFamilyExtra == null) {
            finish();
            return ;
        }

        setContentView(R.layout.activity_question_survey);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // The two instanceof checks are independent and each result type has its own branch; a
        // null result is ignored.
        if (result != null) {
            if (result instanceof JbGetQuestionResultRequest.Result) {
                setLoadingVisible(false);
                JbGetQuestionResultRequest.Result rst = (JbGetQuestionResultRequest.Result) result;
                // Loading hides on any fetch reply, but saved answers are applied only when
                // ret_code is 0; otherwise the form stays as built, with no message.
                if (rst.ret_code == 0) {
                    List<QuestionResult> listAnswer = rst.mAnswerList;
                    mGroupView.setResult(listAnswer);
                }
            }


            if (result instanceof JbUploadQuestionResultRequest.Result) {
                setLoadingVisible(false);
                JbUploadQuestionResultRequest.Result rst = (JbUploadQuestionResultRequest.Result) result;
                // ret_code 0 means the upload was accepted: toast and close. Any other code shows
                // a failure toast and leaves the answers on screen so the user can submit again.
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
