/*
 * Shows a list of named options as selectable buttons in a RecyclerView. Each button is bound from
 * a CommentItem and reports taps by position to one registered listener. The adapter holds the
 * caller's list reference, and a null list counts as empty.
 */
package com.galmenix.android.sdk.module.video.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;

import java.io.Serializable;
import java.util.List;

public class HHCommentAdapter extends RecyclerView.Adapter<HHCommentAdapter.CommentViewHolder> {

    private List<CommentItem> mDatas;

    private CommentItemClickListener mListener;

    public HHCommentAdapter(List<CommentItem> mDatas) {
        this.mDatas = mDatas;
    }

    /**
     * Replaces any earlier listener; with none set, taps still mark the button selected.
     */
    public void addListener(CommentItemClickListener listener) {
        this.mListener = listener;
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        private Button mItem;

        public CommentViewHolder(View itemView) {
            super(itemView);
            mItem = itemView.findViewById(R.id.item);
        }

        public void bind(CommentItem data, int pos) {
            mItem.setText(data.name);
            mItem.setSelected(data.selected);
            // A tap only marks this button selected and leaves CommentItem.selected unchanged, so
            // a later rebind shows whatever the data holds. pos is the position captured when the
            // holder was bound.
            mItem.setOnClickListener(v->{
                mItem.setSelected(true);
                if(mListener != null) {
                    mListener.onItemClick(pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
       return mDatas != null? mDatas.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        // Skips binding for a null list or a position past its end, leaving the holder as it was.
        if(mDatas == null || position >= mDatas.size()) {
            return;
        }
        holder.bind(mDatas.get(position), position);
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching it, so the item's layout params come from
        // the RecyclerView.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh_comment_item_view,
                parent,false);
        return new CommentViewHolder(contentView);
    }

    public static class CommentItem implements Serializable {
        public String name;
        public boolean selected;

        public CommentItem(String name, boolean selected) {
            this.name = name;
            this.selected = selected;
        }
    }

    public interface CommentItemClickListener {
        void onItemClick(int pos);
    }
}
