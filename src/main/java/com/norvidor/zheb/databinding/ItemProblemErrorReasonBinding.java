/*
 * Binds the error-reason row, a ConstraintLayout holding two AppCompat buttons, two AppCompat text
 * views and a plain divider View. Both inflate overloads funnel into bind. bind resolves the five
 * children by ID and builds the binding only after all five are found, so every field of a
 * returned instance is set.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

/**
 * A view binding class for the layout {@code R.layout.item_problem_error_reason}.
 */
public final class ItemProblemErrorReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final AppCompatButton btnGiveUp;

  @NonNull
  public final AppCompatTextView tvIdTitle;

  @NonNull
  public final AppCompatTextView tvTypeName;

  /**
   * Typed as plain View, so a child of any class with the v_line ID satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ItemProblemErrorReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull AppCompatButton btnGiveUp,
      @NonNull AppCompatTextView tvIdTitle, @NonNull AppCompatTextView tvTypeName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnGiveUp = btnGiveUp;
    this.tvIdTitle = tvIdTitle;
    this.tvTypeName = tvTypeName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemErrorReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemErrorReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The flag is honoured by addView below,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_problem_error_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemErrorReasonBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required child view is missing.
    int id;
    // Children are checked in the order btn_action, btn_give_up, tv_id_title, tv_type_name,
    // v_line. If both buttons were missing, only btn_action would be reported, because the first
    // failure ends the block.
    missingId: {
      id = R.id.btn_action;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_give_up;
      AppCompatButton btnGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveUp == null) {
        break missingId;
      }

      id = R.id.tv_id_title;
      AppCompatTextView tvIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      AppCompatTextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemProblemErrorReasonBinding((ConstraintLayout) rootView, btnAction, btnGiveUp,
          tvIdTitle, tvTypeName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying the resource name, not as an
    // actual null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
