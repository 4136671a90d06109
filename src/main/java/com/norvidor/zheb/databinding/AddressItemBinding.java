/*
 * Binds the address_item layout, a RelativeLayout root with five TextViews and one ImageView, each
 * found by id. inflate builds the view tree and feeds its root to bind. bind collects the six
 * children one after another, then calls the private constructor. If any id has no matching
 * descendant, bind throws instead of returning. The fields are final, so a holder stays tied to
 * the one view tree it was built from.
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

public final class AddressItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which meets the ViewBinding contract with the
   * narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressText;

  /**
   * Typed as TextView. A view of an unrelated type under btn_edit makes the assignment from the
   * generic lookup throw ClassCastException inside bind; the same holds for every field.
   */
  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView imageChoice;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView viewDefault;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private AddressItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView addressText,
      @NonNull TextView btnEdit, @NonNull ImageView imageChoice, @NonNull TextView mobileText,
      @NonNull TextView nameText, @NonNull TextView viewDefault) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.btnEdit = btnEdit;
    this.imageChoice = imageChoice;
    this.mobileText = mobileText;
    this.nameText = nameText;
    this.viewDefault = viewDefault;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root itself; the optional addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // Six lookups in this order: address_text, btn_edit, image_choice, mobile_text, name_text,
    // view_default. If mobile_text is absent, the first three succeed and id is left at
    // R.id.mobile_text. The last two are never searched.
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.image_choice;
      ImageView imageChoice = ViewBindings.findChildViewById(rootView, id);
      if (imageChoice == null) {
        break missingId;
      }

      id = R.id.mobile_text;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.view_default;
      TextView viewDefault = ViewBindings.findChildViewById(rootView, id);
      if (viewDefault == null) {
        break missingId;
      }

      return new AddressItemBinding((RelativeLayout) rootView, addressText, btnEdit, imageChoice,
          mobileText, nameText, viewDefault);
    }
    // getResources on the root reaches the app's resources, so the message shows the readable id
    // name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
