/*
 * Gives typed access to the single required EditText, edit_share_desc, of the
 * activity_share_familycircle layout, whose root is a ScrollView. inflate builds the tree and
 * passes it to bind, which returns a binding or throws a NullPointerException naming
 * edit_share_desc when that view is absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityShareFamilycircleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText editShareDesc;

  private ActivityShareFamilycircleBinding(@NonNull ScrollView rootView,
      @NonNull EditText editShareDesc) {
    this.rootView = rootView;
    this.editShareDesc = editShareDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareFamilycircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareFamilycircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so bind receives the ScrollView root rather than parent; a null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_share_familycircle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareFamilycircleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.edit_share_desc;
      EditText editShareDesc = ViewBindings.findChildViewById(rootView, id);
      if (editShareDesc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new ActivityShareFamilycircleBinding((ScrollView) rootView, editShareDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
