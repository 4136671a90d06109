/*
 * Shows a four-question yes/no form for one family member about current medication: blood-sugar,
 * blood-pressure, lipid-lowering and anticoagulant drugs. It loads the member's saved answers and
 * uploads edits. initState sends a fetch keyed by the ids from getQuestionList, and initUI builds
 * the views from another call to the same method. onDataResonse either fills the views with the
 * fetched answers or, after a successful upload from the OK button, closes the screen.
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
import com.norvidor.zheb.activity.question.Question;
import com.norvidor.zheb.activity.question.QuestionGroupView;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireMedicationActivity extends YiBaoBaseActivity {
    /**
     * Intent key under which the FamilyExtra for the member is passed and read back in onCreate.
     */
    public static final String EXTRA_FAMILY = "family";

    private FamilyExtra mFamilyExtra;
    private View mBtnOk;
    private QuestionGroupView mGroupView;


    /**
     * Sends the D1-D4 ids for mFamilyExtra's member and shows the loading indicator until
     * onDataResonse receives the fetch result.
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
     * One itemsCode list is created once and shared by all four questions, with 0 for 否 and 1 for
     * 是. Each question gets its own label list. Changing the codes in place would change them for
     * every question.
     */
    private ArrayList<Question> getQuestionList(){
        ArrayList<Question> list = new ArrayList<>();
        List<String> items;
        List<Integer> itemsCode;
        itemsCode = new ArrayList<Integer>();
        itemsCode.add(0);
        itemsCode.add(1);
        items = new ArrayList<String>();
        items.add("否");
        items.add("是");
        list.add(new CheckQuestion(null,"D1","您现在是否服用降糖药物？",2,200,items,itemsCode));
        items = new ArrayList<String>();
        items.add("否");
        items.add("是");
        list.add(new CheckQuestion(null,"D2","您现在是否服用降压药物？",2,200,items,itemsCode));
        items = new ArrayList<String>();
        items.add("否");
        items.add("是");
        list.add(new CheckQuestion(null,"D3","您现在是否服用降脂药物？",2,200,items,itemsCode));
        items = new ArrayList<String>();
        items.add("否");
        items.add("是");
        list.add(new CheckQuestion(null,"D4","您现在是否服用抗凝药物？",2,200,items,itemsCode));
        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no member there is nothing to load or save, so the activity finishes before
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
        setTitle("服用药物情况");
        setTitleBarVisible(true);
        getQueationResult();
    }

    @Override
    public void initUI() {
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);
        mGroupView = (QuestionGroupView)findViewById(R.id.question_groupview);
        mGroupView.createQuestionViews(getQuestionList());
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {
        if(v == mBtnOk){
            // Uploads whatever the group view currently holds for this member. The screen closes
            // only when the server returns ret_code 0.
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
            // Loading is hidden for either result type before ret_code is checked. A failed fetch
            // leaves the answers blank and shows no message.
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
                // Nonzero codes show a failure toast and keep the form open so it can be submitted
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
