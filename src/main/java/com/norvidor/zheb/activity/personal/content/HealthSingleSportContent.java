/*
 * Fills a single step-count detail page. initUI binds the views of activity_single_sport and wires
 * the delete button. initState puts placeholder dial labels and blank texts. update fills in
 * either the member's avatar and name or one step record; for a step record it picks a dial scale,
 * relabels the nine ticks, rotates the pointer image to match, and then shows the count,
 * assessment, date, time and any remark. The fields stay null until initUI has run, so initState
 * and update rely on it being called first; delete clicks go to the listener held by the base
 * class.
 */
package com.norvidor.zheb.activity.personal.content;

import android.content.Context;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.model.Sports;
import com.norvidor.zheb.R;

public class HealthSingleSportContent extends HealthSingleBaseContent{
    private ImageView mImageAvater;
    private TextView mTextName;
    private TextView mTextRemark;

    private TextView mTextSport;
    private TextView mTextSportMax;
    private TextView mTextDescription;
    private TextView mTextDate;
    private TextView mTextTime;
    private View mBtnDelete;
    private ImageView mImagePointer;

    /**
     * Nine dial tick labels, index 0 at the start of the sweep; updatePoninterValue labels them in
     * multiples of xStep.
     */
    private TextView mTextTikerValue0;
    private TextView mTextTikerValue1;
    private TextView mTextTikerValue2;
    private TextView mTextTikerValue3;
    private TextView mTextTikerValue4;
    private TextView mTextTikerValue5;
    private TextView mTextTikerValue6;
    private TextView mTextTikerValue7;
    private TextView mTextTikerValue8;

    public HealthSingleSportContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.activity_single_sport);
    }

    @Override
    public void initManager() {

    }

    /**
     * Scales the pointer image to the screen first, then rotates it around a pivot at half of 465
     * scaled on each axis. postRotate applies after the scale, so the pivot is in scaled pixels.
     * The MATRIX scale type is needed, or ImageView ignores the matrix.
     */
    private void updatePointer(float degree) {// 使指针旋转
        Matrix matrix = new Matrix();
        matrix.setScale(ResolutionUtils.getScaleWidth(), ResolutionUtils.getScaleHeight());
        matrix.postRotate(degree,(int)(465 *ResolutionUtils.getScaleWidth()/2),(int)(465 *ResolutionUtils.getScaleHeight()/2));
        mImagePointer.setScaleType(android.widget.ImageView.ScaleType.MATRIX);
        mImagePointer.setImageMatrix(matrix);
    }

    /**
     * Tick i reads xStep*i with a "k" suffix, so eight intervals cover xStep*8000 steps, the same
     * full scale update uses for the angle; with xStep 2 the labels run 0k, 2k, ... 16k.
     */
    private void updatePoninterValue(int xStep) {
        mTextTikerValue0.setText(0 + "k");
        mTextTikerValue1.setText((xStep) + "k");
        mTextTikerValue2.setText((xStep * 2) + "k");
        mTextTikerValue3.setText((xStep * 3) + "k");
        mTextTikerValue4.setText((xStep * 4) + "k");
        mTextTikerValue5.setText((xStep * 5) + "k");
        mTextTikerValue6.setText((xStep * 6) + "k");
        mTextTikerValue7.setText((xStep * 7) + "k");
        mTextTikerValue8.setText((xStep * 8) + "k");
    }

    @Override
    public void initState() {
        // Placeholder labels shown until a step record arrives; updatePoninterValue overwrites all
        // nine.
        mTextTikerValue0.setText("2k");
        mTextTikerValue1.setText("3k");
        mTextTikerValue2.setText("4k");
        mTextTikerValue3.setText("5k");
        mTextTikerValue4.setText("6k");
        mTextTikerValue5.setText("7k");
        mTextTikerValue6.setText("8k");
        mTextTikerValue7.setText("9k");
        mTextTikerValue8.setText("10k");

        mTextName.setText("");

        mTextSport.setText("");
        mTextSportMax.setText("");
        mTextDescription.setText("");
        mTextDate.setText("");
        mTextTime.setText("");
    }

    @Override
    public void initUI() {
        mImageAvater = (ImageView)findViewById(R.id.image_avater);
        mTextName = (TextView)findViewById(R.id.text_name);
        mTextRemark = (TextView)findViewById(R.id.text_remark);

        mTextTikerValue0 = (TextView)findViewById(R.id.text_tiker_value0);
        mTextTikerValue1 = (TextView)findViewById(R.id.text_tiker_value1);
        mTextTikerValue2 = (TextView)findViewById(R.id.text_tiker_value2);
        mTextTikerValue3 = (TextView)findViewById(R.id.text_tiker_value3);
        mTextTikerValue4 = (TextView)findViewById(R.id.text_tiker_value4);
        mTextTikerValue5 = (TextView)findViewById(R.id.text_tiker_value5);
        mTextTikerValue6 = (TextView)findViewById(R.id.text_tiker_value6);
        mTextTikerValue7 = (TextView)findViewById(R.id.text_tiker_value7);
        mTextTikerValue8 = (TextView)findViewById(R.id.text_tiker_value8);
        mImagePointer = (ImageView)findViewById(R.id.image_tiker_pointer);

        mTextSport = (TextView)findViewById(R.id.text_sport);
        mTextSportMax = (TextView)findViewById(R.id.text_sport_max);
        mTextDescription = (TextView)findViewById(R.id.text_description);
        mTextDate = (TextView)findViewById(R.id.text_date);
        mTextTime = (TextView)findViewById(R.id.text_time);

        mBtnDelete = (View)findViewById(R.id.btn_delete);
        mBtnDelete.setOnClickListener(this);
    }


    @Override
    public void onClick(View view){
        if(view == mBtnDelete) {
            // A click with no delete listener set does nothing.
            if(mClickDeleteListener != null) {
                mClickDeleteListener.onActionDelete();
            }
        }
    }

    @Override
    public void update(Object object) {
        if(object == null) {
            return;
        }

        // FamilyExtra and Sports are handled independently; any other type is ignored.
        if(object instanceof FamilyExtra) {
            FamilyExtra familyExtra = (FamilyExtra)object;
            ImageLoader.loadCircleImage(mRequestManager, mImageAvater, familyExtra.head_thumb, R.drawable.me_message_head_portrait_two);
            mTextName.setText(familyExtra.getShowName());
        }

        if(object instanceof Sports) {

            Sports sport = (Sports)object;
            // Integer division plus one keeps the full scale xStep*8000 above any count of zero or
            // more: 7999 gives xStep 1, while both 8000 and 12000 give 2.
            int xStep = sport.getRecord_value()/8000;
            xStep ++;
            updatePoninterValue(xStep);
            // Maps the count linearly onto a 240-degree sweep that starts at 60 degrees, 30
            // degrees per tick. For example, 12000 steps gives 60 + 12000*240/16000 = 240 degrees,
            // and zero steps gives 60. The float literal keeps the product in float arithmetic.
            float degree = 60.0F + sport.getRecord_value()*240.0F/(xStep*8000);
            updatePointer(degree);

            mTextSport.setText(sport.getRecord_value() + "步");
            // The maximum field is blanked on every step record.
            mTextSportMax.setText("");
            mTextDescription.setText(sport.getAssess_result());
            mTextDate.setText(sport.getRecord_date());
            mTextTime.setText(sport.getRecord_time());

            // A null or empty remark leaves mTextRemark with whatever it showed before; initState
            // does not clear it.
            if(sport.getRemark() != null && !sport.getRemark().equals("")) {
                mTextRemark.setText("备注：" + sport.getRemark());
            }
        }
    }

}
