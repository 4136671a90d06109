/*
 * Gives typed access to the sixteen child views of the card-complement layout under a
 * ConstraintLayout root. These include an activation button, a toolbar, two ImageViewWithDelLayout
 * slots, two RelativeLayout rows (layoutReg and layoutSign) with arrow images, and several text
 * views. inflate inflates R.layout.activity_card_complement without attaching and passes the root
 * to bind. bind resolves every child by id in the same order as the fields and constructor
 * parameters. It throws NullPointerException carrying the resource name of the first child it
 * cannot find. Only a complete set of views yields an instance, and its final fields never change
 * afterwards.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvidor.base_ui.widgets.ImageViewWithDelLayout;
import com.norvidor.zheb.R;

public final class ActivityCardComplementBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activationButton;

  /**
   * A ConstraintLayout Group holds no children of its own. It references other views by id and
   * applies its visibility to them, so changing gImg2 affects every view it references.
   */
  @NonNull
  public final Group gImg2;

  /**
   * ImageViewWithDelLayout comes from base_ui. The front and back slots share this type, so only
   * the ids used in bind tell them apart.
   */
  @NonNull
  public final ImageViewWithDelLayout ivIdBack;

  @NonNull
  public final ImageViewWithDelLayout ivIdFront;

  @NonNull
  public final ImageView ivUnRegArrow;

  @NonNull
  public final ImageView ivUnSignedArrow;

  @NonNull
  public final RelativeLayout layoutReg;

  @NonNull
  public final RelativeLayout layoutSign;

  @NonNull
  public final ConstraintLayout rlIdentity;

  @NonNull
  public final MaterialToolbar tlCardComplete;

  @NonNull
  public final AppCompatTextView tvComplementTip;

  @NonNull
  public final AppCompatTextView tvIdTitle;

  @NonNull
  public final AppCompatTextView tvImg1;

  @NonNull
  public final AppCompatTextView tvImg2;

  @NonNull
  public final TextView tvReged;

  @NonNull
  public final TextView tvSigned;

  /**
   * Several adjacent parameters share a type (ivIdBack and ivIdFront, tvImg1 and tvImg2, layoutReg
   * and layoutSign). Swapping arguments here or in the call in bind would still compile and
   * silently mix up the fields.
   */
  private ActivityCardComplementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activationButton, @NonNull Group gImg2,
      @NonNull ImageViewWithDelLayout ivIdBack, @NonNull ImageViewWithDelLayout ivIdFront,
      @NonNull ImageView ivUnRegArrow, @NonNull ImageView ivUnSignedArrow,
      @NonNull RelativeLayout layoutReg, @NonNull RelativeLayout layoutSign,
      @NonNull ConstraintLayout rlIdentity, @NonNull MaterialToolbar tlCardComplete,
      @NonNull AppCompatTextView tvComplementTip, @NonNull AppCompatTextView tvIdTitle,
      @NonNull AppCompatTextView tvImg1, @NonNull AppCompatTextView tvImg2,
      @NonNull TextView tvReged, @NonNull TextView tvSigned) {
    this.rootView = rootView;
    this.activationButton = activationButton;
    this.gImg2 = gImg2;
    this.ivIdBack = ivIdBack;
    this.ivIdFront = ivIdFront;
    this.ivUnRegArrow = ivUnRegArrow;
    this.ivUnSignedArrow = ivUnSignedArrow;
    this.layoutReg = layoutReg;
    this.layoutSign = layoutSign;
    this.rlIdentity = rlIdentity;
    this.tlCardComplete = tlCardComplete;
    this.tvComplementTip = tvComplementTip;
    this.tvIdTitle = tvIdTitle;
    this.tvImg1 = tvImg1;
    this.tvImg2 = tvImg2;
    this.tvReged = tvReged;
    this.tvSigned = tvSigned;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardComplementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardComplementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than parent, which is
    // what bind needs. Attachment happens only when asked for, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_card_complement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardComplementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The sixteen lookups run in sequence. The first null one breaks to the throw below with id
    // naming that view, and later views are never looked up.
    missingId: {
      id = R.id.activation_button;
      Button activationButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (activationButton == null) {
        break missingId;
      }

      id = R.id.g_img_2;
      // findChildViewById returns a plain View, so this cast to Group must match the element type
      // declared in the layout.
      Group gImg2 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (gImg2 == null) {
        break missingId;
      }

      id = R.id.iv_id_back;
      ImageViewWithDelLayout ivIdBack = (ImageViewWithDelLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivIdBack == null) {
        break missingId;
      }

      id = R.id.iv_id_front;
      ImageViewWithDelLayout ivIdFront = (ImageViewWithDelLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivIdFront == null) {
        break missingId;
      }

      id = R.id.iv_un_reg_arrow;
      ImageView ivUnRegArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnRegArrow == null) {
        break missingId;
      }

      id = R.id.iv_un_signed_arrow;
      ImageView ivUnSignedArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnSignedArrow == null) {
        break missingId;
      }

      id = R.id.layout_reg;
      RelativeLayout layoutReg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutReg == null) {
        break missingId;
      }

      id = R.id.layout_sign;
      RelativeLayout layoutSign = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSign == null) {
        break missingId;
      }

      id = R.id.rl_identity;
      ConstraintLayout rlIdentity = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlIdentity == null) {
        break missingId;
      }

      id = R.id.tl_card_complete;
      // If this cast, or any other lookup's cast, does not match the layout element's type, the
      // result is a ClassCastException rather than the missing-view error.
      MaterialToolbar tlCardComplete = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (tlCardComplete == null) {
        break missingId;
      }

      id = R.id.tv_complement_tip;
      AppCompatTextView tvComplementTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComplementTip == null) {
        break missingId;
      }

      id = R.id.tv_id_title;
      AppCompatTextView tvIdTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_img_1;
      AppCompatTextView tvImg1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImg1 == null) {
        break missingId;
      }

      id = R.id.tv_img_2;
      AppCompatTextView tvImg2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImg2 == null) {
        break missingId;
      }

      id = R.id.tv_reged;
      TextView tvReged = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReged == null) {
        break missingId;
      }

      id = R.id.tv_signed;
      TextView tvSigned = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSigned == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list, and the root cast requires a
      // ConstraintLayout at the top of the layout.
      return new ActivityCardComplementBinding((ConstraintLayout) rootView, activationButton, gImg2,
          ivIdBack, ivIdFront, ivUnRegArrow, ivUnSignedArrow, layoutReg, layoutSign, rlIdentity,
          tlCardComplete, tvComplementTip, tvIdTitle, tvImg1, tvImg2, tvReged, tvSigned);
    }
    // getResourceName yields the package:type/entry form, for example
    // com.norvidor.zheb:id/tv_signed when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
