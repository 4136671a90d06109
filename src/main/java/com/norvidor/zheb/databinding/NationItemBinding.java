/*
 * Wraps the nation_item layout. inflate builds its tree and passes the root to bind. bind finds
 * the single text view nation_name under a RelativeLayout root, or throws naming that id if it is
 * absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class NationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nationName;

  private NationItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView nationName) {
    this.rootView = rootView;
    this.nationName = nationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, addView attaches the
    // tree, so a non-null parent is needed then.
    View root = inflater.inflate(R.layout.nation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NationItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Only one id is checked here, so the error message can only ever name nation_name.
      id = R.id.nation_name;
      TextView nationName = ViewBindings.findChildViewById(rootView, id);
      if (nationName == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException.
      return new NationItemBinding((RelativeLayout) rootView, nationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
