/*
 * Fills a ListView with user feedback entries, each showing its content, submission time and an
 * optional reply. update either appends to the list or clears it first, then always refreshes.
 * getView inflates a row once and keeps its views in a ViewHolder stored in the row's tag, so
 * recycled rows skip the lookups.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.model.FeedBack;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class FeedBackAdapter extends YiBaoBaseAdapter {
    /**
     * Initialized here and never reassigned, so the null checks below always see a list.
     */
    private List<FeedBack> mList = new ArrayList<>();

    public FeedBackAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public FeedBack getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * Clear is unboxed, so it must not be null; Clear true with a null resultList leaves an empty
     * list, and the refresh runs in every case.
     */
    public void update(List<FeedBack> resultList, Boolean Clear) {
        if (Clear) {
            mList.clear();
        }
        if (resultList != null) {
            mList.addAll(resultList);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means a fresh row needs inflating; otherwise the holder saved in its
        // tag is reused.
        if (convertView == null) {
            convertView = createView(R.layout.feedback_item, parent);
            viewHolder = new ViewHolder();
            viewHolder.mTextFDContent = (TextView) convertView.findViewById(R.id.feedback_content);
            viewHolder.mTextFDTime = (TextView) convertView.findViewById(R.id.feedback_time);
            viewHolder.mTextRPContent = (TextView) convertView.findViewById(R.id.reply_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        FeedBack info = getItem(position);
        if (info != null) {
            viewHolder.mTextFDContent.setText(info.getFeedback_content());
            viewHolder.mTextFDTime.setText(TimeUtil.getDateYmdHm(info.getAdd_time()));
            // The reply view is set visible or gone on every bind, because a recycled row may
            // still show a previous entry's reply.
            if (info.getReply_content() == null || info.getReply_content().equals("")) {
                viewHolder.mTextRPContent.setVisibility(View.GONE);
            } else {
                viewHolder.mTextRPContent.setVisibility(View.VISIBLE);
                // The reply text is shown after a fixed label prefix.
                viewHolder.mTextRPContent.setText("【小保回复】：" + info.getReply_content());
            }
        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView mTextFDContent;
        public TextView mTextFDTime;
        public TextView mTextRPContent;
    }
}
