/*
 * Concrete binding for the linked-members layout that locates its views and tracks dirty state but
 * pushes no values into them. The constructor maps seven view slots from the inflated tree and
 * hands them to the superclass. It then marks the binding dirty and requests a rebind, after which
 * executeBindings only clears the flags. Setting vm stores it without scheduling a rebind, and no
 * observable fields are watched.
 */
package com.norvidor.zheb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvidor.zheb.BR;
import com.norvidor.zheb.R;

public class FragmentNewLinkedMembersBindingImpl extends FragmentNewLinkedMembersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array given to the private constructor.
        // Slot 0 holds the root ConstraintLayout, which is why these ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_audit_term, 1);
        sViewsWithIds.put(R.id.srl_linked_members, 2);
        sViewsWithIds.put(R.id.rv_people, 3);
        sViewsWithIds.put(R.id.tv_empty, 4);
        sViewsWithIds.put(R.id.tv_addition_limit_tip, 5);
        sViewsWithIds.put(R.id.btn_add_family, 6);
    }

    public FragmentNewLinkedMembersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills 7 slots: one per entry in sViewsWithIds
        // plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNewLinkedMembersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The root was found by its binding tag, so that tag is cleared after capture. setRootTag
        // then stores this binding on the root so a later bind on the same view can find it.
        this.clNewLinkList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so a full invalidate replaces any bits already set
            // with the single catch-all flag. hasPendingBindings then reports true until the next
            // executeBindings.
            mDirtyFlags = 0x2L;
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
            setVm((com.norvidor.zheb.newarch.mvvm.ui.linkedmember.list.NewLinkedMemberListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.norvidor.zheb.newarch.mvvm.ui.linkedmember.list.NewLinkedMemberListViewModel Vm) {
        // Only stores the reference; no dirty bit, notifyPropertyChanged or requestRebind follows,
        // so assigning a model schedules no view work.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot because the layout registers no observables (local field
        // count 0), so no field change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags under the lock is the whole pass. With nothing bound, this is
            // what ends hasPendingBindings reporting true.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
