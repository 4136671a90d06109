/*
 * Holds typed references to the views of the border-camera layout. It is built only through bind,
 * which each inflate overload calls after inflating the layout. bind looks up the required child
 * views one at a time by ID and hands them to the private constructor. If any of them is absent,
 * it throws a NullPointerException naming that view's resource. The root layout itself is exposed
 * twice, as getRoot() and as clContainer.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.CameraLensView;

public final class ActivityBorderCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnCameraCancel;

  @NonNull
  public final AppCompatImageButton btnCapture;

  @NonNull
  public final AppCompatImageButton btnPhotoHelp;

  /**
   * Same object as rootView; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clFrame;

  @NonNull
  public final CameraLensView clvCamera;

  @NonNull
  public final AppCompatImageView ivCapturePhoto;

  @NonNull
  public final AppCompatTextView tvConfirmTips;

  @NonNull
  public final View vBgBtn;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Reached only from bind, after every view has been found non-null.
   */
  private ActivityBorderCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnCameraCancel,
      @NonNull AppCompatImageButton btnCapture, @NonNull AppCompatImageButton btnPhotoHelp,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clFrame,
      @NonNull CameraLensView clvCamera, @NonNull AppCompatImageView ivCapturePhoto,
      @NonNull AppCompatTextView tvConfirmTips, @NonNull View vBgBtn,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCameraCancel = btnCameraCancel;
    this.btnCapture = btnCapture;
    this.btnPhotoHelp = btnPhotoHelp;
    this.clContainer = clContainer;
    this.clFrame = clFrame;
    this.clvCamera = clvCamera;
    this.ivCapturePhoto = ivCapturePhoto;
    this.tvConfirmTips = tvConfirmTips;
    this.vBgBtn = vBgBtn;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBorderCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBorderCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, even when attaching, so the parent's layout parameters apply but
    // the inflater returns the layout root rather than the parent; the manual addView then
    // attaches it.
    View root = inflater.inflate(R.layout.activity_border_camera, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBorderCameraBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup records its ID in id before searching, so a break leaves id holding exactly the
    // view that failed; views are checked in the order written here.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_camera_cancel;
      AppCompatImageButton btnCameraCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraCancel == null) {
        break missingId;
      }

      id = R.id.btn_capture;
      AppCompatImageButton btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btn_photo_help;
      AppCompatImageButton btnPhotoHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoHelp == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; a different root type fails this cast with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.cl_frame;
      ConstraintLayout clFrame = ViewBindings.findChildViewById(rootView, id);
      if (clFrame == null) {
        break missingId;
      }

      id = R.id.clv_camera;
      CameraLensView clvCamera = ViewBindings.findChildViewById(rootView, id);
      if (clvCamera == null) {
        break missingId;
      }

      id = R.id.iv_capture_photo;
      AppCompatImageView ivCapturePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCapturePhoto == null) {
        break missingId;
      }

      id = R.id.tv_confirm_tips;
      AppCompatTextView tvConfirmTips = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTips == null) {
        break missingId;
      }

      id = R.id.v_bg_btn;
      View vBgBtn = ViewBindings.findChildViewById(rootView, id);
      if (vBgBtn == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      return new ActivityBorderCameraBinding((ConstraintLayout) rootView, btnBack, btnCameraCancel,
          btnCapture, btnPhotoHelp, clContainer, clFrame, clvCamera, ivCapturePhoto, tvConfirmTips,
          vBgBtn, viewFinder);
    }
    // Turns the numeric ID into its full resource name, package:type/entry, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
