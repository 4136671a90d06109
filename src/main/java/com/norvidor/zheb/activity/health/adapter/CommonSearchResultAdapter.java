/*
 * Shows knowledge search results as single-line names, with the current keyword highlighted
 * through highlightKeyWord from the base class. update either clears and refills the list or
 * appends to it, then notifies the list view, so a first page can replace old results and later
 * pages can add to them. Row views are reused through a ViewHolder stored in the tag.
 */
package com.norvidor.zheb.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.protocal.foreground.request.Knowledge;
import com.norvidor.zheb.R;

import java.util.ArrayList;
import java.util.List;

public class CommonSearchResultAdapter extends BaseSearchResultAdapter implements View.OnClickListener {
    public static class ViewHolder {
        public TextView mTextName;
    }

    /**
     * Created empty and only changed in place by update, so the null branches in getCount and
     * getItem are reached only if a caller reassigns this public field.
     */
    public List<Knowledge> mList = new ArrayList<Knowledge>();

    public CommonSearchResultAdapter(Context context) {
        super(context);
    }
    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = createView(R.layout.search_symptom_list_item, parent);
            holder = new ViewHolder();
            holder.mTextName = (TextView) convertView.findViewById(R.id.symptom_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Knowledge knowledge = getItem(position);
        if (knowledge != null) {
            // The keyword is read at bind time, so a keyword change appears on a row only after
            // that row is bound again.
            holder.mTextName.setText(highlightKeyWord(knowledge.getName(), getKeyWord()));
        }
        return convertView;
    }

    /**
     * With isClear false the new page goes after the existing rows; with isClear true and a null
     * list the adapter ends up empty. notifyDataSetChanged runs in every case.
     */
    @Override
    public void update(List<Knowledge> list, boolean isClear) {
        if (isClear) {
            mList.clear();
        }
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Knowledge getItem(int position) {
        if (mList != null) {
            return mList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
    }

}
