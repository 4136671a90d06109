/*
 * Gives typed, final access to the seven child views of the activity_maritalstatus layout, whose
 * root is a LinearLayout. inflate builds the layout and hands it to bind. bind finds each id in a
 * fixed order and builds the binding only when all are present. Otherwise it throws with the name
 * of the first missing id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityMaritalstatusBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkedImageone;

  @NonNull
  public final ImageView checkedImagetwo;

  @NonNull
  public final ImageView commBack;

  @NonNull
  public final RelativeLayout commMartalweihun;

  @NonNull
  public final RelativeLayout commMartalyihun;

  @NonNull
  public final TextView commTitle;

  @NonNull
  public final RelativeLayout titlebar;

  /**
   * Private, so instances come only from bind, after all seven lookups have returned non-null
   * views.
   */
  private ActivityMaritalstatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkedImageone, @NonNull ImageView checkedImagetwo,
      @NonNull ImageView commBack, @NonNull RelativeLayout commMartalweihun,
      @NonNull RelativeLayout commMartalyihun, @NonNull TextView commTitle,
      @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.checkedImageone = checkedImageone;
    this.checkedImagetwo = checkedImagetwo;
    this.commBack = commBack;
    this.commMartalweihun = commMartalweihun;
    this.commMartalyihun = commMartalyihun;
    this.commTitle = commTitle;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived LayoutParams and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityMaritalstatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true. The binding
   * always wraps the layout root, never the parent. Passing true with a null parent fails at
   * addView.
   */
  @NonNull
  public static ActivityMaritalstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maritalstatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaritalstatusBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing:
      // checked_imageone is tested first and titlebar last.
      id = R.id.checked_imageone;
      ImageView checkedImageone = ViewBindings.findChildViewById(rootView, id);
      if (checkedImageone == null) {
        break missingId;
      }

      id = R.id.checked_imagetwo;
      ImageView checkedImagetwo = ViewBindings.findChildViewById(rootView, id);
      if (checkedImagetwo == null) {
        break missingId;
      }

      id = R.id.comm_back;
      ImageView commBack = ViewBindings.findChildViewById(rootView, id);
      if (commBack == null) {
        break missingId;
      }

      id = R.id.comm_martalweihun;
      RelativeLayout commMartalweihun = ViewBindings.findChildViewById(rootView, id);
      if (commMartalweihun == null) {
        break missingId;
      }

      id = R.id.comm_martalyihun;
      RelativeLayout commMartalyihun = ViewBindings.findChildViewById(rootView, id);
      if (commMartalyihun == null) {
        break missingId;
      }

      id = R.id.comm_title;
      TextView commTitle = ViewBindings.findChildViewById(rootView, id);
      if (commTitle == null) {
        break missingId;
      }

      // titlebar is found as a child, so it must sit somewhere below the LinearLayout root. It
      // cannot be the root itself.
      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      return new ActivityMaritalstatusBinding((LinearLayout) rootView, checkedImageone,
          checkedImagetwo, commBack, commMartalweihun, commMartalyihun, commTitle, titlebar);
    }
    // Reached only via a break, with id holding the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
