/*
 * Wraps the activity_update_family_phone layout, giving callers its LinearLayout root plus the
 * clearContext ImageView and editPhone EditText. inflate produces the view tree and hands it to
 * bind, which alone constructs the binding, so a returned instance always has both views set.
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

public final class ActivityUpdateFamilyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearContext;

  @NonNull
  public final EditText editPhone;

  private ActivityUpdateFamilyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearContext, @NonNull EditText editPhone) {
    this.rootView = rootView;
    this.clearContext = clearContext;
    this.editPhone = editPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateFamilyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateFamilyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take parent-based layout parameters while
    // addView below does the attaching; a true flag with a null parent fails on that call.
    View root = inflater.inflate(R.layout.activity_update_family_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateFamilyPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookup order is clear_context then edit_phone; when both are absent the thrown message names
    // clear_context.
    missingId: {
      id = R.id.clear_context;
      ImageView clearContext = ViewBindings.findChildViewById(rootView, id);
      if (clearContext == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException at this cast.
      return new ActivityUpdateFamilyPhoneBinding((LinearLayout) rootView, clearContext, editPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
