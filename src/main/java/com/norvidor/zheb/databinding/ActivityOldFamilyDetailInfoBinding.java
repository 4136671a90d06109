/*
 * Gives typed access to the activity_old_family_detail_info layout: its LinearLayout root, a
 * Button and a RecyclerView. Every inflate path ends in bind. bind needs both ids under the root
 * and throws a NullPointerException naming the first one missing, checking btn_delete_family
 * before recyclerview.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityOldFamilyDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteFamily;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityOldFamilyDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeleteFamily, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.btnDeleteFamily = btnDeleteFamily;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldFamilyDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldFamilyDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply the layout params while the
    // layout's own root is returned; addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_old_family_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldFamilyDetailInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the failed lookup for the error message after a break out of the labeled
    // block.
    int id;
    missingId: {
      id = R.id.btn_delete_family;
      Button btnDeleteFamily = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFamily == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even though both children were found.
      return new ActivityOldFamilyDetailInfoBinding((LinearLayout) rootView, btnDeleteFamily,
          recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
