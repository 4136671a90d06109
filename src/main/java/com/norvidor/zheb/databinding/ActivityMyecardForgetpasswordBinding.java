/*
 * Binds the activity_myecard_forgetpassword layout, whose LinearLayout root holds three EditText
 * inputs, a SecurityEditText, a Button, a TextView and a RelativeLayout. inflate creates the tree
 * and delegates to bind. bind resolves the seven views in field order, passes them to the private
 * constructor, and throws on the first absent ID. The resulting fields are final, so a binding
 * always points at the tree it was built from.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.zheb.R;

public final class ActivityMyecardForgetpasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeGet;

  @NonNull
  public final EditText editEcardIdno;

  /**
   * Typed as SecurityEditText rather than EditText, so the view under R.id.edit_ecard_safetyno
   * must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SecurityEditText editEcardSafetyno;

  @NonNull
  public final EditText editEcardVerifycode;

  @NonNull
  public final EditText editName;

  @NonNull
  public final Button nextStep;

  @NonNull
  public final RelativeLayout safelyView;

  /**
   * Private, so instances exist only after bind has found all seven views.
   */
  private ActivityMyecardForgetpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView codeGet, @NonNull EditText editEcardIdno,
      @NonNull SecurityEditText editEcardSafetyno, @NonNull EditText editEcardVerifycode,
      @NonNull EditText editName, @NonNull Button nextStep, @NonNull RelativeLayout safelyView) {
    this.rootView = rootView;
    this.codeGet = codeGet;
    this.editEcardIdno = editEcardIdno;
    this.editEcardSafetyno = editEcardSafetyno;
    this.editEcardVerifycode = editEcardVerifycode;
    this.editName = editName;
    this.nextStep = nextStep;
    this.safelyView = safelyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyecardForgetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyecardForgetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means parent only shapes the layout params; the addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_myecard_forgetpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyecardForgetpasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each null check below breaks out of this labeled block to the throw, skipping the remaining
    // lookups and the constructor call.
    missingId: {
      id = R.id.code_get;
      TextView codeGet = ViewBindings.findChildViewById(rootView, id);
      if (codeGet == null) {
        break missingId;
      }

      id = R.id.edit_ecard_idno;
      EditText editEcardIdno = ViewBindings.findChildViewById(rootView, id);
      if (editEcardIdno == null) {
        break missingId;
      }

      id = R.id.edit_ecard_safetyno;
      // Each lookup assigns to its declared type, so a view with the right ID but the wrong class
      // fails here with ClassCastException, not with the missing-ID message.
      SecurityEditText editEcardSafetyno = ViewBindings.findChildViewById(rootView, id);
      if (editEcardSafetyno == null) {
        break missingId;
      }

      id = R.id.edit_ecard_verifycode;
      EditText editEcardVerifycode = ViewBindings.findChildViewById(rootView, id);
      if (editEcardVerifycode == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.next_step;
      Button nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.safely_view;
      RelativeLayout safelyView = ViewBindings.findChildViewById(rootView, id);
      if (safelyView == null) {
        break missingId;
      }

      // Reached only after all seven checks pass; the root must be a LinearLayout for the cast to
      // succeed.
      return new ActivityMyecardForgetpasswordBinding((LinearLayout) rootView, codeGet, editEcardIdno, editEcardSafetyno, editEcardVerifycode, editName, nextStep, safelyView);
    }
    // Example: with next_step absent, the five earlier lookups succeed, id is R.id.next_step, the
    // message names that resource, and safely_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
