/*
 * Shows one disease's details on five tabs: introduction, typical symptoms, treatment, prevention
 * and medicines, each made of a button, a label and a content view. initState sends the
 * disease-detail request and selects the introduction tab; that response fills the title and the
 * three text tabs. The symptoms and medicines tabs instead send a separate cached request when
 * opened, and its response fills both list adapters. setContentAttribute is the one place that
 * decides which label is highlighted and which content view shows, and the tab handlers use that
 * visibility to tell whether a tab is already open.
 */
package com.norvidor.zheb.activity.health;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbGetDiseaseDetailRequest;
import com.norvidor.protocal.foreground.request.JbGetSingleDiseaseDetailRequest;
import com.norvidor.protocal.foreground.request.entity.JbGetSingleDiseaseDetailEntity;
import com.norvidor.protocal.model.DiseaseWithBLOBs;
import com.norvidor.protocal.model.Medicine;
import com.norvidor.protocal.model.MedicineInfo;
import com.norvidor.protocal.model.Symptom;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.health.adapter.SearchSymptomAdapter;
import com.norvidor.zheb.activity.health.adapter.SymptomMedicalAdapter;
import com.norvidor.zheb.activity.home.adapter.MedicationAssistantGirdAdapter;
import com.norvidor.zheb.activity.home.logic.AdditionGridManager;
import com.norvidor.zheb.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class DiseaseDetailActivity extends YiBaoBaseActivity {

    /**
     * Intent extra key for the disease id; the id is read once in onCreate and reused in every
     * request and cache key.
     */
    public static final String EXTRA_ID = "DISEASE_ID";
    private String mDiseaseID;
    private View mBtnIntroduction;
    private View mBtnTypical;
    private View mBtnTreatment;
    private View mBtnPrevent;
    private View mBtnMedical;
    private TextView mTextIntroduction;
    private TextView mTextTypical;
    private TextView mTextTreatment;
    private TextView mTextPrevent;
    private TextView mTextMedical;
    private View mViewIntroduction;
    private View mViewTypical;
    private View mViewTreatment;
    private View mViewPrevent;
    private View mViewMedical;
    private TextView mTextIntroductionContent;
    private ListView mListTypical;
    private SearchSymptomAdapter mSearchSymptomAdapter;
    private TextView mTextTreatmentContent;
    private TextView mTextPreventContent;
    private SymptomMedicalAdapter mSymptomMedicalAdapter;
    private ListView mListMedical;
    
    private MedicationAssistantGirdAdapter mMedicationAssistantGirdAdapter;
    private NoScrollGridView mNoScrollGridView;
    private View mViewAddition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDiseaseID = getIntent().getStringExtra(EXTRA_ID);
        setContentView(R.layout.activity_disease_detail);
    }

    @Override
    public void initUI() {
        mBtnIntroduction=findViewById(R.id.disease_introduction);
        mBtnTypical=findViewById(R.id.disease_typical);
        mBtnTreatment=findViewById(R.id.disease_treatment);
        mBtnPrevent=findViewById(R.id.disease_prevent);
        mBtnMedical=findViewById(R.id.disease_medical);
        mTextIntroduction=(TextView)findViewById(R.id.disease_introduction_text);
        mTextTypical=(TextView)findViewById(R.id.disease_typical_text);
        mTextTreatment=(TextView)findViewById(R.id.disease_treatment_text);
        mTextPrevent=(TextView)findViewById(R.id.disease_prevent_text);
        mTextMedical=(TextView)findViewById(R.id.disease_medical_text);
        
        mBtnIntroduction.setOnClickListener(this);
        mBtnTypical.setOnClickListener(this);
        mBtnTreatment.setOnClickListener(this);
        mBtnPrevent.setOnClickListener(this);
        mBtnMedical.setOnClickListener(this);
        
        mViewIntroduction=findViewById(R.id.view_introduction);
        mViewTypical=findViewById(R.id.view_typical);
        mViewTreatment=findViewById(R.id.view_treatment);
        mViewPrevent=findViewById(R.id.view_prevent);
        mViewMedical=findViewById(R.id.view_medical);
        
        mTextIntroductionContent=(TextView)findViewById(R.id.view_introduction_text);
        mListTypical=(ListView)findViewById(R.id.typical_listview);
        mTextTreatmentContent=(TextView)findViewById(R.id.view_treatment_text);
        mTextPreventContent=(TextView)findViewById(R.id.view_prevent_text);
        mListMedical=(ListView)findViewById(R.id.medical_listview);
        
        mNoScrollGridView = (NoScrollGridView) findViewById(R.id.measure_addition_gridview);
        mViewAddition = findViewById(R.id.view_addition);
    }

    @Override
    public void initManager() {
        
        
        mMedicationAssistantGirdAdapter = new MedicationAssistantGirdAdapter(this);
        // The grid's entries come from AdditionGridManager.getThreeList and are set only here; no
        // response changes them.
        mMedicationAssistantGirdAdapter.updateData(AdditionGridManager.getThreeList());
        mNoScrollGridView.setAdapter(mMedicationAssistantGirdAdapter);
        
        
        mSearchSymptomAdapter=new SearchSymptomAdapter(this);
        mListTypical.setAdapter(mSearchSymptomAdapter);
        mListTypical.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DiseaseDetailActivity.this, SymptomDetailActivity.class);
                // Positions index the adapter list directly, so row n opens symptom n.
                intent.putExtra("SYMPTON_ID", getSymptomAdapter(DiseaseDetailActivity.this)
                        .mList.get(position).getSym_id());
                startActivity(intent);
            }
        });
        mSymptomMedicalAdapter=new SymptomMedicalAdapter(this);
        mListMedical.setAdapter(mSymptomMedicalAdapter);
        mListMedical.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DiseaseDetailActivity.this, MedicationDetailActivity.class);
                // Medicine rows are MedicineInfo objects built by adapterMedicines, so this id is
                // the one copied from the Medicine result.
                intent.putExtra("MEDICINE_ID", getSymptomMedicalAdapter(DiseaseDetailActivity.this)
                        .mList.get(position).getMed_id());
                startActivity(intent);
            }
        });
        setRequestRetryListener(new RequestRetryListener(){
            @Override
            public void performRetry() {
                // Retry repeats only the main detail request; a failed symptoms or medicines
                // request is sent again only by reopening its tab from another tab.
                getDetail();
                setLoadingVisible(true);
            }
        });
    }

    @Override
    public void initState() {
        setTitleBarVisible(true);
        
        // Sends the detail request, then selects the introduction tab, so the page opens on it
        // while the text loads.
        getDetail();
        setContentAttribute(mTextIntroduction, mViewIntroduction);
        if (EcardListHelper.getInstance().isHideLaobai() || EcardListHelper.getInstance().hasNoCard()) {
            mViewAddition.setVisibility(View.GONE);
        }
    }
    
    /**
     * Public and reused by the retry listener; it sets no loading state itself, so each caller
     * decides whether to show it.
     */
    public void getDetail(){
        JbGetDiseaseDetailRequest request = new JbGetDiseaseDetailRequest();
        request.setDis_id(mDiseaseID);
        // Unlike the tab requests, the request object itself is turned into the post data rather
        // than a separate entity.
        addRequest(request, new PostDataCreator().getPostData(request));
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnIntroduction) {
            setContentAttribute(mTextIntroduction, mViewIntroduction);
        }
        if (v == mBtnTypical) {
            // The fetch runs only when this tab is not already open. setContentAttribute then
            // makes it visible, so a second tap on the open tab does nothing, while coming back
            // from another tab sends the request again with the same cache key.
            if (mViewTypical.getVisibility() == View.GONE) {
                setContentAttribute(mTextTypical, mViewTypical);

                JbGetSingleDiseaseDetailRequest request = new JbGetSingleDiseaseDetailRequest();
                request.setShouldCache(true);
                // Each tab uses its own cache key, built from the disease id and its get_flag
                // value (5 for symptoms, 4 for medicines).
                String key = "JbGetSingleDiseaseDetailRequest" + mDiseaseID + "_" + 5;
                request.setCacheKey(key);
                JbGetSingleDiseaseDetailEntity entity = new JbGetSingleDiseaseDetailEntity();
                entity.setDis_id(mDiseaseID);
                entity.setGet_flag(5);
                // Only page 1 of up to 40 rows is ever requested; this list has no load-more.
                entity.setPage_no(1);
                entity.setPage_size(40);
                addRequest(request, new PostDataCreator().getPostData(entity));
                
                setLoadingVisible(true);
                
            }
        }
        if (v == mBtnTreatment) {
            setContentAttribute(mTextTreatment, mViewTreatment);
        }
        if (v == mBtnPrevent) {
            setContentAttribute(mTextPrevent, mViewPrevent);
        }
        if (v == mBtnMedical) {
            // Same open-check, request and caching as the symptoms tab, differing only in get_flag
            // and cache key.
            if (mViewMedical.getVisibility() == View.GONE) {
                setContentAttribute(mTextMedical, mViewMedical);

                JbGetSingleDiseaseDetailRequest request = new JbGetSingleDiseaseDetailRequest();
                request.setShouldCache(true);
                String key = "JbGetSingleDiseaseDetailRequest" + mDiseaseID + "_" + 4;
                request.setCacheKey(key);
                JbGetSingleDiseaseDetailEntity entity = new JbGetSingleDiseaseDetailEntity();
                entity.setDis_id(mDiseaseID);
                entity.setGet_flag(4);
                entity.setPage_no(1);
                entity.setPage_size(40);
                addRequest(request, new PostDataCreator().getPostData(entity));

                setLoadingVisible(true);
            }
        }

    }
    /**
     * Resets all five labels to the plain background and hides all five content views before
     * highlighting the given pair, so only one tab shows after each call. The two arguments must
     * be a matching label and content view.
     */
    private void setContentAttribute(TextView view,View contentView){
        mTextIntroduction.setBackgroundResource(R.drawable.new_common_button_whitlebg);
        mTextTypical.setBackgroundResource(R.drawable.new_common_button_whitlebg);
        mTextTreatment.setBackgroundResource(R.drawable.new_common_button_whitlebg);
        mTextPrevent.setBackgroundResource(R.drawable.new_common_button_whitlebg);
        mTextMedical.setBackgroundResource(R.drawable.new_common_button_whitlebg);
        
        mViewIntroduction.setVisibility(View.GONE);
        mViewTypical.setVisibility(View.GONE);
        mViewTreatment.setVisibility(View.GONE);
        mViewPrevent.setVisibility(View.GONE);
        mViewMedical.setVisibility(View.GONE);
        
        
        view.setBackgroundResource(R.drawable.new_common_button_bg);
        contentView.setVisibility(View.VISIBLE);
    }
    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            // A detail result clears the loader, as does the single-detail branch below.
            if (result instanceof JbGetDiseaseDetailRequest.Result) {
                setLoadingVisible(false);
                JbGetDiseaseDetailRequest.Result res=(JbGetDiseaseDetailRequest.Result)result;
                if(res.ret_code==0){
                    updateInfo(res.mDiseaseWithBLOBs);
                }
            }
            if (result instanceof JbGetSingleDiseaseDetailRequest.Result) {
                setLoadingVisible(false);

                JbGetSingleDiseaseDetailRequest.Result res = (JbGetSingleDiseaseDetailRequest.Result) result;
                if (res.ret_code == 0) {
                    // One response type serves both tabs, and both adapters are updated from it
                    // whichever tab sent the request; a missing medicine list becomes an empty
                    // list in adapterMedicines.
                    List<Medicine> medicines = res.mMedicineList;
                    List<Symptom> symptoms = res.mSymptomList;
                    mSearchSymptomAdapter.update(symptoms, true);
                    
                    mSymptomMedicalAdapter.update(adapterMedicines(medicines));
                    
                    mSearchSymptomAdapter.notifyDataSetChanged();
                    mSymptomMedicalAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void updateInfo(DiseaseWithBLOBs diseaseWithBLOBs) {
        // A null disease leaves the title and text tabs untouched.
        if (diseaseWithBLOBs != null) {
            setTitle(diseaseWithBLOBs.getDis_name());
            mTextIntroductionContent.setText(diseaseWithBLOBs.getDis_intro());
            try{
                // Joining the two Html.fromHtml results with + turns them into a plain String, so
                // the treatment text loses any styling spans from the HTML; any exception while
                // building it leaves the tab empty.
                String text=Html.fromHtml(diseaseWithBLOBs.getWestern_cure())+"\n"+Html.fromHtml(diseaseWithBLOBs.getChinese_cure());
                mTextTreatmentContent.setText(text);
            }catch(Exception e){
                mTextTreatmentContent.setText("");
            }
            try{
                // The prevention text is set as the Spanned from fromHtml, so its styling is kept;
                // any exception here leaves it empty.
                mTextPreventContent.setText(Html.fromHtml(diseaseWithBLOBs.getDis_prevention()));
            }catch(Exception e){
                mTextPreventContent.setText("");
            }
            
        }
    }
    /**
     * Copies five fields from each Medicine into a new MedicineInfo, the row type
     * SymptomMedicalAdapter takes. A null input yields an empty list, so a result with no
     * medicines gives zero rows.
     */
    private List<MedicineInfo> adapterMedicines(List<Medicine> list){
        List<MedicineInfo> result=new ArrayList<MedicineInfo>();
        if(list!=null){
            for (Medicine medicine : list) {
                MedicineInfo info=new MedicineInfo();
                info.setCommon_name(medicine.getCommon_name());
                info.setImg_src(medicine.getImg_src());
                info.setMed_factory(medicine.getMed_factory());
                info.setMed_id(medicine.getMed_id());
                info.setMed_name(medicine.getMed_name());
                result.add(info);
            }
        }
        return result;
    }

    
    /**
     * These static accessors let the anonymous click listeners read the adapters through an
     * explicit activity instance.
     */
    public static SearchSymptomAdapter getSymptomAdapter(DiseaseDetailActivity activity){
        return activity.mSearchSymptomAdapter;
    }
    
    public static SymptomMedicalAdapter getSymptomMedicalAdapter(DiseaseDetailActivity activity){
        return activity.mSymptomMedicalAdapter;
    }
}
