/*
 * Binds the ecard_policy_choose_item layout, a RelativeLayout root holding one required TextView.
 * inflate builds the tree and passes it to bind. bind looks up that TextView and throws a
 * NullPointerException naming its resource if it is absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class EcardPolicyChooseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textPolicyNo;

  private EcardPolicyChooseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textPolicyNo) {
    this.rootView = rootView;
    this.textPolicyNo = textPolicyNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcardPolicyChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcardPolicyChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the RelativeLayout root is what comes back, and attaching is
    // decided on the next lines.
    View root = inflater.inflate(R.layout.ecard_policy_choose_item, parent, false);
    // A parent is required whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcardPolicyChooseItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set first so the failure path below can report which ID was missing.
      id = R.id.text_policy_no;
      TextView textPolicyNo = ViewBindings.findChildViewById(rootView, id);
      if (textPolicyNo == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed to bind is not a
      // RelativeLayout.
      return new EcardPolicyChooseItemBinding((RelativeLayout) rootView, textPolicyNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
