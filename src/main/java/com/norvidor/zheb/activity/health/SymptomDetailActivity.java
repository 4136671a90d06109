/*
 * Shows the details of one symptom whose id arrives in the launching Intent, on a tabbed screen
 * where five header buttons each reveal one content panel. Starting up requests the symptom's
 * overview, reason and diagnosis, and onDataResonse fills the text panels from the reply. The
 * medicine and disease panels load only when opened from the hidden state: medicines come through
 * an authorized RESTful call answered by MedicinesListener, and diseases through a cached request
 * also answered in onDataResonse. Tapping a medicine or disease row opens that item's own detail
 * screen. initUI must bind the views before initManager attaches adapters and listeners, and
 * initState starts loading, since each step uses fields the earlier one sets.
 */
package com.norvidor.zheb.activity.health;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.norvidor.base_ui.R;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.restful.ListData;
import com.norvidor.protocal.base.restful.RestfulRequest;
import com.norvidor.protocal.base.restful.StatusResponseListener;
import com.norvidor.protocal.base.restful.requestbody.GetMedicinesBody;
import com.norvidor.protocal.base.restful.response.MedicineListResponse;
import com.norvidor.protocal.foreground.request.JbGetSingleSymptomDetailRequest;
import com.norvidor.protocal.foreground.request.JbGetSymptomDetailRequest;
import com.norvidor.protocal.foreground.request.entity.JbGetSingleSymptomDetailEntity;
import com.norvidor.protocal.foreground.request.entity.JbGetSymptomDetailEntity;
import com.norvidor.protocal.model.Disease;
import com.norvidor.protocal.model.MedicineInfo;
import com.norvidor.protocal.model.SymptomWithBLOBs;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.health.adapter.SymptomDiseaseAdapter;
import com.norvidor.zheb.activity.health.adapter.SymptomMedicalAdapter;
import com.norvidor.zheb.activity.home.adapter.MedicationAssistantGirdAdapter;
import com.norvidor.zheb.activity.home.logic.AdditionGridManager;
import com.norvidor.zheb.view.NoScrollGridView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 *
 * 症状详情
 */
public class SymptomDetailActivity extends YiBaoBaseActivity {

