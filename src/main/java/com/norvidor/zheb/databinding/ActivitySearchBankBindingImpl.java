/*
 * Keeps the search-bank screen in step with a SearchBankViewModel by observing six of its LiveData
 * values and copying them into the views, and it writes text typed into the bank-name field back
 * into the model. setVm, invalidateAll and onFieldChange each set bits in mDirtyFlags.
 * executeBindings later takes and clears those bits under a lock and re-reads only the LiveData
 * whose own bit or the vm or full bits are set. It then re-registers observation for them and
 * updates the matching views. The bit numbers, the registration indices 0–5 and the onFieldChange
 * cases must stay aligned.
 */
package com.norvidor.zheb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.norvidor.zheb.BR;
import com.norvidor.zheb.R;

public class ActivitySearchBankBindingImpl extends ActivitySearchBankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id and placed in slots 6–13 of the
        // bindings array; slots 0–5 hold the root and the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.l_title, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.layer_address, 9);
        sViewsWithIds.put(R.id.tv_address_title, 10);
        sViewsWithIds.put(R.id.v_line, 11);
        sViewsWithIds.put(R.id.tv_empty, 12);
        sViewsWithIds.put(R.id.pb_loading, 13);
    }
    /**
     * The root and the address Group are not exposed by the parent class, so they are kept only in
     * these private fields.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;

    public ActivitySearchBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, covering slot indices 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots and must match registration indices 0–5 in
        // executeBindings and the cases in onFieldChange. Each cast relies on its slot holding the
        // view type named for it.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.norvidor.zheb.view.ClearableEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[6]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[9]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[11]
            );
        // The tags that let mapBindings find the bound views are cleared once found, leaving
        // getTag free for other code.
        this.btnSave.setTag(null);
        this.edtBankName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.rvOpeningBank.setTag(null);
        this.tvAddress.setTag(null);
        // Links the root to this binding so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        // Schedules the first full pass, which also installs the bank-name text watcher.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x80. That bit is in every mask in executeBindings, so the full pass
     * it triggers also covers any bits it replaces.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Only reports whether any bit still waits for executeBindings; it does not run the pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.vm is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.norvidor.zheb.newarch.mvvm.ui.searchbank.SearchBankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every read mask, so a new model makes all six LiveData be read and registered
     * again, which drops observation of the previous model's values. With null, the views get the
     * defaults computed for a missing model.
     */
    @Override
    public void setVm(@Nullable com.norvidor.zheb.newarch.mvvm.ui.searchbank.SearchBankViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration. For example, bankName is
     * registered at 3, so its change arrives as case 3 and sets bit 0x8. Returning true tells the
     * base class to schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowAddress((com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCityName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmProvinceName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmBankName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmBankList((androidx.lifecycle.LiveData<java.util.List<com.norvidor.zheb.newarch.data.entity.BankEntity>>) object, fieldId);
            case 5 :
                return onChangeVmRuleId((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks only its own bit and only for BR._all, the id a LiveData change is
     * reported with; other field ids return false.
     */
    private boolean onChangeVmShowAddress(com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> VmShowAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCityName(androidx.lifecycle.LiveData<java.lang.String> VmCityName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProvinceName(androidx.lifecycle.LiveData<java.lang.String> VmProvinceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBankName(androidx.lifecycle.MutableLiveData<java.lang.String> VmBankName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBankList(androidx.lifecycle.LiveData<java.util.List<com.norvidor.zheb.newarch.data.entity.BankEntity>> VmBankList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRuleId(androidx.lifecycle.LiveData<java.lang.String> VmRuleId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a change reported while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCityNameGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowAddressGetValueBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowAddressGetValue = false;
        java.lang.Boolean vmShowAddressGetValue = null;
        boolean vmBankListGetValueIsEmpty = false;
        boolean vmBankListGetValueNotEmpty = false;
        java.util.List<com.norvidor.zheb.newarch.data.entity.BankEntity> vmBankListGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.norvidor.zheb.newarch.data.entity.BankEntity>> vmBankList = null;
        java.lang.String TvAddressAndroidStringVmProvinceNameGetValueVmCityNameGetValue = null;
        java.lang.String vmProvinceNameGetValue = null;
        com.norvidor.zheb.newarch.mvvm.ui.searchbank.SearchBankViewModel vm = mVm;
        boolean vmRuleIdGetValueEmpty = false;
        java.lang.String vmRuleIdGetValue = null;
        com.kunminx.architecture.ui.callback.UnPeekLiveData<java.lang.Boolean> vmShowAddress = null;
        java.lang.String vmBankNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmBankName = null;
        androidx.lifecycle.LiveData<java.lang.String> vmRuleId = null;
        androidx.lifecycle.LiveData<java.lang.String> vmCityName = null;
        androidx.lifecycle.LiveData<java.lang.String> vmProvinceName = null;

        // 0xff covers bits 0–7; with no bits set, all reads are skipped, and every view update
        // below is gated the same way.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 combines the showAddress bit with the model bit 0x40 and the full bit 0x80.
            if ((dirtyFlags & 0xc1L) != 0) {
                        if (vm != null) {
                            // read vm.showAddress
                            vmShowAddress = vm.getShowAddress();
                        }
                        // Called even when vmShowAddress is null, so replacing or clearing the
                        // model stops observing the old LiveData.
                        updateLiveDataRegistration(0, vmShowAddress);


                        if (vmShowAddress != null) {
                            // read vm.showAddress.getValue()
                            vmShowAddressGetValue = vmShowAddress.getValue();
                        }

                        // read !safeUnbox(vm.showAddress.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxVmShowAddressGetValue = !androidx.databinding.ViewDataBinding.safeUnbox(vmShowAddressGetValue);

                        // Trace: showAddress holding true gives false here, while false or null
                        // unboxes to false and gives true. Boxing and unboxing again leaves the
                        // value unchanged.
                        androidxDatabindingViewDataBindingSafeUnboxVmShowAddressGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(androidxDatabindingViewDataBindingSafeUnboxVmShowAddressGetValue));
            }
            // City and province share the 0xc6 mask because both feed one address string, so a
            // change to either re-reads and re-registers both.
            if ((dirtyFlags & 0xc6L) != 0) {


                    if ((dirtyFlags & 0xc6L) != 0) {
                        if (vm != null) {
                            // read vm.cityName
                            vmCityName = vm.getCityName();
                        }
                        updateLiveDataRegistration(1, vmCityName);
                        if (vm != null) {
                            // read vm.provinceName
                            vmProvinceName = vm.getProvinceName();
                        }
                        updateLiveDataRegistration(2, vmProvinceName);


                        if (vmCityName != null) {
                            // read vm.cityName.getValue()
                            vmCityNameGetValue = vmCityName.getValue();
                        }
                        if (vmProvinceName != null) {
                            // read vm.provinceName.getValue()
                            vmProvinceNameGetValue = vmProvinceName.getValue();
                        }

                        // For province "A" and city "B" the text is "AB"; a null part is joined as
                        // the text "null".
                        TvAddressAndroidStringVmProvinceNameGetValueVmCityNameGetValue = vmProvinceNameGetValue + vmCityNameGetValue;
                    }
            }
            // 0xc8 is the bankName bit with the model and full bits.
            if ((dirtyFlags & 0xc8L) != 0) {

                if (vm != null) {
                    // read vm.bankName
                    vmBankName = vm.getBankName();
                }
                updateLiveDataRegistration(3, vmBankName);


                if (vmBankName != null) {
                    // read vm.bankName.getValue()
                    vmBankNameGetValue = vmBankName.getValue();
                }
            }
            // 0xd0 covers bankList. A null list leaves isEmpty false and so NotEmpty true; only a
            // non-null empty list yields false.
            if ((dirtyFlags & 0xd0L) != 0) {

                if (vm != null) {
                    // read vm.bankList
                    vmBankList = vm.getBankList();
                }
                updateLiveDataRegistration(4, vmBankList);


                if (vmBankList != null) {
                    // read vm.bankList.getValue()
                    vmBankListGetValue = vmBankList.getValue();
                }


                if (vmBankListGetValue != null) {
                    // read vm.bankList.getValue().isEmpty()
                    vmBankListGetValueIsEmpty = vmBankListGetValue.isEmpty();
                }

                // read !vm.bankList.getValue().isEmpty()
                vmBankListGetValueNotEmpty = !vmBankListGetValueIsEmpty;
            }
            // For ruleId, a null value leaves the flag false, an empty string sets it true, and
            // any other text leaves it false.
            if ((dirtyFlags & 0xe0L) != 0) {

                if (vm != null) {
                    // read vm.ruleId
                    vmRuleId = vm.getRuleId();
                }
                updateLiveDataRegistration(5, vmRuleId);


                if (vmRuleId != null) {
                    // read vm.ruleId.getValue()
                    vmRuleIdGetValue = vmRuleId.getValue();
                }


                if (vmRuleIdGetValue != null) {
                    // read vm.ruleId.getValue().isEmpty()
                    vmRuleIdGetValueEmpty = vmRuleIdGetValue.isEmpty();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {

            // View updates start only after all reads. Each uses the same mask as the read that
            // feeds it, so only views whose inputs changed are touched.
            com.norvidor.base_ui.base.arch.mvvm.binding.BindingViewKt.isVisible(this.btnSave, vmRuleIdGetValueEmpty);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // so a value the inverse listener just wrote back is not set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtBankName, vmBankNameGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Installed only on a full pass (0x80), not on model changes, because the listener
            // looks up mVm each time it fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtBankName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtBankNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Receives the negated showAddress value computed above.
            com.norvidor.base_ui.base.arch.mvvm.binding.BindingViewKt.isGONE(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxVmShowAddressGetValueBoolean);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Gets the NotEmpty result, which is also true when the list is null.
            com.norvidor.base_ui.base.arch.mvvm.binding.BindingViewKt.isVisible(this.rvOpeningBank, vmBankListGetValueNotEmpty);
        }
        if ((dirtyFlags & 0xc6L) != 0) {

            // Uses the joined province and city string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, TvAddressAndroidStringVmProvinceNameGetValueVmCityNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showAddress
        flag 1 (0x2L): vm.cityName
        flag 2 (0x4L): vm.provinceName
        flag 3 (0x8L): vm.bankName
        flag 4 (0x10L): vm.bankList
        flag 5 (0x20L): vm.ruleId
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/


    private InverseBindingListener edtBankNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the bank-name text changes. It reads the current text and stores it in
        // vm.bankName, whose change then comes back through bit 0x8.
        @Override
        public void onChange() {
            // Inverse of vm.bankName.getValue()
            //         is vm.bankName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtBankName);
            // localize variables for thread safety
            // vm.bankName != null
            boolean vmBankNameJavaLangObjectNull = false;
            // vm
            com.norvidor.zheb.newarch.mvvm.ui.searchbank.SearchBankViewModel vm = mVm;
            // vm.bankName
            androidx.lifecycle.MutableLiveData<java.lang.String> vmBankName = null;
            // vm.bankName != null
            vmBankNameJavaLangObjectNull = (vm != null) ? (vmBankName = vm.getBankName()) != null: null != null;




            // When mVm is null the ternary yields false, and a null bankName also yields false, so
            // nothing is written unless both exist.
            if (vmBankNameJavaLangObjectNull) {

                vmBankName.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };
}
