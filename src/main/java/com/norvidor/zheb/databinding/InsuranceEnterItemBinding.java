/*
 * Wraps the views of the insurance_enter_item layout so callers get typed references instead of
 * repeated id lookups. The inflate overloads create the layout and pass its root to bind. bind
 * finds the icon and name children by id, checks that each is present and builds the holder. bind
 * can also be called on a view that is already inflated, and an instance never changes after
 * construction.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class InsuranceEnterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView insuranceEnterIcon;

  @NonNull
  public final AppCompatTextView insuranceEnterName;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout insuranceItemRoot;

  private InsuranceEnterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView insuranceEnterIcon, @NonNull AppCompatTextView insuranceEnterName,
      @NonNull ConstraintLayout insuranceItemRoot) {
    this.rootView = rootView;
    this.insuranceEnterIcon = insuranceEnterIcon;
    this.insuranceEnterName = insuranceEnterName;
    this.insuranceItemRoot = insuranceItemRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceEnterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceEnterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while a
    // non-null parent still supplies layout params; attaching happens below, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.insurance_enter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceEnterItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id names the first absent view;
    // for example, a missing name view is reported as insurance_enter_name.
    missingId: {
      id = R.id.insurance_enter_icon;
      AppCompatImageView insuranceEnterIcon = ViewBindings.findChildViewById(rootView, id);
      if (insuranceEnterIcon == null) {
        break missingId;
      }

      id = R.id.insurance_enter_name;
      AppCompatTextView insuranceEnterName = ViewBindings.findChildViewById(rootView, id);
      if (insuranceEnterName == null) {
        break missingId;
      }

      ConstraintLayout insuranceItemRoot = (ConstraintLayout) rootView;

      return new InsuranceEnterItemBinding((ConstraintLayout) rootView, insuranceEnterIcon,
          insuranceEnterName, insuranceItemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
