/*
 * Binds the activity_my_message_letter_detail layout, rooted in a LinearLayout, to four typed
 * TextView fields. Both inflate overloads end in bind, which resolves the views in field order and
 * either builds the binding or throws an error naming the first absent ID.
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

public final class ActivityMyMessageLetterDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLetterSee;

  @NonNull
  public final TextView letterContent;

  @NonNull
  public final TextView letterSubject;

  @NonNull
  public final TextView letterTime;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found.
   */
  private ActivityMyMessageLetterDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLetterSee, @NonNull TextView letterContent,
      @NonNull TextView letterSubject, @NonNull TextView letterTime) {
    this.rootView = rootView;
    this.btnLetterSee = btnLetterSee;
    this.letterContent = letterContent;
    this.letterSubject = letterSubject;
    this.letterTime = letterTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMessageLetterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessageLetterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params; the
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_message_letter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMessageLetterDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check jumps straight to the throw after this block, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.btn_letter_see;
      TextView btnLetterSee = ViewBindings.findChildViewById(rootView, id);
      if (btnLetterSee == null) {
        break missingId;
      }

      id = R.id.letter_content;
      TextView letterContent = ViewBindings.findChildViewById(rootView, id);
      if (letterContent == null) {
        break missingId;
      }

      id = R.id.letter_subject;
      TextView letterSubject = ViewBindings.findChildViewById(rootView, id);
      if (letterSubject == null) {
        break missingId;
      }

      id = R.id.letter_time;
      TextView letterTime = ViewBindings.findChildViewById(rootView, id);
      if (letterTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; a different root type raises
      // ClassCastException here rather than a missing-ID error.
      return new ActivityMyMessageLetterDetailBinding((LinearLayout) rootView, btnLetterSee,
          letterContent, letterSubject, letterTime);
    }
    // Example: if letter_subject is absent, btnLetterSee and letterContent were already found, id
    // equals R.id.letter_subject, letter_time is never looked up, and the message ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
