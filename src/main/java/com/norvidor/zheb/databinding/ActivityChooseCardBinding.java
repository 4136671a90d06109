/*
 * Binds the activity_choose_card layout, whose only required child is the ListView card_list under
 * a LinearLayout root. inflate creates the view tree, and bind wraps it or throws if card_list is
 * absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityChooseCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView cardList;

  private ActivityChooseCardBinding(@NonNull LinearLayout rootView, @NonNull ListView cardList) {
    this.rootView = rootView;
    this.cardList = cardList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was passed to bind, already typed as LinearLayout by the cast
    // there, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityChooseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root whether or not it was attached, so the resulting holder is
    // the same in both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_list;
      // With a single required view, the failure path below can only report card_list.
      ListView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      return new ActivityChooseCardBinding((LinearLayout) rootView, cardList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
