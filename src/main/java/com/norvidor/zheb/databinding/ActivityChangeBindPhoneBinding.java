/*
 * Inflates the activity_change_bind_phone layout and keeps direct references to nine of its child
 * views under a FrameLayout root, so callers do not repeat id lookups. The one-argument inflate
 * passes a null parent to the three-argument form. That form inflates the tree, attaches it if
 * asked, and hands the root to bind. bind looks up every required child in a fixed order. It
 * either builds the immutable holder or throws, naming the first id it could not find.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.EmptyView;

public final class ActivityChangeBindPhoneBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView changeNextstep;

  @NonNull
  public final Button changePhonenumber;

  @NonNull
  public final TextView codeGet;

  @NonNull
  public final EditText codeText;

  @NonNull
  public final TextView commentPhonenumber;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView mobilenoBinded;

  @NonNull
  public final LinearLayout phoneHintview;

  @NonNull
  public final LinearLayout updatePhoneview;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityChangeBindPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull TextView changeNextstep, @NonNull Button changePhonenumber,
      @NonNull TextView codeGet, @NonNull EditText codeText,
      @NonNull TextView commentPhonenumber, @NonNull EmptyView emptyView,
      @NonNull TextView mobilenoBinded, @NonNull LinearLayout phoneHintview,
      @NonNull LinearLayout updatePhoneview) {
    this.rootView = rootView;
    this.changeNextstep = changeNextstep;
    this.changePhonenumber = changePhonenumber;
    this.codeGet = codeGet;
    this.codeText = codeText;
    this.commentPhonenumber = commentPhonenumber;
    this.emptyView = emptyView;
    this.mobilenoBinded = mobilenoBinded;
    this.phoneHintview = phoneHintview;
    this.updatePhoneview = updatePhoneview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given: the parent only supplies layout
    // parameters here. Attaching happens separately below, so bind gets the inflated root itself
    // rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_change_bind_phone, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case; null
      // with true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a failed lookup it still holds that id, which
    // the error message reports.
    int id;
    missingId: {
      id = R.id.change_nextstep;
      // findChildViewById searches within rootView's children, not rootView itself, and returns
      // null when rootView is not a ViewGroup, so a plain View root fails on this first lookup.
      TextView changeNextstep = ViewBindings.findChildViewById(rootView, id);
      if (changeNextstep == null) {
        break missingId;
      }

      id = R.id.change_phonenumber;
      Button changePhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (changePhonenumber == null) {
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

      id = R.id.comment_phonenumber;
      TextView commentPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (commentPhonenumber == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.mobileno_binded;
      TextView mobilenoBinded = ViewBindings.findChildViewById(rootView, id);
      if (mobilenoBinded == null) {
        break missingId;
      }

      id = R.id.phone_hintview;
      LinearLayout phoneHintview = ViewBindings.findChildViewById(rootView, id);
      if (phoneHintview == null) {
        break missingId;
      }

      id = R.id.update_phoneview;
      LinearLayout updatePhoneview = ViewBindings.findChildViewById(rootView, id);
      if (updatePhoneview == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new ActivityChangeBindPhoneBinding((FrameLayout) rootView, changeNextstep,
          changePhonenumber, codeGet, codeText, commentPhonenumber, emptyView, mobilenoBinded,
          phoneHintview, updatePhoneview);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, so a missing
    // code_text is reported by its id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
