/*
 * Implements the item_offline_booking binding by tracking changed inputs in the bit mask
 * mDirtyFlags. Bit 0x1 is requestManager, 0x2 is hospital and 0x4 is a full refresh. Each setter
 * stores its value, sets its bit under the object lock, notifies the property and requests a
 * rebind. executeBindings snapshots and clears the mask, reads the hospital's fields and writes
 * the three text views and the thumbnail, choosing which to touch by mask. The constructor calls
 * invalidateAll, so the first pass writes every view.
 */
package com.norvidor.zheb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.RequestManager;
import com.norvidor.zheb.BR;
import com.norvidor.zheb.activity.ecard.adapter.ExaminationGroup;
import com.norvidor.zheb.newarch.mvvm.binding.BindingImageViewKt;

public class ItemOfflineBookingBindingImpl extends ItemOfflineBookingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemOfflineBookingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a five-slot array; slot 0 is the root ConstraintLayout and slots 1 to 4
    // are the thumbnail, name, follow count and balance views, as the private constructor reads
    // them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemOfflineBookingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatImageView) bindings[1]
        );
    // The views' tags were used to locate them in mapBindings and are cleared once the references
    // are held.
    this.balance.setTag(null);
    this.ivHospitalAttentionCount.setTag(null);
    this.ivHospitalName.setTag(null);
    this.ivHospitalThumb.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so later lookups on that view return it.
    setRootTag(root);
    // Must come after every view field is assigned, because the pass it schedules writes to all of
    // them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces, not ORs, the mask; 0x4 matches both the 0x6 and 0x7 checks in executeBindings,
        // so every view is rewritten.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means executeBindings still has work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unknown id returns false and changes nothing; a non-null value of the wrong type throws
    // ClassCastException at the cast.
    if (BR.requestManager == variableId) {
      setRequestManager((RequestManager) variable);
    }
    else if (BR.hospital == variableId) {
      setHospital((ExaminationGroup.ExaminationHospital) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRequestManager(@Nullable RequestManager RequestManager) {
    this.mRequestManager = RequestManager;
    synchronized(this) {
      // The OR runs under the same lock that executeBindings uses to read and clear, so a bit set
      // concurrently is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.requestManager);
    // Defers executeBindings rather than running it now, so several setter calls in a row collapse
    // into one pass.
    super.requestRebind();
  }
  @Override
  public void setHospital(@Nullable ExaminationGroup.ExaminationHospital Hospital) {
    this.mHospital = Hospital;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.hospital);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field count is 0, so no observable fields are registered and this always declines.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // A setter called after this snapshot sets bits again and gets its own later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RequestManager requestManager = mRequestManager;
    CharSequence hospitalPriceTxt = null;
    java.lang.String hospitalExaminationHospitalImageUrlImageUrl = null;
    ExaminationGroup.ExaminationHospital hospital = mHospital;
    CharSequence hospitalFollowCount = null;
    java.lang.String hospitalHospitalname = null;

    // The image depends on both variables, so mask 0x7 applies: setRequestManager alone gives
    // flags 0x1, 0x1 & 0x7 is nonzero and the image reloads, while 0x1 & 0x6 is 0 and the texts
    // are skipped.
    if ((dirtyFlags & 0x7L) != 0) {



      // A null hospital leaves the locals null, so the texts are set to null and a null URL is
      // passed on.
      if (hospital != null) {
        // read ExaminationHospital.imageUrl
        hospitalExaminationHospitalImageUrlImageUrl = hospital.imageUrl;
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {



      if (hospital != null) {
        // read ExaminationHospital.priceTxt
        hospitalPriceTxt = hospital.priceTxt;
        // read ExaminationHospital.followCount
        hospitalFollowCount = hospital.followCount;
        // read ExaminationHospital.hospitalname
        hospitalHospitalname = hospital.hospitalname;
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.balance, hospitalPriceTxt);
      TextViewBindingAdapter.setText(this.ivHospitalAttentionCount, hospitalFollowCount);
      TextViewBindingAdapter.setText(this.ivHospitalName, hospitalHospitalname);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // requestManager is passed as stored and may be null.
      BindingImageViewKt.loadImageCrop(this.ivHospitalThumb, requestManager, hospitalExaminationHospitalImageUrlImageUrl);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): requestManager
      flag 1 (0x2L): hospital
      flag 2 (0x4L): null
    flag mapping end*/
}
