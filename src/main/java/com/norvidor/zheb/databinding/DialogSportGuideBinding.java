/*
 * Gives typed access to the dialog_sport_guide layout: its RelativeLayout root and three
 * ImageViews. Both inflate overloads build the view tree and pass it to bind. bind casts the root,
 * looks up the three child ids in order and constructs the binding only when all are found.
 * Otherwise it throws, naming the first missing id, so the object only ever holds final, non-null
 * view references.
 */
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

public final class DialogSportGuideBinding implements ViewBinding {
  /**
   * Same instance as guideRoot, because bind passes the one cast root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout guideRoot;

  @NonNull
  public final ImageView imageGuide1;

  @NonNull
  public final ImageView imageGuide2;

  @NonNull
  public final ImageView imageGuide3;

  private DialogSportGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout guideRoot, @NonNull ImageView imageGuide1,
      @NonNull ImageView imageGuide2, @NonNull ImageView imageGuide3) {
    this.rootView = rootView;
    this.guideRoot = guideRoot;
    this.imageGuide1 = imageGuide1;
    this.imageGuide2 = imageGuide2;
    this.imageGuide3 = imageGuide3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSportGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_* attributes are not turned into LayoutParams,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSportGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated layout root rather than parent, which is
    // what bind needs, while parent still supplies LayoutParams. If attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_sport_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSportGuideBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException even when every child exists.
    RelativeLayout guideRoot = (RelativeLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      return new DialogSportGuideBinding((RelativeLayout) rootView, guideRoot, imageGuide1,
          imageGuide2, imageGuide3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
