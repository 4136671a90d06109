/*
 * Binds the problem-case detail layout to a ProblemCaseDetailViewModel and a BasicInfoAdapter,
 * tracking in one long of dirty bits what must be re-applied. The two setters and the
 * observable-field callback only set bits and ask for a rebind. executeBindings takes and clears
 * those bits under the lock. It then reads the view model's isNeedSignature field, re-registers it
 * as local field 0, and drives layoutSign's visibility from it, while the adapter goes to
 * rvBasicInfo. The constructor maps 13 views, clears the tags on the bound ones and invalidates
 * everything, so the first pass applies every binding.
 */
package com.norvidor.zheb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvidor.zheb.BR;
import com.norvidor.zheb.R;

public class ActivityProblemCaseDetailBindingImpl extends ActivityProblemCaseDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each number is a slot in the array mapBindings fills; views known only by id take slots
        // 3 to 12, leaving slots 0 to 2 for the root and the two views whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.tl_problem_case_detail, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.nsl_info, 5);
        sViewsWithIds.put(R.id.tv_read_tips, 6);
        sViewsWithIds.put(R.id.rv_photo_error, 7);
        sViewsWithIds.put(R.id.tv_sign_title, 8);
        sViewsWithIds.put(R.id.tv_signed, 9);
        sViewsWithIds.put(R.id.v_bg_bottom, 10);
        sViewsWithIds.put(R.id.btn_funds_to_pay, 11);
        sViewsWithIds.put(R.id.btn_next_step, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityProblemCaseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: slots 0 through 12 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityProblemCaseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case (id 0,
        // isNeedSignature) that onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.belvodor.lib.ui.widget.TextDrawableView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[10]
            );
        // The bound views carry layout tags that mapBindings uses to find them; clearing them
        // afterwards leaves each view's tag free for other use.
        this.layoutSign.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvBasicInfo.setTag(null);
        setRootTag(root);
        // Starting from a pending full invalidate means the first executeBindings passes every
        // mask check.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, and flag 3 (0x8) belongs to both masks used in
            // executeBindings (0xb and 0xc), so both bindings run again.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining dirty bit means a pass is still owed; this layout has no included bindings
        // to ask as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare; a matching id with an
        // object of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.detailviewmodel == variableId) {
            setDetailviewmodel((com.norvidor.zheb.newarch.mvvm.ui.problemdetail.ProblemCaseDetailViewModel) variable);
        }
        else if (BR.infoadapter == variableId) {
            setInfoadapter((com.norvidor.zheb.newarch.mvvm.adapter.BasicInfoAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailviewmodel(@Nullable com.norvidor.zheb.newarch.mvvm.ui.problemdetail.ProblemCaseDetailViewModel Detailviewmodel) {
        // The field is written before the bit is set and the rebind requested, so the pass that
        // follows reads the new value.
        this.mDetailviewmodel = Detailviewmodel;
        synchronized(this) {
            // 0x2 falls inside 0xb but not 0xc, so a new view model refreshes only the signature
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.detailviewmodel);
        super.requestRebind();
    }
    @Override
    public void setInfoadapter(@Nullable com.norvidor.zheb.newarch.mvvm.adapter.BasicInfoAdapter Infoadapter) {
        this.mInfoadapter = Infoadapter;
        synchronized(this) {
            // 0x4 falls only inside 0xc, so a new adapter re-applies only the RecyclerView
            // binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.infoadapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered; returning false for any other id requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailviewmodelIsNeedSignature((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailviewmodelIsNeedSignature(androidx.databinding.ObservableField<java.lang.Boolean> DetailviewmodelIsNeedSignature, int fieldId) {
        // Only a whole-value change reported as BR._all marks flag 0; other field ids leave the
        // bits unchanged.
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
            // The snapshot and reset happen together under the lock, so a change made during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvidor.zheb.newarch.mvvm.ui.problemdetail.ProblemCaseDetailViewModel detailviewmodel = mDetailviewmodel;
        com.norvidor.zheb.newarch.mvvm.adapter.BasicInfoAdapter infoadapter = mInfoadapter;
        androidx.databinding.ObservableField<java.lang.Boolean> detailviewmodelIsNeedSignature = null;
        java.lang.Boolean detailviewmodelIsNeedSignatureGet = false;

        // 0xb covers flags 0, 1 and 3: the field itself changed, the view model was replaced, or
        // everything was invalidated.
        if ((dirtyFlags & 0xbL) != 0) {



                if (detailviewmodel != null) {
                    // read detailviewmodel.isNeedSignature()
                    detailviewmodelIsNeedSignature = detailviewmodel.isNeedSignature();
                }
                // This runs even with null, so replacing the view model or clearing it drops the
                // listener on the old field.
                updateRegistration(0, detailviewmodelIsNeedSignature);


                if (detailviewmodelIsNeedSignature != null) {
                    // read detailviewmodel.isNeedSignature().get()
                    detailviewmodelIsNeedSignatureGet = detailviewmodelIsNeedSignature.get();
                }


                // read !detailviewmodel.isNeedSignature().get()
                detailviewmodelIsNeedSignatureGet = !androidx.databinding.ViewDataBinding.safeUnbox(detailviewmodelIsNeedSignatureGet);
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // The value passed is the negation, with null unboxed as false. With no view model, no
            // field or a null value, the read stays false and isGONE receives true; only a stored
            // true yields false.
            com.norvidor.base_ui.base.arch.mvvm.binding.BindingViewKt.isGONE(this.layoutSign, detailviewmodelIsNeedSignatureGet);
        }
        // 0xc covers flag 2 (adapter) and flag 3 (full invalidate).
        if ((dirtyFlags & 0xcL) != 0) {

            com.norvidor.base_ui.base.arch.mvvm.binding.BindingRecycleViewKt.adapter(this.rvBasicInfo, infoadapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailviewmodel.isNeedSignature()
        flag 1 (0x2L): detailviewmodel
        flag 2 (0x4L): infoadapter
        flag 3 (0x8L): null
    flag mapping end*/
}
