/*
 * Shows one family-circle message, fetched by the id in the launch intent, with its author,
 * content, date and comments, and lets the user add a comment or phone the author. onCreate reads
 * the id and sets the layout, initUI finds the views, initManager wires the comment adapter and
 * edit manager, and initState sends the detail request. onDataResonse renders the result through
 * showFamilyMsg. A posted comment is added to the list at once before its request is sent. Request
 * tags carry the content, flag and id back to the response for FcFamilyListHelper.
 */
package com.norvidor.zheb.activity.family;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpRequest;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.familycircle.request.JbfcGetMsgDetailRequest;
import com.norvidor.protocal.familycircle.request.JbfcMsgAddCommentRequest;
import com.norvidor.protocal.familycircle.request.entity.JbfcGetMsgDetailEntity;
import com.norvidor.protocal.familycircle.request.entity.JbfcMsgAddCommentEntity;
import com.norvidor.protocal.model.family.FamilyMsgComment;
import com.norvidor.protocal.model.family.FamilyMsgDetailExt;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.family.content.FamilyCircleEditManager;
import com.norvidor.zheb.activity.page.adapter.FamilyCircleCommendAdapter;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.norvidor.zheb.data.entity.CommentWrapper;
import com.norvidor.zheb.utils.PhoneUtils;

import java.util.Date;
import java.util.List;

public class FamilyMsgDetailActivity extends YiBaoBaseActivity {

    /**
     * Intent key for the int message id; a missing value falls back to -1, which makes onCreate
     * close the screen.
     */
    public static final String EXTRA_FAMILY_MSG_ID = "family_msg_id";

    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvDescription;
    private TextView mTvDate;
    private ListView mListCommend;
    private View mViewBottom;
    private View mLayoutContent;

    private View mLayoutComment;
    private View mLayoutLastOp;

    private FamilyCircleEditManager mFamilyCircleEditManager;

    private FamilyCircleCommendAdapter adapter;

    /**
     * -1 means no id; onCreate replaces it with the intent value before initState queries with it.
     */
    private int mFamilyMsgId = -1;
    private View mRootView;
    private View mView;

    private ImageView mIvHealthIcon;
    private TextView mTvHealthDesc;
    private View mLayoutShare;
    private ImageView mIvLast;
    private TextView mTvLast;

    @Override
    public void initUI() {
        // Root view passed to FamilyCircleEditManager in initManager, so it has to be found here
        // first.
        mRootView = findViewById(R.id.scroolview);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvDescription = (TextView) findViewById(R.id.tv_description);
        mIvAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mListCommend = (ListView) findViewById(R.id.list_family_circle_commend);
        mViewBottom = findViewById(R.id.view_bottom);
        mLayoutContent = findViewById(R.id.layout_content);

        mLayoutComment = findViewById(R.id.layout_comment);
        mLayoutLastOp = findViewById(R.id.layout_last_op);

        mIvLast = (ImageView) findViewById(R.id.iv_last);
        mTvLast = (TextView) findViewById(R.id.tv_last);

        mView = findViewById(R.id.iv_list_evaluate1);
        mIvHealthIcon = (ImageView) findViewById(R.id.iv_health_icon);
        mTvHealthDesc = (TextView) findViewById(R.id.tv_health_desc);
        mLayoutShare = findViewById(R.id.layout_share_item);
        // The share card starts hidden; showFamilyMsg shows it only for message types 21 and 22.
        mLayoutShare.setVisibility(View.GONE);

    }

    @Override
    public void initManager() {
        // Depends on initUI having run, since it uses mListCommend and mRootView found there.
        adapter = new FamilyCircleCommendAdapter(this);
        mListCommend.setAdapter(adapter);
        mFamilyCircleEditManager = new FamilyCircleEditManager(this, mRootView);

        // The edit manager reports content, message id and spread flag; the lambda reorders them
        // into publicComment's (id, content, flag) order.
        mFamilyCircleEditManager.setOnPublicListener(
                (content, familyMsgId, isSpread) -> publicComment(familyMsgId, content, isSpread));

        // Touching the comment list hides the keyboard; returning false lets the list still handle
        // the touch for scrolling and clicks.
        mListCommend.setOnTouchListener((view1, motionEvent) -> {
            mFamilyCircleEditManager.closeKeyboard();
            return false;
        });
    }

