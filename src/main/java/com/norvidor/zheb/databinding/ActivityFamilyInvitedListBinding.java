/*
 * Binds the activity_family_invited_list layout, whose RelativeLayout root must contain one
 * PullDownView with id list_my_family_invited. inflate builds the tree and hands its root to bind;
 * bind looks the list up and throws if it is absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.PullDownView;

public final class ActivityFamilyInvitedListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullDownView listMyFamilyInvited;

  private ActivityFamilyInvitedListBinding(@NonNull RelativeLayout rootView,
      @NonNull PullDownView listMyFamilyInvited) {
    this.rootView = rootView;
    this.listMyFamilyInvited = listMyFamilyInvited;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyInvitedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyInvitedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than parent. Attaching happens in the
    // next step when asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_family_invited_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyInvitedListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so a break always means list_my_family_invited is missing, and the
    // thrown message names that id.
    missingId: {
      id = R.id.list_my_family_invited;
      PullDownView listMyFamilyInvited = ViewBindings.findChildViewById(rootView, id);
      if (listMyFamilyInvited == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityFamilyInvitedListBinding((RelativeLayout) rootView, listMyFamilyInvited);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
