/*
 * Holds typed references to the views of the capture layout under a RelativeLayout root: a
 * container, a crop area, top and bottom mask images, a SurfaceView preview and a scan-line image.
 * The constructor is private, so callers get an instance only from inflate or bind. inflate
 * inflates R.layout.activity_capture without attaching and then calls bind. bind can also take an
 * existing root directly. bind resolves the six children by id in a fixed order and throws on the
 * first one it cannot find, so a returned instance never has a null field.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityCaptureBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose narrowed return type spares callers a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final RelativeLayout captureCropView;

  @NonNull
  public final ImageView captureMaskBottom;

  @NonNull
  public final ImageView captureMaskTop;

  @NonNull
  public final SurfaceView capturePreview;

  @NonNull
  public final ImageView captureScanLine;

  private ActivityCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout captureContainer, @NonNull RelativeLayout captureCropView,
      @NonNull ImageView captureMaskBottom, @NonNull ImageView captureMaskTop,
      @NonNull SurfaceView capturePreview, @NonNull ImageView captureScanLine) {
    this.rootView = rootView;
    this.captureContainer = captureContainer;
    this.captureCropView = captureCropView;
    this.captureMaskBottom = captureMaskBottom;
    this.captureMaskTop = captureMaskTop;
    this.capturePreview = capturePreview;
    this.captureScanLine = captureScanLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the layout_
    // attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root; true would return parent
    // instead. Attaching by hand afterwards keeps bind working on the layout root. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id, which
    // skips the constructor call.
    missingId: {
      id = R.id.capture_container;
      RelativeLayout captureContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (captureContainer == null) {
        break missingId;
      }

      id = R.id.capture_crop_view;
      RelativeLayout captureCropView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (captureCropView == null) {
        break missingId;
      }

      id = R.id.capture_mask_bottom;
      ImageView captureMaskBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (captureMaskBottom == null) {
        break missingId;
      }

      id = R.id.capture_mask_top;
      ImageView captureMaskTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (captureMaskTop == null) {
        break missingId;
      }

      id = R.id.capture_preview;
      SurfaceView capturePreview = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (capturePreview == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      ImageView captureScanLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (captureScanLine == null) {
        break missingId;
      }

      return new ActivityCaptureBinding((RelativeLayout) rootView, captureContainer,
          captureCropView, captureMaskBottom, captureMaskTop, capturePreview, captureScanLine);
    }
    // Turns the numeric id into a readable name for the exception message, such as
    // com.norvidor.zheb:id/capture_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
