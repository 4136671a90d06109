/*
 * Typed access to the dialog_turntable layout: a RelativeLayout root and two AppCompatImageViews.
 * The inflate overloads build the tree and call bind. bind requires iv_calendar and then iv_close
 * before constructing the binding, and otherwise throws naming the first absent id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogTurntableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCalendar;

  @NonNull
  public final AppCompatImageView ivClose;

  private DialogTurntableBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCalendar, @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.ivCalendar = ivCalendar;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTurntableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTurntableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as the layout root for bind, while
    // parent still sets its LayoutParams. addView then attaches on request, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_turntable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTurntableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_calendar;
      AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      // Reached only when iv_calendar exists; id is reassigned first, so a failure here reports
      // iv_close.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogTurntableBinding((RelativeLayout) rootView, ivCalendar, ivClose);
    }
    // Example: a layout without iv_calendar throws at once with that id's resource name, and
    // iv_close is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
