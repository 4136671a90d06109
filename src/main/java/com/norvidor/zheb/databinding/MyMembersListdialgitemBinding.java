/*
 * Wraps the views of the my_members_listdialgitem layout under a LinearLayout root: an image view,
 * a RelativeLayout and a text view. inflate builds the tree from that layout and passes its root
 * to bind. bind finds each view by id and stores them in final fields, or throws naming the first
 * id that is missing.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class MyMembersListdialgitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkedImage;

  @NonNull
  public final RelativeLayout deleteBtn;

  @NonNull
  public final TextView myMemberName;

  private MyMembersListdialgitemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkedImage, @NonNull RelativeLayout deleteBtn,
      @NonNull TextView myMemberName) {
    this.rootView = rootView;
    this.checkedImage = checkedImage;
    this.deleteBtn = deleteBtn;
    this.myMemberName = myMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMembersListdialgitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMembersListdialgitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent to build layout params. When attachToParent is true,
    // addView attaches the tree explicitly, so parent must be non-null then.
    View root = inflater.inflate(R.layout.my_members_listdialgitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMembersListdialgitemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Ids are tried in declaration order. If checked_image is present but delete_btn is absent,
      // the message names delete_btn and my_member_name is not searched.
      id = R.id.checked_image;
      ImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      // Assigning to RelativeLayout casts the found view, so a view of another class with this id
      // throws ClassCastException.
      RelativeLayout deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.my_member_name;
      TextView myMemberName = ViewBindings.findChildViewById(rootView, id);
      if (myMemberName == null) {
        break missingId;
      }

      // This cast requires the root view to be a LinearLayout.
      return new MyMembersListdialgitemBinding((LinearLayout) rootView, checkedImage, deleteBtn,
          myMemberName);
    }
    // This runs only after a break. It names the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
