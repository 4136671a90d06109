/*
 * Connects the booking-examination layout to a view model. The constructor finds nine views
 * through mapBindings, and a bitmask in mDirtyFlags records what has changed. executeBindings
 * turns those bits into one text update on tvTitle. setVm and invalidateAll set bits and request a
 * rebind. The view model's title LiveData is watched through tracked slot 0, and its change
 * callback reaches onFieldChange, which sets another bit. mDirtyFlags is read and written under
 * the instance lock, so setters on other threads cannot lose bits that a binding pass is
 * consuming.
 */
package com.norvidor.zheb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvidor.zheb.BR;
import com.norvidor.zheb.R;

public class ActivityBookingExaminationBindingImpl extends ActivityBookingExaminationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID that has no binding expression to its index in the array mapBindings
     * fills; index 0 is the root and 1 is tvTitle, which are located by their binding tags
     * instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.l_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_choose_city, 4);
        sViewsWithIds.put(R.id.iv_top_ad, 5);
        sViewsWithIds.put(R.id.tl_examination, 6);
        sViewsWithIds.put(R.id.vp_examination, 7);
        sViewsWithIds.put(R.id.btn_order, 8);
    }

    public ActivityBookingExaminationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root, tvTitle and the seven ID-mapped views at indexes 2 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBookingExaminationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, the one later used for the title LiveData in
        // updateLiveDataRegistration(0, ...) and matched by case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (com.belvodor.lib.ui.widget.TextDrawableView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.clBookingRoot.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means "rebind everything"; it lies inside the 0xd mask in
                // executeBindings, so the next pass rereads the title.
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
        if (BR.requestManager == variableId) {
            // The request manager is only stored; no dirty bit is set, so assigning it does not
            // trigger a rebind.
            setRequestManager((com.bumptech.glide.RequestManager) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.BookingExaminationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequestManager(@Nullable com.bumptech.glide.RequestManager RequestManager) {
        this.mRequestManager = RequestManager;
    }
    @Override
    public void setVm(@Nullable com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.BookingExaminationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 marks a new view model; for example, flags 0x4 & 0xd = 0x4 is non-zero, so
            // executeBindings fetches the new model's title and re-registers its observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; other field IDs return false and
        // leave the flags alone.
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
            // Bits are taken and cleared under the lock, so a change that arrives while this pass
            // runs sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGet = null;
        com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.BookingExaminationViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitle = null;

        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                }
                // Moves slot 0's observer to the current title LiveData, so a value posted to it
                // comes back through onChangeVmTitle; a null here drops the old observation.
                updateLiveDataRegistration(0, vmTitle);


                if (vmTitle != null) {
                    // read vm.title.getValue()
                    vmTitleGet = vmTitle.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When the view model or its title is null, vmTitleGet is still null and the text is
            // set from null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
