/*
 * Binds the dialog_fetal_heart_menu layout: an up-arrow ImageView and a ListView are looked up
 * under the LinearLayout root. The root itself is kept a second time as layoutMenu. The inflate
 * overloads feed bind, and bind throws with the missing id's resource name if either child is
 * absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogFetalHeartMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFetalheartArrowUp;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final ListView lvMenu;

  private DialogFetalHeartMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFetalheartArrowUp, @NonNull LinearLayout layoutMenu,
      @NonNull ListView lvMenu) {
    this.rootView = rootView;
    this.ivFetalheartArrowUp = ivFetalheartArrowUp;
    this.layoutMenu = layoutMenu;
    this.lvMenu = lvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFetalHeartMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFetalHeartMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params; attaching is done by addView
    // below, and only when asked.
    View root = inflater.inflate(R.layout.dialog_fetal_heart_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFetalHeartMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // A break jumps past the return to the throw, with id naming the lookup that failed. For
    // example, a missing lv_menu leaves id as R.id.lv_menu.
    missingId: {
      id = R.id.iv_fetalheart_arrow_up;
      ImageView ivFetalheartArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivFetalheartArrowUp == null) {
        break missingId;
      }

      // layoutMenu is the same object as rootView, not a looked-up child, so it needs no null
      // check but requires a LinearLayout root.
      LinearLayout layoutMenu = (LinearLayout) rootView;

      id = R.id.lv_menu;
      ListView lvMenu = ViewBindings.findChildViewById(rootView, id);
      if (lvMenu == null) {
        break missingId;
      }

      return new DialogFetalHeartMenuBinding((LinearLayout) rootView, ivFetalheartArrowUp,
          layoutMenu, lvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
