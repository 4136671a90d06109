/*
 * Binds the activity_health_monitor layout to one final, typed field per required view. Either
 * inflate overload builds the tree and passes its root to bind, which also works on a tree
 * inflated elsewhere. bind resolves every ID in a fixed order and constructs the binding only
 * after all lookups succeed, so no instance holds a null field. The view found under view_addition
 * is passed to MeasureResultAdditionBinding.bind, and that result, not the raw View, is stored.
 * The first failing lookup aborts the bind with an exception naming that ID.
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
import com.norvidor.zheb.view.chart.BarChartView;
import com.norvidor.zheb.view.chart.LineChartView;

/**
 * Holds no state beyond references set once by the private constructor; instances come only from
 * bind, either directly or through inflate.
 */
public final class ActivityHealthMonitorBinding implements ViewBinding {
  /**
   * The root passed to bind, stored as the type that getRoot returns; bind casts it to
   * LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bloodPressureArea;

  @NonNull
  public final LineChartView bloodPressureLinechart;

  @NonNull
  public final TextView bloodPressureMessage;

  @NonNull
  public final LineChartView bloodSugar1Linechart;

  @NonNull
  public final LinearLayout bloodSugarArea;

  @NonNull
  public final LineChartView bloodSugarLinechart;

  @NonNull
  public final TextView bloodSugarMessage;

  @NonNull
  public final TextView bloodsugarStateBottom;

  @NonNull
  public final TextView bloodsugarStateTop;

  @NonNull
  public final LineChartView bmiLinechart;

  @NonNull
  public final RelativeLayout bottomMenu;

  @NonNull
  public final LinearLayout cholesterolArea;

  @NonNull
  public final LineChartView cholesterolLinechart;

  @NonNull
  public final TextView cholesterolMessage;

  @NonNull
  public final LineChartView heartRateLinechart;

  @NonNull
  public final RelativeLayout oxygenArea;

  @NonNull
  public final LineChartView oxygenLinechart;

  @NonNull
  public final TextView oxygenMessage;

  @NonNull
  public final LinearLayout sleepArea;

  @NonNull
  public final BarChartView sleepBarchart;

  /**
   * Pairs with R.id.soprt_area in bind; the field name and the resource ID are separate
   * identifiers, so renaming one does not rename the other.
   */
  @NonNull
  public final LinearLayout soprtArea;

  @NonNull
  public final LineChartView sportLinechart;

  @NonNull
  public final TextView sportMessage;

  @NonNull
  public final TextView textAfternoon;

  @NonNull
  public final TextView textAll;

  @NonNull
  public final TextView textBloodPressure;

  @NonNull
  public final TextView textBloodSugar;

  @NonNull
  public final TextView textCholesterol;

  @NonNull
  public final TextView textEvening;

  @NonNull
  public final TextView textMorning;

  @NonNull
  public final TextView textOxygen;

  @NonNull
  public final TextView textSeeTable;

  @NonNull
  public final TextView textSleep;

  @NonNull
  public final TextView textSport;

  @NonNull
  public final TextView textSugarEvening;

  @NonNull
  public final TextView textSugarMorning;

  @NonNull
  public final TextView textSugarNight;

  @NonNull
  public final TextView textSugarNooning;

  @NonNull
  public final TextView textUric;

  @NonNull
  public final TextView textWeight;

  @NonNull
  public final LinearLayout topTab;

  @NonNull
  public final LinearLayout uricArea;

  @NonNull
  public final LineChartView uricLinechart;

  @NonNull
  public final TextView uricMessage;

  /**
   * Typed as MeasureResultAdditionBinding rather than View because bind wraps the view found under
   * view_addition, so callers reach that part of the screen through this object.
   */
  @NonNull
  public final MeasureResultAdditionBinding viewAddition;

  @NonNull
  public final LinearLayout viewPressureTab;

  @NonNull
  public final LinearLayout viewSugarTab;

  @NonNull
  public final LinearLayout weightArea;

  @NonNull
  public final LineChartView weightLinechart;

  @NonNull
  public final TextView weightMessage;

