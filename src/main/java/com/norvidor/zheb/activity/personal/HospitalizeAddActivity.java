/*
 * Shows a form for creating, viewing or editing one medical visit record of a family member: an
 * outpatient visit (门诊), a hospital stay (住院) or a drug purchase (购药). onCreate reads the record
 * id, family member and source from the intent. initUI binds the views, and initState sets
 * editability and the picture grid, then loads the record when an id was given. Field rows open a
 * date wheel or other activities whose results return through onActivityResult. The save menu
 * checks the fields for the chosen type, uploads local pictures when the source is manual input,
 * and sends SaveHospitalizeMultiRequest; back presses may first ask for confirmation.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belvodor.lib.ui.dialog.NormalDialog;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.usecase.UseCase;
import com.norvidor.base_utils.usecase.UseCaseHandler;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbGetHospitalizeDetailRequest;
import com.norvidor.protocal.model.HosImg;
import com.norvidor.protocal.model.HospitalizeListExt;
import com.norvidor.protocal.model.ImgUrl;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.dialog.WheelDateSelectedDialog;
import com.norvidor.zheb.activity.personal.adapter.PicGridViewAdapter;
import com.norvidor.zheb.activity.personal.request.SaveHospitalizeMultiRequest;
import com.norvidor.zheb.common.PickerDate;
import com.norvidor.zheb.newarch.data.entity.FileUpload;
import com.norvidor.zheb.utils.uploadusecase.Bucket;
import com.norvidor.zheb.utils.uploadusecase.FileUploadUseCase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import per.goweii.layer.core.Layer;

/**
 * The text of mTvType decides which rows are visible and which fields are checked and sent on
 * save, so the type label and the field rows must stay consistent.
 */
public class HospitalizeAddActivity extends YiBaoBaseAutoSizeActivity {

    /**
     * When this extra is present, the screen loads and edits that record; when it is absent, it
     * creates a new one.
     */
    public static final String EXTRA_ID = "hospitalize_id";
    public static final String EXTRA_FAMILY = "family";
    /**
     * Read with FROM_INPUT as the default, so a missing extra means manual input.
     */
    public static final String EXTRA_FROM = "from_type";

    /**
     * On save, FROM_INPUT becomes hospitalize_from 0 and any other value becomes 1.
     */
    public static final int FROM_INPUT = 0; //输入
    public static final int FROM_TPA = 1; //tpa

    /**
     * Request codes for startActivityForResult. The field codes 835–839 passed to
     * InputTreamentInfoActivity are a separate value space that is read back from the result data,
     * not from the request code.
     */
    public static final int REQUEST_TREAM_TYPE = 833;
    public static final int REQUEST_TREAM_INFO = 834;
    public static final int REQUEST_PIC = 835;
    public static final int REQUEST_PIC_TPA = 836;

    private View mLayoutType;
    private View mLayoutTime;
    private View mLayoutInHospitalTime;
    private View mLayoutOutHospitalTime;
    private View mLayoutHospital;
    private View mLayoutDepart;
    private View mLayoutTreamName;
    private View mLayoutTreamMidical;
    private View mLayoutDrugsStore;


    private TextView mTvType;
    private TextView mTvTime;
    private TextView mTvHospital;
    private TextView mTvDepart;
    private TextView mTvTreamentName;
    private TextView mTvTreamentMedical;
    private GridView mGridView;

    private TextView mTvDrugsStore;
    private TextView mTvInHospitalTime;
    private TextView mTvOutHospitalTime;

    private PicGridViewAdapter mPicGridViewAdapter;
    private WheelDateSelectedDialog mWheelDateDialog;

    /**
     * Stays null until a detail response with ret_code 0 arrives, so it is null for new records
     * and for loads that failed or are still pending.
     */
    private HospitalizeListExt mHospitalizeListExt;
    private FamilyExtra mFamilyExtra;
    private String mHospitalizeId;
    /**
     * Set by updateInfo to the id of every non-null image loaded from the server, and sent
     * unchanged as del_img_ids; it stays null for a new record.
     */
    private List<String> mListDelImgID;
    public int mFromType = FROM_INPUT;//来源 1：tpa 0:其他

    /**
     * One use case instance is reused for every save that uploads pictures.
     */
    private FileUploadUseCase fileUploadUseCase = new FileUploadUseCase();

