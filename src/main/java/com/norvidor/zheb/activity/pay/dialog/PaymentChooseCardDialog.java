/*
 * Bottom sheet that lists payment cards for the user to choose from, using the nested
 * MyCardAdapter plus a footer row for binding a new card. initUI binds the title, close button and
 * list. initManager then needs mCardListView and adds the footer, adapter and row-click handling.
 * Callers supply data with updatePaymentCardList, mark the current card with updateSelectCard, and
 * change the title with updateState. Every outcome goes to the single mItemSelectListener: the int
 * CLOSE_WINDOW or BIND_NEW_CARD for the close button and footer, or the PaymentCard itself for a
 * payable row, so the listener tells them apart by the argument.
 */
package com.norvidor.zheb.activity.pay.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.protocal.pay.model.PaymentCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.activity.base.YiBaoDialog;

import java.util.List;

public class PaymentChooseCardDialog extends YiBaoDialog {
    /**
     * Int codes passed to onItemSelect for the close button and the footer.
     */
    public static final int CLOSE_WINDOW = 0;
    public static final int BIND_NEW_CARD = 1;

    /**
     * Title modes accepted by updateState.
     */
    public static final int STATE_NORMAL = 1;
    public static final int STATE_REFRESHING = 2;

    private TextView mTextTitle;
    private View mViewClose;
    private ListView mCardListView;
    private View mFooterView;

    private MyCardAdapter mMyCardAdapter;

    public PaymentChooseCardDialog(Context context) {
        super(context, R.layout.dialog_payment_choose_card, com.norvidor.base_ui.R.style.custom_payment_choose_card_dialog);
    }

    /**
     * Static accessor the anonymous row-click listener uses to reach the adapter.
     */
    public static MyCardAdapter getCardAdapter(PaymentChooseCardDialog dialog) {
        return dialog.mMyCardAdapter;
    }

