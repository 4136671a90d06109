/*
 * Binds the activity_health_examination layout: a LinearLayout root with a ListView and an
 * AppCompatTextView beneath it. bind reuses the root for healthExaminationRoot instead of
 * searching for it, so the root is exposed both there and through getRoot. Either inflate builds
 * the tree and passes it to bind, or bind wraps a tree built elsewhere.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityHealthExaminationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout healthExaminationRoot;

  @NonNull
  public final ListView healthLsitView;

  @NonNull
  public final AppCompatTextView tvIntegralUpdate;

  private ActivityHealthExaminationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout healthExaminationRoot, @NonNull ListView healthLsitView,
      @NonNull AppCompatTextView tvIntegralUpdate) {
    this.rootView = rootView;
    this.healthExaminationRoot = healthExaminationRoot;
    this.healthLsitView = healthLsitView;
    this.tvIntegralUpdate = tvIntegralUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthExaminationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a given parent only supplies layout params, and the explicit addView
    // below attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_health_examination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthExaminationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root before any id is set, so it needs no null check; the cast throws
      // ClassCastException before either child is searched if the root is not a LinearLayout.
      LinearLayout healthExaminationRoot = (LinearLayout) rootView;

      // Lookup order decides the report: if both children are missing, the message names
      // health_lsit_view.
      id = R.id.health_lsit_view;
      ListView healthLsitView = ViewBindings.findChildViewById(rootView, id);
      if (healthLsitView == null) {
        break missingId;
      }

      id = R.id.tv_integral_update;
      AppCompatTextView tvIntegralUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralUpdate == null) {
        break missingId;
      }

      // Both casts of rootView yield the same object, so healthExaminationRoot and the private
      // rootView are identical.
      return new ActivityHealthExaminationBinding((LinearLayout) rootView, healthExaminationRoot,
          healthLsitView, tvIntegralUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
