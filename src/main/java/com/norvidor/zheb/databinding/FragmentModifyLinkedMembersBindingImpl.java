/*
 * Concrete binding for fragment_modify_linked_members. The constructor maps the view tree into an
 * indexed array, hands the views to the base class, marks everything dirty and requests a rebind.
 * setMember raises a dirty bit and schedules a pass. executeBindings takes and clears the bits
 * under a lock, then feeds the negated newCanModify of member to isGONE on btnModifyFamily. vm is
 * stored only and drives no view.
 */
package com.norvidor.zheb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvidor.zheb.BR;
import com.norvidor.zheb.R;

public class FragmentModifyLinkedMembersBindingImpl extends FragmentModifyLinkedMembersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots of the bindings array: fl_root to 2 and rv_member_info to 3.
        // Slots 0 (the root) and 1 (the button) are filled without an entry here, and their tags
        // are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_root, 2);
        sViewsWithIds.put(R.id.rv_member_info, 3);
    }

    public FragmentModifyLinkedMembersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the length of the bindings array, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentModifyLinkedMembersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.btnModifyFamily.setTag(null);
        this.clModifyLinkMemberRoot.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; the 0x6 mask in executeBindings includes it,
                // so the first pass reads member even if setMember was never called.
                mDirtyFlags = 0x4L;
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
            setVm((com.norvidor.zheb.newarch.mvvm.ui.linkedmember.modify.NewModifyLinkedMemberViewModel) variable);
        }
        else if (BR.member == variableId) {
            setMember((com.norvidor.zheb.newarch.data.entity.CardOwnerFamily) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.norvidor.zheb.newarch.mvvm.ui.linkedmember.modify.NewModifyLinkedMemberViewModel Vm) {
        // Only stores the value: no dirty bit, notification or rebind follows.
        this.mVm = Vm;
    }
    @Override
    public void setMember(@Nullable com.norvidor.zheb.newarch.data.entity.CardOwnerFamily Member) {
        this.mMember = Member;
        synchronized(this) {
            // 0x2 is the member bit, one of the two bits the binding pass checks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.member);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during the pass leaves fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvidor.zheb.newarch.data.entity.CardOwnerFamily member = mMember;
        boolean memberNewCanModify = false;

        if ((dirtyFlags & 0x6L) != 0) {
                if (member != null) {
                    // read member.newCanModify
                    memberNewCanModify = member.getNewCanModify();
                }


                // read !member.newCanModify
                memberNewCanModify = !memberNewCanModify;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.norvidor.base_ui.base.arch.mvvm.binding.BindingViewKt.isGONE(this.btnModifyFamily, memberNewCanModify);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
