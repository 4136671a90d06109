/*
 * Gives typed access to one daily-task row: an action button, an icon, a name text and a prize
 * text. Inflating builds the layout and calls bind, which checks the children in the order button,
 * icon, name, prize and throws for the first one absent. The ivHotExchange field is never searched
 * for. It receives the root itself, so it and getRoot() return the same ConstraintLayout.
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

public final class ItemDailyTaskAutosizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTaskAction;

  /**
   * Holds the same object as rootView, because bind fills it from the root rather than from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout ivHotExchange;

  @NonNull
  public final AppCompatImageView ivTaskIcon;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskPrize;

  private ItemDailyTaskAutosizeBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemDailyTaskAutosizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyTaskAutosizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done in the branch below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_daily_task_autosize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyTaskAutosizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing child breaks out of the block with id set to that child's id, so the exception
    // names it. For example, if the button is found but the icon is absent, the message names
    // iv_task_icon.
    missingId: {
      id = R.id.btn_task_action;
      AppCompatButton btnTaskAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTaskAction == null) {
        break missingId;
      }

      // The root is reused for this field with no lookup and no null check. A root that is not a
      // ConstraintLayout therefore fails at this cast before the icon, name and prize lookups run.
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

      id = R.id.tv_task_prize;
      TextView tvTaskPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPrize == null) {
        break missingId;
      }

      return new ItemDailyTaskAutosizeBinding((ConstraintLayout) rootView, btnTaskAction,
          ivHotExchange, ivTaskIcon, tvTaskName, tvTaskPrize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
