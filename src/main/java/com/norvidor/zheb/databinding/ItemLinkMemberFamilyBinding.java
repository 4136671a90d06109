/*
 * Gives typed access to the CardView root and four child views of the item_link_member_family
 * layout. Both inflate overloads build the view tree and pass it to bind. bind looks each child up
 * by ID in a fixed order and creates the instance only when all four exist; otherwise it throws.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.LinkMemberItemView;

public final class ItemLinkMemberFamilyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView itemDelete;

  @NonNull
  public final LinkMemberItemView lmItem;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlMenu;

  /**
   * Private, so instances come only from bind, after every view was found.
   */
  private ItemLinkMemberFamilyBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView itemDelete, @NonNull LinkMemberItemView lmItem,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlMenu) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.lmItem = lmItem;
    this.rlContent = rlContent;
    this.rlMenu = rlMenu;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkMemberFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkMemberFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the item root itself, and parent only supplies
    // layout params. Attaching is then done by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_link_member_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkMemberFamilyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    // A failed check breaks out of this block and skips the constructor, with id still set to that
    // lookup. For example, if lm_item is missing, rl_content and rl_menu are never searched and
    // the error names lm_item.
    missingId: {
      id = R.id.item_delete;
      AppCompatTextView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.lm_item;
      LinkMemberItemView lmItem = ViewBindings.findChildViewById(rootView, id);
      if (lmItem == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_menu;
      RelativeLayout rlMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CardView, else it throws ClassCastException.
      return new ItemLinkMemberFamilyBinding((CardView) rootView, itemDelete, lmItem, rlContent,
          rlMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
