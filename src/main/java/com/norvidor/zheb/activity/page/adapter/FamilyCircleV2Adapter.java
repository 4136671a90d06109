/*
 * Binds family-circle messages into list rows. Each row finds the poster's family record by user
 * id and hides its content when no record is found. Shared messages show a share card, and other
 * messages show a colored type label before the text. Comment actions go to an IOptionListener
 * supplied by the host. Other actions open the detail screen, dial the member or open the
 * add-family screen. `update` replaces the messages, `add` appends to them, and both refresh the
 * list. The `mNoFamily` flag adds an add-family tip to the first row until the user closes it.
 */
package com.norvidor.zheb.activity.page.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.model.family.FamilyMsgExt;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.zheb.activity.family.AddFamilySelectedListActivity;
import com.norvidor.zheb.activity.family.FamilyConstant;
import com.norvidor.zheb.activity.personal.FamilyDetailInfoActivity;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.norvidor.zheb.utils.PhoneUtils;
import com.norvidor.zheb.utils.ViewBgUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FamilyCircleV2Adapter extends YiBaoBaseAutoSizeAdapter {

    /**
     * Owned by the adapter: `update` and `add` copy the caller's elements into this list, so later
     * changes to the caller's list reach the rows only through another call.
     */
    private List<FamilyMsgExt> mFamilyCircle = new ArrayList<FamilyMsgExt>();
    /**
     * May be null. Then the comment buttons do nothing and touching the comment list hides
     * nothing.
     */
    private IOptionListener mOnOptionListener;
    /**
     * While true, row 0 also shows the add-family tip. The tip's close button sets it back to
     * false.
     */
    private boolean mNoFamily = false;

    /**
     * Click handler shared by the avatar and name that opens the poster's detail page. It reaches
     * the adapter only through a WeakReference, so a listener still attached to a view does not
     * keep the adapter alive. If the adapter has been collected, the click is ignored.
     */
    public static class DetailListener implements View.OnClickListener {

        private FamilyMsgExt info;
        private FamilyExtra family;
        private WeakReference<FamilyCircleV2Adapter> reference;

        public DetailListener(FamilyCircleV2Adapter adapter, FamilyMsgExt info, FamilyExtra family) {
            this.info = info;
            this.family = family;
            reference = new WeakReference<>(adapter);
        }

        @Override
        public void onClick(View v) {
            FamilyCircleV2Adapter adapter = reference.get();
            if (adapter != null) {
                openDetail(adapter, v.getContext(), family);
            }
        }
    }

    public FamilyCircleV2Adapter(Context context) {
        super(context);
    }

    /**
     * A null argument keeps the current rows and skips the refresh. An empty list clears every
     * row.
     */
    public void update(List<FamilyMsgExt> familyCircle) {
        if (familyCircle != null) {
            mFamilyCircle.clear();
            mFamilyCircle.addAll(familyCircle);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the existing rows without clearing them. Null is ignored.
     */
    public void add(List<FamilyMsgExt> familyMsgExts) {
        if (familyMsgExts != null) {
            mFamilyCircle.addAll(familyMsgExts);
            notifyDataSetChanged();
        }
    }

    /**
     * Refreshes at once, so the tip on row 0 appears or disappears on the next layout.
     */
    public void setNoFamily(boolean noFamily) {
        mNoFamily = noFamily;
        notifyDataSetChanged();
    }

    public void setOptionListener(IOptionListener optionListener) {
        mOnOptionListener = optionListener;
    }

    @Override
    public int getCount() {
        return mFamilyCircle.size();
    }

    @Override
    public FamilyMsgExt getItem(int position) {
        return mFamilyCircle.get(position);
    }

    /**
     * Ids are positions, so they change when `update` replaces the data.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        // A new row inflates the layout and caches its views in a ViewHolder tag. A recycled row
        // reuses that tag, so every visibility, text and listener below must be set again on each
        // bind, or the row keeps the previous item's state.
        if (convertView == null) {
            view = createView(R.layout.layout_family_circle_list_item2, parent);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        final FamilyMsgExt info = getItem(position);
        // The poster is matched through FcFamilyListHelper by the message's user id. A message
        // with no matching family record still counts as a row but shows no content.
        final FamilyExtra familyExtra = FcFamilyListHelper.getInstance().findFamilyExtraById(info.getUser_id());
        if (familyExtra != null) {
            viewHolder.mLayoutContent.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(familyExtra.head_thumb)) {
                ImageLoader.loadImageGlide(mRequestManager, viewHolder.mIvAvatar, familyExtra.head_thumb);
            } else {
                viewHolder.mIvAvatar.setImageResource(com.norvidor.zheb.R.drawable.me_message_head_portrait_two);
            }

            ViewBgUtils.addTouchDrak(viewHolder.mIvAvatar, true);
            // The user's own entry shows only the role name. Other members get their remark name
            // appended in the parentheses format from FamilyConstant.
            if (familyExtra.is_self) {
                viewHolder.mTvName.setText(familyExtra.opp_family_role_name);
            } else {
                viewHolder.mTvName.setText(familyExtra.opp_family_role_name
                        + FamilyConstant.getSubNameParentheses(familyExtra.showRemarkName()));
            }
            viewHolder.mTvDate.setText(TimeUtil.getTimestampString(info.getCreated_at()));



            // message types 21 and 22 are shown as a shared item
            if (info.getMsg_type().byteValue() == 21 || info.getMsg_type().byteValue() == 22) {
                // Shared messages hide the description when their title is empty. Their card shows
                // the image, with a fallback drawable, and the message content as text.
                if (TextUtils.isEmpty(info.getMsg_title())) {
                    viewHolder.mTvDescription.setVisibility(View.GONE);
                } else {
                    viewHolder.mTvDescription.setText(info.getMsg_title());
                    viewHolder.mTvDescription.setVisibility(View.VISIBLE);
                }
                viewHolder.mLayoutShare.setVisibility(View.VISIBLE);
                ImageLoader.loadImageGlide(mRequestManager, viewHolder.mIvShareImage, info.getImg_src(), com.norvidor.zheb.R.drawable.informationpicature);
                viewHolder.mTvShareDesc.setText(info.getMsg_content());
            } else {
                // For every other type the description is always shown and the share card is
                // hidden. The type name is colored #bba687 before the content is appended, so the
                // span covers only the name. For a 4-character name the span is 0..4, and
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the appended content in the default color.
                viewHolder.mLayoutShare.setVisibility(View.GONE);
                viewHolder.mTvDescription.setVisibility(View.VISIBLE);

                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(FamilyConstant.getMsgTypeName(info.getMsg_type_name()));
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#bba687")), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(info.getMsg_content());
                viewHolder.mTvDescription.setText(spannableStringBuilder);
            }

            // The description and the share card both open the same message detail for this
            // message and poster.
            viewHolder.mTvDescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FamilyConstant.startMsgDetail(v.getContext(), info, familyExtra);
                }
            });

            viewHolder.mLayoutShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FamilyConstant.startMsgDetail(v.getContext(), info, familyExtra);
                }
            });

            // Each row creates its comment adapter once and reuses it across recycling. A
            // non-empty comment list gets 20 px top and 5 px bottom padding and the bottom
            // divider. The empty branch still attaches the adapter but uses zero padding and hides
            // the divider.
            if (info.getMsg_comment_list() != null && info.getMsg_comment_list().size() > 0) {
                FamilyCircleCommendAdapter adapter = (FamilyCircleCommendAdapter) viewHolder.mListCommend.getAdapter();
                if (adapter == null) {
                    adapter = new FamilyCircleCommendAdapter(view.getContext());
                    viewHolder.mListCommend.setAdapter(adapter);
                }
                adapter.update(info.getMsg_comment_list());
                viewHolder.mListCommend.setVisibility(View.VISIBLE);
                viewHolder.mListCommend.setPadding(0, 20, 0, 5);
                viewHolder.mViewBottom.setVisibility(View.VISIBLE);
                viewHolder.mView.setVisibility(View.GONE);
            } else {
                FamilyCircleCommendAdapter adapter = (FamilyCircleCommendAdapter) viewHolder.mListCommend.getAdapter();
                if (adapter == null) {
                    adapter = new FamilyCircleCommendAdapter(view.getContext());
                    viewHolder.mListCommend.setAdapter(adapter);
                }
                adapter.update(null);
                viewHolder.mListCommend.setVisibility(View.VISIBLE);
                viewHolder.mListCommend.setPadding(0, 0, 0, 0);
                viewHolder.mViewBottom.setVisibility(View.GONE);
                viewHolder.mView.setVisibility(View.GONE);
            }

            // A new listener is built on each bind, so the click always opens the poster currently
            // bound to this recycled row.
            DetailListener detailListener = new DetailListener(this, info, familyExtra);
            viewHolder.mIvAvatar.setOnClickListener(detailListener);
            viewHolder.mTvName.setOnClickListener(detailListener);

            // When the poster's member user id equals the logged-in user's id, the comment button
            // is hidden with INVISIBLE, which keeps its space, and the last button becomes a
            // comment button. Otherwise the last button dials the member's `mobile_no`.
            if (familyExtra.member_user_id != null && familyExtra.member_user_id.equals(UserStateHelper.getInstance().getUserId())) {
                viewHolder.mLayoutComment.setVisibility(View.INVISIBLE);
                viewHolder.mIvLast.setImageResource(com.norvidor.zheb.R.drawable.comment_button);
                viewHolder.mTvLast.setText("评论");
            } else {
                viewHolder.mLayoutComment.setVisibility(View.VISIBLE);
                viewHolder.mIvLast.setImageResource(com.norvidor.zheb.R.drawable.phone_button);
                viewHolder.mTvLast.setText("打电话");
            }

            viewHolder.mLayoutComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both comment entry points pass comment type 0, plus the row position so the
                    // listener can locate the row.
                    openEditLayout(FamilyCircleV2Adapter.this, info, 0, position);
                }
            });

            viewHolder.mLayoutLastOp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This check runs again at click time against the current user id instead of
                    // reusing the bind-time result.
                    if (familyExtra.member_user_id != null && familyExtra.member_user_id.equals(UserStateHelper.getInstance().getUserId())) {
                        openEditLayout(FamilyCircleV2Adapter.this, info, 0, position);
                    } else {
                        PhoneUtils.callDial(v.getContext(), familyExtra.mobile_no);
                    }
                }
            });

            // Touching the comment list asks the listener to hide the comment editor. Returning
            // false leaves the touch to the ListView, so scrolling and item clicks still work.
            viewHolder.mListCommend.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (getOptionListener(FamilyCircleV2Adapter.this) != null) {
                        getOptionListener(FamilyCircleV2Adapter.this).hideEditComment();
                    }
                    return false;
                }
            });

            // The tip appears only on row 0 and only while `mNoFamily` is set. The close button
            // calls `setNoFamily(false)`, which refreshes the list so the tip is hidden.
            if (position == 0 && mNoFamily) {
                viewHolder.mLayoutAddFamilyTips.setVisibility(View.VISIBLE);
                viewHolder.mIvClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setNoFamily(false);
                    }
                });
                viewHolder.mLayoutAddFamilyTips.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context = v.getContext();
                        context.startActivity(AddFamilySelectedListActivity.getLaunchIntent(context));
                    }
                });
            } else {
                viewHolder.mLayoutAddFamilyTips.setVisibility(View.GONE);
            }
        } else {
            // Unknown posters keep their row slot, but its content layout is collapsed.
            viewHolder.mLayoutContent.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Static entry used by DetailListener. It opens FamilyDetailInfoActivity with the given family
     * record.
     */
    public static void openDetail(FamilyCircleV2Adapter adapter, Context context, FamilyExtra family) {
        adapter.onDetail(context, family);
    }

    private void onDetail(Context context, FamilyExtra family) {
        context.startActivity(FamilyDetailInfoActivity.getLaunchIntent(context, family));
    }

    /**
     * Returns null when no listener has been set, so callers must check before use.
     */
    public static IOptionListener getOptionListener(FamilyCircleV2Adapter adapter) {
        return adapter.mOnOptionListener;
    }

    /**
     * Static entry for the row listeners. It forwards to `showEditLayout`, which does nothing
     * without a listener.
     */
    public static void openEditLayout(FamilyCircleV2Adapter adapter, FamilyMsgExt info, int commentType, int position) {
        adapter.showEditLayout(info, commentType, position);
    }

    private void showEditLayout(FamilyMsgExt info, int commentType, int position) {
        if (mOnOptionListener != null) {
            mOnOptionListener.showEditComment(info, commentType, position);
        }
    }

    /**
     * Caches each view lookup once per inflated row. `mView` is bound to iv_list_evaluate1 and is
     * hidden in both comment branches. The last three fields belong to the share card.
     */
    public static class ViewHolder {
        public TextView mTvName;
        public TextView mTvDescription;
        public ImageView mIvAvatar;
        public TextView mTvDate;
        public ListView mListCommend;
        public View mViewBottom;
        public View mLayoutContent;
        public View mLayoutComment;
        public View mLayoutLastOp;
        public ImageView mIvLast;
        public TextView mTvLast;
        public View mView;
        public RelativeLayout mLayoutAddFamilyTips;
        public ImageView mIvClose;

        public View mLayoutShare;
        public ImageView mIvShareImage;
        public TextView mTvShareDesc;

        public ViewHolder(View view) {
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvDescription = (TextView) view.findViewById(R.id.tv_description);
            mIvAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
            mTvDate = (TextView) view.findViewById(R.id.tv_date);
            mListCommend = (ListView) view.findViewById(R.id.list_family_circle_commend);
            mViewBottom = view.findViewById(R.id.view_bottom);
            mLayoutContent = view.findViewById(R.id.layout_content);
            mLayoutComment = view.findViewById(R.id.layout_comment);
            mLayoutLastOp = view.findViewById(R.id.layout_last_op);
            mIvLast = (ImageView) view.findViewById(R.id.iv_last);
            mTvLast = (TextView) view.findViewById(R.id.tv_last);
            mView = view.findViewById(R.id.iv_list_evaluate1);
            mLayoutAddFamilyTips = (RelativeLayout) view.findViewById(R.id.layout_add_family_tip);
            mIvClose = (ImageView) view.findViewById(R.id.iv_close);

            mLayoutShare = view.findViewById(R.id.layout_share_item);
            mIvShareImage = (ImageView) view.findViewById(R.id.iv_health_icon);
            mTvShareDesc = (TextView) view.findViewById(R.id.tv_health_desc);
        }
    }

    /**
     * Implemented by the host screen. `showEditComment` receives the message, the comment type and
     * the row position. `hideEditComment` is called whenever the comment list is touched.
     */
    public interface IOptionListener {
        void showEditComment(FamilyMsgExt info, int commentType, int position);

        void hideEditComment();
    }
}
