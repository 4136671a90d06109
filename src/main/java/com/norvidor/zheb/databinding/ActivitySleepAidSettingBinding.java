/*
 * Exposes the views of the activity_sleep_aid_setting layout as typed fields, including custom
 * ColorCirclePicker and SwitchView widgets. The included title bar is wrapped in its own nested
 * binding. Both inflate overloads inflate the layout detached and hand the root to bind. bind
 * checks every required id, casts the root to LinearLayout, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ColorCirclePicker;
import com.norvidor.zheb.view.SwitchView;

/**
 * Each instance holds one fixed reference per required view, plus the nested title bar binding.
 * All are set once by the constructor.
 */
public final class ActivitySleepAidSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorCirclePicker colorpicker;

  @NonNull
  public final ImageView icSun;

  /**
   * Holds a binding object, not a view. Its root is the view found under layout_titlebar, and its
   * own fields give access to the title bar's children.
   */
  @NonNull
  public final SlThreepartTitlebarBinding layoutTitlebar;

  @NonNull
  public final LinearLayout llContinuedTime;

  @NonNull
  public final LinearLayout llPicker;

  @NonNull
  public final RadioButton rb15;

  @NonNull
  public final RadioButton rb30;

  @NonNull
  public final RadioButton rb45;

  @NonNull
  public final RadioButton rb60;

  @NonNull
  public final RadioGroup rgContinuedTime;

  @NonNull
  public final SeekBar seekbarBrightness;

  @NonNull
  public final SwitchView svSwitch;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a non-null
   * view.
   */
  private ActivitySleepAidSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ColorCirclePicker colorpicker, @NonNull ImageView icSun,
      @NonNull SlThreepartTitlebarBinding layoutTitlebar, @NonNull LinearLayout llContinuedTime,
      @NonNull LinearLayout llPicker, @NonNull RadioButton rb15, @NonNull RadioButton rb30,
      @NonNull RadioButton rb45, @NonNull RadioButton rb60, @NonNull RadioGroup rgContinuedTime,
      @NonNull SeekBar seekbarBrightness, @NonNull SwitchView svSwitch, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.colorpicker = colorpicker;
    this.icSun = icSun;
    this.layoutTitlebar = layoutTitlebar;
    this.llContinuedTime = llContinuedTime;
    this.llPicker = llPicker;
    this.rb15 = rb15;
    this.rb30 = rb30;
    this.rb45 = rb45;
    this.rb60 = rb60;
    this.rgContinuedTime = rgContinuedTime;
    this.seekbarBrightness = seekbarBrightness;
    this.svSwitch = svSwitch;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepAidSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepAidSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent supplies only layout params and the call returns
    // the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_sleep_aid_setting, parent, false);
    // A true flag with a null parent fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepAidSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colorpicker;
      ColorCirclePicker colorpicker = ViewBindings.findChildViewById(rootView, id);
      if (colorpicker == null) {
        break missingId;
      }

      id = R.id.ic_sun;
      ImageView icSun = ViewBindings.findChildViewById(rootView, id);
      if (icSun == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      // Looked up as a plain View because only its presence matters here. The nested bind below
      // resolves the title bar's own children.
      View layoutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebar == null) {
        break missingId;
      }
      // Runs before the remaining lookups. A view missing inside the title bar is therefore
      // reported by SlThreepartTitlebarBinding.bind, and this method's later ids are never
      // checked.
      SlThreepartTitlebarBinding binding_layoutTitlebar = SlThreepartTitlebarBinding.bind(layoutTitlebar);

      id = R.id.ll_continued_time;
      LinearLayout llContinuedTime = ViewBindings.findChildViewById(rootView, id);
      if (llContinuedTime == null) {
        break missingId;
      }

      id = R.id.ll_picker;
      LinearLayout llPicker = ViewBindings.findChildViewById(rootView, id);
      if (llPicker == null) {
        break missingId;
      }

      id = R.id.rb_15;
      RadioButton rb15 = ViewBindings.findChildViewById(rootView, id);
      if (rb15 == null) {
        break missingId;
      }

      id = R.id.rb_30;
      RadioButton rb30 = ViewBindings.findChildViewById(rootView, id);
      if (rb30 == null) {
        break missingId;
      }

      id = R.id.rb_45;
      RadioButton rb45 = ViewBindings.findChildViewById(rootView, id);
      if (rb45 == null) {
        break missingId;
      }

      id = R.id.rb_60;
      RadioButton rb60 = ViewBindings.findChildViewById(rootView, id);
      if (rb60 == null) {
        break missingId;
      }

      id = R.id.rg_continued_time;
      RadioGroup rgContinuedTime = ViewBindings.findChildViewById(rootView, id);
      if (rgContinuedTime == null) {
        break missingId;
      }

      id = R.id.seekbar_brightness;
      SeekBar seekbarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBrightness == null) {
        break missingId;
      }

      id = R.id.sv_switch;
      SwitchView svSwitch = ViewBindings.findChildViewById(rootView, id);
      if (svSwitch == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A root of another type
      // raises ClassCastException here.
      return new ActivitySleepAidSettingBinding((LinearLayout) rootView, colorpicker, icSun,
          binding_layoutTitlebar, llContinuedTime, llPicker, rb15, rb30, rb45, rb60, rgContinuedTime,
          seekbarBrightness, svSwitch, tvTips);
    }
    // Reached only through a break, with id still holding the lookup that returned null. That id's
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
