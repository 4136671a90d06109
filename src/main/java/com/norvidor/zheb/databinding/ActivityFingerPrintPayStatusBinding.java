/*
 * Wraps the pay status screen layout in a typed holder whose fields are views looked up by id.
 * inflate always inflates without attaching and then adds the root to the parent itself when
 * asked, so bind always receives the layout's own root. bind fails fast with an exception naming
 * the first id it cannot find. The root is a ConstraintLayout and also fills the container field.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityFingerPrintPayStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final LinearLayout titlebarBackArea;

  @NonNull
  public final TextView titlebarTitle;

  private ActivityFingerPrintPayStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivBack,
      @NonNull FragmentContainerView navHostFragment, @NonNull LinearLayout titlebarBackArea,
      @NonNull TextView titlebarTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.navHostFragment = navHostFragment;
    this.titlebarBackArea = titlebarBackArea;
    this.titlebarTitle = titlebarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFingerPrintPayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerPrintPayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the root gets layout parameters from it. When attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_finger_print_pay_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingerPrintPayStatusBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: each lookup stores its id first, so breaking out leaves id holding the id
    // that was not found.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      // Looks the id up beneath rootView; a null result means the layout lacks that view.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.titlebar_back_area;
      LinearLayout titlebarBackArea = ViewBindings.findChildViewById(rootView, id);
      if (titlebarBackArea == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTitle == null) {
        break missingId;
      }

      return new ActivityFingerPrintPayStatusBinding((ConstraintLayout) rootView, container, ivBack,
          navHostFragment, titlebarBackArea, titlebarTitle);
    }
    // Reached only by break; the resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
