/*
 * Builds a horizontal, scrollable strip of family-member avatars with an add button beside it, and
 * reports which member gets picked. init inflates the layout, connects the list to a
 * MeasureFamilyAdapter and, when XML attributes are given, styles the covers, add button and
 * avatar states from them. showFamilyList loads the members from FcFamilyListHelper, can append
 * converted families from FamilyListHelper, can reselect one member by family_id, and then resizes
 * the strip. Adapter clicks and reselection both pass through familySelected, which scrolls to the
 * item and notifies the registered OnFamilyChanged. Left and right cover images appear only when
 * there are more than four members, at the edges where items are scrolled out of view.
 */
package com.norvidor.zheb.activity.personal.content;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.family.AddFamilySelectedListActivity;
import com.norvidor.zheb.activity.family.adapter.MeasureFamilyAdapter;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.norvidor.zheb.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MeasureFamilyInfoLayout extends LinearLayout {
    private RecyclerView mRecyclerView;
    private MeasureFamilyAdapter mMeasureFamilyAdapter;
    protected ImageView      mLeftCover;
    protected ImageView      mRightCover;
    protected View           mLayoutFamily;
    protected View           mLayoutAdd;
    protected ImageView      mIvAddFamily;
    protected ImageView      mIvAddFamilyBg;
    protected TextView       mTvAddFamily;
    /**
     * Receives each selection from familySelected. It stays null until setFamilyChanged is called,
     * and while null no callback fires.
     */
    OnFamilyChanged   mFamilyChanged;

    public MeasureFamilyInfoLayout(Context context) {
        super(context);
        init(context,null);
    }

    /**
     * Shared by all three constructors. When attrs is null, the styling block is skipped, so the
     * covers, add icon and adapter colours keep what the inflated layout and the adapter already
     * hold.
     */
    private void init(Context context, AttributeSet attrs) {
        // Inflated without attaching so that ResolutionUtils can scale the tree before addView
        // puts it under this layout.
        View rootView =
                LayoutInflater.from(context).inflate(R.layout.layout_measure_head_family_info,
                                                     this,
                                                     false);
        ResolutionUtils.scale(rootView);
        addView(rootView);
        mRecyclerView = rootView.findViewById(R.id.recycleview_families);
        mLeftCover = rootView.findViewById(R.id.iv_left_cover);
        mRightCover = rootView.findViewById(R.id.iv_right_cover);
        mLayoutFamily = rootView.findViewById(R.id.layout_family_list);
        mLayoutAdd = rootView.findViewById(R.id.layout_add_root);
        mIvAddFamily = rootView.findViewById(R.id.iv_add_family_avatar);
        mIvAddFamilyBg = rootView.findViewById(R.id.iv_add_avatar_bg);
        mTvAddFamily = rootView.findViewById(R.id.tv_add_family_call);
        // Only starts AddFamilySelectedListActivity. Nothing here reloads the list afterwards, so
        // new members appear only after showFamilyList runs again.
        mIvAddFamily.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AddFamilySelectedListActivity.class);
                MeasureFamilyInfoLayout.this.getContext().startActivity(intent);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Cover visibility comes from edge positions. The first child's left edge is
                // compared with the left padding to tell whether the list is at its start. The
                // last child's right edge is compared with the inner right edge to tell whether it
                // is at its end.
                View firstChildAt = recyclerView.getChildAt(0);
                if (firstChildAt == null) {
                    return;
                }
                int firstLeft = firstChildAt.getLeft();
                int paddingLeft = recyclerView.getPaddingLeft();
                // At the start, so nothing is hidden on the left. Example: with paddingLeft 10, a
                // firstLeft of 10 hides the left cover, while a firstLeft of -30 falls to the else
                // branch and shows it when there are more than four items.
                if (firstLeft >= paddingLeft) {
                    mLeftCover.setVisibility(View.GONE);
                    if(recyclerView.getAdapter().getItemCount()>4){
                        mRightCover.setVisibility(View.VISIBLE);
                    }else{
                        mRightCover.setVisibility(View.GONE);
                    }
                } else {
                    if(recyclerView.getAdapter().getItemCount()>4){
                        mLeftCover.setVisibility(View.VISIBLE);
                    }else{
                        mLeftCover.setVisibility(View.GONE);
                    }
                }
                // This second check can overwrite the right-cover choice made above. The right
                // cover is hidden only when the list is both at its end and scrolled away from its
                // start.
                View lastChildAt = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                if (lastChildAt == null) {
                    return;
                }
                int lastRight = lastChildAt.getRight();
                int rightPadding = recyclerView.getWidth() - recyclerView.getPaddingRight();
                // Example: with width 400 and paddingRight 10, rightPadding is 390. A lastRight of
                // 385 together with a firstLeft of -40 counts as the end of the list, so the right
                // cover hides and the left cover shows for more than four items.
                if (lastRight <=rightPadding && firstLeft<paddingLeft) {
                    mRightCover.setVisibility(View.GONE);
                    if(recyclerView.getAdapter().getItemCount()>4) {
                        mLeftCover.setVisibility(View.VISIBLE);
                    }else{
                        mLeftCover.setVisibility(View.GONE);
                    }
                } else {
                    if(recyclerView.getAdapter().getItemCount()>4){
                        mRightCover.setVisibility(View.VISIBLE);
                    }else{
                        mRightCover.setVisibility(View.GONE);
                    }

                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                                                               LinearLayoutManager.HORIZONTAL,
                                                               false));
        // Image loading for the avatars goes through a Glide request manager bound to this view's
        // context.
        mMeasureFamilyAdapter = new MeasureFamilyAdapter(Glide.with(getContext()));
        mRecyclerView.setAdapter(mMeasureFamilyAdapter);
        // Routing adapter clicks through familySelected means a tap both scrolls the strip and
        // notifies the listener.
        mMeasureFamilyAdapter.setOnItemClickListener(new MeasureFamilyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FamilyExtra extra, int position) {
                familySelected(extra, position);
            }
        });
        if (attrs != null) {
            // Every attribute is read before ta.recycle() at the end of this block. The TypedArray
            // must not be touched after that call.
            TypedArray ta = context.obtainStyledAttributes(attrs,
                                                           com.norvidor.base_ui.R.styleable.MeasureFamilyInfoLayout);
            int addRes = ta.getResourceId(com.norvidor.base_ui.R.styleable.MeasureFamilyInfoLayout_add_src,
                                          R.drawable.touxiang3_add_icon);
            int textColor = ta.getColor(com.norvidor.base_ui.R.styleable.MeasureFamilyInfoLayout_add_text_color,
                                        Color.WHITE);
            int leftCoverRes =
                    ta.getResourceId(com.norvidor.base_ui.R.styleable.MeasureFamilyInfoLayout_left_cover,
                                     R.drawable.left_touxiangzhezhao);
            int rightCoverRes =
                    ta.getResourceId(com.norvidor.base_ui.R.styleable.MeasureFamilyInfoLayout_right_cover,
                                     R.drawable.right_touxiangzhezhao);
            int selectedAvatarBg =
                    ta.getResourceId(com.norvidor.base_ui.R.styleable.MeasureFamilyInfoLayout_selected_avatar_bg,
                                     R.drawable.bg_weight_circle_shape);
            // Colour attributes are read as resource ids, not colours, and default to -1.
            // ContextCompat.getColor below is called only when the attribute is present;
            // otherwise the adapter's default colour stays.
            int selectedTextColor =
                    ta.getResourceId(com.norvidor.base_ui.R.styleable.MeasureFamilyInfoLayout_selected_text_color,
                                     -1);
            int defaultAvatarBg =
                    ta.getResourceId(com.norvidor.base_ui.R.styleable.MeasureFamilyInfoLayout_default_avatar_bg,
                                     R.drawable.bg_white_circle);
            int defaultTextColor =
                    ta.getResourceId(com.norvidor.base_ui.R.styleable.MeasureFamilyInfoLayout_default_text_color,
                                     -1);
            // The background always gets a value, either the attribute or the drawable default.
            // The text colour changes only when the attribute is present.
            mMeasureFamilyAdapter.setDefaultAvatarBg(defaultAvatarBg);
            if (defaultTextColor != -1) {
                mMeasureFamilyAdapter.setDefaultTextColor(ContextCompat.getColor(getContext(),
                                                                                 defaultTextColor));
            }
            mMeasureFamilyAdapter.setSelectedAvatarBg(selectedAvatarBg);
            if (selectedTextColor != -1) {
                mMeasureFamilyAdapter.setSelectedColor(ContextCompat.getColor(getContext(),
                                                                             selectedTextColor));
            }
            mLeftCover.setImageResource(leftCoverRes);
            mRightCover.setImageResource(rightCoverRes);
            mIvAddFamily.setImageResource(addRes);
            // The add button's background reuses the unselected avatar background so the two
            // match.
            mIvAddFamilyBg.setImageResource(defaultAvatarBg);
            // textColor is read with getColor, unlike the two selection colours, so it falls back
            // to white when absent.
            mTvAddFamily.setTextColor(textColor);
            ta.recycle();
        }
    }

    /**
     * Scrolls to the item, then notifies the listener if one is set. This method does not mark the
     * item as selected in the adapter: adapter clicks and showFamilyList handle that themselves.
     */
    public void familySelected(FamilyExtra extra, int position) {
        mRecyclerView.smoothScrollToPosition(position);
        if (mFamilyChanged != null) {
            mFamilyChanged.onFamilyChanged(extra);
        }
    }

    /**
     * Comes straight from the adapter, so it reflects the adapter's selected index.
     */
    public FamilyExtra getSelectedFamily() {
        return mMeasureFamilyAdapter.getSelectedFamily();
    }

    public void setFamilyChanged(OnFamilyChanged familyChanged) {
        mFamilyChanged = familyChanged;
    }

    /**
     * Reloads the list with no member to reselect.
     */
    public void showFamilyList(boolean isShowAdded) {
        showFamilyList(null, isShowAdded);
    }

    /**
     * With more than four items, the strip width is fixed at 4.5 times the add button's width,
     * e.g. a 100 px button gives a 450 px strip. Both covers start visible, and the scroll
     * listener adjusts them on the first scroll. With four or fewer items, the strip wraps its
     * content and both covers hide.
     */
    public void updateFamilyListLayout(){
        if (mMeasureFamilyAdapter.getItemCount() > 4) {
            ViewGroup.LayoutParams layoutParams = mLayoutFamily.getLayoutParams();
            int viewWidth = ViewUtils.getViewWidth(mLayoutAdd);
            layoutParams.width = (int) (viewWidth * 4.5);
            mLayoutFamily.setLayoutParams(layoutParams);
            mLeftCover.setVisibility(View.VISIBLE);
            mRightCover.setVisibility(View.VISIBLE);
        } else {
            ViewGroup.LayoutParams layoutParams1 = mLayoutFamily.getLayoutParams();
            layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mLayoutFamily.setLayoutParams(layoutParams1);
            mLeftCover.setVisibility(View.GONE);
            mRightCover.setVisibility(View.GONE);
        }
    }

    public void showFamilyList(FamilyExtra familyExtra, boolean isShowAdded) {
        // The helper's list is copied into a new ArrayList, so appending converted families never
        // grows the helper's own list.
        List<FamilyExtra> newData = new ArrayList<>(FcFamilyListHelper.getInstance().getFamilyExtraIncludeMySelf());
        if (isShowAdded) {
            List<FamilyExtra> convertFamily = FamilyListHelper.getInstance().getConvertFamily(false);
            newData.addAll(convertFamily);
        }
        // Called before the search below so that the selected index refers to positions in this
        // new list.
        mMeasureFamilyAdapter.resetList(newData);
        // Matches by family_id with Objects.equals, so two null ids also count as equal. Only the
        // first match is selected. With no match, or with a null familyExtra, the selection is
        // left as resetList leaves it and no callback fires.
        if (familyExtra != null) {
            int size = newData.size();
            for (int i = 0; i < size; i++) {
                FamilyExtra temp = newData.get(i);
                if (Objects.equals(temp.family_id, familyExtra.family_id)) {
                    mMeasureFamilyAdapter.setSelectedIndex(i);
                    mMeasureFamilyAdapter.notifyDataSetChanged();
                    familySelected(temp, i);
                    break;
                }
            }
        }
        // Runs after resetList so the size check sees the new item count.
        updateFamilyListLayout();
    }

    /**
     * Called with the chosen member each time familySelected runs.
     */
    public interface OnFamilyChanged {
        void onFamilyChanged(FamilyExtra extra);
    }

    /**
     * The constructor used for XML inflation, so the custom attributes are applied.
     */
    public MeasureFamilyInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public MeasureFamilyInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }
}
