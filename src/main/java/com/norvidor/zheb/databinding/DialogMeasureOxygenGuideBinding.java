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

public final class DialogMeasureOxygenGuideBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * holds the same view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView ivGuide1;

  @NonNull
  public final RelativeLayout rootView;

  private DialogMeasureOxygenGuideBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView ivGuide1, @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.ivGuide1 = ivGuide1;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogMeasureOxygenGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeasureOxygenGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_measure_oxygen_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeasureOxygenGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_guide_1;
      ImageView ivGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide1 == null) {
        break missingId;
      }

      // Cast after the lookup, so a missing iv_guide_1 is reported before a wrong root class
      // raises ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      // The first argument fills rootView_ and the third fills the public rootView; both are the
      // cast root.
      return new DialogMeasureOxygenGuideBinding((RelativeLayout) rootView, ivGuide1, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
