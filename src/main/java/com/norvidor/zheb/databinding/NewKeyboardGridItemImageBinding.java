/*
 * Binds new_keyboard_grid_item_image, a RelativeLayout root whose one required child is the
 * AppCompatImageView exposed as delete. inflate creates the root detached, adds it to a parent
 * only on request, and delegates to bind. bind either returns a complete binding or throws, naming
 * the missing id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class NewKeyboardGridItemImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView delete;

  private NewKeyboardGridItemImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView delete) {
    this.rootView = rootView;
    this.delete = delete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewKeyboardGridItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewKeyboardGridItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false leaves the addView call below as the only way the view joins the
    // parent.
    View root = inflater.inflate(R.layout.new_keyboard_grid_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewKeyboardGridItemImageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a miss can be reported by name.
    int id;
    // With a single lookup, breaking out here always means delete was absent, and id still holds
    // R.id.delete for the message below.
    missingId: {
      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // Reached only after delete was found. The root must also be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new NewKeyboardGridItemImageBinding((RelativeLayout) rootView, delete);
    }
    // getResourceName turns the id into its readable name, so the NullPointerException names the
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
