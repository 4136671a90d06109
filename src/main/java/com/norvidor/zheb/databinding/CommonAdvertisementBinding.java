/*
 * Binds the common_advertisement layout to a LinearLayout and a ViewPager inside its
 * RelativeLayout root. inflate creates the tree, attaches it to the parent only on request, and
 * then passes the root to bind. bind resolves both children by id and throws if either is absent,
 * so a returned binding always holds both views. Callers work with the pager and the indicator
 * container through the public fields.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvidor.zheb.R;

public final class CommonAdvertisementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout advertisementIndicator;

  /**
   * An androidx ViewPager, so the id lookup must find a view of exactly this class or a subclass.
   */
  @NonNull
  public final ViewPager advertisementViewpager;

  private CommonAdvertisementBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout advertisementIndicator, @NonNull ViewPager advertisementViewpager) {
    this.rootView = rootView;
    this.advertisementIndicator = advertisementIndicator;
    this.advertisementViewpager = advertisementViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the root is not attached here. If attachToParent is
    // true, parent must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.common_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    // advertisement_indicator is looked up before advertisement_viewpager. A missing view breaks
    // out with id holding its id, so the exception names the first absent one.
    missingId: {
      id = R.id.advertisement_indicator;
      LinearLayout advertisementIndicator = ViewBindings.findChildViewById(rootView, id);
      if (advertisementIndicator == null) {
        break missingId;
      }

      id = R.id.advertisement_viewpager;
      ViewPager advertisementViewpager = ViewBindings.findChildViewById(rootView, id);
      if (advertisementViewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root type throws a ClassCastException at
      // this cast.
      return new CommonAdvertisementBinding((RelativeLayout) rootView, advertisementIndicator,
          advertisementViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
