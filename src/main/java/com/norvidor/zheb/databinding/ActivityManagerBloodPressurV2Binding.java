/*
 * Binds the views of the activity_manager_blood_pressur_v2 layout to typed final fields, so
 * callers can reach them without their own lookups. Both inflate overloads build the view tree and
 * then end in bind, which can also be called directly on a tree that already exists. bind looks up
 * fifteen child views by id in a fixed order. It builds the instance only when every one is found,
 * and otherwise throws with the name of the first id it could not find. The constructor is private
 * and reached only from bind, so every field of a built instance refers to a found view.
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

public final class ActivityManagerBloodPressurV2Binding implements ViewBinding {
  /**
   * Top of the inflated tree and the tree every field was found under; bind casts it to
   * LinearLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Private so that instances exist only after all fifteen lookups in bind have succeeded; it only
   * stores its arguments and checks nothing itself.
   */
  private ActivityManagerBloodPressurV2Binding(@NonNull LinearLayout rootView,
      @NonNull Button demonstrationVideo, @NonNull GalleryFlow galleryFamily,
      @NonNull TextView imageClose, @NonNull ImageView ivBuyDevices,
      @NonNull LinearLayout linearLayout1, @NonNull ViewPager openPressureViewpager,
      @NonNull Button openbluetoothBtn, @NonNull TextView pressureFivehigth,
      @NonNull LinearLayout pressureOpenBluetooth, @NonNull LinearLayout pressureView,
      @NonNull TextView textAlert, @NonNull LinearLayout viewAddFamily,
      @NonNull RelativeLayout viewAlert, @NonNull ImageView viewHelp,
      @NonNull TextView viewLastRecord) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so adding this view to a hierarchy brings
    // every field view along with it.
    return rootView;
  }

  @NonNull
  public static ActivityManagerBloodPressurV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ size attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerBloodPressurV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach set to false; passing true would
    // make inflate return the parent rather than the new root, and bind would then search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_manager_blood_pressur_v2, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout, and each required id must sit somewhere
   * in the tree beneath it.
   */
  @NonNull
  public static ActivityManagerBloodPressurV2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported below.
    int id;
    // Labeled block: a failed lookup breaks out to the throw after it and skips the constructor;
    // the only other way out of the block is the return at its end.
    missingId: {
      id = R.id.demonstration_video;
      // findChildViewById returns null when no view with the id is found, and each check below
      // tests for exactly that.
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

      // Reached only when all fifteen lookups returned non-null views, which keeps the non-null
      // promise on every field.
      return new ActivityManagerBloodPressurV2Binding((LinearLayout) rootView, demonstrationVideo,
          galleryFamily, imageClose, ivBuyDevices, linearLayout1, openPressureViewpager,
          openbluetoothBtn, pressureFivehigth, pressureOpenBluetooth, pressureView, textAlert,
          viewAddFamily, viewAlert, viewHelp, viewLastRecord);
    }
    // Example: if demonstration_video is found but gallery_family is not, id still holds
    // R.id.gallery_family here, and getResourceName gives it in package:id/gallery_family form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces immediately as a NullPointerException naming the id, so no partly
    // built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
