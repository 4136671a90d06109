/*
 * Builds the screen for recording one uric acid reading. A tick ruler picks the value, a label
 * mirrors it in umol/l and mmol/l, and the add button packs date, time, value and remark into a
 * JbAddUricAcidRequest. initUI has to run before initState and initManager, since both use the
 * views it looks up. The unit checkbox is the shared state: checked means the ruler reads umol/l,
 * unchecked means mmol/l, and toggling it rescales the ruler and its current degree by 1000.
 * update must have supplied a FamilyExtra before a record is submitted.
 */
package com.norvidor.zheb.activity.home.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.ValueCast;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.foreground.request.JbAddUricAcidRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.BaseViewContent;
import com.norvidor.zheb.activity.home.AddHealthDataActivity;
import com.norvidor.zheb.common.PickerDate;
import com.norvidor.zheb.common.PickerTime;
import com.norvidor.zheb.view.chart.TickRulerView;

import java.util.Calendar;

/**
 * *Description: 增加尿酸数据
 */
public class AddUricDataContent extends BaseViewContent {

    private TextView mTextDate;
    private TextView mTextTime;
    private TextView mTextRulerValue;
    private TickRulerView mTickRulerView;
    private View mViewUricUnit;
    private CheckBox mCheckBoxUnit;//切换尿酸单位
    private EditText mEditRemark;
    private Button mBtnAddRecord;
    private ImageView mArrowLeft;
    private ImageView mArrowRight;


    private FamilyExtra mFamilyExtra;

    /**
     * Sent as record_unit on every uric acid request, whatever unit the ruler is showing.
     */
    private static final int DEFAULT_SUGAR = 1;

