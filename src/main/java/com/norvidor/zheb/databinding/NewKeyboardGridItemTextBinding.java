/*
 * Binds new_keyboard_grid_item_text, a RelativeLayout root with one required TextView exposed as
 * text. inflate and bind follow the same path: the view is inflated detached, optionally attached,
 * and its child is then looked up. A missing child raises an exception that names its id instead
 * of returning a partial binding.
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

public final class NewKeyboardGridItemTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView text;

  private NewKeyboardGridItemTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewKeyboardGridItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewKeyboardGridItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so adding it to parent happens only through the
    // explicit branch below.
    View root = inflater.inflate(R.layout.new_keyboard_grid_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewKeyboardGridItemTextBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a miss can be reported by name.
    int id;
    // If text is not among the root's descendants, control jumps past the return to the throw
    // below, with id still set to R.id.text.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Requires a RelativeLayout root as well as a found text view; any other root type fails
      // this cast.
      return new NewKeyboardGridItemTextBinding((RelativeLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
