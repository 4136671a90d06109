/*
 * Turns the activity_organization layout into typed view references. inflate builds the view tree
 * and passes its root to bind, which finds four required children by id and throws on the first
 * one that is absent. Callers use getRoot as the content view and read the public fields, which
 * stay fixed to the views found when bind ran.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

/**
 * The constructor is private, so every instance comes from bind with all fields non-null.
 */
public final class ActivityOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commBack;

  @NonNull
  public final TextView commTitleidMakeappointement;

  @NonNull
  public final ListView selectexuitListview;

  @NonNull
  public final RelativeLayout titlebar;

  private ActivityOrganizationBinding(@NonNull LinearLayout rootView, @NonNull ImageView commBack,
      @NonNull TextView commTitleidMakeappointement, @NonNull ListView selectexuitListview,
      @NonNull RelativeLayout titlebar) {
    this.rootView = rootView;
    this.commBack = commBack;
    this.commTitleidMakeappointement = commTitleidMakeappointement;
    this.selectexuitListview = selectexuitListview;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the parent supply layout params, yet the call
    // still returns the inflated root rather than the parent; attachToParent true requires a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the error.
    int id;
    // Each step stores its id before the search, so a break leaves id naming the first missing
    // view; with comm_back found and comm_titleid_makeappointement absent, the error names the
    // latter and the later ids go unchecked.
    missingId: {
      id = R.id.comm_back;
      ImageView commBack = ViewBindings.findChildViewById(rootView, id);
      if (commBack == null) {
        break missingId;
      }

      id = R.id.comm_titleid_makeappointement;
      TextView commTitleidMakeappointement = ViewBindings.findChildViewById(rootView, id);
      if (commTitleidMakeappointement == null) {
        break missingId;
      }

      id = R.id.selectexuit_listview;
      ListView selectexuitListview = ViewBindings.findChildViewById(rootView, id);
      if (selectexuitListview == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityOrganizationBinding((LinearLayout) rootView, commBack,
          commTitleidMakeappointement, selectexuitListview, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
