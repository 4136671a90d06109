/*
 * Wraps the activity_today_message_remind layout, whose root is itself a RecyclerView, so getRoot
 * and rvMessage are the same object. The inflate overloads inflate the layout and pass its root to
 * bind, which checks for null and casts without any child lookup.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvidor.zheb.R;

public final class ActivityTodayMessageRemindBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvMessage;

  private ActivityTodayMessageRemindBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvMessage) {
    this.rootView = rootView;
    this.rvMessage = rvMessage;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayMessageRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayMessageRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by addView below, so the root is returned rather than parent.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_today_message_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayMessageRemindBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds silently and would store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup happens: the root is the message list, and a root that is not a RecyclerView
    // throws ClassCastException here.
    RecyclerView rvMessage = (RecyclerView) rootView;

    return new ActivityTodayMessageRemindBinding((RecyclerView) rootView, rvMessage);
  }
}
