/*
 * View binding for the fingerprint-auth layout, exposing a ConstraintLayout Group plus the logo
 * image, the tips text and the title text under a ConstraintLayout root. bind checks the four ids
 * in a fixed order, the Group first, and stops at the first one that is not found. Because inflate
 * funnels through bind, a layout missing any of these views fails at inflation time.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class FragmentFingerPrintAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group holds no children of its own; it references other views in the same
   * layout so that their visibility can be toggled together.
   */
  @NonNull
  public final Group gAll;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentFingerPrintAuthBinding(@NonNull ConstraintLayout rootView, @NonNull Group gAll,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.gAll = gAll;
    this.ivLogo = ivLogo;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFingerPrintAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFingerPrintAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_finger_print_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFingerPrintAuthBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    missingId: {
      // If both g_all and iv_logo were missing, only g_all would be reported, since the block
      // exits at the first failure.
      id = R.id.g_all;
      Group gAll = ViewBindings.findChildViewById(rootView, id);
      if (gAll == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentFingerPrintAuthBinding((ConstraintLayout) rootView, gAll, ivLogo, tvTips,
          tvTitle);
    }
    // getResourceName gives the package:id/entry form of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
