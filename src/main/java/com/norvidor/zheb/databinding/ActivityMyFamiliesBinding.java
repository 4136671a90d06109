/*
 * Binds the activity_my_families layout: either inflate overload builds the view tree and hands it
 * to bind, which looks up each required child by id and only then calls the private constructor.
 * Every field is therefore non-null once an instance exists. The head entry is itself a nested
 * binding rather than a plain view. A missing child ends in a NullPointerException naming its id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.PullDownView;

public final class ActivityMyFamiliesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by LayoutMyFamiliesHeadBinding.bind from the view found under layout_my_families_head.
   */
  @NonNull
  public final LayoutMyFamiliesHeadBinding layoutMyFamiliesHead;

  @NonNull
  public final LinearLayout layoutNoFamily;

  @NonNull
  public final PullDownView listMyFamilies;

  @NonNull
  public final TextView tvFollowTips;

  private ActivityMyFamiliesBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMyFamiliesHeadBinding layoutMyFamiliesHead,
      @NonNull LinearLayout layoutNoFamily, @NonNull PullDownView listMyFamilies,
      @NonNull TextView tvFollowTips) {
    this.rootView = rootView;
    this.layoutMyFamiliesHead = layoutMyFamiliesHead;
    this.layoutNoFamily = layoutNoFamily;
    this.listMyFamilies = listMyFamilies;
    this.tvFollowTips = tvFollowTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFamiliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFamiliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching waits for the addView below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_families, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFamiliesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.layout_my_families_head;
      View layoutMyFamiliesHead = ViewBindings.findChildViewById(rootView, id);
      // A null head skips the whole nested block, leaving id set to layout_my_families_head for
      // the message.
      if (layoutMyFamiliesHead != null) {
        LayoutMyFamiliesHeadBinding binding_layoutMyFamiliesHead = LayoutMyFamiliesHeadBinding.bind(layoutMyFamiliesHead);
        id = R.id.layout_no_family;
        LinearLayout layoutNoFamily = ViewBindings.findChildViewById(rootView, id);
        if (layoutNoFamily == null) {
          break missingId;
        }

        id = R.id.list_my_families;
        PullDownView listMyFamilies = ViewBindings.findChildViewById(rootView, id);
        if (listMyFamilies == null) {
          break missingId;
        }

        id = R.id.tv_follow_tips;
        TextView tvFollowTips = ViewBindings.findChildViewById(rootView, id);
        if (tvFollowTips == null) {
          break missingId;
        }

        // The cast assumes the layout root is a LinearLayout; any other root type throws
        // ClassCastException.
        return new ActivityMyFamiliesBinding((LinearLayout) rootView, binding_layoutMyFamiliesHead,
            layoutNoFamily, listMyFamilies, tvFollowTips);
      }
    }
    // Example: if list_my_families is absent, id still holds R.id.list_my_families, so that name
    // is reported and tv_follow_tips is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
