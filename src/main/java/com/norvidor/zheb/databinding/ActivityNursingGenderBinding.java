/*
 * Gives typed access to the views of the activity_nursing_gender layout: three ImageViews, three
 * RelativeLayouts and one TextView under a LinearLayout root. Every inflate path ends in bind.
 * bind resolves the seven ids in a fixed order and either returns the filled holder or throws a
 * NullPointerException naming the first id not found. The view fields are public and final, so
 * callers read them directly but cannot replace them after bind.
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

public final class ActivityNursingGenderBinding implements ViewBinding {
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

  private ActivityNursingGenderBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ActivityNursingGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNursingGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so that the returned View is the layout's own root. A
    // true attachToParent is honoured afterwards by addView, while a non-null parent still shapes
    // the layout params.
    View root = inflater.inflate(R.layout.activity_nursing_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches beneath rootView, so the seven views may sit at any depth below it;
   * rootView itself is not one of the candidates.
   */
  @NonNull
  public static ActivityNursingGenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checked_imageone;
      // The checks stop at the first null, so when several ids are absent the exception names the
      // earliest one in this sequence, starting with checked_imageone.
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
      // The target type comes from the variable, so a view that has this id but a different class
      // fails with ClassCastException instead of giving null.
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

      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another class throws even if every child
      // lookup succeeded.
      return new ActivityNursingGenderBinding((LinearLayout) rootView, checkedImageone,
          checkedImagetwo, commBack, commMartalweihun, commMartalyihun, commTitle, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
