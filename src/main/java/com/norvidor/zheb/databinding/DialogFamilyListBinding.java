/*
 * Binds the dialog_family_list layout, a ScrollView root containing a ListViewWithSrollView and a
 * close TextView, to typed fields. inflate builds the tree and passes it to bind, which requires
 * both ids before building the binding. getRoot then returns the ScrollView.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ListViewWithSrollView;

public final class DialogFamilyListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as ListViewWithSrollView; a view of another class under lv_family_list fails the cast on
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final ListViewWithSrollView lvFamilyList;

  @NonNull
  public final TextView tvClose;

  private DialogFamilyListBinding(@NonNull ScrollView rootView,
      @NonNull ListViewWithSrollView lvFamilyList, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.lvFamilyList = lvFamilyList;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the ScrollView root layout params for that parent without
    // attaching it; the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_family_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lv_family_list;
      ListViewWithSrollView lvFamilyList = ViewBindings.findChildViewById(rootView, id);
      if (lvFamilyList == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // If the list is found but tv_close is not, the message names tv_close; the ScrollView cast
      // must also match the layout's root element.
      return new DialogFamilyListBinding((ScrollView) rootView, lvFamilyList, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
