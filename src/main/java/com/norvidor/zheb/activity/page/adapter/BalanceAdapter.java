/*
 * Shows one row per Polices entry in a RecyclerView, each giving the year and the total, used and
 * remaining amounts formatted by ValueCast.formatMoney. update replaces the rows and sets
 * showFourMoney, which decides whether a fourth frozen-fund column and its divider appear.
 * isFujianFuqingHedian is read from EcardListHelper each time a holder is created, and when true
 * it hides the total and used columns and all three dividers. onBindViewHolder reads both flags on
 * every bind, and ViewHolder looks up the row's child views once and exposes them through static
 * getters.
 */
package com.norvidor.zheb.activity.page.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.ValueCast;
import com.norvidor.protocal.model.Polices;
import com.norvidor.zheb.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BalanceAdapter extends RecyclerView.Adapter<BalanceAdapter.ViewHolder> {
    /**
     * Owned by the adapter: update copies the caller's elements into this list, so later adds or
     * removes on the caller's list do not change the rows.
     */
    private List<Polices> mPolices = new ArrayList<>();
    /**
     * Set only by update; the frozen-fund column is shown only when this is true and
     * isFujianFuqingHedian is false.
     */
    boolean showFourMoney = false;
    /**
     * Refreshed in onCreateViewHolder, so binding uses the value read at the most recent
     * inflation.
     */
    boolean isFujianFuqingHedian = false;

    @Override
    public int getItemCount() {
        return mPolices.size();
    }

    /**
     * Replaces all rows with the given list, which must be non-null because ArrayList.addAll
     * throws NullPointerException on null.
     */
    public void update(List<Polices> polices, boolean showFourMoneyParam) {
        mPolices.clear();
        mPolices.addAll(polices);
        notifyDataSetChanged();
        showFourMoney = showFourMoneyParam;
    }

    @Override
    public void onBindViewHolder(BalanceAdapter.ViewHolder holder, int position) {
        Polices polices = mPolices.get(position);
        ViewHolder.getYear(holder).setText(polices.getYear() + "年");

        // A null total or remaining amount is shown as zero, so formatMoney always receives a
        // value for these two columns.
        BigDecimal initMoney = polices.getTotleAmount() == null ? new BigDecimal(0) : polices.getTotleAmount();
        BigDecimal balanceMoney = polices.getUsbAmount() == null ? new BigDecimal(0) : polices.getUsbAmount();

        ViewHolder.getInitMoney(holder).setText(ValueCast.formatMoney(initMoney));
        BigDecimal usedMoney = polices.getUsedAmount();
        ViewHolder.getUsedMoney(holder).setText(ValueCast.formatMoney(usedMoney));
        ViewHolder.getBalanceMoney(holder).setText(ValueCast.formatMoney(balanceMoney));
        // In this mode only the year and remaining amount stay visible; the showFourMoney setting
        // is not consulted.
        if (isFujianFuqingHedian) {
            ViewHolder.getInitMoney(holder).setVisibility(View.GONE);
            ViewHolder.getUsedMoney(holder).setVisibility(View.GONE);
            ViewHolder.getLine1(holder).setVisibility(View.GONE);
            ViewHolder.getLine2(holder).setVisibility(View.GONE);
            ViewHolder.getLine3(holder).setVisibility(View.GONE);
        } else {
            if (showFourMoney) {
                // A null frozen fund is displayed as zero, like the other amounts.
                BigDecimal frozenFund = polices.getFrozenFund() == null ? new BigDecimal(0) : polices.getFrozenFund();
                ViewHolder.getFrozenFund(holder).setVisibility(View.VISIBLE);
                ViewHolder.getLine3(holder).setVisibility(View.VISIBLE);
                ViewHolder.getFrozenFund(holder).setText(ValueCast.formatMoney(frozenFund));
            } else {
                // Both the divider and the field are hidden explicitly, so a recycled row that
                // showed them for an earlier binding does not keep them visible.
                ViewHolder.getLine3(holder).setVisibility(View.GONE);
                ViewHolder.getFrozenFund(holder).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public BalanceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_insurance_balance, parent, false);
        // Applied once per inflated row, before the holder caches its child views.
        ResolutionUtils.scale(view);
        isFujianFuqingHedian = EcardListHelper.getInstance().isFujianFuqingHeDian();
        return new ViewHolder(view);
    }

    /**
     * Caches the row's three text amounts, year, frozen-fund field and three divider views, so
     * binding does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvYear, mTvInitMoney, mTvUsedMoney, mTvBalanceMoney, mTvFrozenFund;
        private View mVline1, mVline2, mVline3;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvYear = itemView.findViewById(R.id.tv_year1);
            mTvInitMoney = itemView.findViewById(R.id.tv_init_money1);
            mTvUsedMoney = itemView.findViewById(R.id.tv_used_money1);
            mTvBalanceMoney = itemView.findViewById(R.id.tv_balance_money1);
            mTvFrozenFund = itemView.findViewById(R.id.tv_expensereview);

            mVline1 = itemView.findViewById(R.id.line_1);
            mVline2 = itemView.findViewById(R.id.line_2);
            mVline3 = itemView.findViewById(R.id.line_3);
        }

        public static TextView getYear(ViewHolder holder) {
            return holder.mTvYear;
        }

        public static TextView getInitMoney(ViewHolder holder) {
            return holder.mTvInitMoney;
        }

        public static TextView getUsedMoney(ViewHolder holder) {
            return holder.mTvUsedMoney;
        }

        public static TextView getBalanceMoney(ViewHolder holder) {
            return holder.mTvBalanceMoney;
        }

        public static TextView getFrozenFund(ViewHolder holder) {
            return holder.mTvFrozenFund;
        }

        public static View getLine1(ViewHolder holder) {
            return holder.mVline1;
        }

        public static View getLine2(ViewHolder holder) {
            return holder.mVline2;
        }

        public static View getLine3(ViewHolder holder) {
            return holder.mVline3;
        }
    }
}
