/*
 * Binds the activity_mobile_change layout, whose root is a RelativeLayout, to typed fields for two
 * Buttons, a SecurityEditText, two EditTexts, a TextView and two LinearLayouts. inflate builds the
 * tree and routes it through bind, while bind alone serves trees built elsewhere; both paths end
 * in the same eight presence checks. An instance exists only after every one of those views was
 * found, so code holding it can use each field without a null test.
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

public final class ActivityMobileChangeBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, and getRoot returns that narrower type to callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final SecurityEditText editPassword;

  @NonNull
  public final EditText newCode;

  @NonNull
  public final TextView newCodeGet;

  @NonNull
  public final EditText newMobileno;

  @NonNull
  public final LinearLayout viewCheckPassword;

  @NonNull
  public final LinearLayout viewNewMobile;

  /**
   * Reached only from bind, after all eight lookups have returned non-null views.
   */
  private ActivityMobileChangeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnOk, @NonNull SecurityEditText editPassword, @NonNull EditText newCode,
      @NonNull TextView newCodeGet, @NonNull EditText newMobileno,
      @NonNull LinearLayout viewCheckPassword, @NonNull LinearLayout viewNewMobile) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnOk = btnOk;
    this.editPassword = editPassword;
    this.newCode = newCode;
    this.newCodeGet = newCodeGet;
    this.newMobileno = newMobileno;
    this.viewCheckPassword = viewCheckPassword;
    this.viewNewMobile = viewNewMobile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the detached root for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters at this step; attaching happens
    // explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_mobile_change, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this order, so when btn_next and btn_ok are both absent the error names
      // btn_next.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edit_password;
      // The lookup returns whatever type the variable asks for, so if edit_password is declared as
      // some other widget in the layout this assignment throws ClassCastException instead of
      // reaching the missing-view branch.
      SecurityEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.new_code;
      EditText newCode = ViewBindings.findChildViewById(rootView, id);
      if (newCode == null) {
        break missingId;
      }

      id = R.id.new_code_get;
      TextView newCodeGet = ViewBindings.findChildViewById(rootView, id);
      if (newCodeGet == null) {
        break missingId;
      }

      id = R.id.new_mobileno;
      EditText newMobileno = ViewBindings.findChildViewById(rootView, id);
      if (newMobileno == null) {
        break missingId;
      }

      id = R.id.view_check_password;
      LinearLayout viewCheckPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckPassword == null) {
        break missingId;
      }

      id = R.id.view_new_mobile;
      LinearLayout viewNewMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewNewMobile == null) {
        break missingId;
      }

      // The cast ties this binding to a RelativeLayout root; any other root type throws
      // ClassCastException here.
      return new ActivityMobileChangeBinding((RelativeLayout) rootView, btnNext, btnOk,
          editPassword, newCode, newCodeGet, newMobileno, viewCheckPassword, viewNewMobile);
    }
    // getResourceName turns the int id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
