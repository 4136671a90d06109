/*
 * Binds the activity_questionnaire layout, whose LinearLayout root holds five TextViews:
 * diet_situation, disease_history, general_situation, living_habits and medical_situation. inflate
 * creates the tree and, on request, adds it to a parent. bind checks the five ids in that fixed
 * order and constructs the holder only if all are present. A missing view ends binding with a
 * NullPointerException naming that view's resource id.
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

/**
 * Instances come only from bind, so every public field is non-null once a caller holds one.
 */
public final class ActivityQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dietSituation;

  @NonNull
  public final TextView diseaseHistory;

  @NonNull
  public final TextView generalSituation;

  @NonNull
  public final TextView livingHabits;

  @NonNull
  public final TextView medicalSituation;

  /**
   * Private, so the only way to get an instance is through bind or inflate.
   */
  private ActivityQuestionnaireBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dietSituation, @NonNull TextView diseaseHistory,
      @NonNull TextView generalSituation, @NonNull TextView livingHabits,
      @NonNull TextView medicalSituation) {
    this.rootView = rootView;
    this.dietSituation = dietSituation;
    this.diseaseHistory = diseaseHistory;
    this.generalSituation = generalSituation;
    this.livingHabits = livingHabits;
    this.medicalSituation = medicalSituation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added afterwards. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionnaireBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to search for. On any miss the break leaves that id in
    // place, so the message names the first absent view. If disease_history is missing, the search
    // stops there and the last three ids are never looked up.
    missingId: {
      id = R.id.diet_situation;
      TextView dietSituation = ViewBindings.findChildViewById(rootView, id);
      if (dietSituation == null) {
        break missingId;
      }

      id = R.id.disease_history;
      TextView diseaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (diseaseHistory == null) {
        break missingId;
      }

      id = R.id.general_situation;
      TextView generalSituation = ViewBindings.findChildViewById(rootView, id);
      if (generalSituation == null) {
        break missingId;
      }

      id = R.id.living_habits;
      TextView livingHabits = ViewBindings.findChildViewById(rootView, id);
      if (livingHabits == null) {
        break missingId;
      }

      id = R.id.medical_situation;
      TextView medicalSituation = ViewBindings.findChildViewById(rootView, id);
      if (medicalSituation == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException if the view passed to
      // bind is something else.
      return new ActivityQuestionnaireBinding((LinearLayout) rootView, dietSituation, diseaseHistory,
          generalSituation, livingHabits, medicalSituation);
    }
    // Reached only through a break. It reports the id by resource name rather than number, so the
    // message reads as the layout's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
