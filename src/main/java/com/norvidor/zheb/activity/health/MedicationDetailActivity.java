/*
 * Shows the detail page for one product, either a medicine or a herb, depending on which id extra
 * the launching intent carries. onCreate reads both ids, and getDetail then sends one request. A
 * medicine goes through a RESTful call whose MedicineDetailListener calls back into
 * medicineSuccess or medicineFailed, while a herb goes through the base request queue and comes
 * back in onDataResonse. Both paths end in an updateInfo overload that reveals the root view,
 * shows the matching section and hides the other. The root stays hidden from initUI until a detail
 * loads, and the retry listener re-runs getDetail.
 */
package com.norvidor.zheb.activity.health;

import org.json.JSONObject;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.R;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.restful.RestfulRequest;
import com.norvidor.protocal.base.restful.StatusResponseListener;
import com.norvidor.protocal.base.restful.requestbody.GetMedicineDetailBody;
import com.norvidor.protocal.base.restful.response.MedicineDetailResponse;
import com.norvidor.protocal.foreground.request.JbGetHerbDetailRequest;
import com.norvidor.protocal.model.HerbWithBLOBs;
import com.norvidor.protocal.model.MedicineWithBLOBs;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

import java.lang.ref.WeakReference;

public class MedicationDetailActivity extends YiBaoBaseActivity
{
    public static final String EXTRA_FAMILY_ID = "get_family_id";
    public static final String EXTRA_PRODUCT_ID = "product_id";
    /**
     * Read in onCreate; when non-empty it takes precedence over EXTRA_HERT_ID, so an intent
     * carrying both ids shows the medicine.
     */
    public static final String EXTRA_MED_ID = "MEDICINE_ID";
    /**
     * Herb id, used only when EXTRA_MED_ID is missing or empty.
     */
    public static final String EXTRA_HERT_ID = "HERT_ID";
    private View mViewRoot;
    private TextView mTextName;
    private TextView mTextCompany;
    private ImageView mImageProduct;
    /**
     * Containers for the medicine fields and the herb fields; each updateInfo overload makes
     * exactly one of them visible.
     */
    private View mViewMedicine;
    private View mViewHerb;

    private TextView mTextMedSpec;
    private TextView mTextMedComponent;
    private TextView mTextMedIndication;
    private TextView mTextMedUsage;
    private TextView mTextMedTaboo;

    private TextView mTextHerbPart;
    private TextView mTextHerbComponent;
    private TextView mTextHerbFunction;
    private TextView mTextHerbUsage;
    private TextView mTextHerbTaboo;

    private String mMedicineID;
    private String mHertID;

    private MedicineWithBLOBs mMedicineInfo = null;
    private HerbWithBLOBs mHerbWithInfo = null;

    @Override
    public void initManager() {
        // Retry goes through reloadDetail, which sends whichever request getDetail picks, then
        // shows the loading state again.
        setRequestRetryListener(new RequestRetryListener() {
            @Override
            public void performRetry() {
                MedicationDetailActivity.reloadDetail(MedicationDetailActivity.this);
                setLoadingVisible(true);
            }
        });
    }

    @Override
    public void initState() {
        setTitleBarVisible(true);
        getDetail();
    }

    @Override
    public void initUI() {
        mViewRoot = findViewById(com.norvidor.zheb.R.id.root_view);
        mTextName = findViewById(com.norvidor.zheb.R.id.product_name);
        mTextCompany = findViewById(com.norvidor.zheb.R.id.product_company);
        mImageProduct = findViewById(com.norvidor.zheb.R.id.product_image);
        mViewMedicine = findViewById(com.norvidor.zheb.R.id.view_medicine);
        mViewHerb = findViewById(com.norvidor.zheb.R.id.view_herb);
        mTextMedSpec = findViewById(com.norvidor.zheb.R.id.med_spec);
        mTextMedComponent = findViewById(com.norvidor.zheb.R.id.med_component);
        mTextMedIndication = findViewById(com.norvidor.zheb.R.id.med_indication);
        mTextMedUsage = findViewById(com.norvidor.zheb.R.id.med_usage);
        mTextMedTaboo = findViewById(com.norvidor.zheb.R.id.med_taboo);
        mTextHerbPart = findViewById(com.norvidor.zheb.R.id.herb_part);
        mTextHerbComponent = findViewById(com.norvidor.zheb.R.id.herb_component);
        mTextHerbFunction = findViewById(com.norvidor.zheb.R.id.herb_function);
        mTextHerbUsage = findViewById(com.norvidor.zheb.R.id.herb_usage);
        mTextHerbTaboo = findViewById(com.norvidor.zheb.R.id.herb_taboo);

        // Kept hidden until an updateInfo call runs, so a failed load shows no empty detail
        // labels.
        mViewRoot.setVisibility(View.GONE);
    }

