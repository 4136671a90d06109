/*
 * Backs a ListView of messages. updateData and deleteMsg change the held MsgBox list and refresh
 * it. getView binds each entry's time, subject, optional body and optional image into a recycled
 * row. A tap on the row or its detail button reaches onClick, which reads the MsgBox stored in the
 * view's tag and passes it to the static handleClick for navigation, and long-presses go to the
 * listener set by setOnItemLongClickListener.
 */
package com.norvidor.zheb.activity.page.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.model.MsgBox;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.activity.personal.MyFamiliesActivity;
import com.norvidor.zheb.activity.personal.MyMessageLetterDetailActivity;
import com.norvidor.zheb.utils.ActivityUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageInfoListAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
    /**
     * Created empty and never reassigned in this class; updateData and deleteMsg change its
     * contents in place.
     */
    private List<MsgBox> mMsgList = new ArrayList<>();
    private AdapterView.OnItemLongClickListener mOnItemLongClickListener;

    public MessageInfoListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        if(mMsgList != null) {
            return mMsgList.size();
        }
        return 0;
    }

    @Override
    public MsgBox getItem(int position) {
        if(mMsgList != null) {
            return mMsgList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; the long-press callback passes the position in the id slot
        // instead.
        return 0;
    }

    /**
     * Removes only the first entry whose id equals msgId, then refreshes; with no match the list
     * and view are left untouched. Breaking right after the remove stops the loop before its fixed
     * bound l runs past the shortened list.
     */
    public void deleteMsg(String msgId) {
        if(mMsgList != null) {
            for (int i = 0, l = mMsgList.size(); i < l; i++) {
                MsgBox box = mMsgList.get(i);
                if (box.getMsg_id().equals(msgId)) {
                    mMsgList.remove(box);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * clearOld true replaces the entries and false appends after the existing ones, as when
     * loading a further page. A null list still honours clearOld and still refreshes, so
     * updateData(null, true) empties the view.
     */
    public void updateData(List<MsgBox> msgList, boolean clearOld) {
        if (clearOld) {
            mMsgList.clear();
        }
        if (msgList != null) {
            mMsgList.addAll(msgList);
        }
        notifyDataSetChanged();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = createView(R.layout.message_info_list_item, parent);
            holder = new ViewHolder();
            holder.mTextTime = convertView.findViewById(R.id.msg_time);
            holder.mItemView = convertView.findViewById(R.id.msg_content_item);
            holder.mTextTitle = convertView.findViewById(R.id.msg_name);
            holder.mImagePhoto = convertView.findViewById(R.id.msg_photo);
            holder.mTextDesc = convertView.findViewById(R.id.msg_desc);
            holder.mTextSee = convertView.findViewById(R.id.msg_see_detail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MsgBox msgBox = getItem(position);
        if (msgBox != null) {
            holder.mTextTime.setText(formatDisplayTime(msgBox.getAdd_time()));
            holder.mTextTitle.setText(msgBox.getMsg_subject());
            // VISIBLE is set again in the other branch because a recycled row may still be hidden
            // from an earlier entry; the image below follows the same rule.
            if(TextUtils.isEmpty(msgBox.getMsg_content())) {
                holder.mTextDesc.setVisibility(View.GONE);
            } else {
                holder.mTextDesc.setText(msgBox.getMsg_content());
                holder.mTextDesc.setVisibility(View.VISIBLE);
            }
            if(TextUtils.isEmpty(msgBox.getImg_src())) {
                holder.mImagePhoto.setVisibility(View.GONE);
            } else {
                holder.mImagePhoto.setVisibility(View.VISIBLE);
                ImageLoader.loadImageGlide(mRequestManager, holder.mImagePhoto, msgBox.getImg_src());
            }
            // Re-tagging on every bind keeps the shared onClick pointing at the entry now shown,
            // not the one a recycled row held before.
            holder.mItemView.setTag(msgBox);
            holder.mItemView.setOnClickListener(this);
            holder.mTextSee.setTag(msgBox);
            holder.mTextSee.setOnClickListener(this);
            // A new listener is made on each bind so it captures this position. It passes null as
            // the AdapterView and the position as both position and id, and it returns true so the
            // press is consumed and no click follows.
            holder.mItemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemLongClickListener != null) {
                        mOnItemLongClickListener.onItemLongClick(null, v, position, position);
                    }
                    return true;
                }
            });
            holder.mTextSee.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemLongClickListener != null) {
                        mOnItemLongClickListener.onItemLongClick(null, v, position, position);
                    }
                    return true;
                }
            });

        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.msg_see_detail || v.getId() == R.id.msg_content_item) {
            MsgBox box = (MsgBox) v.getTag();
            handleClick(mContext, box);
        }
    }

    public static class ViewHolder {
        public TextView mTextTime, mTextTitle, mTextDesc;
        public View mTextSee, mItemView;
        public ImageView mImagePhoto;
    }

    /**
     * Rules are tested in order and the first match wins. A time before January 1 of this year
     * gets full year, month and day. Under one minute ago gives the just-now text, and so does any
     * later time this year, whose diff is negative. Under an hour gives minutes rounded up, e.g.
     * 90 s gives ceil(1.5) = 2. Under a day and after today's midnight gives hours rounded up,
     * e.g. 90 min gives 2. Between yesterday's and today's midnight gives the yesterday prefix
     * plus HH:mm. Anything else gives month and day. A null time or a parse failure returns an
     * empty string.
     */
    public static String formatDisplayTime(Date time) {
        if(time != null) {
            try {
                Date currentDate = new Date();
                SimpleDateFormat yearFormat  = new SimpleDateFormat("yyyy");
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Formatting and then parsing with these patterns truncates now to local midnight
                // of January 1 and of today, which are the boundaries the rules compare against.
                Date yearDate = new Date(yearFormat.parse(yearFormat.format(currentDate)).getTime());
                Date currentDayDate = new Date(dayFormat.parse(dayFormat.format(currentDate)).getTime());
                Date currentyesttDayDate = new Date(currentDayDate.getTime() - 1000 * 60 * 60 * 24);
                SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM月dd日");
                long diff = currentDate.getTime() - time.getTime();
                if (time.before(yearDate)) {
                    return new SimpleDateFormat("yyyy年MM月dd日").format(time);
                }else if (diff < 1000 * 60) {
                    return "刚刚";
                } else if (diff < 1000 * 60 * 60) {
                    int count = (int) Math.ceil(diff * 1F / (1000 * 60));
                    return count + "分钟前";
                } else if (diff < 1000 * 60 * 60 * 24 && time.after(currentDayDate)) {
                    int count = (int) Math.ceil(diff * 1F / (1000 * 60 * 60));
                    return count + "小时前";
                } else if (time.after(currentyesttDayDate) && time.before(currentDayDate)) {
                    return "昨天" + new SimpleDateFormat("HH:mm").format(time);
                } else {
                    return monthDayFormat.format(time);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * A non-empty link value takes priority: type 1 opens it as a web page, type 2 as a local
     * activity, and any other type does nothing. Without a link, a message whose category equals
     * the literal below opens MyFamiliesActivity. Every other message opens its letter detail
     * keyed by msg_id for a result with request code 100, so context must be an Activity.
     */
    public static void handleClick(Context context, MsgBox box) {
        if(box.getLink_type() != null && !TextUtils.isEmpty(box.getLink_value())) {
            if(box.getLink_type() == 1) {
                ActivityUtils.goToWebpage(context, box.getLink_value());
            } else if(box.getLink_type() == 2) {
                ActivityUtils.startLocalActivity(context, box.getLink_value());
            }
        } else {
            if(box.getMsg_cate().equals("家人邀请")) {
                context.startActivity(MyFamiliesActivity.getLaunchIntent(context));
                return;
            }
            Intent intent = new Intent(context, MyMessageLetterDetailActivity.class);
            intent.putExtra("msg_id", box.getMsg_id());
            ((Activity)context).startActivityForResult(intent, 100);
        }
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

}
