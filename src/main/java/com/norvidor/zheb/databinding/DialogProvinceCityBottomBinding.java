/*
 * Binds the dialog_province_city_bottom layout. Its LinearLayout root holds cancel, ok and title
 * text views, an AppCompatEditText for a detail address, and three WheelView pickers for province,
 * city and district. Callers get an instance from one of the inflate overloads or from bind on a
 * root they inflated themselves, and all three paths end in bind. bind resolves seven children in
 * a fixed order and throws on the first one absent, so a layout without, say, the district wheel
 * cannot produce a binding at all.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.wheel.WheelView;

public final class DialogProvinceCityBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final AppCompatEditText tvDetailAddress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView wheelviewCity;

  @NonNull
  public final WheelView wheelviewDistrict;

  @NonNull
  public final WheelView wheelviewProvince;

  private DialogProvinceCityBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView dialogOk,
      @NonNull AppCompatEditText tvDetailAddress, @NonNull TextView tvTitle,
      @NonNull WheelView wheelviewCity, @NonNull WheelView wheelviewDistrict,
      @NonNull WheelView wheelviewProvince) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
    this.tvDetailAddress = tvDetailAddress;
    this.tvTitle = tvTitle;
    this.wheelviewCity = wheelviewCity;
    this.wheelviewDistrict = wheelviewDistrict;
    this.wheelviewProvince = wheelviewProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProvinceCityBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProvinceCityBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false keeps the returned view as the new
    // LinearLayout, still with layout params from the parent. Attachment, if requested, happens
    // just below.
    View root = inflater.inflate(R.layout.dialog_province_city_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProvinceCityBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order is cancel, ok, detail address, title, city, district, province. Whichever
    // of the seven is missing first in that order is the one reported, even if later ones are
    // missing too.
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      AppCompatEditText tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheelview_city;
      WheelView wheelviewCity = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewCity == null) {
        break missingId;
      }

      id = R.id.wheelview_district;
      WheelView wheelviewDistrict = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewDistrict == null) {
        break missingId;
      }

      id = R.id.wheelview_province;
      WheelView wheelviewProvince = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewProvince == null) {
        break missingId;
      }

      // Runs only once all seven lookups are non-null. The cast to LinearLayout still throws
      // ClassCastException if the root is some other view type.
      return new DialogProvinceCityBottomBinding((LinearLayout) rootView, dialogCancel, dialogOk,
          tvDetailAddress, tvTitle, wheelviewCity, wheelviewDistrict, wheelviewProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
