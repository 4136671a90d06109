/*
 * Binds the comm_window_dialog layout to six required children: two TextViews, two Buttons and two
 * LinearLayouts, held next to the LinearLayout root. inflate creates the tree from the resource,
 * optionally adds it to a parent, and calls bind. bind finds each child by id and constructs the
 * binding only once all six are present; the first absent one ends the search with an exception
 * naming it. The fields are final, so one binding stays tied to one inflated tree.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class CommWindowDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id lookup and stored apart from rootView, so it and getRoot's result are kept as
   * separate fields.
   */
  @NonNull
  public final LinearLayout commWindowRoot;

  /**
   * The numeric suffixes in these four names follow the view ids as written in the layout, e.g.
   * versionupdate_dialog_title_tv_33.
   */
  @NonNull
  public final TextView versionupdateDialogContentTv26;

  @NonNull
  public final Button versionupdateDialogNotupdateBtn26;

  @NonNull
  public final TextView versionupdateDialogTitleTv33;

  @NonNull
  public final Button versionupdateDialogUpdateBtn26;

  @NonNull
  public final LinearLayout windowdialogRootlayout;

  private CommWindowDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commWindowRoot, @NonNull TextView versionupdateDialogContentTv26,
      @NonNull Button versionupdateDialogNotupdateBtn26,
      @NonNull TextView versionupdateDialogTitleTv33,
      @NonNull Button versionupdateDialogUpdateBtn26, @NonNull LinearLayout windowdialogRootlayout) {
    this.rootView = rootView;
    this.commWindowRoot = commWindowRoot;
    this.versionupdateDialogContentTv26 = versionupdateDialogContentTv26;
    this.versionupdateDialogNotupdateBtn26 = versionupdateDialogNotupdateBtn26;
    this.versionupdateDialogTitleTv33 = versionupdateDialogTitleTv33;
    this.versionupdateDialogUpdateBtn26 = versionupdateDialogUpdateBtn26;
    this.windowdialogRootlayout = windowdialogRootlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommWindowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommWindowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent, but it is not added here; the addView below does
    // that only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.comm_window_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommWindowDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is comm_window_root, the four versionupdate views, then
    // windowdialog_rootlayout. A null result breaks out with id still holding the failing view's
    // id. For example, if versionupdate_dialog_notupdate_btn_26 is missing, the first two lookups
    // succeed, and the exception names that button without the remaining three being searched.
    missingId: {
      id = R.id.comm_window_root;
      LinearLayout commWindowRoot = ViewBindings.findChildViewById(rootView, id);
      if (commWindowRoot == null) {
        break missingId;
      }

      id = R.id.versionupdate_dialog_content_tv_26;
      TextView versionupdateDialogContentTv26 = ViewBindings.findChildViewById(rootView, id);
      if (versionupdateDialogContentTv26 == null) {
        break missingId;
      }

      id = R.id.versionupdate_dialog_notupdate_btn_26;
      Button versionupdateDialogNotupdateBtn26 = ViewBindings.findChildViewById(rootView, id);
      if (versionupdateDialogNotupdateBtn26 == null) {
        break missingId;
      }

      id = R.id.versionupdate_dialog_title_tv_33;
      TextView versionupdateDialogTitleTv33 = ViewBindings.findChildViewById(rootView, id);
      if (versionupdateDialogTitleTv33 == null) {
        break missingId;
      }

      id = R.id.versionupdate_dialog_update_btn_26;
      Button versionupdateDialogUpdateBtn26 = ViewBindings.findChildViewById(rootView, id);
      if (versionupdateDialogUpdateBtn26 == null) {
        break missingId;
      }

      id = R.id.windowdialog_rootlayout;
      LinearLayout windowdialogRootlayout = ViewBindings.findChildViewById(rootView, id);
      if (windowdialogRootlayout == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. The cast demands a LinearLayout root
      // and throws a ClassCastException otherwise.
      return new CommWindowDialogBinding((LinearLayout) rootView, commWindowRoot,
          versionupdateDialogContentTv26, versionupdateDialogNotupdateBtn26,
          versionupdateDialogTitleTv33, versionupdateDialogUpdateBtn26, windowdialogRootlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
