/*
 * Supplies a RecyclerView with message box entries followed by one footer row, which exists only
 * while there is at least one message. Content rows show the type label and icon, the subject when
 * it differs from the type, the content, a formatted add time and an optional picture loaded
 * through Glide. A tap passes the message to MessageInfoListAdapter.handleClick, and a long press
 * reports the bound position to the registered listener. The constructor's list is kept and
 * changed in place by updateData, deleteMessage and clearData, and each of them notifies the
 * RecyclerView.
 */
package com.norvidor.zheb.activity.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.model.MsgBox;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.family.adapter.BaseRecyclerAdapter;
import com.norvidor.zheb.activity.page.adapter.MessageInfoListAdapter;

import java.util.List;
import java.util.Objects;

public class TodayMessageAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Must be non-null: the constructor stores it as given, and every count, bind and update reads
     * it directly.
     */
    private List<MsgBox> mMsgBoxes;
    private OnItemLongClickListener mOnLongClickListener;

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public void setOnLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnLongClickListener = onItemLongClickListener;
    }

    public TodayMessageAdapter(List<MsgBox> messages, RequestManager requestManager) {
        super(requestManager);
        this.mMsgBoxes = messages;
    }

    /**
     * A null argument leaves the current messages untouched; an empty one clears them and so also
     * removes the footer.
     */
    public void updateData(List<MsgBox> msgBoxes) {
        if (msgBoxes != null) {
            mMsgBoxes.clear();
            mMsgBoxes.addAll(msgBoxes);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes only the first message whose non-null msg_id equals msgId. A null msgId matches
     * nothing, and when there is no match no notify is sent.
     */
    public void deleteMessage(String msgId) {
        for (MsgBox mBoxList : mMsgBoxes) {
            if (mBoxList.getMsg_id() != null && Objects.equals(mBoxList.getMsg_id(), msgId)) {
                mMsgBoxes.remove(mBoxList);
                notifyDataSetChanged();
                // Leaving the loop right after the removal stops the for-each iterator from
                // stepping over the changed list, which a fail-fast list such as ArrayList would
                // reject with ConcurrentModificationException.
                break;
            }
        }
    }

    public void clearData() {
        this.mMsgBoxes.clear();
        notifyDataSetChanged();
    }

    /**
     * Valid only for content positions 0 to size minus one; the footer position has no message
     * behind it.
     */
    public MsgBox getItem(int position) {
        return mMsgBoxes.get(position);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer when messages exist: 3 messages give 4 items, with the
        // footer at position 3, while no messages give 0 items and no footer.
        return (mMsgBoxes.size() > 0) ? mMsgBoxes.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits just past the last message, matching the extra slot counted in
        // getItemCount.
        if (position == mMsgBoxes.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders fail this check and keep their inflated layout, with nothing bound.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            MsgBox mBoxList = mMsgBoxes.get(position);
            ViewHolder.getTvMessageType(viewHolder).setText(mBoxList.getMsg_type());
            // TextUtils.equals also counts two nulls as equal, and then the title is hidden too;
            // otherwise the subject is shown in its own view.
            if (TextUtils.equals(mBoxList.getMsg_type(), mBoxList.getMsg_subject())) {
                ViewHolder.getTvMessageTitle(viewHolder).setVisibility(View.GONE);
            } else {
                ViewHolder.getTvMessageTitle(viewHolder).setVisibility(View.VISIBLE);
                ViewHolder.getTvMessageTitle(viewHolder).setText(mBoxList.getMsg_subject());
            }
            // A non-empty type_color goes to Color.parseColor, so it must be in a form that method
            // accepts, such as #RRGGBB; empty or null falls back to a fixed grey.
            if (!TextUtils.isEmpty(mBoxList.getType_color())) {
                ViewHolder.getTvMessageType(viewHolder).setTextColor(Color.parseColor(mBoxList.getType_color()));
            } else {
                ViewHolder.getTvMessageType(viewHolder).setTextColor(Color.parseColor("#B8B8B8"));
            }
            ViewHolder.getTvMessageContent(viewHolder).setText(mBoxList.getMsg_content());
            ViewHolder.getTvTime(viewHolder).setText(TimeUtil.formatDisplayTime(TimeUtil.getDateYmdHms(mBoxList.getAdd_time())));
            ImageLoader.loadImageGlide(getMRequestManager(), ViewHolder.getIvMessageType(viewHolder), mBoxList.getType_src(), R.drawable.default_message);
            // Rows are recycled, so the picture view is hidden explicitly when there is no image
            // instead of keeping an earlier row's picture.
            if (TextUtils.isEmpty(mBoxList.getImg_src())) {
                ViewHolder.getIvImg(viewHolder).setVisibility(View.GONE);
            } else {
                ViewHolder.getIvImg(viewHolder).setVisibility(View.VISIBLE);
                ImageLoader.loadImageGlide(getMRequestManager(), ViewHolder.getIvImg(viewHolder), mBoxList.getImg_src());
            }
            // Listeners are set again on each bind, so they hold this row's message and position.
            holder.itemView.setOnClickListener(view -> MessageInfoListAdapter.handleClick(holder.itemView.getContext(), mBoxList));
            holder.itemView.setOnLongClickListener(v -> {
                if (mOnLongClickListener != null) {
                    mOnLongClickListener.onItemLongClick(position);
                }
                // Returning true consumes the long press, so no click follows it, even when no
                // listener is set.
                return true;
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so only the last position gets the footer layout.
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_today_message, parent, false);
            return new FooterVh(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_today_message, parent, false);
            return new ViewHolder(view);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvMessageType;
        private TextView mTvMessageType;
        private TextView mTvTime;
        private TextView mTvMessageTitle;
        private TextView mTvMessageContent;
        private ImageView mIvImg;

        public ViewHolder(View itemView) {
            super(itemView);

            this.mIvMessageType = itemView.findViewById(R.id.iv_message_type);
            this.mTvMessageType = itemView.findViewById(R.id.tv_message_type);
            this.mTvTime = itemView.findViewById(R.id.tv_time);
            this.mTvMessageTitle = itemView.findViewById(R.id.tv_message_title);
            this.mTvMessageContent = itemView.findViewById(R.id.tv_message_content);
            this.mIvImg = itemView.findViewById(R.id.iv_img);
        }

        public static ImageView getIvImg(ViewHolder viewHolder) {
            return viewHolder.mIvImg;
        }

        public static ImageView getIvMessageType(ViewHolder viewHolder) {
            return viewHolder.mIvMessageType;
        }

        public static TextView getTvMessageContent(ViewHolder viewHolder) {
            return viewHolder.mTvMessageContent;
        }

        public static TextView getTvMessageTitle(ViewHolder viewHolder) {
            return viewHolder.mTvMessageTitle;
        }

        public static TextView getTvMessageType(ViewHolder viewHolder) {
            return viewHolder.mTvMessageType;
        }

        public static TextView getTvTime(ViewHolder viewHolder) {
            return viewHolder.mTvTime;
        }
    }

    public static class FooterVh extends RecyclerView.ViewHolder {
        public FooterVh(View itemView) {
            super(itemView);
        }
    }
}
