/*
 * Wraps the activity_unread_familylist layout so callers reach its RelativeLayout root, the
 * layoutEmpty LinearLayout and the listUnreadFamilymsglist ListView as typed fields. Both inflate
 * overloads funnel into bind, the only caller of the private constructor, so every instance holds
 * all three views.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityUnreadFamilylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ListView listUnreadFamilymsglist;

  private ActivityUnreadFamilylistBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutEmpty, @NonNull ListView listUnreadFamilymsglist) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.listUnreadFamilymsglist = listUnreadFamilymsglist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnreadFamilylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnreadFamilylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root receives layout parameters suited to it; attaching is left
    // to addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_unread_familylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnreadFamilylistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores its id before looking up, so after a break id names the view not found; if
    // both are absent, layout_empty is reported because it is checked first.
    missingId: {
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.list_unread_familymsglist;
      ListView listUnreadFamilymsglist = ViewBindings.findChildViewById(rootView, id);
      if (listUnreadFamilymsglist == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new ActivityUnreadFamilylistBinding((RelativeLayout) rootView, layoutEmpty,
          listUnreadFamilymsglist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
