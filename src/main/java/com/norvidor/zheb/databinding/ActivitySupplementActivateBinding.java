/*
 * Binds the activity_supplement_activate layout to typed references: inflate builds the view tree,
 * and bind looks up seven required views below the root (five EditTexts, a Button and a TextView)
 * and hands them to the private constructor, so each field is set exactly once and is never null
 * afterwards. A caller shows getRoot and reads the public fields to work with those views. If any
 * required id cannot be found, bind throws instead of returning a partly filled binding.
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

import com.norvidor.zheb.R;

public final class ActivitySupplementActivateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText suppActivateAffirmpassword;

  @NonNull
  public final EditText suppActivateMcno;

  @NonNull
  public final EditText suppActivatePassword;

  @NonNull
  public final EditText suppActivatePhonenumber;

  @NonNull
  public final EditText suppActivateSecuritCode;

  @NonNull
  public final Button suppActivateSubmitbtn;

  @NonNull
  public final TextView suppAttivateName;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivitySupplementActivateBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText suppActivateAffirmpassword, @NonNull EditText suppActivateMcno,
      @NonNull EditText suppActivatePassword, @NonNull EditText suppActivatePhonenumber,
      @NonNull EditText suppActivateSecuritCode, @NonNull Button suppActivateSubmitbtn,
      @NonNull TextView suppAttivateName) {
    this.rootView = rootView;
    this.suppActivateAffirmpassword = suppActivateAffirmpassword;
    this.suppActivateMcno = suppActivateMcno;
    this.suppActivatePassword = suppActivatePassword;
    this.suppActivatePhonenumber = suppActivatePhonenumber;
    this.suppActivateSecuritCode = suppActivateSecuritCode;
    this.suppActivateSubmitbtn = suppActivateSubmitbtn;
    this.suppAttivateName = suppAttivateName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplementActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams; use the
    // three-argument form when the view goes into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplementActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams; attaching is left to addView below so that
    // bind gets this layout's own root rather than the parent, which inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.activity_supplement_activate, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplementActivateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break from this block leaves id
    // holding the first missing view in the order listed; for example, if both supp_activate_mcno
    // and supp_attivate_name are absent, the error names supp_activate_mcno, because later lookups
    // never run.
    missingId: {
      id = R.id.supp_activate_affirmpassword;
      EditText suppActivateAffirmpassword = ViewBindings.findChildViewById(rootView, id);
      if (suppActivateAffirmpassword == null) {
        break missingId;
      }

      id = R.id.supp_activate_mcno;
      EditText suppActivateMcno = ViewBindings.findChildViewById(rootView, id);
      if (suppActivateMcno == null) {
        break missingId;
      }

      id = R.id.supp_activate_password;
      EditText suppActivatePassword = ViewBindings.findChildViewById(rootView, id);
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

      // Assumes the layout root is a RelativeLayout; any other root class fails here with
      // ClassCastException.
      return new ActivitySupplementActivateBinding((RelativeLayout) rootView,
          suppActivateAffirmpassword, suppActivateMcno, suppActivatePassword,
          suppActivatePhonenumber, suppActivateSecuritCode, suppActivateSubmitbtn,
          suppAttivateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
