/*
 * Binds the item_today_message layout, a ConstraintLayout holding two barriers, two image views
 * and four text views, to one object with a final field per child. inflate turns the layout
 * resource into views and passes the root to bind. bind looks up the eight children one by one in
 * field order, updating id before each lookup. The first null result leaves the labeled block, so
 * the exception names that child and no later lookups run; only a fully resolved set of views
 * reaches the constructor.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemTodayMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view, so it is looked up and required just like the
   * visible children.
   */
  @NonNull
  public final Barrier bImg;

  @NonNull
  public final Barrier bType;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final AppCompatImageView ivMessageType;

  @NonNull
  public final AppCompatTextView tvMessageContent;

  @NonNull
  public final AppCompatTextView tvMessageTitle;

  @NonNull
  public final AppCompatTextView tvMessageType;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private; bind calls it only once all eight children are non-null.
   */
  private ItemTodayMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bImg,
      @NonNull Barrier bType, @NonNull AppCompatImageView ivImg,
      @NonNull AppCompatImageView ivMessageType, @NonNull AppCompatTextView tvMessageContent,
      @NonNull AppCompatTextView tvMessageTitle, @NonNull AppCompatTextView tvMessageType,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.bImg = bImg;
    this.bType = bType;
    this.ivImg = ivImg;
    this.ivMessageType = ivMessageType;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTitle = tvMessageTitle;
    this.tvMessageType = tvMessageType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only lends layout parameters; when attachToParent
    // is true the parent must not be null.
    View root = inflater.inflate(R.layout.item_today_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayMessageBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_message_title is absent, the first five lookups succeed, the sixth returns
    // null, id is left at R.id.tv_message_title, and the thrown message names that id.
    missingId: {
      id = R.id.b_img;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no descendant has the id.
      Barrier bImg = ViewBindings.findChildViewById(rootView, id);
      if (bImg == null) {
        break missingId;
      }

      id = R.id.b_type;
      Barrier bType = ViewBindings.findChildViewById(rootView, id);
      if (bType == null) {
        break missingId;
      }

      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_message_type;
      AppCompatImageView ivMessageType = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageType == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      AppCompatTextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      AppCompatTextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_type;
      AppCompatTextView tvMessageType = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another top element throws
      // ClassCastException here even when every child was found.
      return new ItemTodayMessageBinding((ConstraintLayout) rootView, bImg, bType, ivImg,
          ivMessageType, tvMessageContent, tvMessageTitle, tvMessageType, tvTime);
    }
    // getResourceName gives the package:type/name form of the failed id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
