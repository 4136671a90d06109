/*
 * Binds an intro layout, a LinearLayout root with one ImageView and one TextView, to a holder
 * whose public fields give direct access to those two views. Both inflate overloads funnel into
 * bind. bind either returns a fully populated holder or throws NullPointerException naming the
 * first missing child id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutFamilyCircleIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFamilyCircleIntro;

  @NonNull
  public final TextView tvFamilyCircleIntro;

  private LayoutFamilyCircleIntroBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFamilyCircleIntro, @NonNull TextView tvFamilyCircleIntro) {
    this.rootView = rootView;
    this.ivFamilyCircleIntro = ivFamilyCircleIntro;
    this.tvFamilyCircleIntro = tvFamilyCircleIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyCircleIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyCircleIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params. When attachToParent
    // is true the view is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_family_circle_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyCircleIntroBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run image first, then text, so when both are missing the error names
    // iv_family_circle_intro.
    missingId: {
      id = R.id.iv_family_circle_intro;
      ImageView ivFamilyCircleIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyCircleIntro == null) {
        break missingId;
      }

      id = R.id.tv_family_circle_intro;
      TextView tvFamilyCircleIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyCircleIntro == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown
      // instead of the missing-view error.
      return new LayoutFamilyCircleIntroBinding((LinearLayout) rootView, ivFamilyCircleIntro,
          tvFamilyCircleIntro);
    }
    // getResourceName turns the stored int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
