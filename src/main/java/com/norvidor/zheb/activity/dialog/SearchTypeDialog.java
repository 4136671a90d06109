/*
 * Popup that lets the user pick one of four search categories and hands the choice to a listener.
 * setSelect stores the current category. show places the window near the top-left corner, displays
 * it, and then highlights that category. A click on any of the four areas closes the dialog and
 * reports that area's tag string. setSelect has to be called before show, because the highlighting
 * compares mType with each tag.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class SearchTypeDialog extends YiBaoDialog {
    public GetTypeListener mGetTypeListener;
    private View mViewOne;
    private View mViewTwo;
    private View mViewThree;
    private View mViewFour;
    private View mImageOne;
    private View mImageTwo;
    private View mImageThree;
    private View mImageFour;
    private TextView mTextWesternMedicine;
    private TextView mTextChinesemedicine;
    private TextView mTextTypeName;
    private TextView mTextHisease;
    private ImageView mImageWesternMedicine;
    private ImageView mImageChinesemedicine;
    private ImageView mImageTypeName;
    private ImageView mImageHisease;
    /**
     * Tag of the category to highlight, as passed to setSelect.
     */
    private String mType;

    public interface GetTypeListener {
        void onGetType(String type);
    }


    public SearchTypeDialog(final Context context) {
        super(context, R.layout.dialog_search_type, com.norvidor.base_ui.R.style.hkwbasedialog_full);
    }

    /**
     * The matching category gets its back view shown, white text, and the drawable without the _b
     * suffix. The other three get their back views hidden, blue text, and the _b drawable. A value
     * that matches none of the four tags leaves every category unhighlighted.
     */
    private void updateBackImg() {
        int selectColor = mContext.getResources().getColor(com.norvidor.base_ui.R.color.clr_white);
        int noSelectColor = mContext.getResources().getColor(com.norvidor.base_ui.R.color.new_main_blue);
        mImageOne.setVisibility(mType.equals("疾病") ? View.VISIBLE : View.GONE);
        mImageTwo.setVisibility(mType.equals("中药") ? View.VISIBLE : View.GONE);
        mImageThree.setVisibility(mType.equals("症状") ? View.VISIBLE : View.GONE);
        mImageFour.setVisibility(mType.equals("西药") ? View.VISIBLE : View.GONE);
        mTextWesternMedicine.setTextColor(mType.equals("西药") ? selectColor : noSelectColor);
        mTextChinesemedicine.setTextColor(mType.equals("中药") ? selectColor : noSelectColor);
        mTextTypeName.setTextColor(mType.equals("症状") ? selectColor : noSelectColor);
        mTextHisease.setTextColor(mType.equals("疾病") ? selectColor : noSelectColor);
        mImageWesternMedicine.setImageResource(mType.equals("西药") ? R.drawable.search_four : R.drawable.search_four_b);
        mImageChinesemedicine.setImageResource(mType.equals("中药") ? R.drawable.search_two : R.drawable.search_two_b);
        mImageTypeName.setImageResource(mType.equals("症状") ? R.drawable.search_three : R.drawable.search_three_b);
        mImageHisease.setImageResource(mType.equals("疾病") ? R.drawable.search_one : R.drawable.search_one_b);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mViewOne = findViewById(R.id.view_one);
        mViewTwo = findViewById(R.id.view_two);
        mViewThree = findViewById(R.id.view_three);
        mViewFour = findViewById(R.id.view_four);
        mViewOne.setOnClickListener(this);
        mViewTwo.setOnClickListener(this);
        mViewThree.setOnClickListener(this);
        mViewFour.setOnClickListener(this);
        mImageOne = findViewById(R.id.back_one);
        mImageTwo = findViewById(R.id.back_two);
        mImageThree = findViewById(R.id.back_three);
        mImageFour = findViewById(R.id.back_four);
        mTextWesternMedicine = (TextView) findViewById(R.id.homeserch_westernmedicine_text);
        mTextChinesemedicine = (TextView) findViewById(R.id.homeserch_chinesemedicine_text);
        mTextTypeName = (TextView) findViewById(R.id.type_name);
        mTextHisease = (TextView) findViewById(R.id.homeserch_disease_text);
        mImageWesternMedicine = (ImageView) findViewById(R.id.homeserch_westernmedicine_image);
        mImageChinesemedicine = (ImageView) findViewById(R.id.homeserch_chinesemedicine_image);
        mImageTypeName = (ImageView) findViewById(R.id.homeserch_symptom_image);
        mImageHisease = (ImageView) findViewById(R.id.homeserch_disease_image);
        // Each tag is what onClick reports and what updateBackImg matches. view_one and back_one
        // carry "疾病" with mTextHisease, two carries "中药" with mTextChinesemedicine, three carries
        // "症状" with mTextTypeName, and four carries "西药" with mTextWesternMedicine.
        mViewOne.setTag("疾病");
        mViewTwo.setTag("中药");
        mViewThree.setTag("症状");
        mViewFour.setTag("西药");
    }

    @Override
    public void onClick(final View v) {
        // The dialog dismisses before notifying. Each of the four views registered in initUI
        // passes its own tag to the listener.
        dismiss();
        if (mGetTypeListener != null) {
            mGetTypeListener.onGetType((String) v.getTag());
        }
    }

    public void setGetTypeListener(final GetTypeListener getTypeListener) {
        mGetTypeListener = getTypeListener;
    }

    public void setSelect(final String type) {
        mType = type;
    }

    @Override
    public void show() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        // The offsets 30 and 60 are scaled by ResolutionUtils' width and height factors and
        // truncated to int; for example, a width factor of 1.5 gives x = 45. TOP|LEFT gravity
        // makes them offsets from the top-left corner.
        lp.x = (int) (30 * ResolutionUtils.getScaleWidth());
        lp.y = (int) (60 * ResolutionUtils.getScaleHeight());
        // The attributes are applied before super.show so the window appears already in place. The
        // highlight is redone on every show, so a new setSelect takes effect the next time the
        // dialog opens.
        window.setAttributes(lp);
        super.show();
        updateBackImg();
    }
}
