/*
 * Binds the dialog_share_platform layout, whose RelativeLayout root contains a single GridView
 * with ID grid_platform. Both inflate methods end in bind. bind checks for the grid and either
 * returns a binding holding it and the root or throws.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogSharePlatformBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridPlatform;

  private DialogSharePlatformBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gridPlatform) {
    this.rootView = rootView;
    this.gridPlatform = gridPlatform;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePlatformBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the labeled block has one exit: a missing grid_platform is the
    // only case that reaches the throw.
    missingId: {
      id = R.id.grid_platform;
      GridView gridPlatform = ViewBindings.findChildViewById(rootView, id);
      if (gridPlatform == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new DialogSharePlatformBinding((RelativeLayout) rootView, gridPlatform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
