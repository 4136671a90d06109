/*
 * Builds a step-count entry screen and posts the count with a date, time and remark as a
 * JbAddSportsRequest. initUI binds the views and routes their clicks to onClick. initManager sets
 * up the single ruler with a starting reading of 0 and mirrors each change into the step label.
 * initState fills the date and time labels with the current moment; both it and initManager rely
 * on fields that initUI assigns. update supplies the FamilyExtra whose member_user_id is sent, and
 * the add button validates the date, queues the request and shows the hosting activity's loading
 * indicator.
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
import com.norvidor.protocal.foreground.request.JbAddSportsRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.BaseViewContent;
import com.norvidor.zheb.activity.home.AddHealthDataActivity;
import com.norvidor.zheb.common.PickerDate;
import com.norvidor.zheb.common.PickerTime;
import com.norvidor.zheb.view.chart.TickRulerView;

import java.util.Calendar;

/**
 * 日常体征-添加运动数据
 */
public class AddSportDataContent extends BaseViewContent {

    // TextView
    private TextView mTextDate;
    private TextView mTextTime;
    private TextView mTextRulerValue; // 运动步数显示

    // RulerView
    private TickRulerView mTickRulerView;

    // EditText
    private EditText mEditRemark; // 备注内容

    // ImageView
    private ImageView mArrowLeft;
    private ImageView mArrowRight;

    // Button
    private Button mBtnAddRecord; // 添加记录

    private FamilyExtra mFamilyExtra; // 当前成员信息
    private static final int DEFAULT_SPORT = 5000; // 运动数据默认值

    public AddSportDataContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.activity_add_sport_data);
    }

    @Override
    public void initManager() {
        mTickRulerView.setParams(1000, 4000, 0, "k");
        mTickRulerView.setAddtionParams(1000);
        // The ruler's starting reading is 0.
        mTickRulerView.initDegree(0);
        // The listener is attached after initDegree(0), and it shows each new reading cast to int,
        // e.g. 5000.8 shows as 5000 steps.
        mTickRulerView.setTickRulerListener(new TickRulerView.TickRulerListener() {
            @Override
            public void onDegreeChanged(float degree) {
                mTextRulerValue.setText("\u4eca\u65e5\u8fd0\u52a8\u6b65\u6570\u4e3a" + (int)degree + "\u6b65");
            }
        });
    }

    @Override
    public void initState() {
        // 设置日期、时间文本内容
        Calendar calendar = Calendar.getInstance();
        String dateStr = PickerDate.getDateStr(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        String timeStr = PickerTime.getTimeStr(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        mTextDate.setText(dateStr);
        mTextTime.setText(timeStr);
    }

    @Override
    public void initUI() {
        // 寻找控件
        mTextDate = (TextView) findViewById(R.id.text_date);
        mTextTime = (TextView) findViewById(R.id.text_time);
        mTextRulerValue = (TextView) findViewById(R.id.text_ruler_value);
        mTickRulerView = (TickRulerView) findViewById(R.id.tickRuler);
        mArrowLeft = (ImageView) findViewById(R.id.image_arrow_left);
        mArrowRight = (ImageView) findViewById(R.id.image_arrow_right);
        mEditRemark = (EditText) findViewById(R.id.edit_remark);
        mBtnAddRecord = (Button) findViewById(R.id.button_add_record);
        // 注册控件事件
        mTextDate.setOnClickListener(this);
        mTextTime.setOnClickListener(this);
        mArrowLeft.setOnClickListener(this);
        mArrowRight.setOnClickListener(this);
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
        // The branch ends by casting getContext() to AddHealthDataActivity, so this content must
        // be hosted by that activity.
        if (v == mBtnAddRecord) {
            String date = mTextDate.getText().toString();
            // 日期不可大于当前日期
            if (PickerDate.compareDate(TimeUtil.stringToDate(date))) {
                Toaster.show("请选择正确的日期,不可大于当前日期");
                return;
            }

            // A seconds field ":00" is appended to the hour-and-minute text the time picker wrote
            // into the label.
            String time = mTextTime.getText().toString() + ":00";
            // The cast to int drops any fraction, matching the whole number shown in the label.
            int record_value = (int) mTickRulerView.getDegree();
            String remark = mEditRemark.getText().toString();

            // 构建报文对象
            JbAddSportsRequest request = new JbAddSportsRequest();
            request.setRecord_date(date);
            request.setRecord_time(time);
            request.setRecord_value(record_value);
            request.setInput_type(1);
            // mFamilyExtra is assigned only in update, so a FamilyExtra must have arrived before
            // this button is pressed.
            request.setMember_user_id(mFamilyExtra.member_user_id);
            request.setRemark(remark);
            // 使用报文对象填充报文数据
            addRequest(request, new PostDataCreator<>().getPostData(request));
            // 显示进度框
            ((AddHealthDataActivity)getContext()).setLoadingVisible(true);
        }
    }

    @Override
    public void update(Object value) {
        // Null and values of other types are ignored, so an earlier member stays selected.
        if (value != null && value instanceof FamilyExtra) { mFamilyExtra = (FamilyExtra) value; }
    }

}
