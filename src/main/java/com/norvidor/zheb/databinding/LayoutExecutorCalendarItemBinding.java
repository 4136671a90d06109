/*
 * Builds a typed holder for a calendar-cell layout: a RelativeLayout root with three ImageViews
 * and a day TextView. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and either returns a holder with every field non-null or throws, naming the first id
 * it could not find. The holder only keeps references and never changes the views.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutExecutorCalendarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImproveMeasure;

  @NonNull
  public final ImageView ivImproveMedication;

  @NonNull
  public final ImageView ivImproveSport;

  @NonNull
  public final TextView tvDay;

  private LayoutExecutorCalendarItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImproveMeasure, @NonNull ImageView ivImproveMedication,
      @NonNull ImageView ivImproveSport, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.ivImproveMeasure = ivImproveMeasure;
    this.ivImproveMedication = ivImproveMedication;
    this.ivImproveSport = ivImproveSport;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExecutorCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExecutorCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view. Attaching is done by hand below, so attachToParent true needs a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_executor_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExecutorCalendarItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block past the return and lands on the throw. For
    // example, if the measure and medication views are found but iv_improve_sport is not, id still
    // holds R.id.iv_improve_sport, the message names it, and tv_day is never searched.
    missingId: {
      id = R.id.iv_improve_measure;
      ImageView ivImproveMeasure = ViewBindings.findChildViewById(rootView, id);
      if (ivImproveMeasure == null) {
        break missingId;
      }

      id = R.id.iv_improve_medication;
      ImageView ivImproveMedication = ViewBindings.findChildViewById(rootView, id);
      if (ivImproveMedication == null) {
        break missingId;
      }

      id = R.id.iv_improve_sport;
      ImageView ivImproveSport = ViewBindings.findChildViewById(rootView, id);
      if (ivImproveSport == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new LayoutExecutorCalendarItemBinding((RelativeLayout) rootView, ivImproveMeasure,
          ivImproveMedication, ivImproveSport, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