    @Override
    public void initManager() {
        // Passing the list as parent gives the footer proper layout params. attachToRoot false
        // leaves adding it to addFooterView. This must run after initUI, otherwise mCardListView
        // is still null.
        mFooterView = LayoutInflater.from(mContext).inflate(R.layout.dialog_payment_card_footer, mCardListView, false);
        mFooterView.setOnClickListener(this);
        mCardListView.addFooterView(mFooterView);
        ResolutionUtils.scale(mFooterView);

        mMyCardAdapter = new MyCardAdapter(mContext);
        mCardListView.setAdapter(mMyCardAdapter);
        mCardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header, so the click position is the adapter index. The footer
                // has its own click listener, so it does not arrive here.
                PaymentCard card = getCardAdapter(PaymentChooseCardDialog.this).getItem(position);
                if (card != null) {
                    // Only payable cards reach the listener. Unpayable ones just show a toast and
                    // leave the selection as it was.
                    if (card.isCanPay()) {
                        if (mItemSelectListener != null) {
                            mItemSelectListener.onItemSelect(getCardAdapter(PaymentChooseCardDialog.this).getItem(position));
                        }
                    } else {
                        // TextUtils.isEmpty is true for both null and "", so a missing reason
                        // falls back to the generic "card not supported or balance insufficient"
                        // message.
                        if (TextUtils.isEmpty(card.getRejection_reason())) {
                            Toaster.show("该卡片不支持该订单或者余额不足！");
                        } else {
                            Toaster.show(card.getRejection_reason());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initState() {
        setFullWidth();
        setGravityBottom();
        // Neither the close button nor the footer dismisses the dialog here, so closing it is up
        // to the listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initUI() {
        mTextTitle = findViewById(R.id.text_title);
        mViewClose = findViewById(R.id.view_close);
        mCardListView = findViewById(R.id.card_list);

        mViewClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewClose) {
            if (mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(CLOSE_WINDOW);
            }
        }

        if (v == mFooterView) {
            if (mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(BIND_NEW_CARD);
            }
        }
    }

    /**
     * A state other than the two constants leaves the title unchanged.
     */
    public void updateState(int state) {
        if (state == STATE_NORMAL) {
            mTextTitle.setText(getContext().getResources().getString(R.string.select_claim_service_card));
        } else if (state == STATE_REFRESHING) {
            mTextTitle.setText("正在更新列表..");
        }
    }

    /**
     * The adapter keeps the caller's list reference instead of copying it, so later changes to
     * that list show on the next redraw. This must be called after initManager has created the
     * adapter.
     */
    public void updatePaymentCardList(List<PaymentCard> cardList) {
        mMyCardAdapter.updateData(cardList);
        mMyCardAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike updatePaymentCardList, this is ignored if the adapter does not exist yet.
     */
    public void updateSelectCard(String card_no) {
        if (mMyCardAdapter != null) {
            mMyCardAdapter.updateSelectCardNo(card_no);
            mMyCardAdapter.notifyDataSetChanged();
        }
    }

    public static class MyCardAdapter extends YiBaoBaseAdapter {
        private List<PaymentCard> mCardList;
        /**
         * Starts empty, so no row is marked until updateSelectCardNo is called. Passing null is
         * also tolerated by the check in getView.
         */
        private String mSelectCardNo = "";
        public MyCardAdapter(Context context) {
            super(context);
        }

        @Override
        public int getCount() {
            // A null list is treated as empty, giving zero rows.
            return mCardList != null ? mCardList.size() : 0;
        }

        @Override
        public PaymentCard getItem(int position) {
            return mCardList != null ? mCardList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0. Row clicks are resolved by position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Standard holder pattern: child views are looked up once per inflated row and reused
            // through the tag when ListView recycles convertView.
            if (convertView == null) {
                convertView = createView(R.layout.dialog_payment_card_item, parent);
                holder = new ViewHolder();
                holder.mViewRoot = convertView.findViewById(R.id.card_item_root);
                holder.mTextCardNo = convertView.findViewById(R.id.text_card_no);
                holder.mTextStatus = convertView.findViewById(R.id.text_status);
                holder.mImageSelector = convertView.findViewById(R.id.image_select);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final PaymentCard card = getItem(position);
            if (card != null) {
                // Shows the company followed by the last four digits, for example card number
                // "6222001234" has len 10, so substring(6, 10) gives "1234".
                int len = card.getCard_no().length();
                holder.mTextCardNo.setText(card.getInsuranceCompany() + "(" + card.getCard_no().substring(len - 4, len) + ")");
                // Only an is_quickPay value of exactly 1 shows the status label. INVISIBLE keeps
                // its space so the rows stay aligned.
                if (card.getIs_quickPay() == 1) {
                    holder.mTextStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.mTextStatus.setVisibility(View.INVISIBLE);
                }

                // The grey background marks the same unpayable cards that the click handler
                // rejects with a toast.
                if (card.isCanPay()) {
                    holder.mViewRoot.setBackgroundColor(Color.WHITE);
                } else {
                    holder.mViewRoot.setBackgroundColor(Color.LTGRAY);
                }

                // The tick appears only on the row whose card number equals mSelectCardNo exactly.
                if (mSelectCardNo != null && mSelectCardNo.equals(card.getCard_no())) {
                    holder.mImageSelector.setVisibility(View.VISIBLE);
                } else {
                    holder.mImageSelector.setVisibility(View.INVISIBLE);
                }
            }
            return convertView;
        }

        public void updateData(List<PaymentCard> cardList) {
            this.mCardList = cardList;
        }

        public void updateSelectCardNo(String cardNo) {
            this.mSelectCardNo = cardNo;
        }

        public static class ViewHolder {
            public View mViewRoot;
            public TextView mTextCardNo;
            public TextView mTextStatus;
            public ImageView mImageSelector;

            private ViewHolder() {}
        }


    }
}
