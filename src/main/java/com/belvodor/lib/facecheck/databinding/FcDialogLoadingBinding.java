/*
 * Binds the fc_dialog_loading layout. inflate builds the view tree, and bind resolves a TextView
 * and two ProgressBars under the root. The vBg field is the root ConstraintLayout itself, so
 * getRoot and vBg return the same object. Lookups run in field order and stop at the first absent
 * id.
 */
package com.belvodor.lib.facecheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.facecheck.R;

public final class FcDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbPhoto;

  @NonNull
  public final ConstraintLayout vBg;

  private FcDialogLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView loadingText,
      @NonNull ProgressBar pbLoading, @NonNull ProgressBar pbPhoto, @NonNull ConstraintLayout vBg) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.pbLoading = pbLoading;
    this.pbPhoto = pbPhoto;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can supply layout params. A true attachToParent
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fc_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcDialogLoadingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // If loading_text was found but pb_loading is absent, id holds R.id.pb_loading when the
      // block is left. The exception therefore names pb_loading and not any later missing view.
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pb_photo;
      ProgressBar pbPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pbPhoto == null) {
        break missingId;
      }

      // vBg is not looked up. It is the root cast to ConstraintLayout, so it needs no presence
      // check and can never trigger the missing-view error.
      ConstraintLayout vBg = (ConstraintLayout) rootView;

      return new FcDialogLoadingBinding((ConstraintLayout) rootView, loadingText, pbLoading,
          pbPhoto, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
