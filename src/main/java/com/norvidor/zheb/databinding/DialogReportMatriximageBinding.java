/*
 * Binds the dialog_report_matriximage layout: a LinearLayout root containing a RelativeLayout
 * title bar with its title text, a delete ImageView, and a GalleryViewPager. Layouts are inflated
 * through inflate, which hands the root to bind, or a caller binds an existing root directly. bind
 * resolves all four views below the root and throws naming the first absent id, so every field of
 * a built binding is non-null.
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
import com.norvidor.zheb.matriximage.GalleryViewPager;

public final class DialogReportMatriximageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final TextView titlebarTitle;

  @NonNull
  public final GalleryViewPager viewpager;

  private DialogReportMatriximageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteImage, @NonNull RelativeLayout titlebar,
      @NonNull TextView titlebarTitle, @NonNull GalleryViewPager viewpager) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.titlebar = titlebar;
    this.titlebarTitle = titlebarTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportMatriximageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportMatriximageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_report_matriximage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportMatriximageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.delete_image;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // titlebar_title is searched from the root, not from titlebar. It is found wherever it sits
      // below the root, whether or not it is inside the title bar.
      id = R.id.titlebar_title;
      TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // A view with this id that is not a GalleryViewPager throws ClassCastException on this
      // assignment instead of the missing-view exception.
      GalleryViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new DialogReportMatriximageBinding((LinearLayout) rootView, deleteImage, titlebar,
          titlebarTitle, viewpager);
    }
    // Reached only through a break, with id naming the failed lookup. For example, the message
    // ends in id/viewpager when only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
