/*
 * Wraps the views of the my_collect_message_item layout. inflate builds the view tree from that
 * layout and passes its root to bind. bind finds five text views and one image view by id beneath
 * a RelativeLayout root and keeps them in final fields. Callers either inflate a fresh tree or
 * bind one that is already inflated, then read the public fields and getRoot.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class MyCollectMessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView myCollectAdvert;

  @NonNull
  public final TextView myCollectInfocontextweb;

  @NonNull
  public final TextView myCollectItemNames;

  @NonNull
  public final ImageView myCollectItemThumbs;

  @NonNull
  public final TextView myCollectRead;

  @NonNull
  public final TextView myCollectTimer;

  private MyCollectMessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView myCollectAdvert, @NonNull TextView myCollectInfocontextweb,
      @NonNull TextView myCollectItemNames, @NonNull ImageView myCollectItemThumbs,
      @NonNull TextView myCollectRead, @NonNull TextView myCollectTimer) {
    this.rootView = rootView;
    this.myCollectAdvert = myCollectAdvert;
    this.myCollectInfocontextweb = myCollectInfocontextweb;
    this.myCollectItemNames = myCollectItemNames;
    this.myCollectItemThumbs = myCollectItemThumbs;
    this.myCollectRead = myCollectRead;
    this.myCollectTimer = myCollectTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root picks up layout params that suit it.
    // Attaching is always false here and is done by addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.my_collect_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCollectMessageItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, and id always holds the one being tried. If
      // my_collect_advert is present and my_collect_infocontextweb is absent, the error names
      // my_collect_infocontextweb and the last four ids are never searched.
      id = R.id.my_collect_advert;
      TextView myCollectAdvert = ViewBindings.findChildViewById(rootView, id);
      if (myCollectAdvert == null) {
        break missingId;
      }

      id = R.id.my_collect_infocontextweb;
      TextView myCollectInfocontextweb = ViewBindings.findChildViewById(rootView, id);
      if (myCollectInfocontextweb == null) {
        break missingId;
      }

      id = R.id.my_collect_item_names;
      TextView myCollectItemNames = ViewBindings.findChildViewById(rootView, id);
      if (myCollectItemNames == null) {
        break missingId;
      }

      id = R.id.my_collect_item_thumbs;
      ImageView myCollectItemThumbs = ViewBindings.findChildViewById(rootView, id);
      if (myCollectItemThumbs == null) {
        break missingId;
      }

      id = R.id.my_collect_read;
      TextView myCollectRead = ViewBindings.findChildViewById(rootView, id);
      if (myCollectRead == null) {
        break missingId;
      }

      id = R.id.my_collect_timer;
      TextView myCollectTimer = ViewBindings.findChildViewById(rootView, id);
      if (myCollectTimer == null) {
        break missingId;
      }

      // If the root of the bound tree is not a RelativeLayout, this cast throws ClassCastException
      // instead of the missing-view error.
      return new MyCollectMessageItemBinding((RelativeLayout) rootView, myCollectAdvert,
          myCollectInfocontextweb, myCollectItemNames, myCollectItemThumbs, myCollectRead,
          myCollectTimer);
    }
    // This is reached only through a break. getResourceName turns the int id of the failed lookup
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
