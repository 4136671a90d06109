/*
 * Concrete binding for the online shop screen that connects the list and SmartRefreshLayout to an
 * adapter and the booking view model. Each setter and each uiState LiveData change ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the lock,
 * then runs only the blocks whose masks they hit: the adapter block, the one-time refresh hookup,
 * and the uiState block. That last block passes showLoading to both the load-more and the refresh
 * state. A pull-to-refresh goes through mCallback1 to _internalCallbackInvoke, which calls
 * vm.getOralList(true).
 */
package com.norvidor.zheb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvidor.zheb.BR;

public class FragmentOnlineShopBindingImpl extends FragmentOnlineShopBinding implements com.norvidor.zheb.generated.callback.Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all three views through their binding tags: the root
        // at slot 0, the refresh layout at 1 and the list at 2.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The refresh listener is built once in the constructor and bound only on a full invalidate,
     * so rebinds reuse the same instance.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback1;

    public FragmentOnlineShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentOnlineShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each captured view's binding tag is cleared after mapping; all three carried one because
        // none was found by id.
        this.rvOnlineShop.setTag(null);
        this.srlOnlineShop.setTag(null);
        setRootTag(root);
        // Source id 1 is the only id used here, so the callback does not branch on it.
        mCallback1 = new com.norvidor.zheb.generated.callback.Function0(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full invalidate sets just 0x8, which the 0xb, 0xc and 0x8 masks all include. The
            // first pass therefore binds the adapter, the refresh listener and the loading state.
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
            setVm((com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.BookingExaminationViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.norvidor.zheb.newarch.mvvm.adapter.OnlineShopAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.BookingExaminationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 hits only the 0xb mask, so changing the model re-reads uiState but does not
            // rebind the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.norvidor.zheb.newarch.mvvm.adapter.OnlineShopAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x4 hits only the 0xc mask, so setting an adapter reinstalls it on rvOnlineShop
            // without touching the refresh state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUiState((androidx.lifecycle.LiveData<com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.BookingExaminationViewModel.BookingExaminationUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUiState(androidx.lifecycle.LiveData<com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.BookingExaminationViewModel.BookingExaminationUiState> VmUiState, int fieldId) {
        // Only a change reported with BR._all sets the uiState bit. Returning true lets the base
        // class schedule a rebind.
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
        boolean uiShowLoading = false;
        com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.BookingExaminationViewModel vm = mVm;
        androidx.lifecycle.LiveData<com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.BookingExaminationViewModel.BookingExaminationUiState> vmUiState = null;
        com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.BookingExaminationViewModel.BookingExaminationUiState vmUiStateGetValue = null;
        com.norvidor.zheb.newarch.mvvm.adapter.OnlineShopAdapter adapter = mAdapter;

        // Taking and clearing the flags in one locked step means a concurrent setter's bit is
        // either in this copy or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.uiState
                    vmUiState = vm.getUiState();
                }
                // Registering null when there is no model removes the observer from any earlier
                // model's LiveData.
                updateLiveDataRegistration(0, vmUiState);


                if (vmUiState != null) {
                    // read vm.uiState.getValue()
                    vmUiStateGetValue = vmUiState.getValue();
                }


                // If vm, uiState or its current value is null, uiShowLoading stays false and both
                // indicator calls receive false.
                if (vmUiStateGetValue != null) {
                    // read vm.uiState.getValue().getShowLoading()
                    uiShowLoading = vmUiStateGetValue.getShowLoading();
                }
        }
        // 0xc is adapter (0x4) or full invalidate (0x8); a null adapter is passed on as it is.
        if ((dirtyFlags & 0xcL) != 0) {

            com.norvidor.base_ui.base.arch.mvvm.binding.BindingRecycleViewKt.adapter(this.rvOnlineShop, adapter);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            com.norvidor.base_ui.base.arch.mvvm.binding.BindingSwipeRefreshLayoutKt.onRefresh(this.srlOnlineShop, mCallback1);
        }
        // The same showLoading value drives load-more and refresh alike. Example: a new uiState
        // value with showLoading true sets flag 0x1, and 0x1 & 0xb is nonzero, so both calls
        // receive true.
        if ((dirtyFlags & 0xbL) != 0) {

            com.norvidor.base_ui.base.arch.mvvm.binding.BindingSwipeRefreshLayoutKt.isLoadMore(this.srlOnlineShop, uiShowLoading);
            com.norvidor.base_ui.base.arch.mvvm.binding.BindingSwipeRefreshLayoutKt.isRefresh(this.srlOnlineShop, uiShowLoading);
        }
    }
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.BookingExaminationViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // A null model makes the refresh gesture do nothing; null is returned in place of
        // kotlin.Unit either way.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            vm.getOralList(true);
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.uiState
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
