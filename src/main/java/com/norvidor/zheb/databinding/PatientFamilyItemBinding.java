/*
 * Binds patient_family_item, a RelativeLayout root holding a required TextView, familyName, and a
 * required CheckBox, itemCheckbox. inflate produces the root detached, adds it to a parent only on
 * request, and passes it to bind. bind resolves familyName and then itemCheckbox, throwing on the
 * first one that is absent, so a successful binding never holds a null field.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class PatientFamilyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView familyName;

  @NonNull
  public final CheckBox itemCheckbox;

  private PatientFamilyItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView familyName,
      @NonNull CheckBox itemCheckbox) {
    this.rootView = rootView;
    this.familyName = familyName;
    this.itemCheckbox = itemCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientFamilyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientFamilyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the view joins parent only through the addView below, and
    // never twice.
    View root = inflater.inflate(R.layout.patient_family_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientFamilyItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a miss can be reported by name.
    int id;
    // A failed lookup exits this block to the throw below. Since familyName is checked first, a
    // layout missing both views reports family_name.
    missingId: {
      id = R.id.family_name;
      TextView familyName = ViewBindings.findChildViewById(rootView, id);
      if (familyName == null) {
        break missingId;
      }

      // The view found under this id is taken as a CheckBox, so the layout must declare it with a
      // compatible type.
      id = R.id.item_checkbox;
      CheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      // Created only after both children exist, with the root cast to RelativeLayout. A root of
      // any other type throws ClassCastException.
      return new PatientFamilyItemBinding((RelativeLayout) rootView, familyName, itemCheckbox);
    }
    // Resolves the id still held from the failed lookup into its name, so the exception says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
