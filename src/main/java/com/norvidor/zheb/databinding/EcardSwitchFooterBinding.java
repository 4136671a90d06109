/*
 * Binds the ecard_switch_footer layout: a RelativeLayout root and one TextView child located by
 * ID. inflate creates the views, optionally attaches them, and defers to bind. bind returns a
 * binding only if the TextView exists and otherwise throws with the missing resource name.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class EcardSwitchFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textAddCard;

  private EcardSwitchFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textAddCard) {
    this.rootView = rootView;
    this.textAddCard = textAddCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcardSwitchFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcardSwitchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the inflated RelativeLayout is returned and parent contributes only
    // layout parameters.
    View root = inflater.inflate(R.layout.ecard_switch_footer, parent, false);
    // Attaching with a null parent would fail at addView, so a parent must be given when the flag
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcardSwitchFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Holding the ID in id before searching lets the code after the block name the view that was
      // not found.
      id = R.id.text_add_card;
      TextView textAddCard = ViewBindings.findChildViewById(rootView, id);
      if (textAddCard == null) {
        break missingId;
      }

      return new EcardSwitchFooterBinding((RelativeLayout) rootView, textAddCard);
    }
    // Reached only when text_add_card was not found; the numeric ID becomes a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
