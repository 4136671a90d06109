/*
 * Binds shipment summaries to list rows on top of YiBaoListAdapter, overriding getLayoutId,
 * createViewHolder and bindData as its hooks. bindData fills in the courier name and number, and
 * shows either the latest tracking text and time or a placeholder when there is none. It also
 * makes the whole row open LogisticDetailActivity with that shipment under the "logistics" extra.
 * ViewHolder resolves its views once and exposes the text views through static getters.
 */
package com.norvidor.zheb.activity.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvidor.protocal.ecard.model.LogisticsInfo;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoListAdapter;
import com.norvidor.zheb.activity.home.LogisticDetailActivity;

public class LogisticsHistoryAdapter extends YiBaoListAdapter<LogisticsInfo, LogisticsHistoryAdapter.ViewHolder> {

    public LogisticsHistoryAdapter(Context context) {

        super(context);
    }

    @Override
    public int getLayoutId() {

        return R.layout.layout_home_logistics;
    }

    @Override
    public void bindData(Context context, View view, ViewHolder holder, int position) {

        LogisticsInfo info = getItem(position);
        ViewHolder.getExpressNameView(holder).setText(info.getExpressName());
        ViewHolder.getExpressNoView(holder).setText(info.getExpressNo());

        // An empty or null description counts as no tracking data; the row then shows the
        // placeholder text and clears the time.
        if (!TextUtils.isEmpty(info.getContext())) {
            ViewHolder.getLogisticDescView(holder).setVisibility(View.VISIBLE);
            ViewHolder.getLogisticTimeView(holder).setVisibility(View.VISIBLE);
            ViewHolder.getLogisticDescView(holder).setText(info.getContext());
            ViewHolder.getLogisticTimeView(holder).setText(info.getTime());
        } else {
            ViewHolder.getLogisticDescView(holder).setText("暂无物流信息");
            ViewHolder.getLogisticTimeView(holder).setText("");
        }

        // A new listener is set on every bind, so a recycled row always opens the shipment at its
        // current position; the listener captures info for that position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LogisticDetailActivity.class);
                // This overload of putExtra compiles only because LogisticsInfo is Serializable or
                // Parcelable.
                intent.putExtra("logistics", info);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(View view) {

        return new ViewHolder(view);
    }

    public static class ViewHolder extends YiBaoListAdapter.ViewHolder{

        private TextView mTvExpressName;

        private TextView mTvExpressNo;

        private TextView mTvLogisticDesc;

        private TextView mTvLogisticTime;

        public View mLayoutLogistics;

        public ViewHolder(View view) {
            super(view);

            mLayoutLogistics = find(R.id.layout_logistics_item);

            // find's results are cast to TextView, so a different view type under these ids would
            // throw ClassCastException when the holder is built.
            mTvExpressName = (TextView) find(R.id.tv_expressName);
            mTvExpressNo = (TextView) find(R.id.tv_expressNo);
            mTvLogisticDesc = (TextView) find(R.id.tv_logistcs_desc);
            mTvLogisticTime = (TextView) find(R.id.tv_logistics_time);
        }

        public static TextView getExpressNameView(ViewHolder vh) {

            return vh.mTvExpressName;
        }

        public static TextView getExpressNoView(ViewHolder vh) {

            return vh.mTvExpressNo;
        }

        public static TextView getLogisticDescView(ViewHolder vh) {

            return vh.mTvLogisticDesc;
        }

        public static TextView getLogisticTimeView(ViewHolder vh) {

            return vh.mTvLogisticTime;
        }
    }
}
