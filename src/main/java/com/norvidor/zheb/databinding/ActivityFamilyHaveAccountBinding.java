/*
 * Binds the activity_family_have_account layout to typed fields for its LinearLayout root and nine
 * child views. Both inflate overloads build the view tree from that layout and pass its root to
 * bind, which finds each child by id and stores them all in one instance whose fields never
 * change. Code that already has the inflated tree can call bind directly. Because every route ends
 * in bind, a layout lacking any of the nine ids fails when the binding is created, not later when
 * a field is read.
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

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ImageCircleView;

public final class ActivityFamilyHaveAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText familyEditPhonenumber;

  @NonNull
  public final EditText familyEditVerificatioCode;

  @NonNull
  public final ImageCircleView familyHeadImage;

  /**
   * RelativeLayout with id family_select_relation; the TextView below uses a separate id,
   * family_selectrelation, and the two names differ only by an underscore and one letter's case.
   */
  @NonNull
  public final RelativeLayout familySelectRelation;

  @NonNull
  public final TextView familySelectrelation;

  @NonNull
  public final Button familySendMessage;

  @NonNull
  public final Button familySubmit;

  @NonNull
  public final TextView famliyNickname;

  @NonNull
  public final TextView famliyRelation;

  /**
   * Private, so bind is the only caller; every view reaching these fields has already passed its
   * null check there.
   */
  private ActivityFamilyHaveAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText familyEditPhonenumber, @NonNull EditText familyEditVerificatioCode,
      @NonNull ImageCircleView familyHeadImage, @NonNull RelativeLayout familySelectRelation,
      @NonNull TextView familySelectrelation, @NonNull Button familySendMessage,
      @NonNull Button familySubmit, @NonNull TextView famliyNickname,
      @NonNull TextView famliyRelation) {
    this.rootView = rootView;
    this.familyEditPhonenumber = familyEditPhonenumber;
    this.familyEditVerificatioCode = familyEditVerificatioCode;
    this.familyHeadImage = familyHeadImage;
    this.familySelectRelation = familySelectRelation;
    this.familySelectrelation = familySelectrelation;
    this.familySendMessage = familySendMessage;
    this.familySubmit = familySubmit;
    this.famliyNickname = famliyNickname;
    this.famliyRelation = famliyRelation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyHaveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams from,
    // and the tree is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyHaveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, while a non-null
    // parent still supplies LayoutParams. Attaching is then done by hand, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_family_have_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyHaveAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it holds the first missing id in this
    // fixed order. For example, if family_head_image is absent, the message names it and the six
    // lookups after it are skipped.
    missingId: {
      id = R.id.family_edit_phonenumber;
      EditText familyEditPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (familyEditPhonenumber == null) {
        break missingId;
      }

      id = R.id.family_edit_verificatio_code;
      EditText familyEditVerificatioCode = ViewBindings.findChildViewById(rootView, id);
      if (familyEditVerificatioCode == null) {
        break missingId;
      }

      id = R.id.family_head_image;
      ImageCircleView familyHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (familyHeadImage == null) {
        break missingId;
      }

      id = R.id.family_select_relation;
      RelativeLayout familySelectRelation = ViewBindings.findChildViewById(rootView, id);
      if (familySelectRelation == null) {
        break missingId;
      }

      id = R.id.family_selectrelation;
      TextView familySelectrelation = ViewBindings.findChildViewById(rootView, id);
      if (familySelectrelation == null) {
        break missingId;
      }

      id = R.id.family_send_message;
      Button familySendMessage = ViewBindings.findChildViewById(rootView, id);
      if (familySendMessage == null) {
        break missingId;
      }

      id = R.id.family_submit;
      Button familySubmit = ViewBindings.findChildViewById(rootView, id);
      if (familySubmit == null) {
        break missingId;
      }

      id = R.id.famliy_nickname;
      TextView famliyNickname = ViewBindings.findChildViewById(rootView, id);
      if (famliyNickname == null) {
        break missingId;
      }

      id = R.id.famliy_relation;
      TextView famliyRelation = ViewBindings.findChildViewById(rootView, id);
      if (famliyRelation == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityFamilyHaveAccountBinding((LinearLayout) rootView, familyEditPhonenumber,
          familyEditVerificatioCode, familyHeadImage, familySelectRelation, familySelectrelation,
          familySendMessage, familySubmit, famliyNickname, famliyRelation);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
