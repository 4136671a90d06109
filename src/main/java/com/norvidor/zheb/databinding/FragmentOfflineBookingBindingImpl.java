/*
 * Concrete binding for the offline booking screen that ties the SmartRefreshLayout to the booking
 * view model. Setters and LiveData changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes a copy of those bits and clears them under the lock, then re-reads
 * vm.uiState, re-registers it in observable slot 0 and passes its showLoading to the refresh
 * state. A pull-to-refresh goes through mCallback2 to _internalCallbackInvoke, which calls
 * vm.getTeamList with whatever city id is current at that moment.
 */
package com.norvidor.zheb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvidor.zheb.BR;
import com.norvidor.zheb.R;

public class FragmentOfflineBookingBindingImpl extends FragmentOfflineBookingBinding implements com.norvidor.zheb.generated.callback.Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without binding expressions are looked up by id here. The refresh layout in
        // slot 1 is found through its binding tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_service_description, 2);
        sViewsWithIds.put(R.id.rv_offline_booking, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One refresh listener is created in the constructor and bound only on a full invalidate, so
     * every rebind reuses the same instance.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback2;

    public FragmentOfflineBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOfflineBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings uses for vm.uiState.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and the refresh layout were found by binding tag, so their tags are cleared
        // once the views are captured.
        this.srlOffBooking.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one this class creates, so _internalCallbackInvoke does not
        // branch on it.
        mCallback2 = new com.norvidor.zheb.generated.callback.Function0(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the catch-all bit 0x8. executeBindings tests both 0xb and 0x8, so a full
            // invalidate reruns the uiState read and the onRefresh hookup.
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
        else if (BR.cityId == variableId) {
            setCityId((java.lang.String) variable);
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
            // 0x2 falls inside the 0xb mask, so a new model causes uiState to be re-read and
            // re-registered on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setCityId(@Nullable java.lang.String CityId) {
        this.mCityId = CityId;
        synchronized(this) {
            // 0x4 is outside both masks tested in executeBindings. Setting the city id, say from
            // null to a value, schedules a pass that binds nothing. The new id takes effect only
            // when the next refresh callback reads mCityId.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cityId);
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
        // class schedule a rebind; false leaves the change unhandled.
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

        // The copy and the reset happen together under the lock. A setter running at the same time
        // therefore either lands in this copy or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xb covers uiState (0x1), vm (0x2) and full invalidate (0x8). Example: after
        // setVm(model) the flags are 0x2, and 0x2 & 0xb is nonzero, so this block runs while the
        // 0x8 listener block does not.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.uiState
                    vmUiState = vm.getUiState();
                }
                // Called even when vmUiState is null. That drops the observer left on an earlier
                // model's LiveData, so a replaced model no longer triggers rebinds.
                updateLiveDataRegistration(0, vmUiState);


                if (vmUiState != null) {
                    // read vm.uiState.getValue()
                    vmUiStateGetValue = vmUiState.getValue();
                }


                // Any null along vm, uiState or its current value leaves uiShowLoading false, so
                // isRefresh receives false.
                if (vmUiStateGetValue != null) {
                    // read vm.uiState.getValue().getShowLoading()
                    uiShowLoading = vmUiStateGetValue.getShowLoading();
                }
        }
        // Reached only on a full invalidate, such as the first pass after the constructor, since
        // no setter sets 0x8.
        if ((dirtyFlags & 0x8L) != 0) {

            com.norvidor.base_ui.base.arch.mvvm.binding.BindingSwipeRefreshLayoutKt.onRefresh(this.srlOffBooking, mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.norvidor.base_ui.base.arch.mvvm.binding.BindingSwipeRefreshLayoutKt.isRefresh(this.srlOffBooking, uiShowLoading);
        }
    }
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.BookingExaminationViewModel vm = mVm;
        java.lang.String cityId = mCityId;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // A null model makes the refresh gesture do nothing; the method still returns null.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            // cityId is read from mCityId at call time and may be null; it is passed as it is.
            vm.getTeamList(cityId);
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.uiState
        flag 1 (0x2L): vm
        flag 2 (0x4L): cityId
        flag 3 (0x8L): null
    flag mapping end*/
}
