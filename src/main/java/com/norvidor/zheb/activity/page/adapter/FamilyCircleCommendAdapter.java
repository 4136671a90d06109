/*
 * Lists comments in a family-circle feed through a list adapter that reuses row views via a tagged
 * ViewHolder. Each row looks up the commenter by user id in FcFamilyListHelper and shows the
 * commenter's role name followed by a full-width colon, then the comment text. A comment whose
 * author is not found stays in the list but its row content is hidden. add appends one comment and
 * update replaces them all, and both notify the list.
 */
package com.norvidor.zheb.activity.page.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.protocal.model.family.FamilyC;
import com.norvidor.protocal.model.family.FamilyMsgComment;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.data.FcFamilyListHelper;

import java.util.ArrayList;
import java.util.List;

public class FamilyCircleCommendAdapter extends YiBaoBaseAdapter {

    private List<FamilyMsgComment> mCommends = new ArrayList<>();

    public FamilyCircleCommendAdapter(Context context) {
        super(context);
    }


    /**
     * Null is ignored; anything else is appended even if an equal comment is already present.
     */
    public void add(FamilyMsgComment commend) {
        if (commend == null) {
            return;
        }
        mCommends.add(commend);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCommends.size();
    }

    @Override
    public Object getItem(int position) {
        return mCommends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // First use of a row inflates it and stores its holder in the tag; recycled rows reuse
        // that holder.
        if (convertView == null) {
            convertView = createView(R.layout.layout_family_circle_commend_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FamilyMsgComment commend = (FamilyMsgComment) getItem(position);
        // The author lookup decides whether the row shows anything: a null result hides the
        // content but the comment still counts toward getCount.
        FamilyC family = FcFamilyListHelper.getInstance().findFamilyById(commend.getUser_id());
        if (family != null) {
            holder.mLayoutContent.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            // With no role name the name field shows only the colon.
            if (null != family.getOpp_family_role_name()) {
                builder.append(family.getOpp_family_role_name());
            }
            builder.append("：");
            holder.mTvName.setText(builder.toString());
            holder.mTvCommend.setText(commend.getComment_content());
        } else {
            // Hidden explicitly so a recycled row does not keep showing the previous comment's
            // content.
            holder.mLayoutContent.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * A null list clears all comments instead of failing, and the list is refreshed in both cases.
     */
    public void update(List<FamilyMsgComment> commends) {
        if (commends != null) {
            mCommends.clear();
            mCommends.addAll(commends);
            notifyDataSetChanged();
        } else {
            mCommends.clear();
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder {
        public View mLayoutContent;
        public TextView mTvName, mTvCommend;

        public ViewHolder(View itemView) {
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvCommend = itemView.findViewById(R.id.tv_commend);
            mLayoutContent = itemView.findViewById(R.id.layout_content);
        }
    }
}
