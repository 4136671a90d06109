/*
 * Wraps the report_gridview_item layout, a RelativeLayout root holding one ImageView, in a typed
 * holder. The inflate overloads create the view tree and hand it to bind. bind looks up the image
 * by id and returns the binding, or throws with the id's resource name if the image is absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ReportGridviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gridviewPic;

  private ReportGridviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gridviewPic) {
    this.rootView = rootView;
    this.gridviewPic = gridviewPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only; the view is attached below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.report_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportGridviewItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block past the return and into the exception code below.
    missingId: {
      id = R.id.gridview_pic;
      ImageView gridviewPic = ViewBindings.findChildViewById(rootView, id);
      if (gridviewPic == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException when the layout root is not a RelativeLayout.
      return new ReportGridviewItemBinding((RelativeLayout) rootView, gridviewPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
