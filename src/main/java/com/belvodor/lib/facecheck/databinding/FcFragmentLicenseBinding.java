/*
 * Binds the fc_fragment_license layout to thirteen typed child fields under a ConstraintLayout
 * root, mixing AppCompat buttons, a checkbox, images, texts and two container layouts. inflate
 * builds the tree and hands its root to bind. bind resolves the ids in field order, leaves the
 * labelled block at the first absent one, and converts that id to its resource name for the
 * NullPointerException. A binding is produced only when all thirteen lookups return non-null, so
 * its public fields can be read without null checks.
 */
package com.belvodor.lib.facecheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.facecheck.R;

public final class FcFragmentLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatButton btnStartGather;

  @NonNull
  public final AppCompatCheckBox cbReadAgree;

  @NonNull
  public final AppCompatImageView ivHandsetImage;

  @NonNull
  public final AppCompatImageView ivLightImage;

  @NonNull
  public final AppCompatImageView ivMaskImage;

  /**
   * Typed as AppCompatTextView, the same type bind uses when looking it up.
   */
  @NonNull
  public final AppCompatTextView ivMaskTxt;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RelativeLayout rlLightLayout;

  @NonNull
  public final AppCompatTextView tvFaceAgreement;

  @NonNull
  public final AppCompatTextView tvHandsetTxt;

  @NonNull
  public final AppCompatTextView tvHomeGreetTxt;

  @NonNull
  public final AppCompatTextView tvLightTxt;

  /**
   * Private, so instances come only from bind, after each of the thirteen views has been found.
   */
  private FcFragmentLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatButton btnStartGather,
      @NonNull AppCompatCheckBox cbReadAgree, @NonNull AppCompatImageView ivHandsetImage,
      @NonNull AppCompatImageView ivLightImage, @NonNull AppCompatImageView ivMaskImage,
      @NonNull AppCompatTextView ivMaskTxt, @NonNull LinearLayout llTips,
      @NonNull RelativeLayout rlLightLayout, @NonNull AppCompatTextView tvFaceAgreement,
      @NonNull AppCompatTextView tvHandsetTxt, @NonNull AppCompatTextView tvHomeGreetTxt,
      @NonNull AppCompatTextView tvLightTxt) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnStartGather = btnStartGather;
    this.cbReadAgree = cbReadAgree;
    this.ivHandsetImage = ivHandsetImage;
    this.ivLightImage = ivLightImage;
    this.ivMaskImage = ivMaskImage;
    this.ivMaskTxt = ivMaskTxt;
    this.llTips = llTips;
    this.rlLightLayout = rlLightLayout;
    this.tvFaceAgreement = tvFaceAgreement;
    this.tvHandsetTxt = tvHandsetTxt;
    this.tvHomeGreetTxt = tvHomeGreetTxt;
    this.tvLightTxt = tvLightTxt;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcFragmentLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcFragmentLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the root is added below,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.fc_fragment_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcFragmentLicenseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookup order follows field order, and only the first missing id is reported. With
      // cb_read_agree and tv_light_txt both absent, the block ends at cb_read_agree and the
      // message names that one.
      id = R.id.btn_back;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_start_gather;
      AppCompatButton btnStartGather = ViewBindings.findChildViewById(rootView, id);
      if (btnStartGather == null) {
        break missingId;
      }

      id = R.id.cb_read_agree;
      AppCompatCheckBox cbReadAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbReadAgree == null) {
        break missingId;
      }

      id = R.id.iv_handset_image;
      AppCompatImageView ivHandsetImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHandsetImage == null) {
        break missingId;
      }

      id = R.id.iv_light_image;
      AppCompatImageView ivLightImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLightImage == null) {
        break missingId;
      }

      id = R.id.iv_mask_image;
      AppCompatImageView ivMaskImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskImage == null) {
        break missingId;
      }

      id = R.id.iv_mask_txt;
      AppCompatTextView ivMaskTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskTxt == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      // llTips and rlLightLayout are bound as containers. The lookup searches all descendants of
      // the root, so views nested inside them are still found by their own ids.
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.rl_light_layout;
      RelativeLayout rlLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLightLayout == null) {
        break missingId;
      }

      id = R.id.tv_face_agreement;
      AppCompatTextView tvFaceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceAgreement == null) {
        break missingId;
      }

      id = R.id.tv_handset_txt;
      AppCompatTextView tvHandsetTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvHandsetTxt == null) {
        break missingId;
      }

      id = R.id.tv_home_greet_txt;
      AppCompatTextView tvHomeGreetTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeGreetTxt == null) {
        break missingId;
      }

      id = R.id.tv_light_txt;
      AppCompatTextView tvLightTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvLightTxt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Another root type fails this cast with
      // ClassCastException instead of producing the missing-view message.
      return new FcFragmentLicenseBinding((ConstraintLayout) rootView, btnBack, btnStartGather,
          cbReadAgree, ivHandsetImage, ivLightImage, ivMaskImage, ivMaskTxt, llTips, rlLightLayout,
          tvFaceAgreement, tvHandsetTxt, tvHomeGreetTxt, tvLightTxt);
    }
    // The resource name, not the raw int, goes into the message, so a failure shows the id as
    // declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