    /**
     * Returns true when it has shown the exit confirmation and so consumed the back action. A
     * loaded record asks only when it belongs to the user, came from TPA and has deal_state 0.
     * With no loaded record, it asks only when there is also no id (a new record). An id whose
     * detail has not arrived lets the back action through.
     */
    private boolean backPressed() {
        if (mHospitalizeListExt != null) {
            if (mFamilyExtra.is_self && mFromType == FROM_TPA &&
                    mHospitalizeListExt.getDeal_state() != null &&
                    mHospitalizeListExt.getDeal_state() == 0) { // tpa过来的需要自己确认
                showConfirmDialog();
                return true;
            }
        } else {
            if (TextUtils.isEmpty(mHospitalizeId)) {
                showConfirmDialog();
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing for a new record. Otherwise it queues the detail request and shows loading; the
     * result comes back in onDataResponse, and the retry listener set in initManager calls this
     * again.
     */
    private void getHospitalize() {
        if (!TextUtils.isEmpty(mHospitalizeId)) {
            final JbGetHospitalizeDetailRequest request = new JbGetHospitalizeDetailRequest();
            request.setHospitalize_id(mHospitalizeId);
            addRequest(request, new PostDataCreator().getPostData(request));
            setLoadingVisible(true);
        }
    }

    /**
     * Maps the numeric type to its label: 2 gives 住院, 3 gives 购药, and anything else, including
     * null, gives 门诊. It is the inverse of the no-argument getHospitalizeType at the end of the
     * class.
     */
    private String getHospitalizeType(HospitalizeListExt hospitalizeListExt) {
        if (hospitalizeListExt.getHospitalize_type() != null &&
                hospitalizeListExt.getHospitalize_type() == 2) {
            return "住院";
        } else {
            if (hospitalizeListExt.getHospitalize_type() != null &&
                    hospitalizeListExt.getHospitalize_type() == 3) {
                return "购药";
            } else {
                return "门诊";
            }
        }
    }

    /**
     * Returns an empty string for blank text or the placeholder 未设置, so the date wheel can skip
     * the admission/discharge cross-check when the other date is not set.
     */
    private String getInHospotalTime() {
        String inHos = mTvInHospitalTime.getText().toString().trim();
        if (TextUtils.isEmpty(inHos) || inHos.equals("未设置")) {
            return "";
        }
        return inHos;
    }

    private String getOutHospitalTime() {
        String outHos = mTvOutHospitalTime.getText().toString().trim();
        if (TextUtils.isEmpty(outHos) || outHos.equals("未设置")) {
            return "";
        }
        return outHos;
    }

    /**
     * Static accessors used by lambdas and listeners to reach private state of the given instance.
     */
    public static HospitalizeListExt getHospitalizeListExt(HospitalizeAddActivity activity) {
        return activity.mHospitalizeListExt;
    }

    public static void loadHospitalize(HospitalizeAddActivity activity) {
        activity.getHospitalize();
    }

    /**
     * Checks the form and stops at the first failing check with a message. Outpatient needs a
     * visit date not later than today, a hospital and a department. Inpatient needs admission and
     * discharge dates, both not later than today, and a hospital. Drug purchase needs a date not
     * later than today and a store name. Every type needs a disease name, while the dose
     * description is optional.
     */
    private void saveHospitalizeInfo() {
        String strType = mTvType.getText().toString().trim();
        if (TextUtils.isEmpty(strType)) {
            showMessage("请选择就医类型");
            return;
        }

        // Only the fields that belong to the chosen type are filled below; the others are left at
        // the request's defaults.
        SaveHospitalizeMultiRequest multiRequest = new SaveHospitalizeMultiRequest();

        // An unknown or empty label counts as type 1, so it is checked as an outpatient visit.
        int type = getHospitalizeType();
        if (type == 1) {
            String hosTime = mTvTime.getText().toString().trim();
            // A true result from PickerDate.compareDate means the date is rejected as later than
            // today.
            if (PickerDate.compareDate(TimeUtil.stringToDate(hosTime))) {
                showMessage("请选择正确的日期,不可大于当前日期");
                return;
            }
            String hosName = mTvHospital.getText().toString().trim();
            if (TextUtils.isEmpty(hosName)) {
                showMessage("请输入就诊医院");
                return;
            }
            String strDepartment = mTvDepart.getText().toString().trim();
            if (TextUtils.isEmpty(strDepartment)) {
                showMessage("请输入就诊科室");
                return;
            }

            multiRequest.hospital_name = hosName;
            multiRequest.hos_date = hosTime;
            multiRequest.hos_dept = strDepartment;

        } else {
            if (type == 2) { //住院
                // Both dates must be non-empty before the future-date checks run on them.
                String inTime = mTvInHospitalTime.getText().toString().trim();
                if (TextUtils.isEmpty(inTime)) {
                    showMessage("请选择住院时间");
                    return;
                }

                String outTime = mTvOutHospitalTime.getText().toString().trim();
                if (TextUtils.isEmpty(outTime)) {
                    showMessage("请选择出院时间");
                    return;
                }
                if (PickerDate.compareDate(TimeUtil.stringToDate(inTime))) {
                    showMessage("请选择正确的日期,不可大于当前日期");
                    return;
                }
                if (PickerDate.compareDate(TimeUtil.stringToDate(outTime))) {
                    showMessage("请选择正确的日期,不可大于当前日期");
                    return;
                }

                String hosName = mTvHospital.getText().toString().trim();
                if (TextUtils.isEmpty(hosName)) {
                    showMessage("请输入就诊医院");
                    return;
                }
                multiRequest.hospital_name = hosName;

                // A hospital stay sends its admission date in hos_date, the same field that other
                // types use for their single date, and its discharge date in out_date.
                multiRequest.hos_date = inTime;
                multiRequest.out_date = outTime;

            } else if (type == 3) { //购药

                String hosTime = mTvTime.getText().toString().trim();
                if (PickerDate.compareDate(TimeUtil.stringToDate(hosTime))) {
                    showMessage("请选择正确的日期,不可大于当前日期");
                    return;
                }
                String drugStore = mTvDrugsStore.getText().toString().trim();
                if (TextUtils.isEmpty(drugStore)) {
                    showMessage("请输入药店名称");
                    return;
                }

                // The store name goes into hospital_name, which is why updateInfo copies
                // hospital_name into both the hospital row and the store row.
                multiRequest.hospital_name = drugStore;
                multiRequest.hos_date = hosTime;
            }
        }
        String treamentName = mTvTreamentName.getText().toString();
        // Compared without trimming, so only an exactly empty field is rejected.
        if (treamentName.equals("")) {
            showMessage("请输入疾病名称");
            return;
        }
        String treamentMedical = mTvTreamentMedical.getText().toString();
        multiRequest.disease_name = treamentName;
        multiRequest.dose_desc = treamentMedical;
        multiRequest.hospitalize_type = type;
        multiRequest.member_user_id = mFamilyExtra.member_user_id;
        multiRequest.hospitalize_id = mHospitalizeId;
        // Carries every image id captured by updateInfo, whether or not the user changed the
        // pictures.
        multiRequest.del_img_ids = mListDelImgID;
        // For manual input this list is replaced by the upload results before sending; TPA saves
        // send the adapter's list as is.
        multiRequest.img_list = mPicGridViewAdapter.getImgList();
        multiRequest.hospitalize_from = mFromType == FROM_INPUT ? 0 : 1;
        // Every save sends deal_state 1; deal_state 0 is the value that makes backPressed and
        // updateInfo treat a TPA record as awaiting the user's confirmation.
        multiRequest.deal_state = 1;
        // Loading is shown before both branches. It is hidden in onDataResponse when the save
        // answers, or in onError when the upload fails.
        setLoadingVisible(true);

        // Manual input first uploads the adapter's local paths to the HEALTH_RECORD bucket. The
        // save request is sent only from onSuccess, so it carries the uploaded URLs.
        if (mFromType == FROM_INPUT) {
            UseCaseHandler.getInstance().execute(fileUploadUseCase, new FileUploadUseCase.RequestValues(
                            mPicGridViewAdapter.getPathList(), Bucket.HEALTH_RECORD, true),
                    new UseCase.UseCaseCallback<FileUploadUseCase
                            .ResponseValue>() {
                        @Override
                        public void onSuccess(FileUploadUseCase
                                                      .ResponseValue response) {
                            // Builds one ImgUrl per upload result, in order. For example, three
                            // uploaded files give an img_list of three URLs, which replaces the
                            // adapter list set earlier.
                            List<ImgUrl> list = new ArrayList<>();
                            List<FileUpload> uploadList = response.getUploadList();

                            int count = uploadList.size();
                            for (int i = 0; i < count; i++) {
                                FileUpload fileUpload = uploadList.get(i);

                                ImgUrl imgUrl = new ImgUrl();
                                imgUrl.setImg_src(fileUpload.getUrl());
                                list.add(imgUrl);
                            }

                            multiRequest.img_list = list;
                            // The answer arrives in onDataResponse as a MultiRequestResult.
                            addMultiRequest(multiRequest);
                        }

                        @Override
                        public void onError(String errorMessage) {
                            // On upload failure no save request is sent, and the form stays
                            // editable so the user can try again.
                            showMessage(errorMessage);
                            setLoadingVisible(false);
                        }

                        @Override
                        public void onProgress(int progress, int total) {
                            // Shows progress as a count, for example 2/5 after two of five files.
                            setLoadingVisible(true, progress + "/" + total);
                        }
                    });

        } else {
            addMultiRequest(multiRequest);
        }

    }

    /**
     * Toggles all nine field rows together. The picture grid is not affected here; it follows the
     * flags passed to PicGridViewAdapter.
     */
    private void setClickAble(boolean clickAble) {
        mLayoutType.setClickable(clickAble);
        mLayoutTime.setClickable(clickAble);
        mLayoutInHospitalTime.setClickable(clickAble);
        mLayoutOutHospitalTime.setClickable(clickAble);
        mLayoutHospital.setClickable(clickAble);
        mLayoutDepart.setClickable(clickAble);
        mLayoutTreamName.setClickable(clickAble);
        mLayoutTreamMidical.setClickable(clickAble);
        mLayoutDrugsStore.setClickable(clickAble);
    }

    /**
     * 切换布局类型
     */
    private void showAddTreamentType() {
        // Each case sets every row and its separator explicitly: 门诊 shows the date, hospital and
        // department; 住院 shows the hospital, admission and discharge; 购药 shows the date and store.
        // An empty or unknown label leaves the visibility unchanged.
        String strType = mTvType.getText().toString().trim();
        if (!TextUtils.isEmpty(strType)) {
            switch (strType) {
                case "门诊": //门诊
                    mLayoutTime.setVisibility(View.VISIBLE);
                    findViewById(R.id.view_seperator_time).setVisibility(View.VISIBLE);
                    mLayoutDrugsStore.setVisibility(View.GONE);
                    findViewById(R.id.view_seperator_drugsname).setVisibility(View.GONE);
                    mLayoutHospital.setVisibility(View.VISIBLE);
                    findViewById(R.id.view_seperator_hospital).setVisibility(View.VISIBLE);
                    mLayoutDepart.setVisibility(View.VISIBLE);
                    findViewById(R.id.view_seperator_depart).setVisibility(View.VISIBLE);
                    mLayoutInHospitalTime.setVisibility(View.GONE);
                    findViewById(R.id.view_seperator_in_time).setVisibility(View.GONE);
                    mLayoutOutHospitalTime.setVisibility(View.GONE);
                    findViewById(R.id.view_seperator_out_time).setVisibility(View.GONE);
                    break;
                case "住院": //住院
                    mLayoutTime.setVisibility(View.GONE);
                    findViewById(R.id.view_seperator_time).setVisibility(View.GONE);
                    mLayoutDrugsStore.setVisibility(View.GONE);
                    findViewById(R.id.view_seperator_drugsname).setVisibility(View.GONE);
                    mLayoutHospital.setVisibility(View.VISIBLE);
                    findViewById(R.id.view_seperator_hospital).setVisibility(View.VISIBLE);
                    mLayoutDepart.setVisibility(View.GONE);
                    findViewById(R.id.view_seperator_depart).setVisibility(View.GONE);
                    mLayoutInHospitalTime.setVisibility(View.VISIBLE);
                    findViewById(R.id.view_seperator_in_time).setVisibility(View.VISIBLE);
                    mLayoutOutHospitalTime.setVisibility(View.VISIBLE);
                    findViewById(R.id.view_seperator_out_time).setVisibility(View.VISIBLE);
                    break;
                case "购药": //购药
                    mLayoutTime.setVisibility(View.VISIBLE);
                    findViewById(R.id.view_seperator_time).setVisibility(View.VISIBLE);
                    mLayoutDrugsStore.setVisibility(View.VISIBLE);
                    findViewById(R.id.view_seperator_drugsname).setVisibility(View.VISIBLE);
                    mLayoutHospital.setVisibility(View.GONE);
                    findViewById(R.id.view_seperator_hospital).setVisibility(View.GONE);
                    mLayoutDepart.setVisibility(View.GONE);
                    findViewById(R.id.view_seperator_depart).setVisibility(View.GONE);
                    mLayoutInHospitalTime.setVisibility(View.GONE);
                    findViewById(R.id.view_seperator_in_time).setVisibility(View.GONE);
                    mLayoutOutHospitalTime.setVisibility(View.GONE);
                    findViewById(R.id.view_seperator_out_time).setVisibility(View.GONE);
                    break;
            }
        }
    }

    //返回是提示
    private void showConfirmDialog() {
        // The tip depends on the source: manual input warns about an incomplete record, and other
        // sources warn about missing pictures.
        String tip = mFromType == FROM_INPUT? "亲，您的就医记录未填写完整，确认要退出吗?" : "亲，您还没有完善影像，确认要退出吗?";
        NormalDialog dialog = new NormalDialog(this);
        dialog.setCancelTitle("取消");
        dialog.setConfirmTitle("确定");
        dialog.setTitle(tip);
        dialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
            @Override
            public void onClickNo(@NonNull Layer layer) {
                layer.dismiss();
            }

            @Override
            public void onClickYes(@NonNull Layer layer) {
                layer.dismiss();
                // Confirming closes the screen without saving anything.
                finish();
            }
        });
        dialog.show();
    }

    /**
     * 选择时间
     */
    private void showWheelDateDialog(final TextView tv, final int type) {
        // The dialog is created once and reused, but its listener is replaced on every call, so
        // the lambda always writes to the current tv and follows the current type.
        if (null == mWheelDateDialog) {
            mWheelDateDialog = new WheelDateSelectedDialog(this);
        }
        mWheelDateDialog.setDateSelectedListener(date -> {
            // A true result from the one-argument compareDate rejects the picked date as later
            // than now, before any type-specific check.
            if (!TimeUtil.compareDate(date)) { //走时间对比
                // Type 0 is the single visit date and has no cross-check.
                if (type == 0) {
                    tv.setText(TimeUtil.getDateYmd(date));
                } else if (type == 1) { //住院时间
                    String outTime = getOutHospitalTimeOf(HospitalizeAddActivity.this);
                    if (!TextUtils.isEmpty(outTime)) { //对比出院时间
                        // An admission date is rejected when compareDate(date, discharge) is true,
                        // and a discharge date is accepted only when compareDate(date, admission)
                        // is true. Each check runs only when the other date is set, and both
                        // failures show the same message.
                        if (TimeUtil.compareDate(date, TimeUtil.stringToDate(outTime))) {
                            showMessage("住院时间不能大于出院时间");
                        } else {
                            tv.setText(TimeUtil.getDateYmd(date));
                        }
                    } else {
                        tv.setText(TimeUtil.getDateYmd(date));
                    }
                } else if (type == 2) { //出院时间
                    String inTime = getInHospitalTimeOf(HospitalizeAddActivity.this);
                    if (!TextUtils.isEmpty(inTime)) { //对比住院时间
                        if (!TimeUtil.compareDate(date, TimeUtil.stringToDate(inTime))) {
                            showMessage("住院时间不能大于出院时间");
                        } else {
                            tv.setText(TimeUtil.getDateYmd(date));
                        }
                    } else {
                        tv.setText(TimeUtil.getDateYmd(date));
                    }
                }
            } else {
                showMessage("输入时间不能大于当前时间");
            }
        });

        mWheelDateDialog.show();
        mWheelDateDialog.setCurrentDate(tv);
    }

    public static String getInHospitalTimeOf(HospitalizeAddActivity activity) {
        return activity.getInHospotalTime();
    }

    public static String getOutHospitalTimeOf(HospitalizeAddActivity activity) {
        return activity.getOutHospitalTime();
    }

    /**
     * Fills every row whatever the type, including hidden ones. hos_date fills both the visit date
     * and the admission date, hospital_name fills both the hospital and the store, and a null
     * out_date leaves the discharge row empty.
     */
    private void updateInfo(HospitalizeListExt hospitalizeListExt) {
        if (hospitalizeListExt != null) {
            mTvType.setText(getHospitalizeType(hospitalizeListExt));
            // Called right after the type label is set, so the visible rows match the loaded
            // record before the other fields are filled.
            showAddTreamentType();
            mTvTime.setText(TimeUtil.getDateYmd(hospitalizeListExt.getHos_date()));
            mTvInHospitalTime.setText(TimeUtil.getDateYmd(hospitalizeListExt.getHos_date()));
            mTvOutHospitalTime.setText(hospitalizeListExt.getOut_date() == null ? "" :
                    TimeUtil.getDateYmd(hospitalizeListExt.getOut_date()));
            mTvHospital.setText(
                    TextUtils.isEmpty(hospitalizeListExt.getHospital_name()) ? "" :
                            hospitalizeListExt.getHospital_name());
            mTvDepart.setText(TextUtils.isEmpty(hospitalizeListExt.getHos_dept()) ? "" :
                    hospitalizeListExt.getHos_dept());
            mTvDrugsStore.setText(
                    TextUtils.isEmpty(hospitalizeListExt.getHospital_name()) ? "" :
                            hospitalizeListExt.getHospital_name());
            mTvTreamentName.setText(hospitalizeListExt.getDisease_name());
            mTvTreamentMedical.setText(hospitalizeListExt.getDose_desc());
            // Recreated on each load, so a retry does not accumulate ids from an earlier response.
            mListDelImgID = new ArrayList<>();

            List<HosImg> listPics = hospitalizeListExt.getImg_list();
            List<ImgUrl> urls = new ArrayList<>();
            for (HosImg pic : listPics) {
                // Null entries are skipped, so they appear neither as pictures nor in del_img_ids.
                if (pic != null) {
                    ImgUrl url = new ImgUrl(pic.getImg_src());
                    urls.add(url);
                    mListDelImgID.add(pic.getHos_img_id());
                }
            }

            // Uses the same condition as backPressed, so the picture hint shows exactly when
            // leaving would ask for confirmation.
            if (mFamilyExtra.is_self && mFromType == FROM_TPA &&
                    hospitalizeListExt.getDeal_state() != null &&
                    hospitalizeListExt.getDeal_state() == 0) { // tpa过来的需要自己确认
                findViewById(R.id.iv_treament_pic_tip2).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.iv_treament_pic_tip2).setVisibility(View.GONE);
            }

            // Replaces the adapter's pictures with the server images.
            mPicGridViewAdapter.updatePic(urls);
            mPicGridViewAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void initManager() {
        // A new record starts with today's date; updateInfo overwrites it when a record loads.
        mTvTime.setText(TimeUtil.getDateYmd(new Date()));
        setRequestRetryListener(new RequestRetryListener() {
            @Override
            public void performRetry() {
                HospitalizeAddActivity.this.getHospitalize();
            }
        });
    }

    @Override
    public void initState() {

        // The title is chosen only by whether an id was passed, not by whether the load succeeds.
        if (!TextUtils.isEmpty(mHospitalizeId)) {
            setTitle("就医详情");
        } else {
            setTitle("新增就医记录");
        }
        setTitleBarVisible(true);

        final boolean showEdit;
        // Editing is offered when the member is an old member or is the current user. In that case
        // the save menu (id 0) appears, and the rows are clickable only when opFamilyHealth is
        // set. Otherwise there is no save menu and all rows are locked.
        if (mFamilyExtra.is_old_member ||
                Objects.equals(mFamilyExtra.member_user_id,
                        UserStateHelper.getInstance().getUserId())) {
            showEdit = true;
            setTitleMenu(0, "保存");
            setClickAble(mFamilyExtra.opFamilyHealth);
        } else {
            showEdit = false;
            setClickAble(false);
        }
        // Both adapter flags follow showEdit, so picture editing does not depend on
        // opFamilyHealth.
        mPicGridViewAdapter = new PicGridViewAdapter(this, showEdit, showEdit);
        mGridView.setAdapter(mPicGridViewAdapter);

        // For manual input, the add tile opens UploadVideoMaterialActivity (REQUEST_PIC). For TPA
        // it opens CloudImageGridActivity (REQUEST_PIC_TPA), but only when a loaded record has a
        // divisional_case_no; otherwise the tap does nothing.
        mPicGridViewAdapter.setAddListener(() -> {
            if (mFromType == FROM_INPUT) {
                startActivityForResult(new Intent(HospitalizeAddActivity.this, UploadVideoMaterialActivity.class)
                                .putExtra("physical", ""),
                        REQUEST_PIC);
            } else {
                if (getHospitalizeListExt(HospitalizeAddActivity.this) != null &&
                        getHospitalizeListExt(HospitalizeAddActivity.this).getDivisional_case_no() != null) {
                    startActivityForResult(new Intent(HospitalizeAddActivity.this, CloudImageGridActivity.class)
                                    .putExtra("divisional_case_no", getHospitalizeListExt(HospitalizeAddActivity.this).getDivisional_case_no()),
                            REQUEST_PIC_TPA);
                }
            }
        });

        // Defaults to 门诊 before the load, so a new record starts with the outpatient rows; a
        // loaded record overrides this in updateInfo.
        mTvType.setText("门诊");
        showAddTreamentType();
        getHospitalize();
    }

    @Override
    public void initUI() {
        // initState reads mGridView and mTvType, so these views must be bound here first. All nine
        // rows send clicks to onClick.
        mLayoutType = findViewById(R.id.layout_treament_type);
        mLayoutTime = findViewById(R.id.layout_treament_time);
        mLayoutHospital = findViewById(R.id.layout_treament_hospital);
        mLayoutDepart = findViewById(R.id.layout_treament_depart);
        mLayoutTreamName = findViewById(R.id.layout_treament_name);
        mLayoutTreamMidical = findViewById(R.id.layout_treament_medical);
        mLayoutDrugsStore = findViewById(R.id.layout_drugstore);
        mLayoutInHospitalTime = findViewById(R.id.layout_in_hospital_time);
        mLayoutOutHospitalTime = findViewById(R.id.layout_out_hospital_time);

        mLayoutType.setOnClickListener(this);
        mLayoutTime.setOnClickListener(this);
        mLayoutHospital.setOnClickListener(this);
        mLayoutDepart.setOnClickListener(this);
        mLayoutTreamName.setOnClickListener(this);
        mLayoutTreamMidical.setOnClickListener(this);
        mLayoutDrugsStore.setOnClickListener(this);
        mLayoutInHospitalTime.setOnClickListener(this);
        mLayoutOutHospitalTime.setOnClickListener(this);

        mTvType = (TextView) findViewById(R.id.tv_treament_type_value);
        mTvTime = (TextView) findViewById(R.id.treament_time);
        mTvHospital = (TextView) findViewById(R.id.treament_hospital);
        mTvDepart = (TextView) findViewById(R.id.treament_department);
        mTvTreamentName = (TextView) findViewById(R.id.treament_name);
        mTvTreamentMedical = (TextView) findViewById(R.id.treament_medical);
        mTvDrugsStore = (TextView) findViewById(R.id.tv_drugstore);
        mTvInHospitalTime = (TextView) findViewById(R.id.tv_in_hospital_time);
        mTvOutHospitalTime = (TextView) findViewById(R.id.tv_out_hospital_time);

        mGridView = (GridView) findViewById(R.id.treament_pic_gridview);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled child screen leaves the form unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TREAM_TYPE) { //确定了就医类型
                if (data != null) {
                    // The new label re-runs the layout switch so that the rows match the chosen
                    // type.
                    mTvType.setText(SelectTreamentTypeActivity.getData(data));
                    showAddTreamentType();
                }
            } else {
                if (requestCode == REQUEST_TREAM_INFO) {
                    if (data != null) {
                        String result = InputTreamentInfoActivity.getInfoValue(data);
                        // The field code echoed in the result picks the target row. The codes
                        // match those passed in onClick, for example 836 fills the department, and
                        // an unknown code is ignored.
                        switch (InputTreamentInfoActivity.getType(data)) {
                            case 835:
                                mTvHospital.setText(result);
                                break;
                            case 836:
                                mTvDepart.setText(result);
                                break;
                            case 837:
                                mTvTreamentName.setText(result);
                                break;
                            case 838:
                                mTvTreamentMedical.setText(result);
                                break;
                            case 839:
                                mTvDrugsStore.setText(result);
                                break;
                        }
                    }
                } else if (requestCode == REQUEST_PIC) {
                    if (data != null) {
                        // Manual uploads come back under img_urls and cloud picks under
                        // select_imagelist; both are added to the existing pictures rather than
                        // replacing them.
                        List<ImgUrl> mlistImgs = (ArrayList<ImgUrl>) data
                                .getSerializableExtra("img_urls");
                        mPicGridViewAdapter.addPics(mlistImgs);

                        mPicGridViewAdapter.notifyDataSetChanged();
                    }
                } else if (requestCode == REQUEST_PIC_TPA) {
                    if (data != null) {
                        List<ImgUrl> mlistImgs = (ArrayList<ImgUrl>) data.getSerializableExtra("select_imagelist");

                        mPicGridViewAdapter.addPics(mlistImgs);
                        mPicGridViewAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public boolean onBackClick() {
        return backPressed();
    }

    @Override
    public void onBackPressed() {
        // The system back action continues only when backPressed did not show the dialog.
        final boolean done = backPressed();
        if (!done) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The date rows open the wheel with type 0 (visit), 1 (admission) or 2 (discharge). The
        // text rows open InputTreamentInfoActivity with a field code from 835 to 839 and the
        // current trimmed value.
        if (v == mLayoutTime) {
            showWheelDateDialog(mTvTime, 0);
        } else if (v == mLayoutType) {
            startActivityForResult(SelectTreamentTypeActivity
                            .getLaunchIntent(this, mTvType.getText().toString().trim()),
                    REQUEST_TREAM_TYPE);
        } else if (v == mLayoutHospital) {
            startActivityForResult(
                    InputTreamentInfoActivity.getLaunchIntent(this, 835,
                            mTvHospital.getText().toString().trim()),
                    REQUEST_TREAM_INFO);
        } else if (v == mLayoutDepart) {
            startActivityForResult(
                    InputTreamentInfoActivity.getLaunchIntent(this, 836,
                            mTvDepart.getText().toString().trim()),
                    REQUEST_TREAM_INFO);
        } else if (v == mLayoutTreamName) {
            startActivityForResult(
                    InputTreamentInfoActivity.getLaunchIntent(this, 837,
                            mTvTreamentName.getText().toString().trim()),
                    REQUEST_TREAM_INFO);
        } else if (v == mLayoutTreamMidical) {
            startActivityForResult(
                    InputTreamentInfoActivity.getLaunchIntent(this,
                            838,
                            mTvTreamentMedical.getText().toString().trim()),
                    REQUEST_TREAM_INFO);
        } else if (v == mLayoutDrugsStore) { //药店名称
            startActivityForResult(
                    InputTreamentInfoActivity.getLaunchIntent(this, 839,
                            mTvDrugsStore.getText().toString().trim()),
                    REQUEST_TREAM_INFO);
        } else if (v == mLayoutInHospitalTime) { //住院时间
            showWheelDateDialog(mTvInHospitalTime, 1);
        } else if (v == mLayoutOutHospitalTime) { //出院时间
            showWheelDateDialog(mTvOutHospitalTime, 2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id may be null, which means a new record.
        mHospitalizeId = getIntent().getStringExtra(EXTRA_ID);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        mFromType = getIntent().getIntExtra(EXTRA_FROM, FROM_INPUT);

        // Later code reads mFamilyExtra fields without null checks, so without this extra the
        // screen finishes before setting any content.
        if (mFamilyExtra == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_hospitalize_add);
    }

    @Override
    public void onDataResponse(BaseHttpResult result) {
        if (result != null) {
            // Only ret_code 0 stores and shows the record. On failure mHospitalizeListExt keeps
            // its previous value, which is null on the first load.
            if (result instanceof JbGetHospitalizeDetailRequest.Result) {
                setLoadingVisible(false);
                final JbGetHospitalizeDetailRequest.Result _result =
                        (JbGetHospitalizeDetailRequest.Result) result;
                if (_result.ret_code == 0) {
                    mHospitalizeListExt = _result.mHospitalizeListExt;
                    updateInfo(mHospitalizeListExt);
                }

            } else if (result instanceof SaveHospitalizeMultiRequest.MultiRequestResult) {
                setLoadingVisible(false);
                SaveHospitalizeMultiRequest.MultiRequestResult resMMulti = (SaveHospitalizeMultiRequest.MultiRequestResult) result;
                // On success a bonus toast appears when task scores are not hidden and the score
                // is positive, then the screen returns RESULT_OK and closes. On failure the form
                // stays open for another try.
                if (resMMulti.ret_code == 0) {
                    showMessage("保存成功");
                    if (!EcardListHelper.getInstance().isHideTaskScore() && resMMulti.task_score > 0) {
                        ModuleZhebAppInit.showToastCenter("恭喜,收获" + resMMulti.task_score + "积分～");
                    }
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showMessage("保存失败");
                }
            }
        }
    }

    @Override
    public void onMenuClick(int id) {
        super.onMenuClick(id);
        // Id 0 is the save menu added in initState.
        if (id == 0) {
            saveHospitalizeInfo();
        }
    }

    /**
     * Converts the type label to a code: 门诊 gives 1, 住院 gives 2, 购药 gives 3, and an empty or
     * unknown label gives 1. Labels produced by the numeric getHospitalizeType always round-trip.
     */
    private int getHospitalizeType() {
        String strType = mTvType.getText().toString().trim();
        if (!TextUtils.isEmpty(strType)) {
            if ("门诊".equals(strType)) //门诊
            {
                return 1;
            } else if ("住院".equals(strType)) //住院
            {
                return 2;
            } else if ("购药".equals(strType)) //购药
            {
                return 3;
            }
        }
        return 1;
    }
}
