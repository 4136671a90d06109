/*
 * Binds the dialog_province_city layout: a LinearLayout root with title, cancel and ok text views,
 * and two WheelView pickers for province and city. The inflate overloads build the tree and hand
 * it to bind. bind looks up the five children in a fixed order and builds the binding only when
 * all of them exist. The binding keeps no state beyond the root and the five view references.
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
import com.norvidor.zheb.view.wheel.WheelView;

public final class DialogProvinceCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView wheelviewCity;

  @NonNull
  public final WheelView wheelviewProvince;

  private DialogProvinceCityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView dialogOk, @NonNull TextView tvTitle,
      @NonNull WheelView wheelviewCity, @NonNull WheelView wheelviewProvince) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
    this.tvTitle = tvTitle;
    this.wheelviewCity = wheelviewCity;
    this.wheelviewProvince = wheelviewProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProvinceCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProvinceCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_province_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProvinceCityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup break out with id still naming that view. For
    // example, if wheelview_city is missing, the checks stop there and wheelview_province is never
    // looked up.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so a view with this id that is not a WheelView
      // throws ClassCastException at this assignment rather than the missing-view exception.
      id = R.id.wheelview_city;
      WheelView wheelviewCity = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewCity == null) {
        break missingId;
      }

      id = R.id.wheelview_province;
      WheelView wheelviewProvince = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewProvince == null) {
        break missingId;
      }

      return new DialogProvinceCityBinding((LinearLayout) rootView, dialogCancel, dialogOk, tvTitle,
          wheelviewCity, wheelviewProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
