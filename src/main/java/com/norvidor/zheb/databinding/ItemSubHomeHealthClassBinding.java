/*
 * Binds the item_sub_home_health_class layout: a ConstraintLayout root with a single required
 * image view. inflate creates the view tree from the layout resource, attaches it only on request,
 * and delegates to bind. bind resolves the image view by id and returns the binding, or throws
 * with the resource name when the view is absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemSubHomeHealthClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSendmedicalClasses;

  /**
   * Private, so a binding exists only after bind has found the image view.
   */
  private ItemSubHomeHealthClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSendmedicalClasses) {
    this.rootView = rootView;
    this.ivSendmedicalClasses = ivSendmedicalClasses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubHomeHealthClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubHomeHealthClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching is decided below; requesting attachment with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_sub_home_health_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubHomeHealthClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one child, the labeled block still routes a failed lookup to the same error path
      // the other bindings use.
      id = R.id.iv_sendmedical_classes;
      AppCompatImageView ivSendmedicalClasses = ViewBindings.findChildViewById(rootView, id);
      if (ivSendmedicalClasses == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemSubHomeHealthClassBinding((ConstraintLayout) rootView, ivSendmedicalClasses);
    }
    // id is still R.id.iv_sendmedical_classes here, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
