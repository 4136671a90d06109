/*
 * Lets the user create a medication reminder for a family member, or edit an existing one, and
 * then submits it to the server. onCreate reads the family, reminder id and self flag from the
 * launch intent. initState shows the family name, then either requests the stored reminder (for
 * any id other than "0") or fills in defaults; both paths end by storing a JSON snapshot of the
 * shown fields. Picker dialogs and result-returning activities update paired state fields and
 * TextViews. Saving validates the input, uploads a local image first if there is one, then sends a
 * single add-or-update request; back compares a fresh snapshot with the stored one to warn about
 * unsaved edits.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belvodor.common.pictureSeletor.PhotoPickerDialog;
import com.belvodor.lib.ui.dialog.NormalDialog;
import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.usecase.UseCase;
import com.norvidor.base_utils.usecase.UseCaseHandler;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.ValueCast;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.DoseRemind;
import com.norvidor.protocal.user.request.JbuGetDoseRemindDetailRequest;
import com.norvidor.protocal.user.request.JbuOpDoseRemindRequest;
import com.norvidor.protocal.user.request.entity.JbuGetDoseRemindDetailEntity;
import com.norvidor.protocal.user.request.entity.JbuOpDoseRemindEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.dialog.MedicationChargeDialog;
import com.norvidor.zheb.activity.dialog.MedicationTimesDialog;
import com.norvidor.zheb.activity.dialog.WheelDateSelectedDialog;
import com.norvidor.zheb.activity.family.FamilyConstant;
import com.norvidor.zheb.newarch.data.entity.FileUpload;
import com.norvidor.zheb.utils.uploadusecase.Bucket;
import com.norvidor.zheb.utils.uploadusecase.FileUploadUseCase;
import com.luck.picture.lib.basic.PictureSelector;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import callback.UseCaseProgressHelper;

import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.layer.core.Layer;

public class MedicationReminderAddActivity extends YiBaoBaseAutoSizeActivity {

    /**
     * Intent keys written by getLaunchIntent and read back in onCreate; callers should build the
     * intent through getLaunchIntent so the three keys stay consistent.
     */
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_DOSE_ID = "dose_id";
    public static final String EXTRA_IS_SELF = "is_self";

    private View mLayoutFamily;
    private TextView mTvRelationName;

    private ImageView mIvDrugImage;
    private EditText mEditDrugName;
    private View mViewSearchDrug;
    private TextView mTvCharge;

    private View mLayoutCharge;
    private View mLayoutDes;
    private TextView mTvDescription;
    private View mLayoutCycle;
    private TextView mTvMedicationCycle;
    private View mLayoutTimes;
    private TextView mTvMedicationTimes;
    private View mLayoutStartDate;
    private TextView mTvStartDate;

    /**
     * Request codes for the three result-returning pickers; onActivityResult dispatches on them,
     * so they must differ from each other and from the two photo codes declared further down.
     */
    private static final int REQUEST_FAMILY = 833;
    private static final int REQUEST_MEDICATION_DES = 834;
    private static final int REQUEST_MEDICATION_CYCLE = 835;
    private PhotoPickerDialog mPhotoPickerDialog;

    private FamilyExtra mFamilyExtra;
    private MedicationChargeDialog mMedicationChargeDialog;
    /**
     * Dose amount and unit are kept as separate fields because the request sends them separately,
     * while mTvCharge only shows them joined.
     */
    private int mMedicationValue;
    private String mMedicationUnit;
    private String mMedicationDes;
    /**
     * Interval code 1 to 4, as produced by getInterval(String) and rendered back to a label by
     * getInterval(int).
     */
    private int mMedicationCycle;
    private MedicationTimesDialog mMedicationTimesDialog;
    /**
     * Plain time strings sent as dose_time; mMedicationTimesWrap holds the same times as indexed
     * MedicationTime objects, so the times dialog can reopen with the previous selection.
     */
    private List<String> mMedicationTimes;
    private List<MedicationTimesDialog.MedicationTime> mMedicationTimesWrap;
    private WheelDateSelectedDialog mWheelDateDialog;
    private String mDoseID;
    /**
     * When false, the family row is made non-clickable in initState.
     */
    private boolean mIsSelf;//是否是给自己添加
    /**
     * Holds "" for no image, a local file path after picking a photo, or an http URL once uploaded
     * or loaded from the server; saveMedicationReminder uses the "http" prefix to decide whether
     * an upload is needed.
     */
    private String mImgSrc = "";
    private String mDrugName;
    /**
     * JSON snapshot taken after the form is first filled; onBackClick compares against it to
     * detect edits.
     */
    private String mInitValues;

    /**
     * Maps a dose-mode label to its server code; an unrecognised or null label falls back to 1,
     * the same code as the first label. For example, "外用" gives 4 and "不限" gives 0. getDoseModeDes
     * is the inverse.
     */
    public static int getDoseMode(String des) {
        int doseMode = 1;
        if ("饭前服用".equals(des)) {
            doseMode = 1;
        } else if ("随餐服用".equals(des)) {
            doseMode = 2;
        } else if ("餐后服用".equals(des)) {
            doseMode = 3;
        } else if ("外用".equals(des)) {
            doseMode = 4;
        } else if ("吸入".equals(des)) {
            doseMode = 5;
        } else if ("不限".equals(des)) {
            doseMode = 0;
        }
        return doseMode;
    }

    /**
     * Inverse of getDoseMode: codes 0 to 5 map to their labels, and any other code yields the
     * code-1 label, so a round trip through an unknown value lands on 1.
     */
    public static String getDoseModeDes(int type) {
        String des = "饭前服用";
        switch (type) {
            case 0:
                des = "不限";
                break;
            case 1:
                des = "饭前服用";
                break;
            case 2:
                des = "随餐服用";
                break;
            case 3:
                des = "餐后服用";
                break;
            case 4:
                des = "外用";
                break;
            case 5:
                des = "吸入";
                break;
        }
        return des;
    }

    private void getDoseRemind() { //获取单条用药提醒
        // Only the exact string "0" marks a new reminder; any other id, including null, sends a
        // detail request whose reply arrives in onDataResponse and reaches updateInfo.
        if (!TextUtils.equals(mDoseID, "0")) {
            JbuGetDoseRemindDetailRequest request = new JbuGetDoseRemindDetailRequest();
            JbuGetDoseRemindDetailEntity contentEntity = new JbuGetDoseRemindDetailEntity();
            contentEntity.setDose_remind_id(mDoseID);
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), contentEntity));
            setLoadingVisible(true);
        } else {
            initDefaultVaule();
        }
    }

    /**
     * Renders an interval code as its label: 1 daily, 2 weekly, 3 half-monthly, 4 monthly; any
     * other code falls back to the daily label.
     */
    public static String getInterval(int type) {
        String desc = "每天";
        switch (type) {
            case 1:
                desc = "每天";
                break;
            case 2:
                desc = "每周";
                break;
            case 3:
                desc = "每半月";
                break;
            case 4:
                desc = "每月";
                break;
        }
        return desc;
    }

    public static Intent getLaunchIntent(Context context, FamilyExtra familyExtra, String doseID, boolean isSelf) {
        Intent intent = new Intent(context, MedicationReminderAddActivity.class);
        intent.putExtra(EXTRA_FAMILY, familyExtra);
        intent.putExtra(EXTRA_DOSE_ID, doseID);
        intent.putExtra(EXTRA_IS_SELF, isSelf);
        return intent;
    }

    /**
     * Defaults for a new reminder: daily cycle, 1 unit, no meal restriction, a single 08:00
     * reminder and today as the start date. The snapshot is taken last so that it captures every
     * default already written into the views.
     */
    private void initDefaultVaule() {
        this.setMedicationCycle(getInterval("每天"));
        setMedicatonValueUnit(1, "粒");
        this.setMedicationDes("不限");
        List<String> times = new ArrayList<>();
        times.add("08:00");
        setMedicationTimes(times, true);
        mTvStartDate.setText(TimeUtil.getDateYmd(new Date()));

        // The empty image string matches mImgSrc for a new reminder, so going back without changes
        // compares equal.
        mInitValues = initValues("");
    }

    //本地存上一次的提醒时间
    private void initLastTime(List<String> times) {
        // A null list leaves any previous wrapper list in place. Each time gets its position as
        // its index, for example ["08:00","20:00"] becomes (0,"08:00") and (1,"20:00").
        if (times != null) {
            int size = times.size();
            mMedicationTimesWrap = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                mMedicationTimesWrap.add(new MedicationTimesDialog.MedicationTime(i, times.get(i)));
            }
        }
    }

    //根据某个初始化结果生成初始的数据，用于联动检查
    private String initValues(String imgSrc) {
        // Reads the visible text, not the state fields, so any change that reaches a TextView
        // counts as an edit. The key names only need to match between the two snapshots, since
        // both come from this method.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("family", mTvRelationName.getText().toString().trim());
            jsonObject.put("img", imgSrc);
            jsonObject.put("drugname", mEditDrugName.getText().toString().trim());
            jsonObject.put("medicatonCharge", mTvCharge.getText().toString().trim());
            jsonObject.put("medicationDescription", mTvDescription.getText().toString().trim());
            jsonObject.put("medicationCycle", mTvMedicationCycle.getText().toString().trim());
            jsonObject.put("medicatoinTimes", mTvMedicationTimes.getText().toString().trim());
            jsonObject.put("start_date", mTvStartDate.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void initManager() {

    }

    /**
     * 新增或更新用药提醒
     */
    private void opDoseRemind(){
        JbuOpDoseRemindRequest request = new JbuOpDoseRemindRequest();
        JbuOpDoseRemindEntity contentEntity = new JbuOpDoseRemindEntity();
        contentEntity.setDose_remind_id(mDoseID);
        // mFamilyExtra must be non-null here; it comes from the launch intent or from the family
        // picker result.
        contentEntity.setFamily_id(mFamilyExtra.family_id);
        // mDrugName was refreshed from the EditText by saveMedicationReminder just before this is
        // called.
        contentEntity.setProduct_name(mDrugName);
        contentEntity.setImg_src(mImgSrc);
        contentEntity.setDose_num(mMedicationValue);
        contentEntity.setUnit_name(mMedicationUnit);
        contentEntity.setDose_interval(mMedicationCycle);
        contentEntity.setSms_notice(0);//默认都传 0
        contentEntity.setDose_time(mMedicationTimes);
        contentEntity.setStart_date(mTvStartDate.getText().toString().trim());
        // The dose mode is derived from the shown description text, so it follows both
        // setMedicationDes and the picker result that writes mTvDescription directly.
        contentEntity.setDose_mode(getDoseMode(mTvDescription.getText().toString().trim()));
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), contentEntity));
        setLoadingVisible(true);
    }

    /**
     * Checks run in on-screen order and stop at the first missing field with a toast, so only one
     * problem is reported per tap. Only after every check passes is the loading indicator shown.
     */
    private void saveMedicationReminder() {
        if (TextUtils.isEmpty(mTvRelationName.getText().toString().trim())) {
            Toaster.show("请选择家人");
            return;
        }

        mDrugName = mEditDrugName.getText().toString().trim();
        if (TextUtils.isEmpty(mDrugName)) {
            Toaster.show("请输入药品名称");
            return;
        }

        if (TextUtils.isEmpty(mMedicationUnit)) {
            Toaster.show("请选择每次用量");
            return;
        }

        if (TextUtils.isEmpty(mTvMedicationCycle.getText().toString().trim())) {
            Toaster.show("请选择服药周期");
            return;
        }

        // A null or empty time list is rejected; the list came either from the server or from the
        // times dialog.
        if (mMedicationTimes == null || mMedicationTimes.size() <= 0) {
            Toaster.show("请至少添加一个提醒时间");
            return;
        }

        if (TextUtils.isEmpty(mTvStartDate.getText().toString().trim())) {
            Toaster.show("请选择开始时间");
            return;
        }

        setLoadingVisible(true);
        // Three image cases: no image, an already uploaded http URL, or a local path that must be
        // uploaded before the reminder is sent.
        if (!TextUtils.isEmpty(mImgSrc)) {
            if (mImgSrc.startsWith("http")) {//图片不是本地路径，只是个网络地址
                opDoseRemind();
            } else {
                UseCaseHandler.getInstance().execute(fileUploadUseCase,
                        new FileUploadUseCase.RequestValues(mImgSrc, Bucket.ZHEB, true), new UseCase.UseCaseCallback<FileUploadUseCase.ResponseValue>() {
                            @Override
                            public void onProgress(final int total, final int current) {
                                UseCaseProgressHelper.reportProgress(this, total, current);
                            }

                            @Override
                            public void onSuccess(FileUploadUseCase.ResponseValue response) {
                                // Only the first uploaded file is used, matching the picker's
                                // limit of one. Storing the URL means a retry after a failed
                                // request skips the upload.
                                mImgSrc = ((FileUpload) response.getUploadList().get(0)).getUrl();
                                //上传图片成功开始提交
                                opDoseRemind();
                            }

                            @Override
                            public void onError(String errorMsg) {
                                // The loading indicator shown before the upload is hidden here,
                                // because no request follows.
                                setLoadingVisible(false);
                                Toaster.show(errorMsg);
                            }
                        });
            }
        } else {
            opDoseRemind();
        }
    }


    /**
     * Fills the form from a server reminder; a null reminder leaves the form and the snapshot
     * untouched. Times are passed with the remember flag, so the times dialog will reopen with
     * these entries.
     */
    private void updateInfo(DoseRemind doseRemind) {
        if (doseRemind != null) {
            String imgSrc = doseRemind.getImg_src();
            if (imgSrc != null && !imgSrc.equals("")) {
                mImgSrc = imgSrc;
                ImageLoader.loadImageGlide(mRequestManager, mIvDrugImage, imgSrc, R.drawable.reminders_default_diagram2);
            } else {
                mIvDrugImage.setImageResource(R.drawable.reminders_default_diagram2);
            }
            setDrugName(doseRemind.getProduct_name());
            this.setMedicationTimes(doseRemind.getDose_time(), true);
            setMedicatonValueUnit(doseRemind.getDose_num(), doseRemind.getUnit_name());
            setMedicationCycle(doseRemind.getDose_interval());
            if (!TextUtils.isEmpty(doseRemind.getStart_date())) {
                // Keeps only the text before the first space, so a date followed by a time of day
                // shows just the date part.
                if (doseRemind.getStart_date().contains(" ")) {
                    mTvStartDate.setText(doseRemind.getStart_date().split(" ")[0]);//要把空格后的去掉
                } else {
                    mTvStartDate.setText(doseRemind.getStart_date());
                }
            }
            setMedicationDes(getDoseModeDes(doseRemind.getDose_mode()));

            // Snapshot is taken after every setter has written its view; it uses the server image
            // value, which equals mImgSrc whenever that value is non-empty.
            mInitValues = initValues(doseRemind.getImg_src());
        }
    }

    private void setDrugName(String name) {
        mDrugName = name;
        mEditDrugName.setText(name);
        // Moves the cursor to the end of the filled-in name.
        mEditDrugName.setSelection(mEditDrugName.getText().toString().length());
    }

    private void setMedicatonValueUnit(int value, String unit) {
        mMedicationValue = value;
        mMedicationUnit = unit;
        // Shows the amount followed directly by the unit, e.g. 1 and "粒" read as "1粒".
        mTvCharge.setText(ValueCast.intToString(value) + unit);
    }

    private void setMedicationDes(String des) {
        mMedicationDes = des;
        mTvDescription.setText(des);
    }

    private void setMedicationCycle(int cycle) {
        mMedicationCycle = cycle;
        mTvMedicationCycle.setText(getInterval(cycle));
    }

    /**
     * Joins the times with single spaces and skips "无" entries, e.g. ["08:00","无","12:30"] shows
     * "08:00 12:30"; the substring drops the trailing space. The unfiltered list is still what
     * gets sent. When isPostLastTime is true, the dialog's indexed list is rebuilt from these
     * times.
     */
    private void setMedicationTimes(List<String> times, boolean isPostLastTime) {//是否post去记住上一次的提醒时间
        mMedicationTimes = times;
        StringBuilder stringBuilder = new StringBuilder();
        if (times != null) {
            for (String time : times) {
                if (!"无".equals(time)) {
                    stringBuilder.append(time);
                    stringBuilder.append(" ");
                }
            }
        }
        String timeStr = "";
        if (stringBuilder.length() > 0) {
            timeStr = stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        mTvMedicationTimes.setText(timeStr);

        if (isPostLastTime) {
            initLastTime(times);
        }
    }

    @Override
    public void initUI() {
        mLayoutFamily = findViewById(R.id.layout_family_info);
        mTvRelationName = (TextView) findViewById(R.id.tv_family_relation);

        mIvDrugImage = (ImageView) findViewById(R.id.iv_drug_image);
        mEditDrugName = (EditText) findViewById(R.id.edit_drug_name);
        mViewSearchDrug = findViewById(R.id.tv_search_drug);
        mLayoutCharge = findViewById(R.id.layout_charge);
        mTvCharge = (TextView) findViewById(R.id.tv_charge);

        mLayoutDes = findViewById(R.id.layout_des);
        mTvDescription = (TextView) findViewById(R.id.tv_description);
        mLayoutCycle = findViewById(R.id.layout_cycle);
        mTvMedicationCycle = (TextView) findViewById(R.id.tv_medication_cycle);
        mLayoutTimes = findViewById(R.id.layout_times);
        mTvMedicationTimes = (TextView) findViewById(R.id.tv_medication_times);
        mLayoutStartDate = findViewById(R.id.layout_start_date);
        mTvStartDate = (TextView) findViewById(R.id.tv_medication_start_date);

        // The activity itself handles every click and dispatches on the view in onClick.
        mIvDrugImage.setOnClickListener(this);
        mLayoutFamily.setOnClickListener(this);
        mViewSearchDrug.setOnClickListener(this);
        mLayoutCharge.setOnClickListener(this);
        mLayoutDes.setOnClickListener(this);
        mLayoutCycle.setOnClickListener(this);
        mLayoutTimes.setOnClickListener(this);
        mLayoutStartDate.setOnClickListener(this);
    }

    @Override
    public void initState() {
        setTitle("用药提醒");
        setTitleBarVisible(true);
        setTitleMenu(0, "保存");
        setTitleBarMenuVisible(true);

        // When not adding for oneself, the family row cannot be tapped and its arrow hint is
        // hidden.
        if (!mIsSelf) {
            mLayoutFamily.setClickable(false);
            findViewById(R.id.iv_family_relation_tip).setVisibility(View.INVISIBLE);
        }
        showFamilyName();
        getDoseRemind();
    }

    private void showFamilyName() {
        // For oneself only the role name is shown; otherwise the member name is appended in
        // parentheses after it.
        if (mFamilyExtra.is_self) {
            mTvRelationName.setText(mFamilyExtra.opp_family_role_name);
        } else {
            mTvRelationName.setText(mFamilyExtra.opp_family_role_name + FamilyConstant.getSubNameParentheses(mFamilyExtra.member_name));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mLayoutFamily) {
            startActivityForResult(SelectFamilyListActivity.getLaunchIntent(MedicationReminderAddActivity.this, mFamilyExtra), REQUEST_FAMILY);
        } else if (v == mViewSearchDrug) {
            // Drug search only shows a toast; the name is typed by hand.
            Toaster.show("搜索");
        } else if (v == mLayoutCharge) {
            showMedicationChargeDialog();
        } else if (v == mLayoutDes) {
            startActivityForResult(MedicationDescriptionActivity.getLaunchIntent(MedicationReminderAddActivity.this, mMedicationDes), REQUEST_MEDICATION_DES);
        } else if (v == mLayoutCycle) {
            // The cycle picker receives the current label, and its result comes back as a label
            // through onActivityResult.
            startActivityForResult(MedicationCycleActivity.getLaunchIntent(MedicationReminderAddActivity.this, mTvMedicationCycle.getText().toString().trim()), REQUEST_MEDICATION_CYCLE);
        } else if (v == mLayoutTimes) {
            showMedicationTimes();
        } else if (v == mLayoutStartDate) {
            showWheelDateDialog();
        } else if (v == mIvDrugImage) {
            showPhotoSelectDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so the fields are already set when the base class
        // starts its setup.
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        mDoseID = getIntent().getStringExtra(EXTRA_DOSE_ID);
        mIsSelf = getIntent().getBooleanExtra(EXTRA_IS_SELF, false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_reminder_add);
    }

    @Override
    public void onMenuClick(int menuId) {
        super.onMenuClick(menuId);
        // Menu id 0 is the "保存" item added in initState.
        if (menuId == 0) {
            saveMedicationReminder();
        }
    }

    private static final int REQUEST_TAKE_PHOTO = 188;
    private static final int REQUEST_SELECT_PHOTO = 909;
    private final FileUploadUseCase fileUploadUseCase = new FileUploadUseCase();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers, or results without data, change nothing.
        if (resultCode == RESULT_OK && data != null) {

            if (requestCode == REQUEST_TAKE_PHOTO || requestCode == REQUEST_SELECT_PHOTO) {
                // Only the first selected photo is used. mImgSrc becomes a local path, which makes
                // the next save upload it.
                String imgPath = PhotoPickerDialog.getFirstPath(this, PictureSelector.obtainSelectorList(data));

                mImgSrc = imgPath;

                ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager, mIvDrugImage, imgPath, R.drawable.report_default, R.drawable.report_default);
            } else {
                switch (requestCode) {
                    case REQUEST_FAMILY:
                        mFamilyExtra = SelectFamilyListActivity.getFamilyExtra(data);
                        showFamilyName();
                        break;
                    case REQUEST_MEDICATION_DES:
                        // Writes the field and the view directly instead of calling
                        // setMedicationDes; the result is the same.
                        mMedicationDes = MedicationDescriptionActivity.getMedicationDes(data);
                        mTvDescription.setText(mMedicationDes);
                        break;
                    case REQUEST_MEDICATION_CYCLE:
                        String medicationCycle = MedicationCycleActivity.getMedicationCycle(data);
                        // The picker returns a label, which is converted to its code and rendered
                        // back through setMedicationCycle.
                        setMedicationCycle(getInterval(medicationCycle));
                        break;
                }
            }
        }

    }

    /**
     * Only "确定" closes the screen; "取消" just dismisses the dialog and keeps the edits.
     */
    private void showConfirmExitDialog() {
        NormalDialog normalDialog = new NormalDialog(this);
        normalDialog.setCancelTitle("取消");
        normalDialog.setConfirmTitle("确定");
        normalDialog.setTitle("设置尚未保存，是否确认返回?");
        normalDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
            @Override
            public void onClickNo(@NonNull Layer layer) {
                layer.dismiss();
            }

            @Override
            public void onClickYes(@NonNull Layer layer) {
                layer.dismiss();
                finish();
            }
        });
        normalDialog.show();
    }

    @Override
    public boolean onBackClick() {
        // Rebuilds the snapshot with the current image, so picking a new photo alone counts as a
        // change. Returning true consumes the back action while the dialog decides.
        String temp = initValues(mImgSrc);
        if (temp != null && !temp.equals(mInitValues)) {//与上一次不一致才需要提示，证实有改动
            showConfirmExitDialog();
            return true;
        } else {
            return super.onBackClick();
        }
    }

    private void showMedicationChargeDialog() {
        // Dialogs are created lazily and reused, so the listener is attached only once.
        if (mMedicationChargeDialog == null) {
            mMedicationChargeDialog = new MedicationChargeDialog(MedicationReminderAddActivity.this);
            mMedicationChargeDialog.setOnConfirmListener(new MedicationChargeDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String valueStr, String unit) {
                    int value = 1;
                    try {
                        // A non-numeric amount falls back to 1, e.g. "" gives 1 and "2" gives 2.
                        value = Integer.parseInt(valueStr);
                    } catch (Exception e) {

                    }
                    setMedicatonValueUnit(value, unit);
                }
            });
        }
        mMedicationChargeDialog.show();
        // Called after show so that the dialog opens on the current amount and unit.
        mMedicationChargeDialog.setDefault(mMedicationValue, mMedicationUnit);
    }

    private void showMedicationTimes() {
        if (mMedicationTimesDialog == null) {
            mMedicationTimesDialog = new MedicationTimesDialog(MedicationReminderAddActivity.this);
            mMedicationTimesDialog.setConfirmListener(new MedicationTimesDialog.OnConfirmListener() {
                @Override
                public void onConfirm(List<MedicationTimesDialog.MedicationTime> times) {
                    // The dialog's own indexed list is kept, so setMedicationTimes is called with
                    // false to avoid rebuilding it from plain strings.
                    mMedicationTimesWrap = times;//确定之后，暂时保存本地，用于import本地上一次的提醒时间
                    List<String> temp = new ArrayList<>();
                    if (times != null) {
                        for (MedicationTimesDialog.MedicationTime medicationTime : times) {
                            temp.add(medicationTime.time);
                        }
                    }

                    setMedicationTimes(temp, false);
                }
            });
        }
        mMedicationTimesDialog.show();
        // Reapplied on every show so the dialog reflects the last confirmed or server-loaded
        // times.
        mMedicationTimesDialog.showLastTime(mMedicationTimesWrap);//每次显示需要兼顾加载本地的保存的上次添加的数据
    }

    private void showWheelDateDialog() {
        if (mWheelDateDialog == null) {
            mWheelDateDialog = new WheelDateSelectedDialog(MedicationReminderAddActivity.this);
        }
        // The listener is reattached on every show, though it always writes the chosen date in the
        // same format to mTvStartDate.
        mWheelDateDialog.setDateSelectedListener(new WheelDateSelectedDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                mTvStartDate.setText(TimeUtil.getDateYmd(date));
            }
        });

        mWheelDateDialog.show();
        // The dialog is handed the TextView itself to start from the date it currently shows.
        mWheelDateDialog.setCurrentDate(mTvStartDate);
    }

    private void showPhotoSelectDialog() {
        if (mPhotoPickerDialog == null) {
            mPhotoPickerDialog = new PhotoPickerDialog(this);
            // Crop, single selection and name prefix are set once on first creation; results come
            // back through onActivityResult.
            mPhotoPickerDialog.setCrop(true);
            mPhotoPickerDialog.setMaxSelector(1);
            mPhotoPickerDialog.setCompressNamePrefix("zheb_medication_reminder");
        }
        mPhotoPickerDialog.show();
    }

    @Override
    public void onDataResponse(BaseHttpResult info) {
        if(info != null){
            // Each reply type hides the loading indicator. A nonzero ret_code leaves the form as
            // it is, and no message is shown here.
            if(info instanceof JbuGetDoseRemindDetailRequest.Result){
                setLoadingVisible(false);
                JbuGetDoseRemindDetailRequest.Result result = (JbuGetDoseRemindDetailRequest.Result) info;
                if (result.ret_code == 0){
                    updateInfo(result.mDoseRemind);
                }
            }
            if(info instanceof JbuOpDoseRemindRequest.Result){
                setLoadingVisible(false);
                // On success the caller gets RESULT_OK and the screen closes, so the snapshot
                // check in onBackClick is skipped.
                if(((JbuOpDoseRemindRequest.Result) info).ret_code == 0){
                    Toaster.show("操作成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }
    }

    /**
     * Turns an interval label back into its code: monthly 4, half-monthly 3, weekly 2, and any
     * other label 1. desc must not be null, since equals is called on it.
     */
    public static int getInterval(String desc) {
        desc.equals("每天");
        int type = 1;
        if (desc.equals("每月")) {
            type = 4;
        } else if (desc.equals("每半月")) {
            type = 3;
        } else if (desc.equals("每周")) {
            type = 2;
        }
        return type;
    }

}
