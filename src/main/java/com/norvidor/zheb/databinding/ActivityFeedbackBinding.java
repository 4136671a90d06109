/*
 * Binds the activity_feedback layout to a LinearLayout root and five required child views: two
 * EditTexts, a LinearLayout and two TextViews. inflate creates the tree and gives its root to
 * bind, which finds each child by id in a fixed order. If any lookup fails, bind throws
 * NullPointerException naming that id instead of returning a binding.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up through the app's own R.id.content, from the imported com.norvidor.zheb.R, not the
   * platform's content id.
   */
  @NonNull
  public final EditText content;

  @NonNull
  public final LinearLayout layoutServicePhone;

  @NonNull
  public final EditText phoneEmail;

  @NonNull
  public final TextView servicePhone;

  /**
   * A TextView, not a Button, so click handling relies on listeners set on a plain TextView.
   */
  @NonNull
  public final TextView submit;

  /**
   * Private; only bind creates instances, after all five lookups have succeeded.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
      @NonNull LinearLayout layoutServicePhone, @NonNull EditText phoneEmail,
      @NonNull TextView servicePhone, @NonNull TextView submit) {
    this.rootView = rootView;
    this.content = content;
    this.layoutServicePhone = layoutServicePhone;
    this.phoneEmail = phoneEmail;
    this.servicePhone = servicePhone;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent; parent, if given, only supplies
    // LayoutParams. The manual addView below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so it names the first missing view. For example, if
    // phone_email is absent, the message names phone_email and the searches for service_phone and
    // submit are skipped.
    missingId: {
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_service_phone;
      LinearLayout layoutServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutServicePhone == null) {
        break missingId;
      }

      id = R.id.phone_email;
      EditText phoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (phoneEmail == null) {
        break missingId;
      }

      id = R.id.service_phone;
      TextView servicePhone = ViewBindings.findChildViewById(rootView, id);
      if (servicePhone == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, content, layoutServicePhone,
          phoneEmail, servicePhone, submit);
    }
    // Reached only through a break; the int id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
