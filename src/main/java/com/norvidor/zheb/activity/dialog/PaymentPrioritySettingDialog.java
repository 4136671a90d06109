/*
 * Shows a modal dialog where the user picks one of two payment-priority options for the default
 * card, sends the choice to the server and, once the server confirms it, stores it on the cached
 * card. initView binds the views and listeners, initData turns the card's current priority into
 * the selected option, and onClick either toggles the two options, closes the dialog or runs the
 * save request. The card loaded into mMCard is shared by initData and the save path, which writes
 * the new priority back through EcardListHelper.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.old.autosize.BaseAutoSizeDialog;
import com.norvidor.base_utils.data.base.BaseResult;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.belvodor.lib.utils.SpannableStringUtils;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.request.ConsumeOrderRequest;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

public class PaymentPrioritySettingDialog extends BaseAutoSizeDialog implements View.OnClickListener {
    private AppCompatImageView mIvClose;
    private AppCompatTextView mTvRemark;
    private AppCompatButton mBtnSave;
    private TextDrawableView mTdvBalance;
    private TextDrawableView mTdvIntegral;
    /**
     * Default card loaded in initData; the save path reads its id and updates its priority, so
     * initData must have run before a save click.
     */
    private MCard mMCard;
    private ProgressBar mPbLoadding;

    public PaymentPrioritySettingDialog(@NonNull Context context) {
        // The theme argument is ignored by the private constructor, which always applies the
        // hkwbasedialog style.
        this(context, 0);
    }

    private PaymentPrioritySettingDialog(@NonNull Context context, int themeResId) {
        super(context, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_payment_priority_setting;
    }

    @Override
    public void initData() {
        // Relies on the option views already being bound by initView, since their selection state
        // is set right below.
        mMCard = EcardListHelper.getInstance().getDefaultCard();
        // A value other than 0 or 1 leaves both options unselected; a later save then sends 1,
        // because only a selected balance option maps to 0.
        int priority = mMCard.getPaymentPriority();
        // 0: balance first, 1: integral first
        switch (priority) {
            case 0:
                mTdvBalance.setSelected(true);
                break;
            case 1:
                mTdvIntegral.setSelected(true);
                break;
            default:
                break;
        }
        // The note is assembled from three appended segments, each followed by the colour call
        // that styles it, so the middle clause stands out in red between grey text.
        mTvRemark.setText(SpannableStringUtils.getBuilder("注：")
                .setForegroundColor(Color.parseColor("#666666"))
                .append("积分永久有效，永不过期，永远保值，")
                .setForegroundColor(Color.RED)
                .append("请合理安排支付方式")
                .setForegroundColor(Color.parseColor("#666666"))
                .create());
    }

    @Override
    public void initView() {
        // Width is the screen width minus 80dp, e.g. a 1080px screen at density 3 gives 1080 - 240
        // = 840px.
        setWidth(ScreenUtils.getScreenSize(getContext().getApplicationContext())[0] - CommAppUtils.dip2px(getContext().getApplicationContext(), 80));

        // Outside taps are ignored, so the dialog closes only through the close icon or a
        // confirmed save.
        setCanceledOnTouchOutside(false);

        mIvClose = findViewById(R.id.iv_close);
        mTvRemark = findViewById(R.id.tv_remark);
        mBtnSave = findViewById(R.id.btn_save);
        mIvClose.setOnClickListener(this);

        mTdvBalance = findViewById(R.id.tdv_balance);
        mTdvIntegral = findViewById(R.id.tdv_integral);
        mPbLoadding = findViewById(R.id.pb_loadding);

        mTdvIntegral.setOnClickListener(this);
        mTdvBalance.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (mBtnSave == v) {
            // Disabled so repeated taps cannot fire overlapping requests; doFinally re-enables it
            // whatever the outcome.
            mBtnSave.setEnabled(false);
            // Any state other than balance selected, including neither option selected, is sent as
            // 1.
            int paymentPriority = mTdvBalance.isSelected() ? 0 : 1;
            List<String> mcardIds = new ArrayList<>();
            // The request carries a one-element list holding only the default card's id.
            mcardIds.add(mMCard.getMcId());

            ConsumeOrderRequest request = new ConsumeOrderRequest(mcardIds, paymentPriority);
            RetrofitManager.getInstance().getApiService().setConsumeOrder(request)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            mPbLoadding.setVisibility(View.VISIBLE);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            mPbLoadding.setVisibility(View.GONE);
                            mBtnSave.setEnabled(true);
                        }
                    })
                    .subscribe(new SingleObserver<BaseResult<Boolean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(BaseResult<Boolean> result) {
                            // The dialog closes only when the call succeeds and its data is true;
                            // success with false data leaves it open with no message.
                            if (result.isSuccess()) {
                                if (result.getData()) {

                                    Toaster.show("保存成功");
                                    // Updating the cached card lets the next initData show the
                                    // newly saved priority.
                                    mMCard.setPaymentPriority(paymentPriority);
                                    EcardListHelper.getInstance().setCard(mMCard);
                                    dismiss();
                                }
                            } else {
                                Toaster.show("保存失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        } else if (mIvClose == v) {
            dismiss();
        } else if (mTdvBalance == v) {
            // The two options behave as a radio pair: selecting one always clears the other.
            mTdvBalance.setSelected(true);
            mTdvIntegral.setSelected(false);
        } else if (mTdvIntegral == v) {
            mTdvBalance.setSelected(false);
            mTdvIntegral.setSelected(true);
        }
    }
}
