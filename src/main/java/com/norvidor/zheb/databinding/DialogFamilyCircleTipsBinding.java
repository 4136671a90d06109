/*
 * Binds the dialog_family_circle_tips layout, a RelativeLayout root holding a tips TextView, to
 * typed fields. inflate builds the tree and passes it to bind. bind reuses the root as
 * layoutTipBack and looks up only the TextView, so rootView and layoutTipBack refer to the same
 * object.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogFamilyCircleTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView, so a change such as a background or click listener set through
   * either field affects the one view.
   */
  @NonNull
  public final RelativeLayout layoutTipBack;

  @NonNull
  public final TextView tvFamilyCircleTips;

  private DialogFamilyCircleTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutTipBack, @NonNull TextView tvFamilyCircleTips) {
    this.rootView = rootView;
    this.layoutTipBack = layoutTipBack;
    this.tvFamilyCircleTips = tvFamilyCircleTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyCircleTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyCircleTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_family_circle_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyCircleTipsBinding bind(@NonNull View rootView) {
    // The root layout itself doubles as layoutTipBack.
    int id;
    missingId: {
      // The root is taken directly rather than searched for, since findChildViewById looks only at
      // descendants and would not find it.
      Object root_layout = rootView;
      RelativeLayout layoutTipBack = (RelativeLayout) root_layout;

      id = R.id.tv_family_circle_tips;
      TextView tvFamilyCircleTips = ViewBindings.findChildViewById(rootView, id);
      // Only tv_family_circle_tips can be reported as missing, so id is always assigned before the
      // break.
      if (tvFamilyCircleTips == null) {
        break missingId;
      }

      return new DialogFamilyCircleTipsBinding((RelativeLayout) rootView, layoutTipBack,
          tvFamilyCircleTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
