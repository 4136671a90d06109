/*
 * Holds typed references to the nine required child views of the activity_sport_level layout: two
 * buttons, a guideline, the medal image, a progress bar, the level list and three text views.
 * inflate creates the layout and passes its root to bind. bind looks each id up in turn and throws
 * with the resource name of the first one missing; otherwise it builds the object through the
 * private constructor. All fields are final, so a binding always keeps the views it was built
 * with.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivitySportLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatButton btnShareLevel;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing, yet bind still fails if the
   * layout lacks it.
   */
  @NonNull
  public final Guideline glTop;

  @NonNull
  public final AppCompatImageView ivSportLevelMedal;

  @NonNull
  public final ProgressBar pbDistance;

  /**
   * bind sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView rvLevel;

  @NonNull
  public final AppCompatTextView tvDistanceFraction;

  @NonNull
  public final AppCompatTextView tvSportLevelName;

  @NonNull
  public final TextView tvTitle;

  private ActivitySportLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatButton btnShareLevel,
      @NonNull Guideline glTop, @NonNull AppCompatImageView ivSportLevelMedal,
      @NonNull ProgressBar pbDistance, @NonNull RecyclerView rvLevel,
      @NonNull AppCompatTextView tvDistanceFraction, @NonNull AppCompatTextView tvSportLevelName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnShareLevel = btnShareLevel;
    this.glTop = glTop;
    this.ivSportLevelMedal = ivSportLevelMedal;
    this.pbDistance = pbDistance;
    this.rvLevel = rvLevel;
    this.tvDistanceFraction = tvDistanceFraction;
    this.tvSportLevelName = tvSportLevelName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast to ConstraintLayout in bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static ActivitySportLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the layout root rather than the parent. The
    // parent only supplies layout params, and attaching is done just below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sport_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportLevelBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      // Checks run in field order and the first null breaks out. A layout missing both btn_back
      // and tv_title therefore reports only btn_back.
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_share_level;
      AppCompatButton btnShareLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLevel == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.iv_sport_level_medal;
      AppCompatImageView ivSportLevelMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivSportLevelMedal == null) {
        break missingId;
      }

      id = R.id.pb_distance;
      ProgressBar pbDistance = ViewBindings.findChildViewById(rootView, id);
      if (pbDistance == null) {
        break missingId;
      }

      id = R.id.rv_level;
      RecyclerView rvLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel == null) {
        break missingId;
      }

      id = R.id.tv_distance_fraction;
      AppCompatTextView tvDistanceFraction = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceFraction == null) {
        break missingId;
      }

      id = R.id.tv_sport_level_name;
      AppCompatTextView tvSportLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportLevelName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivitySportLevelBinding((ConstraintLayout) rootView, btnBack, btnShareLevel,
          glTop, ivSportLevelMedal, pbDistance, rvLevel, tvDistanceFraction, tvSportLevelName,
          tvTitle);
    }
    // id still holds the lookup that failed, for example R.id.rv_level when only the list is
    // absent. getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
