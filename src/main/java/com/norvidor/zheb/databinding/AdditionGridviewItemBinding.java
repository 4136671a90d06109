/*
 * Wraps one grid item inflated from R.layout.addition_gridview_item as a RelativeLayout root plus
 * an ImageView, a TextView and a nested RelativeLayout found by id. The inflate overloads produce
 * the root view and pass it to bind. bind resolves the three children in order, then either
 * returns the finished holder or throws naming the first id it could not find.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class AdditionGridviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView additionGridviewImage;

  @NonNull
  public final TextView additionGridviewText;

  /**
   * Found with findChildViewById, which searches only below the root, so gridview_item must be a
   * descendant. The root is also a RelativeLayout but is never matched here; callers reach it
   * through getRoot instead.
   */
  @NonNull
  public final RelativeLayout gridviewItem;

  private AdditionGridviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView additionGridviewImage, @NonNull TextView additionGridviewText,
      @NonNull RelativeLayout gridviewItem) {
    this.rootView = rootView;
    this.additionGridviewImage = additionGridviewImage;
    this.additionGridviewText = additionGridviewText;
    this.gridviewItem = gridviewItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent and attachToParent false, the result matches the one-argument overload.
   */
  @NonNull
  public static AdditionGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps inflate returning the layout's root, which bind needs; a non-null parent
    // still supplies that root's LayoutParams.
    View root = inflater.inflate(R.layout.addition_gridview_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionGridviewItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // Every lookup must succeed before the constructor runs, so a caller never receives a holder
    // with a null field.
    missingId: {
      id = R.id.addition_gridview_image;
      ImageView additionGridviewImage = ViewBindings.findChildViewById(rootView, id);
      if (additionGridviewImage == null) {
        break missingId;
      }

      id = R.id.addition_gridview_text;
      TextView additionGridviewText = ViewBindings.findChildViewById(rootView, id);
      if (additionGridviewText == null) {
        break missingId;
      }

      id = R.id.gridview_item;
      RelativeLayout gridviewItem = ViewBindings.findChildViewById(rootView, id);
      if (gridviewItem == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new AdditionGridviewItemBinding((RelativeLayout) rootView, additionGridviewImage,
          additionGridviewText, gridviewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
