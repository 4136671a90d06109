package com.norvidor.zheb.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.RequestEntity;
import com.norvidor.protocal.familycircle.request.JbfcGetUnReadCommentListRequest;
import com.norvidor.protocal.model.family.FamilyUnreadComment;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.base.YiBaoListAdapter;

import java.util.List;

/**
 * The family's comments on the user's messages that they haven't read yet; a comment opens its
 * message.
 */
public class UnReadFamilyMsgListActvity extends YiBaoBaseActivity {

    private ListView mListView;
    private View mLayoutEmpty;
    private UnreadCommentAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unread_familylist);
    }

    @Override
    public void initUI() {
        mListView = findViewById(R.id.list_unread_familymsglist);
        mLayoutEmpty = findViewById(R.id.layout_empty);
    }

    @Override
    public void initManager() {
        mAdapter = new UnreadCommentAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            FamilyUnreadComment comment = mAdapter.getItem(position);
            try {
                Intent intent = new Intent(this, FamilyMsgDetailActivity.class);
                intent.putExtra(FamilyMsgDetailActivity.EXTRA_FAMILY_MSG_ID,
                        Integer.parseInt(comment.getFamily_msg_id()));
                startActivity(intent);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void initState() {
        setTitle("消息");
        setTitleBarVisible(true);
        setRequestRetryListener(this::getUnreadComments);
        getUnreadComments();
    }

    private void getUnreadComments() {
        JbfcGetUnReadCommentListRequest request = new JbfcGetUnReadCommentListRequest();
        addRequest(request, new PostDataCreator<>().getPostData(new RequestEntity()));
        setLoadingVisible(true);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result instanceof JbfcGetUnReadCommentListRequest.Result) {
            setLoadingVisible(false);
            JbfcGetUnReadCommentListRequest.Result r = (JbfcGetUnReadCommentListRequest.Result) result;
            if (r.ret_code == 0) {
                mAdapter.updateList(r.getFamilyUnreadComments());
            } else {
                showMessage(r.ret_msg);
            }
            mLayoutEmpty.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * One comment: who wrote it, when, the comment and the message it is on.
     */
    static class UnreadCommentAdapter extends YiBaoListAdapter<FamilyUnreadComment, UnreadCommentAdapter.ViewHolder> {

        UnreadCommentAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_unread_familymsglist_item;
        }

        @Override
        public void bindData(Context context, View view, ViewHolder holder, int position) {
            FamilyUnreadComment comment = getItem(position);
            if (!TextUtils.isEmpty(comment.getHead_thumb())) {
                ImageLoader.loadImageGlide(mRequestManager, holder.mIvAvatar, comment.getHead_thumb());
            } else {
                holder.mIvAvatar.setImageResource(R.drawable.me_message_head_portrait_two);
            }
            holder.mTvFamilyCall.setText(comment.getOpp_family_role_name());
            holder.mTvContent.setText(comment.getComment_content());
            holder.mTvCommend.setText(!TextUtils.isEmpty(comment.getMsg_content())
                    ? comment.getMsg_content() : comment.getMsg_title());
            holder.mTvTime.setText(comment.getCreated_at() != null
                    ? TimeUtil.getDateYmdHm(comment.getCreated_at()) : "");
        }

        @Override
        public ViewHolder createViewHolder(View view) {
            return new ViewHolder(view);
        }

        static class ViewHolder extends YiBaoListAdapter.ViewHolder {
            final ImageView mIvAvatar;
            final TextView mTvFamilyCall;
            final TextView mTvContent;
            final TextView mTvCommend;
            final TextView mTvTime;

            ViewHolder(View view) {
                super(view);
                mIvAvatar = find(R.id.iv_avatar);
                mTvFamilyCall = find(R.id.tv_family_call);
                mTvContent = find(R.id.tv_content);
                mTvCommend = find(R.id.tv_commend);
                mTvTime = find(R.id.tv_time);
            }
        }
    }
}
