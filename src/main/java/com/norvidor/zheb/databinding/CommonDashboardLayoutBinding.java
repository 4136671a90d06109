/*
 * Binds the common_dashboard_layout to ten required children inside a RelativeLayout root: one
 * ImageView and nine TextViews numbered 0 through 8. inflate turns the layout resource into a view
 * tree and optionally attaches it to a parent before calling bind. bind looks each child up by
 * resource id in a fixed order and constructs the binding only when all ten are found. Callers
 * reach each numbered text view through its own public final field, since there is no array or
 * index-based access. Adding or removing a numbered view in the layout therefore needs a matching
 * field, constructor argument and lookup here.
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

public final class CommonDashboardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The single image child, looked up first in bind, so it is the one reported when the layout
   * lacks it.
   */
  @NonNull
  public final ImageView imageTikerPointer;

  /**
   * The nine TextViews textTikerValue0 through textTikerValue8 map one-to-one to ids
   * text_tiker_value0 through text_tiker_value8, with the same digit in each pair.
   */
  @NonNull
  public final TextView textTikerValue0;

  @NonNull
  public final TextView textTikerValue1;

  @NonNull
  public final TextView textTikerValue2;

  @NonNull
  public final TextView textTikerValue3;

  @NonNull
  public final TextView textTikerValue4;

  @NonNull
  public final TextView textTikerValue5;

  @NonNull
  public final TextView textTikerValue6;

  @NonNull
  public final TextView textTikerValue7;

  @NonNull
  public final TextView textTikerValue8;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private CommonDashboardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageTikerPointer, @NonNull TextView textTikerValue0,
      @NonNull TextView textTikerValue1, @NonNull TextView textTikerValue2,
      @NonNull TextView textTikerValue3, @NonNull TextView textTikerValue4,
      @NonNull TextView textTikerValue5, @NonNull TextView textTikerValue6,
      @NonNull TextView textTikerValue7, @NonNull TextView textTikerValue8) {
    this.rootView = rootView;
    this.imageTikerPointer = imageTikerPointer;
    this.textTikerValue0 = textTikerValue0;
    this.textTikerValue1 = textTikerValue1;
    this.textTikerValue2 = textTikerValue2;
    this.textTikerValue3 = textTikerValue3;
    this.textTikerValue4 = textTikerValue4;
    this.textTikerValue5 = textTikerValue5;
    this.textTikerValue6 = textTikerValue6;
    this.textTikerValue7 = textTikerValue7;
    this.textTikerValue8 = textTikerValue8;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true, a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.common_dashboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDashboardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go image_tiker_pointer, then text_tiker_value0 up to text_tiker_value8. The first
    // null result breaks out with id set to that view. For example, if text_tiker_value3 is
    // missing, the pointer and values 0 to 2 resolve, the exception names text_tiker_value3, and
    // values 4 to 8 are never searched.
    missingId: {
      id = R.id.image_tiker_pointer;
      ImageView imageTikerPointer = ViewBindings.findChildViewById(rootView, id);
      if (imageTikerPointer == null) {
        break missingId;
      }

      id = R.id.text_tiker_value0;
      TextView textTikerValue0 = ViewBindings.findChildViewById(rootView, id);
      if (textTikerValue0 == null) {
        break missingId;
      }

      id = R.id.text_tiker_value1;
      TextView textTikerValue1 = ViewBindings.findChildViewById(rootView, id);
      if (textTikerValue1 == null) {
        break missingId;
      }

      id = R.id.text_tiker_value2;
      TextView textTikerValue2 = ViewBindings.findChildViewById(rootView, id);
      if (textTikerValue2 == null) {
        break missingId;
      }

      id = R.id.text_tiker_value3;
      TextView textTikerValue3 = ViewBindings.findChildViewById(rootView, id);
      if (textTikerValue3 == null) {
        break missingId;
      }

      id = R.id.text_tiker_value4;
      TextView textTikerValue4 = ViewBindings.findChildViewById(rootView, id);
      if (textTikerValue4 == null) {
        break missingId;
      }

      id = R.id.text_tiker_value5;
      TextView textTikerValue5 = ViewBindings.findChildViewById(rootView, id);
      if (textTikerValue5 == null) {
        break missingId;
      }

      id = R.id.text_tiker_value6;
      TextView textTikerValue6 = ViewBindings.findChildViewById(rootView, id);
      if (textTikerValue6 == null) {
        break missingId;
      }

      id = R.id.text_tiker_value7;
      TextView textTikerValue7 = ViewBindings.findChildViewById(rootView, id);
      if (textTikerValue7 == null) {
        break missingId;
      }

      id = R.id.text_tiker_value8;
      TextView textTikerValue8 = ViewBindings.findChildViewById(rootView, id);
      if (textTikerValue8 == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeeded. A root that is not a RelativeLayout makes
      // this cast throw a ClassCastException.
      return new CommonDashboardLayoutBinding((RelativeLayout) rootView, imageTikerPointer,
          textTikerValue0, textTikerValue1, textTikerValue2, textTikerValue3, textTikerValue4,
          textTikerValue5, textTikerValue6, textTikerValue7, textTikerValue8);
    }
    // Converts the stored id into its full resource name for the exception message, giving a
    // readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
