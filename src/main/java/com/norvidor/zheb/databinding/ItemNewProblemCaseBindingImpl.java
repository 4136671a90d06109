/*
 * Fills the problem-case item's text views from a ProblemCaseEntity. It uses a dirty-flag word
 * that is read and written under the object's lock. Setting the entity or invalidating marks bits
 * and requests a rebind, and executeBindings later takes those bits and clears them. It then
 * derives three texts from the entity: the case number and deduction memo as black-colored
 * spannables, and the apply time formatted by TimeUtil. It writes them to three text views. The
 * two title views are held in fields but never receive bound values.
 */
package com.norvidor.zheb.databinding;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvidor.base_ui.widgets.SpreadTextView;
import com.belvodor.lib.utils.SpannableStringUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.zheb.BR;
import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.data.entity.ProblemCaseEntity;

public class ItemNewProblemCaseBindingImpl extends ItemNewProblemCaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two title views have ids but no binding expressions, so they are listed to get
        // fixed slots 4 and 5 in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_case_number_title, 4);
        sViewsWithIds.put(R.id.tv_error_reason_title, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // bit 0: problemcase changed, bit 1: rebind everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    //-------------------------------------------------------------------
    // Constructors
    //-------------------------------------------------------------------
    public ItemNewProblemCaseBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Six slots: 0 is the root, 1 to 3 are the views with bound text, and 4 and 5 are the
        // titles mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNewProblemCaseBindingImpl(final DataBindingComponent bindingComponent, final View root0
        , final Object[] bindings) {
        // Slot order comes from mapBindings: 1 case number, 4 case number title, 3 date, 2 error
        // reason, 5 error reason title.
        super(bindingComponent, root0, 0
            , (AppCompatTextView) bindings[1]
            , (SpreadTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (SpreadTextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags are cleared after mapBindings has located the bound views through them, so
        // those views carry no tag afterward.
        this.mboundView0.setTag(null);
        this.tvCaseNumber.setTag(null);
        this.tvDate.setTag(null);
        this.tvErrorReason.setTag(null);
        setRootTag(root0);
        // This replaces the all-ones initial flags with bit 1 alone, which forces the first
        // executeBindings to fill every text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any earlier bits are overwritten rather than ORed in, because bit 1 already
                // covers every field.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not yet used a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the problemcase variable id is handled; any other id returns false so the caller
        // knows it was not set.
        if (BR.problemcase == variableId) {
            setProblemcase((ProblemCaseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProblemcase(@Nullable ProblemCaseEntity Problemcase) {
        this.mProblemcase = Problemcase;
        synchronized(this) {
            // Bit 0 is ORed in so a pending full-rebind bit stays set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.problemcase);
        // The rebind is only scheduled; the views keep their old text until executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields (the count passed up is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared inside the lock so a change made during the binding pass
        // sets new bits and is handled on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String problemcaseApplyTime = null;
        String problemcaseDeductionMemo = null;
        String problemcaseDivisionalCaseNo = null;
        String problemcaseApplyTimeMDdash = null;
        ProblemCaseEntity problemcase = mProblemcase;
        SpannableStringBuilder tvCaseNumberJavaLangStringPro
            = null;
        SpannableStringBuilder tvErrorReasonJavaLangStringProblemcaseDeductionMemo
            = null;

        // Either bit selects this branch; for example, after invalidateAll 0x2 & 0x3 = 2 and after
        // setProblemcase 0x1 & 0x3 = 1, so both refresh all three texts.
        if ((dirtyFlags & 0x3L) != 0) {

                // When the entity is null the three strings stay null, and those nulls are still
                // passed to the formatter and builders below.
                if (problemcase != null) {
                    // read problemcase.applyTime
                    problemcaseApplyTime = problemcase.getApplyTime();
                    // read problemcase.deductionMemo
                    problemcaseDeductionMemo = problemcase.getDeductionMemo();
                    // read problemcase.divisionalCaseNo
                    problemcaseDivisionalCaseNo = problemcase.getDivisionalCaseNo();
                }

                // read TimeUtil.getDateMDdash(problemcaseApplyTime)
                problemcaseApplyTimeMDdash = TimeUtil.getDateMDdash(problemcaseApplyTime);
                SpannableStringUtils.Builder deductionMemoBuilder = SpannableStringUtils.getBuilder(problemcaseDeductionMemo);
                SpannableStringUtils.Builder divisionalCaseNoBuilder = SpannableStringUtils.getBuilder(problemcaseDivisionalCaseNo);
                // read SpannableStringUtils.getBuilder(problemcaseDeductionMemo).setForegroundColor(Color.BLACK)
                SpannableStringUtils.Builder tvErrorReasonJavaLangStringProblemcaseDeductionMemoSetForegroundColorBlack = null;
                // read SpannableStringUtils.getBuilder(problemcaseDivisionalCaseNo).setForegroundColor(Color.BLACK)
                SpannableStringUtils.Builder tvCaseNumberJavaLangStringProblemcaseDivisionalCaseNoSetForegroundColorBlack = null;

                // Each builder is checked before use, and a null builder leaves that view's
                // spannable null.
                if (deductionMemoBuilder != null) {
                    tvErrorReasonJavaLangStringProblemcaseDeductionMemoSetForegroundColorBlack = deductionMemoBuilder.setForegroundColor(Color.BLACK);
                }
                if (divisionalCaseNoBuilder != null) {
                    tvCaseNumberJavaLangStringProblemcaseDivisionalCaseNoSetForegroundColorBlack = divisionalCaseNoBuilder.setForegroundColor(Color.BLACK);
                }

                if (tvErrorReasonJavaLangStringProblemcaseDeductionMemoSetForegroundColorBlack != null) {
                    // read SpannableStringUtils.getBuilder(problemcaseDeductionMemo).setForegroundColor(Color.BLACK).create()
                    tvErrorReasonJavaLangStringProblemcaseDeductionMemo = tvErrorReasonJavaLangStringProblemcaseDeductionMemoSetForegroundColorBlack.create();
                }
                if (tvCaseNumberJavaLangStringProblemcaseDivisionalCaseNoSetForegroundColorBlack != null) {
                    // read SpannableStringUtils.getBuilder(problemcaseDivisionalCaseNo).setForegroundColor(Color.BLACK).create()
                    tvCaseNumberJavaLangStringPro = tvCaseNumberJavaLangStringProblemcaseDivisionalCaseNoSetForegroundColorBlack.create();
                }
        }
        // The views are written under the same mask as the computation, so they are only updated
        // in a pass where the texts were just derived.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null spannable here clears the case number text rather than leaving the old value.
            TextViewBindingAdapter.setText(this.tvCaseNumber, tvCaseNumberJavaLangStringPro);
            TextViewBindingAdapter.setText(this.tvDate, problemcaseApplyTimeMDdash);
            TextViewBindingAdapter.setText(this.tvErrorReason, tvErrorReasonJavaLangStringProblemcaseDeductionMemo);
        }
    }
}
