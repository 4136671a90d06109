/*
 * Binds the views of the activity_supplement_update_phonenumber layout to typed fields, so callers
 * need no id lookups of their own. Both inflate overloads lead into bind. bind resolves each
 * required child id below the root and builds the instance through the private constructor, or it
 * throws naming the first id it could not find. The root view must be a LinearLayout.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivitySupplementUpdatePhonenumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button comfirmTheSubmission;

  @NonNull
  public final ImageView commBack;

  @NonNull
  public final TextView commTitle;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final EditText updatePhonenumber;

  /**
   * Private, so every instance comes from bind, and every field is non-null once the object
   * exists.
   */
  private ActivitySupplementUpdatePhonenumberBinding(@NonNull LinearLayout rootView,
      @NonNull Button comfirmTheSubmission, @NonNull ImageView commBack,
      @NonNull TextView commTitle, @NonNull RelativeLayout titlebar,
      @NonNull EditText updatePhonenumber) {
    this.rootView = rootView;
    this.comfirmTheSubmission = comfirmTheSubmission;
    this.commBack = commBack;
    this.commTitle = commTitle;
    this.titlebar = titlebar;
    this.updatePhonenumber = updatePhonenumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplementUpdatePhonenumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplementUpdatePhonenumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and passes parent only so the root's layout params can be built for
    // it; attaching is done separately below, so one path serves both cases.
    View root = inflater.inflate(R.layout.activity_supplement_update_phonenumber, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplementUpdatePhonenumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The id variable always holds the id being looked up, so after a break it names the missing
    // view. Lookups run in field order: if comm_back is absent, the message names comm_back, and
    // comm_title is never checked.
    missingId: {
      id = R.id.comfirm_the_submission;
      Button comfirmTheSubmission = ViewBindings.findChildViewById(rootView, id);
      if (comfirmTheSubmission == null) {
        break missingId;
      }

      id = R.id.comm_back;
      ImageView commBack = ViewBindings.findChildViewById(rootView, id);
      if (commBack == null) {
        break missingId;
      }

      id = R.id.comm_title;
      TextView commTitle = ViewBindings.findChildViewById(rootView, id);
      if (commTitle == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.update_phonenumber;
      EditText updatePhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (updatePhonenumber == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivitySupplementUpdatePhonenumberBinding((LinearLayout) rootView,
          comfirmTheSubmission, commBack, commTitle, titlebar, updatePhonenumber);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
