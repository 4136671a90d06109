/*
 * Binds the feedback_item layout, a LinearLayout root with the feedbackContent, feedbackTime and
 * replyContent text views, to typed fields. inflate produces the root and passes it to bind. bind
 * resolves the three ids in that order and constructs the binding, or throws naming the first id
 * it cannot find.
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

public final class FeedbackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedbackContent;

  @NonNull
  public final TextView feedbackTime;

  @NonNull
  public final TextView replyContent;

  private FeedbackItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedbackContent, @NonNull TextView feedbackTime,
      @NonNull TextView replyContent) {
    this.rootView = rootView;
    this.feedbackContent = feedbackContent;
    this.feedbackTime = feedbackTime;
    this.replyContent = replyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; adding to it is done separately
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.feedback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If, for example, reply_content is absent, the first two lookups succeed and the third breaks
    // out with id set to reply_content, so that name goes into the exception.
    missingId: {
      id = R.id.feedback_content;
      TextView feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.feedback_time;
      TextView feedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTime == null) {
        break missingId;
      }

      id = R.id.reply_content;
      TextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, as getRoot declares.
      return new FeedbackItemBinding((LinearLayout) rootView, feedbackContent, feedbackTime,
          replyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
