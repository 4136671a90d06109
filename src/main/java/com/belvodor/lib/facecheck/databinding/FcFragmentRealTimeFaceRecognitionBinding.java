package com.belvodor.lib.facecheck.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belvodor.lib.facecheck.ui.widgets.FaceDetectRoundView;

import com.belvodor.lib.facecheck.R;

/**
 * Binding for fc_fragment_real_time_face_recognition, rooted at a ConstraintLayout.
 */
public final class FcFragmentRealTimeFaceRecognitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbRealTimeFaceRecognitionSound;

  @NonNull
  public final FaceDetectRoundView fdrBaidu;

  @NonNull
  public final AppCompatImageView ivFace;

  @NonNull
  public final AppCompatImageView ivRealTimeFaceRecognitionClose;

  @NonNull
  public final SurfaceView sfvCamera;

  private FcFragmentRealTimeFaceRecognitionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox cbRealTimeFaceRecognitionSound, @NonNull FaceDetectRoundView fdrBaidu, @NonNull AppCompatImageView ivFace, @NonNull AppCompatImageView ivRealTimeFaceRecognitionClose, @NonNull SurfaceView sfvCamera) {
    this.rootView = rootView;
    this.cbRealTimeFaceRecognitionSound = cbRealTimeFaceRecognitionSound;
    this.fdrBaidu = fdrBaidu;
    this.ivFace = ivFace;
    this.ivRealTimeFaceRecognitionClose = ivRealTimeFaceRecognitionClose;
    this.sfvCamera = sfvCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcFragmentRealTimeFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcFragmentRealTimeFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fc_fragment_real_time_face_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcFragmentRealTimeFaceRecognitionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_real_time_face_recognition_sound;
      AppCompatCheckBox cbRealTimeFaceRecognitionSound = ViewBindings.findChildViewById(rootView, id);
      if (cbRealTimeFaceRecognitionSound == null) {
        break missingId;
      }

      id = R.id.fdr_baidu;
      FaceDetectRoundView fdrBaidu = ViewBindings.findChildViewById(rootView, id);
      if (fdrBaidu == null) {
        break missingId;
      }

      id = R.id.iv_face;
      AppCompatImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_real_time_face_recognition_close;
      AppCompatImageView ivRealTimeFaceRecognitionClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRealTimeFaceRecognitionClose == null) {
        break missingId;
      }

      id = R.id.sfv_camera;
      SurfaceView sfvCamera = ViewBindings.findChildViewById(rootView, id);
      if (sfvCamera == null) {
        break missingId;
      }

      return new FcFragmentRealTimeFaceRecognitionBinding((ConstraintLayout) rootView, cbRealTimeFaceRecognitionSound, fdrBaidu, ivFace, ivRealTimeFaceRecognitionClose, sfvCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
