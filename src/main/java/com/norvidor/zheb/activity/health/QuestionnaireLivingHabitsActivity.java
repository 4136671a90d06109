/*
 * Shows a lifestyle-habits questionnaire for one family member, covering smoking, drinking, weight
 * control, exercise, sitting and sleep. It loads the member's saved answers and uploads edited
 * ones. getQuestionList is the single source of question ids and builds a fresh list on each call:
 * once to collect the ids sent in the fetch, and once to build the views inside QuestionGroupView.
 * The fetch started from initState and the upload started by the OK button both go through
 * addRequest. Their results arrive in onDataResonse, which either fills the group view or closes
 * the screen; both requests read member_user_id from mFamilyExtra.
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

public class QuestionnaireLivingHabitsActivity extends YiBaoBaseActivity {
    /**
     * Intent key under which callers pass the FamilyExtra as a Serializable; onCreate reads it
     * back by this key.
     */
    public static final String EXTRA_FAMILY = "family";

    /**
     * Member whose answers are fetched and uploaded; it is null only when onCreate has already
     * finished the activity.
     */
    private FamilyExtra mFamilyExtra;
    private View mBtnOk;
    private QuestionGroupView mGroupView;

    /**
     * Requests the saved answers for every question on this screen. The ids come from a fresh
     * getQuestionList, so they are in the same order as the views built in initUI. The loading
     * indicator shown here is hidden again in onDataResonse when the fetch result arrives.
     */
    private void getQueationResult(){
        List<String> idList = new ArrayList<>();
        for(Question question : getQuestionList()){
            idList.add(question.id);
        }

        JbGetQuestionResultRequest request = new JbGetQuestionResultRequest();
        JbGetQuestionResultEntity entity = new JbGetQuestionResultEntity();
        entity.setQuestion_no(idList);
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        addRequest(request,new PostDataCreator().getPostData(entity));
        setLoadingVisible(true);
    }

    /**
     * Builds new question objects on each call, so callers never share instances. The items and
     * itemsCode lists pair labels with answer codes by position; for example, in B2.3 the sixth
     * label pairs with code 9, not 6. itemsCode is only replaced when different codes are needed,
     * so B1 and B1.2 hold the same code list object, and changing it in place would change both.
     * Labels mention skip targets such as B1.4, but the returned list always holds every question
     * in this fixed order.
     */
    private ArrayList<Question> getQuestionList(){
        ArrayList<Question> list = new ArrayList<>();
        List<String> items;
        List<Integer> itemsCode;
        items = new ArrayList<String>();
        items.add("从不吸烟 (跳问B1.4)");
        items.add("偶尔吸过（每年不足10包）");
        items.add("经常吸烟（每年>10包）");
        items.add("以前吸烟（每年>10包），近1年不吸");
        itemsCode = new ArrayList<Integer>();
        itemsCode.add(1);
        itemsCode.add(2);
        itemsCode.add(3);
        itemsCode.add(4);

        list.add(new CheckQuestion(null,"B1","您吸过烟吗？",1, -2,items,itemsCode));
        list.add(new EditQuestion(null,"B1.1","您多大岁数开始每天吸烟？","岁",200,2,2));
        items = new ArrayList<String>();
        items.add("少于10支");
        items.add("11-20支");
        items.add("21-30支");
        items.add("大于30支");
        // Reuses the 1-4 code list built for B1, because itemsCode was not reassigned after B1.
        list.add(new CheckQuestion(null,"B1.2","您平均每天吸多少支烟（近一年的平均量）？",2,200,items,itemsCode));
        list.add(new EditQuestion(null,"B1.3","您已经戒烟多少年？（没戒烟的填0）","年",200,2,1));
        items = new ArrayList<String>();
        items.add("否(跳问B2)");
        items.add("是");
        itemsCode = new ArrayList<Integer>();
        itemsCode.add(0);
        itemsCode.add(1);
        list.add(new CheckQuestion(null,"B1.4","和你一起生活或工作的人中有人吸烟吗？",2,200,items,itemsCode));
        items = new ArrayList<String>();
        items.add("1-2天");
        items.add("3-4天");
        items.add("5-6天");
        items.add("几乎每天");
        itemsCode = new ArrayList<Integer>();
        itemsCode.add(1);
        itemsCode.add(2);
        itemsCode.add(3);
        itemsCode.add(4);
        list.add(new CheckQuestion(null,"B1.5","通常，平均每周被动吸烟超过15分钟的天数？",2,200,items,itemsCode));
        items = new ArrayList<String>();
        items.add("从不饮酒(跳问B3)");
        items.add("偶尔饮酒（每周1-4次）");
        items.add("经常饮酒（每周≥5次）");
        items.add("以前饮，近1年不饮");
        itemsCode = new ArrayList<Integer>();
        itemsCode.add(1);
        itemsCode.add(2);
        itemsCode.add(3);
        itemsCode.add(4);
        list.add(new CheckQuestion(null,"B2","您饮酒吗？",1,-2,items,itemsCode));
        list.add(new EditQuestion(null,"B2.1","您多大岁数开始习惯饮酒（每周≥5次）？","岁",200,2,1));
        items = new ArrayList<String>();
        items.add("高度白酒（≥41 度）");
        items.add("低度白酒（<41 度）");
        items.add("葡萄酒");
        items.add("黄酒");
        items.add("啤酒");
        items.add("其它");
        itemsCode = new ArrayList<Integer>();
        itemsCode.add(1);
        itemsCode.add(2);
        itemsCode.add(3);
        itemsCode.add(4);
        itemsCode.add(5);
        itemsCode.add(6);
        list.add(new CheckQuestion(null,"B2.2","您经常饮用的是哪种酒？",2,300,items,itemsCode));
        items = new ArrayList<String>();
        items.add("几乎每天");
        items.add("每周3-4次");
        items.add("每周1-2次");
        items.add("每月1-3次 ");
        items.add("每月少于1次");
        items.add("不知道");
        itemsCode = new ArrayList<Integer>();
        itemsCode.add(1);
        itemsCode.add(2);
        itemsCode.add(3);
        itemsCode.add(4);
        itemsCode.add(5);
        // Code 9 goes with the don't-know label, breaking the 1-to-n run used by the other
        // choices.
        itemsCode.add(9);
        list.add(new CheckQuestion(null,"B2.3","您平均每周饮酒多少次？",2,200,items,itemsCode));
        list.add(new EditQuestion(null,"B2.4","在您喝酒的那几天，您平均每天饮酒多少毫升（ml）？ [一两相当于50毫升（ml）]","毫升",200,3,1));

        items = new ArrayList<String>();
        items.add("否(跳问B3.1)");
        items.add("是");
        itemsCode = new ArrayList<Integer>();
        itemsCode.add(0);
        itemsCode.add(1);
        list.add(new CheckQuestion(null,"B3","现在您是否控制体重？",2,200,items,itemsCode));
        items = new ArrayList<String>();
        items.add("否");
        items.add("是");
        itemsCode = new ArrayList<Integer>();
        itemsCode.add(0);
        itemsCode.add(1);
        list.add(new CheckQuestion(null,"B3.1","现在您是否通过饮食控制？",2,200,items,itemsCode));

        items = new ArrayList<String>();
        items.add("否");
        items.add("是");
        itemsCode = new ArrayList<Integer>();
        itemsCode.add(0);
        itemsCode.add(1);
        list.add(new CheckQuestion(null,"B3.2","现在您是否通过运动控制？（每周至少150分钟，如一周运动5天，每次30分钟）",2,200,items,itemsCode));

        list.add(new EditQuestion(null,"B4","您平均每周参加体育锻炼的次数？（从不运动者填0）","次",200,2,1));
        list.add(new EditQuestion(null,"B4.1","您平均每次运动的时间？","分钟",200,2,1));
        items = new ArrayList<String>();
        items.add("否");
        items.add("是");
        itemsCode = new ArrayList<Integer>();
        itemsCode.add(0);
        itemsCode.add(1);
        list.add(new CheckQuestion(null,"B5","您近3个月的体重变化是否增加4kg及以上？",2,200,items,itemsCode));
        list.add(new EditQuestion(null,"B6","您平均每日久坐的时间是？","小时",200,3,1));
        list.add(new EditQuestion(null,"B7","您每晚睡眠时间是？","小时",200,3,1));
        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a member there is nothing to load or save, so the activity finishes before
        // setContentView runs.
        mFamilyExtra = (FamilyExtra)getIntent().getSerializableExtra(EXTRA_FAMILY);
        if(mFamilyExtra == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_question_survey);
    }

    @Override
    public void initState() {
        setTitle("行为生活习惯调查");
        setTitleBarVisible(true);
        // Starts the fetch; its answers are later handed to mGroupView, which initUI assigns from
        // the layout.
        getQueationResult();
    }

    @Override
    public void initUI() {
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);
        mGroupView = (QuestionGroupView)findViewById(R.id.question_groupview);
        // Builds the views from a separate getQuestionList call; answers returned by the fetch are
        // later passed to setResult on this same group view.
        mGroupView.createQuestionViews(getQuestionList());
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {
        if(v == mBtnOk){
            // Collects the current answers from the group view and uploads them for the same
            // member whose answers were loaded. The screen stays open until the upload result
            // arrives.
            List<QuestionResult> resultList = mGroupView.getResult();
            JbUploadQuestionResultRequest request = new JbUploadQuestionResultRequest();
            JbUploadQuestionResultEntity entity = new JbUploadQuestionResultEntity();
            entity.setResult_list(resultList);
            entity.setMember_user_id(mFamilyExtra.member_user_id);
            addRequest(request,new PostDataCreator().getPostData(entity));
            setLoadingVisible(true);
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult httpResult) {
        if(httpResult != null){
            // Each result type hides the loading indicator before checking ret_code, so the
            // indicator clears on failure too. A failed fetch (nonzero ret_code) leaves the views
            // unfilled and shows no message.
            if(httpResult instanceof JbGetQuestionResultRequest.Result){
                setLoadingVisible(false);
                JbGetQuestionResultRequest.Result result = (JbGetQuestionResultRequest.Result)httpResult;
                if(result.ret_code == 0) {
                    List<QuestionResult> list = result.mAnswerList ;
                    mGroupView.setResult(list);
                }
            }

            if(httpResult instanceof JbUploadQuestionResultRequest.Result){
                setLoadingVisible(false);
                JbUploadQuestionResultRequest.Result result = (JbUploadQuestionResultRequest.Result)httpResult;
                // Only a zero ret_code counts as success and closes the screen. Any other code
                // shows a failure toast and keeps the answers on screen so the user can submit
                // again.
                if(result.ret_code == 0) {
                    Toaster.show("提交成功");
                    finish();
                }else{
                    Toaster.show("提交失败");
                }
            }
        }
    }
}
