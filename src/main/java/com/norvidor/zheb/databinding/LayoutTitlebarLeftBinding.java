/*
 * Binds the left-side title bar layout: a RelativeLayout root containing the LinearLayout
 * layout_titlebar_back_area, the ImageView tv_titlebar_back and the TextView tv_titlebar_title.
 * inflate builds the view tree and passes it to bind. bind looks up the three children, reuses the
 * root as layoutTitlebarNew and throws a NullPointerException naming the first missing id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutTitlebarLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutTitlebarBackArea;

  /**
   * This holds the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutTitlebarNew;

  /**
   * This field is typed ImageView, matching the lookup in bind, so only ImageView methods are
   * available on it.
   */
  @NonNull
  public final ImageView tvTitlebarBack;

  @NonNull
  public final TextView tvTitlebarTitle;

  private LayoutTitlebarLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutTitlebarBackArea, @NonNull RelativeLayout layoutTitlebarNew,
      @NonNull ImageView tvTitlebarBack, @NonNull TextView tvTitlebarTitle) {
    this.rootView = rootView;
    this.layoutTitlebarBackArea = layoutTitlebarBackArea;
    this.layoutTitlebarNew = layoutTitlebarNew;
    this.tvTitlebarBack = tvTitlebarBack;
    this.tvTitlebarTitle = tvTitlebarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlebarLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlebarLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_titlebar_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlebarLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_titlebar_back_area;
      LinearLayout layoutTitlebarBackArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebarBackArea == null) {
        break missingId;
      }

      // The root needs no lookup, so this step cannot fail. It sits between lookups while id still
      // holds R.id.layout_titlebar_back_area, which has no effect because no break follows it
      // directly.
      RelativeLayout layoutTitlebarNew = (RelativeLayout) rootView;

      id = R.id.tv_titlebar_back;
      ImageView tvTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarBack == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_title;
      TextView tvTitlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarTitle == null) {
        break missingId;
      }

      return new LayoutTitlebarLeftBinding((RelativeLayout) rootView, layoutTitlebarBackArea,
          layoutTitlebarNew, tvTitlebarBack, tvTitlebarTitle);
    }
    // This is reached only through a break. For example, with tv_titlebar_title missing, id was
    // last set to R.id.tv_titlebar_title and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
