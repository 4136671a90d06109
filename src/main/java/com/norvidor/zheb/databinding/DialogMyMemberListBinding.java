/*
 * Holds typed references to the member-list dialog's back image, title text, list and title bar,
 * taken from R.layout.dialog_my_member_list. inflate builds the tree and hands its root to bind.
 * bind checks the four ids in order and throws a NullPointerException that names the first one it
 * cannot find. Otherwise it returns a binding whose final fields never change.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogMyMemberListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; another root type fails with
   * a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commBack;

  @NonNull
  public final TextView commTitleidmember;

  @NonNull
  public final ListView memberdialogListview;

  /**
   * Looked up as a RelativeLayout, so the element with this id must be one, or the assignment in
   * bind fails.
   */
  @NonNull
  public final RelativeLayout titlebar;

  private DialogMyMemberListBinding(@NonNull LinearLayout rootView, @NonNull ImageView commBack,
      @NonNull TextView commTitleidmember, @NonNull ListView memberdialogListview,
      @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.commBack = commBack;
    this.commTitleidmember = commTitleidmember;
    this.memberdialogListview = memberdialogListview;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent; attaching,
    // if requested, is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_my_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so after a break id names the view that was missing; the cast of
   * the root comes only after all four lookups pass.
   */
  @NonNull
  public static DialogMyMemberListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.comm_back;
      ImageView commBack = ViewBindings.findChildViewById(rootView, id);
      if (commBack == null) {
        break missingId;
      }

      id = R.id.comm_titleidmember;
      TextView commTitleidmember = ViewBindings.findChildViewById(rootView, id);
      if (commTitleidmember == null) {
        break missingId;
      }

      id = R.id.memberdialog_listview;
      ListView memberdialogListview = ViewBindings.findChildViewById(rootView, id);
      if (memberdialogListview == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      return new DialogMyMemberListBinding((LinearLayout) rootView, commBack, commTitleidmember,
          memberdialogListview, titlebar);
    }
    // The resource name, not the bare integer, goes into the message to make the missing view
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
