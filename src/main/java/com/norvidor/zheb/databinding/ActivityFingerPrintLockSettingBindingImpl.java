/*
 * Implements the lock setting binding by keeping the switch's checked state and the title text in
 * step with two LiveData values from the view model. Changes arrive three ways: through setVm,
 * through invalidateAll, and through LiveData callbacks routed by onFieldChange. Each of these
 * only ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock, updates only the views whose mask is hit, and re-registers the
 * LiveData slots as it reads them. Every read and write of the dirty flags is synchronized on this
 * binding.
 */
package com.norvidor.zheb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvidor.zheb.BR;
import com.norvidor.zheb.R;

public class ActivityFingerPrintLockSettingBindingImpl extends ActivityFingerPrintLockSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by plain id get array slots 3 to 8; slots 0 to 2 are left for the root, the
        // switch and the title, which are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.l_title, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.iv_fingerprint, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
        sViewsWithIds.put(R.id.tv_switch, 7);
        sViewsWithIds.put(R.id.tv_tips2, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFingerPrintLockSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-element array: slots 0 to 2 come from tags and slots 3 to 8 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFingerPrintLockSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots: 0 for vm.isOpen and 1 for vm.title, matching
        // onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once the tag-found views are captured, their binding tags are no longer needed and are
        // cleared; setRootTag then marks the root with this binding.
        this.mboundView0.setTag(null);
        this.svSwitch.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the switch and title reflect the current vm even while it
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 alone falls under both masks, 0xd and 0xe,
                // in executeBindings, so both views refresh and any older bits are covered by it.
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
        // Only the vm variable is known; any other id returns false and leaves the binding
        // unchanged.
        if (BR.vm == variableId) {
            setVm((com.norvidor.zheb.newarch.mvvm.ui.fingerprintlocksetting.FingerPrintLockSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.norvidor.zheb.newarch.mvvm.ui.fingerprintlocksetting.FingerPrintLockSettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new vm, or null, refreshes the switch and the title
            // and re-registers both LiveData slots.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for isOpen and 1 for
        // title; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsOpen, int fieldId) {
        // Only a whole-value change, BR._all, dirties the flag; returning true tells the base
        // class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmIsOpenGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsOpen = null;
        com.norvidor.zheb.newarch.mvvm.ui.fingerprintlocksetting.FingerPrintLockSettingViewModel vm = mVm;
        java.lang.String vmTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitle = null;
        boolean vmIsOpenGetValueBoolean = false;

        // 0xf covers every bit; with none set, nothing is read or registered.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers the isOpen, vm and invalidate bits. For example, an isOpen change
            // gives 0x1, and 0x1 & 0xd = 1, so the switch updates, while 0x1 & 0xe = 0 leaves the
            // title alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.isOpen()
                    vmIsOpen = vm.isOpen();
                }
                // Runs even when vmIsOpen is null, so slot 0 follows the current vm's LiveData
                // rather than that of an earlier vm.
                updateLiveDataRegistration(0, vmIsOpen);


                if (vmIsOpen != null) {
                    // read vm.isOpen().getValue()
                    vmIsOpenGetValue = vmIsOpen.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isOpen().getValue())
                vmIsOpenGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsOpenGetValue);
            }
            // Mask 0xe covers the title, vm and invalidate bits; a title change alone, 0x2, skips
            // the isOpen block above.
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.getTitle()
                    vmTitle = vm.getTitle();
                }
                updateLiveDataRegistration(1, vmTitle);


                if (vmTitle != null) {
                    // read vm.getTitle().getValue()
                    vmTitleGetValue = vmTitle.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Written only when the isOpen mask was hit, using the value computed in the block
            // above.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.svSwitch, vmIsOpenGetValueBoolean);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isOpen
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
