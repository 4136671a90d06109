/*
 * Wraps the search_herb_list_item layout, whose LinearLayout root holds two TextViews, alias_name
 * and herb_name. Callers inflate it or bind an existing row view. bind returns a binding only if
 * both TextViews exist; otherwise it throws a NullPointerException with the missing id's resource
 * name.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class SearchHerbListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aliasName;

  @NonNull
  public final TextView herbName;

  private SearchHerbListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView aliasName,
      @NonNull TextView herbName) {
    this.rootView = rootView;
    this.aliasName = aliasName;
    this.herbName = herbName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHerbListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHerbListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to addView, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_herb_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHerbListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // alias_name is checked first, so if both views are absent the message reports alias_name.
      id = R.id.alias_name;
      TextView aliasName = ViewBindings.findChildViewById(rootView, id);
      if (aliasName == null) {
        break missingId;
      }

      id = R.id.herb_name;
      TextView herbName = ViewBindings.findChildViewById(rootView, id);
      if (herbName == null) {
        break missingId;
      }

      // Arguments go in constructor order, alias before herb; swapping them would wire each field
      // to the other TextView.
      return new SearchHerbListItemBinding((LinearLayout) rootView, aliasName, herbName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
