/*
 * Binds the hospitalize_item layout to ten typed child views plus its RelativeLayout root, among
 * them a CheckBox and the app's own NoScrollGridView. inflate expands the layout detached, adds it
 * to parent if requested, and passes the root to bind. bind checks every id in a set order and
 * builds the binding only when all are found; otherwise it throws a NullPointerException naming
 * the first missing id. Each binding refers to the views of one inflated layout and never changes
 * them, since all fields are final.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.NoScrollGridView;

/**
 * Every field is assigned once in the private constructor, which only bind calls, so fields are
 * non-null whenever a binding exists.
 */
public final class HospitalizeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivHospitalImg;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final CheckBox treamentCheckbox;

  @NonNull
  public final TextView treamentHospital;

  @NonNull
  public final TextView treamentName;

  /**
   * NoScrollGridView is an app class under com.norvidor.zheb.view, so the layout must declare
   * exactly that class for this id.
   */
  @NonNull
  public final NoScrollGridView treamentPicGridview;

  @NonNull
  public final TextView treamentTime;

  @NonNull
  public final TextView tvPendingConfirm;

  private HospitalizeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivHospitalImg,
      @NonNull ImageView ivRedDot, @NonNull RelativeLayout layoutImage,
      @NonNull CheckBox treamentCheckbox, @NonNull TextView treamentHospital,
      @NonNull TextView treamentName, @NonNull NoScrollGridView treamentPicGridview,
      @NonNull TextView treamentTime, @NonNull TextView tvPendingConfirm) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivHospitalImg = ivHospitalImg;
    this.ivRedDot = ivRedDot;
    this.layoutImage = layoutImage;
    this.treamentCheckbox = treamentCheckbox;
    this.treamentHospital = treamentHospital;
    this.treamentName = treamentName;
    this.treamentPicGridview = treamentPicGridview;
    this.treamentTime = treamentTime;
    this.tvPendingConfirm = tvPendingConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HospitalizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attach false, the inflater uses parent only for layout params and returns the layout root
   * for bind. addView attaches it later, so a null parent with attachToParent true fails there.
   */
  @NonNull
  public static HospitalizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hospitalize_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from iv_arrow_right to tv_pending_confirm. If, say, treament_pic_gridview and
   * treament_time are both absent, the block breaks at treament_pic_gridview and that name is
   * reported.
   */
  @NonNull
  public static HospitalizeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_hospital_img;
      ImageView ivHospitalImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHospitalImg == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      // The view under this id must be a CheckBox; a different widget makes the typed assignment
      // throw ClassCastException.
      id = R.id.treament_checkbox;
      CheckBox treamentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (treamentCheckbox == null) {
        break missingId;
      }

      id = R.id.treament_hospital;
      TextView treamentHospital = ViewBindings.findChildViewById(rootView, id);
      if (treamentHospital == null) {
        break missingId;
      }

      id = R.id.treament_name;
      TextView treamentName = ViewBindings.findChildViewById(rootView, id);
      if (treamentName == null) {
        break missingId;
      }

      // A plain GridView under this id would fail the assignment with ClassCastException, since
      // the declared type is NoScrollGridView.
      id = R.id.treament_pic_gridview;
      NoScrollGridView treamentPicGridview = ViewBindings.findChildViewById(rootView, id);
      if (treamentPicGridview == null) {
        break missingId;
      }

      id = R.id.treament_time;
      TextView treamentTime = ViewBindings.findChildViewById(rootView, id);
      if (treamentTime == null) {
        break missingId;
      }

      id = R.id.tv_pending_confirm;
      TextView tvPendingConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingConfirm == null) {
        break missingId;
      }

      // Reached only once all ten views exist; the cast needs the root itself to be a
      // RelativeLayout.
      return new HospitalizeItemBinding((RelativeLayout) rootView, ivArrowRight, ivHospitalImg,
          ivRedDot, layoutImage, treamentCheckbox, treamentHospital, treamentName,
          treamentPicGridview, treamentTime, tvPendingConfirm);
    }
    // The id left from the failed lookup is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
