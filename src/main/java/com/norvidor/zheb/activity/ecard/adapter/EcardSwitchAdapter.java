/*
 * Backs a list of MCard rows, each showing a gradient-backed card image and number, the insurer
 * name, a service-type label, and a marker that is visible only on the card EcardListHelper
 * reports as default. Callers fill the rows through updateData, which copies the given list into
 * mData and refreshes. getView then binds each position, reusing row views through a tagged
 * ViewHolder. A tap on the marker goes through onClick to the registered SelectCardListener,
 * together with the row's card, which is stored as the marker view's tag.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeAdapter;

import java.util.ArrayList;
import java.util.List;

public class EcardSwitchAdapter extends YiBaoBaseAutoSizeAdapter implements View.OnClickListener {

    /**
     * Caches a row's child views so a recycled row skips findViewById; the static getters and
     * setters take the holder as their first argument and only read or write its fields.
     */
    public static class ViewHolder {
        private ImageView mCheckService;
        private ImageView mImageCard;
        private TextView mTextCardNo;
        private TextView mTextCardStyle;
        private TextView mTextInsurance;

        public static ImageView getCheckService(ViewHolder holder) {
            return holder.mCheckService;
        }

        public static ImageView getImageCard(ViewHolder holder) {
            return holder.mImageCard;
        }

        public static TextView getTextCardNo(ViewHolder holder) {
            return holder.mTextCardNo;
        }

        public static TextView getTextCardStyle(ViewHolder holder) {
            return holder.mTextCardStyle;
        }

        public static TextView getTextInsurance(ViewHolder holder) {
            return holder.mTextInsurance;
        }

        public static void setCheckService(ViewHolder holder, ImageView checkService) {
            holder.mCheckService = checkService;
        }

        public static void setImageCard(ViewHolder holder, ImageView imageCard) {
            holder.mImageCard = imageCard;
        }

        public static void setTextCardNo(ViewHolder holder, TextView textCardNo) {
            holder.mTextCardNo = textCardNo;
        }

        public static void setTextCardStyle(ViewHolder holder, TextView textCardStyle) {
            holder.mTextCardStyle = textCardStyle;
        }

        public static void setTextInsurance(ViewHolder holder, TextView textInsurance) {
            holder.mTextInsurance = textInsurance;
        }
    }

    /**
     * Receives the card whose marker was tapped; while it is null, taps are ignored.
     */
    private SelectCardListener mSelectCardListener;

    public interface SelectCardListener {
        void onCardSelect(MCard card);
    }

    /**
     * Never reassigned, so it is never null; updateData replaces its contents in place.
     */
    private List<MCard> mData = new ArrayList<>();

    public EcardSwitchAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return null != mData ? mData.size() : 0;
    }

    @Override
    public MCard getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..getCount()-1, as List.get
        // does.
        return null != mData ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder = null;
        // A non-null convertView is a row this adapter inflated earlier, so its tag is already a
        // ViewHolder.
        if (view == null) {
            holder = new ViewHolder();
            view = createView(R.layout.ecard_switch_item, parent);
            ViewHolder.setImageCard(holder, (ImageView) view.findViewById(R.id.image_ecard));
            ViewHolder.setTextCardNo(holder, (TextView) view.findViewById(R.id.text_ecard_no));
            ViewHolder.setTextInsurance(holder, (TextView) view.findViewById(R.id.text_ecard_insurance));
            ViewHolder.setCheckService(holder, (ImageView) view.findViewById(R.id.forget_service_visible));
            ViewHolder.setTextCardStyle(holder, (TextView) view.findViewById(R.id.text_card_style));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MCard card = getItem(position);

        if (card != null) {
            // The card colour is taken to be '#' plus six hex digits: substring(1) drops the '#',
            // and prefixing '#9f' gives an eight-digit ARGB value, so #1a2b3c becomes #9f1a2b3c,
            // the same colour with alpha 9f. Any other format makes Color.parseColor throw
            // IllegalArgumentException.
            if (card.getBackground_color() != null && !card.getBackground_color().equals("")) {
                GradientDrawable gradientDrawable = null;
                // The image gradient runs from the translucent colour on the left to the opaque
                // one on the right; the number's background uses the same two colours in reverse
                // order.
                int[] colors = new int[]{Color.parseColor("#9f" + card.getBackground_color().substring(1)),
                        Color.parseColor(card.getBackground_color())};
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                ThemeConfig.setBackGroundDrawable(ViewHolder.getImageCard(holder), gradientDrawable);
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{Color.parseColor(card.getBackground_color()),
                                Color.parseColor("#9f" + card.getBackground_color().substring(1))});
                ThemeConfig.setBackGroundDrawable(ViewHolder.getTextCardNo(holder), gradientDrawable);
            } else {
                // Without a card colour, both views fall back to the fixed 0099ff pair, built the
                // same way.
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{Color.parseColor("#9f0099ff"), Color.parseColor("#0099ff")});
                ThemeConfig.setBackGroundDrawable(ViewHolder.getImageCard(holder), gradientDrawable);
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{Color.parseColor("#0099ff"), Color.parseColor("#9f0099ff")});
                ThemeConfig.setBackGroundDrawable(ViewHolder.getTextCardNo(holder), gradientDrawable);
            }
            ViewHolder.getTextInsurance(holder).setText(CustomerConfig.getInsureCompanyName(card));
            // Numbers of up to 16 characters get size 20 and longer ones get 18, so a 16-character
            // number shows at 20 and an 18-character one at 18. The size is set on every bind
            // because a recycled row keeps the previous row's size.
            if (card.getMcNO().length() <= 16) {
                ViewHolder.getTextCardNo(holder).setTextSize(20);
            } else {
                ViewHolder.getTextCardNo(holder).setTextSize(18);
            }
            ViewHolder.getTextCardNo(holder).setText(GlobalManager.insertSpace(card.getMcNO()));

            // The card is stored on the marker's tag so that onClick, which is shared by every
            // row, can tell which card was tapped. Both tag and listener are reset on each bind
            // because the view may be recycled.
            ViewHolder.getCheckService(holder).setTag(card);
            ViewHolder.getCheckService(holder).setOnClickListener(this);
            boolean isChecked = false;
            MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
            // Cards are matched by mcNO rather than by reference, so a default card held as a
            // different MCard instance still matches.
            if (defaultCard != null && defaultCard.getMcNO().equals(card.getMcNO())) {
                isChecked = true;
            }
            // Set to GONE as well as VISIBLE so a recycled row never keeps another card's marker.
            ViewHolder.getCheckService(holder).setVisibility(isChecked ? View.VISIBLE : View.GONE);

            // Picks one of two fixed labels depending on isJianboHealthCard.
            ViewHolder.getTextCardStyle(holder).setText(EcardListHelper.getInstance().isJianboHealthCard(card) ? "健康服务号" : "理赔服务号");
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // The adapter is the click listener for every row's marker, so the id check confirms the
        // view is that marker before its tag is cast to MCard.
        if (v.getId() == R.id.forget_service_visible) {
            if (mSelectCardListener != null) {
                mSelectCardListener.onCardSelect((MCard) v.getTag());
            }
        }
    }

    public void setSelectCardListener(SelectCardListener mSelectCardListener) {
        this.mSelectCardListener = mSelectCardListener;
    }

    /**
     * A null list leaves the current rows untouched but still triggers a refresh. A non-null list
     * is copied, so later changes to the caller's list do not reach the adapter until the next
     * call.
     */
    public void updateData(List<MCard> list) {
        if (list != null) {
            mData.clear();
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }
}
