/*
 * Maps the dialog_authorization layout, a RelativeLayout root, to fields for two TextViews, a
 * LinearLayout and a CheckBox. The TextViews are held under button_cancel and button_ok. Inflation
 * and binding share one path: both inflate overloads delegate to bind, which either returns a
 * fully populated binding or throws naming the missing view.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogAuthorizationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final LinearLayout noMore;

  @NonNull
  public final CheckBox noMoreCheckbox;

  private DialogAuthorizationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonOk, @NonNull LinearLayout noMore,
      @NonNull CheckBox noMoreCheckbox) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.noMore = noMore;
    this.noMoreCheckbox = noMoreCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The explicit addView attaches when asked, and it requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorizationBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception below.
    int id;
    // findChildViewById searches below rootView, not rootView itself, so each id here must belong
    // to a descendant. The lookups run in the order button_cancel, button_ok, no_more,
    // no_more_checkbox.
    missingId: {
      id = R.id.button_cancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // no_more and no_more_checkbox are looked up separately from the root, so the checkbox is
      // found wherever it sits in the tree, inside no_more or not.
      id = R.id.no_more;
      LinearLayout noMore = ViewBindings.findChildViewById(rootView, id);
      if (noMore == null) {
        break missingId;
      }

      id = R.id.no_more_checkbox;
      CheckBox noMoreCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (noMoreCheckbox == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast after all four lookups have already
      // succeeded.
      return new DialogAuthorizationBinding((RelativeLayout) rootView, buttonCancel, buttonOk,
          noMore, noMoreCheckbox);
    }
    // id is the one whose lookup just returned null, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
