/*
 * Binds a medal dialog layout with a ConstraintLayout root, exposing a close image button, two
 * buttons, a medal icon and two text views. inflate creates the root and hands it to bind. bind
 * resolves all six children before constructing, so every public field is non-null once a binding
 * is returned. Callers either inflate the layout through this class or bind a view inflated
 * elsewhere.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogGotMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnClose is an image button while btnSeeMedal and btnShareMedal are text buttons; each lookup
   * is typed to match.
   */
  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnSeeMedal;

  @NonNull
  public final AppCompatButton btnShareMedal;

  @NonNull
  public final AppCompatImageView ivMedalIcon;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, and only after all six lookups succeed.
   */
  private DialogGotMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull AppCompatButton btnSeeMedal,
      @NonNull AppCompatButton btnShareMedal, @NonNull AppCompatImageView ivMedalIcon,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSeeMedal = btnSeeMedal;
    this.btnShareMedal = btnShareMedal;
    this.ivMedalIcon = ivMedalIcon;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind received, which callers typically set as the
    // dialog content.
    return rootView;
  }

  @NonNull
  public static DialogGotMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGotMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_got_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGotMedalBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds its id for the error message.
    int id;
    // The block exits early at the first missing child, leaving id set to that child's id. With
    // btn_see_medal missing, btn_close is found first and the error names btn_see_medal.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_see_medal;
      AppCompatButton btnSeeMedal = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMedal == null) {
        break missingId;
      }

      id = R.id.btn_share_medal;
      AppCompatButton btnShareMedal = ViewBindings.findChildViewById(rootView, id);
      if (btnShareMedal == null) {
        break missingId;
      }

      id = R.id.iv_medal_icon;
      AppCompatImageView ivMedalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalIcon == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // tvPrice and tvTitle require AppCompatTextView instances under their ids; a plain TextView
      // there fails on assignment.
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGotMedalBinding((ConstraintLayout) rootView, btnClose, btnSeeMedal,
          btnShareMedal, ivMedalIcon, tvPrice, tvTitle);
    }
    // The readable name comes from the view's own Resources, so it uses the package that owns the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
