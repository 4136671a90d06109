/*
 * Binds the measure_common_header_info layout, whose root is a LinearLayout. Four of its children
 * are roots of included layouts and are each wrapped in their own binding class; the fifth is a
 * TextView. bind looks up each child by id in order and runs an included child's own bind as soon
 * as that child is found. The result therefore gives nested access, such as the fields of
 * layoutLastMeasureSugar. A missing child makes bind throw with its resource name, and no binding
 * is returned.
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

public final class MeasureCommonHeaderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four nested bindings wraps a view found under this root. Their own fields are
   * filled by their classes' bind, not by this class.
   */
  @NonNull
  public final LayoutMeasureResultPressureBinding layoutLastMeasurePressure;

  @NonNull
  public final LayoutMeasureResultSugarBinding layoutLastMeasureSugar;

  @NonNull
  public final LayoutMeasureResultUricBinding layoutLastMeasureUric;

  @NonNull
  public final LayoutMeasureResultWeightBinding layoutLastMeasureWeight;

  @NonNull
  public final TextView tvAddHeight;

  private MeasureCommonHeaderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMeasureResultPressureBinding layoutLastMeasurePressure,
      @NonNull LayoutMeasureResultSugarBinding layoutLastMeasureSugar,
      @NonNull LayoutMeasureResultUricBinding layoutLastMeasureUric,
      @NonNull LayoutMeasureResultWeightBinding layoutLastMeasureWeight,
      @NonNull TextView tvAddHeight) {
    this.rootView = rootView;
    this.layoutLastMeasurePressure = layoutLastMeasurePressure;
    this.layoutLastMeasureSugar = layoutLastMeasureSugar;
    this.layoutLastMeasureUric = layoutLastMeasureUric;
    this.layoutLastMeasureWeight = layoutLastMeasureWeight;
    this.tvAddHeight = tvAddHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureCommonHeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureCommonHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root rather than the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.measure_common_header_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureCommonHeaderInfoBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id, which is reported below.
    int id;
    // Every failed lookup leaves id holding its own id when it breaks out, so the message after
    // the block names the first absent child.
    missingId: {
      id = R.id.layout_last_measure_pressure;
      // Looked up as a plain View because only the nested binding knows the included layout's root
      // type; the typed wrapping happens on the next line.
      View layoutLastMeasurePressure = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastMeasurePressure == null) {
        break missingId;
      }
      // The nested bind runs before the next id is checked. Any exception it throws propagates at
      // once, the later lookups here never run, and this class's missing-view message is not
      // produced.
      LayoutMeasureResultPressureBinding binding_layoutLastMeasurePressure = LayoutMeasureResultPressureBinding.bind(layoutLastMeasurePressure);

      id = R.id.layout_last_measure_sugar;
      View layoutLastMeasureSugar = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastMeasureSugar == null) {
        break missingId;
      }
      LayoutMeasureResultSugarBinding binding_layoutLastMeasureSugar = LayoutMeasureResultSugarBinding.bind(layoutLastMeasureSugar);

      id = R.id.layout_last_measure_uric;
      View layoutLastMeasureUric = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastMeasureUric == null) {
        break missingId;
      }
      LayoutMeasureResultUricBinding binding_layoutLastMeasureUric = LayoutMeasureResultUricBinding.bind(layoutLastMeasureUric);

      id = R.id.layout_last_measure_weight;
      View layoutLastMeasureWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastMeasureWeight == null) {
        break missingId;
      }
      LayoutMeasureResultWeightBinding binding_layoutLastMeasureWeight = LayoutMeasureResultWeightBinding.bind(layoutLastMeasureWeight);

      id = R.id.tv_add_height;
      TextView tvAddHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvAddHeight == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views and all four nested binds returned.
      // rootView must be a LinearLayout for this cast to succeed.
      return new MeasureCommonHeaderInfoBinding((LinearLayout) rootView,
          binding_layoutLastMeasurePressure, binding_layoutLastMeasureSugar,
          binding_layoutLastMeasureUric, binding_layoutLastMeasureWeight, tvAddHeight);
    }
    // id is the failed lookup's id. For example, if tv_add_height is absent, the name ends in
    // id/tv_add_height.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
