package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogManagerWeightGuideV3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object that getRoot returns; bind sets it from the cast root view, not from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout guideRoot;

  @NonNull
  public final ImageView imageGuide1;

  @NonNull
  public final ImageView imageGuide2;

  @NonNull
  public final ImageView imageGuide3;

  @NonNull
  public final RelativeLayout layoutGuide3;

  private DialogManagerWeightGuideV3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout guideRoot, @NonNull ImageView imageGuide1,
      @NonNull ImageView imageGuide2, @NonNull ImageView imageGuide3,
      @NonNull RelativeLayout layoutGuide3) {
    this.rootView = rootView;
    this.guideRoot = guideRoot;
    this.imageGuide1 = imageGuide1;
    this.imageGuide2 = imageGuide2;
    this.imageGuide3 = imageGuide3;
    this.layoutGuide3 = layoutGuide3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManagerWeightGuideV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManagerWeightGuideV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_manager_weight_guide_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManagerWeightGuideV3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any id is
      // checked.
      RelativeLayout guideRoot = (RelativeLayout) rootView;

      // These ids have an underscore before the digit (image_guide_1), so they are separate
      // resources from the image_guide1 used by the other guide binding. A layout carrying one set
      // of ids will not bind with the other.
      id = R.id.image_guide_1;
      ImageView imageGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (imageGuide1 == null) {
        break missingId;
      }

      id = R.id.image_guide_2;
      ImageView imageGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (imageGuide2 == null) {
        break missingId;
      }

      id = R.id.image_guide_3;
      ImageView imageGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (imageGuide3 == null) {
        break missingId;
      }

      // layout_guide_3 must resolve to a RelativeLayout; another view class under that id fails
      // with ClassCastException at this assignment.
      id = R.id.layout_guide_3;
      RelativeLayout layoutGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuide3 == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new DialogManagerWeightGuideV3Binding((RelativeLayout) rootView, guideRoot,
          imageGuide1, imageGuide2, imageGuide3, layoutGuide3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
