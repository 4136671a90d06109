/*
 * Binds the window_sleep_intro layout, keeping typed references to its RelativeLayout root and to
 * two RelativeLayout children, rl_intro_add and rl_intro_history. Inflating goes through bind,
 * which requires both children and reports the first missing one by resource name in a
 * NullPointerException.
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

public final class WindowSleepIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlIntroAdd;

  @NonNull
  public final RelativeLayout rlIntroHistory;

  private WindowSleepIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlIntroAdd, @NonNull RelativeLayout rlIntroHistory) {
    this.rootView = rootView;
    this.rlIntroAdd = rlIntroAdd;
    this.rlIntroHistory = rlIntroHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowSleepIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived for the root, so its layout_ attributes take
    // effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowSleepIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_sleep_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowSleepIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rl_intro_add is checked before rl_intro_history, so when both are absent only rl_intro_add
      // appears in the error.
      id = R.id.rl_intro_add;
      RelativeLayout rlIntroAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlIntroAdd == null) {
        break missingId;
      }

      id = R.id.rl_intro_history;
      RelativeLayout rlIntroHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlIntroHistory == null) {
        break missingId;
      }

      // Both children resolved. The cast needs the root to be a RelativeLayout.
      return new WindowSleepIntroBinding((RelativeLayout) rootView, rlIntroAdd, rlIntroHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
