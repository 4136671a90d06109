/*
 * Feeds a RecyclerView with Family members, one row each, showing a round head thumbnail and the
 * member nickname. The adapter is the click listener for every row it creates. Each bind stores
 * the row position in the root view's tag, and onClick reads that tag back to look up the Family
 * and pass it to the registered listener. update stores the caller's list reference, and the
 * adapter reads it directly.
 */
package com.norvidor.zheb.activity.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.model.Family;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.family.adapter.BaseRecyclerAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RecyclerViewAdapter extends BaseRecyclerAdapter<RecyclerViewAdapter.ViewHolder>
        implements View.OnClickListener {

    /**
     * Null until update is called; until then getItemCount reports zero and onBindViewHolder binds
     * nothing.
     */
    private List<Family> mList;
    private RecyclerViewItemClickListener mRecyclerViewItemClickListener;

    public RecyclerViewAdapter(@NotNull RequestManager requestManager) {
        super(requestManager);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public void onClick(View v) {
        if (mRecyclerViewItemClickListener != null) {
            // The tag is the Integer position written in onBindViewHolder, so the row must have
            // been bound with a non-null Family before this cast works.
            int position = (int) v.getTag();
            Family family = mList.get(position);
            if (family != null) {
                mRecyclerViewItemClickListener.onItemClick(family);
            }
        }
    }

    public void setOnItemClickListener(RecyclerViewItemClickListener listener) {
        mRecyclerViewItemClickListener = listener;
    }

    /**
     * Only swaps the reference and sends no notify, so the RecyclerView shows the new list only
     * after the caller signals a change.
     */
    public void update(List<Family> list) {
        mList = list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mList != null) {
            Family family = mList.get(position);
            if (family != null) {
                // Written only for a non-null Family, because onClick uses this tag to find the
                // same Family again.
                holder.mView.setTag(position);
                ImageLoader.loadCircleImage(getMRequestManager(),holder.mImageHeader, family.getHead_thumb(), R.drawable.me_message_head_portrait_two);
                holder.mTextName.setText(family.getMember_nick_name());
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_choise_item, parent, false);
        ResolutionUtils.scale(view);
        RecyclerViewAdapter.ViewHolder holder = new ViewHolder(view);
        // One adapter-wide listener serves all rows; each row is told apart later by its position
        // tag, not by a listener of its own.
        view.setOnClickListener(this);
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public View mView;
        public ImageView mImageHeader;
        public TextView mTextName;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            mImageHeader = (ImageView) view.findViewById(R.id.image_header);
            mTextName = (TextView) view.findViewById(R.id.member_name);
        }
    }

    public interface RecyclerViewItemClickListener {
        void onItemClick(Family family);
    }


}
