/*
 * Keeps a claim-success screen's views in step with four variables: a claim response, a date, a
 * view model and a Boolean flag. Each setter stores its value, ORs one dirty bit while holding the
 * object lock, and asks for a rebind. executeBindings later takes and clears all bits at once, and
 * it only updates views whose inputs changed. The response supplies the case number and hint text,
 * the date supplies the apply-time text, and the flag chooses one button's label. A click on the
 * copy button comes back through _internalCallbackOnClick, which hands the response's case number
 * to the view model.
 */
package com.norvidor.zheb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvidor.zheb.BR;
import com.norvidor.zheb.R;

/**
 * Implementing the listener interface lets the shared click wrapper in mCallback3 send clicks back
 * here with source id 1.
 */
public class ActivityProblemCaseUploadSuccessBindingImpl extends ActivityProblemCaseUploadSuccessBinding implements com.norvidor.zheb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 13 of the bindings array are found by ID through this map. Views not listed
        // here, slots 0 to 5, are found through the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tl_problem_case_upload_success, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.v_upload_success, 8);
        sViewsWithIds.put(R.id.tv_claim_case_no_title, 9);
        sViewsWithIds.put(R.id.tv_claim_apply_time_title, 10);
        sViewsWithIds.put(R.id.b_claim, 11);
        sViewsWithIds.put(R.id.iv_successful, 12);
        sViewsWithIds.put(R.id.tv_success_tips, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1. It is attached to btnCopy only on a full
     * rebind, bit 0x10.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag bits: 0x1 response, 0x2 date, 0x4 pviewmodel, 0x8 isDingHe, 0x10 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityProblemCaseUploadSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, one more than the highest index (13) used in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityProblemCaseUploadSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Clearing the tags removes the binding markers from these views, so the markers are not
        // mistaken for ordinary view tags later.
        this.btnCheckRecord.setTag(null);
        this.btnCopy.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClaimApplyTime.setTag(null);
        this.tvClaimCaseNo.setTag(null);
        this.tvClaimHint.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.norvidor.zheb.generated.callback.OnClickListener(this, 1);
        // Starts with the full-rebind bit set, so the first executeBindings writes every bound
        // view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x10 is part of every mask tested in
                // executeBindings, so every branch runs.
                mDirtyFlags = 0x10L;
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
        // Returns false for an id this layout does not use, so callers can tell the variable was
        // ignored. A value of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.response == variableId) {
            setResponse((com.norvidor.zheb.newarch.data.old.respone.PhotoClaimResponse) variable);
        }
        else if (BR.date == variableId) {
            setDate((java.util.Date) variable);
        }
        else if (BR.pviewmodel == variableId) {
            setPviewmodel((com.norvidor.zheb.newarch.mvvm.ui.uploadsuccess.ProblemCaseUploadSuccessViewModel) variable);
        }
        else if (BR.isDingHe == variableId) {
            setIsDingHe((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResponse(@Nullable com.norvidor.zheb.newarch.data.old.respone.PhotoClaimResponse Response) {
        // The field is written outside the lock, and executeBindings and the click handler read it
        // later. Setting the same value again still marks the bit and rebinds.
        this.mResponse = Response;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }
    @Override
    public void setDate(@Nullable java.util.Date Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }
    @Override
    public void setPviewmodel(@Nullable com.norvidor.zheb.newarch.mvvm.ui.uploadsuccess.ProblemCaseUploadSuccessViewModel Pviewmodel) {
        this.mPviewmodel = Pviewmodel;
        synchronized(this) {
            // Bit 0x4 appears in no mask in executeBindings, so changing only the view model
            // updates no view. It is read when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pviewmodel);
        super.requestRebind();
    }
    @Override
    public void setIsDingHe(@Nullable java.lang.Boolean IsDingHe) {
        this.mIsDingHe = IsDingHe;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isDingHe);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // None of the four variables is an observable field, so no field change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // binding sets a fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvidor.zheb.newarch.data.old.respone.PhotoClaimResponse response = mResponse;
        java.util.Date date = mDate;
        java.lang.String responseCaseNo = null;
        java.lang.String dateYmdJavaUtilDateJava = null;
        java.lang.String responseHint = null;
        java.lang.Boolean isDingHe = mIsDingHe;
        boolean safeUnboxIsDingHe = false;
        java.lang.String isDingHeBtnCheckRecordAndIsDingHeBtnCheckRecordIsDingHeBtnCheckRec = null;

        // Mask 0x11 is the response bit or the full-rebind bit. With a null response both strings
        // stay null, and the two text views are set to null.
        if ((dirtyFlags & 0x11L) != 0) {
                if (response != null) {
                    // read response.caseNo
                    responseCaseNo = response.getCaseNo();
                    // read response.hint
                    responseHint = response.getHint();
                }
        }
        // Mask 0x12 is the date bit or the full-rebind bit. The date goes to the formatter even
        // when it is null.
        if ((dirtyFlags & 0x12L) != 0) {
                // read TimeUtil.getDateYmd(date)
                dateYmdJavaUtilDateJava = com.norvidor.base_utils.utils.TimeUtil.getDateYmd(date);
        }
        // Mask 0x18 is the flag bit or the full-rebind bit. TRUE selects the first label. FALSE or
        // null leaves safeUnboxIsDingHe false, which selects the second label.
        if ((dirtyFlags & 0x18L) != 0) {

                if (isDingHe != null) {
                    // read isDingHe
                    safeUnboxIsDingHe = androidx.databinding.ViewDataBinding.safeUnbox(isDingHe);
                    if((dirtyFlags & 0x18L) != 0) {
                        if(safeUnboxIsDingHe) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }


                // read isDingHe ? "查看进度" : "查看理赔记录"
                isDingHeBtnCheckRecordAndIsDingHeBtnCheckRecordIsDingHeBtnCheckRec = ((safeUnboxIsDingHe) ? ("查看进度") : ("查看理赔记录"));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCheckRecord, isDingHeBtnCheckRecordAndIsDingHeBtnCheckRecordIsDingHeBtnCheckRec);
        }
        // Only the full-rebind bit attaches the copy listener, so it is set once after
        // invalidateAll and is not re-set by the setters.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnCopy.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClaimApplyTime, dateYmdJavaUtilDateJava);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClaimCaseNo, responseCaseNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClaimHint, responseHint);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // response
        com.norvidor.zheb.newarch.data.old.respone.PhotoClaimResponse response = mResponse;
        // pviewmodel != null
        boolean pviewmodelJavaLangObjectNull = false;
        // pviewmodel
        com.norvidor.zheb.newarch.mvvm.ui.uploadsuccess.ProblemCaseUploadSuccessViewModel pviewmodel = mPviewmodel;



        // Fields are read at click time, so the latest values are used. Nothing happens unless
        // both the view model and the response are set. sourceId is not checked because only one
        // callback exists.
        pviewmodelJavaLangObjectNull = (pviewmodel) != (null);
        if (pviewmodelJavaLangObjectNull && response != null) {


            pviewmodel.copyCaseNo(response.getCaseNo());
        }
    }
}
