/*
 * Binds the ID-card scan screen's views to the IdCardOcrViewModel held in mVm. Three LiveData
 * values drive visibility, enablement and text: the shoot tip, the photo path and the recognized
 * result. Edits typed into the card-number field flow back into the result LiveData. A change only
 * sets bits in mDirtyFlags; executeBindings later reads and clears them in one step and updates
 * just the view groups whose bits are set. Bit 0x1 is the shoot tip, 0x2 the photo path, 0x4 the
 * result, 0x8 a new view model and 0x10 a full refresh.
 */
package com.norvidor.zheb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvidor.zheb.BR;

public class ActivityIdCardOcrBindingImpl extends ActivityIdCardOcrBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expressions that still need a field. Each number is the view's
        // slot in the 13-slot array built by mapBindings; the constructor reads slots 0 to 8 for
        // the views that have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norvidor.zheb.R.id.tl_id_card_ocr, 9);
        sViewsWithIds.put(com.norvidor.zheb.R.id.tv_title, 10);
        sViewsWithIds.put(com.norvidor.zheb.R.id.tv_ocr_principle, 11);
        sViewsWithIds.put(com.norvidor.zheb.R.id.tv_warm_prompt, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtCardNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmOcrResult.getValue()
            java.lang.String edtCardNoandroidTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtCardNo);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            com.norvidor.zheb.newarch.mvvm.ui.idocr.IdCardOcrViewModel vm = mVm;
            // vm.ocrResult
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> vmOcrResult = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmOcrResult = vm.getOcrResult();
                if (vmOcrResult != null) {
                    vmOcrResult.setValue(((java.lang.CharSequence) (edtCardNoandroidTextGet)));
                }
            }
        }
    };
    // Dirty flags
    private long mDirtyFlags = -1;

    public ActivityIdCardOcrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: indices 0 to 12, covering bound views 0 to 8 and the four ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityIdCardOcrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots the base class tracks; executeBindings registers
        // them as slots 0, 1 and 2. The array indices must match the slot numbers in
        // sViewsWithIds.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.shouzhong.scanner.ScannerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Clears the tags that mapBindings used to find these views.
        this.btnConfirm.setTag(null);
        this.btnReScan.setTag(null);
        this.edtCardNo.setTag(null);
        this.ivRecoPhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.Group) bindings[6];
        this.mboundView6.setTag(null);
        this.svCamera.setTag(null);
        this.tvAlignTips.setTag(null);
        this.tvResultTitle.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which fills every view and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 is in every group mask in executeBindings.
                // This one bit forces all updates, including the watcher setup that only 0x10
                // triggers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set, whether from a LiveData change, a new view model or a full refresh,
            // means executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable exists here; false tells the caller that any other id does not
        // belong to this layout.
        if (BR.vm == variableId) {
            setVm((com.norvidor.zheb.newarch.mvvm.ui.idocr.IdCardOcrViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.norvidor.zheb.newarch.mvvm.ui.idocr.IdCardOcrViewModel Vm) {
        // Bit 0x8 makes the next pass re-read all three LiveData from the new view model and
        // register them. A null view model leaves every value null, so the screen shows its empty
        // state.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration: 0 is the shoot
        // tip, 1 the photo path and 2 the result. Unknown slots return false, so nothing is
        // rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeVmOcrCameraShootTip((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeVmPhotoPath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmOcrResult((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOcrCameraShootTip(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> VmOcrCameraShootTip, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true to request a rebind;
        // any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhotoPath(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhotoPath, int fieldId) {
        // Same rule for the photo path, bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOcrResult(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> VmOcrResult, int fieldId) {
        // Same rule for the result, bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmPhotoPathEmpty = false;
        boolean vmPhotoPathNotEmpty = false;
        boolean vmOcrResultEmpty = false;
        boolean vmOcrResultNotEmpty = false;
        java.lang.String vmPhotoPath = null;
        java.lang.CharSequence vmOcrResult = null;
        androidx.lifecycle.LiveData<java.lang.String> vmPhotoPathInt1 = null;
        java.lang.CharSequence vmOcrCameraShootTip = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> vmOcrCameraShootTipInt0 = null;
        com.norvidor.zheb.newarch.mvvm.ui.idocr.IdCardOcrViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.CharSequence> vmOcrResultInt2 = null;

        // 0x1f is the union of all five bits; the inner masks then pick groups. Example: a
        // photo-path change alone gives 0x2, which matches 0x1a but not 0x19 or 0x1c, so only
        // ivRecoPhoto and svCamera are updated.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.ocrCameraShootTip
                        vmOcrCameraShootTipInt0 = vm.getOcrCameraShootTip();
                    }
                    // Registering on each pass keeps slot 0 on whatever LiveData the current view
                    // model returns, including null when vm is null.
                    updateLiveDataRegistration(0, vmOcrCameraShootTipInt0);


                    if (vmOcrCameraShootTipInt0 != null) {
                        // read vm.ocrCameraShootTip.getValue()
                        vmOcrCameraShootTip = vmOcrCameraShootTipInt0.getValue();
                    }
            }
            // Photo group, slot 1. TextUtils.isEmpty is true for null and for "", so a missing
            // view model, a missing LiveData or an unset value all count as no photo.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.photoPath
                        vmPhotoPathInt1 = vm.getPhotoPath();
                    }
                    updateLiveDataRegistration(1, vmPhotoPathInt1);


                    if (vmPhotoPathInt1 != null) {
                        // read vm.photoPath.getValue()
                        vmPhotoPath = vmPhotoPathInt1.getValue();
                    }


                    // read TextUtils.isEmpty(vm.photoPath.getValue())
                    vmPhotoPathEmpty = android.text.TextUtils.isEmpty(vmPhotoPath);
                    vmPhotoPathNotEmpty = !vmPhotoPathEmpty;
            }
            // Result group, slot 2, with the same emptiness rule: whitespace-only text counts as a
            // result, while null or "" does not.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.ocrResult
                        vmOcrResultInt2 = vm.getOcrResult();
                    }
                    updateLiveDataRegistration(2, vmOcrResultInt2);


                    if (vmOcrResultInt2 != null) {
                        // read vm.ocrResult.getValue()
                        vmOcrResult = vmOcrResultInt2.getValue();
                    }


                    // read TextUtils.isEmpty(vm.ocrResult.getValue())
                    vmOcrResultEmpty = android.text.TextUtils.isEmpty(vmOcrResult);
                    vmOcrResultNotEmpty = !vmOcrResultEmpty;
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Both buttons stay disabled until the result is non-empty. For example, clearing the
            // field stores "" through the inverse listener, and the next pass disables them.
            this.btnConfirm.setEnabled(vmOcrResultNotEmpty);
            this.btnReScan.setEnabled(vmOcrResultNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtCardNo, vmOcrResult);
            com.norvidor.base_ui.base.arch.mvvm.binding.BindingViewKt.isVisible(this.edtCardNo, vmOcrResultNotEmpty);
            com.norvidor.base_ui.base.arch.mvvm.binding.BindingViewKt.isVisible(this.mboundView6, vmOcrResultNotEmpty);
            // tvAlignTips receives the opposite flag from the result views, the group and the
            // card-number field.
            com.norvidor.base_ui.base.arch.mvvm.binding.BindingViewKt.isVisible(this.tvAlignTips, vmOcrResultEmpty);
            com.norvidor.base_ui.base.arch.mvvm.binding.BindingViewKt.isVisible(this.tvResultTitle, vmOcrResultNotEmpty);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only bit 0x10 installs the watcher, so it is set on a full refresh and not again
            // when the view model changes. Only the inverse listener is passed; the other
            // callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtCardNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtCardNoandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The captured photo and the live camera view get opposite flags, so the camera view
            // takes the photo's place until a photo path is set.
            com.norvidor.base_ui.base.arch.mvvm.binding.BindingViewKt.isVisible(this.ivRecoPhoto, vmPhotoPathNotEmpty);
            com.norvidor.base_ui.base.arch.mvvm.binding.BindingViewKt.isVisible(this.svCamera, vmPhotoPathEmpty);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs when the tip, the view model or everything is dirty; a null tip passes null
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlignTips, vmOcrCameraShootTip);
        }
    }
}
