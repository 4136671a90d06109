/*
 * Holds typed references to the views of the activity_question_survey layout: a ScrollView root,
 * the btn_ok TextView and the question_groupview QuestionGroupView. Either inflate overload builds
 * the view tree and passes it to bind. bind looks up each required child by id and creates the
 * holder only when every one is found. Otherwise it throws, naming the first missing id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.question.QuestionGroupView;

public final class ActivityQuestionSurveyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final QuestionGroupView questionGroupview;

  private ActivityQuestionSurveyBinding(@NonNull ScrollView rootView, @NonNull TextView btnOk,
      @NonNull QuestionGroupView questionGroupview) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.questionGroupview = questionGroupview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params for the root from, so the
    // root's own layout attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root's layout params
    // from it without attaching it. The attach is then done by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_question_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionSurveyBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the id that failed.
    // A layout lacking btn_ok reports that name, and question_groupview is never searched.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.question_groupview;
      QuestionGroupView questionGroupview = ViewBindings.findChildViewById(rootView, id);
      if (questionGroupview == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ScrollView; any other root type fails here with a
      // ClassCastException.
      return new ActivityQuestionSurveyBinding((ScrollView) rootView, btnOk, questionGroupview);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
