/*
 * Gives callers typed, non-null access to the views of the activity_sleep_light_controller layout,
 * so they need no id lookups or casts of their own. Both inflate overloads end in bind, which is
 * the only place an instance is built. bind looks up each required id below the root in a fixed
 * order, wraps the title bar include in its own binding, and only then calls the private
 * constructor. A missing view ends bind with a NullPointerException naming that view's resource,
 * so a returned binding always has all seventeen public references set. Every reference is final,
 * and the object holds no other state.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ColorCirclePicker;
import com.norvidor.zheb.view.colorpicker.ColorPicker;
import com.norvidor.zheb.view.colorpicker.SaturationBar;

public final class ActivitySleepLightControllerBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is typed as RelativeLayout because bind casts the given view
   * to that type, and it is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnColor;

  @NonNull
  public final ImageButton btnLoop;

  @NonNull
  public final ImageButton btnWhite;

  @NonNull
  public final ColorPicker colorpicker;

  @NonNull
  public final ColorCirclePicker colorpickerWhite;

  @NonNull
  public final ImageView icSun;

  @NonNull
  public final ImageView ivLightSwitch;

  @NonNull
  public final ImageView ivLoop;

  /**
   * Held as the include's own binding object rather than as a View, so the title bar's children
   * are reached through this field's members.
   */
  @NonNull
  public final SlThreepartTitlebarBinding layoutTitlebar;

  @NonNull
  public final SeekBar lightSeekbar;

  @NonNull
  public final LinearLayout llColorPicker;

  @NonNull
  public final LinearLayout llLightColor;

  @NonNull
  public final LinearLayout llLightLoop;

  @NonNull
  public final LinearLayout llLightWhite;

  @NonNull
  public final LinearLayout llSwitchLight;

  @NonNull
  public final SaturationBar saturationbar;

  @NonNull
  public final TextView tvLightSwitch;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; it stores each
   * argument unchanged.
   */
  private ActivitySleepLightControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnColor, @NonNull ImageButton btnLoop, @NonNull ImageButton btnWhite,
      @NonNull ColorPicker colorpicker, @NonNull ColorCirclePicker colorpickerWhite,
      @NonNull ImageView icSun, @NonNull ImageView ivLightSwitch, @NonNull ImageView ivLoop,
      @NonNull SlThreepartTitlebarBinding layoutTitlebar, @NonNull SeekBar lightSeekbar,
      @NonNull LinearLayout llColorPicker, @NonNull LinearLayout llLightColor,
      @NonNull LinearLayout llLightLoop, @NonNull LinearLayout llLightWhite,
      @NonNull LinearLayout llSwitchLight, @NonNull SaturationBar saturationbar,
      @NonNull TextView tvLightSwitch) {
    this.rootView = rootView;
    this.btnColor = btnColor;
    this.btnLoop = btnLoop;
    this.btnWhite = btnWhite;
    this.colorpicker = colorpicker;
    this.colorpickerWhite = colorpickerWhite;
    this.icSun = icSun;
    this.ivLightSwitch = ivLightSwitch;
    this.ivLoop = ivLoop;
    this.layoutTitlebar = layoutTitlebar;
    this.lightSeekbar = lightSeekbar;
    this.llColorPicker = llColorPicker;
    this.llLightColor = llLightColor;
    this.llLightLoop = llLightLoop;
    this.llLightWhite = llLightWhite;
    this.llSwitchLight = llSwitchLight;
    this.saturationbar = saturationbar;
    this.tvLightSwitch = tvLightSwitch;
  }

  /**
   * Returns the exact view that was handed to bind; every bound reference lies beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must place it.
   */
  @NonNull
  public static ActivitySleepLightControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the view itself only when attachToParent
   * is true. Passing parent still lets the inflater build layout params from it. attachToParent
   * true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivitySleepLightControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sleep_light_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySleepLightControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first writes its id into id, so after a break id still names the view that
    // failed. For example, if btn_white is absent, id holds R.id.btn_white, and btnColor and
    // btnLoop, which were already found, are dropped.
    missingId: {
      id = R.id.btn_color;
      ImageButton btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      id = R.id.btn_loop;
      ImageButton btnLoop = ViewBindings.findChildViewById(rootView, id);
      if (btnLoop == null) {
        break missingId;
      }

      id = R.id.btn_white;
      ImageButton btnWhite = ViewBindings.findChildViewById(rootView, id);
      if (btnWhite == null) {
        break missingId;
      }

      id = R.id.colorpicker;
      ColorPicker colorpicker = ViewBindings.findChildViewById(rootView, id);
      if (colorpicker == null) {
        break missingId;
      }

      id = R.id.colorpicker_white;
      ColorCirclePicker colorpickerWhite = ViewBindings.findChildViewById(rootView, id);
      if (colorpickerWhite == null) {
        break missingId;
      }

      id = R.id.ic_sun;
      ImageView icSun = ViewBindings.findChildViewById(rootView, id);
      if (icSun == null) {
        break missingId;
      }

      id = R.id.iv_light_switch;
      ImageView ivLightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivLightSwitch == null) {
        break missingId;
      }

      id = R.id.iv_loop;
      ImageView ivLoop = ViewBindings.findChildViewById(rootView, id);
      if (ivLoop == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      // The include root is fetched as a plain View and is only typed after its null check, by
      // passing it to the nested binding's bind.
      View layoutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebar == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so light_seekbar and the views after it are
      // searched only once it returns.
      SlThreepartTitlebarBinding binding_layoutTitlebar = SlThreepartTitlebarBinding.bind(layoutTitlebar);

      id = R.id.light_seekbar;
      SeekBar lightSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (lightSeekbar == null) {
        break missingId;
      }

      id = R.id.ll_color_picker;
      LinearLayout llColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (llColorPicker == null) {
        break missingId;
      }

      id = R.id.ll_light_color;
      LinearLayout llLightColor = ViewBindings.findChildViewById(rootView, id);
      if (llLightColor == null) {
        break missingId;
      }

      id = R.id.ll_light_loop;
      LinearLayout llLightLoop = ViewBindings.findChildViewById(rootView, id);
      if (llLightLoop == null) {
        break missingId;
      }

      id = R.id.ll_light_white;
      LinearLayout llLightWhite = ViewBindings.findChildViewById(rootView, id);
      if (llLightWhite == null) {
        break missingId;
      }

      id = R.id.ll_switch_light;
      LinearLayout llSwitchLight = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchLight == null) {
        break missingId;
      }

      id = R.id.saturationbar;
      SaturationBar saturationbar = ViewBindings.findChildViewById(rootView, id);
      if (saturationbar == null) {
        break missingId;
      }

      id = R.id.tv_light_switch;
      TextView tvLightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSwitch == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass, so a root that is not a RelativeLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new ActivitySleepLightControllerBinding((RelativeLayout) rootView, btnColor, btnLoop,
          btnWhite, colorpicker, colorpickerWhite, icSun, ivLightSwitch, ivLoop,
          binding_layoutTitlebar, lightSeekbar, llColorPicker, llLightColor, llLightLoop,
          llLightWhite, llSwitchLight, saturationbar, tvLightSwitch);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its
    // package:type/name form, so the message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
