/*
 * Binds the claims_modify_message layout, whose root is a LinearLayout, to nine required child
 * views. These are two ImageViews, four TextViews, an EditText, a nested LinearLayout and a
 * RelativeLayout. inflate creates the tree and, if asked, adds it to the given parent before
 * delegating to bind. bind resolves every child by resource id and builds the binding only when
 * all of them exist. The public final fields then give callers direct, cast-free access for the
 * life of the binding. The fields never change after construction, so a binding always points at
 * one fixed view tree.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ClaimsModifyMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearData;

  @NonNull
  public final ImageView commBack;

  @NonNull
  public final TextView commTitle;

  /**
   * Typed as EditText rather than TextView, so callers can use editing methods on it without a
   * cast.
   */
  @NonNull
  public final EditText editMessage;

  /**
   * A nested container inside the root, not the root itself; the root is only reachable through
   * getRoot.
   */
  @NonNull
  public final LinearLayout homePhotographUploading;

  @NonNull
  public final TextView saveMessgae;

  @NonNull
  public final TextView selectTime;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final TextView tvTips;

  private ClaimsModifyMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearData, @NonNull ImageView commBack, @NonNull TextView commTitle,
      @NonNull EditText editMessage, @NonNull LinearLayout homePhotographUploading,
      @NonNull TextView saveMessgae, @NonNull TextView selectTime,
      @NonNull RelativeLayout titlebar, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clearData = clearData;
    this.commBack = commBack;
    this.commTitle = commTitle;
    this.editMessage = editMessage;
    this.homePhotographUploading = homePhotographUploading;
    this.saveMessgae = saveMessgae;
    this.selectTime = selectTime;
    this.titlebar = titlebar;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimsModifyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimsModifyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to derive the root's layout params; the false
    // argument defers adding, which happens just below and only on request. Calling this with
    // attachToParent true and a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.claims_modify_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimsModifyMessageBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order, and the first one that returns null leaves the block
    // with id set to that view. For example, if edit_message is absent, clear_data, comm_back and
    // comm_title resolve, id holds edit_message, and the last five views are never searched.
    missingId: {
      id = R.id.clear_data;
      ImageView clearData = ViewBindings.findChildViewById(rootView, id);
      if (clearData == null) {
        break missingId;
      }

      id = R.id.comm_back;
      ImageView commBack = ViewBindings.findChildViewById(rootView, id);
      if (commBack == null) {
        break missingId;
      }

      id = R.id.comm_title;
      TextView commTitle = ViewBindings.findChildViewById(rootView, id);
      if (commTitle == null) {
        break missingId;
      }

      id = R.id.edit_message;
      EditText editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.home_photograph_uploading;
      LinearLayout homePhotographUploading = ViewBindings.findChildViewById(rootView, id);
      if (homePhotographUploading == null) {
        break missingId;
      }

      id = R.id.save_messgae;
      TextView saveMessgae = ViewBindings.findChildViewById(rootView, id);
      if (saveMessgae == null) {
        break missingId;
      }

      id = R.id.select_time;
      TextView selectTime = ViewBindings.findChildViewById(rootView, id);
      if (selectTime == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root cast fails with a
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ClaimsModifyMessageBinding((LinearLayout) rootView, clearData, commBack,
          commTitle, editMessage, homePhotographUploading, saveMessgae, selectTime, titlebar,
          tvTips);
    }
    // getResourceName turns the numeric id back into its full resource name, so the exception text
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
