/*
 * Gives typed access to the activity_my_message_list layout: a LinearLayout root holding four
 * TextViews, two RelativeLayout containers and the project's PullDownView. Callers get an instance
 * from inflate, which inflates and then delegates, or from bind on an existing tree. bind looks up
 * the seven views in a fixed order, and the constructor stores them in final fields. getRoot()
 * returns the root already typed as LinearLayout.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.PullDownView;

public final class ActivityMyMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMessageText;

  @NonNull
  public final RelativeLayout layoutOpenNotify;

  /**
   * Declared as PullDownView, so the view at R.id.message_listview must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final PullDownView messageListview;

  /**
   * The field name follows the layout ID R.id.messsage_titlebar; bind finds the view by that ID,
   * not by the field name, so renaming the field alone leaves the lookup unchanged.
   */
  @NonNull
  public final TextView messsageTitlebar;

  @NonNull
  public final TextView textUnreadMessage;

  @NonNull
  public final TextView tvOpenNotify;

  @NonNull
  public final RelativeLayout viewMessage;

  private ActivityMyMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMessageText, @NonNull RelativeLayout layoutOpenNotify,
      @NonNull PullDownView messageListview, @NonNull TextView messsageTitlebar,
      @NonNull TextView textUnreadMessage, @NonNull TextView tvOpenNotify,
      @NonNull RelativeLayout viewMessage) {
    this.rootView = rootView;
    this.btnMessageText = btnMessageText;
    this.layoutOpenNotify = layoutOpenNotify;
    this.messageListview = messageListview;
    this.messsageTitlebar = messsageTitlebar;
    this.textUnreadMessage = textUnreadMessage;
    this.tvOpenNotify = tvOpenNotify;
    this.viewMessage = viewMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root then carries no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching is done only by the addView below, which
    // dereferences parent and so requires one when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMessageListBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the throw below, leaving id on the view that
    // was missing.
    missingId: {
      id = R.id.btn_message_text;
      TextView btnMessageText = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageText == null) {
        break missingId;
      }

      id = R.id.layout_open_notify;
      RelativeLayout layoutOpenNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenNotify == null) {
        break missingId;
      }

      id = R.id.message_listview;
      // As with each lookup here, the result is assigned to its declared type, so a view with the
      // right ID but the wrong class throws ClassCastException instead of taking the missing-ID
      // path.
      PullDownView messageListview = ViewBindings.findChildViewById(rootView, id);
      if (messageListview == null) {
        break missingId;
      }

      id = R.id.messsage_titlebar;
      TextView messsageTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (messsageTitlebar == null) {
        break missingId;
      }

      id = R.id.text_unread_message;
      TextView textUnreadMessage = ViewBindings.findChildViewById(rootView, id);
      if (textUnreadMessage == null) {
        break missingId;
      }

      id = R.id.tv_open_notify;
      TextView tvOpenNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNotify == null) {
        break missingId;
      }

      id = R.id.view_message;
      RelativeLayout viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      // All seven views were found when control reaches here; the root cast assumes a LinearLayout
      // root.
      return new ActivityMyMessageListBinding((LinearLayout) rootView, btnMessageText,
          layoutOpenNotify, messageListview, messsageTitlebar, textUnreadMessage, tvOpenNotify,
          viewMessage);
    }
    // Resolves the saved int ID to its resource name; e.g. a missing view_message, the last one
    // checked, yields a name ending in id/view_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
