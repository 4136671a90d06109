/*
 * Gives typed access to the nine required views of the activity_new_address layout: three EditText
 * fields, four TextView views, a CheckBox and a LinearLayout. inflate creates the layout and
 * passes the root to bind. bind resolves each view by id in a fixed sequence and either returns a
 * complete binding or throws, naming the first absent view. Apart from the final view references
 * no state is kept, and nothing here reads or writes the views' contents.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityNewAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  /**
   * Typed as TextView. The lookup in bind assigns the found view to this type, so the layout
   * element must be a TextView or a subclass of it, or the assignment throws ClassCastException.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final CheckBox checkboxDefault;

  @NonNull
  public final LinearLayout defaultAddress;

  @NonNull
  public final TextView famliyName;

  @NonNull
  public final EditText mobileText;

  @NonNull
  public final EditText nameText;

  @NonNull
  public final TextView selectFamily;

  @NonNull
  public final EditText streetText;

  /**
   * Only bind calls this, after all nine lookups have succeeded, so every field is non-null as the
   * annotations state.
   */
  private ActivityNewAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText,
      @NonNull TextView btnOk, @NonNull CheckBox checkboxDefault,
      @NonNull LinearLayout defaultAddress, @NonNull TextView famliyName,
      @NonNull EditText mobileText, @NonNull EditText nameText, @NonNull TextView selectFamily,
      @NonNull EditText streetText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.btnOk = btnOk;
    this.checkboxDefault = checkboxDefault;
    this.defaultAddress = defaultAddress;
    this.famliyName = famliyName;
    this.mobileText = mobileText;
    this.nameText = nameText;
    this.selectFamily = selectFamily;
    this.streetText = streetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root is left unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, never by the inflater, so bind always sees the layout
    // root.
    View root = inflater.inflate(R.layout.activity_new_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAddressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs: a failed lookup breaks out with id still set to that
    // view's id. For example, if checkbox_default is absent, addressText and btnOk are found, the
    // third lookup breaks, and the message names checkbox_default.
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.checkbox_default;
      CheckBox checkboxDefault = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDefault == null) {
        break missingId;
      }

      id = R.id.default_address;
      LinearLayout defaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddress == null) {
        break missingId;
      }

      id = R.id.famliy_name;
      TextView famliyName = ViewBindings.findChildViewById(rootView, id);
      if (famliyName == null) {
        break missingId;
      }

      id = R.id.mobile_text;
      EditText mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.name_text;
      EditText nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.select_family;
      TextView selectFamily = ViewBindings.findChildViewById(rootView, id);
      if (selectFamily == null) {
        break missingId;
      }

      id = R.id.street_text;
      EditText streetText = ViewBindings.findChildViewById(rootView, id);
      if (streetText == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root cast requires the layout's top element
      // to be a LinearLayout.
      return new ActivityNewAddressBinding((LinearLayout) rootView, addressText, btnOk,
          checkboxDefault, defaultAddress, famliyName, mobileText, nameText, selectFamily,
          streetText);
    }
    // The resource name is appended to the NullPointerException message, so the failure points at
    // the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
