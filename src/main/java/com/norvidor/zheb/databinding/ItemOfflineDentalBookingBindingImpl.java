/*
 * Implements the item_offline_dental_booking binding using the bit mask mDirtyFlags. Bit 0x1 is
 * requestManager, 0x2 is team and 0x4 is a full refresh. Setters store the value, OR in their bit
 * under the object lock, notify the property and request a rebind. executeBindings takes and
 * clears the mask, reads the Team's getters, writes the name and follow-count text views and loads
 * the thumbnail.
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
import com.norvidor.protocal.model.Team;
import com.norvidor.zheb.BR;
import com.norvidor.zheb.newarch.mvvm.binding.BindingImageViewKt;

public class ItemOfflineDentalBookingBindingImpl extends ItemOfflineDentalBookingBinding {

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

  public ItemOfflineDentalBookingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills four slots: 0 is the root ConstraintLayout, and 1 to 3 are the thumbnail,
    // name and follow count views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemOfflineDentalBookingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatImageView) bindings[1]
        );
    this.ivHospitalAttentionCount.setTag(null);
    this.ivHospitalName.setTag(null);
    this.ivHospitalThumb.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after every view field is set, because the first pass writes to all of them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 passes both the 0x6 and the 0x7 tests, so the next pass rewrites all views.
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
    // Unknown ids return false; a wrong-typed non-null value throws ClassCastException at the
    // cast.
    if (BR.requestManager == variableId) {
      setRequestManager((RequestManager) variable);
    }
    else if (BR.team == variableId) {
      setTeam((Team) variable);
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
      // Set under the same lock that executeBindings uses to clear the mask, so concurrent setters
      // lose no bits.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.requestManager);
    super.requestRebind();
  }
  @Override
  public void setTeam(@Nullable Team Team) {
    this.mTeam = Team;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.team);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so nothing here triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot then clear; bits set after this point wait for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RequestManager requestManager = mRequestManager;
    CharSequence teamFollowCount = null;
    Team team = mTeam;
    java.lang.String teamProduct = null;
    java.lang.String teamImgUrl = null;

    // The image needs both variables, so 0x7 applies: setTeam gives 0x2, and both 0x2 & 0x7 and
    // 0x2 & 0x6 are nonzero, so image and texts refresh.
    if ((dirtyFlags & 0x7L) != 0) {



      if (team != null) {
        // read Team.imgUrl
        teamImgUrl = team.getImgUrl();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {



      // A null team leaves product and followCount null, so both text views are set to null.
      if (team != null) {
        // read Team.product
        teamProduct = team.getProduct();
        // read Team.followCount
        teamFollowCount = team.getFollowCount();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.ivHospitalAttentionCount, teamFollowCount);
      TextViewBindingAdapter.setText(this.ivHospitalName, teamProduct);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // teamImgUrl is null when team is null; requestManager may also be null.
      BindingImageViewKt.loadImageCrop(this.ivHospitalThumb, requestManager, teamImgUrl);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): requestManager
      flag 1 (0x2L): team
      flag 2 (0x4L): null
    flag mapping end*/
}
