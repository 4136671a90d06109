/*
 * Copies an ItemInfo's title and value onto a KeyValueItemLayout. Setting the variable or calling
 * invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock, and when either bit was set it pushes the strings to
 * the layout. Every read and write of the bitmask, the only state the setters share with
 * executeBindings, is done inside synchronized(this).
 */
package com.norvidor.zheb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvidor.zheb.BR;

public class ItemProblemDetailInfoBindingImpl extends ItemProblemDetailInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.norvidor.zheb.newarch.widgets.KeyValueItemLayout mboundView1;

    public ItemProblemDetailInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: index 0 is the root ConstraintLayout and index 1 is the
        // key-value row. No included layouts or extra IDs are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemProblemDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.norvidor.zheb.newarch.widgets.KeyValueItemLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first executeBindings writes the row even if setIteminfo
        // is never called. In that case both texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, which drops any pending 0x1 bit. 0x2 alone still
                // passes the 0x3 test in executeBindings, so nothing is lost.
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
        // Only the iteminfo ID is accepted. Any other ID returns false, and a value of the wrong
        // type fails the cast.
        if (BR.iteminfo == variableId) {
            setIteminfo((com.norvidor.zheb.newarch.mvvm.adapter.ItemInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIteminfo(@Nullable com.norvidor.zheb.newarch.mvvm.adapter.ItemInfo Iteminfo) {
        this.mIteminfo = Iteminfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.iteminfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed in one locked step. A change made while this pass
            // runs sets fresh bits and is bound on the next pass instead of being cleared here.
            mDirtyFlags = 0;
        }
        java.lang.String iteminfoTitle = null;
        com.norvidor.zheb.newarch.mvvm.adapter.ItemInfo iteminfo = mIteminfo;
        java.lang.String iteminfoValue = null;

        // Either 0x1 (a new item) or 0x2 (invalidateAll) passes this test. For example, flags of
        // 0x2 give 0x2 & 0x3 = 2, so the row is rebound.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, both strings stay null and are handed to the layout as null.
                if (iteminfo != null) {
                    // read iteminfo.title
                    iteminfoTitle = iteminfo.getTitle();
                    // read iteminfo.value
                    iteminfoValue = iteminfo.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setKv_title(iteminfoTitle);
            this.mboundView1.setKv_value(iteminfoValue);
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iteminfo
        flag 1 (0x2L): null
    flag mapping end*/
}
