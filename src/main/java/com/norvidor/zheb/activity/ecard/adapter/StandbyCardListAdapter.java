/*
 * Lists the AdditionalCard records for one card number, with one reusable row per card whose
 * panels, labels and colours all follow the card's integer status. Taps on a row's buttons open
 * other screens or a verification-code dialog. updateData supplies the list together with a card
 * number and a holder name; both strings appear in every row and are passed on to the screens and
 * the dialog. Every clickable view in a row carries that row's AdditionalCard as its tag, so the
 * single onClick handler reads the card back from the tapped view. Freeze, thaw and cancel taps
 * all go through cancelCard, which builds one dialog on first use and shares it across all rows;
 * closeDialogTimer and failed act on that same dialog and do nothing before it exists.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.protocal.base.BaseHttpRequest;
import com.norvidor.protocal.model.AdditionalCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.activity.ecard.StandbyAccountManagerActivity;
import com.norvidor.zheb.activity.ecard.StandbyCActivateCardActivity;
import com.norvidor.zheb.activity.ecard.StandbyDetailActivity;
import com.norvidor.zheb.activity.ecard.StandbyHomeListActivity;
import com.norvidor.zheb.activity.ecard.dialog.Supplement_Send_MessageCode_StateDialog;

import java.util.List;

import org.json.JSONObject;

public class StandbyCardListAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
    /**
     * Caches a row's child views so findViewById runs only when a row is first inflated. Each
     * field is read and written through a static getter/setter pair that takes the holder as its
     * first argument.
     */
    public static class ViewHolder{
        private RelativeLayout mReItemLayout;

        private TextView mTextName;
        private TextView mTextIdNo;
        private TextView mTextState;
        private TextView mTextPhoneNumber;
        private TextView mTextCardBalance;
        private View mViewNormal;
        private View mViewFreeze;
        private TextView mTextCardCanceled;

        private View mViewActivate;
        private View mViewStateLog;
        private Button mBtnCardActivate;
        private Button mBtnCardCancel;

        private Button mBtnCardThaw;
        private Button mBtnCardFreezeCancel;

        private Button mBtnCardFrzee;
        private Button mbtnCardNormalCancel;
        private Button mBtnCardManager;


        public static TextView getTextCardCanceled(ViewHolder holder) {
            return holder.mTextCardCanceled;
        }

        public static void setTextCardCanceled(ViewHolder holder, TextView mTextCardCanceled) {
            holder.mTextCardCanceled = mTextCardCanceled;
        }

        public static void setTextIdNo(ViewHolder holder, TextView mTextIdNo) {
            holder.mTextIdNo = mTextIdNo;
        }

        public static void setTextName(ViewHolder holder, TextView mTextName) {
            holder.mTextName = mTextName;
        }

        public static void setTextPhoneNumber(ViewHolder holder, TextView mTextPhoneNumber) {
            holder.mTextPhoneNumber = mTextPhoneNumber;
        }

        public static void setTextState(ViewHolder holder, TextView mTextState) {
            holder.mTextState = mTextState;
        }


        public static void setViewActivate(ViewHolder holder, View mViewActivate) {
            holder.mViewActivate = mViewActivate;
        }

        public static void setViewFreeze(ViewHolder holder, View mViewFreeze) {
            holder.mViewFreeze = mViewFreeze;
        }

        public static void setViewNormal(ViewHolder holder, View mViewNormal) {
            holder.mViewNormal = mViewNormal;
        }

        public static TextView getTextIdNo(ViewHolder holder) {
            return holder.mTextIdNo;
        }

        public static TextView getTextName(ViewHolder holder) {
            return holder.mTextName;
        }

        public static TextView getTextPhoneNumber(ViewHolder holder) {
            return holder.mTextPhoneNumber;
        }

        public static TextView getTextState(ViewHolder holder) {
            return holder.mTextState;
        }


        public static View getViewActivate(ViewHolder holder) {
            return holder.mViewActivate;
        }

        public static View getViewFreeze(ViewHolder holder) {
            return holder.mViewFreeze;
        }

        public static View getViewNormal(ViewHolder holder) {
            return holder.mViewNormal;
        }


        public static TextView getTextCardBalance(ViewHolder holder) {
            return holder.mTextCardBalance;
        }

        public static void setTextCardBalance(ViewHolder holder, TextView mTextCardBalance) {
            holder.mTextCardBalance = mTextCardBalance;
        }



        public static Button getBtnCardActivate(ViewHolder holder) {
            return holder.mBtnCardActivate;
        }

        public static void setBtnCardActivate(ViewHolder holder, Button mBtnCardActivate) {
            holder.mBtnCardActivate = mBtnCardActivate;
        }

        public static Button getBtnCardCancel(ViewHolder holder) {
            return holder.mBtnCardCancel;
        }

        public static void setBtnCardCancel(ViewHolder holder, Button mBtnCardCancel) {
            holder.mBtnCardCancel = mBtnCardCancel;
        }

        public static Button getBtnCardThaw(ViewHolder holder) {
            return holder.mBtnCardThaw;
        }

        public static void setBtnCardFreezeCancel(ViewHolder holder, Button mBtnCardFreezeCancel) {
            holder.mBtnCardFreezeCancel = mBtnCardFreezeCancel;
        }

        public static Button getBtnCardFreezeCancel(ViewHolder holder) {
            return holder.mBtnCardFreezeCancel;
        }

        public static Button getBtnCardFrzee(ViewHolder holder) {
            return holder.mBtnCardFrzee;
        }

        public static void setBtnCardThaw(ViewHolder holder, Button mBtnCardThaw) {
            holder.mBtnCardThaw = mBtnCardThaw;
        }

        public static void setBtnCardFrzee(ViewHolder holder, Button mBtnCardFrzee) {
            holder.mBtnCardFrzee = mBtnCardFrzee;
        }

        public static RelativeLayout getReItemLayout(ViewHolder holder) {
            return holder.mReItemLayout;
        }

        public static void setReItemLayout(ViewHolder holder, RelativeLayout mReItemLayout) {
            holder.mReItemLayout = mReItemLayout;
        }

        public static Button getBtnCardNormalCancel(ViewHolder holder) {
            return holder.mbtnCardNormalCancel;
        }

        public static void setBtnCardNormalCancel(ViewHolder holder, Button mbtnCardNormalCancel) {
            holder.mbtnCardNormalCancel = mbtnCardNormalCancel;
        }

        public static View getViewStateLog(ViewHolder holder) {
            return holder.mViewStateLog;
        }

        public static void setViewStateLog(ViewHolder holder, View mViewStateLog) {
            holder.mViewStateLog = mViewStateLog;
        }

        public static Button getBtnCardManager(ViewHolder holder) {
            return holder.mBtnCardManager;
        }

        public static void setBtnCardManager(ViewHolder holder, Button mBtnCardManager) {
            holder.mBtnCardManager = mBtnCardManager;
        }
    }

    /**
     * Cards shown in the list; null until updateData runs, which getCount reports as zero rows.
     */
    private List<AdditionalCard> mData;
    /**
     * Card number from updateData; onClick uses it to look up a mobile through
     * CommAppUtils.cardlistno and passes it to the launched screens.
     */
    private String mMcardNo = "";
    /**
     * Holder name from updateData; it is the text of every row's name label, whatever card the row
     * shows.
     */
    private String mCardName = "";
    public CardStateOnClickListener mCardStateOnClickListener;
    /**
     * Built on the first cancelCard call and reused after that, so every row shares one dialog.
     */
    private Supplement_Send_MessageCode_StateDialog mSendMessageCodeDialog = null;


    /**
     * Receives the label that cancelCard was given as cardstate, before the dialog is shown.
     */
    public interface CardStateOnClickListener{
        void updateCardState(String cardstate);
    }

    /**
     * mContext must be an Activity, because onClick casts it to Activity to call
     * startActivityForResult.
     */
    public StandbyCardListAdapter(Context context) {
        super(context);

        this.mContext = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list should be
     * followed by notifyDataSetChanged; the cardStatus argument is not stored.
     */
    public void updateData(List<AdditionalCard> data, String mcardNo, String cardname, String cardStatus){
        mData = data;
        notifyDataSetChanged();

        mMcardNo = mcardNo;
        mCardName = cardname;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the list stays blank until the first updateData.
        if(mData != null){
            return mData.size();
        }else{
            return 0;
        }

    }
    @Override
    public AdditionalCard getItem(int position) {
        if(mData != null){
            return mData.get(position);
        }else{
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id does not follow a card when the list changes.
        return position;
    }



    /**
     * Inflates a new row or reuses a recycled one, then binds the card at position into it,
     * resetting every status-dependent view.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a freshly inflated row is looked up and wired. A recycled row keeps its holder in
        // its tag and keeps its listeners, since this adapter is the one listener for all of them.
        if(convertView == null){
            holder = new ViewHolder();

            convertView = createView(R.layout.standbycard_list_item, parent);

            ViewHolder.setTextName(holder, (TextView) convertView.findViewById(R.id.mine_supplement_name));
            ViewHolder.setTextIdNo(holder, (TextView) convertView.findViewById(R.id.mine_supplement_idno));
            ViewHolder.setTextState(holder, (TextView) convertView.findViewById(R.id.account_info_state));
            ViewHolder.setReItemLayout(holder, (RelativeLayout) convertView.findViewById(R.id.supp_itemlayout));

            ViewHolder.setTextPhoneNumber(holder, (TextView) convertView.findViewById(R.id.phone_number));
            ViewHolder.setTextCardBalance(holder, (TextView) convertView.findViewById(R.id.card_balance));
            ViewHolder.setViewNormal(holder, convertView.findViewById(R.id.card_normal_view));
            ViewHolder.setViewFreeze(holder, convertView.findViewById(R.id.card_freeze_view));
            ViewHolder.setTextCardCanceled(holder, (TextView) convertView.findViewById(R.id.card_canceled));

            ViewHolder.setViewActivate(holder, convertView.findViewById(R.id.card_activate_view));
            ViewHolder.setBtnCardActivate(holder, (Button) convertView.findViewById(R.id.card_activate));
            ViewHolder.setBtnCardCancel(holder, (Button) convertView.findViewById(R.id.card_cancel));

            ViewHolder.setBtnCardThaw(holder, (Button) convertView.findViewById(R.id.card_thaw));
            ViewHolder.setBtnCardFreezeCancel(holder, (Button) convertView.findViewById(R.id.card_freeze_cancel));

            ViewHolder.setBtnCardFrzee(holder, (Button) convertView.findViewById(R.id.card_freeze));
            ViewHolder.setBtnCardNormalCancel(holder, (Button) convertView.findViewById(R.id.card_normal_cancel));


            ViewHolder.setBtnCardManager(holder, (Button) convertView.findViewById(R.id.card_normal_manager));

            ViewHolder.setViewStateLog(holder, (View) convertView.findViewById(R.id.state_log));
            // The row layout and eight action views all use this adapter as their click listener,
            // and onClick tells them apart by view id; the row layout's id matches no case in
            // onClick, so tapping it does nothing there.
            ViewHolder.getReItemLayout(holder).setOnClickListener(this);

            ViewHolder.getBtnCardActivate(holder).setOnClickListener(this);
            ViewHolder.getBtnCardCancel(holder).setOnClickListener(this);
            ViewHolder.getBtnCardThaw(holder).setOnClickListener(this);
            ViewHolder.getBtnCardFreezeCancel(holder).setOnClickListener(this);
            ViewHolder.getBtnCardFrzee(holder).setOnClickListener(this);
            ViewHolder.getBtnCardNormalCancel(holder).setOnClickListener(this);
            ViewHolder.getBtnCardManager(holder).setOnClickListener(this);
            ViewHolder.getViewStateLog(holder).setOnClickListener(this);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        AdditionalCard supplement = getItem(position);
        // Tags are set on every bind, not only on inflate, because a recycled row may still carry
        // the previous card; onClick reads the card from these tags.
        ViewHolder.getReItemLayout(holder).setTag(supplement);

        ViewHolder.getBtnCardActivate(holder).setTag(supplement);
        ViewHolder.getBtnCardCancel(holder).setTag(supplement);
        ViewHolder.getBtnCardThaw(holder).setTag(supplement);
        ViewHolder.getBtnCardFreezeCancel(holder).setTag(supplement);
        ViewHolder.getBtnCardFrzee(holder).setTag(supplement);
        ViewHolder.getBtnCardNormalCancel(holder).setTag(supplement);
        ViewHolder.getBtnCardManager(holder).setTag(supplement);
        ViewHolder.getViewStateLog(holder).setTag(supplement);

            ViewHolder.getTextName(holder).setText(mCardName);
            // A null or empty card number shows a fixed placeholder text instead.
            if(supplement.getCardNo() != null && !supplement.getCardNo().equals("")){
                ViewHolder.getTextIdNo(holder).setText(supplement.getCardNo());
            }else{
                ViewHolder.getTextIdNo(holder).setText("暂无");
            }

            // The status code drives everything below. The state text comes from
            // CommAppUtils.ebGetAdditionalCardList, and each status matches at most one of the
            // three action panels.
            final int cardstatus = supplement.getCardStatus().intValue();
            ViewHolder.getTextState(holder).setText(CommAppUtils.ebGetAdditionalCardList(cardstatus));
            // Adding an empty string turns the balance into text whatever its type.
            ViewHolder.getTextCardBalance(holder).setText(supplement.getCardBalance()+"");

            // Example: status 5 shows only mViewFreeze; status 6 shows none of the three panels.
            ViewHolder.getViewNormal(holder).setVisibility(cardstatus == 3 ? View.VISIBLE: View.GONE);
            ViewHolder.getViewFreeze(holder).setVisibility(cardstatus == 5 ? View.VISIBLE: View.GONE);
            ViewHolder.getViewActivate(holder).setVisibility(cardstatus == 2 ? View.VISIBLE: View.GONE);

            // these statuses have no bound phone number yet
            if(cardstatus == 1 || cardstatus == 2 || cardstatus == 4 || cardstatus == 7|| cardstatus == 8){
                ViewHolder.getTextPhoneNumber(holder).setText("未绑定");
            }else{
                // For other statuses the stored mobile is shown. A null or empty one sets empty
                // text, so a recycled row drops the previous card's number.
                if(supplement.getMobilePhone() != null && !supplement.getMobilePhone().equals("")){
                    ViewHolder.getTextPhoneNumber(holder).setText(supplement.getMobilePhone());
                }else{
                    ViewHolder.getTextPhoneNumber(holder).setText("");
                }
            }




            // The colour is set on every bind, so a recycled row never keeps another status's
            // colour: 3 gets green, 5 gets red, anything else black.
            if(cardstatus == 3){
                ViewHolder.getTextState(holder).setTextColor(convertView.getResources().getColor(com.norvidor.base_ui.R.color.textcolor_green));
            }else if(cardstatus == 5){
                ViewHolder.getTextState(holder).setTextColor(convertView.getResources().getColor(com.norvidor.base_ui.R.color.textcolor_red));
            }else{
                ViewHolder.getTextState(holder).setTextColor(convertView.getResources().getColor(com.norvidor.base_ui.R.color.text_black));
            }

            // Statuses 6, 1, 4, 7 and 8 each show a fixed notice text; any other status hides the
            // notice. Example: status 1 shows its notice and the fixed phone label from above, and
            // no action panel.
            if(cardstatus == 6){
                ViewHolder.getTextCardCanceled(holder).setVisibility(View.VISIBLE);
                ViewHolder.getTextCardCanceled(holder).setText("此卡片已注销");
            }else if(cardstatus == 1){
                ViewHolder.getTextCardCanceled(holder).setVisibility(View.VISIBLE);
                ViewHolder.getTextCardCanceled(holder).setText("卡号将在审核通过后自动生成");
            }else if(cardstatus == 4){
                ViewHolder.getTextCardCanceled(holder).setVisibility(View.VISIBLE);
                ViewHolder.getTextCardCanceled(holder).setText("您提交的申请未通过审核");
            }else if(cardstatus == 7){
                ViewHolder.getTextCardCanceled(holder).setVisibility(View.VISIBLE);
                ViewHolder.getTextCardCanceled(holder).setText("您提交的申请已被退回");
            }else if(cardstatus == 8){
                ViewHolder.getTextCardCanceled(holder).setVisibility(View.VISIBLE);
                ViewHolder.getTextCardCanceled(holder).setText("此卡片待寄送");
            }else {
                ViewHolder.getTextCardCanceled(holder).setVisibility(View.GONE);
            }

        return convertView;
    }

    /**
     * Reads the card from the tag set in getView and dispatches on the tapped view's id; each
     * screen is started with startActivityForResult on mContext cast to Activity.
     */
    @Override
    public void onClick(View v) {

        AdditionalCard additionalCard = (AdditionalCard)v.getTag();

        switch (v.getId()) {
            // Opens the detail screen with only the card id, using
            // StandbyHomeListActivity.REQUEST_OP as the request code, while the activate and
            // manager screens use 0.
            case R.id.state_log:
                Intent intent = new Intent(mContext, StandbyDetailActivity.class);
                intent.putExtra("home_card_id", ((AdditionalCard)v.getTag()).getCardId());
                ((Activity) mContext).startActivityForResult(intent, StandbyHomeListActivity.REQUEST_OP);

                break;

            case R.id.card_activate:
                // The activate screen opens only when the tapped view has a card tag.
                if(additionalCard != null){
                    Intent i = new Intent(mContext, StandbyCActivateCardActivity.class);
                    i.putExtra("home_card_id", additionalCard.getCardId());
                    i.putExtra("mcard_no", mMcardNo);
                    i.putExtra("cardname", mCardName);
                    i.putExtra("cardphonenumber", additionalCard.getMobilePhone());
                    i.putExtra("cardno", additionalCard.getCardNo());
                    // A missing have_cvv2 value is sent as 1; otherwise the stored value is
                    // unboxed and sent as it is. Example: null gives 1, 0 gives 0.
                    int isNewCard = (additionalCard.getHave_cvv2() == null) ? 1 : additionalCard.getHave_cvv2();
                    i.putExtra("have_cvv2", isNewCard);
                    ((Activity) mContext).startActivityForResult(i, 0);
                }
                break;

            // The three cancel buttons, one per panel, all send the logout action with the same
            // label; thaw and freeze differ only in action and label.
            case R.id.card_cancel:
                cancelCard(additionalCard,"logout","注销");
                break;

            case R.id.card_thaw:
                cancelCard(additionalCard,"thaw","解冻");
                break;

            case R.id.card_freeze_cancel:
                cancelCard(additionalCard,"logout","注销");
                break;

            case R.id.card_freeze:
                cancelCard(additionalCard,"freeze","冻结");
                break;

            case R.id.card_normal_cancel:
                cancelCard(additionalCard,"logout","注销");
                break;

            case R.id.card_normal_manager:
                Intent intentManager = new Intent(mContext, StandbyAccountManagerActivity.class);
                // This extra is the mobile found for mMcardNo through CommAppUtils.cardlistno,
                // while home_supp_phonenumber carries the tapped card's own mobile.
                intentManager.putExtra("home_card_phonenumber", CommAppUtils.cardlistno(mMcardNo).getMcMobile());
                intentManager.putExtra("home_card_id", additionalCard.getCardId());
                intentManager.putExtra("home_membername", mCardName);
                intentManager.putExtra("home_cardno", additionalCard.getCardNo());
                intentManager.putExtra("home_supp_phonenumber", additionalCard.getMobilePhone());
                intentManager.putExtra("home_cardbalance", additionalCard.getCardBalance());

                intentManager.putExtra("card_type", additionalCard.getCard_type());
                intentManager.putExtra("mcardno", mMcardNo);
                ((Activity) mContext).startActivityForResult(intentManager, 0);

                break;
        }
    }


    /**
     * Opens the shared verification-code dialog for one card action. The dialog's HTTP requests
     * are passed on to this adapter's addRequest, inherited from YiBaoBaseAdapter.
     */
    public void cancelCard(AdditionalCard additionalCard, String action,String cardstate) {
        if(mSendMessageCodeDialog == null){
            // Created lazily once; later calls reuse the same dialog and its request callback.
            mSendMessageCodeDialog = new Supplement_Send_MessageCode_StateDialog(mContext, new YiBaoAutoSizeDialog.HttpRequestCall() {
                @Override
                public void addRequest(BaseHttpRequest request,JSONObject obj) {
                    StandbyCardListAdapter.this.addRequest(request,obj);
                }
            });
        }

        // The dialog is given the card id, action, mobile, card number and label only when a
        // mobile is found for mMcardNo; otherwise it opens without that call.
        if(CommAppUtils.cardlistno(mMcardNo).getMcMobile() != null){
            mSendMessageCodeDialog.obtainPhonenumber(additionalCard.getCardId(), action,CommAppUtils.cardlistno(mMcardNo).getMcMobile(), mMcardNo, cardstate,mContext);
        }
        // The listener hears the label before the dialog is shown, and only if one was set.
        if (mCardStateOnClickListener != null) {
            mCardStateOnClickListener.updateCardState(cardstate);
        }

        // On every open, show runs first, then closeTimer and setButtonText with a fixed text.
        mSendMessageCodeDialog.show();
        mSendMessageCodeDialog.closeTimer();
        mSendMessageCodeDialog.setButtonText("副卡");
    }

    /**
     * Closes the shared dialog's timer and dismisses it; does nothing if cancelCard has never run.
     */
    public void closeDialogTimer() {
        if (mSendMessageCodeDialog != null) {
            mSendMessageCodeDialog.closeTimer();
            mSendMessageCodeDialog.dismiss();
        }
    }

    /**
     * Hands an error text to the shared dialog; ignored if the dialog was never created.
     */
    public void failed(String text) {
        if (mSendMessageCodeDialog != null) {
            mSendMessageCodeDialog.failed(text);
        }
    }

    public void setmCardStateOnClickListener(CardStateOnClickListener mCardStateOnClickListener) {
        this.mCardStateOnClickListener = mCardStateOnClickListener;
    }
}
