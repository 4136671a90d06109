/*
 * Binds one OralEntity and a Glide RequestManager onto a shop-item row, using bits in mDirtyFlags
 * to record which input changed. Each setter sets its bit and requests a rebind. executeBindings
 * later copies and clears the flags under the lock, then updates only the views that depend on the
 * bits it found. Bit 0x1 stands for the request manager, 0x2 for the entity, and 0x4 for a full
 * invalidate. Text, visibility and price depend on the entity alone, while the image load uses
 * both inputs.
 */
package com.norvidor.zheb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvidor.zheb.BR;
import com.norvidor.zheb.R;

public class ItemOnlineShopBindingImpl extends ItemOnlineShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps btn_buy to slot 6 so mapBindings puts that view, which has no binding expression,
        // into index 6 of the bindings array that the constructor passes to super.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_buy, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivBoundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemOnlineShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array mapBindings fills, so the indexes run from 0 to 6
        // and match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemOnlineShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags read by mapBindings are reset to null on every bound view once the array has
        // been filled.
        this.balance.setTag(null);
        this.ivHospitalThumb.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBoundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.ivBoundView3.setTag(null);
        this.tvHospitalAttentionCount.setTag(null);
        this.tvHospitalName.setTag(null);
        setRootTag(root);
        // Forces a full first bind even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone passes both the 0x6 and 0x7 masks in
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending work, and only executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.requestManager == variableId) {
            setRequestManager((com.bumptech.glide.RequestManager) variable);
        }
        else if (BR.oral == variableId) {
            setOral((com.norvidor.zheb.newarch.data.entity.OralEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequestManager(@Nullable com.bumptech.glide.RequestManager RequestManager) {
        this.mRequestManager = RequestManager;
        synchronized(this) {
            // 0x1 only matches the 0x7 mask, so a new request manager reloads the image but leaves
            // the text views as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.requestManager);
        super.requestRebind();
    }
    @Override
    public void setOral(@Nullable com.norvidor.zheb.newarch.data.entity.OralEntity Oral) {
        this.mOral = Oral;
        synchronized(this) {
            // 0x2 matches both masks, so a new entity refreshes the texts, the badge visibility
            // and the image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.oral);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the same lock the setters use means a bit set concurrently
        // survives until the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.bumptech.glide.RequestManager requestManager = mRequestManager;
        com.norvidor.zheb.newarch.data.entity.OralEntity oral = mOral;
        java.lang.String oralRemark = null;
        java.lang.String oralProductImg = null;
        java.lang.String stringValueOfOralSalePrice = null;
        java.lang.String oralTitle = null;
        java.lang.String javaLangStringBalanceString = null;
        boolean oralIsHot1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxOralIsHot = false;
        java.lang.Double oralSalePrice = null;
        java.lang.Boolean oralIsHot = null;

        // 0x6 covers a new entity or a full invalidate. For example, after only setRequestManager,
        // dirtyFlags is 0x1 and 0x1 & 0x6 is 0, so this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null entity every value read here stays null.
                if (oral != null) {
                    // read oral.remark
                    oralRemark = oral.getRemark();
                    // read oral.salePrice
                    oralSalePrice = oral.getSalePrice();
                    // read oral.isHot
                    oralIsHot = oral.isHot();
                    // read oral.title
                    oralTitle = oral.getTitle();
                }


                if (oralSalePrice != null) {
                    // read oral.salePrice.toString()
                    stringValueOfOralSalePrice = oralSalePrice.toString();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(oral.isHot)
                oralIsHot1 = androidx.databinding.ViewDataBinding.safeUnbox(oralIsHot);
            // read ("￥") + (oral.salePrice.toString())
            javaLangStringBalanceString = ("￥") + (stringValueOfOralSalePrice);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(oral.isHot)
            androidxDatabindingViewDataBindingSafeUnboxOralIsHot = !oralIsHot1;
        }
        // The mask includes 0x1 because the image load uses the request manager as well as the
        // entity's image path.
        if ((dirtyFlags & 0x7L) != 0) {



                if (oral != null) {
                    // read oral.productImg
                    oralProductImg = oral.getProductImg();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balance, javaLangStringBalanceString);
            com.norvidor.base_ui.base.arch.mvvm.binding.BindingViewKt.isGONE(this.ivBoundView3, androidxDatabindingViewDataBindingSafeUnboxOralIsHot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHospitalAttentionCount, oralRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHospitalName, oralTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs when either input changed. With a null entity, the image path passed here is
            // null.
            com.norvidor.zheb.newarch.mvvm.binding.BindingImageViewKt.loadImageInside(this.ivHospitalThumb, requestManager, oralProductImg);
        }
    }
}
