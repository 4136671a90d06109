/*
 * Binds pay_use_state, a LinearLayout root whose one required child is an included title bar. That
 * child is wrapped in its own CommonTitlebarBinding and exposed as the titlebar field. inflate
 * produces the root detached, optionally attaches it, and hands it to bind.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class PayUseStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitlebarBinding titlebar;

  private PayUseStateBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitlebarBinding titlebar) {
    this.rootView = rootView;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayUseStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayUseStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_use_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayUseStateBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a miss can be reported by name.
    int id;
    missingId: {
      id = R.id.titlebar;
      // Found as a plain View because only its presence is checked here; its typed wrapping
      // happens in the nested bind below.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // The title bar's own children are resolved by CommonTitlebarBinding.bind, and its result
      // becomes this binding's titlebar field.
      CommonTitlebarBinding binding_titlebar = CommonTitlebarBinding.bind(titlebar);

      // Returned only when the title bar was found and bound. The root must be a LinearLayout for
      // the cast to succeed.
      return new PayUseStateBinding((LinearLayout) rootView, binding_titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
