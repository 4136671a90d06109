package com.galmenix.android.sdk.uikit.adapter;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SDK's multi-type list adapter (vendor code not in the first commit): a subclass
 * maps item types to layouts in initLayouts() (addItemType) and fills a row in convert(); a row
 * click goes to the listeners added with addOnItemClickListener.
 */
public abstract class BaseAdapter<T extends AdapterEntity> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(BaseAdapter adapter, View view, int position);
    }

    private final List<T> mData;
    private final SparseIntArray mLayouts = new SparseIntArray();
    private final List<OnItemClickListener> mClickListeners = new ArrayList<>();

    public BaseAdapter(List<T> data) {
        mData = null == data ? new ArrayList<>() : data;
        initLayouts();
    }

    /** Registers the layouts with addItemType. */
    public abstract void initLayouts();

    public abstract void convert(@NonNull BaseViewHolder holder, T data);

    protected void addItemType(int type, int layoutId) {
        mLayouts.put(type, layoutId);
    }

    public void addOnItemClickListener(OnItemClickListener listener) {
        if (null != listener) mClickListeners.add(listener);
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = mLayouts.get(viewType, 0);
        if (layout == 0) throw new IllegalStateException("no layout for item type " + viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            for (OnItemClickListener l : new ArrayList<>(mClickListeners)) {
                l.onItemClick(BaseAdapter.this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
