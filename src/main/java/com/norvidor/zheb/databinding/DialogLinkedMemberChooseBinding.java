package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogLinkedMemberChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout; assigning the generic lookup result inserts a runtime cast, so a
   * different view class under btn_back fails with ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ListView familyList;

  @NonNull
  public final TextView textBack;

  private DialogLinkedMemberChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull ListView familyList, @NonNull TextView textBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.familyList = familyList;
    this.textBack = textBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkedMemberChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkedMemberChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; the optional addView below keeps the value passed to bind
    // as the layout root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_linked_member_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkedMemberChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is btn_back, family_list, text_back, so when several are absent the message names
    // btn_back first.
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.family_list;
      ListView familyList = ViewBindings.findChildViewById(rootView, id);
      if (familyList == null) {
        break missingId;
      }

      id = R.id.text_back;
      TextView textBack = ViewBindings.findChildViewById(rootView, id);
      if (textBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogLinkedMemberChooseBinding((LinearLayout) rootView, btnBack, familyList,
          textBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
