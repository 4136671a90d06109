/*
 * Binds the activity_health_question_result layout to four typed TextView references under a
 * LinearLayout root. Either inflate overload inflates the layout and hands the root to bind. bind
 * fetches result_again, result_content, result_explain and result_time in that order and builds
 * the binding only when all four are present. Otherwise it throws a NullPointerException carrying
 * the resource name of the first id that was absent.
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

public final class ActivityHealthQuestionResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultAgain;

  @NonNull
  public final TextView resultContent;

  @NonNull
  public final TextView resultExplain;

  @NonNull
  public final TextView resultTime;

  /**
   * Private, so an instance exists only after bind has found every one of the four views; none of
   * the fields can hold null.
   */
  private ActivityHealthQuestionResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resultAgain, @NonNull TextView resultContent,
      @NonNull TextView resultExplain, @NonNull TextView resultTime) {
    this.rootView = rootView;
    this.resultAgain = resultAgain;
    this.resultContent = resultContent;
    this.resultExplain = resultExplain;
    this.resultTime = resultTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthQuestionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root stays unattached and the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout parameters for the root; attachment happens in
    // the branch below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_health_question_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthQuestionResultBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups stop at the first miss; if both result_content and result_time are absent, the
    // exception names result_content because the later lookups are skipped.
    missingId: {
      id = R.id.result_again;
      TextView resultAgain = ViewBindings.findChildViewById(rootView, id);
      if (resultAgain == null) {
        break missingId;
      }

      id = R.id.result_content;
      TextView resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.result_explain;
      TextView resultExplain = ViewBindings.findChildViewById(rootView, id);
      if (resultExplain == null) {
        break missingId;
      }

      id = R.id.result_time;
      TextView resultTime = ViewBindings.findChildViewById(rootView, id);
      if (resultTime == null) {
        break missingId;
      }

      // The root is cast only at this point, so a non-LinearLayout root still passes every lookup
      // before failing here with ClassCastException.
      return new ActivityHealthQuestionResultBinding((LinearLayout) rootView, resultAgain,
          resultContent, resultExplain, resultTime);
    }
    // getResourceName turns the numeric id into its package, type and entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
