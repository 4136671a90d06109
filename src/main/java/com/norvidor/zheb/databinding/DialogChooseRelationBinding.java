/*
 * Gives typed access to the single ListView in the dialog_choose_relation layout, under a
 * LinearLayout root. inflate loads the layout and hands its root to bind, which returns a full
 * binding or throws naming the absent view.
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

public final class DialogChooseRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView relationListview;

  private DialogChooseRelationBinding(@NonNull LinearLayout rootView,
      @NonNull ListView relationListview) {
    this.rootView = rootView;
    this.relationListview = relationListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only for layout params and attaching separately means attachToParent true
    // with a null parent is not allowed.
    View root = inflater.inflate(R.layout.dialog_choose_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseRelationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, an early break here always reports R.id.relation_listview in the
      // exception.
      id = R.id.relation_listview;
      ListView relationListview = ViewBindings.findChildViewById(rootView, id);
      if (relationListview == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed, since getRoot returns that type.
      return new DialogChooseRelationBinding((LinearLayout) rootView, relationListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
