/*
 * Gives typed access to the LinearLayout root and three text views of the
 * item_marqueen_family_circle layout. Either inflate overload creates the tree and passes it to
 * bind. bind checks tv_family_dynamic_date, tv_family_info and tv_measure_info in that order and
 * builds the instance only when all exist; otherwise it throws NullPointerException naming the
 * first absent ID.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemMarqueenFamilyCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFamilyDynamicDate;

  @NonNull
  public final TextView tvFamilyInfo;

  @NonNull
  public final TextView tvMeasureInfo;

  private ItemMarqueenFamilyCircleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFamilyDynamicDate, @NonNull TextView tvFamilyInfo,
      @NonNull TextView tvMeasureInfo) {
    this.rootView = rootView;
    this.tvFamilyDynamicDate = tvFamilyDynamicDate;
    this.tvFamilyInfo = tvFamilyInfo;
    this.tvMeasureInfo = tvMeasureInfo;
  }

  /**
   * Narrows the return type to LinearLayout so callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarqueenFamilyCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarqueenFamilyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_marqueen_family_circle, parent, false);
    // Attaching is done here rather than by the inflater. A true flag with a null parent fails at
    // addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarqueenFamilyCircleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    // Because break carries id out of the block, the thrown message depends on check order. With
    // both tv_family_info and tv_measure_info absent, only tv_family_info is reported.
    missingId: {
      id = R.id.tv_family_dynamic_date;
      TextView tvFamilyDynamicDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyDynamicDate == null) {
        break missingId;
      }

      id = R.id.tv_family_info;
      TextView tvFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyInfo == null) {
        break missingId;
      }

      id = R.id.tv_measure_info;
      TextView tvMeasureInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemMarqueenFamilyCircleBinding((LinearLayout) rootView, tvFamilyDynamicDate,
          tvFamilyInfo, tvMeasureInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
