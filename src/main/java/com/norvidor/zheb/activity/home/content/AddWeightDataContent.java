/*
 * Builds the screen for recording one body weight. A tick ruler starting at DEFAULT_WEIGHT picks
 * the value, a label echoes each change in KG, and the add button packs date, time, value, remark
 * and the member id into a JbAddWeightRequest. initUI looks up the views that initState and
 * initManager fill, so it has to run first. The member comes from update, which must have received
 * a FamilyExtra before the button is pressed. Unlike the uric acid screen, no unit is set on the
 * request.
 */
package com.norvidor.zheb.activity.home.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.foreground.request.JbAddWeightRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.BaseViewContent;
import com.norvidor.zheb.activity.home.AddHealthDataActivity;
import com.norvidor.zheb.common.PickerDate;
import com.norvidor.zheb.common.PickerTime;
import com.norvidor.zheb.view.chart.TickRulerView;

import java.util.Calendar;

/**
 * *Description: 增加体重数据
 */
public class AddWeightDataContent extends BaseViewContent {

    private TextView mTextDate;
    private TextView mTextTime;
    private TextView mTextRulerValue;
    private TickRulerView mTickRulerView;
    private EditText mEditRemark;
    private Button mBtnAddRecord;
    private ImageView mArrowLeft;
    private ImageView mArrowRight;

    private FamilyExtra mFamilyExtra;

    /**
     * Initial ruler degree, shown by the label in KG.
     */
    private static final int DEFAULT_WEIGHT = 50;

    public AddWeightDataContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.activity_add_weight_data);
    }

    @Override
    public void initUI() {
        mTextDate = (TextView) findViewById(R.id.text_date);
        mTextTime = (TextView) findViewById(R.id.text_time);
        mTextRulerValue = (TextView) findViewById(R.id.text_ruler_value);
        mTickRulerView = (TickRulerView) findViewById(R.id.tickRuler);
        mArrowLeft = (ImageView) findViewById(R.id.image_arrow_left);
        mArrowRight = (ImageView) findViewById(R.id.image_arrow_right);
        mEditRemark = (EditText) findViewById(R.id.edit_remark);
        mBtnAddRecord = (Button) findViewById(R.id.button_add_record);

        mTextDate.setOnClickListener(this);
        mTextTime.setOnClickListener(this);
        mArrowLeft.setOnClickListener(this);
        mArrowRight.setOnClickListener(this);
        mBtnAddRecord.setOnClickListener(this);

    }

    @Override
    public void initState() {
        Calendar cal = Calendar.getInstance();
        // Fills the date and time labels with the current moment, in the pickers' own string
        // formats, so a record defaults to now.
        String date = PickerDate.getDateStr(cal
                .get(Calendar.YEAR), cal
                .get(Calendar.MONTH), cal
                .get(Calendar.DAY_OF_MONTH));
        String time = PickerTime.getTimeStr(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
        mTextDate.setText(date);
        mTextTime.setText(time);
    }

    @Override
    public void initManager() {
        // The scale is set before initDegree places the ruler at 50, and before the listener is
        // registered.
        mTickRulerView.setParams(10f, 31, 1, null);
        mTickRulerView.initDegree(DEFAULT_WEIGHT);
        mTickRulerView.setTickRulerListener(new TickRulerView.TickRulerListener() {

            @Override
            public void onDegreeChanged(float degree) {
                // Prints the float as Java formats it, so a degree of 50 reads as 50.0 followed by
                // KG.
                mTextRulerValue.setText("体重为" + degree + "KG");
            }
        });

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
            // The ruler degree is sent unscaled as KG; a ruler reading of 0 is sent as 0.
            float value = 0;
            if (mTickRulerView.getDegree() != 0) {
                value = mTickRulerView.getDegree();
            }
            String remark = mEditRemark.getText().toString();

            JbAddWeightRequest request = new JbAddWeightRequest();
            request.setRecord_date(date);
            request.setRecord_time(time);
            request.setRecord_value(value);
            request.setInput_type(1);
            // Needs update to have stored a FamilyExtra first; otherwise there is no member to
            // read the id from.
            request.setMember_user_id(mFamilyExtra.member_user_id);
            request.setRemark(remark);

            PostDataCreator<JbAddWeightRequest> creator = new PostDataCreator<>();

            // Hands the request and its post body to the base class's addRequest. The host must be
            // an AddHealthDataActivity, whose loading indicator is then shown.
            addRequest(request, creator.getPostData(request));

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
}
