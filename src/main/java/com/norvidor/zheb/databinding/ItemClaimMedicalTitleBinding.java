/*
 * Holds typed references to the seven children of item_claim_medical_title under a
 * ConstraintLayout root: a constraint barrier, an example button, intro, title and required text,
 * and two plain views. inflate creates the layout and delegates to bind, which resolves each child
 * by id and fails fast on the first absent one. The holder is immutable once built.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemClaimMedicalTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other children and draws nothing, yet it
   * is still a required child, so a layout without b_middle fails bind.
   */
  @NonNull
  public final Barrier bMiddle;

  @NonNull
  public final AppCompatButton btnMedicalExample;

  @NonNull
  public final AppCompatTextView tvIdIntro;

  @NonNull
  public final AppCompatTextView tvIdTitle;

  @NonNull
  public final AppCompatTextView tvRequired;

  /**
   * vLine and vTitle are typed only as View, so any widget under v_line or v_title satisfies the
   * lookup.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vTitle;

  private ItemClaimMedicalTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bMiddle, @NonNull AppCompatButton btnMedicalExample,
      @NonNull AppCompatTextView tvIdIntro, @NonNull AppCompatTextView tvIdTitle,
      @NonNull AppCompatTextView tvRequired, @NonNull View vLine, @NonNull View vTitle) {
    this.rootView = rootView;
    this.bMiddle = bMiddle;
    this.btnMedicalExample = btnMedicalExample;
    this.tvIdIntro = tvIdIntro;
    this.tvIdTitle = tvIdTitle;
    this.tvRequired = tvRequired;
    this.vLine = vLine;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClaimMedicalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClaimMedicalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated ConstraintLayout itself for bind; attachToParent
    // true then adds it once and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_claim_medical_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClaimMedicalTitleBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order b_middle, btn_medical_example, tv_id_intro, tv_id_title,
    // tv_required, v_line, v_title; a break leaves id at the first absent one, so an absent
    // tv_required is reported even if v_line is absent too.
    missingId: {
      id = R.id.b_middle;
      Barrier bMiddle = ViewBindings.findChildViewById(rootView, id);
      if (bMiddle == null) {
        break missingId;
      }

      id = R.id.btn_medical_example;
      AppCompatButton btnMedicalExample = ViewBindings.findChildViewById(rootView, id);
      if (btnMedicalExample == null) {
        break missingId;
      }

      id = R.id.tv_id_intro;
      AppCompatTextView tvIdIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIdIntro == null) {
        break missingId;
      }

      id = R.id.tv_id_title;
      AppCompatTextView tvIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_required;
      AppCompatTextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout.
      return new ItemClaimMedicalTitleBinding((ConstraintLayout) rootView, bMiddle,
          btnMedicalExample, tvIdIntro, tvIdTitle, tvRequired, vLine, vTitle);
    }
    // Resolving the name only on failure keeps the success path free of resource-name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
