/*
 * Binds the select_baidumapdialog layout: a RelativeLayout root with a cancel TextView and four
 * TextViews named start_baidumapkw, start_gaodemapkw, start_googlemapkw and start_webbaidumapwb.
 * bind looks them up in a fixed order, casting the root to RelativeLayout in between to serve as
 * mapRoot, and builds the binding once all five are found. The first missing one stops the lookups
 * and throws a NullPointerException whose message names that id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class SelectBaidumapdialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  /**
   * Refers to the same view as rootView; bind fills both from the one root.
   */
  @NonNull
  public final RelativeLayout mapRoot;

  @NonNull
  public final TextView startBaidumapkw;

  @NonNull
  public final TextView startGaodemapkw;

  @NonNull
  public final TextView startGooglemapkw;

  @NonNull
  public final TextView startWebbaidumapwb;

  private SelectBaidumapdialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogCancel, @NonNull RelativeLayout mapRoot,
      @NonNull TextView startBaidumapkw, @NonNull TextView startGaodemapkw,
      @NonNull TextView startGooglemapkw, @NonNull TextView startWebbaidumapwb) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.mapRoot = mapRoot;
    this.startBaidumapkw = startBaidumapkw;
    this.startGaodemapkw = startGaodemapkw;
    this.startGooglemapkw = startGooglemapkw;
    this.startWebbaidumapwb = startWebbaidumapwb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBaidumapdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBaidumapdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for addView; otherwise the parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.select_baidumapdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBaidumapdialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dialog_cancel is searched first, so it is the id reported when it and any later view are
      // all missing.
      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      // The cast runs after the dialog_cancel lookup, so a non-RelativeLayout root without
      // dialog_cancel reports the missing id, not a ClassCastException.
      RelativeLayout mapRoot = (RelativeLayout) rootView;

      id = R.id.start_baidumapkw;
      TextView startBaidumapkw = ViewBindings.findChildViewById(rootView, id);
      if (startBaidumapkw == null) {
        break missingId;
      }

      id = R.id.start_gaodemapkw;
      TextView startGaodemapkw = ViewBindings.findChildViewById(rootView, id);
      if (startGaodemapkw == null) {
        break missingId;
      }

      id = R.id.start_googlemapkw;
      TextView startGooglemapkw = ViewBindings.findChildViewById(rootView, id);
      if (startGooglemapkw == null) {
        break missingId;
      }

      id = R.id.start_webbaidumapwb;
      TextView startWebbaidumapwb = ViewBindings.findChildViewById(rootView, id);
      if (startWebbaidumapwb == null) {
        break missingId;
      }

      // The views are passed in constructor order. The five TextViews share one type, so a
      // reordering would compile yet bind the wrong fields.
      return new SelectBaidumapdialogBinding((RelativeLayout) rootView, dialogCancel, mapRoot,
          startBaidumapkw, startGaodemapkw, startGooglemapkw, startWebbaidumapwb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
