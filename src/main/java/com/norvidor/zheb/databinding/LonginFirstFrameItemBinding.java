/*
 * Holds the two views of one longin_first_frame_item row, a TextView and an ImageView under a
 * RelativeLayout root. Inflating and binding follow one path: inflate builds the layout detached,
 * optionally adds it to the parent, and then bind finds each child by id in a fixed order and
 * fails on the first one absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LonginFirstFrameItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountContext;

  @NonNull
  public final ImageView clearnAccout;

  private LonginFirstFrameItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountContext, @NonNull ImageView clearnAccout) {
    this.rootView = rootView;
    this.accountContext = accountContext;
    this.clearnAccout = clearnAccout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LonginFirstFrameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LonginFirstFrameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters; passing null, as the one-argument overload
    // does, leaves the root without them.
    View root = inflater.inflate(R.layout.longin_first_frame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LonginFirstFrameItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run account_context first, then clearn_accout. If both are absent, only
    // account_context is reported, because the first null breaks out.
    missingId: {
      id = R.id.account_context;
      TextView accountContext = ViewBindings.findChildViewById(rootView, id);
      if (accountContext == null) {
        break missingId;
      }

      id = R.id.clearn_accout;
      ImageView clearnAccout = ViewBindings.findChildViewById(rootView, id);
      if (clearnAccout == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast requires the inflated root to be a
      // RelativeLayout.
      return new LonginFirstFrameItemBinding((RelativeLayout) rootView, accountContext,
          clearnAccout);
    }
    // getResourceName gives the package:type/entry form, so a missing clearn_accout yields a
    // message ending in id/clearn_accout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
