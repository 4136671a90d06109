/*
 * Backs a ListView of message categories, one row per MsgTypeBox, showing an unread badge, the
 * type name, the latest message time and a preview. update swaps in the caller's list without
 * refreshing, so the caller must call notifyDataSetChanged afterwards. delete removes a type in
 * place and refreshes by itself. ChatTypeBox rows use a bundled icon and their own preview text,
 * and other types load their icon from an image source.
 */
package com.norvidor.zheb.activity.page.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.model.MsgTypeBox;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.data.entity.ChatTypeBox;

import java.util.List;

public class MessageTypeListAdpater extends YiBaoBaseAdapter implements View.OnClickListener {
    /**
     * Null until update first gets a non-null list. The adapter keeps that same list object, so
     * delete also removes the entry from the caller's list.
     */
    private List<MsgTypeBox> mMsgTypeList;


    public MessageTypeListAdpater(Context context) {
        super(context);
    }

    public static class ViewHolder {
        public View mItemView;
        public ImageView mImageMsgIcon;
        public TextView mTextMsgState, mTextMsgType, mTextMsgTime, mTextMsgDesc;
    }

    /**
     * A null argument is ignored and the current list is kept.
     */
    public void update(List<MsgTypeBox> msgTypeList) {
        if(msgTypeList != null) {
            this.mMsgTypeList = msgTypeList;
        }
    }

    /**
     * Requires that update has already supplied a list. Removes the first type whose id equals
     * typeId and refreshes; the break stops the loop before its fixed bound l runs past the
     * shortened list.
     */
    public void delete(String typeId) {
        for (int i = 0, l = mMsgTypeList.size(); i < l; i++) {
            MsgTypeBox box = mMsgTypeList.get(i);
            if(typeId.equals(box.getMsg_type_id())) {
                mMsgTypeList.remove(box);
                this.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void dispose() {

    }

    @Override
    public int getCount() {
        if(mMsgTypeList != null) {
            return mMsgTypeList.size();
        }
        return 0;
    }

    @Override
    public MsgTypeBox getItem(int position) {
        if(mMsgTypeList != null) {
            return mMsgTypeList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = createView(R.layout.message_type_list_item, parent);
            holder = new ViewHolder();
            holder.mItemView = convertView.findViewById(R.id.msg_type_item);
            holder.mImageMsgIcon = convertView.findViewById(R.id.msg_type_icon);
            holder.mTextMsgState = convertView.findViewById(R.id.msg_type_state);
            holder.mTextMsgType = convertView.findViewById(R.id.msg_type_name);
            holder.mTextMsgTime = convertView.findViewById(R.id.msg_type_time);
            holder.mTextMsgDesc = convertView.findViewById(R.id.msg_type_desc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MsgTypeBox box = getItem(position);
        if (box != null) {
            // A zero or negative count hides the badge with INVISIBLE, which keeps its space so
            // the row layout does not shift. Counts above 99 are capped, e.g. 150 shows "99".
            if(box.getUnread_count() <= 0) {
                holder.mTextMsgState.setVisibility(View.INVISIBLE);
            }  else {
                int msgCount = box.getUnread_count();
                if(msgCount > 99) {
                    msgCount = 99;
                }
                holder.mTextMsgState.setText(msgCount + "");
                holder.mTextMsgState.setVisibility(View.VISIBLE);
            }
            holder.mTextMsgType.setText(box.getType_name());
            holder.mTextMsgTime.setText(TimeUtil.formatDisplayTime(box.getRecent_msg_time()));
            // Chat entries carry a local drawable id and their own preview text, with null shown
            // as empty. All other entries load their icon from getImg_src, with default_message
            // passed to the loader alongside it.
            if(box instanceof ChatTypeBox) {
                ChatTypeBox ctb = (ChatTypeBox)box;
                holder.mTextMsgDesc.setText(ctb.getRecent_msg_text() != null ? ctb.getRecent_msg_text() : "");
                holder.mImageMsgIcon.setImageResource(ctb.getImageId());
            } else {
                holder.mTextMsgDesc.setText(box.getRecent_msg_content());
                ImageLoader.loadImageGlide(mRequestManager, holder.mImageMsgIcon, box.getImg_src(), R.drawable.default_message);
            }
        }
        return convertView;
    }

}
