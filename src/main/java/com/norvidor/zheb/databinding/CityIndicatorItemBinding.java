/*
 * Binds R.layout.city_indicator_item, a LinearLayout root with the TextViews city_indicator and
 * city_letterline. inflate creates the view tree and hands it to bind. bind looks up both views
 * and either returns a binding with non-null fields or throws NullPointerException with the
 * missing view's resource name.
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

public final class CityIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityIndicator;

  @NonNull
  public final TextView cityLetterline;

  /**
   * Private, so instances come only from bind after both lookups have succeeded.
   */
  private CityIndicatorItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityIndicator, @NonNull TextView cityLetterline) {
    this.rootView = rootView;
    this.cityIndicator = cityIndicator;
    this.cityLetterline = cityLetterline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityIndicatorItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id set to that view's ID. If only city_letterline is
    // missing, id is R.id.city_letterline when the block exits.
    missingId: {
      id = R.id.city_indicator;
      TextView cityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cityIndicator == null) {
        break missingId;
      }

      id = R.id.city_letterline;
      TextView cityLetterline = ViewBindings.findChildViewById(rootView, id);
      if (cityLetterline == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new CityIndicatorItemBinding((LinearLayout) rootView, cityIndicator, cityLetterline);
    }
    // Builds the error message from the resource name, for example "<package>:id/city_letterline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
