/*
 * Wraps a comment-item layout, a LinearLayout root holding a content LinearLayout and two
 * TextViews, in a holder with direct field access. inflate creates the views and hands the root to
 * bind. bind resolves the three children in order and throws on the first one it cannot find, so a
 * returned holder always has every field set.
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

public final class LayoutFamilyCircleCommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvCommend;

  @NonNull
  public final TextView tvName;

  private LayoutFamilyCircleCommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvCommend, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvCommend = tvCommend;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyCircleCommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyCircleCommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and attaching happens below, so attachToParent true
    // with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.layout_family_circle_commend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyCircleCommendItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A null from any lookup breaks here to the throw with id still set to that lookup's id. If
    // layout_content is missing, tv_commend and tv_name are never looked up and the message names
    // layout_content.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_commend;
      TextView tvCommend = ViewBindings.findChildViewById(rootView, id);
      if (tvCommend == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, else it throws ClassCastException.
      return new LayoutFamilyCircleCommendItemBinding((LinearLayout) rootView, layoutContent,
          tvCommend, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
