/*
 * Concrete binding for fragment_new_linked_member_detail that keeps each RecyclerView's adapter in
 * step with its bindable variable. The constructor maps the view tree into an indexed array and
 * passes four views to the base class. It keeps the NestedScrollView root itself, then marks
 * everything dirty and requests a rebind. Each adapter setter raises its own dirty bit.
 * executeBindings takes and clears the bits under a lock and reapplies only the adapters whose
 * bit, or the full-invalidation bit, is set. vm is stored only.
 */
package com.norvidor.zheb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvidor.zheb.BR;
import com.norvidor.zheb.R;

public class FragmentNewLinkedMemberDetailBindingImpl extends FragmentNewLinkedMemberDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots for views found by id: tv_policy_title goes to 3 and g_policy_list to 4. Slots 0
        // to 2 (the root and the two lists) are filled without an entry here and have their tags
        // cleared below.
        sViewsWithIds.put(R.id.tv_policy_title, 3);
        sViewsWithIds.put(R.id.g_policy_list, 4);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentNewLinkedMemberDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array length, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNewLinkedMemberDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rvLinkedMemberInfo.setTag(null);
        this.rvLinkedMemberPolicyBalance.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit and is part of both masks in executeBindings,
                // so the first pass sets both adapters even if neither setter was called.
                mDirtyFlags = 0x8L;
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
        if (BR.vm == variableId) {
            setVm((com.norvidor.zheb.newarch.mvvm.ui.linkedmember.detail.NewLinkedMemberDetailViewModel) variable);
        }
        else if (BR.infoadapter == variableId) {
            setInfoadapter((com.norvidor.zheb.newarch.mvvm.adapter.BasicInfoAdapter) variable);
        }
        else if (BR.familybalanceadapter == variableId) {
            setFamilybalanceadapter((com.norvidor.zheb.newarch.mvvm.adapter.FamilyAmountItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.norvidor.zheb.newarch.mvvm.ui.linkedmember.detail.NewLinkedMemberDetailViewModel Vm) {
        // Only stores the value: no dirty bit, notification or rebind follows.
        this.mVm = Vm;
    }
    @Override
    public void setInfoadapter(@Nullable com.norvidor.zheb.newarch.mvvm.adapter.BasicInfoAdapter Infoadapter) {
        this.mInfoadapter = Infoadapter;
        synchronized(this) {
            // Bit 0x2 marks the info adapter as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.infoadapter);
        super.requestRebind();
    }
    @Override
    public void setFamilybalanceadapter(@Nullable com.norvidor.zheb.newarch.mvvm.adapter.FamilyAmountItemAdapter Familybalanceadapter) {
        this.mFamilybalanceadapter = Familybalanceadapter;
        synchronized(this) {
            // Bit 0x4 marks the balance adapter as changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.familybalanceadapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock leaves any bits a setter raises during the pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvidor.zheb.newarch.mvvm.adapter.BasicInfoAdapter infoadapter = mInfoadapter;
        com.norvidor.zheb.newarch.mvvm.adapter.FamilyAmountItemAdapter familybalanceadapter = mFamilybalanceadapter;

        // 0xa is 0x8 | 0x2. Example: after only setFamilybalanceadapter, the flags are 0x4. 0x4 &
        // 0xa is 0, so this list is left alone, while 0x4 & 0xc is 0x4, so the balance list gets
        // its adapter.
        if ((dirtyFlags & 0xaL) != 0) {

            com.norvidor.base_ui.base.arch.mvvm.binding.BindingRecycleViewKt.adapter(this.rvLinkedMemberInfo, infoadapter);
        }
        // 0xc is 0x8 | 0x4, the balance-adapter bit plus full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {

            com.norvidor.base_ui.base.arch.mvvm.binding.BindingRecycleViewKt.adapter(this.rvLinkedMemberPolicyBalance, familybalanceadapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
