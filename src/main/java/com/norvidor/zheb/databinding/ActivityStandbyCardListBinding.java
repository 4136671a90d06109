/*
 * Gives typed access to the four required child views of the activity_standby_card_list layout,
 * whose root is a LinearLayout. The inflate overloads inflate the layout and defer to bind. bind
 * resolves the views by id in order and either builds the binding or throws, naming the first id
 * not found.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityStandbyCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardBlock;

  @NonNull
  public final ScrollView cardCirakayang;

  @NonNull
  public final Button freeApply;

  @NonNull
  public final ListView mySupplementlistview;

  private ActivityStandbyCardListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardBlock, @NonNull ScrollView cardCirakayang, @NonNull Button freeApply,
      @NonNull ListView mySupplementlistview) {
    this.rootView = rootView;
    this.cardBlock = cardBlock;
    this.cardCirakayang = cardCirakayang;
    this.freeApply = freeApply;
    this.mySupplementlistview = mySupplementlistview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandbyCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandbyCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the later addView rather than by inflate, so the returned root is the
    // layout's own LinearLayout and not the parent. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_standby_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandbyCardListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw with id still set to the id it was searching for.
    // Views of the wrong class fail the cast on assignment with ClassCastException instead.
    missingId: {
      id = R.id.card_block;
      TextView cardBlock = ViewBindings.findChildViewById(rootView, id);
      if (cardBlock == null) {
        break missingId;
      }

      id = R.id.card_cirakayang;
      ScrollView cardCirakayang = ViewBindings.findChildViewById(rootView, id);
      if (cardCirakayang == null) {
        break missingId;
      }

      id = R.id.free_apply;
      Button freeApply = ViewBindings.findChildViewById(rootView, id);
      if (freeApply == null) {
        break missingId;
      }

      id = R.id.my_supplementlistview;
      ListView mySupplementlistview = ViewBindings.findChildViewById(rootView, id);
      if (mySupplementlistview == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout. Any other root fails this cast after all
      // four lookups succeed.
      return new ActivityStandbyCardListBinding((LinearLayout) rootView, cardBlock, cardCirakayang,
          freeApply, mySupplementlistview);
    }
    // For example, with free_apply missing, the third lookup breaks out and the message ends in
    // id/free_apply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
