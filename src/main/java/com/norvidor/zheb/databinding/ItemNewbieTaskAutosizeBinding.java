/*
 * Binds the newbie-task item layout's button, icon and two text views to typed fields. bind looks
 * up the button, icon, name and prize by id in that order and stops at the first missing one with
 * an exception. The ivHotExchange field is not looked up at all: it is the root view itself, so it
 * and getRoot return the same ConstraintLayout. The inflate overloads create the layout and then
 * pass its root to bind.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemNewbieTaskAutosizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTaskAction;

  @NonNull
  public final ConstraintLayout ivHotExchange;

  @NonNull
  public final AppCompatImageView ivTaskIcon;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskPrize;

  private ItemNewbieTaskAutosizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnTaskAction, @NonNull ConstraintLayout ivHotExchange,
      @NonNull AppCompatImageView ivTaskIcon, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskPrize) {
    this.rootView = rootView;
    this.btnTaskAction = btnTaskAction;
    this.ivHotExchange = ivHotExchange;
    this.ivTaskIcon = ivTaskIcon;
    this.tvTaskName = tvTaskName;
    this.tvTaskPrize = tvTaskPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewbieTaskAutosizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewbieTaskAutosizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching happens only below, and
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_newbie_task_autosize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewbieTaskAutosizeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_task_action;
      // The button is checked first, so if it is missing it is reported before any later view.
      AppCompatButton btnTaskAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTaskAction == null) {
        break missingId;
      }

      // No lookup is done here, so this step can never break out; the field and rootView are the
      // same object.
      ConstraintLayout ivHotExchange = (ConstraintLayout) rootView;

      id = R.id.iv_task_icon;
      AppCompatImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The prize text is the last lookup; once it is found every required view is present.
      id = R.id.tv_task_prize;
      TextView tvTaskPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPrize == null) {
        break missingId;
      }

      return new ItemNewbieTaskAutosizeBinding((ConstraintLayout) rootView, btnTaskAction,
          ivHotExchange, ivTaskIcon, tvTaskName, tvTaskPrize);
    }
    // id still holds the lookup that failed, and here it is turned into a readable resource name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
