/*
 * Binds the views of the organization dialog layout: a title, a clearable name field, a
 * RecyclerView, a save-message text and a title bar, all under a ConstraintLayout root. inflate
 * builds the tree from R.layout.dialog_orgnization and passes it to bind. bind checks the five ids
 * in order, throws a NullPointerException naming the first missing one, and otherwise returns a
 * binding with final fields.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ClearableEditText;

public final class DialogOrgnizationBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; another top element throws a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the project's library widget type, so the element with this id in the layout must be a
   * TextDrawableView.
   */
  @NonNull
  public final TextDrawableView commTitle;

  @NonNull
  public final ClearableEditText edtOrganizationName;

  /**
   * Holds only the view; bind sets no adapter or layout manager, so the caller must set both
   * before any item can appear.
   */
  @NonNull
  public final RecyclerView rvOrganization;

  @NonNull
  public final TextView saveMessgae;

  /**
   * Kept as a plain View, so callers need a cast to use any subclass methods on the title bar.
   */
  @NonNull
  public final View titlebar;

  private DialogOrgnizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextDrawableView commTitle, @NonNull ClearableEditText edtOrganizationName,
      @NonNull RecyclerView rvOrganization, @NonNull TextView saveMessgae,
      @NonNull View titlebar) {
    this.rootView = rootView;
    this.commTitle = commTitle;
    this.edtOrganizationName = edtOrganizationName;
    this.rvOrganization = rvOrganization;
    this.saveMessgae = saveMessgae;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrgnizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrgnizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflated root, not the parent, comes back; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_orgnization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrgnizationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run comm_title, edt_organization_name, rv_organization, save_messgae, titlebar; id
    // holds the one that failed. Example: a layout with no rv_organization makes the exception
    // name that id.
    missingId: {
      id = R.id.comm_title;
      TextDrawableView commTitle = ViewBindings.findChildViewById(rootView, id);
      if (commTitle == null) {
        break missingId;
      }

      id = R.id.edt_organization_name;
      ClearableEditText edtOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (edtOrganizationName == null) {
        break missingId;
      }

      id = R.id.rv_organization;
      RecyclerView rvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (rvOrganization == null) {
        break missingId;
      }

      id = R.id.save_messgae;
      TextView saveMessgae = ViewBindings.findChildViewById(rootView, id);
      if (saveMessgae == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      return new DialogOrgnizationBinding((ConstraintLayout) rootView, commTitle,
          edtOrganizationName, rvOrganization, saveMessgae, titlebar);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
