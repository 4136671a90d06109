/*
 * Binds a layout whose LinearLayout root holds a Button, two ImageViews, two LinearLayout
 * containers, three TextViews and a ViewPager. inflate creates the views and hands the root to
 * bind. bind resolves the children one by one in a fixed order and throws NullPointerException
 * with the name of the first id it cannot find. Otherwise it returns a holder whose fields are all
 * non-null and refer to the inflated views themselves.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvidor.zheb.R;

public final class LayoutFamilyCircleListItemVpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMeasure;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout layoutFooterMeasureContainer;

  @NonNull
  public final LinearLayout layoutMeasureDes;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFamilyMeasureDesc;

  @NonNull
  public final TextView tvMeasureName;

  @NonNull
  public final ViewPager viewpagerMeasure;

  /**
   * Private, so the only way to get an instance is through bind, which ensures none of these
   * arguments is null.
   */
  private LayoutFamilyCircleListItemVpBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMeasure, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull LinearLayout layoutFooterMeasureContainer, @NonNull LinearLayout layoutMeasureDes,
      @NonNull TextView tvDescription, @NonNull TextView tvFamilyMeasureDesc,
      @NonNull TextView tvMeasureName, @NonNull ViewPager viewpagerMeasure) {
    this.rootView = rootView;
    this.btnMeasure = btnMeasure;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.layoutFooterMeasureContainer = layoutFooterMeasureContainer;
    this.layoutMeasureDes = layoutMeasureDes;
    this.tvDescription = tvDescription;
    this.tvFamilyMeasureDesc = tvFamilyMeasureDesc;
    this.tvMeasureName = tvMeasureName;
    this.viewpagerMeasure = viewpagerMeasure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyCircleListItemVpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyCircleListItemVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only and attaching is done by hand below, so attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_family_circle_list_item_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyCircleListItemVpBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the view that was not
    // found. For example, if btn_measure, iv_left and iv_right resolve but
    // layout_footer_measure_container does not, the error names that container and the five later
    // ids are never searched.
    missingId: {
      id = R.id.btn_measure;
      Button btnMeasure = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasure == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_footer_measure_container;
      LinearLayout layoutFooterMeasureContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooterMeasureContainer == null) {
        break missingId;
      }

      id = R.id.layout_measure_des;
      LinearLayout layoutMeasureDes = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasureDes == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_family_measure_desc;
      TextView tvFamilyMeasureDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMeasureDesc == null) {
        break missingId;
      }

      id = R.id.tv_measure_name;
      TextView tvMeasureName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureName == null) {
        break missingId;
      }

      id = R.id.viewpager_measure;
      ViewPager viewpagerMeasure = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMeasure == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast needs the root to be a LinearLayout,
      // otherwise ClassCastException is thrown.
      return new LayoutFamilyCircleListItemVpBinding((LinearLayout) rootView, btnMeasure, ivLeft,
          ivRight, layoutFooterMeasureContainer, layoutMeasureDes, tvDescription,
          tvFamilyMeasureDesc, tvMeasureName, viewpagerMeasure);
    }
    // getResourceName converts the stored int id into its full resource name for the message;
    // lookups after the failing one never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
