/*
 * Wraps the linked_member_item layout, holding its LinearLayout root and five text views, one of
 * them typed as AppCompatTextView. The inflate overloads inflate the layout and pass it to bind,
 * which looks up the five children by ID in field order. Only when all are found does it call the
 * private constructor. A missing view ends bind with an exception that names the first absent ID,
 * so every instance has all references set.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LinkedMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberRelation;

  @NonNull
  public final AppCompatTextView tvCannotContinue;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private LinkedMemberItemBinding(@NonNull LinearLayout rootView, @NonNull TextView memberName,
      @NonNull TextView memberRelation, @NonNull AppCompatTextView tvCannotContinue,
      @NonNull TextView tvRemark, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.memberName = memberName;
    this.memberRelation = memberRelation;
    this.tvCannotContinue = tvCannotContinue;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkedMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkedMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attachment is a separate addView call that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.linked_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkedMemberItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break to the shared error path below, with id
    // holding the ID that failed.
    missingId: {
      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.member_relation;
      TextView memberRelation = ViewBindings.findChildViewById(rootView, id);
      if (memberRelation == null) {
        break missingId;
      }

      id = R.id.tv_cannot_continue;
      // The lookup's result type comes from this assignment, so a view with this ID that is not an
      // AppCompatTextView throws ClassCastException here instead of returning null.
      AppCompatTextView tvCannotContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvCannotContinue == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new LinkedMemberItemBinding((LinearLayout) rootView, memberName, memberRelation,
          tvCannotContinue, tvRemark, tvStatus);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
