/*
 * Binds the measure_common_history layout, whose children include a LineChartView from the
 * hellocharts library, to typed fields. The inflate methods build the tree from the layout
 * resource and pass its root to bind. bind looks up ten child views in a fixed order and throws at
 * the first one that is missing. Otherwise it builds the binding, whose fields never change and
 * whose getRoot is the top LinearLayout.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

import lecho.lib.hellocharts.view.LineChartView;

public final class MeasureCommonHistoryBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to LinearLayout; it can be reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconExpandRight;

  /**
   * The chart class comes from the hellocharts library, so the view with ID linechart must be a
   * LineChartView; the assignment in bind throws ClassCastException if that view has another type.
   */
  @NonNull
  public final LineChartView linechart;

  @NonNull
  public final LinearLayout linechartIndicatorBloodpressure;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textExpand;

  @NonNull
  public final TextView textHistoryTitle;

  @NonNull
  public final TextView textMonth;

  @NonNull
  public final TextView textWeek;

  @NonNull
  public final LinearLayout viewHistoryLinechart;

  private MeasureCommonHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconExpandRight, @NonNull LineChartView linechart,
      @NonNull LinearLayout linechartIndicatorBloodpressure, @NonNull TextView textDay,
      @NonNull TextView textEmpty, @NonNull TextView textExpand, @NonNull TextView textHistoryTitle,
      @NonNull TextView textMonth, @NonNull TextView textWeek,
      @NonNull LinearLayout viewHistoryLinechart) {
    this.rootView = rootView;
    this.iconExpandRight = iconExpandRight;
    this.linechart = linechart;
    this.linechartIndicatorBloodpressure = linechartIndicatorBloodpressure;
    this.textDay = textDay;
    this.textEmpty = textEmpty;
    this.textExpand = textExpand;
    this.textHistoryTitle = textHistoryTitle;
    this.textMonth = textMonth;
    this.textWeek = textWeek;
    this.viewHistoryLinechart = viewHistoryLinechart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller adds getRoot to a container.
   */
  @NonNull
  public static MeasureCommonHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureCommonHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if one is given, only supplies layout params for the root. attachToRoot stays
    // false, so the returned view is the layout's root, which is what bind expects.
    View root = inflater.inflate(R.layout.measure_common_history, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureCommonHistoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after an early break it names the missing view.
    int id;
    // Any null lookup leaves this block and falls through to the exception below. For example, if
    // text_empty is absent, the block is left with id set to R.id.text_empty and the later lookups
    // are skipped.
    missingId: {
      id = R.id.icon_expand_right;
      ImageView iconExpandRight = ViewBindings.findChildViewById(rootView, id);
      if (iconExpandRight == null) {
        break missingId;
      }

      id = R.id.linechart;
      LineChartView linechart = ViewBindings.findChildViewById(rootView, id);
      if (linechart == null) {
        break missingId;
      }

      id = R.id.linechart_indicator_bloodpressure;
      LinearLayout linechartIndicatorBloodpressure = ViewBindings.findChildViewById(rootView, id);
      if (linechartIndicatorBloodpressure == null) {
        break missingId;
      }

      id = R.id.text_day;
      TextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.text_expand;
      TextView textExpand = ViewBindings.findChildViewById(rootView, id);
      if (textExpand == null) {
        break missingId;
      }

      id = R.id.text_history_title;
      TextView textHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHistoryTitle == null) {
        break missingId;
      }

      id = R.id.text_month;
      TextView textMonth = ViewBindings.findChildViewById(rootView, id);
      if (textMonth == null) {
        break missingId;
      }

      id = R.id.text_week;
      TextView textWeek = ViewBindings.findChildViewById(rootView, id);
      if (textWeek == null) {
        break missingId;
      }

      id = R.id.view_history_linechart;
      LinearLayout viewHistoryLinechart = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryLinechart == null) {
        break missingId;
      }

      // Reached only when all ten lookups have found their views; the cast requires the layout's
      // root element to be a LinearLayout.
      return new MeasureCommonHistoryBinding((LinearLayout) rootView, iconExpandRight, linechart,
          linechartIndicatorBloodpressure, textDay, textEmpty, textExpand, textHistoryTitle,
          textMonth, textWeek, viewHistoryLinechart);
    }
    // The message ends with the missing view's resource name, for example one ending in
    // id/text_week, rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
