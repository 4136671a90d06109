/*
 * Binds the activity_location_report layout, whose root is a NestedScrollView, exposing five
 * TextViews: content, end, title, tvCompany and tvFeedback. inflate builds the layout and passes
 * the root to bind. bind finds each TextView by id and returns a binding only when all five exist;
 * otherwise it throws, naming the first missing id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityLocationReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFeedback;

  private ActivityLocationReportBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView content, @NonNull TextView end, @NonNull TextView title,
      @NonNull TextView tvCompany, @NonNull TextView tvFeedback) {
    this.rootView = rootView;
    this.content = content;
    this.end = end;
    this.title = title;
    this.tvCompany = tvCompany;
    this.tvFeedback = tvFeedback;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own NestedScrollView root, not the
    // parent, so bind receives the view it casts.
    View root = inflater.inflate(R.layout.activity_location_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationReportBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // id always holds the id most recently searched, so after a break it names the failed lookup.
    // For example, if tv_company is absent, content, end and title are found and tv_feedback is
    // never searched.
    missingId: {
      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      // Casting the root to NestedScrollView happens last, so a root of another type throws
      // ClassCastException only after every child has been found.
      return new ActivityLocationReportBinding((NestedScrollView) rootView, content, end, title,
          tvCompany, tvFeedback);
    }
    // Builds the message from the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
