/*
 * Binds the four child views of R.layout.main_specail_service_menu_item to typed fields on a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind looks up each child
 * by id, throws at the first one that is missing, and otherwise builds the binding through the
 * private constructor.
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

public final class MainSpecailServiceMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuDesc;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final RelativeLayout specailMenuItem;

  private MainSpecailServiceMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView menuDesc, @NonNull ImageView menuIcon, @NonNull TextView menuName,
      @NonNull RelativeLayout specailMenuItem) {
    this.rootView = rootView;
    this.menuDesc = menuDesc;
    this.menuIcon = menuIcon;
    this.menuName = menuName;
    this.specailMenuItem = specailMenuItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSpecailServiceMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSpecailServiceMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only shapes the root's layout params here. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_specail_service_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSpecailServiceMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break leaves id set to the lookup that failed. The return runs only when all four views
    // are found.
    missingId: {
      id = R.id.menu_desc;
      TextView menuDesc = ViewBindings.findChildViewById(rootView, id);
      if (menuDesc == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.specail_menu_item;
      RelativeLayout specailMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (specailMenuItem == null) {
        break missingId;
      }

      // The root is cast only after the lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new MainSpecailServiceMenuItemBinding((LinearLayout) rootView, menuDesc, menuIcon,
          menuName, specailMenuItem);
    }
    // Reached only through a break. getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
