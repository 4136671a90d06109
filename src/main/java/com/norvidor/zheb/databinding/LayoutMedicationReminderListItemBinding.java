/*
 * Binds one medication reminder list row: the LinearLayout root of
 * layout_medication_reminder_list_item and eleven required children, including a CheckBox,
 * ImageViews, an ImageCircleView, a RelativeLayout and text views. Both inflate methods inflate
 * the row and pass its root to bind. bind resolves the children by ID in field order and hands
 * them to the private constructor, or throws naming the first missing ID. All view references are
 * final, so a binding stays tied to the row it was built from.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ImageCircleView;

public final class LayoutMedicationReminderListItemBinding implements ViewBinding {
  /**
   * Row root returned by getRoot; bind fills it by casting the inflated view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbToggle;

  @NonNull
  public final ImageView ivDrugImage;

  /**
   * The lookup in bind uses the generic findChildViewById. A view with this ID but of another type
   * therefore fails with ClassCastException at the assignment, not with the missing-view
   * exception.
   */
  @NonNull
  public final ImageCircleView ivHead;

  @NonNull
  public final ImageView ivMedicatinTimeTips;

  @NonNull
  public final RelativeLayout layoutCharge;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvIntervalTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelationName;

  @NonNull
  public final TextView tvTimes;

  private LayoutMedicationReminderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbToggle, @NonNull ImageView ivDrugImage,
      @NonNull ImageCircleView ivHead, @NonNull ImageView ivMedicatinTimeTips,
      @NonNull RelativeLayout layoutCharge, @NonNull TextView tvCharge,
      @NonNull TextView tvDrugName, @NonNull TextView tvIntervalTime, @NonNull TextView tvName,
      @NonNull TextView tvRelationName, @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.cbToggle = cbToggle;
    this.ivDrugImage = ivDrugImage;
    this.ivHead = ivHead;
    this.ivMedicatinTimeTips = ivMedicatinTimeTips;
    this.layoutCharge = layoutCharge;
    this.tvCharge = tvCharge;
    this.tvDrugName = tvDrugName;
    this.tvIntervalTime = tvIntervalTime;
    this.tvName = tvName;
    this.tvRelationName = tvRelationName;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMedicationReminderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row with no parent layout params; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMedicationReminderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed to false, the inflater returns the row root, which bind requires, while
    // parent still shapes its layout params. attachToParent true then adds the row through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_medication_reminder_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMedicationReminderListItemBinding bind(@NonNull View rootView) {
    // Last ID attempted; read after the block to name the missing view.
    int id;
    // Each null result breaks out here. For example, if tv_drug_name is absent, six lookups
    // succeed, id becomes tv_drug_name's ID, and control goes to the exception instead of the
    // constructor.
    missingId: {
      id = R.id.cb_toggle;
      CheckBox cbToggle = ViewBindings.findChildViewById(rootView, id);
      if (cbToggle == null) {
        break missingId;
      }

      id = R.id.iv_drug_image;
      ImageView ivDrugImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDrugImage == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageCircleView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_medicatin_time_tips;
      ImageView ivMedicatinTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicatinTimeTips == null) {
        break missingId;
      }

      id = R.id.layout_charge;
      RelativeLayout layoutCharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutCharge == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_interval_time;
      TextView tvIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_relation_name;
      TextView tvRelationName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationName == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // Reached after all eleven lookups return non-null; the LinearLayout cast throws
      // ClassCastException if the row root is another type.
      return new LayoutMedicationReminderListItemBinding((LinearLayout) rootView, cbToggle,
          ivDrugImage, ivHead, ivMedicatinTimeTips, layoutCharge, tvCharge, tvDrugName,
          tvIntervalTime, tvName, tvRelationName, tvTimes);
    }
    // Maps the numeric id to its resource name, giving the error a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
