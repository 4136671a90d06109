/*
 * Implements the list binding: the adapter goes to rvProblemCases, and the refresh state of
 * srlProblemcases follows showLoading from the view model's uiState LiveData. Setters and the
 * LiveData callback set dirty bits and request a rebind. executeBindings snapshots the bits,
 * re-registers the LiveData as local field 0, and applies only the bindings whose masks match. The
 * constructor maps five views and invalidates all, so the first pass applies both bindings.
 */
package com.norvidor.zheb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvidor.zheb.BR;
import com.norvidor.zheb.R;

public class ActivityProblemCaseListBindingImpl extends ActivityProblemCaseListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 and 4 hold views known only by id; slots 0 to 2 go to the root, the refresh
        // layout and the RecyclerView, which are cast in the constructor.
        sViewsWithIds.put(R.id.tl_problem_list, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityProblemCaseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityProblemCaseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the uiState LiveData, id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvProblemCases.setTag(null);
        this.srlProblemcases.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 3 (0x8) lies in both masks, 0xa and 0xd, so a full invalidate re-runs the
            // adapter and refresh bindings.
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
        // An unknown id returns false; a known id with an object of the wrong type fails at the
        // cast.
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((com.norvidor.zheb.newarch.mvvm.adapter.ProblemCasesAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norvidor.zheb.newarch.mvvm.ui.problemcases.ProblemCasesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.norvidor.zheb.newarch.mvvm.adapter.ProblemCasesAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x2 lies in 0xa only, so swapping the adapter leaves the refresh state alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norvidor.zheb.newarch.mvvm.ui.problemcases.ProblemCasesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in 0xd only, so a new view model re-reads uiState without re-applying the
            // adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((androidx.lifecycle.LiveData<com.norvidor.zheb.newarch.mvvm.ui.problemcases.ProblemCasesViewModel.ProblemCasesUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(androidx.lifecycle.LiveData<com.norvidor.zheb.newarch.mvvm.ui.problemcases.ProblemCasesViewModel.ProblemCasesUiState> ViewModelUiState, int fieldId) {
        // Only a whole-value change (BR._all) marks flag 0; any other id is ignored.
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
            // Taking and clearing under the lock lets updates that arrive mid-pass schedule a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvidor.zheb.newarch.mvvm.adapter.ProblemCasesAdapter adapter = mAdapter;
        androidx.lifecycle.LiveData<com.norvidor.zheb.newarch.mvvm.ui.problemcases.ProblemCasesViewModel.ProblemCasesUiState> viewModelUiState = null;
        com.norvidor.zheb.newarch.mvvm.ui.problemcases.ProblemCasesViewModel viewModel = mViewModel;
        boolean androidxLifecycleLiveDataCastProblemCasesUiStateGetShowLoading = false;
        com.norvidor.zheb.newarch.mvvm.ui.problemcases.ProblemCasesViewModel.ProblemCasesUiState viewModelUiStateGet = null;

        // 0xd covers flags 0, 2 and 3: a new uiState value, a new view model, or a full
        // invalidate.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Called even with null, which stops observing the previous LiveData; later values
                // arrive only once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelUiState);


                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateGet = viewModelUiState.getValue();
                }


                // With no view model, no LiveData or no value yet, showLoading stays false, so
                // isRefresh receives false.
                if (viewModelUiStateGet != null) {
                    // read viewModel.uiState.getValue().getShowLoading()
                    androidxLifecycleLiveDataCastProblemCasesUiStateGetShowLoading = viewModelUiStateGet.getShowLoading();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // 0xa covers flag 1 (adapter) and flag 3 (full invalidate); a null adapter is passed
            // through as is.
            com.norvidor.base_ui.base.arch.mvvm.binding.BindingRecycleViewKt.adapter(this.rvProblemCases, adapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs in the same cases as the read above, so the value passed is always freshly
            // computed.
            com.norvidor.base_ui.base.arch.mvvm.binding.BindingSwipeRefreshLayoutKt.isRefresh(this.srlProblemcases, androidxLifecycleLiveDataCastProblemCasesUiStateGetShowLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): adapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