  /**
   * Takes the root and fifty views in the same order as the call at the end of bind; because many
   * neighbouring parameters share a type, swapping two of the same type still compiles, so both
   * lists must be edited together.
   */
  private ActivityHealthMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bloodPressureArea, @NonNull LineChartView bloodPressureLinechart,
      @NonNull TextView bloodPressureMessage, @NonNull LineChartView bloodSugar1Linechart,
      @NonNull LinearLayout bloodSugarArea, @NonNull LineChartView bloodSugarLinechart,
      @NonNull TextView bloodSugarMessage, @NonNull TextView bloodsugarStateBottom,
      @NonNull TextView bloodsugarStateTop, @NonNull LineChartView bmiLinechart,
      @NonNull RelativeLayout bottomMenu, @NonNull LinearLayout cholesterolArea,
      @NonNull LineChartView cholesterolLinechart, @NonNull TextView cholesterolMessage,
      @NonNull LineChartView heartRateLinechart, @NonNull RelativeLayout oxygenArea,
      @NonNull LineChartView oxygenLinechart, @NonNull TextView oxygenMessage,
      @NonNull LinearLayout sleepArea, @NonNull BarChartView sleepBarchart,
      @NonNull LinearLayout soprtArea, @NonNull LineChartView sportLinechart,
      @NonNull TextView sportMessage, @NonNull TextView textAfternoon, @NonNull TextView textAll,
      @NonNull TextView textBloodPressure, @NonNull TextView textBloodSugar,
      @NonNull TextView textCholesterol, @NonNull TextView textEvening,
      @NonNull TextView textMorning, @NonNull TextView textOxygen, @NonNull TextView textSeeTable,
      @NonNull TextView textSleep, @NonNull TextView textSport, @NonNull TextView textSugarEvening,
      @NonNull TextView textSugarMorning, @NonNull TextView textSugarNight,
      @NonNull TextView textSugarNooning, @NonNull TextView textUric, @NonNull TextView textWeight,
      @NonNull LinearLayout topTab, @NonNull LinearLayout uricArea,
      @NonNull LineChartView uricLinechart, @NonNull TextView uricMessage,
      @NonNull MeasureResultAdditionBinding viewAddition, @NonNull LinearLayout viewPressureTab,
      @NonNull LinearLayout viewSugarTab, @NonNull LinearLayout weightArea,
      @NonNull LineChartView weightLinechart, @NonNull TextView weightMessage) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, which reaches this
    // constructor only after every lookup returned a view.
    this.rootView = rootView;
    this.bloodPressureArea = bloodPressureArea;
    this.bloodPressureLinechart = bloodPressureLinechart;
    this.bloodPressureMessage = bloodPressureMessage;
    this.bloodSugar1Linechart = bloodSugar1Linechart;
    this.bloodSugarArea = bloodSugarArea;
    this.bloodSugarLinechart = bloodSugarLinechart;
    this.bloodSugarMessage = bloodSugarMessage;
    this.bloodsugarStateBottom = bloodsugarStateBottom;
    this.bloodsugarStateTop = bloodsugarStateTop;
    this.bmiLinechart = bmiLinechart;
    this.bottomMenu = bottomMenu;
    this.cholesterolArea = cholesterolArea;
    this.cholesterolLinechart = cholesterolLinechart;
    this.cholesterolMessage = cholesterolMessage;
    this.heartRateLinechart = heartRateLinechart;
    this.oxygenArea = oxygenArea;
    this.oxygenLinechart = oxygenLinechart;
    this.oxygenMessage = oxygenMessage;
    this.sleepArea = sleepArea;
    this.sleepBarchart = sleepBarchart;
    this.soprtArea = soprtArea;
    this.sportLinechart = sportLinechart;
    this.sportMessage = sportMessage;
    this.textAfternoon = textAfternoon;
    this.textAll = textAll;
    this.textBloodPressure = textBloodPressure;
    this.textBloodSugar = textBloodSugar;
    this.textCholesterol = textCholesterol;
    this.textEvening = textEvening;
    this.textMorning = textMorning;
    this.textOxygen = textOxygen;
    this.textSeeTable = textSeeTable;
    this.textSleep = textSleep;
    this.textSport = textSport;
    this.textSugarEvening = textSugarEvening;
    this.textSugarMorning = textSugarMorning;
    this.textSugarNight = textSugarNight;
    this.textSugarNooning = textSugarNooning;
    this.textUric = textUric;
    this.textWeight = textWeight;
    this.topTab = topTab;
    this.uricArea = uricArea;
    this.uricLinechart = uricLinechart;
    this.uricMessage = uricMessage;
    this.viewAddition = viewAddition;
    this.viewPressureTab = viewPressureTab;
    this.viewSugarTab = viewSugarTab;
    this.weightArea = weightArea;
    this.weightLinechart = weightLinechart;
    this.weightMessage = weightMessage;
  }

  /**
   * Returns the LinearLayout handed to bind, the top of this layout's tree and the view a caller
   * shows or adds to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater has no container to build layout parameters from, so the root's
   * layout_ attributes are not applied and nothing is attached.
   */
  @NonNull
  public static ActivityHealthMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent; bind needs that root, and parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_health_monitor, parent, false);
    // Attaching happens here instead; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout and that contains every ID listed below; it
   * inflates nothing itself.
   */
  @NonNull
  public static ActivityHealthMonitorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup below breaks out of this labeled block on null, leaving id set to the ID that
    // failed, and only falling through all of them reaches the return. Example: if the tree lacks
    // blood_sugar_area, the first four lookups succeed, id is R.id.blood_sugar_area when the break
    // runs, and the exception names that ID.
    missingId: {
      // Lookups run in this order, so when several IDs are missing only the first one here is
      // reported; once it is present, the next missing one is reported on the following run.
      id = R.id.blood_pressure_area;
      // The declared local type fixes the generic return type, so a view with this ID but a
      // different class fails with ClassCastException at this assignment, not with the missing-ID
      // error.
      LinearLayout bloodPressureArea = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureArea == null) {
        break missingId;
      }

      id = R.id.blood_pressure_linechart;
      LineChartView bloodPressureLinechart = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureLinechart == null) {
        break missingId;
      }

      id = R.id.blood_pressure_message;
      TextView bloodPressureMessage = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureMessage == null) {
        break missingId;
      }

      id = R.id.blood_sugar1_linechart;
      LineChartView bloodSugar1Linechart = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugar1Linechart == null) {
        break missingId;
      }

      id = R.id.blood_sugar_area;
      LinearLayout bloodSugarArea = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarArea == null) {
        break missingId;
      }

      id = R.id.blood_sugar_linechart;
      LineChartView bloodSugarLinechart = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarLinechart == null) {
        break missingId;
      }

      id = R.id.blood_sugar_message;
      TextView bloodSugarMessage = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarMessage == null) {
        break missingId;
      }

      id = R.id.bloodsugar_state_bottom;
      TextView bloodsugarStateBottom = ViewBindings.findChildViewById(rootView, id);
      if (bloodsugarStateBottom == null) {
        break missingId;
      }

      id = R.id.bloodsugar_state_top;
      TextView bloodsugarStateTop = ViewBindings.findChildViewById(rootView, id);
      if (bloodsugarStateTop == null) {
        break missingId;
      }

      id = R.id.bmi_linechart;
      LineChartView bmiLinechart = ViewBindings.findChildViewById(rootView, id);
      if (bmiLinechart == null) {
        break missingId;
      }

      // bottom_menu and oxygen_area are assigned to RelativeLayout locals, unlike the LinearLayout
      // areas, so those views must be RelativeLayout instances or subclasses.
      id = R.id.bottom_menu;
      RelativeLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.cholesterol_area;
      LinearLayout cholesterolArea = ViewBindings.findChildViewById(rootView, id);
      if (cholesterolArea == null) {
        break missingId;
      }

      id = R.id.cholesterol_linechart;
      LineChartView cholesterolLinechart = ViewBindings.findChildViewById(rootView, id);
      if (cholesterolLinechart == null) {
        break missingId;
      }

      id = R.id.cholesterol_message;
      TextView cholesterolMessage = ViewBindings.findChildViewById(rootView, id);
      if (cholesterolMessage == null) {
        break missingId;
      }

      id = R.id.heart_rate_linechart;
      LineChartView heartRateLinechart = ViewBindings.findChildViewById(rootView, id);
      if (heartRateLinechart == null) {
        break missingId;
      }

      id = R.id.oxygen_area;
      RelativeLayout oxygenArea = ViewBindings.findChildViewById(rootView, id);
      if (oxygenArea == null) {
        break missingId;
      }

      id = R.id.oxygen_linechart;
      LineChartView oxygenLinechart = ViewBindings.findChildViewById(rootView, id);
      if (oxygenLinechart == null) {
        break missingId;
      }

      id = R.id.oxygen_message;
      TextView oxygenMessage = ViewBindings.findChildViewById(rootView, id);
      if (oxygenMessage == null) {
        break missingId;
      }

      id = R.id.sleep_area;
      LinearLayout sleepArea = ViewBindings.findChildViewById(rootView, id);
      if (sleepArea == null) {
        break missingId;
      }

      id = R.id.sleep_barchart;
      // The only BarChartView here; every other chart is a LineChartView, and a view of another
      // class under this ID fails the same cast as any other lookup.
      BarChartView sleepBarchart = ViewBindings.findChildViewById(rootView, id);
      if (sleepBarchart == null) {
        break missingId;
      }

      id = R.id.soprt_area;
      LinearLayout soprtArea = ViewBindings.findChildViewById(rootView, id);
      if (soprtArea == null) {
        break missingId;
      }

      id = R.id.sport_linechart;
      LineChartView sportLinechart = ViewBindings.findChildViewById(rootView, id);
      if (sportLinechart == null) {
        break missingId;
      }

      id = R.id.sport_message;
      TextView sportMessage = ViewBindings.findChildViewById(rootView, id);
      if (sportMessage == null) {
        break missingId;
      }

      id = R.id.text_afternoon;
      TextView textAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (textAfternoon == null) {
        break missingId;
      }

      id = R.id.text_all;
      TextView textAll = ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.text_blood_pressure;
      TextView textBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (textBloodPressure == null) {
        break missingId;
      }

      id = R.id.text_blood_sugar;
      TextView textBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (textBloodSugar == null) {
        break missingId;
      }

      id = R.id.text_cholesterol;
      TextView textCholesterol = ViewBindings.findChildViewById(rootView, id);
      if (textCholesterol == null) {
        break missingId;
      }

      id = R.id.text_evening;
      TextView textEvening = ViewBindings.findChildViewById(rootView, id);
      if (textEvening == null) {
        break missingId;
      }

      id = R.id.text_morning;
      TextView textMorning = ViewBindings.findChildViewById(rootView, id);
      if (textMorning == null) {
        break missingId;
      }

      id = R.id.text_oxygen;
      TextView textOxygen = ViewBindings.findChildViewById(rootView, id);
      if (textOxygen == null) {
        break missingId;
      }

      id = R.id.text_see_table;
      TextView textSeeTable = ViewBindings.findChildViewById(rootView, id);
      if (textSeeTable == null) {
        break missingId;
      }

      id = R.id.text_sleep;
      TextView textSleep = ViewBindings.findChildViewById(rootView, id);
      if (textSleep == null) {
        break missingId;
      }

      id = R.id.text_sport;
      TextView textSport = ViewBindings.findChildViewById(rootView, id);
      if (textSport == null) {
        break missingId;
      }

      id = R.id.text_sugar_evening;
      TextView textSugarEvening = ViewBindings.findChildViewById(rootView, id);
      if (textSugarEvening == null) {
        break missingId;
      }

      id = R.id.text_sugar_morning;
      TextView textSugarMorning = ViewBindings.findChildViewById(rootView, id);
      if (textSugarMorning == null) {
        break missingId;
      }

      id = R.id.text_sugar_night;
      TextView textSugarNight = ViewBindings.findChildViewById(rootView, id);
      if (textSugarNight == null) {
        break missingId;
      }

      id = R.id.text_sugar_nooning;
      TextView textSugarNooning = ViewBindings.findChildViewById(rootView, id);
      if (textSugarNooning == null) {
        break missingId;
      }

      id = R.id.text_uric;
      TextView textUric = ViewBindings.findChildViewById(rootView, id);
      if (textUric == null) {
        break missingId;
      }

      id = R.id.text_weight;
      TextView textWeight = ViewBindings.findChildViewById(rootView, id);
      if (textWeight == null) {
        break missingId;
      }

      id = R.id.top_tab;
      LinearLayout topTab = ViewBindings.findChildViewById(rootView, id);
      if (topTab == null) {
        break missingId;
      }

      id = R.id.uric_area;
      LinearLayout uricArea = ViewBindings.findChildViewById(rootView, id);
      if (uricArea == null) {
        break missingId;
      }

      id = R.id.uric_linechart;
      LineChartView uricLinechart = ViewBindings.findChildViewById(rootView, id);
      if (uricLinechart == null) {
        break missingId;
      }

      id = R.id.uric_message;
      TextView uricMessage = ViewBindings.findChildViewById(rootView, id);
      if (uricMessage == null) {
        break missingId;
      }

      // Fetched as a plain View because it is not stored as-is; the null check runs first so the
      // nested bind below is never handed null.
      id = R.id.view_addition;
      View viewAddition = ViewBindings.findChildViewById(rootView, id);
      if (viewAddition == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates out of this method unchanged; the
      // missing-ID path only handles the null checks inside this block.
      MeasureResultAdditionBinding binding_viewAddition = MeasureResultAdditionBinding.bind(viewAddition);

      // Lookups resume after the nested bind, so a missing view_pressure_tab is reported only once
      // view_addition and its binding have succeeded.
      id = R.id.view_pressure_tab;
      LinearLayout viewPressureTab = ViewBindings.findChildViewById(rootView, id);
      if (viewPressureTab == null) {
        break missingId;
      }

      id = R.id.view_sugar_tab;
      LinearLayout viewSugarTab = ViewBindings.findChildViewById(rootView, id);
      if (viewSugarTab == null) {
        break missingId;
      }

      id = R.id.weight_area;
      LinearLayout weightArea = ViewBindings.findChildViewById(rootView, id);
      if (weightArea == null) {
        break missingId;
      }

      id = R.id.weight_linechart;
      LineChartView weightLinechart = ViewBindings.findChildViewById(rootView, id);
      if (weightLinechart == null) {
        break missingId;
      }

      // The last required ID; only when this check passes does control reach the constructor.
      id = R.id.weight_message;
      TextView weightMessage = ViewBindings.findChildViewById(rootView, id);
      if (weightMessage == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; the root's class is
      // only checked by this cast, so a root that is not a LinearLayout throws ClassCastException
      // after all fifty lookups pass.
      return new ActivityHealthMonitorBinding((LinearLayout) rootView, bloodPressureArea,
          bloodPressureLinechart, bloodPressureMessage, bloodSugar1Linechart, bloodSugarArea,
          bloodSugarLinechart, bloodSugarMessage, bloodsugarStateBottom, bloodsugarStateTop,
          bmiLinechart, bottomMenu, cholesterolArea, cholesterolLinechart, cholesterolMessage,
          heartRateLinechart, oxygenArea, oxygenLinechart, oxygenMessage, sleepArea, sleepBarchart,
          soprtArea, sportLinechart, sportMessage, textAfternoon, textAll, textBloodPressure,
          textBloodSugar, textCholesterol, textEvening, textMorning, textOxygen, textSeeTable,
          textSleep, textSport, textSugarEvening, textSugarMorning, textSugarNight,
          textSugarNooning, textUric, textWeight, topTab, uricArea, uricLinechart, uricMessage,
          binding_viewAddition, viewPressureTab, viewSugarTab, weightArea, weightLinechart,
          weightMessage);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID is not among the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate need no try/catch, and a
    // tree missing any required ID fails at binding time unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
