/*
 * Binds R.layout.city_content_item. bind finds the TextViews city_line and city_name inside the
 * LinearLayout root and returns a binding holding both, or throws naming the first one missing.
 * inflate builds the tree and hands it to bind.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class CityContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityLine;

  @NonNull
  public final TextView cityName;

  private CityContentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cityLine,
      @NonNull TextView cityName) {
    this.rootView = rootView;
    this.cityLine = cityLine;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches through addView only when asked; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.city_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityContentItemBinding bind(@NonNull View rootView) {
    int id;
    // city_line is checked before city_name, so when both are absent the message names city_line.
    missingId: {
      id = R.id.city_line;
      TextView cityLine = ViewBindings.findChildViewById(rootView, id);
      if (cityLine == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // Reached only with both views found; the root must be a LinearLayout for the cast.
      return new CityContentItemBinding((LinearLayout) rootView, cityLine, cityName);
    }
    // Converts id, which still holds the failed lookup, to a readable resource name such as
    // "<package>:id/city_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
