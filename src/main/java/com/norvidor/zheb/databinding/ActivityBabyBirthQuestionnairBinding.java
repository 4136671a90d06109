/*
 * Gives typed access to the views of the activity_baby_birth_questionnair layout through final
 * fields filled once. Both inflate methods create the view tree and end in bind, which finds
 * twenty-six child ids in a fixed order and builds the instance through the private constructor.
 * If any id is absent, bind throws instead of returning, so a returned binding always has every
 * view.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

/**
 * The fields come in groups per form row: an icon, a RelativeLayout container, a label TextView
 * and a matching value TextView for each of six rows, plus a remark EditText and a commit Button.
 */
public final class ActivityBabyBirthQuestionnairBinding implements ViewBinding {
  /**
   * Stored after a cast in bind, so the layout's top view must be a ScrollView or binding fails
   * with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field, it is final and fixed at construction; replacing a view means binding
   * a new instance.
   */
  @NonNull
  public final Button btnCommit;

  /**
   * Only the EditText is exposed for input; all other value fields are plain TextViews, which this
   * class neither reads nor writes.
   */
  @NonNull
  public final EditText editRemark;

  @NonNull
  public final ImageView ivBirthday;

  @NonNull
  public final ImageView ivHeight;

  @NonNull
  public final ImageView ivModeProduction;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivWeight;

  @NonNull
  public final RelativeLayout layoutBirthday;

  @NonNull
  public final RelativeLayout layoutHeight;

  @NonNull
  public final RelativeLayout layoutModeProduction;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final RelativeLayout layoutSex;

  @NonNull
  public final RelativeLayout layoutWeight;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayValue;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightValue;

  @NonNull
  public final TextView tvModeProduction;

  @NonNull
  public final TextView tvModeProductionValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexValue;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * Only bind calls this, passing the root and the twenty-six views in field order; keeping that
   * order matters because many arguments share a type, so a swap would still compile.
   */
  private ActivityBabyBirthQuestionnairBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCommit, @NonNull EditText editRemark, @NonNull ImageView ivBirthday,
      @NonNull ImageView ivHeight, @NonNull ImageView ivModeProduction, @NonNull ImageView ivName,
      @NonNull ImageView ivSex, @NonNull ImageView ivWeight,
      @NonNull RelativeLayout layoutBirthday, @NonNull RelativeLayout layoutHeight,
      @NonNull RelativeLayout layoutModeProduction, @NonNull RelativeLayout layoutName,
      @NonNull RelativeLayout layoutSex, @NonNull RelativeLayout layoutWeight,
      @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayValue,
      @NonNull TextView tvHeight, @NonNull TextView tvHeightValue,
      @NonNull TextView tvModeProduction, @NonNull TextView tvModeProductionValue,
      @NonNull TextView tvName, @NonNull TextView tvNameValue, @NonNull TextView tvSex,
      @NonNull TextView tvSexValue, @NonNull TextView tvWeight, @NonNull TextView tvWeightValue) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.editRemark = editRemark;
    this.ivBirthday = ivBirthday;
    this.ivHeight = ivHeight;
    this.ivModeProduction = ivModeProduction;
    this.ivName = ivName;
    this.ivSex = ivSex;
    this.ivWeight = ivWeight;
    this.layoutBirthday = layoutBirthday;
    this.layoutHeight = layoutHeight;
    this.layoutModeProduction = layoutModeProduction;
    this.layoutName = layoutName;
    this.layoutSex = layoutSex;
    this.layoutWeight = layoutWeight;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayValue = tvBirthdayValue;
    this.tvHeight = tvHeight;
    this.tvHeightValue = tvHeightValue;
    this.tvModeProduction = tvModeProduction;
    this.tvModeProductionValue = tvModeProductionValue;
    this.tvName = tvName;
    this.tvNameValue = tvNameValue;
    this.tvSex = tvSex;
    this.tvSexValue = tvSexValue;
    this.tvWeight = tvWeight;
    this.tvWeightValue = tvWeightValue;
  }

  /**
   * Returns the same ScrollView given to bind, which a caller can place as the screen content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root carries no layout params from a
   * container.
   */
  @NonNull
  public static ActivityBabyBirthQuestionnairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, since the attach path calls addView on
   * it without a check.
   */
  @NonNull
  public static ActivityBabyBirthQuestionnairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout root rather than parent, and the
    // explicit addView below does the attaching instead.
    View root = inflater.inflate(R.layout.activity_baby_birth_questionnair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view error surfaces after the attach step, leaving the root added to parent.
    return bind(root);
  }

  /**
   * Runs every lookup before building the instance; the first null stops the search, e.g. if both
   * tv_name and tv_weight are missing, only tv_name is reported.
   */
  @NonNull
  public static ActivityBabyBirthQuestionnairBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block name the failed view
      // without tracking it separately.
      id = R.id.btn_commit;
      // The generic findChildViewById infers its return type from this declaration, so a view of a
      // different class under this id would fail with a ClassCastException, not a null.
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.edit_remark;
      EditText editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      id = R.id.iv_birthday;
      ImageView ivBirthday = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthday == null) {
        break missingId;
      }

      id = R.id.iv_height;
      ImageView ivHeight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeight == null) {
        break missingId;
      }

      id = R.id.iv_mode_production;
      ImageView ivModeProduction = ViewBindings.findChildViewById(rootView, id);
      if (ivModeProduction == null) {
        break missingId;
      }

      id = R.id.iv_name;
      ImageView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_weight;
      ImageView ivWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivWeight == null) {
        break missingId;
      }

      id = R.id.layout_birthday;
      RelativeLayout layoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthday == null) {
        break missingId;
      }

      id = R.id.layout_height;
      RelativeLayout layoutHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeight == null) {
        break missingId;
      }

      id = R.id.layout_mode_production;
      RelativeLayout layoutModeProduction = ViewBindings.findChildViewById(rootView, id);
      if (layoutModeProduction == null) {
        break missingId;
      }

      id = R.id.layout_name;
      RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_sex;
      RelativeLayout layoutSex = ViewBindings.findChildViewById(rootView, id);
      if (layoutSex == null) {
        break missingId;
      }

      id = R.id.layout_weight;
      RelativeLayout layoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      // Label and value TextViews have separate ids; both must exist, so dropping either from the
      // layout breaks binding.
      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_value;
      TextView tvBirthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayValue == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_height_value;
      TextView tvHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightValue == null) {
        break missingId;
      }

      id = R.id.tv_mode_production;
      TextView tvModeProduction = ViewBindings.findChildViewById(rootView, id);
      if (tvModeProduction == null) {
        break missingId;
      }

      id = R.id.tv_mode_production_value;
      TextView tvModeProductionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvModeProductionValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sex_value;
      TextView tvSexValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSexValue == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the root is cast here, once, for the
      // private constructor.
      return new ActivityBabyBirthQuestionnairBinding((ScrollView) rootView, btnCommit, editRemark,
          ivBirthday, ivHeight, ivModeProduction, ivName, ivSex, ivWeight, layoutBirthday,
          layoutHeight, layoutModeProduction, layoutName, layoutSex, layoutWeight, tvBirthday,
          tvBirthdayValue, tvHeight, tvHeightValue, tvModeProduction, tvModeProductionValue, tvName,
          tvNameValue, tvSex, tvSexValue, tvWeight, tvWeightValue);
    }
    // Resolves the stored id to its resource name for the message; the name has the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller catching it cannot tell it from other null
    // errors by type alone, only by this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
