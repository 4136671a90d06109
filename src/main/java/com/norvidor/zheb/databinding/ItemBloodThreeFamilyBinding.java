/*
 * Holds typed references to the avatar, name text and dot views of item_blood_three_family, rooted
 * in a ConstraintLayout. inflate creates the layout without attaching, optionally adds it to
 * parent and passes the root to bind. bind resolves the three children by id and then either
 * builds an immutable holder or throws an exception naming the absent id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBloodThreeFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivFamilyAvatar;

  @NonNull
  public final AppCompatTextView tvBloodThreeName;

  /**
   * Typed only as View, so any widget carrying the v_dot id satisfies the lookup.
   */
  @NonNull
  public final View vDot;

  private ItemBloodThreeFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivFamilyAvatar, @NonNull AppCompatTextView tvBloodThreeName,
      @NonNull View vDot) {
    this.rootView = rootView;
    this.ivFamilyAvatar = ivFamilyAvatar;
    this.tvBloodThreeName = tvBloodThreeName;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodThreeFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodThreeFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blood_three_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodThreeFamilyBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is avatar, name, dot, and it decides which id gets reported: with both name and
    // dot absent, the message names tv_blood_three_name.
    missingId: {
      id = R.id.iv_family_avatar;
      // Assigning to CircleImageView casts the lookup result, so a view of another type under this
      // id throws ClassCastException rather than reaching the null check.
      CircleImageView ivFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.tv_blood_three_name;
      AppCompatTextView tvBloodThreeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodThreeName == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a ConstraintLayout.
      return new ItemBloodThreeFamilyBinding((ConstraintLayout) rootView, ivFamilyAvatar,
          tvBloodThreeName, vDot);
    }
    // Runs only after a lookup failed, turning the stored id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
