/*
 * Implements the policy balance binding. The constructor maps the layout's three bound views,
 * clears their tags and marks everything dirty. setInsurancePolicy, called directly or through
 * setVariable, stores a policy and sets a dirty bit. After requestRebind, executeBindings copies
 * the policy's balance and number strings into the two text views. mDirtyFlags is the state these
 * methods share, and each of them touches it inside a synchronized block.
 */
package com.norvidor.zheb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvidor.zheb.BR;

public class ItemFamilyPolicyBalanceBindingImpl extends ItemFamilyPolicyBalanceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFamilyPolicyBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's bound views into an array of three. As the casts below
        // show, index 0 is the root, 1 is tvPolicyNo and 2 is tvPolicyBalance.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFamilyPolicyBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPolicyBalance.setTag(null);
        this.tvPolicyNo.setTag(null);
        setRootTag(root);
        // This runs after the mDirtyFlags initializer, so the all-ones start value is replaced by
        // 0x2 before any binding happens.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag. It lies inside the 0x3 mask in
                // executeBindings, so a full rebind rereads the policy even when the policy did
                // not change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.insurancePolicy == variableId) {
            setInsurancePolicy((com.norvidor.zheb.newarch.data.entity.InsurancePolicy) variable);
        }
        else {
            // Any other variable id returns false, which tells the caller that the variable does
            // not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInsurancePolicy(@Nullable com.norvidor.zheb.newarch.data.entity.InsurancePolicy InsurancePolicy) {
        this.mInsurancePolicy = InsurancePolicy;
        synchronized(this) {
            // Setting bit 0x1 makes the next executeBindings refresh both text views. For example,
            // set before the first bind, the flags go from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.insurancePolicy);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock. A policy set while the views are
        // being updated raises a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence tvPolicyNoStr = null;
        com.norvidor.zheb.newarch.data.entity.InsurancePolicy insurancePolicy = mInsurancePolicy;
        java.lang.CharSequence tvPolicyBalanceStr = null;
        java.lang.CharSequence tvPolicyBalanceGetPolicyBalanceStr = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null policy leaves both strings null, so both text views are set to null.
                if (insurancePolicy != null) {
                    // read insurancePolicy.policyBalanceStr
                    tvPolicyBalanceStr = insurancePolicy.getPolicyBalanceStr();
                    tvPolicyBalanceGetPolicyBalanceStr = tvPolicyBalanceStr;
                    // read insurancePolicy.policyNoStr
                    tvPolicyNoStr = insurancePolicy.getPolicyNoStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPolicyBalance, tvPolicyBalanceGetPolicyBalanceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPolicyNo, tvPolicyNoStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): insurancePolicy
        flag 1 (0x2L): null
    flag mapping end*/
}
