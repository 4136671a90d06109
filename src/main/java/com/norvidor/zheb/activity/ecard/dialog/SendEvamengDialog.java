/*
 * Collects an evaluation for one Consume record: four star ratings, a good/middle/bad choice and
 * free text. It sends them as an EbOpEvaluateRequest. obtinData must supply the record before
 * initState, which shows its shop name, and before submit, which reads its coId. On submit each
 * rating is rounded to a whole number, and if any comes out as 0 a toast asks for all ratings.
 * Otherwise the request is built, converted to JSON by PostDataCreator and queued with addRequest,
 * and the host's loading indicator is shown. The dialog's context must be a BaseActivity for that
 * last step.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import org.json.JSONObject;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.norvidor.base_ui.base.old.noautosize.BaseActivity;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.ecard.request.EbOpEvaluateRequest;
import com.norvidor.protocal.model.Consume;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class SendEvamengDialog extends YiBaoDialog {
    private TextView mCommDialogTitle;
    private TextView mCommtdiaitile;
    private CheckBox mCheckGood;
    private CheckBox mCheckComments;
    private CheckBox mCheckBad;
    private RatingBar mRatingBar1;
    private RatingBar mRatingBar2;
    private RatingBar mRatingBar3;
    private RatingBar mRatingBar4;
    private EditText mEditText1;
    private Button mSubMinBtn;

    /**
     * Comment level sent with the request: 3 for good, 2 for middle, 1 for bad. It starts at 3,
     * the value the good box sets.
     */
    private int mCheckboxTag = 3;


    public SendEvamengDialog(Context context) {
        super(context, R.layout.activity_add_evmentpj, com.norvidor.base_ui.R.style.hkwbasedialog_full);
    }

    @Override
    public void initState() {
        setFullWidth();
        if (advanObj != null) {
            mCommtdiaitile.setText(advanObj.getRsName());
        }
        // Runs in initState, after initUI has looked the bars up.
        resetRbHeight(mRatingBar1, mRatingBar2, mRatingBar3, mRatingBar4);
    }

    @Override
    public void initUI() {
        mCommDialogTitle = (TextView) findViewById(R.id.comm_titleid);
        mCommDialogTitle.setText("发表评价");
        mCommtdiaitile = (TextView) findViewById(R.id.send_evalalument_title);
        mCheckGood = (CheckBox) findViewById(R.id.add_evmentpj_good_checkbox);
        mCheckComments = (CheckBox) findViewById(R.id.add_evmentpj_middle_checkbox);
        mCheckBad = (CheckBox) findViewById(R.id.add_evmentpj_bad_checkbox);
        mRatingBar1 = (RatingBar) findViewById(R.id.ratingBar1);
        mRatingBar2 = (RatingBar) findViewById(R.id.ratingBar2);
        mRatingBar3 = (RatingBar) findViewById(R.id.ratingBar3);
        mRatingBar4 = (RatingBar) findViewById(R.id.ratingBar4);
        mEditText1 = (EditText) findViewById(R.id.editText1);
        mSubMinBtn = (Button) findViewById(R.id.submint_button);

        mCheckGood.setOnClickListener(this);
        mCheckComments.setOnClickListener(this);
        mCheckBad.setOnClickListener(this);
        mSubMinBtn.setOnClickListener(this);
        mCommDialogTitle.setOnClickListener(this);
        mRatingBar1.setOnClickListener(this);
        mSubMinBtn.setOnClickListener(this);


    }

    @Override
    public void initManager() {

    }

    /**
     * Sets each bar's height to the height of the comment_goodstar drawable and its width to wrap
     * content. The cast assumes each bar sits in a LinearLayout. Any exception, including a failed
     * cast, is caught and printed, and later bars in the loop are then left unchanged.
     */
    private void resetRbHeight(RatingBar... rbs) {
        try {
            int rbHeight = BitmapFactory.decodeResource(getContext().getResources(), com.norvidor.base_ui.R.drawable.comment_goodstar).getHeight();
            for (RatingBar rb : rbs) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rb.getLayoutParams();
                lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                lp.height = rbHeight;
                rb.setLayoutParams(lp);
                // A step size of 1 limits ratings to whole stars.
                rb.setStepSize(1);//步长
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Consume advanObj;

    public void obtinData(Consume consumedto) {
        this.advanObj = consumedto;
    }

    @Override
    public void onClick(View view) {

        if (view == mCommDialogTitle) {
            dismiss();
        }

        // Clicking a box always leaves exactly that box checked, even when the click would have
        // unchecked it, so the three boxes act like radio buttons.
        if (view == mCheckGood) {
            mCheckboxTag = 3;
            mCheckGood.setChecked(true);
            mCheckComments.setChecked(false);
            mCheckBad.setChecked(false);
        }
        if (view == mCheckComments) {
            mCheckboxTag = 2;
            mCheckGood.setChecked(false);
            mCheckComments.setChecked(true);
            mCheckBad.setChecked(false);
        }
        if (view == mCheckBad) {
            mCheckboxTag = 1;
            mCheckGood.setChecked(false);
            mCheckComments.setChecked(false);
            mCheckBad.setChecked(true);
        }
        if (view == mSubMinBtn) {

            // The pattern 0 formats a rating as a whole number using DecimalFormat's default
            // half-even rounding: 0.4 gives 0, 2.5 gives 2 and 3.5 gives 4.
            NumberFormat numberFormat = new DecimalFormat("0");

            // Any bar whose rating formats as "0", such as a bar left at zero stars, blocks
            // submission.
            if (numberFormat.format(mRatingBar1.getRating()).equals("0") ||
                    numberFormat.format(mRatingBar2.getRating()).equals("0") ||
                    numberFormat.format(mRatingBar3.getRating()).equals("0") ||
                    numberFormat.format(mRatingBar4.getRating()).equals("0")) {
                Toast.makeText(mContext, "星级评价不能为空", Toast.LENGTH_SHORT).show();
            } else {
                EbOpEvaluateRequest request = new EbOpEvaluateRequest();
                request.setTag(advanObj);
                request.setUetId(0);
                // Reads advanObj directly, so obtinData must have been called with a non-null
                // record before the submit button is pressed.
                request.setCoId(advanObj.getCoId());
                request.setUetContent(mEditText1.getText().toString());

                // Bars map to fields out of order: bar 1 is server, bar 2 environment, bar 3 goods
                // and bar 4 opFamiliar.
                request.setServer(Integer.parseInt(numberFormat.format(mRatingBar1.getRating())));
                request.setGoods(Integer.parseInt(numberFormat.format(mRatingBar3.getRating())));
                request.setEnvironment(Integer.parseInt(numberFormat.format(mRatingBar2.getRating())));
                request.setOpFamiliar(Integer.parseInt(numberFormat.format(mRatingBar4.getRating())));
                request.setComment(mCheckboxTag);
                PostDataCreator<EbOpEvaluateRequest> creator = new PostDataCreator<>();
                JSONObject postData = creator.getPostData(request);
                // Queues the request with its JSON body through the inherited addRequest. The cast
                // on the next line throws ClassCastException if the dialog was built with a
                // context that is not a BaseActivity.
                addRequest(request, postData);
                ((BaseActivity) mContext).setLoadingVisible(true);
            }
        }

    }

}