    /**
     * Only clears the loading indicator; the detail views keep what they showed before, which
     * after a first failure means the hidden root.
     */
    public void medicineFailed() {
        setLoadingVisible(false);
    }

    public void medicineSuccess(MedicineWithBLOBs medicine) {

        setLoadingVisible(false);
        updateInfo(medicine);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        // Either extra may be missing; getDetail treats null and empty the same through
        // TextUtils.isEmpty.
        mMedicineID = getIntent().getStringExtra(EXTRA_MED_ID);
        mHertID = getIntent().getStringExtra(EXTRA_HERT_ID);
        setContentView(com.norvidor.zheb.R.layout.activity_medication_detail);
    }

    /**
     * Picks the request by id, medicine first and herb otherwise; if both ids are empty no request
     * is sent and loading is never shown, so the page stays blank.
     */
    private void getDetail() {
        if (!TextUtils.isEmpty(mMedicineID)) {
            getMedicineDetail(mMedicineID);
        } else if (!TextUtils.isEmpty(mHertID)) {
            // The herb request is answered through onDataResonse rather than a listener, and the
            // posted JSON is built from the request object itself.
            JbGetHerbDetailRequest request = new JbGetHerbDetailRequest();
            request.setHerb_id(mHertID);
            JSONObject data = new PostDataCreator().getPostData(request);
            addRequest(request, data);
            setLoadingVisible(true);
        }
    }