    /**
     * Intent extra key for the symptom id, read once in onCreate into mSymptomID and sent with
     * every request this screen makes.
     */
    public static final String EXTRA_ID = "SYMPTON_ID";
    /**
     * Tab header labels; setContentAttribute restyles them so the selected tab stands out.
     */
    private TextView mTextSummarize, mTextReason, mTextMedical, mTextDisease, mTextResult;
    /**
     * Clickable tab areas; onClick compares the clicked view against these by identity to pick a
     * tab.
     */
    private View mBtnSummarize, mBtnReason, mBtnMedical, mBtnDisease, mBtnResult;
    /**
     * Content panels, exactly one visible after each setContentAttribute call; for the medical and
     * disease panels, being GONE is also what lets onClick send their data request.
     */
    private View mViewSummarize, mViewReason, mViewMedical, mViewDisease, mViewResult;
    private TextView mTextSummarizeContent, mTextReasonContent, mTextResultContent;
    private ListView mListMedical, mListDisease;
    private NoScrollGridView mNoScrollGridView;
    private MedicationAssistantGirdAdapter mMedicationAssistantGirdAdapter;
    private SymptomMedicalAdapter mSymptomMedicalAdapter;
    private SymptomDiseaseAdapter mSymptomDiseaseAdapter;
    /**
     * getStringExtra gives null when the extra is absent, and that value is then passed unchanged
     * into every request entity.
     */
    private String mSymptomID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSymptomID = getIntent().getStringExtra(EXTRA_ID);
        // initUI looks up views by id, so this layout must be inflated first.
        setContentView(com.norvidor.zheb.R.layout.activity_symptom_detail);
    }

    @Override
    public void initUI() {
        mBtnSummarize = findViewById(com.norvidor.zheb.R.id.detail_summarize);
        mBtnReason = findViewById(com.norvidor.zheb.R.id.detail_reason);
        mBtnMedical = findViewById(com.norvidor.zheb.R.id.detail_medical);
        mBtnDisease = findViewById(com.norvidor.zheb.R.id.detail_disease);
        mBtnResult = findViewById(com.norvidor.zheb.R.id.detail_result);

        mTextSummarize = (TextView) findViewById(com.norvidor.zheb.R.id.detail_summarize_text);
        mTextReason = (TextView) findViewById(com.norvidor.zheb.R.id.detail_reason_text);
        mTextMedical = (TextView) findViewById(com.norvidor.zheb.R.id.detail_medical_text);
        mTextDisease = (TextView) findViewById(com.norvidor.zheb.R.id.detail_disease_text);
        mTextResult = (TextView) findViewById(com.norvidor.zheb.R.id.detail_result_tex);

        // The activity itself handles these clicks, and the dispatch happens in onClick.
        mBtnSummarize.setOnClickListener(this);
        mBtnReason.setOnClickListener(this);
        mBtnMedical.setOnClickListener(this);
        mBtnDisease.setOnClickListener(this);
        mBtnResult.setOnClickListener(this);

        mViewSummarize = findViewById(com.norvidor.zheb.R.id.view_summarize);
        mViewReason = findViewById(com.norvidor.zheb.R.id.view_reason);
        mViewMedical = findViewById(com.norvidor.zheb.R.id.view_medical);
        mViewDisease = findViewById(com.norvidor.zheb.R.id.view_disease);
        mViewResult = findViewById(com.norvidor.zheb.R.id.view_result);

        mTextSummarizeContent = (TextView) findViewById(com.norvidor.zheb.R.id.view_summarize_text);
        mTextReasonContent = (TextView) findViewById(com.norvidor.zheb.R.id.view_reason_text);
        mListMedical = (ListView) findViewById(com.norvidor.zheb.R.id.medical_listview);
        mListDisease = (ListView) findViewById(com.norvidor.zheb.R.id.disease_listview);
        mTextResultContent = (TextView) findViewById(com.norvidor.zheb.R.id.view_result_text);

        mNoScrollGridView = (NoScrollGridView) findViewById(com.norvidor.zheb.R.id.measure_addition_gridview);
    }

    @Override
    public void initManager() {
        mMedicationAssistantGirdAdapter = new MedicationAssistantGirdAdapter(this);
        // Grid content comes from AdditionGridManager.getThreeList() and does not depend on the
        // symptom.
        mMedicationAssistantGirdAdapter
                .updateData(AdditionGridManager.getThreeList());
        mNoScrollGridView.setAdapter(mMedicationAssistantGirdAdapter);

        mSymptomMedicalAdapter = new SymptomMedicalAdapter(this);
        mSymptomDiseaseAdapter = new SymptomDiseaseAdapter(this);
        mListMedical.setAdapter(mSymptomMedicalAdapter);
        mListDisease.setAdapter(mSymptomDiseaseAdapter);

        // The row position indexes straight into the medical adapter's mList, so that list must
        // match what the ListView shows; the clicked medicine's id travels under MEDICINE_ID.
        mListMedical.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int postition, long id) {
                Intent intent = new Intent(SymptomDetailActivity.this, MedicationDetailActivity.class);
                intent.putExtra("MEDICINE_ID",
                        getMedicalAdapter(SymptomDetailActivity.this).mList.get(postition).getMed_id());
                startActivity(intent);
            }
        });

        // Same position-to-id mapping for diseases, passing the disease id under DISEASE_ID.
        mListDisease.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int postition, long id) {
                Intent intent = new Intent(SymptomDetailActivity.this, DiseaseDetailActivity.class);
                intent.putExtra("DISEASE_ID",
                        getDiseaseAdapter(SymptomDetailActivity.this).mList.get(postition).getDis_id());
                startActivity(intent);
            }
        });

        // A retry reissues only the symptom-detail request, not the medicine or disease requests.
        setRequestRetryListener(new RequestRetryListener() {

            @Override
            public void performRetry() {
                fetchDetail(SymptomDetailActivity.this);
                setLoadingVisible(true);
            }
        });

    }

    @Override
    public void initState() {
        setTitleBarVisible(true);
        // Starts the detail request and opens on the summary tab.
        getDetail();
        setContentAttribute(mTextSummarize, mViewSummarize);

        // Hides the bottom section when EcardListHelper reports isHideLaobai or that the user has
        // no card.
        if(EcardListHelper.getInstance().isHideLaobai() || EcardListHelper.getInstance().hasNoCard()){
            findViewById(com.norvidor.zheb.R.id.view_bottom).setVisibility(View.GONE);
        }
    }

    /**
     * Resets all five labels to the unselected background and hides all five panels, then marks
     * btnText and shows view, so only one panel stays visible; tapping Reason, for example, leaves
     * just mViewReason shown. The selected label differs only by its background, since its text
     * color is set to the same dark gray as the others.
     */
    private void setContentAttribute(final TextView btnText, View view) {
        mTextSummarize.setTextColor(getResources().getColor(R.color.new_text_darkgray));
        mTextReason.setTextColor(getResources().getColor(R.color.new_text_darkgray));
        mTextMedical.setTextColor(getResources().getColor(R.color.new_text_darkgray));
        mTextDisease.setTextColor(getResources().getColor(R.color.new_text_darkgray));
        mTextResult.setTextColor(getResources().getColor(R.color.new_text_darkgray));

        mTextSummarize.setBackgroundResource(com.norvidor.zheb.R.drawable.new_common_button_whitlebg);
        mTextReason.setBackgroundResource(com.norvidor.zheb.R.drawable.new_common_button_whitlebg);
        mTextMedical.setBackgroundResource(com.norvidor.zheb.R.drawable.new_common_button_whitlebg);
        mTextDisease.setBackgroundResource(com.norvidor.zheb.R.drawable.new_common_button_whitlebg);
        mTextResult.setBackgroundResource(com.norvidor.zheb.R.drawable.new_common_button_whitlebg);

        mViewSummarize.setVisibility(View.GONE);
        mViewReason.setVisibility(View.GONE);
        mViewMedical.setVisibility(View.GONE);
        mViewDisease.setVisibility(View.GONE);
        mViewResult.setVisibility(View.GONE);

        btnText.setTextColor(getResources().getColor(R.color.new_text_darkgray));
        btnText.setBackgroundResource(com.norvidor.zheb.R.drawable.new_common_button_bg);

        view.setVisibility(View.VISIBLE);
    }

    /**
     * Posts the symptom id in a JbGetSymptomDetailEntity; the reply arrives in onDataResonse as
     * JbGetSymptomDetailRequest.Result, which hides the spinner and hands the data to updateInfo.
     */
    private void getDetail() {
        JbGetSymptomDetailRequest request = new JbGetSymptomDetailRequest();
        JbGetSymptomDetailEntity entity = new JbGetSymptomDetailEntity();
        entity.setSym_id(mSymptomID);
        addRequest(request, new PostDataCreator().getPostData(entity));
        setLoadingVisible(true);
    }

    /**
     * Builds a RESTful body carrying sym_id and an Authorization header built from the current
     * token; a token "abc" gives "Bearer abc". The reply goes to MedicinesListener, not to
     * onDataResonse.
     */
    private void getMedicies(String symptomId) {
        GetMedicinesBody body = new GetMedicinesBody();
        body.setSym_id(symptomId);
        body.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        addRequest(new RestfulRequest(body, new MedicinesListener(this)));
        setLoadingVisible(true);
    }

    /**
     * Dispatches by result type. Each branch hides the spinner for any result of its type but
     * updates the screen only when ret_code is 0, so a nonzero code leaves the earlier contents in
     * place. A null result is ignored and leaves the spinner as it was.
     */
    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            if (result instanceof JbGetSymptomDetailRequest.Result) {
                setLoadingVisible(false);
                JbGetSymptomDetailRequest.Result realResult = (JbGetSymptomDetailRequest.Result) result;
                if (realResult.ret_code == 0) {
                    SymptomWithBLOBs mSymptomWithBLOBs = realResult.mSymptomWithBLOBs;
                    updateInfo(mSymptomWithBLOBs);
                }
            }
            if(result instanceof JbGetSingleSymptomDetailRequest.Result){
                setLoadingVisible(false);
                JbGetSingleSymptomDetailRequest.Result realResult = (JbGetSingleSymptomDetailRequest.Result) result;
                if(realResult.ret_code == 0){
                    List<Disease> mDiseaseList = realResult.mDiseaseList;
                    // The disease list replaces the adapter contents, and notifyDataSetChanged
                    // redraws the list; row clicks read from this same list.
                    mSymptomDiseaseAdapter.update(mDiseaseList);
                    mSymptomDiseaseAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * A null info leaves the screen untouched. Each field is set inside its own try, so an
     * exception while reading or converting one field blanks only that panel and the others still
     * fill.
     */
    private void updateInfo(SymptomWithBLOBs info) {
        if (info != null) {
            setTitle(info.getSym_name());
            try {
                mTextSummarizeContent.setText(info.getSym_overview());
            } catch (Exception e) {
                mTextSummarizeContent.setText("");
            }
            try {
                mTextSummarizeContent.setText(info.getSym_overview());
            } catch (Exception e) {
                mTextSummarizeContent.setText("");
            }

            try {
                // Reason and diagnosis are treated as HTML and converted with Html.fromHtml, while
                // the overview is shown as plain text.
                mTextReasonContent.setText(Html.fromHtml(info.getSym_reason()));
            } catch (Exception e) {
                mTextReasonContent.setText("");
            }

            try {
                mTextResultContent.setText(Html.fromHtml(info.getSym_diagnosis()));
            } catch (Exception e) {
                mTextResultContent.setText("");
            }
        }
    }

    /**
     * The summary, reason and result tabs only switch panels. The medical and disease tabs act
     * only when their panel is hidden, so tapping the active tab again sends no repeat request,
     * while switching away and back sends a fresh one.
     */
    @Override
    public void onClick(View v) {
        if (v == mBtnSummarize) {
            setContentAttribute(mTextSummarize, mViewSummarize);
        }
        if (v == mBtnReason) {
            setContentAttribute(mTextReason, mViewReason);
        }
        if (v == mBtnMedical) {
            if (mViewMedical.getVisibility() == View.GONE) {
                setContentAttribute(mTextMedical, mViewMedical);
                getMedicies(mSymptomID);
            }
        }
        if (v == mBtnDisease) {
            if (mViewDisease.getVisibility() == View.GONE) {
                setContentAttribute(mTextDisease, mViewDisease);
                // Cached under a key built from the symptom id, so symptom "12" uses
                // "JbGetSingleSymptomDetailRequest12" and each symptom gets its own cache entry.
                // It asks for page 1 with up to 40 entries and get_flag 3.
                JbGetSingleSymptomDetailRequest request = new JbGetSingleSymptomDetailRequest();
                request.setShouldCache(true);
                request.setCacheKey("JbGetSingleSymptomDetailRequest"+ mSymptomID);
                JbGetSingleSymptomDetailEntity entity = new JbGetSingleSymptomDetailEntity();
                entity.setSym_id(mSymptomID);
                entity.setGet_flag(3);
                entity.setPage_no(1);
                entity.setPage_size(40);
                addRequest(request, new PostDataCreator().getPostData(entity));
                setLoadingVisible(true);
            }
        }
        if (v == mBtnResult) {
            setContentAttribute(mTextResult, mViewResult);
        }
    }

    /**
     * Holds the activity only weakly, so a late reply does not keep a finished activity alive;
     * once the activity is collected, the reply is dropped. A successful reply passes its data to
     * onMedicinesSuccess, while a non-success reply and a network error both only hide the
     * spinner.
     */
    public static class MedicinesListener extends StatusResponseListener<MedicineListResponse> {

        private WeakReference<SymptomDetailActivity> mReference;

        public MedicinesListener(SymptomDetailActivity reference) {
            mReference = new WeakReference<SymptomDetailActivity>(reference);
        }

        @Override
        public void onResponse(MedicineListResponse response) {
            SymptomDetailActivity activity = mReference.get();
            if (activity != null) {
                if (response.isSuccess()) {
                    // The raw cast relies on getData returning a ListData of MedicineInfo, which
                    // medicinesSuccess reads items from.
                    SymptomDetailActivity.onMedicinesSuccess(activity, (ListData) response.getData());
                } else {
                    SymptomDetailActivity.onMedicinesFailed(activity);
                }
            }
        }

        @Override
        public void onErrorResponse(VolleyError error, StatusResponseListener.ErrorMessage errorMessage) {
            SymptomDetailActivity activity = mReference.get();
            if (activity != null) {
                onMedicinesFailed(activity);
            }
        }
    }

    private void medicinesFailed() {
        setLoadingVisible(false);
    }

    /**
     * Static entry points that take an explicit activity reference, used by MedicinesListener and
     * the anonymous listeners to reach instance methods and fields.
     */
    public static void onMedicinesFailed(SymptomDetailActivity reference) {
        reference.medicinesFailed();
    }

    /**
     * Replaces the medicine list with the reply's items and redraws it; the row click handler
     * reads from this same adapter list.
     */
    private void medicinesSuccess(ListData<MedicineInfo> data) {
        setLoadingVisible(false);
        mSymptomMedicalAdapter.update(data.getItems());
        mSymptomMedicalAdapter.notifyDataSetChanged();
    }

    public static void onMedicinesSuccess(SymptomDetailActivity reference, ListData data) {
        reference.medicinesSuccess(data);
    }

    /**
     * Used by the retry listener to reissue the symptom-detail request.
     */
    public static void fetchDetail(SymptomDetailActivity reference) {
        reference.getDetail();
    }

    /**
     * Used by the row click handlers to turn a row position into an item id.
     */
    public static SymptomDiseaseAdapter getDiseaseAdapter(SymptomDetailActivity reference) {
        return reference.mSymptomDiseaseAdapter;
    }

    public static SymptomMedicalAdapter getMedicalAdapter(SymptomDetailActivity reference) {
        return reference.mSymptomMedicalAdapter;
    }

}
