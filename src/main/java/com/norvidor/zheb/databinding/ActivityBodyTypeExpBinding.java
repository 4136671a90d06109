/*
 * Binds the body type explanation layout, whose root is a RelativeLayout, to typed final fields:
 * an inner RelativeLayout, an icon RecyclerView, a LinearLayout with the id top, and two text
 * views. Instances come from inflate, which delegates to bind, or from bind directly on an
 * inflated root. bind checks every id and throws on the first absent one, so a constructed object
 * never holds a null field.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityBodyTypeExpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBodytypeExp;

  @NonNull
  public final RecyclerView rvBodytypeIcon;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvBodyType;

  @NonNull
  public final TextView tvExp;

  /**
   * Private, so every instance has passed the lookups in bind first.
   */
  private ActivityBodyTypeExpBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBodytypeExp, @NonNull RecyclerView rvBodytypeIcon,
      @NonNull LinearLayout top, @NonNull TextView tvBodyType, @NonNull TextView tvExp) {
    this.rootView = rootView;
    this.rlBodytypeExp = rlBodytypeExp;
    this.rvBodytypeIcon = rvBodytypeIcon;
    this.top = top;
    this.tvBodyType = tvBodyType;
    this.tvExp = tvExp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyTypeExpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyTypeExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets matching layout params; attaching is a separate step
    // that requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_body_type_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyTypeExpBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early
    int id;
    // Lookups run in field order, and the first null leaves the block; for example, a missing
    // rv_bodytype_icon is reported even if top is also missing.
    missingId: {
      id = R.id.rl_bodytype_exp;
      RelativeLayout rlBodytypeExp = ViewBindings.findChildViewById(rootView, id);
      if (rlBodytypeExp == null) {
        break missingId;
      }

      id = R.id.rv_bodytype_icon;
      RecyclerView rvBodytypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvBodytypeIcon == null) {
        break missingId;
      }

      id = R.id.top;
      // The field keeps the layout id as its name, so it is top here and not a longer form.
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_body_type;
      TextView tvBodyType = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyType == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout root is of
      // another type.
      return new ActivityBodyTypeExpBinding((RelativeLayout) rootView, rlBodytypeExp,
          rvBodytypeIcon, top, tvBodyType, tvExp);
    }
    // Converting id to its resource name makes the exception name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