    @Override
    public void initState() {
        setTitle("消息");
        setTitleBarVisible(true);
        // Only starts the request; the page is filled in later, when onDataResonse receives the
        // detail result.
        queryFamilyMsgDetail(mFamilyMsgId);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 is both the default and the invalid marker, so a missing extra closes the screen
        // before any layout is set.
        mFamilyMsgId = getIntent().getIntExtra(EXTRA_FAMILY_MSG_ID, -1);
        if (mFamilyMsgId == -1) {
            finish();
            return;
        }
        setContentView(R.layout.activity_family_msg_detail);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            // Only the add-comment and message-detail results are handled; any other result type
            // is ignored.
            if (result instanceof JbfcMsgAddCommentRequest.Result) {
                JbfcMsgAddCommentRequest.Result result1 = (JbfcMsgAddCommentRequest.Result) result;
                if (result1.ret_code == 0) {
                    // The points toast appears only when task_score is positive and the helper
                    // does not hide task scores.
                    if (!EcardListHelper.getInstance().isHideTaskScore() && result1.task_score > 0) {
                        ModuleZhebAppInit.showToastCenter("恭喜,收获" + result1.task_score + "积分～");
                    }
                    CommentWrapper wrapper = new CommentWrapper();
                    wrapper.familyMsgCommentId = result1.familyMsgCommentId;
                    // Tags are read back by the indices publicComment wrote: 0 is the content
                    // String, 1 the boxed int flag, 2 the id String, which parseInt turns into an
                    // int and rejects with NumberFormatException if not numeric.
                    wrapper.content = (String) result1.getTag(0);
                    wrapper.isLike = (Integer) result1.getTag(1);
                    wrapper.familyMsgId = Integer.parseInt((String) result1.getTag(2));

                    // Records the comment in the shared family list helper; this page's own list
                    // already shows it from commendSuccess.
                    FcFamilyListHelper.getInstance().addFamilyCircleComment(wrapper);
                }
            } else if (result instanceof JbfcGetMsgDetailRequest.Result) {
                // Hides the loader that queryFamilyMsgDetail turned on, whatever ret_code is; a
                // non-zero code leaves the page unfilled.
                setLoadingVisible(false);
                JbfcGetMsgDetailRequest.Result result1 = (JbfcGetMsgDetailRequest.Result) result;
                if (result1.ret_code == 0) {
                    showFamilyMsg(result1.getFamilyMsgDetailExt());
                }
            }
        }
    }

    /**
     * Builds a comment with the current user id and the current time, appends it to the adapter
     * and clears the input, without waiting for the server.
     */
    private void commendSuccess(String content, String familyMsgId) {
        FamilyMsgComment comment = new FamilyMsgComment();
        comment.setComment_content(content);
        comment.setUser_id(UserStateHelper.getInstance().getUserId());
        comment.setFamily_msg_comment_id(familyMsgId);
        comment.setCreated_at(new Date());
        adapter.add(comment);
        adapter.notifyDataSetChanged();
        mFamilyCircleEditManager.clearEditContent();
    }

    /**
     * Null or empty content only shows a toast; otherwise the comment is shown locally first and
     * then the add request is queued.
     */
    private void publicComment(String familyMsgId, String content, int isSpread) {
        if (TextUtils.isEmpty(content)) {
            Toaster.show("请输入评价内容");
            return;
        }
        commendSuccess(content, familyMsgId);

        BaseHttpRequest request = new JbfcMsgAddCommentRequest();
        JbfcMsgAddCommentEntity entity = new JbfcMsgAddCommentEntity();
        entity.setFamily_msg_id(familyMsgId);
        entity.setComment_content(content);
        entity.setIs_like(isSpread);
        // These tag indices must match the reads in onDataResonse; changing one side alone breaks
        // the cast or the parse there.
        request.setTag(0, content);
        request.setTag(1, isSpread);
        request.setTag(2, familyMsgId);
        addRequest(request, new PostDataCreator().getPostData(entity));
    }

    private void queryFamilyMsgDetail(int familyMsgId) {
        JbfcGetMsgDetailRequest request = new JbfcGetMsgDetailRequest();
        JbfcGetMsgDetailEntity entity = new JbfcGetMsgDetailEntity();
        entity.setFamily_msg_id(familyMsgId);
        addRequest(request, new PostDataCreator().getPostData(entity));
        setLoadingVisible(true);
    }

    private void showFamilyMsg(final FamilyMsgDetailExt info) {
        // The author lookup can return null; then the default avatar is used, the name is not set,
        // and both detail click handlers and the last-op button do nothing.
        final FamilyExtra familyC = FcFamilyListHelper.getInstance().findFamilyExtraById(info.getUser_id());
        if (familyC != null && !TextUtils.isEmpty(familyC.head_thumb)) {
            ImageLoader.loadImageGlide(mRequestManager, mIvAvatar, familyC.head_thumb);
        } else {
            mIvAvatar.setImageResource(R.drawable.me_message_head_portrait_two);
        }

        if (familyC != null) {
            if (familyC.is_self) {
                mTvName.setText(familyC.opp_family_role_name);
            } else {
                // Other members get the role name plus a parenthesised suffix that FamilyConstant
                // builds from member_name.
                mTvName.setText(familyC.opp_family_role_name + FamilyConstant.getSubNameParentheses(familyC.member_name));
            }
        }

        // Types 21 and 22 show an optional title line plus the share card with image and content;
        // all other types show the content inline in the description.
        if (info.getMsg_type() == 21 || info.getMsg_type() == 22) {//健康计划
            if (TextUtils.isEmpty(info.getMsg_title())) {
                mTvDescription.setVisibility(View.GONE);
            } else {
                mTvDescription.setText(info.getMsg_title());
                mTvDescription.setVisibility(View.VISIBLE);
            }
            mLayoutShare.setVisibility(View.VISIBLE);
            ImageLoader.loadImageGlide(mRequestManager, mIvHealthIcon, info.getImg_src(), R.drawable.informationpicature);
            mTvHealthDesc.setText(info.getMsg_content());
        } else {
            mLayoutShare.setVisibility(View.GONE);
            mTvDescription.setVisibility(View.VISIBLE);
            // The colored span covers only the type label, 0 to its length, because it is set
            // before the content is appended, and EXCLUSIVE_EXCLUSIVE keeps it from spreading onto
            // the appended text.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(FamilyConstant.getMsgTypeName(info.getMsg_type_name()));
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#bba687"));
            builder.setSpan(span, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(info.getMsg_content());
            mTvDescription.setText(builder);
        }
        // The description and the share card open the same detail page through FamilyConstant, and
        // only when the author is known.
        mTvDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (familyC != null) {
                    FamilyConstant.startMsgDetail(FamilyMsgDetailActivity.this, info, familyC);
                }
            }
        });
        mLayoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (familyC != null) {
                    FamilyConstant.startMsgDetail(FamilyMsgDetailActivity.this, info, familyC);
                }
            }
        });
        mTvDate.setText(TimeUtil.getTimestampString(info.getCreated_at()));

        // Fills the comment list from the comments sent with the message detail.
        updateCommentListStyle(info.getMsg_comment_list());
        //家庭消息详情按钮显示
        if (familyC != null && familyC.member_user_id != null && familyC.member_user_id.equals(UserStateHelper.getInstance().getUserId())) {
            // When the author's member_user_id is the current user, the comment button becomes
            // INVISIBLE, keeping its space, and the last-op button turns into a comment button;
            // otherwise it becomes a call button.
            mLayoutComment.setVisibility(View.INVISIBLE);
            mIvLast.setImageResource(R.drawable.comment_button);
            mTvLast.setText("评论");
        } else {
            mLayoutComment.setVisibility(View.VISIBLE);
            mIvLast.setImageResource(R.drawable.phone_button);
            mTvLast.setText("打电话");
        }

        // Opens the comment editor for this message, passing 0 for both extra arguments.
        mLayoutComment.setOnClickListener(view -> {
            mFamilyCircleEditManager.showEditCommentLayout(info, 0, 0);
        });
        // Repeats the same user-id check at click time to choose comment or dial; with a null
        // author the tap does nothing, though the label then reads as a call.
        mLayoutLastOp.setOnClickListener(view -> {
            if (familyC != null) {
                if (familyC.member_user_id != null && familyC.member_user_id.equals(UserStateHelper.getInstance().getUserId())) {//评论
                    mFamilyCircleEditManager.showEditCommentLayout(info, 0, 0);
                } else {//电话
                    PhoneUtils.callDial(this, familyC.mobile_no);
                }
            }
        });
    }

    /**
     * A null or empty list clears the adapter but keeps the list visible with no padding and hides
     * the bottom view; a non-empty list gets 20 px top and 5 px bottom padding. mView is hidden in
     * both cases.
     */
    private void updateCommentListStyle(List<FamilyMsgComment> commendList) {
        if (commendList != null && commendList.size() > 0) {
            adapter.update(commendList);
            mListCommend.setVisibility(View.VISIBLE);
            mListCommend.setPadding(0, 20, 0, 5);
            mViewBottom.setVisibility(View.VISIBLE);
            mView.setVisibility(View.GONE);
        } else {
            adapter.update(null);
            mListCommend.setVisibility(View.VISIBLE);
            mListCommend.setPadding(0, 0, 0, 0);
            mViewBottom.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
        }
    }

}
