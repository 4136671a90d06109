/*
 * Gives typed access to the views of the activity_standby_activate layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up nine required child views by id in a fixed order and builds the binding only when every
 * lookup succeeds; otherwise it throws and names the first id it could not find. Every view field
 * is final and is set once in the private constructor, so a binding never holds a null view.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.zheb.R;

public final class ActivityStandbyActivateBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to RelativeLayout. getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutCvv2;

  @NonNull
  public final SecurityEditText suppActivateAffirmpassword;

  @NonNull
  public final EditText suppActivateMcno;

  @NonNull
  public final SecurityEditText suppActivatePassword;

  @NonNull
  public final EditText suppActivatePhonenumber;

  @NonNull
  public final EditText suppActivateSecuritCode;

  @NonNull
  public final Button suppActivateSubmitbtn;

  @NonNull
  public final TextView suppAttivateName;

  @NonNull
  public final View viewCvv2TopSep;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after all nine
   * lookups have returned non-null views.
   */
  private ActivityStandbyActivateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutCvv2, @NonNull SecurityEditText suppActivateAffirmpassword,
      @NonNull EditText suppActivateMcno, @NonNull SecurityEditText suppActivatePassword,
      @NonNull EditText suppActivatePhonenumber, @NonNull EditText suppActivateSecuritCode,
      @NonNull Button suppActivateSubmitbtn, @NonNull TextView suppAttivateName,
      @NonNull View viewCvv2TopSep) {
    this.rootView = rootView;
    this.layoutCvv2 = layoutCvv2;
    this.suppActivateAffirmpassword = suppActivateAffirmpassword;
    this.suppActivateMcno = suppActivateMcno;
    this.suppActivatePassword = suppActivatePassword;
    this.suppActivatePhonenumber = suppActivatePhonenumber;
    this.suppActivateSecuritCode = suppActivateSecuritCode;
    this.suppActivateSubmitbtn = suppActivateSubmitbtn;
    this.suppAttivateName = suppAttivateName;
    this.viewCvv2TopSep = viewCvv2TopSep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandbyActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout gets no layout params from a
    // container. The caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandbyActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true, inflate would return the
    // parent instead of the layout root, and bind would then search and cast the wrong view. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_standby_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandbyActivateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, while id still holds
    // the id that failed. findChildViewById searches the root's descendants but not the root
    // itself, and its result is cast to each local's declared type. A view of the wrong class
    // under a listed id therefore raises ClassCastException rather than the missing-view error.
    missingId: {
      id = R.id.layout_cvv2;
      RelativeLayout layoutCvv2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCvv2 == null) {
        break missingId;
      }

      id = R.id.supp_activate_affirmpassword;
      SecurityEditText suppActivateAffirmpassword = ViewBindings.findChildViewById(rootView, id);
      if (suppActivateAffirmpassword == null) {
        break missingId;
      }

      id = R.id.supp_activate_mcno;
      EditText suppActivateMcno = ViewBindings.findChildViewById(rootView, id);
      if (suppActivateMcno == null) {
        break missingId;
      }

      id = R.id.supp_activate_password;
      SecurityEditText suppActivatePassword = ViewBindings.findChildViewById(rootView, id);
      if (suppActivatePassword == null) {
        break missingId;
      }

      id = R.id.supp_activate_phonenumber;
      EditText suppActivatePhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (suppActivatePhonenumber == null) {
        break missingId;
      }

      id = R.id.supp_activate_securit_code;
      EditText suppActivateSecuritCode = ViewBindings.findChildViewById(rootView, id);
      if (suppActivateSecuritCode == null) {
        break missingId;
      }

      id = R.id.supp_activate_submitbtn;
      Button suppActivateSubmitbtn = ViewBindings.findChildViewById(rootView, id);
      if (suppActivateSubmitbtn == null) {
        break missingId;
      }

      id = R.id.supp_attivate_name;
      TextView suppAttivateName = ViewBindings.findChildViewById(rootView, id);
      if (suppAttivateName == null) {
        break missingId;
      }

      id = R.id.view_cvv2_top_sep;
      View viewCvv2TopSep = ViewBindings.findChildViewById(rootView, id);
      if (viewCvv2TopSep == null) {
        break missingId;
      }

      // Assumes the root is a RelativeLayout. A root of another type passes all nine lookups and
      // then fails here with ClassCastException.
      return new ActivityStandbyActivateBinding((RelativeLayout) rootView, layoutCvv2,
          suppActivateAffirmpassword, suppActivateMcno, suppActivatePassword,
          suppActivatePhonenumber, suppActivateSecuritCode, suppActivateSubmitbtn,
          suppAttivateName, viewCvv2TopSep);
    }
    // Example: if supp_activate_mcno is absent, the third lookup breaks out with id equal to
    // R.id.supp_activate_mcno. getResourceName returns the package:type/entry form ending in
    // id/supp_activate_mcno, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
