/*
 * Binds the activity_sleeplight layout to typed, final references: a button, a title bar include,
 * two LinearLayouts, a ScrollUpLayout, two TextViews and a plain View, all under a RelativeLayout
 * root. Both inflate overloads inflate the layout and pass it to bind. bind checks each required
 * id in order and then either builds the object through the private constructor or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ScrollUpLayout;

public final class ActivitySleeplightBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and always the same view that bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLetmeSleepSl;

  @NonNull
  public final SlThreepartTitlebarBinding layoutTitleBar;

  @NonNull
  public final LinearLayout llLightController;

  @NonNull
  public final LinearLayout llSleepHelp;

  @NonNull
  public final ScrollUpLayout plSun;

  @NonNull
  public final TextView tvIndexTips;

  @NonNull
  public final TextView tvSlHelp;

  /**
   * Typed as View, so bind only checks that some view with this id exists, whatever its class.
   */
  @NonNull
  public final View vMask;

  private ActivitySleeplightBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLetmeSleepSl, @NonNull SlThreepartTitlebarBinding layoutTitleBar,
      @NonNull LinearLayout llLightController, @NonNull LinearLayout llSleepHelp,
      @NonNull ScrollUpLayout plSun, @NonNull TextView tvIndexTips, @NonNull TextView tvSlHelp,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.btnLetmeSleepSl = btnLetmeSleepSl;
    this.layoutTitleBar = layoutTitleBar;
    this.llLightController = llLightController;
    this.llSleepHelp = llSleepHelp;
    this.plSun = plSun;
    this.tvIndexTips = tvIndexTips;
    this.tvSlHelp = tvSlHelp;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleeplightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached and added to parent by hand only when attachToParent is true,
   * which means parent must not be null in that case.
   */
  @NonNull
  public static ActivitySleeplightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sleeplight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleeplightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If ll_sleep_help is missing, the break leaves id at R.id.ll_sleep_help, and the button,
    // title bar and ll_light_controller found before it are discarded.
    missingId: {
      id = R.id.btn_letme_sleep_sl;
      Button btnLetmeSleepSl = ViewBindings.findChildViewById(rootView, id);
      if (btnLetmeSleepSl == null) {
        break missingId;
      }

      // Looks up layout_title_bar, unlike layout_titlebar in the controller binding; both are
      // wrapped in the same nested binding type.
      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      SlThreepartTitlebarBinding binding_layoutTitleBar = SlThreepartTitlebarBinding.bind(layoutTitleBar);

      id = R.id.ll_light_controller;
      LinearLayout llLightController = ViewBindings.findChildViewById(rootView, id);
      if (llLightController == null) {
        break missingId;
      }

      id = R.id.ll_sleep_help;
      LinearLayout llSleepHelp = ViewBindings.findChildViewById(rootView, id);
      if (llSleepHelp == null) {
        break missingId;
      }

      id = R.id.pl_sun;
      ScrollUpLayout plSun = ViewBindings.findChildViewById(rootView, id);
      if (plSun == null) {
        break missingId;
      }

      id = R.id.tv_index_tips;
      TextView tvIndexTips = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexTips == null) {
        break missingId;
      }

      id = R.id.tv_sl_help;
      TextView tvSlHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvSlHelp == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child has been found, so a root of the
      // wrong type fails here with ClassCastException.
      return new ActivitySleeplightBinding((RelativeLayout) rootView, btnLetmeSleepSl,
          binding_layoutTitleBar, llLightController, llSleepHelp, plSun, tvIndexTips, tvSlHelp,
          vMask);
    }
    // Runs only after a break and converts the failed numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
