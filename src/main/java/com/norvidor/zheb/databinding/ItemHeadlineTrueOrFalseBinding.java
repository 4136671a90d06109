/*
 * Binds the true-or-false headline item, whose root ConstraintLayout holds a guideline, a
 * background image and a text view. inflate creates the tree and passes it to bind, which needs
 * all three children before it builds the instance. A caller can read the guideline through the
 * same typed access as the visible views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemHeadlineTrueOrFalseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a layout helper that positions siblings; it is held here so code can adjust it,
   * and bind treats it as required like the other views.
   */
  @NonNull
  public final Guideline glRight;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatTextView ivTofTitle;

  private ItemHeadlineTrueOrFalseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glRight, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatTextView ivTofTitle) {
    this.rootView = rootView;
    this.glRight = glRight;
    this.ivBg = ivBg;
    this.ivTofTitle = ivTofTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadlineTrueOrFalseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadlineTrueOrFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps attachment out of the inflater; when attachToParent is true the
    // root is added manually, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_headline_true_or_false, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadlineTrueOrFalseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.gl_right;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_tof_title;
      AppCompatTextView ivTofTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTofTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a different root type throws a
      // ClassCastException at this point.
      return new ItemHeadlineTrueOrFalseBinding((ConstraintLayout) rootView, glRight, ivBg,
          ivTofTitle);
    }
    // The guideline is checked first, then the background, then the title. If only the title is
    // missing, both earlier lookups succeed and the message names the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
