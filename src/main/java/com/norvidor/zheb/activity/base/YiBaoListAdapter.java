package com.norvidor.zheb.activity.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of T: each row is inflated once from getLayoutId, its views are held by
 * the ViewHolder that createViewHolder builds, and bindData fills it for the row's item.
 */
public abstract class YiBaoListAdapter<T, VH extends YiBaoListAdapter.ViewHolder> extends YiBaoBaseAdapter {

    protected List<T> mList = new ArrayList<>();

    public YiBaoListAdapter(Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    public abstract void bindData(Context context, View view, VH viewHolder, int position);

    public abstract VH createViewHolder(View view);

    /**
     * Replaces the items; a null list empties the adapter.
     */
    public void updateList(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a further page of items.
     */
    public void addDataList(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH viewHolder;
        if (convertView == null) {
            convertView = createView(getLayoutId(), parent);
            viewHolder = createViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (VH) convertView.getTag();
        }
        bindData(mContext, convertView, viewHolder, position);
        return convertView;
    }

    /**
     * Holds the views of one row.
     */
    public static class ViewHolder {

        protected View mView;

        public ViewHolder(View view) {
            mView = view;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V find(int id) {
            return (V) mView.findViewById(id);
        }
    }
}
