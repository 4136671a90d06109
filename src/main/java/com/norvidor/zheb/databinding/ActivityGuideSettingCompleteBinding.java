/*
 * Binds the activity_guide_setting_complete layout, a LinearLayout root with one required child
 * view, sure, either by inflating the layout or by wrapping an existing tree through bind.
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

public final class ActivityGuideSettingCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sure;

  private ActivityGuideSettingCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sure) {
    this.rootView = rootView;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideSettingCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideSettingCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given; the parent only supplies layout params, and
    // the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide_setting_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideSettingCompleteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // sure is the only lookup, so whenever the exception below is thrown, id is R.id.sure.
      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another type throws ClassCastException.
      return new ActivityGuideSettingCompleteBinding((LinearLayout) rootView, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
