/*
 * Binds one global_search_all_item row: two text views, a ListViewWithSrollView and a bottom
 * separator view under a LinearLayout root. The inflate overloads load the layout and hand the
 * root to bind. bind resolves the four children in order and fails fast with an exception naming
 * the first one that is missing. Because bind accepts any view, it can also wrap a view that was
 * inflated earlier.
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
import com.norvidor.zheb.view.ListViewWithSrollView;

public final class GlobalSearchAllItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoMore;

  @NonNull
  public final TextView infoType;

  /**
   * The declared type must match the view in the layout; findChildViewById is generic, so a
   * different class would fail with ClassCastException at assignment rather than returning null.
   */
  @NonNull
  public final ListViewWithSrollView searchItemContent;

  @NonNull
  public final View viewBottomSep;

  private GlobalSearchAllItemBinding(@NonNull LinearLayout rootView, @NonNull TextView infoMore,
      @NonNull TextView infoType, @NonNull ListViewWithSrollView searchItemContent,
      @NonNull View viewBottomSep) {
    this.rootView = rootView;
    this.infoMore = infoMore;
    this.infoType = infoType;
    this.searchItemContent = searchItemContent;
    this.viewBottomSep = viewBottomSep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and attachToParent then decides whether root is added to parent;
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.global_search_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchAllItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a break happens the message reports the exact view that
    // was not found, in the order info_more, info_type, search_item_content, view_bottom_sep.
    missingId: {
      id = R.id.info_more;
      TextView infoMore = ViewBindings.findChildViewById(rootView, id);
      if (infoMore == null) {
        break missingId;
      }

      id = R.id.info_type;
      TextView infoType = ViewBindings.findChildViewById(rootView, id);
      if (infoType == null) {
        break missingId;
      }

      id = R.id.search_item_content;
      ListViewWithSrollView searchItemContent = ViewBindings.findChildViewById(rootView, id);
      if (searchItemContent == null) {
        break missingId;
      }

      id = R.id.view_bottom_sep;
      View viewBottomSep = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSep == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root cast assumes a LinearLayout.
      return new GlobalSearchAllItemBinding((LinearLayout) rootView, infoMore, infoType,
          searchItemContent, viewBottomSep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
