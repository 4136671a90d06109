/*
 * Binds the activity_home_select_city layout: a LinearLayout root with a title bar and back text,
 * a city text field, a LetterListView, and a location-permission panel holding a TextView and a
 * Button. inflate inflates the layout and forwards its root to bind. bind resolves the seven
 * children in a fixed order and returns the binding only if none is missing. A missing child
 * yields a NullPointerException naming its id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.ecard.city.LetterListView;

public final class ActivityHomeSelectCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeCityBack;

  /**
   * Typed as the app's LetterListView; bind throws ClassCastException if the view under
   * home_select_city is of another class.
   */
  @NonNull
  public final LetterListView homeSelectCity;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  /**
   * The RelativeLayout found under R.id.rl_location_permission_denied; tvLocationPermissionDenied
   * and tvLocationPermissionGrant are looked up by their own ids, independently of this one.
   */
  @NonNull
  public final RelativeLayout rlLocationPermissionDenied;

  @NonNull
  public final EditText selecctCityEdit;

  @NonNull
  public final TextView tvLocationPermissionDenied;

  /**
   * Looked up as a Button, so a plain TextView under tv_location_permission_grant fails the cast
   * in bind.
   */
  @NonNull
  public final Button tvLocationPermissionGrant;

  /**
   * Only bind calls this, after all seven lookups have succeeded, so no field can be null.
   */
  private ActivityHomeSelectCityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeCityBack, @NonNull LetterListView homeSelectCity,
      @NonNull RelativeLayout layoutTitleBar, @NonNull RelativeLayout rlLocationPermissionDenied,
      @NonNull EditText selecctCityEdit, @NonNull TextView tvLocationPermissionDenied,
      @NonNull Button tvLocationPermissionGrant) {
    this.rootView = rootView;
    this.homeCityBack = homeCityBack;
    this.homeSelectCity = homeSelectCity;
    this.layoutTitleBar = layoutTitleBar;
    this.rlLocationPermissionDenied = rlLocationPermissionDenied;
    this.selecctCityEdit = selecctCityEdit;
    this.tvLocationPermissionDenied = tvLocationPermissionDenied;
    this.tvLocationPermissionGrant = tvLocationPermissionGrant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, leaving the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not the parent; the optional
    // attach comes next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSelectCityBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Order matters for diagnostics: home_city_back is tried first and
    // tv_location_permission_grant last, and each miss breaks to the throw with id still set. If
    // selecct_city_edit and home_city_back are both absent, the message names home_city_back.
    missingId: {
      id = R.id.home_city_back;
      TextView homeCityBack = ViewBindings.findChildViewById(rootView, id);
      if (homeCityBack == null) {
        break missingId;
      }

      id = R.id.home_select_city;
      LetterListView homeSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCity == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      RelativeLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_location_permission_denied;
      RelativeLayout rlLocationPermissionDenied = ViewBindings.findChildViewById(rootView, id);
      if (rlLocationPermissionDenied == null) {
        break missingId;
      }

      id = R.id.selecct_city_edit;
      // The result is assigned to an EditText, so a different view class under this id causes
      // ClassCastException rather than the missing-view exception.
      EditText selecctCityEdit = ViewBindings.findChildViewById(rootView, id);
      if (selecctCityEdit == null) {
        break missingId;
      }

      id = R.id.tv_location_permission_denied;
      TextView tvLocationPermissionDenied = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermissionDenied == null) {
        break missingId;
      }

      id = R.id.tv_location_permission_grant;
      Button tvLocationPermissionGrant = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermissionGrant == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, after every child was found, so a wrong root type
      // shows up only as ClassCastException here.
      return new ActivityHomeSelectCityBinding((LinearLayout) rootView, homeCityBack,
          homeSelectCity, layoutTitleBar, rlLocationPermissionDenied, selecctCityEdit,
          tvLocationPermissionDenied, tvLocationPermissionGrant);
    }
    // The id still holds the value of the lookup that failed, and getResourceName converts it to a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
