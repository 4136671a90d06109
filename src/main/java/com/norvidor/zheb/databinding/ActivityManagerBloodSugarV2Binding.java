/*
 * Binds the seventeen required views of the activity_manager_blood_sugar_v2 layout to final
 * fields. Two date views come first, followed by the same fifteen ids that the blood-pressure
 * binding above looks up, in the same order. Callers reach bind through either inflate overload,
 * or call bind directly on an existing tree. bind creates the instance only after every lookup has
 * found its view, and otherwise reports the first missing id in an exception. The constructor is
 * private, so no instance can hold a null field.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.GalleryFlow;

public final class ActivityManagerBloodSugarV2Binding implements ViewBinding {
  /**
   * The inflated tree's top view; bind casts its argument to LinearLayout, so a layout whose root
   * is another type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of the two views this binding adds on top of the fifteen shared ids; its id is also the
   * first one bind checks.
   */
  @NonNull
  public final TextView bloodSugarDate;

  @NonNull
  public final RelativeLayout bloodSugarDateview;

  @NonNull
  public final Button demonstrationVideo;

  @NonNull
  public final GalleryFlow galleryFamily;

  @NonNull
  public final TextView imageClose;

  @NonNull
  public final ImageView ivBuyDevices;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ViewPager openPressureViewpager;

  @NonNull
  public final Button openbluetoothBtn;

  @NonNull
  public final TextView pressureFivehigth;

  @NonNull
  public final LinearLayout pressureOpenBluetooth;

  @NonNull
  public final LinearLayout pressureView;

  @NonNull
  public final TextView textAlert;

  @NonNull
  public final LinearLayout viewAddFamily;

  @NonNull
  public final RelativeLayout viewAlert;

  @NonNull
  public final ImageView viewHelp;

  @NonNull
  public final TextView viewLastRecord;

  /**
   * Called only from bind after all seventeen views are found; it stores each argument and checks
   * nothing again.
   */
  private ActivityManagerBloodSugarV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView bloodSugarDate, @NonNull RelativeLayout bloodSugarDateview,
      @NonNull Button demonstrationVideo, @NonNull GalleryFlow galleryFamily,
      @NonNull TextView imageClose, @NonNull ImageView ivBuyDevices,
      @NonNull LinearLayout linearLayout1, @NonNull ViewPager openPressureViewpager,
      @NonNull Button openbluetoothBtn, @NonNull TextView pressureFivehigth,
      @NonNull LinearLayout pressureOpenBluetooth, @NonNull LinearLayout pressureView,
      @NonNull TextView textAlert, @NonNull LinearLayout viewAddFamily,
      @NonNull RelativeLayout viewAlert, @NonNull ImageView viewHelp,
      @NonNull TextView viewLastRecord) {
    this.rootView = rootView;
    this.bloodSugarDate = bloodSugarDate;
    this.bloodSugarDateview = bloodSugarDateview;
    this.demonstrationVideo = demonstrationVideo;
    this.galleryFamily = galleryFamily;
    this.imageClose = imageClose;
    this.ivBuyDevices = ivBuyDevices;
    this.linearLayout1 = linearLayout1;
    this.openPressureViewpager = openPressureViewpager;
    this.openbluetoothBtn = openbluetoothBtn;
    this.pressureFivehigth = pressureFivehigth;
    this.pressureOpenBluetooth = pressureOpenBluetooth;
    this.pressureView = pressureView;
    this.textAlert = textAlert;
    this.viewAddFamily = viewAddFamily;
    this.viewAlert = viewAlert;
    this.viewHelp = viewHelp;
    this.viewLastRecord = viewLastRecord;
  }

  /**
   * The returned root is the view that bind searched, so it contains every view held in the
   * fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerBloodSugarV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the root then gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerBloodSugarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root rather than the parent; bind needs that
    // root to cast it and to search under it.
    View root = inflater.inflate(R.layout.activity_manager_blood_sugar_v2, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly when the flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a LinearLayout holding all seventeen ids beneath it; a tree inflated from
   * another layout fails at the first id it lacks.
   */
  @NonNull
  public static ActivityManagerBloodSugarV2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported below.
    int id;
    // On a failed lookup the break jumps past the constructor to the error code, with id still
    // naming the view that was not found.
    missingId: {
      // The date views are checked before the shared ids, so a tree lacking blood_sugar_date is
      // reported for that id even if later views are missing as well.
      id = R.id.blood_sugar_date;
      // A null result from findChildViewById means no view with this id was found under rootView.
      TextView bloodSugarDate = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarDate == null) {
        break missingId;
      }

      id = R.id.blood_sugar_dateview;
      RelativeLayout bloodSugarDateview = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarDateview == null) {
        break missingId;
      }

      id = R.id.demonstration_video;
      Button demonstrationVideo = ViewBindings.findChildViewById(rootView, id);
      if (demonstrationVideo == null) {
        break missingId;
      }

      id = R.id.gallery_family;
      GalleryFlow galleryFamily = ViewBindings.findChildViewById(rootView, id);
      if (galleryFamily == null) {
        break missingId;
      }

      id = R.id.image_close;
      TextView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.iv_buy_devices;
      ImageView ivBuyDevices = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyDevices == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // Same id that the blood-pressure layout uses, so both layouts must define
      // open_pressure_viewpager for their bindings to succeed.
      id = R.id.open_pressure_viewpager;
      ViewPager openPressureViewpager = ViewBindings.findChildViewById(rootView, id);
      if (openPressureViewpager == null) {
        break missingId;
      }

      id = R.id.openbluetooth_btn;
      Button openbluetoothBtn = ViewBindings.findChildViewById(rootView, id);
      if (openbluetoothBtn == null) {
        break missingId;
      }

      id = R.id.pressure_fivehigth;
      TextView pressureFivehigth = ViewBindings.findChildViewById(rootView, id);
      if (pressureFivehigth == null) {
        break missingId;
      }

      id = R.id.pressure_open_bluetooth;
      LinearLayout pressureOpenBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (pressureOpenBluetooth == null) {
        break missingId;
      }

      id = R.id.pressure_view;
      LinearLayout pressureView = ViewBindings.findChildViewById(rootView, id);
      if (pressureView == null) {
        break missingId;
      }

      id = R.id.text_alert;
      TextView textAlert = ViewBindings.findChildViewById(rootView, id);
      if (textAlert == null) {
        break missingId;
      }

      id = R.id.view_add_family;
      LinearLayout viewAddFamily = ViewBindings.findChildViewById(rootView, id);
      if (viewAddFamily == null) {
        break missingId;
      }

      id = R.id.view_alert;
      RelativeLayout viewAlert = ViewBindings.findChildViewById(rootView, id);
      if (viewAlert == null) {
        break missingId;
      }

      id = R.id.view_help;
      ImageView viewHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewHelp == null) {
        break missingId;
      }

      id = R.id.view_last_record;
      TextView viewLastRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewLastRecord == null) {
        break missingId;
      }

      // Reached only when none of the seventeen checks broke out, so every argument is non-null.
      return new ActivityManagerBloodSugarV2Binding((LinearLayout) rootView, bloodSugarDate,
          bloodSugarDateview, demonstrationVideo, galleryFamily, imageClose, ivBuyDevices,
          linearLayout1, openPressureViewpager, openbluetoothBtn, pressureFivehigth,
          pressureOpenBluetooth, pressureView, textAlert, viewAddFamily, viewAlert, viewHelp,
          viewLastRecord);
    }
    // Example: if only view_help is missing, the sixteen views before it are found, id holds
    // R.id.view_help, and the message ends with package:id/view_help.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding, so callers never need to check the fields
    // for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
