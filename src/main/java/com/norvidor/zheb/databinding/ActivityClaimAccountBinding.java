/*
 * Binds the activity_claim_account layout, giving typed access under a LinearLayout root to the
 * EditTexts bank_name and bank_num and the TextViews btn_ok and people_name. inflate builds the
 * tree and forwards it to bind. bind confirms all four children exist before constructing the
 * holder. On the first missing child it throws with that child's resource name.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityClaimAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final EditText bankNum;

  /**
   * btn_ok is declared as a TextView, so only TextView methods are available on it through this
   * field.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView peopleName;

  /**
   * Private; its only caller is bind, after all four lookups returned non-null.
   */
  private ActivityClaimAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText bankName,
      @NonNull EditText bankNum, @NonNull TextView btnOk, @NonNull TextView peopleName) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.bankNum = bankNum;
    this.btnOk = btnOk;
    this.peopleName = peopleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClaimAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClaimAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_claim_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClaimAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in field order, which decides which id is reported when more than one is
      // missing; bank_name is checked first.
      id = R.id.bank_name;
      EditText bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_num;
      EditText bankNum = ViewBindings.findChildViewById(rootView, id);
      if (bankNum == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.people_name;
      TextView peopleName = ViewBindings.findChildViewById(rootView, id);
      if (peopleName == null) {
        break missingId;
      }

      return new ActivityClaimAccountBinding((LinearLayout) rootView, bankName, bankNum, btnOk,
          peopleName);
    }
    // Reached only through a break, with id left at the failed lookup; for example, it holds
    // people_name if the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
