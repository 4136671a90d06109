/*
 * Implements the fingerprint-unlock binding. It maps the layout's views into slots, tracks pending
 * work as bits in mDirtyFlags, and in executeBindings loads the user's head_thumb into
 * ivLoginUserAvatar as a circle through the RequestManager. Setting either variable, or a
 * whole-value change to vm.user, sets a bit and requests a rebind. executeBindings snapshots and
 * clears the bits under the instance lock. It then rereads vm.user and registers it again as
 * observed field 0, so later value changes return through onFieldChange.
 */
package com.norvidor.zheb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvidor.zheb.BR;
import com.norvidor.zheb.R;

public class ActivityAuthFingerPrintBindingImpl extends ActivityAuthFingerPrintBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1, the root and the
        // avatar, are not listed: they are located by their binding tags, which the constructor
        // then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_fingerprint, 2);
        sViewsWithIds.put(R.id.tv_tips, 3);
        sViewsWithIds.put(R.id.v_center, 4);
        sViewsWithIds.put(R.id.tv_change_user, 5);
        sViewsWithIds.put(R.id.tv_finger_manager, 6);
    }

    public ActivityAuthFingerPrintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array, one slot for each view the binding holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAuthFingerPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields (vm.user). Slot order differs from parameter
        // order: bindings[2] becomes ivFingerprint and bindings[1] becomes ivLoginUserAvatar.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.clUnlockRoot.setTag(null);
        this.ivLoginUserAvatar.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the avatar is loaded even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone still falls inside the 0xf mask in
                // executeBindings, so every view is refreshed.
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

    /**
     * Dispatches on the BR id and returns false for any id this layout does not declare, so a
     * caller can tell the variable was ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.requestManager == variableId) {
            setRequestManager((com.bumptech.glide.RequestManager) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.norvidor.zheb.newarch.mvvm.ui.fingerprintunlock.AuthFingerPrintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRequestManager(@Nullable com.bumptech.glide.RequestManager RequestManager) {
        this.mRequestManager = RequestManager;
        synchronized(this) {
            // Bit 0x2 marks requestManager as changed. notifyPropertyChanged informs observers of
            // this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.requestManager);
        super.requestRebind();
    }
    public void setVm(@Nullable com.norvidor.zheb.newarch.mvvm.ui.fingerprintunlock.AuthFingerPrintViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 marks the view model as changed, so the next pass rereads vm.user from the
            // new instance.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered through updateLiveDataRegistration(0,
                // ...) in executeBindings.
                return onChangeVmUser((androidx.lifecycle.MutableLiveData<com.norvidor.protocal.model.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUser(androidx.lifecycle.MutableLiveData<com.norvidor.protocal.model.User> VmUser, int fieldId) {
        // Only BR._all, a change to the LiveData's whole value, marks bit 0x1. Any other fieldId
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bumptech.glide.RequestManager requestManager = mRequestManager;
        androidx.lifecycle.LiveData<com.norvidor.protocal.model.User> vmUser = null;
        com.norvidor.protocal.model.User vmUserGetValue = null;
        com.norvidor.zheb.newarch.mvvm.ui.fingerprintunlock.AuthFingerPrintViewModel vm = mVm;
        java.lang.String vmUserHead_thumb = null;

        // 0xf covers all four flags, so any change rereads the whole chain. For example, only 0x2
        // set still fetches vm.user and its value again.
        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.user
                    vmUser = vm.getUser();
                }
                // Registering on every pass makes the binding observe the LiveData from the
                // current vm. After setVm, updates come from the new model's user.
                updateLiveDataRegistration(0, vmUser);


                if (vmUser != null) {
                    // read vm.user.getValue()
                    vmUserGetValue = vmUser.getValue();
                }


                // Each link is null-checked. A null vm, LiveData or User leaves vmUserHead_thumb
                // null, and loadImageCircle is still called with that null.
                if (vmUserGetValue != null) {
                    // read vm.user.getValue().head_thumb
                    vmUserHead_thumb = vmUserGetValue.getHead_thumb();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            com.norvidor.zheb.newarch.mvvm.binding.BindingImageViewKt.loadImageCircle(this.ivLoginUserAvatar, requestManager, vmUserHead_thumb);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.user
        flag 1 (0x2L): requestManager
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
