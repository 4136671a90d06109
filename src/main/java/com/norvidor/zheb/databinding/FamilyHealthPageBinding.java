/*
 * Binds the family_health_page layout, a RelativeLayout root holding five sections named pressure,
 * sleep, sports, sugar and weight, to 25 public final view fields. Each section has a container
 * LinearLayout, a LinearLayout with the Have suffix and a TextView with the None suffix, plus
 * section-specific text views for values, states, a time and a unit. Callers get an instance
 * through inflate, which inflates the root, attaches it if asked and then delegates to bind, or by
 * calling bind on a root that is already inflated. bind either returns a binding with every field
 * set or throws for the first missing view.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

/**
 * Holds only references to views owned by the inflated hierarchy and keeps no data of its own, so
 * whatever is displayed lives in the views themselves.
 */
public final class FamilyHealthPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of the five section containers is paired with a Have layout and a None text view, and
   * bind requires both to exist, so callers can reference either one without null checks.
   */
  @NonNull
  public final LinearLayout pressure;

  @NonNull
  public final LinearLayout pressureHave;

  @NonNull
  public final TextView pressureHeart;

  @NonNull
  public final TextView pressureNone;

  @NonNull
  public final TextView pressureValue;

  @NonNull
  public final LinearLayout sleep;

  @NonNull
  public final LinearLayout sleepHave;

  @NonNull
  public final TextView sleepNone;

  @NonNull
  public final LinearLayout sports;

  @NonNull
  public final LinearLayout sportsHave;

  @NonNull
  public final TextView sportsNone;

  @NonNull
  public final TextView sportsState;

  @NonNull
  public final TextView sportsValue;

  @NonNull
  public final LinearLayout sugar;

  @NonNull
  public final LinearLayout sugarHave;

  @NonNull
  public final TextView sugarNone;

  @NonNull
  public final TextView sugarState;

  /**
   * sugarTime and sugarUnit exist only in the sugar section; no other section has time or unit
   * fields.
   */
  @NonNull
  public final TextView sugarTime;

  @NonNull
  public final TextView sugarUnit;

  @NonNull
  public final TextView sugarValue;

  @NonNull
  public final LinearLayout weight;

  @NonNull
  public final LinearLayout weightHave;

  @NonNull
  public final TextView weightNone;

  @NonNull
  public final TextView weightState;

  @NonNull
  public final TextView weightValue;

  /**
   * Private so that instances come only from bind, which guarantees all 25 arguments are non-null;
   * the argument order matches both the field order and the lookup order in bind.
   */
  private FamilyHealthPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout pressure, @NonNull LinearLayout pressureHave,
      @NonNull TextView pressureHeart, @NonNull TextView pressureNone,
      @NonNull TextView pressureValue, @NonNull LinearLayout sleep,
      @NonNull LinearLayout sleepHave, @NonNull TextView sleepNone, @NonNull LinearLayout sports,
      @NonNull LinearLayout sportsHave, @NonNull TextView sportsNone,
      @NonNull TextView sportsState, @NonNull TextView sportsValue, @NonNull LinearLayout sugar,
      @NonNull LinearLayout sugarHave, @NonNull TextView sugarNone, @NonNull TextView sugarState,
      @NonNull TextView sugarTime, @NonNull TextView sugarUnit, @NonNull TextView sugarValue,
      @NonNull LinearLayout weight, @NonNull LinearLayout weightHave,
      @NonNull TextView weightNone, @NonNull TextView weightState,
      @NonNull TextView weightValue) {
    this.rootView = rootView;
    this.pressure = pressure;
    this.pressureHave = pressureHave;
    this.pressureHeart = pressureHeart;
    this.pressureNone = pressureNone;
    this.pressureValue = pressureValue;
    this.sleep = sleep;
    this.sleepHave = sleepHave;
    this.sleepNone = sleepNone;
    this.sports = sports;
    this.sportsHave = sportsHave;
    this.sportsNone = sportsNone;
    this.sportsState = sportsState;
    this.sportsValue = sportsValue;
    this.sugar = sugar;
    this.sugarHave = sugarHave;
    this.sugarNone = sugarNone;
    this.sugarState = sugarState;
    this.sugarTime = sugarTime;
    this.sugarUnit = sugarUnit;
    this.sugarValue = sugarValue;
    this.weight = weight;
    this.weightHave = weightHave;
    this.weightNone = weightNone;
    this.weightState = weightState;
    this.weightValue = weightValue;
  }

  /**
   * Returns the same RelativeLayout passed to the constructor, which is what inflate attached or
   * handed back to the caller.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyHealthPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyHealthPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. Attaching, when asked, is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.family_health_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyHealthPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks the 25 ids in section order, pressure first and weight last. A layout missing both
    // sleep_none and weight_value reports sleep_none, because the first failed lookup breaks out
    // while id still holds its value.
    missingId: {
      id = R.id.pressure;
      // The generic result is assigned to LinearLayout, so a view with this id of an unrelated
      // type fails with ClassCastException rather than being reported as missing.
      LinearLayout pressure = ViewBindings.findChildViewById(rootView, id);
      if (pressure == null) {
        break missingId;
      }

      id = R.id.pressure_have;
      LinearLayout pressureHave = ViewBindings.findChildViewById(rootView, id);
      if (pressureHave == null) {
        break missingId;
      }

      id = R.id.pressure_heart;
      TextView pressureHeart = ViewBindings.findChildViewById(rootView, id);
      if (pressureHeart == null) {
        break missingId;
      }

      id = R.id.pressure_none;
      TextView pressureNone = ViewBindings.findChildViewById(rootView, id);
      if (pressureNone == null) {
        break missingId;
      }

      id = R.id.pressure_value;
      TextView pressureValue = ViewBindings.findChildViewById(rootView, id);
      if (pressureValue == null) {
        break missingId;
      }

      id = R.id.sleep;
      LinearLayout sleep = ViewBindings.findChildViewById(rootView, id);
      if (sleep == null) {
        break missingId;
      }

      id = R.id.sleep_have;
      LinearLayout sleepHave = ViewBindings.findChildViewById(rootView, id);
      if (sleepHave == null) {
        break missingId;
      }

      id = R.id.sleep_none;
      TextView sleepNone = ViewBindings.findChildViewById(rootView, id);
      if (sleepNone == null) {
        break missingId;
      }

      id = R.id.sports;
      LinearLayout sports = ViewBindings.findChildViewById(rootView, id);
      if (sports == null) {
        break missingId;
      }

      id = R.id.sports_have;
      LinearLayout sportsHave = ViewBindings.findChildViewById(rootView, id);
      if (sportsHave == null) {
        break missingId;
      }

      id = R.id.sports_none;
      TextView sportsNone = ViewBindings.findChildViewById(rootView, id);
      if (sportsNone == null) {
        break missingId;
      }

      id = R.id.sports_state;
      TextView sportsState = ViewBindings.findChildViewById(rootView, id);
      if (sportsState == null) {
        break missingId;
      }

      id = R.id.sports_value;
      TextView sportsValue = ViewBindings.findChildViewById(rootView, id);
      if (sportsValue == null) {
        break missingId;
      }

      id = R.id.sugar;
      LinearLayout sugar = ViewBindings.findChildViewById(rootView, id);
      if (sugar == null) {
        break missingId;
      }

      id = R.id.sugar_have;
      LinearLayout sugarHave = ViewBindings.findChildViewById(rootView, id);
      if (sugarHave == null) {
        break missingId;
      }

      id = R.id.sugar_none;
      TextView sugarNone = ViewBindings.findChildViewById(rootView, id);
      if (sugarNone == null) {
        break missingId;
      }

      id = R.id.sugar_state;
      TextView sugarState = ViewBindings.findChildViewById(rootView, id);
      if (sugarState == null) {
        break missingId;
      }

      id = R.id.sugar_time;
      TextView sugarTime = ViewBindings.findChildViewById(rootView, id);
      if (sugarTime == null) {
        break missingId;
      }

      id = R.id.sugar_unit;
      TextView sugarUnit = ViewBindings.findChildViewById(rootView, id);
      if (sugarUnit == null) {
        break missingId;
      }

      id = R.id.sugar_value;
      TextView sugarValue = ViewBindings.findChildViewById(rootView, id);
      if (sugarValue == null) {
        break missingId;
      }

      id = R.id.weight;
      LinearLayout weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weight_have;
      LinearLayout weightHave = ViewBindings.findChildViewById(rootView, id);
      if (weightHave == null) {
        break missingId;
      }

      id = R.id.weight_none;
      TextView weightNone = ViewBindings.findChildViewById(rootView, id);
      if (weightNone == null) {
        break missingId;
      }

      id = R.id.weight_state;
      TextView weightState = ViewBindings.findChildViewById(rootView, id);
      if (weightState == null) {
        break missingId;
      }

      id = R.id.weight_value;
      TextView weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeed; the cast requires the root to be a
      // RelativeLayout, matching the return type of getRoot.
      return new FamilyHealthPageBinding((RelativeLayout) rootView, pressure, pressureHave,
          pressureHeart, pressureNone, pressureValue, sleep, sleepHave, sleepNone, sports,
          sportsHave, sportsNone, sportsState, sportsValue, sugar, sugarHave, sugarNone, sugarState,
          sugarTime, sugarUnit, sugarValue, weight, weightHave, weightNone, weightState,
          weightValue);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/entry
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that a required view was absent, and no partial binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