    public AddUricDataContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.activity_add_uric_data);
    }

    @Override
    public void initManager() {
        mTickRulerView.setTickRulerListener(new TickRulerView.TickRulerListener() {

            @Override
            public void onDegreeChanged(float degree) {
                // When checked, the degree is already in umol/l. When unchecked, it is in mmol/l,
                // so it is scaled by 1000 and rounded: 0.35 becomes 350. The label shows that
                // value as an integer, then the value divided by 1000 to two decimals.
                float umol = mCheckBoxUnit.isChecked() ? degree : Math.round(degree * 1000);
                mTextRulerValue.setText("尿酸为" + (int) umol + "umol/l" + "\uFF0C" + "\uFF08" + "约" + ValueCast.makePrecision(umol * 1.0f / 1000, 2) + "mmol/l" + "\uFF09");
            }
        });
        // 设置默认的刻度尺
        setDefaultTickRuler();
    }

    @Override
    public void initState() {
        Calendar cal = Calendar.getInstance();
        String date = PickerDate.getDateStr(cal
                .get(Calendar.YEAR), cal
                .get(Calendar.MONTH), cal
                .get(Calendar.DAY_OF_MONTH));
        String time = PickerTime.getTimeStr(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
        mTextDate.setText(date);
        mTextTime.setText(time);
    }

    @Override
    public void initUI() {
        mTextDate = (TextView) findViewById(R.id.text_date);
        mTextTime = (TextView) findViewById(R.id.text_time);
        mTextRulerValue = (TextView) findViewById(R.id.text_ruler_value);
        mTickRulerView = (TickRulerView) findViewById(R.id.tickRuler);
        mArrowLeft = (ImageView) findViewById(R.id.image_arrow_left);
        mArrowRight = (ImageView) findViewById(R.id.image_arrow_right);
        mViewUricUnit = (View) findViewById(R.id.uric_unit);
        mCheckBoxUnit = (CheckBox) findViewById(R.id.checkbox_uric_unit);
        // Starts in umol/l mode, which matches the ruler parameters that setDefaultTickRuler
        // applies in initManager.
        mCheckBoxUnit.setChecked(true);
        mEditRemark = (EditText) findViewById(R.id.edit_remark);
        mBtnAddRecord = (Button) findViewById(R.id.button_add_record);

        mTextDate.setOnClickListener(this);
        mTextTime.setOnClickListener(this);
        mArrowLeft.setOnClickListener(this);
        mArrowRight.setOnClickListener(this);
        mViewUricUnit.setOnClickListener(this);
        mBtnAddRecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mTextDate) {
            PickerDate.pickDate(mTextDate, getContext());
        }
        if (v == mTextTime) {
            PickerTime.pickTime(mTextTime, getContext());
        }
        if (v == mArrowLeft) {
            mTickRulerView.smoothScroolToLeft();
        }
        if (v == mArrowRight) {
            mTickRulerView.smoothScroolToRight();
        }
        if (v == mViewUricUnit) {
            // The whole unit row toggles the box. The toggle must come before updateTickRuler,
            // because that method reads the new checked state to pick the conversion direction.
            mCheckBoxUnit.setChecked(!mCheckBoxUnit.isChecked());
            updateTickRuler();
        }

        if (v == mBtnAddRecord) {
            String date = mTextDate.getText().toString();
            // When compareDate flags the picked date, a toast says it may not be after today and
            // nothing is sent.
            if (PickerDate.compareDate(TimeUtil.stringToDate(date))) {
                Toaster.show("请选择正确的日期,不可大于当前日期");
                return;
            }

            // Appends a seconds field to the time text taken from the picker.
            String time = mTextTime.getText().toString() + ":" + "00";
            // The request always carries mmol/l to two decimals. In umol/l mode a degree of 350 is
            // sent as 0.35; in mmol/l mode 0.35 is sent unchanged.
            float value = ValueCast.makePrecision(mCheckBoxUnit.isChecked() ? mTickRulerView.getDegree() / 1000 : mTickRulerView.getDegree(), 2);
            String remark = mEditRemark.getText().toString();

            JbAddUricAcidRequest request = new JbAddUricAcidRequest();
            request.setRecord_date(date);
            request.setRecord_time(time);
            request.setRecord_value(value);
            request.setRecord_unit(DEFAULT_SUGAR);
            request.setInput_type(1);
            // A null mFamilyExtra here means update never received a FamilyExtra; the member id
            // comes only from that object.
            request.setMember_user_id(mFamilyExtra.member_user_id);
            request.setRemark(remark);

            PostDataCreator<JbAddUricAcidRequest> creator = new PostDataCreator<>();

            // Hands the request and its post body to the base class's addRequest.
            addRequest(request, creator.getPostData(request));

            // The hosting context must be an AddHealthDataActivity; its loading indicator is
            // switched on once the request is queued.
            AddHealthDataActivity activity = (AddHealthDataActivity) getContext();
            activity.setLoadingVisible(true);
        }

    }

    @Override
    public void update(Object data) {
        // Any data other than a FamilyExtra, or null, is ignored and the previous member is kept.
        if (data != null && data instanceof FamilyExtra) {
            mFamilyExtra = (FamilyExtra) data;
        }
    }

    /**
     * 设置默认的刻度尺
     */
    private void setDefaultTickRuler() {
        // Uses the same parameters as the umol/l branch of updateTickRuler, then starts the ruler
        // at a degree of 20.
        mTickRulerView.setParams(10f, 100, 0, null);
        mTickRulerView.invalidate();
        mTickRulerView.setDegree(20f);
    }

    /**
     * Keeps the marked reading the same across a unit switch. Going to mmol/l, 350 becomes 0.35
     * under the finer parameters; going back, 0.35 becomes 350 under the default ones. The degree
     * is read before setParams replaces the ruler's parameters.
     */
    private void updateTickRuler() {
        float degree = mTickRulerView.getDegree();
        if (!mCheckBoxUnit.isChecked()) {// 显示以mmol/L为单位
            mTickRulerView.setParams(0.1f, 10, 3, null);
            mTickRulerView.invalidate();
            mTickRulerView.setDegree(degree / 1000);
        } else {
            mTickRulerView.setParams(10f, 100, 0, null);
            mTickRulerView.invalidate();
            mTickRulerView.setDegree(degree * 1000);
        }

    }
}
