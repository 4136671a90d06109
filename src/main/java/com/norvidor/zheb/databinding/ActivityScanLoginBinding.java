/*
 * Binds the activity_scan_login layout's RelativeLayout root plus one ImageView and four TextViews
 * to public fields. The inflate methods inflate that layout, attach it to a parent only on
 * request, and delegate to bind. bind finds each view by id in a fixed order and throws a
 * NullPointerException naming the first one that is missing, so a returned binding has every field
 * set.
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

public final class ActivityScanLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView scanMessage;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textOk;

  @NonNull
  public final TextView textRescan;

  private ActivityScanLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageIcon,
      @NonNull TextView scanMessage, @NonNull TextView textCancel, @NonNull TextView textOk,
      @NonNull TextView textRescan) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.scanMessage = scanMessage;
    this.textCancel = textCancel;
    this.textOk = textOk;
    this.textRescan = textRescan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent; the explicit addView below
    // then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanLoginBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break leaves this block for the throw below, with id holding the lookup that came back
    // null.
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.scan_message;
      TextView scanMessage = ViewBindings.findChildViewById(rootView, id);
      if (scanMessage == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_ok;
      TextView textOk = ViewBindings.findChildViewById(rootView, id);
      if (textOk == null) {
        break missingId;
      }

      id = R.id.text_rescan;
      TextView textRescan = ViewBindings.findChildViewById(rootView, id);
      if (textRescan == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and runs only once all five views have been found.
      return new ActivityScanLoginBinding((RelativeLayout) rootView, imageIcon, scanMessage,
          textCancel, textOk, textRescan);
    }
    // getResourceName gives the package:id/entry form, for example ending in :id/text_rescan when
    // only that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
