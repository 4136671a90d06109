/*
 * Pushes three LiveData values of an OcrViewModel into the activity_ocr views and writes edits of
 * the card-number field back into the model. Setting the model, or a change in any observed
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views that depend on them. Bits 0x1, 0x2 and 0x4 stand
 * for photoPath, principleText and cardNo, 0x8 for the model itself and 0x10 for a full refresh.
 * Every access to mDirtyFlags is made under the instance lock, so a bit set during a pass is kept
 * for the next pass instead of being lost.
 */
package com.norvidor.zheb.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvidor.zheb.BR;
import com.norvidor.zheb.R;

public class ActivityOcrBindingImpl extends ActivityOcrBinding {

    /**
     * No included layouts are bound, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has no binding expression to its slot in the bindings array. For
        // example, tl_bank_card_ocr lands in slot 9 and is then passed on as tlBankCardOcr. Slots
        // 0 to 8 hold the views the library finds through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_bank_card_ocr, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_result_title, 11);
        sViewsWithIds.put(R.id.tv_check_tips, 12);
        sViewsWithIds.put(R.id.tv_warm_prompt, 13);
    }
    /**
     * constraintRoot and photoGroup come from slots 0 and 6 and are kept private, since only this
     * class updates them.
     */
    @NonNull
    private final ConstraintLayout constraintRoot;
    @NonNull
    private final Group photoGroup;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
     * 0x10 before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOcrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 14-slot array, matching indices 0 to 13 read
        // by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityOcrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, one for each LiveData slot 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (com.norvidor.zheb.view.ClearableEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.shouzhong.scanner.ScannerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Clearing the tags removes the markers that mapBindings used to find the expression-bound
        // views.
        this.btnConfirm.setTag(null);
        this.btnReScan.setTag(null);
        this.edtCardNo.setTag(null);
        this.ivRecoPhoto.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.photoGroup = (androidx.constraintlayout.widget.Group) bindings[6];
        this.photoGroup.setTag(null);
        this.svCamera.setTag(null);
        this.tvAlignTips.setTag(null);
        this.tvOcrPrinciple.setTag(null);
        // Links the root view to this binding so that the library can find the binding again from
        // the view.
        setRootTag(root);
        // Schedules the first pass with 0x10 set, so every view is filled and the text watcher is
        // installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Every mask tested in executeBindings includes 0x10, so this
            // bit alone forces every branch to run.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind has been requested but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so a generic caller can tell that the variable
        // does not belong to this layout.
        if (BR.vm == variableId) {
            setVm((com.norvidor.zheb.newarch.mvvm.ui.ocr.OcrViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.norvidor.zheb.newarch.mvvm.ui.ocr.OcrViewModel Vm) {
        // The model is stored before its dirty bit is set, so the pass that follows reads the new
        // model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of the vm property before scheduling the rebind.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is photoPath, 1 is
        // principleText and 2 is cardNo. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhotoPath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPrincipleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCardNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhotoPath(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhotoPath, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1. Returning true tells the base class to
        // schedule a rebind; false leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPrincipleText(androidx.lifecycle.MutableLiveData<java.lang.String> VmPrincipleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCardNo(androidx.lifecycle.MutableLiveData<java.lang.String> VmCardNo, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that lands during this
            // pass sets a fresh bit and is handled by the next pass instead of being wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCardNoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCardNo = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPrincipleText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPhotoPath = null;
        java.lang.String vmPrincipleTextGetValue = null;
        com.norvidor.zheb.newarch.mvvm.ui.ocr.OcrViewModel vm = mVm;
        java.lang.String vmPhotoPathGetValue = null;
        boolean vmPhotoPathEmpty = false;
        boolean vmPhotoPathNotEmpty = false;

        // 0x1f is the union of all five bits; with nothing dirty, both the reads and the view
        // updates below are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers photoPath, the model and a full refresh. For example, after setVm the
            // flags are 0x8, which also matches 0x1a and 0x1c, so all three LiveData are re-read
            // from the new model.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read vm.photoPath
                    vmPhotoPath = (vm != null) ? vm.getPhotoPath() : null;
                    // Re-registering moves the observation in slot 0 to the current photoPath
                    // object, or drops it when the model is null.
                    updateLiveDataRegistration(0, vmPhotoPath);


                    if (vmPhotoPath != null) {
                        // read vm.photoPath.getValue()
                        vmPhotoPathGetValue = vmPhotoPath.getValue();
                    }


                    // read TextUtils.isEmpty(vm.photoPath.getValue())
                    vmPhotoPathEmpty = TextUtils.isEmpty(vmPhotoPathGetValue);



                    // read !TextUtils.isEmpty(vm.photoPath.getValue())
                    vmPhotoPathNotEmpty = !vmPhotoPathEmpty;
            }
            // 0x1a covers principleText, the model and a full refresh; a photoPath-only change
            // (0x1) skips this read.
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read vm.principleText
                    vmPrincipleText = (vm != null) ? vm.getPrincipleText() : null;
                    // Slot 1 now observes the current principleText, so its changes arrive in
                    // onFieldChange as case 1.
                    updateLiveDataRegistration(1, vmPrincipleText);


                    if (vmPrincipleText != null) {
                        // read vm.principleText.getValue()
                        vmPrincipleTextGetValue = vmPrincipleText.getValue();
                    }
            }
            // 0x1c covers cardNo, the model and a full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read vm.cardNo
                    vmCardNo = (vm != null) ? vm.getCardNo() : null;
                    updateLiveDataRegistration(2, vmCardNo);


                    if (vmCardNo != null) {
                        // read vm.cardNo.getValue()
                        vmCardNoGetValue = vmCardNo.getValue();
                    }
            }
        }
        // The photo path drives two opposite states. When it is empty, including when vm or its
        // value is null, the camera and the align tips show while both buttons and the card field
        // are disabled. A non-empty path flips all seven.
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnConfirm.setEnabled(vmPhotoPathNotEmpty);
            this.btnReScan.setEnabled(vmPhotoPathNotEmpty);
            this.edtCardNo.setEnabled(vmPhotoPathNotEmpty);
            com.norvidor.base_ui.base.arch.mvvm.binding.BindingViewKt.isVisible(this.ivRecoPhoto, vmPhotoPathNotEmpty);
            com.norvidor.base_ui.base.arch.mvvm.binding.BindingViewKt.isVisible(this.photoGroup, vmPhotoPathNotEmpty);
            com.norvidor.base_ui.base.arch.mvvm.binding.BindingViewKt.isVisible(this.svCamera, vmPhotoPathEmpty);
            com.norvidor.base_ui.base.arch.mvvm.binding.BindingViewKt.isVisible(this.tvAlignTips, vmPhotoPathEmpty);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs only for bits 0x4, 0x8 or 0x10. The adapter skips the write when the text
            // already matches, which stops the write-back from the listener below from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtCardNo, vmCardNoGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on a full refresh (0x10). A later model swap keeps this watcher,
            // which reads mVm at each edit and so follows the new model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtCardNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtCardNoTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Refreshed for bits 0x2, 0x8 or 0x10; a null model or value is passed on as null
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOcrPrinciple, vmPrincipleTextGetValue);
        }
    }
    // Writes the edited card number back into vm.cardNo
    private androidx.databinding.InverseBindingListener edtCardNoTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String at each change.
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtCardNo);
            java.lang.String vmTransformTextToValueSubEdtCardNoGetText = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.norvidor.zheb.newarch.mvvm.ui.ocr.OcrViewModel vm = mVm;
            // vm.cardNo
            androidx.lifecycle.MutableLiveData<java.lang.String> vmCardNo = null;



            vmTransformTextToValueSubEdtCardNoGetText = callbackArg0;

            // With no model set, the edit stays only in the view.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {



                vmCardNo = vm.getCardNo();
                // setValue on cardNo reaches onChangeVmCardNo through slot 2 and sets 0x4, which
                // rebinds the same text into edtCardNo.
                if (vmCardNo != null) {
                    // vm.cardNo((java.lang.String) value)
                    vmCardNo.setValue(((java.lang.String) (vmTransformTextToValueSubEdtCardNoGetText)));
                }
            }
        }
    };
}
