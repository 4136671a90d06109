/*
 * Connects the layout_home_switch layout, a ConstraintLayout root with three AppCompatImageButton
 * children, to typed fields. inflate builds the hierarchy and passes its root to bind, which looks
 * up the three buttons by id in a fixed order and throws naming the first one missing. The root is
 * reachable both through getRoot and through the public clRoot field, which hold the same object.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutHomeSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnGoInsurance;

  @NonNull
  public final AppCompatImageButton btnGoMedical;

  @NonNull
  public final AppCompatImageButton btnGoYuanfu;

  @NonNull
  public final ConstraintLayout clRoot;

  private LayoutHomeSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnGoInsurance, @NonNull AppCompatImageButton btnGoMedical,
      @NonNull AppCompatImageButton btnGoYuanfu, @NonNull ConstraintLayout clRoot) {
    this.rootView = rootView;
    this.btnGoInsurance = btnGoInsurance;
    this.btnGoMedical = btnGoMedical;
    this.btnGoYuanfu = btnGoYuanfu;
    this.clRoot = clRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the view by hand keeps the layout's root as the
    // value bind receives; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_home_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSwitchBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // With btn_go_medical and btn_go_yuanfu both absent, the checks break at btn_go_medical, and
      // that is the id reported.
      id = R.id.btn_go_insurance;
      AppCompatImageButton btnGoInsurance = ViewBindings.findChildViewById(rootView, id);
      if (btnGoInsurance == null) {
        break missingId;
      }

      id = R.id.btn_go_medical;
      AppCompatImageButton btnGoMedical = ViewBindings.findChildViewById(rootView, id);
      if (btnGoMedical == null) {
        break missingId;
      }

      id = R.id.btn_go_yuanfu;
      AppCompatImageButton btnGoYuanfu = ViewBindings.findChildViewById(rootView, id);
      if (btnGoYuanfu == null) {
        break missingId;
      }

      // The root is not searched for, because the child lookups look below rootView and not at it,
      // so clRoot comes from the same cast as rootView.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      return new LayoutHomeSwitchBinding((ConstraintLayout) rootView, btnGoInsurance, btnGoMedical,
          btnGoYuanfu, clRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
