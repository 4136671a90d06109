/*
 * Binds a dialog layout rooted in a LinearLayout that holds eighteen required views: four
 * LinearLayouts, one ListView, twelve TextViews and one plain View. The TextViews include Plan and
 * Finish pairs for the pressure, sugar, uric and weight groups, and each group also has its own
 * LinearLayout. inflate always reaches bind. bind looks up all eighteen views in a fixed order and
 * builds the binding only when every one is found; otherwise it throws.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogCalendarReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of the four LinearLayout groups. bind fetches these four before the ListView and the
   * TextViews.
   */
  @NonNull
  public final LinearLayout layoutPressure;

  @NonNull
  public final LinearLayout layoutSugar;

  @NonNull
  public final LinearLayout layoutUric;

  @NonNull
  public final LinearLayout layoutWeight;

  /**
   * The binding sets no adapter on this ListView; it only holds the reference.
   */
  @NonNull
  public final ListView listCalReminders;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNoDate;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPressureFinish;

  @NonNull
  public final TextView tvPressurePlan;

  @NonNull
  public final TextView tvSugarFinish;

  @NonNull
  public final TextView tvSugarPlan;

  @NonNull
  public final TextView tvUricFinish;

  @NonNull
  public final TextView tvUricPlan;

  @NonNull
  public final TextView tvWeightFinish;

  @NonNull
  public final TextView tvWeightPlan;

  /**
   * Typed as plain View, so bind accepts any view type under view_blue.
   */
  @NonNull
  public final View viewBlue;

  /**
   * With nineteen arguments including the root, the order must match the order in which bind
   * passes them. Because many share the TextView type, swapping two would still compile but bind
   * the wrong views to the fields.
   */
  private DialogCalendarReminderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPressure, @NonNull LinearLayout layoutSugar,
      @NonNull LinearLayout layoutUric, @NonNull LinearLayout layoutWeight,
      @NonNull ListView listCalReminders, @NonNull TextView tvDay, @NonNull TextView tvMonth,
      @NonNull TextView tvNoDate, @NonNull TextView tvOk, @NonNull TextView tvPressureFinish,
      @NonNull TextView tvPressurePlan, @NonNull TextView tvSugarFinish,
      @NonNull TextView tvSugarPlan, @NonNull TextView tvUricFinish, @NonNull TextView tvUricPlan,
      @NonNull TextView tvWeightFinish, @NonNull TextView tvWeightPlan, @NonNull View viewBlue) {
    this.rootView = rootView;
    this.layoutPressure = layoutPressure;
    this.layoutSugar = layoutSugar;
    this.layoutUric = layoutUric;
    this.layoutWeight = layoutWeight;
    this.listCalReminders = listCalReminders;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvNoDate = tvNoDate;
    this.tvOk = tvOk;
    this.tvPressureFinish = tvPressureFinish;
    this.tvPressurePlan = tvPressurePlan;
    this.tvSugarFinish = tvSugarFinish;
    this.tvSugarPlan = tvSugarPlan;
    this.tvUricFinish = tvUricFinish;
    this.tvUricPlan = tvUricPlan;
    this.tvWeightFinish = tvWeightFinish;
    this.tvWeightPlan = tvWeightPlan;
    this.viewBlue = viewBlue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without layout parameters from a
   * container.
   */
  @NonNull
  public static DialogCalendarReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that parent only supplies layout parameters. The
    // conditional addView does any attaching, and it runs before bind.
    View root = inflater.inflate(R.layout.dialog_calendar_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarReminderBinding bind(@NonNull View rootView) {
    int id;
    // All eighteen lookups share this labeled block. The first null breaks out to the throw,
    // skipping the rest, and id then names the failing view. For example, if tv_ok is missing, the
    // lookups from tv_pressure_finish onward never run and the message names tv_ok.
    missingId: {
      id = R.id.layout_pressure;
      LinearLayout layoutPressure = ViewBindings.findChildViewById(rootView, id);
      if (layoutPressure == null) {
        break missingId;
      }

      id = R.id.layout_sugar;
      LinearLayout layoutSugar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSugar == null) {
        break missingId;
      }

      id = R.id.layout_uric;
      LinearLayout layoutUric = ViewBindings.findChildViewById(rootView, id);
      if (layoutUric == null) {
        break missingId;
      }

      id = R.id.layout_weight;
      LinearLayout layoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.list_cal_reminders;
      ListView listCalReminders = ViewBindings.findChildViewById(rootView, id);
      if (listCalReminders == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_no_date;
      TextView tvNoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDate == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_pressure_finish;
      TextView tvPressureFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureFinish == null) {
        break missingId;
      }

      id = R.id.tv_pressure_plan;
      TextView tvPressurePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPressurePlan == null) {
        break missingId;
      }

      id = R.id.tv_sugar_finish;
      TextView tvSugarFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarFinish == null) {
        break missingId;
      }

      id = R.id.tv_sugar_plan;
      TextView tvSugarPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvSugarPlan == null) {
        break missingId;
      }

      id = R.id.tv_uric_finish;
      TextView tvUricFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvUricFinish == null) {
        break missingId;
      }

      id = R.id.tv_uric_plan;
      TextView tvUricPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvUricPlan == null) {
        break missingId;
      }

      id = R.id.tv_weight_finish;
      TextView tvWeightFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightFinish == null) {
        break missingId;
      }

      id = R.id.tv_weight_plan;
      TextView tvWeightPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightPlan == null) {
        break missingId;
      }

      // Last lookup in the chain, so it is reported only when all seventeen earlier views were
      // found.
      id = R.id.view_blue;
      View viewBlue = ViewBindings.findChildViewById(rootView, id);
      if (viewBlue == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root is cast to
      // LinearLayout, so any other root type fails here with ClassCastException.
      return new DialogCalendarReminderBinding((LinearLayout) rootView, layoutPressure, layoutSugar,
          layoutUric, layoutWeight, listCalReminders, tvDay, tvMonth, tvNoDate, tvOk,
          tvPressureFinish, tvPressurePlan, tvSugarFinish, tvSugarPlan, tvUricFinish, tvUricPlan,
          tvWeightFinish, tvWeightPlan, viewBlue);
    }
    // Reached only through a break. getResourceName gives a readable name for the failing id in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
