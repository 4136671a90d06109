/*
 * Wraps the activity_update_family_name layout, exposing its LinearLayout root, the clearContext
 * ImageView and the modidyName EditText as typed fields. Both inflate overloads end in bind, the
 * sole caller of the private constructor, so an instance exists only once both views were found.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityUpdateFamilyNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearContext;

  @NonNull
  public final EditText modidyName;

  private ActivityUpdateFamilyNameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearContext, @NonNull EditText modidyName) {
    this.rootView = rootView;
    this.clearContext = clearContext;
    this.modidyName = modidyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateFamilyNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout parameters and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateFamilyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_update_family_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateFamilyNameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before every lookup, so after a break it names the missing view; getResourceName
    // then turns that integer into a readable resource name for the message.
    missingId: {
      id = R.id.clear_context;
      ImageView clearContext = ViewBindings.findChildViewById(rootView, id);
      if (clearContext == null) {
        break missingId;
      }

      id = R.id.modidy_name;
      EditText modidyName = ViewBindings.findChildViewById(rootView, id);
      if (modidyName == null) {
        break missingId;
      }

      return new ActivityUpdateFamilyNameBinding((LinearLayout) rootView, clearContext,
          modidyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
