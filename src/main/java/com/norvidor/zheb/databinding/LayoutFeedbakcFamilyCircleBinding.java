/*
 * Binds the layout_feedbakc_family_circle layout, a RelativeLayout root holding one text view, to
 * a typed field. Both inflate overloads inflate the layout and hand its root to bind. bind finds
 * the text view by id or throws a NullPointerException naming that id.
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

public final class LayoutFeedbakcFamilyCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFamilyCirlceFeedback;

  private LayoutFeedbakcFamilyCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFamilyCirlceFeedback) {
    this.rootView = rootView;
    this.tvFamilyCirlceFeedback = tvFamilyCirlceFeedback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbakcFamilyCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbakcFamilyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so a non-null parent can still supply layout parameters;
    // attaching follows only when asked, and asking with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_feedbakc_family_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbakcFamilyCircleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_family_cirlce_feedback;
      TextView tvFamilyCirlceFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyCirlceFeedback == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, else ClassCastException is
      // thrown.
      return new LayoutFeedbakcFamilyCircleBinding((RelativeLayout) rootView,
          tvFamilyCirlceFeedback);
    }
    // Reached only when the single lookup returned null, so id is always tv_family_cirlce_feedback
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
