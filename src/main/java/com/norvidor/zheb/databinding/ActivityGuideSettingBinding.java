/*
 * Binds the views of the activity_guide_setting layout, whose root is a RelativeLayout, to sixteen
 * typed final fields. inflate builds the tree and passes its root to bind; bind can also wrap a
 * tree built elsewhere. bind looks up each child by id in a fixed order, builds the binding only
 * when every lookup succeeds, and otherwise throws an exception that names the first id not found.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityGuideSettingBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout; getRoot hands it out, and bind casts its argument to this
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bemarried;

  @NonNull
  public final CheckBox bemarriedCheckbox;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final TextView myBirth;

  @NonNull
  public final TextView myHeight;

  @NonNull
  public final EditText myName;

  @NonNull
  public final EditText myNickName;

  @NonNull
  public final TextView myWeight;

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

  @NonNull
  public final TextView textName;

  @NonNull
  public final LinearLayout unmarried;

  @NonNull
  public final CheckBox unmarriedCheckbox;

  /**
   * Called only from bind once all sixteen lookups succeeded; it just stores the references.
   */
  private ActivityGuideSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bemarried, @NonNull CheckBox bemarriedCheckbox,
      @NonNull LinearLayout layoutHead, @NonNull TextView myBirth, @NonNull TextView myHeight,
      @NonNull EditText myName, @NonNull EditText myNickName, @NonNull TextView myWeight,
      @NonNull LinearLayout sexMen, @NonNull CheckBox sexMenCheckbox,
      @NonNull LinearLayout sexWomen, @NonNull CheckBox sexWomenCheckbox, @NonNull TextView sure,
      @NonNull TextView textName, @NonNull LinearLayout unmarried,
      @NonNull CheckBox unmarriedCheckbox) {
    this.rootView = rootView;
    this.bemarried = bemarried;
    this.bemarriedCheckbox = bemarriedCheckbox;
    this.layoutHead = layoutHead;
    this.myBirth = myBirth;
    this.myHeight = myHeight;
    this.myName = myName;
    this.myNickName = myNickName;
    this.myWeight = myWeight;
    this.sexMen = sexMen;
    this.sexMenCheckbox = sexMenCheckbox;
    this.sexWomen = sexWomen;
    this.sexWomenCheckbox = sexWomenCheckbox;
    this.sure = sure;
    this.textName = textName;
    this.unmarried = unmarried;
    this.unmarriedCheckbox = unmarriedCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the root is inflated detached and gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater derive layout params for the root; attaching
    // is done explicitly below so it happens at most once.
    View root = inflater.inflate(R.layout.activity_guide_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below; id then holds exactly the id
    // that was not found.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first is reported;
      // with both my_name and sure missing, the message names my_name.
      id = R.id.bemarried;
      LinearLayout bemarried = ViewBindings.findChildViewById(rootView, id);
      if (bemarried == null) {
        break missingId;
      }

      id = R.id.bemarried_checkbox;
      CheckBox bemarriedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (bemarriedCheckbox == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.my_birth;
      TextView myBirth = ViewBindings.findChildViewById(rootView, id);
      if (myBirth == null) {
        break missingId;
      }

      id = R.id.my_height;
      TextView myHeight = ViewBindings.findChildViewById(rootView, id);
      if (myHeight == null) {
        break missingId;
      }

      id = R.id.my_name;
      EditText myName = ViewBindings.findChildViewById(rootView, id);
      if (myName == null) {
        break missingId;
      }

      id = R.id.my_nick_name;
      EditText myNickName = ViewBindings.findChildViewById(rootView, id);
      if (myNickName == null) {
        break missingId;
      }

      id = R.id.my_weight;
      TextView myWeight = ViewBindings.findChildViewById(rootView, id);
      if (myWeight == null) {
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

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.unmarried;
      LinearLayout unmarried = ViewBindings.findChildViewById(rootView, id);
      if (unmarried == null) {
        break missingId;
      }

      // Last lookup; getting past it means all sixteen children were found.
      id = R.id.unmarried_checkbox;
      CheckBox unmarriedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (unmarriedCheckbox == null) {
        break missingId;
      }

      // Requires the bound view to be a RelativeLayout; another root type throws
      // ClassCastException here.
      return new ActivityGuideSettingBinding((RelativeLayout) rootView, bemarried,
          bemarriedCheckbox, layoutHead, myBirth, myHeight, myName, myNickName, myWeight, sexMen,
          sexMenCheckbox, sexWomen, sexWomenCheckbox, sure, textName, unmarried, unmarriedCheckbox);
    }
    // Reached only by a break. Example: if my_height is absent, the checks from bemarried through
    // my_birth pass, id is R.id.my_height, and the message ends with its full package:id/my_height
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
