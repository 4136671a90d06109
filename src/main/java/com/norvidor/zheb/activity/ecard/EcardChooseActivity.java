/*
 * Lists the user's e-cards for one purpose chosen by the caller and sends the tapped card to the
 * matching next screen. onCreate reads the purpose from EXTRA_SELECT, defaulting to
 * SELECT_QRCODE_PAY. initState and initManager both branch on it: the first sets the title, and
 * the second picks which card list fills the adapter and what a tap does. For photo claims, cards
 * whose info came from the server must pass bank-account checks first, which can end in one of two
 * dialogs instead of the claim page.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.belvodor.lib.ui.dialog.AlertDialog;
import com.belvodor.lib.ui.dialog.NormalDialog;
import com.hjq.toast.Toaster;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.dialog.CheckAccountBankDialog;
import com.norvidor.zheb.activity.ecard.adapter.EcardChooseAdapter;
import com.norvidor.zheb.activity.home.PhotoClaimHintWebActivity;
import com.norvidor.zheb.newarch.mvvm.ui.problemcases.ProblemCaseListActivity;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.List;

import per.goweii.layer.core.Layer;

// 选择使用哪个电子卡
public class EcardChooseActivity extends YiBaoBaseActivity {

    /**
     * Intent key for the purpose; its value is one of the SELECT_ constants below.
     */
    public static final String EXTRA_SELECT = "selectType";
    public static final int SELECT_QRCODE_PAY = 1;
    public static final int SELECT_CLAIM_RECORD = 2;
    public static final int SELECT_PHOTO_CLAIM_CASE = 3;
    public static final int SELECT_PHOTO_CLAIM_ERROR_CASE = 4;
    public static final int SELECT_PHOTO_CLAIM_PROGRESS = 5;

    private ListView mEcardListView;
    private EcardChooseAdapter mEcardChooseAdapter;
    /**
     * Purpose read once in onCreate. A value matching no constant leaves the title unset, shows
     * the full card list and makes taps do nothing.
     */
    private int mSelectType;

    /**
     * 显示检查银行确认对话框
     */
    private void showCheckAccountBankDialog(MCard mCard) {
        // Cancel sends cards for which isHuaxiaBank or isYinLian holds to the bank-card update
        // page, and gives other cards an alert to contact their unit. OK continues to the same
        // photo claim page that a card with no bank checks would open.
        CheckAccountBankDialog dlg = new CheckAccountBankDialog(this);
        dlg.setClickCancelListener(() -> {
            if (EcardListHelper.isHuaxiaBank(mCard) || EcardListHelper.isYinLian(mCard)) {
                ActivityUtils.goToWebpage(this, ActivityUtils.BANK_CARD_UPDATE_URL);
            } else {
                AlertDialog dialog = new AlertDialog(this);
                dialog.setConfirmTitle("确定");
                dialog.showDescription(true);
                dialog.setTitle("温馨提醒");
                dialog.setDescription("请联系单位保险经办人更新账号");
                dialog.show();
            }
        });
        dlg.setClickOkListener(() -> {
            startActivity(PhotoClaimHintWebActivity.getIntent(this, mCard.getMcNO()));
        });
        dlg.show();
        dlg.update(mCard);
    }

    /**
     * 显示华夏银行银行帐号错误信息对话框
     */
    private void showHuxiaErrorBankDialog() {
        NormalDialog dialog = new NormalDialog(this);
        dialog.setCancelTitle("取消");
        dialog.setConfirmTitle("立即前往");
        dialog.setTitle("您没有留存有效银行卡信息，请前往更新银行卡信息");
        // Both buttons dismiss the layer; only the confirm button then opens the bank-card update
        // page.
        dialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {

            @Override
            public void onClickNo(@NonNull Layer layer) {
                layer.dismiss();
            }

            @Override
            public void onClickYes(@NonNull Layer layer) {
                layer.dismiss();
                ActivityUtils.goToWebpage(EcardChooseActivity.this, ActivityUtils.BANK_CARD_UPDATE_URL);
            }
        });
        dialog.show();
    }

    @Override
    public void initState() {
        if (mSelectType == SELECT_PHOTO_CLAIM_CASE) {
            setTitle("拍照理赔");
        } else if (mSelectType == SELECT_PHOTO_CLAIM_ERROR_CASE) {
            setTitle("问题案件");
        } else if (mSelectType == SELECT_PHOTO_CLAIM_PROGRESS) {
            setTitle("拍照理赔进度");
        } else if (mSelectType == SELECT_QRCODE_PAY) {
            setTitle(CustomerConfig.getSMZPText());
        } else if (mSelectType == SELECT_CLAIM_RECORD) {
            setTitle("理赔记录");
        }
        setTitleBarVisible(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra falls back to SELECT_QRCODE_PAY, so a plain launch opens the pay flow.
        mSelectType = intent.getIntExtra(EXTRA_SELECT, SELECT_QRCODE_PAY);
        setContentView(R.layout.activity_ecard_choose);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void initUI() {
        mEcardListView = findViewById(R.id.listview_ecard);
    }

    @Override
    public void initManager() {
        mEcardChooseAdapter = new EcardChooseAdapter(this);
        // Both photo-claim purposes share one card list. Progress and pay each take their own list
        // from EcardListHelper, and any other purpose gets every card.
        if (mSelectType == SELECT_PHOTO_CLAIM_CASE || mSelectType == SELECT_PHOTO_CLAIM_ERROR_CASE) {
            List<MCard> idCardList = EcardListHelper.getInstance().getEcardListForPhotoClaim();
            mEcardChooseAdapter.updateData(idCardList);
        } else if(mSelectType == SELECT_PHOTO_CLAIM_PROGRESS) {
            List<MCard> idCardList = EcardListHelper.getInstance().getCanCheckPhotoClaimPregress();
            mEcardChooseAdapter.updateData(idCardList);
        } else if (mSelectType == SELECT_QRCODE_PAY) {
            List<MCard> allowPayList = EcardListHelper.getInstance().getEcardListAllowPay();
            mEcardChooseAdapter.updateData(allowPayList);
        } else {
            mEcardChooseAdapter.updateData(EcardListHelper.getInstance().getEcardList());
        }
        mEcardListView.setAdapter(mEcardChooseAdapter);
        mEcardListView.setOnItemClickListener((parent, view, position, id) -> {
            MCard mCard = mEcardChooseAdapter.getItem(position);
            if (mSelectType == SELECT_PHOTO_CLAIM_CASE) {
                // Bank checks apply only to cards whose info came from the server; any other card
                // goes straight to the claim page below.
                if (EcardListHelper.isIDcardInfoFromServer(mCard)) {
                    // An empty opening bank, account number or account name stops the flow here
                    // for every card.
                    if (TextUtils.isEmpty(mCard.getOpeningBank()) || TextUtils.isEmpty(mCard.getAccountNum()) || TextUtils.isEmpty(mCard.getAccountName())) {
                        // 非华夏银行、非银联的卡只提示信息不完整
                        if (!EcardListHelper.isHuaxiaBank(mCard) && !EcardListHelper.isYinLian(mCard)) {
                            Toaster.show("预设的银行账号信息不完整，请联系 95000");
                        } else {
                            showHuxiaErrorBankDialog();
                        }
                        return;
                    } else {
                        // For these card kinds, a bank check state other than 1 shows the error
                        // dialog. State 1 falls through to the confirmation dialog, whose OK opens
                        // the claim page, so these cards never reach the direct start below.
                        if (EcardListHelper.isHuaxiaBank(mCard) || EcardListHelper.isYinLian(mCard)) {
                            boolean checked = mCard.getBankCheckState() == 1;
                            if (!checked) {
                                showHuxiaErrorBankDialog();
                                return;
                            }
                        }
                        if (EcardListHelper.isHuaxiaBank(mCard) || EcardListHelper.isYinLian(mCard)) {
                            showCheckAccountBankDialog(mCard);
                            return;
                        }
                    }
                }
                startActivity(PhotoClaimHintWebActivity.getIntent(this, mCard.getMcNO()));
            } else if (mSelectType == SELECT_PHOTO_CLAIM_ERROR_CASE) {
                startActivity(ProblemCaseListActivity.getLaunch(this, mCard));
            } else if (mSelectType == SELECT_PHOTO_CLAIM_PROGRESS) {
                ActivityUtils.gotoClaimsProgress(this, mCard, "拍照理赔记录");
            }else if (mSelectType == SELECT_QRCODE_PAY) {
                // Only a valid card opens a pay page. isJianYi is tested first, then isPukang, and
                // any other card gets the generic scan-to-pay page. The chooser then finishes, so
                // going back skips it.
                if (mCard.isValid()) {
                    if (EcardListHelper.isJianYi(mCard)) {
                        ActivityUtils.handlerJianYiWebPage(this, mCard.getName(), mCard.getPIN(), mCard.getMcMobile(), mCard.getMcNO(), "", "", "paycode");
                    } else if (EcardListHelper.isPukang(mCard)) {
                        ActivityUtils.handlePuKangWebPage(view.getContext(),"https://open.pukangbao.com/api/cs/external/online-interface/yibao/h5.do?path=paycode&info=",mCard,"","");
                    }else {
                        ActivityUtils.goWebSMZP(this, mCard);
                    }
                    finish();
                } else {
                    // An invalid card keeps the chooser open and reports its state in the toast.
                    Toaster.show("该卡处于" + mCard.getMcState() + "状态，无法使用支付功能");
                }
            } else if (mSelectType == SELECT_CLAIM_RECORD) {// 理赔記録
                // Cards that allow payment open the direct-pay claim record. Others open a web
                // page whose URL joins the record base, the card number, the
                // CustomerConfig.getTpaLpxc suffix and the unit id. For example, number N1 and
                // unit 7 give base + "N1" + suffix + "&unitId=7".
                if (EcardListHelper.isAllowPay(mCard)) {
                    ActivityUtils.openZFPLJL(this, "直付理赔记录");
                } else {
                    ActivityUtils.goToWebpage(this, ActivityUtils.CLAIM_RECORD_URL + mCard.getMcNO() + CustomerConfig.getTpaLpxc(mCard) + "&unitId=" + mCard.getUnitId(), CustomerConfig.getFzflpH5Title(mCard),null, true, true);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }
}
