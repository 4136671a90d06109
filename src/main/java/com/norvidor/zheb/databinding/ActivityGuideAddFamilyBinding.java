/*
 * Binds the views of the activity_guide_add_family layout, whose root is a LinearLayout, to typed
 * final fields so callers can reach its fifteen child views without looking each one up. Callers
 * either inflate, which builds the view tree and hands its root to bind, or call bind directly on
 * a tree they already have. bind resolves every field in a fixed order and constructs the binding
 * only when all were found; the first one absent stops the search and raises an exception naming
 * that id. Instances hold only these references, which are final and set once.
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

public final class ActivityGuideAddFamilyBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; getRoot returns it, matching the cast bind applies to
   * the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editHeight;

  @NonNull
  public final LinearLayout familyRelation;

  @NonNull
  public final TextView memberBirth;

  @NonNull
  public final EditText memberCertificateNumber;

  @NonNull
  public final LinearLayout memberCertificateSelect;

  @NonNull
  public final TextView memberCertificateType;

  @NonNull
  public final EditText memberName;

  @NonNull
  public final EditText memberNickName;

  @NonNull
  public final EditText memberPhone;

  @NonNull
  public final TextView memberRelation;

  /**
   * sexMen and sexWomen each have a matching CheckBox field with an id of its own; bind finds
   * those from the root, not from inside these containers.
   */
  @NonNull
  public final LinearLayout sexMen;

  @NonNull
  public final CheckBox sexMenCheckbox;

  @NonNull
  public final LinearLayout sexWomen;

  @NonNull
  public final CheckBox sexWomenCheckbox;

  @NonNull
  public final TextView sure;

  /**
   * Only bind calls this constructor, after every lookup succeeded, so none of the child views
   * passed here is null.
   */
  private ActivityGuideAddFamilyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editHeight, @NonNull LinearLayout familyRelation,
      @NonNull TextView memberBirth, @NonNull EditText memberCertificateNumber,
      @NonNull LinearLayout memberCertificateSelect, @NonNull TextView memberCertificateType,
      @NonNull EditText memberName, @NonNull EditText memberNickName, @NonNull EditText memberPhone,
      @NonNull TextView memberRelation, @NonNull LinearLayout sexMen,
      @NonNull CheckBox sexMenCheckbox, @NonNull LinearLayout sexWomen,
      @NonNull CheckBox sexWomenCheckbox, @NonNull TextView sure) {
    this.rootView = rootView;
    this.editHeight = editHeight;
    this.familyRelation = familyRelation;
    this.memberBirth = memberBirth;
    this.memberCertificateNumber = memberCertificateNumber;
    this.memberCertificateSelect = memberCertificateSelect;
    this.memberCertificateType = memberCertificateType;
    this.memberName = memberName;
    this.memberNickName = memberNickName;
    this.memberPhone = memberPhone;
    this.memberRelation = memberRelation;
    this.sexMen = sexMen;
    this.sexMenCheckbox = sexMenCheckbox;
    this.sexWomen = sexWomen;
    this.sexWomenCheckbox = sexWomenCheckbox;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideAddFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideAddFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent, while the attach decision is left to the check below.
    View root = inflater.inflate(R.layout.activity_guide_add_family, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideAddFamilyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block straight to the error report, skipping
    // the return; after the break, id still holds the id whose lookup came back null.
    missingId: {
      id = R.id.edit_height;
      EditText editHeight = ViewBindings.findChildViewById(rootView, id);
      if (editHeight == null) {
        break missingId;
      }

      id = R.id.family_relation;
      LinearLayout familyRelation = ViewBindings.findChildViewById(rootView, id);
      if (familyRelation == null) {
        break missingId;
      }

      id = R.id.member_birth;
      TextView memberBirth = ViewBindings.findChildViewById(rootView, id);
      if (memberBirth == null) {
        break missingId;
      }

      id = R.id.member_certificate_number;
      EditText memberCertificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (memberCertificateNumber == null) {
        break missingId;
      }

      id = R.id.member_certificate_select;
      LinearLayout memberCertificateSelect = ViewBindings.findChildViewById(rootView, id);
      if (memberCertificateSelect == null) {
        break missingId;
      }

      id = R.id.member_certificate_type;
      TextView memberCertificateType = ViewBindings.findChildViewById(rootView, id);
      if (memberCertificateType == null) {
        break missingId;
      }

      id = R.id.member_name;
      EditText memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.member_nick_name;
      EditText memberNickName = ViewBindings.findChildViewById(rootView, id);
      if (memberNickName == null) {
        break missingId;
      }

      id = R.id.member_phone;
      EditText memberPhone = ViewBindings.findChildViewById(rootView, id);
      if (memberPhone == null) {
        break missingId;
      }

      id = R.id.member_relation;
      TextView memberRelation = ViewBindings.findChildViewById(rootView, id);
      if (memberRelation == null) {
        break missingId;
      }

      id = R.id.sex_men;
      LinearLayout sexMen = ViewBindings.findChildViewById(rootView, id);
      if (sexMen == null) {
        break missingId;
      }

      id = R.id.sex_men_checkbox;
      CheckBox sexMenCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sexMenCheckbox == null) {
        break missingId;
      }

      id = R.id.sex_women;
      LinearLayout sexWomen = ViewBindings.findChildViewById(rootView, id);
      if (sexWomen == null) {
        break missingId;
      }

      id = R.id.sex_women_checkbox;
      CheckBox sexWomenCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sexWomenCheckbox == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new ActivityGuideAddFamilyBinding((LinearLayout) rootView, editHeight, familyRelation,
          memberBirth, memberCertificateNumber, memberCertificateSelect, memberCertificateType,
          memberName, memberNickName, memberPhone, memberRelation, sexMen, sexMenCheckbox,
          sexWomen, sexWomenCheckbox, sure);
    }
    // Reached only through a break. Example: if member_birth is absent, the edit_height and
    // family_relation checks pass, id is R.id.member_birth at the break, and getResourceName
    // supplies its full package:id/member_birth name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