    private void getMedicineDetail(String medicineId) {
        GetMedicineDetailBody body = new GetMedicineDetailBody();

        body.setMed_id(medicineId);
        // The token is read on every call, so a retry after the user's token changes sends the
        // current one as the Bearer value.
        body.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));

        // The listener holds the activity weakly, so an unfinished request does not keep a closed
        // page alive.
        addRequest(new RestfulRequest<MedicineDetailResponse>(body, new MedicineDetailListener(this)));
        setLoadingVisible(true);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Static entry point used by the retry listener; it re-runs getDetail on the given activity.
     */
    public static void reloadDetail(MedicationDetailActivity activity) {
        activity.getDetail();
    }

    /**
     * Visibility is switched before the null check, so a null medicine still reveals the page and
     * its medicine section but leaves every field as it was.
     */
    private void updateInfo(MedicineWithBLOBs medInfo){
        mViewRoot.setVisibility(View.VISIBLE);
        mViewMedicine.setVisibility(View.VISIBLE);
        mViewHerb.setVisibility(View.GONE);

        if (medInfo != null) {
            setTitle(medInfo.getMed_name());

            mTextName.setText(medInfo.getMed_name());
            String factory = medInfo.getMed_factory();
            String addr = medInfo.getFactory_addr();
            // Builds the company block from whichever parts exist: factory A and address B give
            // two lines, factory alone gives one line, and an address without a factory starts
            // with a line break.
            StringBuilder building = new StringBuilder();
            if (!TextUtils.isEmpty(factory)) {
                building.append("生产厂家：");
                building.append(factory);
            }

            if (!TextUtils.isEmpty(addr)) {
                building.append("\n");
                building.append("生产地址：");
                building.append(addr);
            }
            // Hidden when neither factory nor address is present, that is when the builder is
            // empty.
            mTextCompany.setVisibility(building.length() > 0 ? View.VISIBLE : View.GONE);
            mTextCompany.setText(building);

            // Loads the remote image with medical_default_big as placeholder and
            // medical_null_default on error; with no URL the view is hidden but still reset to the
            // empty image so a previous picture is not kept.
            if (!TextUtils.isEmpty(medInfo.getImg_src())) {
                mImageProduct.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager, mImageProduct, medInfo.getImg_src(),
                        R.drawable.medical_default_big, R.drawable.medical_null_default);
            } else {
                mImageProduct.setVisibility(View.GONE);
                mImageProduct.setImageResource(R.drawable.medical_null_default);
            }

            // Each field is parsed as HTML on its own, and any exception while parsing blanks just
            // that field instead of aborting the rest of the update.
            try {
                mTextMedSpec.setText(Html.fromHtml(medInfo.getMed_spec()));
            } catch (Exception e) {
                mTextMedSpec.setText("");
            }

            try {
                mTextMedComponent.setText(Html.fromHtml(medInfo.getMed_component()));
            } catch (Exception e) {
                mTextMedComponent.setText("");
            }

            try {
                // The indication label is filled from the action field.
                mTextMedIndication.setText(Html.fromHtml(medInfo.getMed_action()));
            } catch (Exception e) {
                mTextMedIndication.setText("");
            }

            try {
                mTextMedUsage.setText(Html.fromHtml(medInfo.getMed_usage()));
            } catch (Exception e) {
                mTextMedUsage.setText("");
            }

            try {
                mTextMedTaboo.setText(Html.fromHtml(medInfo.getMed_taboo()));
            } catch (Exception e) {
                mTextMedTaboo.setText("");
            }
        }
    }

    /**
     * Herb counterpart with the same visibility switch and null handling, but the company line is
     * always hidden here.
     */
    private void updateInfo(HerbWithBLOBs medInfo){
        mViewRoot.setVisibility(View.VISIBLE);
        mViewMedicine.setVisibility(View.GONE);
        mViewHerb.setVisibility(View.VISIBLE);

        if (medInfo != null) {
            setTitle(medInfo.getHerb_name());
            mTextName.setText(medInfo.getHerb_name());
            mTextCompany.setVisibility(View.GONE);


            // Same image rule as the medicine view, with the null and empty check written out by
            // hand.
            if (medInfo.getImg_src()!=null && !medInfo.getImg_src().equals("")) {
                mImageProduct.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager, mImageProduct, medInfo.getImg_src(),
                        R.drawable.medical_default_big, R.drawable.medical_null_default);
            } else {
                mImageProduct.setVisibility(View.GONE);
                mImageProduct.setImageResource(R.drawable.medical_null_default);
            }

            // As for medicines, each HTML field falls back to an empty string on its own.
            try {
                mTextHerbPart.setText(Html.fromHtml(medInfo.getHerb_part()));
            } catch (Exception e) {
                mTextHerbPart.setText("");
            }

            try {
                mTextHerbComponent.setText(Html.fromHtml(medInfo.getHerb_component()));
            } catch (Exception e) {
                mTextHerbComponent.setText("");
            }

            try {
                mTextHerbFunction.setText(Html.fromHtml(medInfo.getHerb_function()));
            } catch (Exception e) {
                mTextHerbFunction.setText("");
            }

            try {
                mTextHerbUsage.setText(Html.fromHtml(medInfo.getHerb_usage()));
            } catch (Exception e) {
                mTextHerbUsage.setText("");
            }

            try {
                mTextHerbTaboo.setText(Html.fromHtml(medInfo.getHerb_taboo()));
            } catch (Exception e) {
                mTextHerbTaboo.setText("");
            }

        }
    }

    /**
     * 获取药品和保健品回调
     */
    public static class MedicineDetailListener extends StatusResponseListener<MedicineDetailResponse>
    {

        /**
         * Weak handle to the page; a cleared reference means the activity was collected and the
         * response is dropped.
         */
        private WeakReference<MedicationDetailActivity> mReference;

        public MedicineDetailListener(MedicationDetailActivity activity) {
            mReference = new WeakReference<MedicationDetailActivity>(activity);
        }

        @Override
        public void onErrorResponse(VolleyError error, ErrorMessage errorMsg) {
            // 错误返回
            MedicationDetailActivity activity = mReference.get();
            if(activity != null)
                activity.medicineFailed();
        }

        @Override
        public void onResponse(MedicineDetailResponse response) {
            // 成功返回
            MedicationDetailActivity activity = mReference.get();
            if(activity == null) {     // 对象已被回收
                return;
            }

            // A response can arrive yet still report failure; then loading is cleared and the
            // server's message is shown as a toast.
            if(response.isSuccess()) {
                activity.medicineSuccess(response.getData());
            } else {
                activity.medicineFailed();
                Toaster.show(response.getMsg());
            }
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult data) {
        // Handles only the herb detail result; loading is cleared for any herb result, but the
        // page is filled only when ret_code is 0, otherwise it stays as it was with no message.
        if (data != null) {
            if (data instanceof JbGetHerbDetailRequest.Result) {
                setLoadingVisible(false);
                JbGetHerbDetailRequest.Result mResult = (JbGetHerbDetailRequest.Result) data;
                if (mResult.ret_code == 0) {
                    mHerbWithInfo = mResult.mHerbWithBLOBs;
                    updateInfo(mHerbWithInfo);
                }
            }
        }
    }
}
