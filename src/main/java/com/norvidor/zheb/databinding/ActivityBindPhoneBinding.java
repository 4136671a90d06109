/*
 * Inflates the activity_bind_phone layout and keeps typed references to its two text inputs, a
 * clear icon and two text views. inflate produces the root view and delegates to bind. bind
 * resolves the children by id one after another and constructs the binding only if every lookup
 * returns a view. Otherwise it throws a NullPointerException carrying the resource name of the
 * first view not found.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindSure;

  @NonNull
  public final TextView codeGet;

  @NonNull
  public final EditText codeText;

  @NonNull
  public final ImageView mobilenoClear;

  @NonNull
  public final EditText mobilenoNew;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView bindSure,
      @NonNull TextView codeGet, @NonNull EditText codeText, @NonNull ImageView mobilenoClear,
      @NonNull EditText mobilenoNew) {
    this.rootView = rootView;
    this.bindSure = bindSure;
    this.codeGet = codeGet;
    this.codeText = codeText;
    this.mobilenoClear = mobilenoClear;
    this.mobilenoNew = mobilenoNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching; the caller adds getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand keeps root pointing at the inflated layout and not
    // at the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error below.
    int id;
    missingId: {
      // Order matters for reporting: if bind_sure and mobileno_new are both absent, the error
      // names bind_sure, since the block exits at the first null.
      id = R.id.bind_sure;
      TextView bindSure = ViewBindings.findChildViewById(rootView, id);
      if (bindSure == null) {
        break missingId;
      }

      id = R.id.code_get;
      TextView codeGet = ViewBindings.findChildViewById(rootView, id);
      if (codeGet == null) {
        break missingId;
      }

      id = R.id.code_text;
      EditText codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.mobileno_clear;
      // The lookup's type comes from the assignment, so a view with this id that is not an
      // ImageView throws ClassCastException here.
      ImageView mobilenoClear = ViewBindings.findChildViewById(rootView, id);
      if (mobilenoClear == null) {
        break missingId;
      }

      id = R.id.mobileno_new;
      EditText mobilenoNew = ViewBindings.findChildViewById(rootView, id);
      if (mobilenoNew == null) {
        break missingId;
      }

      // All five views were found, and the cast requires the root to be a LinearLayout.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, bindSure, codeGet, codeText,
          mobilenoClear, mobilenoNew);
    }
    // id holds the value set just before the failed lookup, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
